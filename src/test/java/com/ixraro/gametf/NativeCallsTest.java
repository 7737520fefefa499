/*
 * Calls the game's static entry points as the native code calls them, on a game freshly launched
 * before each test, and checks which native callbacks and pay orders follow. Each test first
 * drives a sender, idles the main looper so the dialog it shows is on screen, then clicks or
 * cancels that dialog. It then compares the messages logged under "SDKCore" (orders) and under the
 * shadow's tag (native callbacks). The pay stub is static, so setPaid(true) must come before the
 * buys it should pay for.
 */
package com.ixraro.gametf;

import static com.ixraro.gametf.StartTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import cn.uc.paysdk.SDKCore;
import cn.uc.paysdk.face.commons.Response;

/** Activation, purchases and exit, each called as the native code calls it on the started game. */
@RunWith(RobolectricTestRunner.class)
public class NativeCallsTest {
	private Activity game;

	@Before
	public void start() throws Exception {
		game = StartTest.launch();
		// The paid flag is static and outlives a test, so it is put back to unpaid or a paying
		// test would turn later tests' purchases into payments.
		SDKCore.setPaid(false);
		// Clearing after launch keeps the start-up SDK logs out of every assertion below.
		ShadowLog.clear();
	}

	private static void idle() {
		// Runs the work queued on the main thread, such as showing a dialog, so the test sees its
		// effects before it goes on.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Calls an exit sender and answers the platform's confirmation with the given button. */
	private static void answersExit(Runnable sender, int button) {
		sender.run();
		idle();
		// With the pay stub's exit dialog, the positive button answers 10 to the game's listener
		// and the negative one answers -1.
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		idle();
	}

	/** Calls the sender and returns the dialog it opens. */
	private static AlertDialog open(Runnable sender) {
		// The helpers run several times in one test, so each call starts from empty logs and its
		// assertions see only its own order and callbacks.
		ShadowLog.clear();
		sender.run();
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The title check makes sure the latest dialog is the purchase notice the sender opened,
		// not an older one.
		assertEquals("公告", shadowOf(dialog).getTitle().toString());
		return dialog;
	}

	/** Buys through the dialog's button: the order reaches the pay stand-in, then the game gets calls. */
	private static void buys(Runnable sender, String order, String... calls) {
		// In this dialog the negative button is the one that buys.
		open(sender).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		// The pay stub logs "pay <product_name> <order_amount>", so a2 checks "pay 金币 6".
		assertEquals(List.of("pay " + order), logs("SDKCore"));
		assertEquals(List.of(calls), logs(ShadowTFGameDemo.TAG));
	}

	private static void cancels(Runnable sender, int goodid, String... calls) {
		// Cancelling sends no order to the pay stub, as the empty "SDKCore" log below shows.
		open(sender).cancel();
		idle();
		assertEquals(List.of(calls), logs(ShadowTFGameDemo.TAG));
		assertTrue(logs("SDKCore").isEmpty());
		// The goodid the sender set stays behind after a cancel; for example a3 leaves 3.
		assertEquals(goodid, PayResultHandler.goodid);
	}

	@Test
	public void activateCallsGameAtOnce() {
		TFGameDemo.a1();
		idle();
		assertEquals(List.of("a1Ok"), logs(ShadowTFGameDemo.TAG));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(logs("SDKCore").isEmpty());
	}

	@Test
	public void buyCurrency() {
		SDKCore.setPaid(true);
		buys(TFGameDemo::a2, "金币 6", "a2Ok");
		buys(TFGameDemo::a3, "金币 38", "a3Ok");
		buys(TFGameDemo::a4, "金币 68", "a4Ok");
		buys(TFGameDemo::a3k, "金条 38", "a3Okk");
		buys(TFGameDemo::a3kk, "金条 38", "a3Okkk");
	}

	@Test
	public void buyBattleItems() {
		SDKCore.setPaid(true);
		buys(TFGameDemo::aBj, "金币箱 10", "aBjOk", "resumeOk");
		buys(TFGameDemo::aJh, "救护箱 8", "aJhOk", "resumeOk");
		buys(TFGameDemo::aDp, "坦克杀手 10", "aDpOk", "resumeOk");
		buys(TFGameDemo::aFj, "空中轰炸 8", "aFjOk", "resumeOk");
	}

	@Test
	public void buyGiftPacks() {
		SDKCore.setPaid(true);
		buys(TFGameDemo::dalibao, "金条 18", "dalibaoOk", "getto");
		buys(TFGameDemo::dalibao1, "所有支援x5 18", "dalibao1Ok", "getto");
		buys(TFGameDemo::mapdalibao, "金条 18", "mapdalibaoOk");
		buys(TFGameDemo::mapdalibao1, "所有支援x5 18", "mapdalibao1Ok");
	}

	@Test
	public void exitConfirmedFinishes() {
		answersExit(TFGameDemo::exit, DialogInterface.BUTTON_POSITIVE);
		assertTrue(game.isFinishing());
	}

	@Test
	public void exitDeclinedKeepsRunning() {
		answersExit(TFGameDemo::moregame, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(game.isFinishing());
	}

	@Test
	public void notPaidResumesItsGroup() {
		// Unpaid, no Ok callback runs: a2 resumes the target, aBj resumes the battle, dalibao
		// gives getto, and the last four give no call at all.
		buys(TFGameDemo::a2, "金币 6", "resumeTarget");
		buys(TFGameDemo::aBj, "金币箱 10", "resumeOk");
		buys(TFGameDemo::dalibao, "金条 18", "getto");
		buys(TFGameDemo::a3k, "金条 38");
		buys(TFGameDemo::a3kk, "金条 38");
		buys(TFGameDemo::mapdalibao, "金条 18");
		buys(TFGameDemo::mapdalibao1, "所有支援x5 18");
	}

	@Test
	public void cancelledDialogResumesItsGroup() {
		// The goodid values are 3, 6, 14, 12 and 16 for a3, aJh, dalibao1, a3k and mapdalibao1.
		cancels(TFGameDemo::a3, 3, "resumeTarget");
		cancels(TFGameDemo::aJh, 6, "resumeOk");
		cancels(TFGameDemo::dalibao1, 14, "getto");
		cancels(TFGameDemo::a3k, 12);
		cancels(TFGameDemo::mapdalibao1, 16);
	}

	@Test
	public void onlyType101Counts() {
		// goodid 4 is the item whose callback is a4Ok, as the second half checks.
		PayResultHandler.goodid = 4;
		Response other = new Response();
		other.setType(100);
		// A type other than 101 is ignored: no callback is made and the message stays null.
		PayResultHandler.getInstance().onSuccessful(0, other);
		assertTrue(logs(ShadowTFGameDemo.TAG).isEmpty());
		assertNull(other.getMessage());

		Response counted = new Response();
		counted.setType(101);
		PayResultHandler.getInstance().onSuccessful(0, counted);
		assertEquals(List.of("a4Ok"), logs(ShadowTFGameDemo.TAG));
		// A counted result has its message set to "00" by the handler.
		assertEquals("00", counted.getMessage());
	}
}
