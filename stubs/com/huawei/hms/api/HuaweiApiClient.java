// Stand-in for Huawei Mobile Services' API client: HMS Core is taken as present, so it connects.
package com.huawei.hms.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class HuaweiApiClient
{
	public interface ConnectionCallbacks
	{
		void onConnected();

		void onConnectionSuspended(int cause);
	}

	public interface OnConnectionFailedListener
	{
		void onConnectionFailed(ConnectionResult result);
	}

	private ConnectionCallbacks callbacks;

	/**
	 * Always connects and calls onConnected at once; HMS connects asynchronously and may fail.
	 */
	public void connect(Activity activity)
	{
		Log.i("HMS", "HMS Core connected");
		callbacks.onConnected();
	}

	public static class Builder
	{
		private final HuaweiApiClient client = new HuaweiApiClient();

		public Builder(Context context)
		{
		}

		public Builder addApi(Object api)
		{
			return this;
		}

		public Builder addConnectionCallbacks(ConnectionCallbacks callbacks)
		{
			client.callbacks = callbacks;
			return this;
		}

		public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener)
		{
			return this;
		}

		public HuaweiApiClient build()
		{
			return client;
		}
	}
}
