// Stand-in for Huawei's app store update check: it offers only the version a test's own call sets.
package com.huawei.hms.jos;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

public class AppUpdateClient
{
	public static ApkUpgradeInfo offered;

	/**
	 * Checks only the static offer against the installed version, not the app store.
	 */
	public void checkAppUpdate(Context context, CheckUpdateCallBack callback)
	{
		Intent intent = new Intent();
		try
		{
			long installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
			if (offered != null && offered.getVersionCode() > installed)
			{
				intent.putExtra("updatesdk_update_info", offered);
			}
		}
		catch (PackageManager.NameNotFoundException e)
		{
			callback.onUpdateStoreError(-1);
			return;
		}
		callback.onUpdateInfo(intent);
	}

	public void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean forceUpdate)
	{
		Log.i("HMS", "update dialog: " + info);
	}
}
