// Stand-in for Huawei's age certification screen request.
package com.huawei.hms.support.api.game;

import android.content.Intent;

import com.huawei.hms.support.api.client.Status;

public class CertificateIntentResult
{
	/**
	 * Status is always success here, unlike HMS.
	 */
	public Status getStatus()
	{
		return new Status(0, null);
	}

	public Intent getCertificationIntent()
	{
		return new Intent("com.huawei.hms.CERTIFY");
	}
}
