/*
 * Connects native game code to the activity for login, guest registration, web recharge,
 * foreground and login-page requests. Each of these posts a message through
 * ShuangXiuMainActivity.sendHandlerOfPurchase with a function code (1 to 5) and a parameter, so
 * the SDK work runs on the activity's handler. sendInsertDevicse and sendUpdateMacChannel instead
 * call native methods directly. Results flow back to native code through the native callbacks
 * declared at the end. All state is static, so the constructor must run before any other method.
 */
package com.game.txcq91;

import android.util.DisplayMetrics;
import android.util.Log;

public class LoginPlatformAndroid {

	/**
	 * Set only by the constructor; every method that posts to the handler or reads the IMEI or
	 * display dereferences it, so a call before construction throws NullPointerException.
	 */
	private static ShuangXiuMainActivity context;
	private static String tag = "txcq";
	private static boolean isBoundAccount = false;
	private static String boundUserName = "";
	private static String boundUserPassword = "";
	
	
	public LoginPlatformAndroid(ShuangXiuMainActivity context) {
		LoginPlatformAndroid.context = context;
	}
	
	public static void init(String LANGUAGE_CN, String GAMEID, String UNIONID) {
	}
	
	public static  void QQ_http_login() {
	}
	
	public static void fb_login() {
	}

	public static void fb_http_login() {
	}
	
	public static void sina_http_login() {
	}
	
	public static void weixin_http_login() {
	}
	
	public static void twitter_http_login() {
	}
	
	public static void twitterHttpShare() {
	}
	
	public static void qqweibo_http() {
    }
	
	public static void choose_skin() {
	}
	
	public static void cancel() {
	}
	
	private static void bind(String account_name,String password){
	}
	
	public static void login(String user_name,String password) {
		
		Log.i(tag,"login");
		
		 Log.i("cocos2d-x debug info","login");
		 Log.i("cocos2d-x debug info","name ="+user_name);
		 Log.i("cocos2d-x debug info","password =***");
		 
		Log.i(tag,"tipsLoginCode =");
		// Arguments are (parameter, function code): code 1 makes the activity start the SDK
		// account login, and the outcome returns later through loginCallBack rather than from this
		// method.
		context.sendHandlerOfPurchase(1, 1);
	}

	private static void autoRegistByIMEI(String strUDID)
	{
		context.sendHandlerOfPurchase(1, 2);
	}
	
	public static void autoRegist() {
		
		isBoundAccount = false;
		String strUDID = PlatformUtil.getIMEI(context);
		
		autoRegistByIMEI(strUDID);
		
	}
	/**
	 * 使用WebView充值
	 * @param id 服务器ID
	 */
	public static void purchaseByWebView(int id){
		// The server id travels as msg.what and becomes a decimal string for recharge, e.g. id 7
		// arrives as "7".
		context.sendHandlerOfPurchase(id, 3);
	}
	
	//webview充值成功回调java函数
	public static native void webPurchaseCallBack(int result,String reason);
	
	/*
	 * activity enter foreground
	 */
	public static void applicationEnterForeground() {
		
		context.sendHandlerOfPurchase(1, 4);
	}
	
	public static void changeAccount() {
	}
	
	public static void enterLoginPage() {
		// Code 5 makes the activity check the SDK login state and, for an account login, report
		// the user id as if a fresh login had succeeded.
		context.sendHandlerOfPurchase(1, 5);
	}
	
	public static void regeist(String user_name,String password,String email) {
	}
	public static void changePassword(String user_name,String oldpwd,String newPwd) {
	}
	
	private static native void insertDevicse(String user_id,int developer_game_id,int swidth,int sheight, String model,
			String os_version);
	/**
	 * Sends the screen size in pixels.
	 */
	public static void sendInsertDevicse(String user_id)
	{
		DisplayMetrics dm = new DisplayMetrics();
		context.getWindowManager().getDefaultDisplay().getMetrics(dm);

		// The last argument joins model and release with an underscore, e.g. model "X1" and
		// release "4.4" give "X1_4.4"; the developer game id passed here is 1.
		insertDevicse(user_id,1,dm.widthPixels,dm.heightPixels,android.os.Build.MODEL,String.format("%s_%s",android.os.Build.MODEL, android.os.Build.VERSION.RELEASE));
	}
	
	private native static void updateMacChannel(String macDevice_id,String user_id);
	public static void sendUpdateMacChannel(String user_id)
	{
		updateMacChannel(PlatformUtil.getIMEI(context),user_id);
	}
	
//---------------------------------------------平台回调----------------------------------------------
	public static native void loginCallBack(int result,String reason,String userName);//登陆回调
	
	
//注册
	private native static void regeistCallBack(int result,String reason);
	
//绑定
	private native static void bindCallBack(int result,String reason);
//自动注册回调
	private native static void autoRegistCallBack(int result,String reason,String boundUserName);

//充值
	private native static void purchaseCallBack(int result,String reason);

//修改密码
	private native static void changePasswordCallBack(int result,String reason);
	
}
