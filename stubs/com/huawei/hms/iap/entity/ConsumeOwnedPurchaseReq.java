// Stand-in for Huawei's request to consume an owned purchase.
package com.huawei.hms.iap.entity;

public class ConsumeOwnedPurchaseReq
{
	private String purchaseToken;

	public void setPurchaseToken(String purchaseToken)
	{
		this.purchaseToken = purchaseToken;
	}

	public String getPurchaseToken()
	{
		return purchaseToken;
	}
}
