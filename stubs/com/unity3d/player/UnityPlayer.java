// Stand-in for the Unity engine's player: logs what reaches it under the tag Unity.
package com.unity3d.player;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.Log;
import android.view.InputEvent;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout
{
	public static Activity currentActivity;

	public UnityPlayer(Activity activity)
	{
		super(activity);
		currentActivity = activity;
		setFocusable(true);
		setFocusableInTouchMode(true);
	}

	/**
	 * Only logs object.method(message); no Unity game object receives it.
	 */
	public static void UnitySendMessage(String gameObject, String method, String message)
	{
		Log.i("Unity", gameObject + "." + method + "(" + message + ")");
	}

	public void pause()
	{
		Log.i("Unity", "pause");
	}

	public void resume()
	{
		Log.i("Unity", "resume");
	}

	public void destroy()
	{
		Log.i("Unity", "destroy");
	}

	public void lowMemory()
	{
		Log.i("Unity", "lowMemory");
	}

	public void configurationChanged(Configuration newConfig)
	{
		Log.i("Unity", "configurationChanged " + newConfig);
	}

	public void windowFocusChanged(boolean hasFocus)
	{
		Log.i("Unity", "windowFocusChanged " + hasFocus);
	}

	/**
	 * Always returns true after logging; no Unity engine handles the event.
	 */
	public boolean injectEvent(InputEvent event)
	{
		Log.i("Unity", "injectEvent " + event);
		return true;
	}
}
