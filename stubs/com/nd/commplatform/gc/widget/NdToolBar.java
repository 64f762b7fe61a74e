package com.nd.commplatform.gc.widget;

import android.content.Context;
import android.util.Log;

import com.nd.commplatform.NdCommplatform;

/** Stand-in for the 91 platform SDK's floating tool bar: no view, it only logs. */
public class NdToolBar {
	private final int place;

	private NdToolBar(int place) {
		this.place = place;
	}

	public static NdToolBar create(Context context, int place) {
		Log.i(NdCommplatform.TAG, "NdToolBar create place=" + place);
		return new NdToolBar(place);
	}

	public void show() {
		Log.i(NdCommplatform.TAG, "NdToolBar show place=" + place);
	}

	public void recycle() {
		Log.i(NdCommplatform.TAG, "NdToolBar recycle");
	}
}
