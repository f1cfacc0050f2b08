// Stand-in for Huawei Mobile Services' failed connection result.
package com.huawei.hms.api;

public class ConnectionResult
{
}
