// Stand-in for Huawei's game API: the signed-in player's age certification.
package com.huawei.hms.support.api.game;

import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;

public class HuaweiGame
{
	public static final Object GAME_API = new Object();

	public static class HuaweiGameApi
	{
		/**
		 * Reads the signed-in account's adult extra (default -1) instead of querying HMS.
		 */
		public static PendingResult<PlayerCertificationInfo> getPlayerCertificationInfo(HuaweiApiClient client)
		{
			return new PendingResult<>(new PlayerCertificationInfo(HuaweiIdAuthManager.signedIn.account.getInt("adult", -1)));
		}

		public static PendingResult<CertificateIntentResult> getPlayerCertificationIntent(HuaweiApiClient client)
		{
			return new PendingResult<>(new CertificateIntentResult());
		}
	}
}
