// Stand-in for Huawei Mobile Services' game service entry: hands out its clients.
package com.huawei.hms.jos;

import android.app.Activity;

import com.huawei.hms.jos.product.ProductClient;

public class JosApps
{
	public static AppUpdateClient getAppUpdateClient(Activity activity)
	{
		return new AppUpdateClient();
	}

	public static ProductClient getProductClient(Activity activity)
	{
		return new ProductClient();
	}

	public static JosAppsClient getJosAppsClient(Activity activity)
	{
		return new JosAppsClient();
	}
}
