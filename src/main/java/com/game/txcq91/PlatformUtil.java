/*
 * Gives the game one static helper that looks up the telephony system service from the given
 * Context and returns that service's device id string.
 */
package com.game.txcq91;

import android.content.Context;
import android.telephony.TelephonyManager;

public class PlatformUtil {

	/**
	 * The device id (IMEI) from the TelephonyManager; needs READ_PHONE_STATE.
	 */
	public static String getIMEI(Context context) {
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		return telephonyManager.getDeviceId();
	}
}
