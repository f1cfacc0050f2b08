// Stand-in for Huawei's player age certification: 1 adult, 0 minor, -1 not certified.
package com.huawei.hms.support.api.game;

import com.huawei.hms.support.api.client.Status;

public class PlayerCertificationInfo
{
	private final int adult;

	PlayerCertificationInfo(int adult)
	{
		this.adult = adult;
	}

	/**
	 * Status is always success here, unlike HMS.
	 */
	public Status getStatus()
	{
		return new Status(0, null);
	}

	public int hasAdault()
	{
		return adult;
	}
}
