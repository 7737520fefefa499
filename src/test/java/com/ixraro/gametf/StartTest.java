/*
 * Starts the game from the manifest's launcher entry and checks that start-up shows the engine
 * view, keeps the screen on and brings up both SDKs. launch() and logs() are shared with
 * NativeCallsTest, which relies on the game launched here and on reading logcat messages by tag.
 */
package com.ixraro.gametf;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	/** Starts the launcher activity that the manifest names, as Android does. */
	@SuppressWarnings("unchecked")
	static Activity launch() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// Class.forName throws if the manifest names a class that is not on the test classpath.
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		// setup() takes the activity through creation to a resumed, visible state, so everything
		// the game does on start has run.
		return Robolectric.buildActivity(type, launch).setup().get();
	}

	static List<String> logs(String tag) {
		List<String> msgs = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			// Only the message text is kept, in logged order, so tests can compare whole lists of
			// calls.
			msgs.add(item.msg);
		}
		return msgs;
	}

	@Test
	public void startShowsGameViewAndInitsSdks() throws Exception {
		Activity activity = launch();

		assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
		assertTrue(activity instanceof TFGameDemo);
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		// A nonzero masked value means FLAG_KEEP_SCREEN_ON is set on the window.
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		// These messages are logged by the game's own listeners when the stubbed init reports
		// success to them.
		assertTrue(logs("AppActivity").contains("支付初始化成功，可以调用支付接口了"));
		assertTrue(logs("ddd").contains("UCGameSDKStatusCode.SUCCESS"));
	}
}
