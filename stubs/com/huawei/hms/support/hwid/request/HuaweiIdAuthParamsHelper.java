// Stand-in for Huawei ID sign-in parameter builder.
package com.huawei.hms.support.hwid.request;

public class HuaweiIdAuthParamsHelper
{
	private final HuaweiIdAuthParams params;

	public HuaweiIdAuthParamsHelper(HuaweiIdAuthParams params)
	{
		this.params = params;
	}

	/**
	 * Builds nothing, unlike HMS: returns the params it was given.
	 */
	public HuaweiIdAuthParams createParams()
	{
		return params;
	}
}
