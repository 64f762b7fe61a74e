/*
 * Hosts the Cocos2d-x game and drives the NdCommplatform SDK for it: it loads the native library,
 * initialises the SDK in onCreate, and registers itself with LoginPlatformAndroid so requests from
 * native code can reach it. Those requests arrive as messages on PurchaseHandler, where arg1 picks
 * account login, guest login, recharge, foreground handling or a login-status check, and what
 * carries a parameter. After a successful login, tipsLoginCode and checkLoginStatus report the
 * user id through the native callbacks, upload device data and show the floating tool bar.
 * Lifecycle hooks track whether the app left the foreground, and the back key leads through the
 * SDK exit flow to process termination.
 */
package com.game.txcq91;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.nd.commplatform.NdCommplatform;
import com.nd.commplatform.NdMiscCallbackListener;
import com.nd.commplatform.NdPageCallbackListener;
import com.nd.commplatform.OnInitCompleteListener;
import com.nd.commplatform.entry.NdAppInfo;
import com.nd.commplatform.entry.NdLoginStatus;
import com.nd.commplatform.gc.widget.NdToolBar;

import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.cocos2dx.lib.Cocos2dxActivity;

public class ShuangXiuMainActivity extends Cocos2dxActivity{

	private static String tag = "txcq";
	static {
		// Runs once when the class is first loaded, before any instance exists, so native methods
		// called later can resolve.
		System.loadLibrary("game");
	}
	/**
	 * Created with the activity, so its no-argument constructor binds it to the Looper of the
	 * constructing thread; all work posted by sendHandlerOfPurchase runs there.
	 */
	public PurchaseHandler purchaseHandler = new PurchaseHandler();
    private ProgressDialog progressDialog;
	
	
    /**
     * Cleared in onStop only when no process of this package is in the foreground, and set again
     * in onResume, which then also calls ndPause.
     */
    private  boolean isAppForeground = true;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Log.i(tag,"onCreate");
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		Log.i(tag,"onCreate2");
		// Constructed only for its side effect of setting the static context.
		new LoginPlatformAndroid(
				this);
		
		
		// Initialisation finishes asynchronously; isInit91Sdk turns true only when the listener
		// reports flag 0.
		initSDK();
		
