// Stand-in for Huawei Mobile Services' failure of a call, with the status it carries.
package com.huawei.hms.common;

import com.huawei.hms.support.api.client.Status;

public class ApiException extends Exception
{
	private final Status status;

	public ApiException(Status status)
	{
		super("status " + status.getStatusCode());
		this.status = status;
	}

	public Status getStatus()
	{
		return status;
	}

	public int getStatusCode()
	{
		return status.getStatusCode();
	}
}
