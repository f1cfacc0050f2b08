// Stand-in for a signed-in Huawei ID: the account the sign-in screen answered with.
package com.huawei.hms.support.hwid.result;

import android.os.Bundle;

public class AuthHuaweiId
{
	public final Bundle account;

	public AuthHuaweiId(Bundle account)
	{
		this.account = account;
	}
}
