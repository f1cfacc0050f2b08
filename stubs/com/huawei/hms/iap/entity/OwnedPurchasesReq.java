// Stand-in for Huawei's in-app purchase query of owned purchases.
package com.huawei.hms.iap.entity;

public class OwnedPurchasesReq
{
	private int priceType;

	public void setPriceType(int priceType)
	{
		this.priceType = priceType;
	}
}
