package com.nd.commplatform;

import android.content.Context;
import android.util.Log;

import com.nd.commplatform.entry.NdAppInfo;
import com.nd.commplatform.entry.NdLoginStatus;

/**
 * Stand-in for the 91 platform SDK, a sign-in and billing service that is not rebuilt here. It
 * has no UI and logs each call with its arguments under the tag "NdCommplatform". Its login pages
 * sign in the account whose uin the system property "nd.uin" holds; with none set, the player is
 * taken to have closed the page. Payments are never made: every order stays unpaid.
 */
public class NdCommplatform {
	public static final String TAG = "NdCommplatform";
	private static final NdCommplatform INSTANCE = new NdCommplatform();

	private String loginUin;
	private NdLoginStatus loginStatus = NdLoginStatus.NotLogin;
	private NdMiscCallbackListener.OnPlatformBackground onPlatformBackground;

	public static NdCommplatform getInstance() {
		return INSTANCE;
	}

	public void ndSetScreenOrientation(int orientation) {
		Log.i(TAG, "ndSetScreenOrientation " + orientation);
	}

	public void ndInit(Context context, NdAppInfo appInfo, OnInitCompleteListener listener) {
		Log.i(TAG, "ndInit " + appInfo);
		listener.onComplete(0);
	}

	public void ndLogin(Context context, NdMiscCallbackListener.OnLoginProcessListener listener) {
		login("ndLogin", NdLoginStatus.AccountLogin, listener);
	}

	public void ndLoginEx(Context context, NdMiscCallbackListener.OnLoginProcessListener listener) {
		login("ndLoginEx", NdLoginStatus.GuestLogin, listener);
	}

	private void login(String call, NdLoginStatus status, NdMiscCallbackListener.OnLoginProcessListener listener) {
		String uin = System.getProperty("nd.uin");
		Log.i(TAG, call + " uin=" + uin);
		if (uin == null) {
			listener.finishLoginProcess(-12);
			return;
		}
		loginUin = uin;
		loginStatus = status;
		listener.finishLoginProcess(0);
	}

	public NdLoginStatus ndGetLoginStatus() {
		return loginStatus;
	}

	public String getLoginUin() {
		return loginUin;
	}

	public void ndUniPayForCoin(String cooOrderSerial, int needPayCoins, String payDescription, Context context) {
		Log.i(TAG, "ndUniPayForCoin order=" + cooOrderSerial + " coins=" + needPayCoins
				+ " description=" + payDescription + " unpaid");
		// In this stub the background callback runs as soon as the order is logged, while the real
		// SDK first shows its pay page and calls back only after the player leaves it.
		if (onPlatformBackground != null) {
			onPlatformBackground.onPlatformBackground();
		}
	}

	public void setOnPlatformBackground(NdMiscCallbackListener.OnPlatformBackground listener) {
		Log.i(TAG, "setOnPlatformBackground");
		onPlatformBackground = listener;
	}

	public void ndExit(NdPageCallbackListener.OnExitCompleteListener listener) {
		Log.i(TAG, "ndExit");
		listener.onComplete();
	}

	public void ndPause(NdPageCallbackListener.OnPauseCompleteListener listener) {
		Log.i(TAG, "ndPause");
		listener.onComplete();
	}
}
