package com.nd.commplatform.gc.widget;

import android.content.Context;
import android.util.Log;

import com.nd.commplatform.NdCommplatform;

/** Stand-in for the 91 platform SDK's floating tool bar: no view, only its shown state. */
public class NdToolBar {
	private final int place;
	private boolean shown;

	private NdToolBar(int place) {
		this.place = place;
	}

	public static NdToolBar create(Context context, int place) {
		Log.i(NdCommplatform.TAG, "NdToolBar create place=" + place);
		return new NdToolBar(place);
	}

	public void show() {
		shown = true;
		Log.i(NdCommplatform.TAG, "NdToolBar show place=" + place);
	}

	public void recycle() {
		shown = false;
		Log.i(NdCommplatform.TAG, "NdToolBar recycle");
	}
}
