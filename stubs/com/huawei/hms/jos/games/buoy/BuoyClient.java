// Stand-in for Huawei's game buoy, the floating game-service button.
package com.huawei.hms.jos.games.buoy;

import android.util.Log;

public class BuoyClient
{
	/**
	 * Only logs; no float window appears as with HMS.
	 */
	public void showFloatWindow()
	{
		Log.i("HMS", "buoy shown");
	}

	public void hideFloatWindow()
	{
		Log.i("HMS", "buoy hidden");
	}
}
