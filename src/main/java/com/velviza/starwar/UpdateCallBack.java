/*
 * Receives the update-check result that onConnected starts. When the intent carries an
 * ApkUpgradeInfo, it shows the update dialog through the activity's static upClient and
 * thisContext.
 */
package com.velviza.starwar;

import android.content.Intent;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

import java.io.Serializable;

class UpdateCallBack implements CheckUpdateCallBack
{
	@Override
	public void onMarketInstallInfo(Intent intent)
	{

	}

	@Override
	public void onMarketStoreError(int errorCode)
	{

	}

	@Override
	public void onUpdateInfo(Intent intent)
	{
		if (intent != null)
		{ 
		// get the status code.
			int status = intent.getIntExtra("status", -1);
			// get the fail code.
			int failcause = intent.getIntExtra("failcause", -1);
			// get the fail reason.
			String failreason = intent.getStringExtra("failreason");
			// compulsiveUpdate value
			boolean compulsiveUpdate = intent.getBooleanExtra("compulsoryUpdateCancel", false);
			// get buttonstatus value
			int buttonstatus = intent.getIntExtra("buttonstatus", -1);
			// The extras read above do not change the outcome; only an ApkUpgradeInfo under this
			// key leads to the dialog.
			Serializable serializable = intent.getSerializableExtra("updatesdk_update_info");
			if (serializable instanceof ApkUpgradeInfo)
			{
				ApkUpgradeInfo info = (ApkUpgradeInfo) serializable;
				// No dialog appears if the serializable is absent or of another type.
				UnityPlayerActivity.upClient.showUpdateDialog(UnityPlayerActivity.thisContext, info, false);
			}  
		}
	}

	@Override
	public void onUpdateStoreError(int errorCode)
	{ 
	}
}
