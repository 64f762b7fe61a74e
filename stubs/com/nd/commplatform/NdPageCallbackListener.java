package com.nd.commplatform;

import android.content.Context;

/** Stand-in for the 91 platform SDK's page listeners, each built with the Context of its page. */
public interface NdPageCallbackListener {

	abstract class OnExitCompleteListener {
		public OnExitCompleteListener(Context context) {
		}

		public abstract void onComplete();
	}

	abstract class OnPauseCompleteListener {
		public OnPauseCompleteListener(Context context) {
		}

		public abstract void onComplete();
	}
}
