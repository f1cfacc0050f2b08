// Stand-in for Huawei ID sign-in service.
package com.huawei.hms.support.hwid.service;

import android.content.Intent;

public class HuaweiIdAuthService
{
	/**
	 * Returns a bare intent, not the HMS sign-in screen.
	 */
	public Intent getSignInIntent()
	{
		return new Intent("com.huawei.hms.SIGN_IN");
	}
}
