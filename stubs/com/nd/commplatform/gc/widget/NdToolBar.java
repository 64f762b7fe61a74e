package com.nd.commplatform.gc.widget;

import android.content.Context;
import android.util.Log;

/** Stand-in for the 91 platform SDK's floating tool bar: no view, only its shown state. */
public class NdToolBar {
	private static final String TAG = "NdCommplatform";
	private final int place;
	private boolean shown;

	private NdToolBar(int place) {
		this.place = place;
	}

	public static NdToolBar create(Context context, int place) {
		Log.i(TAG, "NdToolBar create place=" + place);
		return new NdToolBar(place);
	}

	public void show() {
		shown = true;
		Log.i(TAG, "NdToolBar show place=" + place);
	}

	public void recycle() {
		shown = false;
		Log.i(TAG, "NdToolBar recycle");
	}
}