		Log.i(tag,"onCreate 10");
		Log.i(tag,"onCreate 11");

	}

	public class PurchaseHandler extends Handler {
		public PurchaseHandler() {
			super();
		}

		public PurchaseHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			// Dispatches on arg1, the function code; msg.what matters only in case 3, as the
			// server id, and unknown codes are ignored.
			switch (msg.arg1) {
			case 1:
				accountLogin();
				break;
			case 2:
				guestLogin();
				break;
			case 3:
				recharge( "" + msg.what);
				break;

			case 4:
				OnEnterForeground();
				break;
			case 5:
				checkLoginStatus();
				break;
			default:
				break;
			}
		}
	};
	public void init(String LANGUAGE_CN, String GAMEID, String UNIONID)
	{
		Log.i(tag,"oooooooooooooooooo");
	}
	
	/**
	 * Sending instead of calling directly moves the SDK work onto the handler's thread, and
	 * messages run in the order they were posted.
	 */
	public void sendHandlerOfPurchase(int param_id, int function_id) {
		Message msg = new Message();
		msg.what = param_id;
		msg.arg1 = function_id;

		Log.i(tag,"sendHandler=" + msg.what + "   " + msg.arg1);
		purchaseHandler.sendMessage(msg);
	}
	
    //按两次退出功能
    private static long currentBackPressedTime =0;
    private static final int BACK_PRESSED_INTERVAL =2000;
    //=========================
	@Override
    public void onBackPressed() {
		// Skipping super keeps the back key from finishing the activity; onKeyUp starts the SDK
		// exit flow instead.
		Log.i(tag,"onBackPressed");
    }
	
	
	private static long startedActivityCount = 0;
	
	/**
	 * When the SDK exit flow completes, the init listener and tool bar are released first, because
	 * killProcess ends the process and nothing after it runs.
	 */
	public void showExitInfo() {
		
		NdCommplatform.getInstance().ndExit(new NdPageCallbackListener.OnExitCompleteListener(this) {
			
			@Override
			public void onComplete() {
				cleanSDK91();
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		});
	}
	
	private void OnEnterForeground() {
	}
	

	//是否后台
	@Override
	protected void onStop() {
		super.onStop();
		// The check uses process importance, so moving between this package's own activities keeps
		// the flag true; only leaving the app clears it.
		if (!isAppOnForeground()) {
			isAppForeground = false;
		}
		
	}
		
	//是否前台
	@Override
	protected void onResume() {
		super.onResume();
		if (!isAppForeground) {
			// Coming back after the app left the foreground calls the SDK's ndPause; its
			// completion needs no action.
			NdCommplatform.getInstance().ndPause(new NdPageCallbackListener.OnPauseCompleteListener(this) {
				
				@Override
				public void onComplete() {
					
				}
			});
			
			isAppForeground = true;
		}
		
	}
	
	/**
	 * Scans running processes for one named like this package with foreground importance; returns
	 * false when the system returns no list or nothing matches.
	 */
	public boolean isAppOnForeground() {
		// Returns a list of application processes that are running on the
		// device

		boolean ret = false;
		ActivityManager activityManager = (ActivityManager) getApplicationContext()
				.getSystemService(Context.ACTIVITY_SERVICE);
		String packageName = getApplicationContext().getPackageName();

		List<RunningAppProcessInfo> appProcesses = activityManager
				.getRunningAppProcesses();
		if (appProcesses == null)
			return ret;

		final Iterator<RunningAppProcessInfo> i = appProcesses.iterator();
		while (i.hasNext()) {
			final RunningAppProcessInfo appProcess = i.next();
			if (appProcess.processName.equals(packageName)
					&& appProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				ret = true;
				break;
			}
		}
		return ret;
	}
	
	
	@Override
	public boolean onKeyUp(int keycode, KeyEvent event) {
		switch (keycode) {
		case KeyEvent.KEYCODE_BACK:
			
			showExitInfo(); 
			break;
		}
		
		// super still runs for every key, including back after the exit flow has started.
		return super.onKeyUp(keycode, event);
	}
	
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);
	}


	
	/**
	 * Each call makes a new dialog and overwrites the field, so hideLoading only cancels the
	 * latest one.
	 */
	protected void showLoading() {
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("正在加载...");
		progressDialog.setIndeterminate(true);
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	protected void showLoading(String tips) {
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(tips);
		progressDialog.setIndeterminate(true);
		progressDialog.setCancelable(false);
		progressDialog.show();
	}
	
	/**
	 * Nulling the field after cancelling makes a second call do nothing.
	 */
	protected void hideLoading() {
		if (progressDialog != null) {
			progressDialog.cancel();
			progressDialog = null;
		}
	}
	
	
    //初始化
	    private OnInitCompleteListener m_onInitCompleteListener = null;
		private NdToolBar m_NDToolBar =  null;
		private boolean isInit91Sdk = false;
		private void initSDK() {
			
			Log.i(tag,"initSDK =");
			
			if (!isInit91Sdk) {
				//初始化
				NdCommplatform.getInstance().ndSetScreenOrientation(0);
				m_onInitCompleteListener = new OnInitCompleteListener() {
					
					@Override
					protected void onComplete(int ndFlag) {
						switch(ndFlag){
						case 0:
								isInit91Sdk = true;
								Log.i(tag,"initSDK is sucessccede");
							break;											
						}
					}
				};	
				//初始化必要信息
				NdAppInfo appInfo = new NdAppInfo();
				appInfo.setCtx(this);
				appInfo.setAppId(Txcq91Constants.appID_91Bean);
				appInfo.setAppKey(Txcq91Constants.appKEY_91Bean);
				
				// 设置是否在应用程序启动时进行版本检查， 1: 启动， 其他： 不启动
				appInfo.setNdVersionCheckStatus(0);
				
				Log.i(tag,"initSDK 2 is sucessccede");
				// ndInit returns before initialisation is done; the outcome arrives through
				// m_onInitCompleteListener, which cleanSDK91 later destroys.
				NdCommplatform.getInstance().ndInit(this, appInfo, m_onInitCompleteListener);
				Log.i(tag,"initSDK 3 is sucessccede");
			
			}
		}
		
		
		// 登入开始，显示悬浮的个人中心
		public void Create91ToolBar()
		{
			// The tool bar is created once and reused, so repeated logins or status checks only
			// call show again.
			if( m_NDToolBar == null )
			{
				//初始化ToolBar
				m_NDToolBar = NdToolBar.create(this,4);
			}
			
			m_NDToolBar.show();
		}
		
		/*
		 * 登录
		 */
		public void accountLogin() {
			// The completion reports the code through tipsLoginCode and then registers the
			// background listener, whatever the code was.
			NdCommplatform.getInstance().ndLogin(this,
					new NdMiscCallbackListener.OnLoginProcessListener() {
						@Override
						public void finishLoginProcess(int code) {
							tipsLoginCode(code);
							onPlatformExit();
						}
					});
		}
		
		/**
		 * Only code 0 reaches native code: it reports the user id with result 0 and an empty
		 * reason, uploads device data and the IMEI pairing, then shows the tool bar. A null user
		 * id ends that path before any callback; every other code only builds a logged tip.
		 */
		private void tipsLoginCode(int code) {
			Log.i(tag,"tipsLoginCode ="+code);
			String tip = "";
			if (code == 0) {
				if (NdCommplatform.getInstance().ndGetLoginStatus() == NdLoginStatus.AccountLogin) {
					tip = "账号登录成功";
				} else if (NdCommplatform.getInstance().ndGetLoginStatus() == NdLoginStatus.GuestLogin) {
					tip = "游客登录成功";
				}
				Log.i(tag,"tipsLogintip ="+tip);
				String user_id = NdCommplatform.getInstance().getLoginUin();
				Log.i(tag,"tipsLoginCode user_id="+user_id);
				if (user_id == null)
				{
					return;
				}
				LoginPlatformAndroid.loginCallBack(0, "", user_id);
				LoginPlatformAndroid.sendInsertDevicse(user_id);
				LoginPlatformAndroid.sendUpdateMacChannel(user_id);
				
				Create91ToolBar();
				
			} else if (code == -12) {
				tip = "取消账号登录";
			} else if (code == -31) {
				tip = "游客转正成功";
			} else {
				tip = "登录失败，错误代码：" + code;
			}
			Log.i(tag,"tipsLoginCode 2 ="+tip);
		}
		
		
		/*
		 * 游客登录
		 */
		private void guestLogin() {
			// Unlike accountLogin, completion does not register the platform background listener.
			NdCommplatform.getInstance().ndLoginEx(this,
					new NdMiscCallbackListener.OnLoginProcessListener() {
						@Override
						public void finishLoginProcess(int code) {
							tipsLoginCode(code);
						}
					});
		}
		
		/**
		 * Each member is checked for null because init or login may never have created it before
		 * the exit path calls this.
		 */
		private void cleanSDK91() {
		
			if (m_onInitCompleteListener != null) {
				m_onInitCompleteListener.destroy();
			}
			if (null != m_NDToolBar) {
				m_NDToolBar.recycle();
			}

		}
		
		/*
		 * 检测登录状态
		 */
		private void checkLoginStatus() {
			// Mirrors the success branch of tipsLoginCode, but only for account logins; a guest
			// session is logged as not logged in.
			if (NdCommplatform.getInstance().ndGetLoginStatus() == NdLoginStatus.AccountLogin) {
				String user_id = NdCommplatform.getInstance().getLoginUin();
				Log.i(tag,"checkLoginStatus is logined"+user_id);
				if (user_id == null)
				{
					return;
				}
				LoginPlatformAndroid.loginCallBack(0, "", user_id);
				LoginPlatformAndroid.sendInsertDevicse(user_id);
				LoginPlatformAndroid.sendUpdateMacChannel(user_id);
				Create91ToolBar();
			} else {
				Log.i(tag,"checkLoginStatus is not logined");
			}
		}
		
		
		/*
		 * 充值接口
		 */
		public void recharge(String strServerId) {
			
			Log.i(tag,"recharge is called");
			
			String money =  "0";
			UUID guid = UUID.randomUUID();
			Log.i(tag,"recharge guid="+guid.toString());
			String cooOrderSerial = guid.toString();
			// Removing the four hyphens leaves a 32-character hex serial, e.g.
			// 123e4567-e89b-12d3-a456-426614174000 becomes 123e4567e89b12d3a456426614174000.
			cooOrderSerial = cooOrderSerial.replace("-", "");
			
			//订单号
			Log.i(tag,"recharge cooOrderSerial="+cooOrderSerial);
			
			// The amount is the integer parsed from money, 0 here, and the server id is passed on
			// as received.
			NdCommplatform.getInstance().ndUniPayForCoin(cooOrderSerial, Integer.parseInt(money), strServerId, this);
			
			Log.i(tag,"recharge called finished");
		}
		/*
		 * 注册平台转入后台的监听器
		 */
		public void onPlatformExit() {
			// When the SDK platform goes to the background, native code is told through
			// webPurchaseCallBack with result 0 and an empty reason.
			NdCommplatform.getInstance().setOnPlatformBackground(new NdMiscCallbackListener.OnPlatformBackground(){
		
				@Override
				public void onPlatformBackground() {
					Log.i(tag,"onPlatformBackground is called");
					LoginPlatformAndroid.webPurchaseCallBack(0, "");
				}
		
			});
		}
}
