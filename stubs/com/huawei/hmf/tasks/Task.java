// Stand-in for Huawei Mobile Services' task: finished at once, with a result or an exception.
package com.huawei.hmf.tasks;

import java.util.concurrent.Callable;

public class Task<T>
{
	private T result;
	private Exception exception;

	/**
	 * Runs synchronously, so listeners fire at once, unlike asynchronous HMS tasks.
	 */
	public static <T> Task<T> call(Callable<T> work)
	{
		Task<T> task = new Task<>();
		try
		{
			task.result = work.call();
		}
		catch (Exception e)
		{
			task.exception = e;
		}
		return task;
	}

	public Task<T> addOnSuccessListener(OnSuccessListener<T> listener)
	{
		if (exception == null)
		{
			listener.onSuccess(result);
		}
		return this;
	}

	public Task<T> addOnFailureListener(OnFailureListener listener)
	{
		if (exception != null)
		{
			listener.onFailure(exception);
		}
		return this;
	}
}
