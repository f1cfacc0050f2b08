/*
 * Tests UnityPlayerActivity under Robolectric against stubs that log each HMS call under the tag
 * HMS and each message to the game under the tag Unity. Every test acts on the activity, reads
 * those lines back with logs and compares them in order. The stubs keep static state, so launch
 * resets it before building an activity that is created, started and resumed. The answer helper
 * replies in place of HMS to screens the activity starts for a result, and signIn and the purchase
 * tests build on it.
 */
package com.velviza.starwar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.huawei.hms.iap.Iap;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest
{
	/**
	 * Token t1 is what consumption matches; purchaseState 0 is the state the restore test expects
	 * to be sent.
	 */
	private static final String OWNED = "{\"purchaseState\":0,\"purchaseToken\":\"t1\"}";
	/**
	 * Same shape with purchaseState 1 and its own token; the restore test expects it to be
	 * skipped.
	 */
	private static final String CANCELLED = "{\"purchaseState\":1,\"purchaseToken\":\"t2\"}";

	private ActivityController<UnityPlayerActivity> controller;
	private UnityPlayerActivity activity;

	/**
	 * Static stub state outlives each test, and setup already runs the update check against
	 * AppUpdateClient.offered, so the reset must come before the build.
	 */
	@Before
	public void launch()
	{
		Iap.catalogue.clear();
		Iap.owned.clear();
		AppUpdateClient.offered = null;
		HuaweiIdAuthManager.signedIn = null;
		controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
		activity = controller.get();
	}

	/**
	 * Keeps, in logged order, the messages under tag that begin with prefix; the list is empty
	 * when none match.
	 */
	private static List<String> logs(String tag, String prefix)
	{
		List<String> found = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
		{
			if (item.msg.startsWith(prefix))
			{
				found.add(item.msg);
			}
		}
		return found;
	}

	/**
	 * The HuaweiIdAuthManager stub signs in only when openId is set, and HuaweiGame reads adult
	 * from these extras: 1 adult, 0 minor, -1 uncertified.
	 */
	private static Intent account(String openId, String playerSign, int adult)
	{
		return new Intent().putExtra("playerId", "p1").putExtra("openId", openId).putExtra("playerSign", playerSign).putExtra("playerLevel", 7).putExtra("adult", adult);
	}

	/**
	 * Pops the oldest pending screen and answers it with RESULT_OK. It must follow the call that
	 * started that screen, and it throws when no screen is pending; data may be null.
	 */
	private ShadowActivity.IntentForResult answer(Intent data)
	{
		ShadowActivity.IntentForResult screen = shadowOf(activity).getNextStartedActivityForResult();
		shadowOf(activity).receiveResult(screen.intent, Activity.RESULT_OK, data);
		return screen;
	}

	private void signIn(int adult)
	{
		activity.doLogin("");
		answer(account("o1", "sign", adult));
	}

	/**
	 * Only the product id varies; the Iap stub gives a payment screen only for ids in its
	 * catalogue.
	 */
	private void pay(String productId)
	{
		activity.readyPay("Gems", "NO1", "id", "roleURL", "role", 6f, "payURL", productId, "serverURL");
	}

	@Test
	public void launchShowsUnityPlayerAndConnectsToHms()
	{
		assertTrue(shadowOf(activity).getContentView() instanceof UnityPlayer);
		assertTrue(activity.mUnityPlayer.hasFocus());
		assertEquals("starwar-app-key", activity.AppKeyId);
		assertTrue(activity.productClient != null && UnityPlayerActivity.upClient != null);
		assertEquals(Arrays.asList("push auto-init true"), logs("HMS", "push"));
		assertEquals(Arrays.asList("buoy shown", "buoy shown"), logs("HMS", "buoy"));
	}

	@Test
	public void updateDialogShowsOnlyNewerVersion()
	{
		// The stub offers an update only when the offered code exceeds the installed one, so a
		// single expected dialog holds only while the installed code is 1.
		AppUpdateClient.offered = new ApkUpgradeInfo(2, "2.0");
		Robolectric.buildActivity(UnityPlayerActivity.class).setup();
		AppUpdateClient.offered = new ApkUpgradeInfo(1, "1.0");
		Robolectric.buildActivity(UnityPlayerActivity.class).setup();
		assertEquals(Arrays.asList("update dialog: 2.0 (2)"), logs("HMS", "update dialog"));
	}

	@Test
	public void initSdkInitialisesGameSdk()
	{
		activity.initSdk();
		assertEquals(1, logs("HMS", "game SDK initialised").size());
	}

	@Test
	public void setPriceSendsKnownProductsOnly()
	{
		Iap.catalogue.put("id1", "6.00");
		Iap.catalogue.put("id2", "30.00");
		activity.setPrice("id1,id2,id3");
		// id3 is not in the catalogue, so only id1 and id2 come back, each sent as id|price in
		// request order.
		assertEquals(Arrays.asList("UIRoot.setPrice(id1|6.00)", "UIRoot.setPrice(id2|30.00)"), logs("Unity", "UIRoot.setPrice"));
	}

	@Test
	public void signInSendsPlayerThenAgeAndGameBegin()
	{
		activity.doLogin("");
		// The sign contains +, / and = so that its URL encoding is checked.
		assertEquals(3000, answer(account("o1", "a+b/c=", 1)).requestCode);
		List<String> login = logs("Unity", "LoginWin.SDKLogin");
		assertEquals(1, login.size());
		// Expected form is playerId|signTs,level,sign; signTs is digits because the Player stub is
		// given the current milliseconds.
		assertTrue(login.get(0), login.get(0).matches("LoginWin\\.SDKLogin\\(p1\\|\\d+,7,a%2Bb%2Fc%3D\\)"));
		assertEquals(Arrays.asList("UIRoot.setAge(18)"), logs("Unity", "UIRoot.setAge"));
		assertEquals(1, logs("HMS", "GAMEBEGIN").size());
	}

	@Test
	public void failedOrEmptySignInReturnsToLoginOrOnlyLogs()
	{
		activity.doLogin("");
		// A null answer is expected to send nothing, unlike the answer without openId below.
		answer(null);
		assertEquals(0, logs("Unity", "UIRoot").size() + logs("Unity", "LoginWin").size());
		activity.doLogin("");
		answer(account(null, "sign", 1));
		assertEquals(Arrays.asList("UIRoot.closeWaitWin(returnLogin)"), logs("Unity", "UIRoot"));
		assertNull(HuaweiIdAuthManager.signedIn);
	}

	@Test
	public void ageCheckSendsMinorOrStartsCertification()
	{
		signIn(0);
		assertEquals(Arrays.asList("UIRoot.setAge(17)"), logs("Unity", "UIRoot.setAge"));
		// adult -1 is expected to start the certification screen with request code 1000 and send
		// no second age.
		signIn(-1);
		assertEquals(1000, shadowOf(activity).getNextStartedActivityForResult().requestCode);
		assertEquals(1, logs("Unity", "UIRoot.setAge").size());
	}

	@Test
	public void signOutReturnsToLogin()
	{
		activity.doLoginOut();
		assertEquals(Arrays.asList("UIRoot.closeWaitWin(returnLogin)"), logs("Unity", "UIRoot"));
	}

	@Test
	public void purchaseAnswersEachPaymentResult()
	{
		Iap.catalogue.put("gem", "6.00");
		Iap.owned.put(OWNED, "s1");
		pay("gem");
		ShadowActivity.IntentForResult screen = answer(new Intent().putExtra("returnCode", 0).putExtra("inAppPurchaseData", "paid"));
		assertEquals(6666, screen.requestCode);
		assertEquals("gem", screen.intent.getStringExtra("productId"));
		// The payload is order number, name, roleURL and AppKeyId joined by commas.
		assertEquals("NO1,Gems,roleURL,starwar-app-key", screen.intent.getStringExtra("developerPayload"));
		pay("gem");
		answer(new Intent());
		pay("gem");
		// No message is expected between the two 633 lines, so returnCode 60000 sends nothing.
		answer(new Intent().putExtra("returnCode", 60000));
		pay("gem");
		answer(new Intent().putExtra("returnCode", 60051));
		// An id outside the catalogue fails the purchase intent, so no screen opens and 633 is
		// expected.
		pay("unknown");
		assertEquals(Arrays.asList("UIRoot.huaweiPaySuccess(paid)", "UIRoot.tipWinToGame(633)", "UIRoot.huaweiPaySuccess(" + OWNED + ")", "UIRoot.tipWinToGame(633)"), logs("Unity", "UIRoot"));
	}

	@Test
	public void restoreSendsOwnedUnconsumedPurchases()
	{
		Iap.owned.put(OWNED, "s1");
		Iap.owned.put(CANCELLED, "s2");
		// Login success is expected to query owned purchases; CANCELLED's state 1 keeps it out of
		// the sent list.
		activity.sendLoginSuccess("2", "1", "server", "r1", "role", "3", "0", "0", "");
		assertEquals(Arrays.asList("UIRoot.huaweiPaySuccess(" + OWNED + ")"), logs("Unity", "UIRoot"));
	}

	@Test
	public void consumedPurchaseIsNoLongerOwned()
	{
		Iap.owned.put(OWNED, "s1");
		// The stub matches OWNED's token t1 and removes the entry.
		activity.consumePurchase(OWNED);
		assertTrue(Iap.owned.isEmpty());
		activity.sendLoginSuccess("2", "1", "server", "r1", "role", "3", "0", "0", "");
		assertEquals(0, logs("Unity", "UIRoot").size());
	}

	@Test
	public void gameSessionEndsWithTheTransactionOfItsBegin()
	{
		signIn(1);
		controller.pause().resume();
		List<String> begun = logs("HMS", "GAMEBEGIN");
		assertEquals(2, begun.size());
		controller.pause().stop().destroy();
		// Only the latest session's transaction is expected to end; the PlayersClient stub rejects
		// an end naming an id that the same client did not open.
		assertEquals(Arrays.asList(begun.get(1).replace("GAMEBEGIN", "GAMEEND")), logs("HMS", "GAMEEND"));
	}

	@Test
	public void lifecycleAndInputReachUnityPlayer()
	{
		controller.pause();
		// Indices 2 and 3 come after the two shown lines that setup logged.
		assertEquals("buoy hidden", logs("HMS", "buoy").get(2));
		controller.resume();
		assertEquals("buoy shown", logs("HMS", "buoy").get(3));
		activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE);
		// Of these two trim levels, only one is expected to reach lowMemory.
		activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
		long now = SystemClock.uptimeMillis();
		activity.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0));
		assertEquals(1, logs("Unity", "pause").size());
		assertEquals(1, logs("Unity", "lowMemory").size());
		assertEquals(2, logs("Unity", "resume").size());
		assertEquals(2, logs("Unity", "injectEvent").size());
	}
}
