package com.game.txcq91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

/** Each job starts from the launched activity with the call that the native game makes. */
@RunWith(RobolectricTestRunner.class)
public class ShuangXiuMainActivityTest {
	private ActivityController<ShuangXiuMainActivity> controller;
	private ShuangXiuMainActivity activity;

	@Before
	public void launch() {
		// The property is JVM-wide, so a uin left behind by an earlier test would make every login
		// here succeed.
		System.clearProperty("nd.uin");
		controller = Robolectric.buildActivity(ShuangXiuMainActivity.class).setup();
		activity = controller.get();
	}

	private static List<String> logs(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/**
	 * Runs the work queued on the main looper, so the calls under test have logged their results
	 * before anything is asserted.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void login(String uin) {
		System.setProperty("nd.uin", uin);
		LoginPlatformAndroid.login("player", "secret");
		idle();
	}

	@Test
	public void launchKeepsScreenOnAndInitialisesTheSdk() {
		assertEquals("com.game.txcq91", activity.getPackageName());
		assertTrue((activity.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertTrue(logs("txcq").contains("initSDK is sucessccede"));
	}

	@Test
	public void accountLoginReportsTheUinAndShowsTheToolBar() {
		login("1001");
		assertTrue(logs("txcq").contains("tipsLogintip =账号登录成功"));
		assertTrue(logs("txcq").contains("tipsLoginCode user_id=1001"));
		assertTrue(logs("NdCommplatform").contains("NdToolBar show place=4"));
		assertTrue(logs("NdCommplatform").contains("setOnPlatformBackground"));
	}

	@Test
	public void closedLoginPageIsACancelWithNoCallback() {
		LoginPlatformAndroid.login("player", "secret");
		idle();
		assertTrue(logs("txcq").contains("tipsLoginCode 2 =取消账号登录"));
		for (String line : logs("txcq")) {
			assertFalse(line, line.startsWith("tipsLoginCode user_id"));
		}
		assertFalse(logs("NdCommplatform").contains("NdToolBar show place=4"));
	}

	@Test
	public void guestLoginReportsTheGuestUin() {
		System.setProperty("nd.uin", "2002");
		LoginPlatformAndroid.autoRegist();
		idle();
		assertTrue(logs("NdCommplatform").contains("ndLoginEx uin=2002"));
		assertTrue(logs("txcq").contains("tipsLogintip =游客登录成功"));
		assertTrue(logs("NdCommplatform").contains("NdToolBar show place=4"));
	}

	@Test
	public void loginCheckCountsOnlyAnAccountLogin() {
		login("1001");
		LoginPlatformAndroid.enterLoginPage();
		idle();
		assertTrue(logs("txcq").contains("checkLoginStatus is logined1001"));

		LoginPlatformAndroid.autoRegist();
		idle();
		LoginPlatformAndroid.enterLoginPage();
		idle();
		assertTrue(logs("txcq").contains("checkLoginStatus is not logined"));
	}

	@Test
	public void rechargeOrdersForTheServerId() {
		// With no login, no background listener is set, so the order line stays the last SDK log.
		LoginPlatformAndroid.purchaseByWebView(7);
		idle();
		List<String> sdk = logs("NdCommplatform");
		assertTrue(sdk.toString(), sdk.get(sdk.size() - 1)
				.matches("ndUniPayForCoin order=[0-9a-f]{32} coins=0 description=7 unpaid"));
	}

	@Test
	public void closedPayPageAfterAccountLoginCallsBackTheGame() {
		login("1001");
		LoginPlatformAndroid.purchaseByWebView(7);
		idle();
		assertTrue(logs("txcq").contains("onPlatformBackground is called"));
	}

	@Test
	public void backKeyExitsTheSdkAndKillsTheProcess() {
		activity.onBackPressed();
		assertFalse(activity.isFinishing());

		// Exit runs on the back key-up, not in onBackPressed, which is why the activity was still
		// unfinished above.
		activity.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(logs("NdCommplatform").contains("OnInitCompleteListener destroy"));
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void returnFromBackgroundPausesTheSdkOnce() {
		ActivityManager manager = activity.getSystemService(ActivityManager.class);
		// The shadow ActivityManager reports no running processes while the activity stops and
		// restarts.
		shadowOf(manager).setProcesses(Collections.<ActivityManager.RunningAppProcessInfo>emptyList());
		controller.pause().stop().restart().start().resume();
		// A pause without a stop must not pause the SDK again, so the count stays at 1.
		controller.pause().resume();
		assertEquals(1, Collections.frequency(logs("NdCommplatform"), "ndPause"));
	}
}
