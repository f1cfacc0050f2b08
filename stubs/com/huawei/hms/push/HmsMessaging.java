// Stand-in for Huawei's push messaging.
package com.huawei.hms.push;

import android.content.Context;
import android.util.Log;

public class HmsMessaging
{
	public static HmsMessaging getInstance(Context context)
	{
		return new HmsMessaging();
	}

	/**
	 * Only logs the flag and changes no push setting, unlike HMS.
	 */
	public void setAutoInitEnabled(boolean enabled)
	{
		Log.i("HMS", "push auto-init " + enabled);
	}
}
