/*
 * Holds the application id and key that initSDK puts into NdAppInfo before calling ndInit.
 */
package com.game.txcq91;

/*
 * 91平台相关的常量
 * 
 */

public class Txcq91Constants {
	
	    // --------------------------------------------参数设置----------------------------------------------------
		// android
		public static final int appID_91Bean = 0; //91平台的APPID
		public static final String appKEY_91Bean = "YOUR_91_APP_KEY"; //91平台的APPKEY
	

}
