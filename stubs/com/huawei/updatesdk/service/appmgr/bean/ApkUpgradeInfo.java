// Stand-in for Huawei's app store update info: the offered version.
package com.huawei.updatesdk.service.appmgr.bean;

import java.io.Serializable;

public class ApkUpgradeInfo implements Serializable
{
	private final int versionCode;
	private final String version;

	public ApkUpgradeInfo(int versionCode, String version)
	{
		this.versionCode = versionCode;
		this.version = version;
	}

	public int getVersionCode()
	{
		return versionCode;
	}

	@Override
	public String toString()
	{
		return version + " (" + versionCode + ")";
	}
}
