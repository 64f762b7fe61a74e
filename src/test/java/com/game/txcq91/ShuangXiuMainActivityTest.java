package com.game.txcq91;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Launches the activity as the launcher would. */
@RunWith(RobolectricTestRunner.class)
public class ShuangXiuMainActivityTest {
	private ShuangXiuMainActivity activity;

	@Before
	public void launch() {
		activity = Robolectric.buildActivity(ShuangXiuMainActivity.class).setup().get();
	}

	private static List<String> logs(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	@Test
	public void launchKeepsScreenOnAndInitialisesTheSdk() {
		assertEquals("com.game.txcq91", activity.getPackageName());
		assertTrue((activity.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertTrue(logs("txcq").contains("initSDK is sucessccede"));
	}
}
