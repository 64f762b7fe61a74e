package com.nd.commplatform;

/** Stand-in for the 91 platform SDK's login and background listeners. */
public interface NdMiscCallbackListener {

	interface OnLoginProcessListener {
		void finishLoginProcess(int code);
	}

	interface OnPlatformBackground {
		void onPlatformBackground();
	}
}
