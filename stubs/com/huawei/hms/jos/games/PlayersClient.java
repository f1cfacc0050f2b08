// Stand-in for Huawei's game players client: the current player and game session events.
package com.huawei.hms.jos.games;

import android.util.Log;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.json.JSONObject;

public class PlayersClient
{
	private final Set<String> openSessions = new HashSet<>();

	public Task<Player> getCurrentPlayer()
	{
		return Task.call(() ->
		{
			if (HuaweiIdAuthManager.signedIn == null)
			{
				throw new ApiException(new Status(-1, null));
			}
			return new Player(HuaweiIdAuthManager.signedIn.account, String.valueOf(System.currentTimeMillis()));
		});
	}

	/**
	 * Tracks sessions in this instance instead of reporting them; non-GAMEBEGIN events must name
	 * an id it opened.
	 */
	public Task<String> submitPlayerEvent(String playerId, String eventId, String type)
	{
		return Task.call(() ->
		{
			String transactionId = eventId;
			if ("GAMEBEGIN".equals(type))
			{
				transactionId = UUID.randomUUID().toString();
				openSessions.add(transactionId);
			}
			else if (!openSessions.remove(eventId))
			{
				throw new ApiException(new Status(-1, null));
			}
			Log.i("HMS", type + " " + transactionId);
			return new JSONObject().put("transactionId", transactionId).toString();
		});
	}
}
