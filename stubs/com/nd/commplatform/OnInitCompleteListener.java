package com.nd.commplatform;

import android.util.Log;

/** Stand-in for the 91 platform SDK's init listener: NdCommplatform.ndInit reports through it. */
public abstract class OnInitCompleteListener {

	protected abstract void onComplete(int ndFlag);

	public void destroy() {
		Log.i(NdCommplatform.TAG, "OnInitCompleteListener destroy");
	}
}
