// Stand-in for Huawei's result of consuming an owned purchase.
package com.huawei.hms.iap.entity;

public class ConsumeOwnedPurchaseResult
{
}
