// Stand-in for Huawei Mobile Services' product client.
package com.huawei.hms.jos.product;

public class ProductClient
{
}
