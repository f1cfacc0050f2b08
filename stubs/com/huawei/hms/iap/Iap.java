// Stand-in for Huawei's in-app purchases: unpaid; only a test's own call fills its catalogue or owned purchases.
package com.huawei.hms.iap;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfo;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.api.client.Status;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Iap
{
	// product id to price
	public static final Map<String, String> catalogue = new LinkedHashMap<>();
	// purchase data to its signature
	public static final Map<String, String> owned = new LinkedHashMap<>();

	public static Iap getIapClient(Activity activity)
	{
		return new Iap();
	}

	/**
	 * Prices come from the static catalogue, not the store query HMS makes; the price type is
	 * ignored.
	 */
	public Task<ProductInfoResult> obtainProductInfo(ProductInfoReq req)
	{
		return Task.call(() ->
		{
			List<ProductInfo> found = new ArrayList<>();
			for (String id : req.getProductIds())
			{
				if (catalogue.containsKey(id))
				{
					found.add(new ProductInfo(id, catalogue.get(id)));
				}
			}
			return new ProductInfoResult(found);
		});
	}

	/**
	 * Ids outside the catalogue fail with status -1; otherwise a plain intent replaces the HMS
	 * checkout screen.
	 */
	public Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq req)
	{
		return Task.call(() ->
		{
			if (!catalogue.containsKey(req.getProductId()))
			{
				throw new IapApiException(new Status(-1, null));
			}
			Intent pay = new Intent("com.huawei.hms.iap.PAY").putExtra("productId", req.getProductId()).putExtra("developerPayload", req.getDeveloperPayload());
			return new PurchaseIntentResult(new Status(0, pay));
		});
	}

	public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data)
	{
		return new PurchaseResultInfo(data.getIntExtra("returnCode", -1), data.getStringExtra("inAppPurchaseData"), data.getStringExtra("inAppDataSignature"));
	}

	public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req)
	{
		return Task.call(() -> new OwnedPurchasesResult(new ArrayList<>(owned.keySet()), new ArrayList<>(owned.values())));
	}

	/**
	 * Removes only the local entry whose token matches, not the purchase held by HMS.
	 */
	public Task<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req)
	{
		return Task.call(() ->
		{
			for (String data : owned.keySet())
			{
				if (new InAppPurchaseData(data).getPurchaseToken().equals(req.getPurchaseToken()))
				{
					owned.remove(data);
					return new ConsumeOwnedPurchaseResult();
				}
			}
			throw new IapApiException(new Status(-1, null));
		});
	}
}
