// Stand-in for Huawei's game player: the signed-in account's player.
package com.huawei.hms.jos.games.player;

import android.os.Bundle;

/**
 * Reads each field from the given Bundle; getLevel gives 0 when the key is absent.
 */
public class Player
{
	private final Bundle account;
	private final String signTs;

	public Player(Bundle account, String signTs)
	{
		this.account = account;
		this.signTs = signTs;
	}

	public String getPlayerId()
	{
		return account.getString("playerId");
	}

	public String getOpenId()
	{
		return account.getString("openId");
	}

	public String getPlayerSign()
	{
		return account.getString("playerSign");
	}

	public String getSignTs()
	{
		return signTs;
	}

	public int getLevel()
	{
		return account.getInt("playerLevel");
	}
}
