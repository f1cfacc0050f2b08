// Stand-in for Huawei ID sign-in: the sign-in screen's result names the account, which is then signed in.
package com.huawei.hms.support.hwid;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;

public class HuaweiIdAuthManager
{
	public static AuthHuaweiId signedIn;

	public static HuaweiIdAuthService getService(Activity activity, HuaweiIdAuthParams params)
	{
		return new HuaweiIdAuthService();
	}

	/**
	 * Accepts plain extras with openId as the signed-in account, not the HMS result format; others
	 * fail.
	 */
	public static Task<AuthHuaweiId> parseAuthResultFromIntent(Intent intent)
	{
		return Task.call(() ->
		{
			if (intent.getStringExtra("openId") == null)
			{
				throw new ApiException(new Status(-1, null));
			}
			signedIn = new AuthHuaweiId(intent.getExtras());
			return signedIn;
		});
	}
}
