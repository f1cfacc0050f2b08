// Stand-in for Huawei Mobile Services' pending result: its result is there at once.
package com.huawei.hms.support.api.client;

public class PendingResult<R>
{
	private final R result;

	public PendingResult(R result)
	{
		this.result = result;
	}

	/**
	 * Calls back at once, not asynchronously as HMS does.
	 */
	public void setResultCallback(ResultCallback<R> callback)
	{
		callback.onResult(result);
	}
}
