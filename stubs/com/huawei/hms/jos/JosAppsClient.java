// Stand-in for Huawei Mobile Services' game SDK client.
package com.huawei.hms.jos;

import android.util.Log;

public class JosAppsClient
{
	/**
	 * Only logs; the real call initialises the game SDK.
	 */
	public void init()
	{
		Log.i("HMS", "game SDK initialised");
	}
}
