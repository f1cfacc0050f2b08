/*
 * Hosts the Unity player view and bridges Unity scripts to Huawei Mobile Services for sign-in,
 * player info, age certification, in-app purchases, game begin/end events, update checks and the
 * floating buoy. Unity calls the public methods, and every answer comes back asynchronously
 * through UnityPlayer.UnitySendMessage to the "UIRoot" or "LoginWin" objects. Sign-in results
 * return through onActivityResult under request code 3000, and checkout results under 6666. After
 * sign-in the current player is fetched, and only then do checkAge and inGame run. playerClient,
 * playerId and sessionId are shared by the sign-in path, inGame and outGame, and the event methods
 * do nothing until sign-in has set playerClient.
 */
package com.velviza.starwar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.api.HuaweiMobileServicesUtil;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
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
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.jos.games.buoy.BuoyClient;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.jos.product.ProductClient;
import com.huawei.hms.push.HmsMessaging;
import com.huawei.hms.support.api.client.ResultCallback;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.game.CertificateIntentResult;
import com.huawei.hms.support.api.game.HuaweiGame;
import com.huawei.hms.support.api.game.PlayerCertificationInfo;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;
import com.unity3d.player.UnityPlayer;

import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class UnityPlayerActivity extends Activity
{
	@Override protected void onCreate(Bundle savedInstanceState)
	{
		// Window features must be requested before any content is added, so this runs ahead of
		// super.onCreate and setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		
		mUnityPlayer = new UnityPlayer(this);
		setContentView(mUnityPlayer);
		mUnityPlayer.requestFocus();
		// Kept static because UpdateCallBack reads it as the context for the update dialog; it
		// holds the most recently created instance.
		thisContext=this;
		HuaweiMobileServicesUtil.setApplication(getApplication());
		
        // The clients for update, products, push and buoy are all created only inside onConnected,
        // so buoyClient stays null until the connection succeeds. checkAge also uses this same
        // apiClient.
        this.apiClient = new HuaweiApiClient.Builder(this)
        .addApi(HuaweiGame.GAME_API)
        .addConnectionCallbacks(new HuaweiApiClient.ConnectionCallbacks()
        {
            @Override
            public void onConnected()
            {
				upClient = JosApps.getAppUpdateClient(mUnityPlayer.currentActivity);
				// upClient is assigned on the line above this registration and is static, so
				// UpdateCallBack can always reach it when the result arrives.
				upClient.checkAppUpdate(mUnityPlayer.currentActivity, new UpdateCallBack());
				productClient = JosApps.getProductClient(mUnityPlayer.currentActivity);
				HmsMessaging.getInstance(mUnityPlayer.currentActivity).setAutoInitEnabled(true);
				buoyClient=Games.getBuoyClient(mUnityPlayer.currentActivity);
				buoyClient.showFloatWindow();
            }
            @Override
            public void onConnectionSuspended(int i)
            {
            }
        })
        .addOnConnectionFailedListener(new HuaweiApiClient.OnConnectionFailedListener()
        {
         // Called when the connection to HMS Core has failed.
            @Override
            public void onConnectionFailed(ConnectionResult connectionResult)
            {
            }
        }).build();
        // connect returns at once; the config asset below is read while the connection is still
        // pending.
        this.apiClient.connect(this);
		try
		{
			// The buffer is sized from available() and filled by a single read, then decoded as
			// UTF-8.
			InputStream is = getAssets().open("config.json");
			int size = is.available();
			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();
			String jsonStr = new String(buffer, "utf8");
			try
			{
				// ChanelId is read first, so if that key is missing getString throws before
				// AppKeyId is read, and AppKeyId keeps its initial value. Any parse or IO failure
				// is swallowed without a log.
				JSONObject obj = new JSONObject(jsonStr);
				String str = obj.getString("ChanelId");
				AppKeyId=obj.getString("AppKeyId");
			}
			catch (JSONException e)
			{
			} 
		}
		catch (IOException e)
		{
		}
	}
	
	/**
	 * onCreate does not call this method, so it must be invoked separately.
	 */
	public void initSdk()
	{
		JosAppsClient client = JosApps.getJosAppsClient(this);
		client.init();
	}
	/**
	 * Set from config.json in onCreate and appended to the developer payload in readyPay.
	 */
	String AppKeyId="";
	String otherNos="";
	/**
	 * Takes a comma-separated list of product ids, queries their price info, and sends one
	 * "id|price" message per returned product to UIRoot.setPrice.
	 */
	public void setPrice(String productID)
	{
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMddhhmmssSSS");
		SecureRandom rand = new SecureRandom();
				// nextInt() % 100000 lies in -99999..99999, and negating it gives 0..99999. For
				// example, -42 becomes 42, which %05d formats as "00042".
				int tmp = rand.nextInt() % 100000;
				int realRandomNumer = tmp < 0 ? -tmp : tmp;
				String outTradeNo = String.format("%s%05d", df.format(new Date()), realRandomNumer);
		// "a,b" yields ids "a" and "b". An empty argument yields one empty id.
		String [] pIDs=productID.split(",");
		otherNos="";
		List<String> productIdList = new ArrayList<>();
		for(int i=0;i<pIDs.length;i++)
		{
			productIdList.add(pIDs[i]);
		}
		ProductInfoReq req = new ProductInfoReq();
		// readyPay and checkPay use the same price type 0, so all three queries address the same
		// kind of product.
		req.setPriceType(0);
		req.setProductIds(productIdList);
		Task<ProductInfoResult> task = Iap.getIapClient(mUnityPlayer.currentActivity).obtainProductInfo(req);
		 task.addOnSuccessListener(new OnSuccessListener<ProductInfoResult>()
        {
            @Override
            public void onSuccess(ProductInfoResult result)
			{
					List<ProductInfo> productList = result.getProductInfoList();
					for (int i = 0; i < productList.size(); i++)
					{
						ProductInfo product = productList.get(i);
   // One message per product, e.g. id "gem1" with price text P gives "gem1|P". The order follows
   // the result list, not the requested ids.
   UnityPlayer.UnitySendMessage("UIRoot", "setPrice", product.getProductId()+"|"+product.getPrice());
					}
				}
        })
		.addOnFailureListener(new OnFailureListener()
        {
            @Override
            public void onFailure(Exception e)
			{
                // On failure the status code is read but Unity receives no message.
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    int returnCode = apiException.getStatusCode();
                } 
            }
        });
	}
	public static AppUpdateClient  upClient;
	public static Context thisContext;
	BuoyClient buoyClient;
	HuaweiApiClient apiClient;
	ProductClient productClient;
	/**
	 * Tells UIRoot to close its wait window with "returnLogin". It is also called when parsing the
	 * sign-in result fails.
	 */
	public static void returnLogin()
	{
	UnityPlayer.UnitySendMessage("UIRoot", "closeWaitWin", "returnLogin");
	
	}
	/**
	 * Launches Huawei ID sign-in with the default game parameters; the result arrives in
	 * onActivityResult with request code 3000. The data argument is not read.
	 */
	public void doLogin(String data)
	{
		HuaweiIdAuthParams authParams = new HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME).createParams();
		HuaweiIdAuthService authService = HuaweiIdAuthManager.getService(this, authParams);
		startActivityForResult(authService.getSignInIntent(), 3000);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// 3000 comes from doLogin and 6666 from readyPay. Any other code, including the 1000 used
		// by checkAge for certification, only reaches the log in the final branch.
		if (3000 == requestCode)
		{
			handleSignInResult(data);
		}
		else if (requestCode == 6666)
		{
			if (null == data)
			{
				Log.e("onActivityResult", "data is null");
				return;
			}
			PurchaseResultInfo purchaseResultInfo = Iap.getIapClient(this).parsePurchaseResultInfoFromIntent(data);
			// 0 forwards the purchase JSON as a success, -1 shows tip "633", 60000 does nothing,
			// and 60051 re-reads owned purchases through checkPay. Any other return code sends
			// nothing to Unity.
			switch (purchaseResultInfo.getReturnCode())
			{
				case -1:
					{
						UnityPlayer.UnitySendMessage("UIRoot", "tipWinToGame", "633");
						break;
					}
				case 0:
					{
						String inAppPurchaseData = purchaseResultInfo.getInAppPurchaseData();
						String inAppPurchaseDataSignature = purchaseResultInfo.getInAppDataSignature();
						// Only the purchase JSON is forwarded, not the signature. consumePurchase
						// and checkPay handle this same JSON form.
						UnityPlayer.UnitySendMessage("UIRoot", "huaweiPaySuccess", inAppPurchaseData);
						break;
					}
				case 60000:
					{
						break;
					}
				case 60051:
					{
						// 错误码：重复购买
						checkPay();
						break;
					}
			}
		}
		else
		{
			Log.e("TAG", "unknown requestCode in onActivityResult");
		}
	}

	private void handleSignInResult(Intent data)
	{
		// A null intent returns without telling Unity, while a parse failure below calls
		// returnLogin.
		if (null == data)
		{
			Log.i("TAG", "signIn intent is null");
			return;
		}
		Task<AuthHuaweiId> authHuaweiIdTask = HuaweiIdAuthManager.parseAuthResultFromIntent(data);
		authHuaweiIdTask.addOnSuccessListener(new OnSuccessListener<AuthHuaweiId>()
		{
			@Override
			public void onSuccess(AuthHuaweiId authHuaweiId)
			{
				Log.i("TAG", "sign in success.");
				// Assigning playerClient here is what enables inGame and outGame.
				playerClient = Games.getPlayersClient(mUnityPlayer.currentActivity);
				Task < Player > task = playerClient.getCurrentPlayer();
				task.addOnSuccessListener(new OnSuccessListener<Player>(){
						public void onSuccess(Player player)
						{
							Log.i("huawei", "getPlayerInfo Success, player info: " + player.toString());
							playerId = player.getPlayerId();
							openId = player.getOpenId();
							String playerName = player.getPlayerSign();
						try
						{
							playerName= java.net.URLEncoder.encode(playerName,"utf-8");
						}
						catch(java.io.UnsupportedEncodingException e)
						{
						}	
							// For signTs T, level 5 and sign "a|b,c", the sender gets
							// "id|T,5,a%7Cb%2Cc". URL-encoding keeps '|' and ',' in the sign from
							// splitting the message fields.
							playerName = player.getSignTs() + "," +  player.getLevel() + "," + playerName;
							UnityPlayer.UnitySendMessage("LoginWin", "SDKLogin", playerId + "|" + playerName);
							// Both calls run only after player info succeeds, so playerId is set
							// before inGame submits GAMEBEGIN.
							checkAge();
							inGame();
						}})
					.addOnFailureListener(new OnFailureListener(){
						public void onFailure(Exception e)
						{
							if (e instanceof ApiException)
							{
								Log.e("huawei", "getPlayerInfo failed, status: " + ((ApiException)e).getStatusCode());
							}
						}});
			}
		})
		.addOnFailureListener(new OnFailureListener()
		{
			@Override
			public void onFailure(Exception e)
			{
				returnLogin();
				Log.e("TAG", "parseAuthResultFromIntent failed");
			}
		});
	}
	/**
	 * Set when the current player is fetched. inGame and outGame pass it with every event.
	 */
	String playerId;
	String openId;
	/**
	 * Holds the transactionId from the last successful GAMEBEGIN and stays empty until one
	 * succeeds.
	 */
	String sessionId="";
   PlayersClient playerClient;
	/**
	 * Only tells UIRoot to close its wait window; no Huawei ID sign-out call is made.
	 */
	public void doLoginOut()
	{
	UnityPlayer.UnitySendMessage("UIRoot", "closeWaitWin", "returnLogin");
	}
	/**
	 * Of the arguments, only productNO, productName, roleURL and userID are read. The product id
	 * in the request is taken from userID.
	 */
	public void readyPay(String productName, String productNO, String productID, String roleURL, String roleName, float rolePrice, String payURL, String userID, String serverURL)
	{
		PurchaseIntentReq req = new PurchaseIntentReq();
		req.setProductId(userID);
		req.setPriceType(0);  
		// The payload joins four fields with commas, e.g. productNO "N1", productName "Gem",
		// roleURL "R" and AppKeyId "K" give "N1,Gem,R,K".
		req.setDeveloperPayload(productNO+","+productName+","+roleURL+","+AppKeyId);
		Task<PurchaseIntentResult> task = Iap.getIapClient(mUnityPlayer.currentActivity).createPurchaseIntent(req);
		task.addOnSuccessListener(new OnSuccessListener<PurchaseIntentResult>()
		{
			@Override
			public void onSuccess(PurchaseIntentResult result)
			{
				Status status = result.getStatus();
				// Checkout starts only when the status has a resolution. Otherwise a successful
				// task sends nothing to Unity.
				if (status.hasResolution())
				{
					try
					{
					// 6666为开发者定义的请求码
						status.startResolutionForResult(mUnityPlayer.currentActivity, 6666);
					}
					catch (IntentSender.SendIntentException exp)
					{
						// Failing to start the checkout intent maps to the same tip "633" as a
						// task failure.
						UnityPlayer.UnitySendMessage("UIRoot", "tipWinToGame", "633");
					}
				}
			}
		})
		.addOnFailureListener(new OnFailureListener()
		{
			@Override
			public void onFailure(Exception e)
			{
				UnityPlayer.UnitySendMessage("UIRoot", "tipWinToGame", "633");
				if (e instanceof IapApiException)
				{
					IapApiException apiException = (IapApiException) e;
					Status status = apiException.getStatus();
					int returnCode = apiException.getStatusCode();
				}
			}
		});
	}

	/**
	 * Stays "0" until checkAge receives a result of 1 or 0.
	 */
	String userAge = "0";

	private void checkAge()
	{
		HuaweiGame.HuaweiGameApi.getPlayerCertificationInfo(apiClient).setResultCallback(new ResultCallback<PlayerCertificationInfo>()
			{
				@Override
				public void onResult(PlayerCertificationInfo result)
				{
					if(result == null)
					{
						return;
					}
					Status status = result.getStatus();
					if (status == null)
					{
						return;
					}
					int statusCode = status.getStatusCode();
					// -1 launches the certification flow, 1 reports "18", and 0 reports "17". Any
					// other value sends nothing.
					int adault_status = result.hasAdault();
					if (adault_status == -1)
					{
						HuaweiGame.HuaweiGameApi.getPlayerCertificationIntent(apiClient).setResultCallback(new ResultCallback<CertificateIntentResult>(){
								public void onResult(CertificateIntentResult result)
								{
									if(result == null)
									{
										return;
									}

									Status status = result.getStatus();
									if (status == null)
									{
										return;
									}
									// The certification intent is started only when the status
									// code is 0.
									if (result.getStatus().getStatusCode() == 0)
									{
										Log.d("huawei", "GetCtfIntent success, Start intent");
										Intent intent = result.getCertificationIntent();
										// onActivityResult does not handle code 1000, so the age
										// is not queried again after certification.
										startActivityForResult(intent, 1000);
									}
								}});
					}
					else if (adault_status == 1)
					{
						userAge = "18";
						UnityPlayer.UnitySendMessage("UIRoot", "setAge", userAge);
					}
					else if (adault_status == 0)
					{
						userAge = "17";
						UnityPlayer.UnitySendMessage("UIRoot", "setAge", userAge);
					}
				}});
	}

	/**
	 * Fetches owned purchases and forwards each one in purchase state 0 as huaweiPaySuccess, the
	 * same message a fresh checkout sends. It runs on return code 60051 and when sendLoginSuccess
	 * gets type "2".
	 */
	private void checkPay()
	{
		OwnedPurchasesReq req = new OwnedPurchasesReq();
		req.setPriceType(0);  
		Task<OwnedPurchasesResult> task = Iap.getIapClient(mUnityPlayer.currentActivity).obtainOwnedPurchases(req);
		task.addOnSuccessListener(new OnSuccessListener<OwnedPurchasesResult>()
        {
            @Override
            public void onSuccess(OwnedPurchasesResult result)
			{
                // 解析获取的已购信息
                if ((result == null) || (result.getInAppPurchaseDataList() == null))
				{
                } 
				else
				{
                    List<String> inAppPurchaseDataList = result.getInAppPurchaseDataList();
                    for (int i = 0; i < inAppPurchaseDataList.size(); i++)
					{
                        String inAppPurchaseData = inAppPurchaseDataList.get(i);
                        // The signature list is indexed in step with the data list, so the i-th
                        // signature belongs to the i-th purchase.
                        String inAppSignature = result.getInAppSignature().get(i);
                        try
						{
                            InAppPurchaseData inAppPurchaseDataBean = new InAppPurchaseData(inAppPurchaseData);
                            // Entries in other states are skipped, and entries that fail JSON
                            // parsing are skipped silently.
                            if (inAppPurchaseDataBean.getPurchaseState() == 0)
							{
								UnityPlayer.UnitySendMessage("UIRoot", "huaweiPaySuccess", inAppPurchaseData);
                            }
                        } 
						catch (JSONException e) {
                            
                        }
                    }
                }
            } 
        })
		.addOnFailureListener(new OnFailureListener()
        {
            @Override
            public void onFailure(Exception e)
			{
                if (e instanceof IapApiException)
				{
                    IapApiException apiException = (IapApiException) e;
                    Status status = apiException.getStatus();
                    int returnCode = apiException.getStatusCode();
                } 
            }
        });
	}

	/**
	 * Expects the purchase JSON sent with huaweiPaySuccess. If parsing fails, the token stays
	 * empty and the consume request is still sent. Neither outcome is reported to Unity.
	 */
	public void consumePurchase(String consumableString)
	{
		String purchaseToken="";
		try
		{
			InAppPurchaseData inAppPurchaseDataBean = new InAppPurchaseData(consumableString);
			purchaseToken = inAppPurchaseDataBean.getPurchaseToken();
		}
		catch (JSONException e)
		{}
		ConsumeOwnedPurchaseReq req = new ConsumeOwnedPurchaseReq();
		req.setPurchaseToken(purchaseToken);
		Task<ConsumeOwnedPurchaseResult> task = Iap.getIapClient(mUnityPlayer.currentActivity).consumeOwnedPurchase(req);
		task.addOnSuccessListener(new OnSuccessListener<ConsumeOwnedPurchaseResult>()
		{
			@Override
			public void onSuccess(ConsumeOwnedPurchaseResult result)
			{
			}
		})
		.addOnFailureListener(new OnFailureListener()
		{
			@Override
			public void onFailure(Exception e)
			{
				if (e instanceof IapApiException)
				{
					IapApiException apiException = (IapApiException) e;
					Status status = apiException.getStatus();
					int returnCode = apiException.getStatusCode();
				}
			}
		});
	}

	public void paySuccess(String productName, String productNO, String productID, String roleURL, String roleName, float rolePrice, String payURL, String userID, String serverURL)
    {
    }

	/**
	 * type must be non-null because equals is called on it. "2" re-reads owned purchases, and "1"
	 * or any other value does nothing further.
	 */
	public void sendLoginSuccess(String type, String serverID, String serverName, String roleID, String roleName, String roleLevel, String golds, String vipLevel, String factionName)
	{
		Bundle res=new Bundle();
		res.putString("roleId",roleID);
		res.putString("roleName", roleName);
		res.putString("roleLevel", roleLevel);
		res.putString("zoneId", serverID);
		res.putString("zoneName", serverName);
		res.putString("balance","0");
		res.putString("vip", vipLevel);
		res.putString("partyName","无帮派");
		res.putString("roleCTime", factionName);
		// Seconds since the epoch, computed by integer division; e.g. 5123 ms gives "5".
		res.putString("roleLevelMTime",String.valueOf((System.currentTimeMillis()/1000)));
		if (type.equals("2"))
		{
			checkPay();
		}
		else if (type.equals("1"))
		{

		}
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		// Makes later getIntent calls return the newest intent instead of the launching one.
		setIntent(intent);
	}

	@Override protected void onDestroy ()
	{
		// GAMEEND is submitted before the Unity player is torn down. onPause sends no end event,
		// so only destruction closes a session.
		outGame();
		mUnityPlayer.destroy();
		super.onDestroy();
	}

	@Override protected void onPause()
	{
		super.onPause();
		mUnityPlayer.pause();
		// buoyClient is null until HMS connects, hence the check here and in onResume.
		if (buoyClient != null)
		{
			buoyClient.hideFloatWindow();
		}
	}

	@Override protected void onResume()
	{
		super.onResume();
		mUnityPlayer.resume();
		// Every resume submits a new GAMEBEGIN with a fresh UUID, and sessionId is replaced when
		// that call returns.
		inGame();
		if (buoyClient != null)
		{
			buoyClient.showFloatWindow();
		}
	}

	@Override public void onLowMemory()
	{
		super.onLowMemory();
		mUnityPlayer.lowMemory();
	}

	@Override public void onTrimMemory(int level)
	{
		super.onTrimMemory(level);
		// Only the running-critical level is forwarded to Unity as low memory; other trim levels
		// are ignored.
		if (level == TRIM_MEMORY_RUNNING_CRITICAL)
		{
			mUnityPlayer.lowMemory();
		}
	}

	@Override public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		mUnityPlayer.configurationChanged(newConfig);
	}

	@Override public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		mUnityPlayer.windowFocusChanged(hasFocus);
	}

	@Override public boolean dispatchKeyEvent(KeyEvent event)
	{
		// ACTION_MULTIPLE events go straight to Unity. All others take the normal dispatch path,
		// which reaches onKeyDown and onKeyUp.
		if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
			return mUnityPlayer.injectEvent(event);
		return super.dispatchKeyEvent(event);
	}

	@Override public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		return mUnityPlayer.injectEvent(event);
	}

	@Override public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		return mUnityPlayer.injectEvent(event);
	}

	@Override public boolean onTouchEvent(MotionEvent event)
	{
		return mUnityPlayer.injectEvent(event);
	}

	@Override public boolean onGenericMotionEvent(MotionEvent event)
	{
		return mUnityPlayer.injectEvent(event);
	}

	protected UnityPlayer mUnityPlayer;
	
	/**
	 * Submits GAMEEND with the sessionId from the last successful GAMEBEGIN. If none succeeded,
	 * the empty initial value is sent.
	 */
	void outGame()
	{
		if(playerClient!=null)
		{
			playerClient.submitPlayerEvent(playerId, sessionId, "GAMEEND").addOnSuccessListener(new OnSuccessListener<String> (){
					@Override
					public void onSuccess(String result)
					{
					}})
				.addOnFailureListener(new OnFailureListener(){
					public void onFailure(Exception e)
					{
						if (e instanceof ApiException)
						{
							String result = "rtnCode:" + ((ApiException)e).getStatusCode();
						}
					}});
		}
	}
	
	void inGame()
	{
		if(playerClient!=null)
		{
			// A random UUID serves as the event id for each begin.
			String playerEvent = UUID.randomUUID().toString();
			playerClient.submitPlayerEvent(playerId, playerEvent, "GAMEBEGIN").addOnSuccessListener(new OnSuccessListener<String> (){
					@Override
					public void onSuccess(String result)
					{
						try
						{
							JSONObject jsonObject = new JSONObject(result);
							// If the key is missing, the JSON exception returns early and
							// sessionId keeps its previous value.
							sessionId = jsonObject.getString("transactionId");
						}
						catch (JSONException e)
						{
							Log.d("huawei", "parse jsonArray meet json exception");
							return;
						}
						Log.d("huawei", "submitPlayerEvent traceId: " + result);
					}})
				.addOnFailureListener(new OnFailureListener(){
					public void onFailure(Exception e)
					{
						if (e instanceof ApiException)
						{
							Log.d("huawei","rtnCode:" + ((ApiException)e).getStatusCode());
						}
					}});
		}
		
	}

	
	
}
