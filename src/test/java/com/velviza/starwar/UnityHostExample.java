/*
 * Drives one UnityPlayerActivity session under Robolectric and asserts nothing: SDK init, price
 * lookup, sign-in, role report, a purchase and sign-out. Each screen the activity starts for a
 * result is answered here in place of HMS. The catalogue is filled before setPrice because the Iap
 * stub prices only ids held in that static map.
 */
package com.velviza.starwar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hms.iap.Iap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

// Plays Unity's part for one short session; what reaches the game is logged under the tag Unity.
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample
{
	@Test
	public void session()
	{
		// Prints Robolectric's captured log lines, the Unity-tagged ones included, to standard
		// output.
		ShadowLog.stream = System.out;
		ActivityController<UnityPlayerActivity> controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
		UnityPlayerActivity activity = controller.get();
		activity.initSdk();
		Iap.catalogue.put("gem60", "6.00");
		Iap.catalogue.put("gem300", "30.00");
		activity.setPrice("gem60,gem300");
		activity.doLogin("");
		ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
		shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent().putExtra("playerId", "player1").putExtra("openId", "open1").putExtra("playerSign", "c2lnbg==").putExtra("playerLevel", 3).putExtra("adult", 1));
		activity.sendLoginSuccess("2", "1", "server1", "role1", "Pilot", "3", "100", "0", "");
		// gem60 must already be in the catalogue, or no payment screen is started for the next
		// step to answer.
		activity.readyPay("60 gems", "NO1", "gem60", "roleURL", "Pilot", 6f, "payURL", "gem60", "serverURL");
		ShadowActivity.IntentForResult pay = shadowOf(activity).getNextStartedActivityForResult();
		// An answer with no returnCode is read as -1 by the Iap stub.
		shadowOf(activity).receiveResult(pay.intent, Activity.RESULT_OK, new Intent());
		activity.doLoginOut();
		controller.pause().stop().destroy();
	}
}
