/*
 * Android host activity for a Cocos2d-x game that links the native C++ side to Android services: a
 * Google Mobile Ads banner and interstitial, browser and share intents, and in-app billing through
 * IabHelper. onCreate builds a hidden banner, registers this activity with AndroidNDKHelper and
 * creates the billing helper, and the later message handlers use these fields. Each handler that
 * takes a JSONObject reads the C++ callback name from "to_be_called", replies to it at once with a
 * fixed language payload, and then does its Android action. purchase_coins instead sets up
 * billing, runs a purchase flow for one of five SKUs and sends a "status" of "0" or "1" back to
 * the C++ function "purchase_coins". That flow can only finish because onActivityResult forwards
 * results to the helper.
 */
package com.solmelin.dodo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.easyndk.classes.AndroidNDKHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends Cocos2dxActivity, so super.onCreate builds the game view before the ad view is added on
 * top of it.
 */
public class kaataariLatest extends Cocos2dxActivity{
	 
	 /**
	  * Billing helper built in onCreate. It is set up again at the start of every purchase_coins
	  * branch, and onDestroy disposes of it and sets it to null.
	  */
	 IabHelper mHelper;
	 IabHelper.OnConsumeFinishedListener mConsumeFinishedListener;
	 IabHelper.QueryInventoryFinishedListener mGotInventoryListener;
	 /**
	  * Holds the listener from the latest purchase_coins setup. It is replaced in every setup
	  * callback, just before launchPurchaseFlow receives it.
	  */
	 IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener;
	 
	 /**
	  * Static handles to the running activity, set in onCreate, so that static entry points such
	  * as gameServicesSignIn can reach an instance. They stay null until onCreate has run.
	  */
	 static Context mContext;
	 static Activity me;
	 static {
		 // Loads the native game library once, when the class is initialised and before any
		 // instance exists, so native code is ready when Cocos2dxActivity starts.
		 System.loadLibrary("game");
	 }
	 /**
	  * The order matters. super.onCreate builds the Cocos2d-x view first, then the static handles
	  * are set, then the ad view is layered on. The NDK receiver and billing helper come last and
	  * sit outside the try, so they are created even if ad setup throws.
	  */
	 protected void onCreate(Bundle savedInstanceState)
	 {
	        super.onCreate(savedInstanceState);
	        mContext = this;
	        me = this;
	        try{
	                // The display metrics are only used to log the screen size in pixels. The
	                // banner's layout params below are sized from the default display directly.
	                DisplayMetrics dm = new DisplayMetrics();
	                getWindowManager().getDefaultDisplay().getMetrics(dm);
	                
	     		    int width=dm.widthPixels;
	     		    int height=dm.heightPixels;
	     		   Log.e( "width", "width : "+width);
	                Log.e( "height", "height : "+height);
	    	         LinearLayout.LayoutParams adParams = 
	    	    		        new LinearLayout.LayoutParams(getWindowManager().getDefaultDisplay().getWidth(),
	    	    		        		getWindowManager().getDefaultDisplay().getHeight()+getWindowManager().getDefaultDisplay().getHeight()-50);
	    	    			// The banner uses the shared ADMOB_ID and the standard banner size.
	    	    			// Loading starts here, so an ad may already be filled by the time C++
	    	    			// asks for it through load_google_banner.
	    	    			adView = new AdView(this);
	    	    			adView.setAdUnitId(ADMOB_ID);
	    	    			adView.setAdSize(AdSize.BANNER);
	    	    			AdRequest adRequest = new AdRequest.Builder().build();
	    	                adView.loadAd(adRequest);
	    	    			// addContentView lays the banner over the game view instead of
	    	    			// replacing it. It is hidden at once, so the banner appears only after
	    	    			// loadbanner makes it visible.
	    	    			addContentView(adView, adParams);
            		    adView.setVisibility(View.INVISIBLE);
	     		    
	        }catch(Exception E)
	        {
	     		    // Any exception during ad setup is only logged, under an empty tag. adView may
	     		    // then still be null, which is why onDestroy checks it before destroying it.
	     		    Log.d("","error: " + E);
	        }
	    //--Help us for Communcation between C++ and Java
	    AndroidNDKHelper.SetNDKReciever(this);//Must for Cross communication with Android and Cocos2d-x
	   
	    String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
	    // This only constructs the helper. Billing cannot be used until startSetup completes, and
	    // purchase_coins triggers that before each purchase.
	    mHelper = new IabHelper(this, base64EncodedPublicKey);  
	 }
	
	
	
	
	/**
	 * Releases the billing helper and the banner when the activity is destroyed. The null checks
	 * cover a helper that is already released and a banner that was never created because
	 * onCreate's try block failed.
	 */
	@Override
	 public void onDestroy() {
	  super.onDestroy();

	     if (mHelper != null) mHelper.dispose();
	  mHelper = null;
	     if (adView != null) adView.destroy();

	 }
int height;
int width;	
int height1;
int width1;	
	/**
	 * One ad unit id, shared by the banner built in onCreate and by every interstitial built in
	 * loadInterstial.
	 */
	final String ADMOB_ID= "YOUR_ADMOB_ID";
	AdView adView;
	/**
	 * Creates a new InterstitialAd on each call, replacing any earlier one, and starts loading it
	 * asynchronously. The ad is not ready when this method returns.
	 */
	public void loadInterstial() {
		   interstitial_dodo = new InterstitialAd(this);
		   interstitial_dodo.setAdUnitId(ADMOB_ID);

		   AdRequest adRequest = new AdRequest.Builder().build();

		   interstitial_dodo.loadAd(adRequest);
		}

	/**
	 * Shows the interstitial only once its load has finished; if nothing has loaded yet, the call
	 * does nothing. loadInterstial must have run at least once first, because interstitial_dodo is
	 * null until then.
	 */
	public void displayInterstitial() {
		   if (interstitial_dodo.isLoaded()) {
			   interstitial_dodo.show();
		   }

		}
	/**
	 * Only changes the visibility of the banner created in onCreate. No new ad request is made, so
	 * it shows whatever was loaded at startup.
	 */
	public void loadbanner(){
		adView.setVisibility(View.VISIBLE);
	}
	
	public void hidebanner(){
		adView.setVisibility(View.INVISIBLE);
	}
	
	
	



/**
 * Null until the first loadInterstial call; each later call replaces it.
 */
private InterstitialAd interstitial_dodo;
/**
 * Product ids for the five items that can be bought. purchase_coins maps "coin_tag" values "1" to
 * "5" onto SKU_GAS1 to SKU_GAS5. The same id is used to launch the flow, to match the result and
 * to find the purchase to consume.
 */
String SKU_GAS1 = "5000coins";
String SKU_GAS2 ="15000coins";
String SKU_GAS3 ="40000coins";
String SKU_GAS4 ="125000coins";
String SKU_GAS5 ="removeads";

/**
 * The purchase flow started in purchase_coins returns through this activity result, so every
 * result is offered to mHelper first. Only results the helper does not claim reach the default
 * Activity handling.
 */
protected void onActivityResult(int requestCode, int resultCode, Intent data) 
{
    Log.i( "onActivityResult Function", "onActivityResult(" + requestCode + "," + resultCode + "," + data);

    // Pass on the activity result to the helper for handling
    if (!mHelper.handleActivityResult(requestCode, resultCode, data))
    {
        // not handled by the billing helper, so pass it on
        super.onActivityResult(requestCode, resultCode, data);
    }
    else
    {
        Log.i( "On Activity Result", "onActivityResult handled by IABUtil.");
    }
}
 /**
  * Posts a Runnable with an empty body to the UI thread, so nothing else happens. The cast relies
  * on onCreate having already stored mContext.
  */
 public static void gameServicesSignIn(){
 ((kaataariLatest)mContext).runOnUiThread(new Runnable() {
   public void run() {
   }
	});
   }
  
  public static void updateTopScoreLeaderboard(int score) {
  }

	/**
	 * Handles the C++ message that opens a link. It reads the callback name from "to_be_called"
	 * and the address from "url", replies to C++ first, and only then starts the browser intent.
	 */
	public void open_url(JSONObject prms) {

		// Logs the whole incoming JSON at verbose level before any key is read, so the raw message
		// is visible even when reading a key fails.
		Log.v("SampleSelector", "Passed params are : " + prms.toString());

		// Both values start as null. A missing key makes getString throw JSONException, which is
		// caught, so the values stay null instead of ending the method. Any key read after the one
		// that fails also stays null.
		String CPPFunctionToBeCalled = null;
		String url = null;
		try {
			CPPFunctionToBeCalled = prms.getString("to_be_called");
			url = prms.getString("url");

		} catch (JSONException e) {
			e.printStackTrace();
		}

		// The reply payload is the constant {"language":{"name":"en"}}, whatever the input. The
		// literal is valid JSON, so the else branch below is reached only if parsing throws.
		String jsonStr = "{\"language\":{\"name\":\"" + "en" + "\"}}";
		JSONObject prmsToSend = null;
		try {
			prmsToSend = new JSONObject(jsonStr);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (prmsToSend != null) {
			Log.v("SampleSelector", "1");

			// The callback name comes straight from the incoming message, so the C++ side decides
			// which of its functions is told.
			AndroidNDKHelper.SendMessageWithParameters(CPPFunctionToBeCalled,
					prmsToSend);

		} else {
			Log.v("SampleSelector", "2");

			AndroidNDKHelper.SendMessageWithParameters(CPPFunctionToBeCalled,
					null);
		}
 
		// ACTION_VIEW with the parsed address lets the system choose an app for it, typically a
		// browser for an http link. startActivity runs after the C++ reply has already been sent.
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		startActivity(browserIntent);

	}

	
	
	/**
	 * Same sequence as open_url: read "to_be_called" and "url", reply to C++ with the fixed
	 * language payload, then open the address with ACTION_VIEW.
	 */
	public void rate_app(JSONObject prms) {

		Log.v("SampleSelector", "Passed params are : " + prms.toString());

		String CPPFunctionToBeCalled = null;
		String url = null;
		try {
			CPPFunctionToBeCalled = prms.getString("to_be_called");
			url = prms.getString("url");

		} catch (JSONException e) {
			e.printStackTrace();
		}

		String jsonStr = "{\"language\":{\"name\":\"" + "en" + "\"}}";
		JSONObject prmsToSend = null;
		try {
			prmsToSend = new JSONObject(jsonStr);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (prmsToSend != null) {
			Log.v("SampleSelector", "1");

			AndroidNDKHelper.SendMessageWithParameters(CPPFunctionToBeCalled,
					prmsToSend);

		} else {
			Log.v("SampleSelector", "2");

			AndroidNDKHelper.SendMessageWithParameters(CPPFunctionToBeCalled,
					null);
		}
	
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		startActivity(browserIntent);
	}

	
	



	/**
	 * Only acknowledges the request. It replies with the fixed payload to the C++ callback named
	 * in "to_be_called" and does no other work.
	 */
	public void load_score(JSONObject prms) {

		Log.v("SampleSelector", "Passed params are : " + prms.toString());

		String CPPFunctionToBeCalled = null;

		try {
			CPPFunctionToBeCalled = prms.getString("to_be_called");

		} catch (JSONException e) {
			e.printStackTrace();
		}

		String jsonStr = "{\"language\":{\"name\":\"" + "en" + "\"}}";
		JSONObject prmsToSend = null;
		try {
			prmsToSend = new JSONObject(jsonStr);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (prmsToSend != null) {
			Log.v("SampleSelector", "1");

			AndroidNDKHelper.SendMessageWithParameters(CPPFunctionToBeCalled,
					prmsToSend);

		} else {
			Log.v("SampleSelector", "2");

			AndroidNDKHelper.SendMessageWithParameters(CPPFunctionToBeCalled,
					null);
		}
	}
	
	/**
	 * Reads "score" as well as the callback name, but the reply to C++ is the same fixed language
	 * payload, so the score value does not reach the reply.
	 */
	public void submit_score(JSONObject prms) {

		Log.v("SampleSelector", "Passed params are : " + prms.toString());

		String CPPFunctionToBeCalled = null;
		String score = null;
		
		try {
			CPPFunctionToBeCalled = prms.getString("to_be_called");
			score = prms.getString("score");

		} catch (JSONException e) {
			e.printStackTrace();
		}
		Integer.parseInt(score); 

		String jsonStr = "{\"language\":{\"name\":\"" + "en" + "\"}}";
		JSONObject prmsToSend = null;
		try {
			prmsToSend = new JSONObject(jsonStr);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (prmsToSend != null) {
			Log.v("SampleSelector", "1");

			AndroidNDKHelper.SendMessageWithParameters(CPPFunctionToBeCalled,
					prmsToSend);

		} else {
			Log.v("SampleSelector", "2");

			AndroidNDKHelper.SendMessageWithParameters(CPPFunctionToBeCalled,
					null);
		}
	}

	// Load google AD
	public void load_google_add(JSONObject prms) {

		// Replies to the C++ callback first, then starts loading a new interstitial through
		// loadInterstial. That ad can only be shown by a later show_google_add, once its load has
		// finished.
		Log.v("SampleSelector", "Passed params are : " + prms.toString());

		String CPPFunctionToBeCalled = null;

		try {
			CPPFunctionToBeCalled = prms.getString("to_be_called");

		} catch (JSONException e) {
			e.printStackTrace();
		}

		String jsonStr = "{\"language\":{\"name\":\"" + "en" + "\"}}";
		JSONObject prmsToSend = null;
		try {
			prmsToSend = new JSONObject(jsonStr);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (prmsToSend != null) {
			Log.v("SampleSelector", "1");

			AndroidNDKHelper.SendMessageWithParameters(CPPFunctionToBeCalled,
					prmsToSend);

		} else {
			Log.v("SampleSelector", "2");

			AndroidNDKHelper.SendMessageWithParameters(CPPFunctionToBeCalled,
					null);
		}
		// Runs after the reply, so C++ is told before the interstitial request is even made, not
		// when the ad is ready.
		loadInterstial();
	}

	/**
	 * Acknowledges the C++ callback, then makes the banner loaded in onCreate visible. No ad
	 * request is made here.
	 */
	public void load_google_banner(JSONObject prms) {

		Log.v("SampleSelector", "Passed params are : " + prms.toString());

		String CPPFunctionToBeCalled = null;

		try {
			CPPFunctionToBeCalled = prms.getString("to_be_called");

		} catch (JSONException e) {
			e.printStackTrace();
		}

		String jsonStr = "{\"language\":{\"name\":\"" + "en" + "\"}}";
		JSONObject prmsToSend = null;
		try {
			prmsToSend = new JSONObject(jsonStr);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (prmsToSend != null) {
			Log.v("SampleSelector", "1");

			AndroidNDKHelper.SendMessageWithParameters(CPPFunctionToBeCalled,
					prmsToSend);

		} else {
			Log.v("SampleSelector", "2");

			AndroidNDKHelper.SendMessageWithParameters(CPPFunctionToBeCalled,
					null);
		}
		loadbanner();
	}
	
	/**
	 * Mirror of load_google_banner: it acknowledges the callback and hides the banner. The view
	 * stays attached, so it can be shown again without reloading.
	 */
	public void hide_google_banner(JSONObject prms) {

		Log.v("SampleSelector", "Passed params are : " + prms.toString());

		String CPPFunctionToBeCalled = null;

		try {
			CPPFunctionToBeCalled = prms.getString("to_be_called");

		} catch (JSONException e) {
			e.printStackTrace();
		}

		String jsonStr = "{\"language\":{\"name\":\"" + "en" + "\"}}";
		JSONObject prmsToSend = null;
		try {
			prmsToSend = new JSONObject(jsonStr);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (prmsToSend != null) {
			Log.v("SampleSelector", "1");

			AndroidNDKHelper.SendMessageWithParameters(CPPFunctionToBeCalled,
					prmsToSend);

		} else {
			Log.v("SampleSelector", "2");

			AndroidNDKHelper.SendMessageWithParameters(CPPFunctionToBeCalled,
					null);
		}
		hidebanner();
	}
	
	// show google AD
		public void show_google_add(JSONObject prms) {

			// Acknowledges the callback, then shows the interstitial if its load has finished. As
			// displayInterstitial requires, load_google_add must have been handled at least once
			// before this.
			Log.v("SampleSelector", "Passed params are : " + prms.toString());

			String CPPFunctionToBeCalled = null;

			try {
				CPPFunctionToBeCalled = prms.getString("to_be_called");

			} catch (JSONException e) {
				e.printStackTrace();
			}

			String jsonStr = "{\"language\":{\"name\":\"" + "en" + "\"}}";
			JSONObject prmsToSend = null;
			try {
				prmsToSend = new JSONObject(jsonStr);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			if (prmsToSend != null) {
				Log.v("SampleSelector", "1");

				AndroidNDKHelper.SendMessageWithParameters(CPPFunctionToBeCalled,
						prmsToSend);

			} else {
				Log.v("SampleSelector", "2");

				AndroidNDKHelper.SendMessageWithParameters(CPPFunctionToBeCalled,
						null);
			}
			// The C++ side is told before the ad is shown. It gets the same reply whether or not
			// an ad was actually displayed.
			displayInterstitial();
		}

	// Share the score through a chooser
	public void sharing(JSONObject prms) {

		// Despite the key name, "url" carries the distance value that is written into the share
		// text.
		Log.v("SampleSelector", "Passed params are : " + prms.toString());

		String CPPFunctionToBeCalled = null;
		String url = null;
		try {
			CPPFunctionToBeCalled = prms.getString("to_be_called");
			url = prms.getString("url");

		} catch (JSONException e) {
			e.printStackTrace();
		}

		String jsonStr = "{\"language\":{\"name\":\"" + "en" + "\"}}";
		JSONObject prmsToSend = null;
		try {
			prmsToSend = new JSONObject(jsonStr);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (prmsToSend != null) {
			Log.v("SampleSelector", "1");

			AndroidNDKHelper.SendMessageWithParameters(CPPFunctionToBeCalled,
					prmsToSend);

		} else {
			Log.v("SampleSelector", "2");

			AndroidNDKHelper.SendMessageWithParameters(CPPFunctionToBeCalled,
					null);
		}

		// For example, "url" = "250" gives a first line saying the player crossed 250 meters. A
		// challenge line and the app's store page address follow.
		String message = "I have crossed "+url+" meters in A DOODLE SAGA!\n"
		+"I Bet you can't do better than that!!! ----->" + 
		  " https://play.google.com/store/apps/details?id=com.solmelin.dodo";

		// ACTION_SEND with type text/plain and EXTRA_TEXT is the standard text share. Wrapping it
		// in createChooser makes the system show the app picker every time, with the given title,
		// instead of using a default app.
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_TEXT, message);

		startActivity(Intent.createChooser(share, "Share Your Score!"));
		
	}

	// In-app purchase of the item selected by "coin_tag"; the result status is sent back to C++
		public void purchase_coins(JSONObject prms) {

			// Picks one of five SKUs from "coin_tag" and runs the full billing sequence for it:
			// setup, purchase flow, then an inventory query and consumption on success. The result
			// goes back to C++ as a message to "purchase_coins" with a status of "1" or "0". The
			// callback name is fixed and does not come from prms.
			Log.v("SampleSelector", "Passed params are : " + prms.toString());

			String tag_coin = null;
			try {
				tag_coin = prms.getString("coin_tag");
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			Log.v("SampleSelector", "Passed tag are : " + tag_coin);
			// String.matches tests the whole string against the pattern, so only exactly "1"
			// selects this branch; "10" or " 1" do not. A tag outside "1" to "5" matches no
			// branch, and the method returns without contacting billing or C++.
			if (tag_coin.matches("1")) {
			  
				// Setup is started on every purchase. The purchase flow is launched only from
				// inside this callback, after setup has reported its result.
				mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener()
				 {
				     public void onIabSetupFinished(IabResult result)
				     {
				        if (!result.isSuccess()) {
				           
				            Log.d("Error-InApp", "Problem setting up In-app Billing: " + result);
				        }
				        Log.d("InApp SetUp", "Succeflly connected to google play " + result);
				        
				        // The listener is stored before launchPurchaseFlow receives it. The helper
				        // calls it once the purchase result arrives through onActivityResult.
				        mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() 
				        {

				               @Override
				               public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
				                  // Outcomes are checked in order: failure first, then a SKU equal
				                  // to SKU_GAS1, then an empty SKU. A successful purchase with any
				                  // other SKU sends nothing back to C++.
				                  if (result.isFailure()) {
				                    
				                     Log.d("Error", "Error purchasing: " + result);
				                 
				                     String CPPFunctionToBeCalled=null;
				                     CPPFunctionToBeCalled = "purchase_coins";
				             		 // The failure reply is {"coins_dictionary":{"status":"0"}},
				             		 // sent to the C++ function "purchase_coins". The literal is
				             		 // valid JSON, so the null branch is reached only if parsing
				             		 // throws.
				             		 String jsonStr = "{\"coins_dictionary\":{\"status\":\""+"0"+"\"}}";
				             		 JSONObject prmsToSend = null;
				             		    try {
				             		    		prmsToSend = new JSONObject(jsonStr);
				             		    	} catch (JSONException e) {
				             		    		e.printStackTrace();
				             		    	}
				             		 
				             		   if(prmsToSend != null)
				             		   {
				             		    Log.v("SampleSelector", "1");

				             		    AndroidNDKHelper.SendMessageWithParameters(CPPFunctionToBeCalled, prmsToSend);

				             		   }
				             		   else
				             		   {
				             		    Log.v("SampleSelector", "2");

				             		    AndroidNDKHelper.SendMessageWithParameters(CPPFunctionToBeCalled,prmsToSend);
				             		   } 
				                     
				                  }
				                    else if (purchase.getSku().equals(SKU_GAS1)) {
				                    	
				                    	Log.e("Purchased", "Succesfully");

				                        // Success path: query the inventory to find the owned
				                        // purchase of SKU_GAS1, then consume it asynchronously so
				                        // the item no longer counts as owned.
				                        IabHelper.QueryInventoryFinishedListener mGotInventoryListener
				                        = new IabHelper.QueryInventoryFinishedListener() 
				                        {

				                            @Override
				                                    public void onQueryInventoryFinished(IabResult result,
				                                         Inventory inventory) {

				                                    // Consumption is attempted only when the inventory
				                                    // query succeeded; a failed query leaves the
				                                    // purchase unconsumed.
				                                    if (!result.isFailure()) 
				                                    {

				                                    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {

				                                        @Override
				                                        public void onConsumeFinished(Purchase purchase, IabResult result) {
				                                            result.isSuccess();
				                                        }

				                                    	};
				                                     // The Purchase to consume is looked up by SKU in the
				                                     // inventory just queried, rather than taken from the
				                                     // purchase object passed to the flow callback.
				                                     mHelper.consumeAsync(inventory.getPurchase(SKU_GAS1), mConsumeFinishedListener);

				                                    }

				                            }

				                        };
				                        // The query and the consumption both run asynchronously.
				                        // The status "1" reply below therefore goes out at once,
				                        // before either has finished, and is sent whatever their
				                        // outcome.
				                        mHelper.queryInventoryAsync(mGotInventoryListener);
				                        
				    				 String CPPFunctionToBeCalled=null;
				    				 CPPFunctionToBeCalled = "purchase_coins";
				            		 // The success reply is {"coins_dictionary":{"status":"1"}},
				            		 // sent to "purchase_coins".
				            		 String jsonStr = "{\"coins_dictionary\":{\"status\":\""+"1"+"\"}}";
				            		 JSONObject prmsToSend = null;
				            		    try {
				            		    		prmsToSend = new JSONObject(jsonStr);
				            		    	} catch (JSONException e) {
				            		    		e.printStackTrace();
				            		    	}
				            		 
				            		   if(prmsToSend != null)
				            		   {
				            		    Log.v("SampleSelector", "1");

				            		    AndroidNDKHelper.SendMessageWithParameters(CPPFunctionToBeCalled, prmsToSend);

				            		   }
				            		   else
				            		   {
				            		    Log.v("SampleSelector", "2");

				            		    AndroidNDKHelper.SendMessageWithParameters(CPPFunctionToBeCalled,prmsToSend);
				            		   } 
				                        
				                  }
				                  else if(purchase.getSku().equals("")) 
				                  {
				    				 // A purchase result with an empty SKU is reported to C++ as a
				    				 // failure, with status "0".
				    				 String CPPFunctionToBeCalled = "purchase_coins";
				    				 String jsonStr = "{\"coins_dictionary\":{\"status\":\""+"0"+"\"}}";
				    				 JSONObject prmsToSend = null;
				            		    try {
				            		    		prmsToSend = new JSONObject(jsonStr);
				            		    	} catch (JSONException e) {
				            		    		e.printStackTrace();
				            		    	}
				            		 
				            		   if(prmsToSend != null)
				            		   {
				            		    Log.v("SampleSelector", "1");

				            		    AndroidNDKHelper.SendMessageWithParameters(CPPFunctionToBeCalled, prmsToSend);

				            		   }
				            		   else
				            		   {
				            		    Log.v("SampleSelector", "2");

				            		    AndroidNDKHelper.SendMessageWithParameters(CPPFunctionToBeCalled,prmsToSend);
				            		   }

				                  }

				               }
				       };
				        // Starts the purchase UI for SKU_GAS1 with request code 10001; all five
				        // items use this same code. The final fixed string is passed as the
				        // helper's payload argument.
				        mHelper.launchPurchaseFlow(kaataariLatest.this, SKU_GAS1, 
				                10001, mPurchaseFinishedListener, "dsfdJTFn4uQZbPiQJo4pf9RzJ");

				     }
				 });
				
			} else if (tag_coin.matches("2")) {
				
				 // Same sequence as tag "1", except that every SKU check, inventory lookup and
				 // launch uses SKU_GAS2.
				 mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener()
				 {
				     public void onIabSetupFinished(IabResult result)
				     {
				        if (!result.isSuccess()) {
				           
				            Log.d("Error-InApp", "Problem setting up In-app Billing: " + result);
				        }
				        Log.d("InApp SetUp", "Succeflly connected to google play " + result);
				        
				        mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() 
				        {

				               @Override
				               public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
				                  if (result.isFailure()) {
				                    
				                     Log.d("Error", "Error purchasing: " + result);
				                 
				                     String CPPFunctionToBeCalled=null;
				                     CPPFunctionToBeCalled = "purchase_coins";
				             		 String jsonStr = "{\"coins_dictionary\":{\"status\":\""+"0"+"\"}}";
				             		 JSONObject prmsToSend = null;
				             		    try {
				             		    		prmsToSend = new JSONObject(jsonStr);
				             		    	} catch (JSONException e) {
				             		    		e.printStackTrace();
				             		    	}
				             		 
				             		   if(prmsToSend != null)
				             		   {
				             		    Log.v("SampleSelector", "1");

				             		    AndroidNDKHelper.SendMessageWithParameters(CPPFunctionToBeCalled, prmsToSend);

				             		   }
				             		   else
				             		   {
				             		    Log.v("SampleSelector", "2");

				             		    AndroidNDKHelper.SendMessageWithParameters(CPPFunctionToBeCalled,prmsToSend);
				             		   } 
				                     
				                  }
				                    else if (purchase.getSku().equals(SKU_GAS2)) {
				                    	
				                    	Log.e("Purchased", "Succesfully");

				                        IabHelper.QueryInventoryFinishedListener mGotInventoryListener
				                        = new IabHelper.QueryInventoryFinishedListener() 
				                        {

				                            @Override
				                                    public void onQueryInventoryFinished(IabResult result,
				                                         Inventory inventory) {

				                                    if (!result.isFailure()) 
				                                    {

				                                    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {

				                                        @Override
				                                        public void onConsumeFinished(Purchase purchase, IabResult result) {
				                                            result.isSuccess();
				                                        }

				                                    	};
				                                     // Consumes the SKU_GAS2 purchase found in the
				                                     // inventory just queried. The status "1" reply still
				                                     // goes out before this completes.
				                                     mHelper.consumeAsync(inventory.getPurchase(SKU_GAS2), mConsumeFinishedListener);

				                                    }

				                            }

				                        };
				                        mHelper.queryInventoryAsync(mGotInventoryListener);
				                        
				    				 String CPPFunctionToBeCalled=null;
				    				 CPPFunctionToBeCalled = "purchase_coins";
				            		 String jsonStr = "{\"coins_dictionary\":{\"status\":\""+"1"+"\"}}";
				            		 JSONObject prmsToSend = null;
				            		    try {
				            		    		prmsToSend = new JSONObject(jsonStr);
				            		    	} catch (JSONException e) {
				            		    		e.printStackTrace();
				            		    	}
				            		 
				            		   if(prmsToSend != null)
				            		   {
				            		    Log.v("SampleSelector", "1");

				            		    AndroidNDKHelper.SendMessageWithParameters(CPPFunctionToBeCalled, prmsToSend);

				            		   }
				            		   else
				            		   {
				            		    Log.v("SampleSelector", "2");

				            		    AndroidNDKHelper.SendMessageWithParameters(CPPFunctionToBeCalled,prmsToSend);
				            		   } 
				                        
				                  }
				                  else if(purchase.getSku().equals("")) 
				                  {
				    				 String CPPFunctionToBeCalled = "purchase_coins";
				    				 String jsonStr = "{\"coins_dictionary\":{\"status\":\""+"0"+"\"}}";
				    				 JSONObject prmsToSend = null;
				            		    try {
				            		    		prmsToSend = new JSONObject(jsonStr);
				            		    	} catch (JSONException e) {
				            		    		e.printStackTrace();
				            		    	}
				            		 
				            		   if(prmsToSend != null)
				            		   {
				            		    Log.v("SampleSelector", "1");

				            		    AndroidNDKHelper.SendMessageWithParameters(CPPFunctionToBeCalled, prmsToSend);

				            		   }
				            		   else
				            		   {
				            		    Log.v("SampleSelector", "2");

				            		    AndroidNDKHelper.SendMessageWithParameters(CPPFunctionToBeCalled,prmsToSend);
				            		   }

				                  }

				               }
				       };
				        // Launches the flow for SKU_GAS2 with the shared request code 10001, after
				        // the listener above has been stored.
				        mHelper.launchPurchaseFlow(kaataariLatest.this, SKU_GAS2, 
				                10001, mPurchaseFinishedListener, "dsfdJTFn4uQZbPiQJo4pf9RzJ");

				     }
				 });
				
			} else if (tag_coin.matches("3")) {
			
				 // Same sequence as tag "1", here for SKU_GAS3.
				 mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener()
				 {
				     public void onIabSetupFinished(IabResult result)
				     {
				        if (!result.isSuccess()) {
				           
				            Log.d("Error-InApp", "Problem setting up In-app Billing: " + result);
				        }
				        Log.d("InApp SetUp", "Succeflly connected to google play " + result);
				        
				        mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() 
				        {

				               @Override
				               public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
				                  if (result.isFailure()) {
				                    
				                     Log.d("Error", "Error purchasing: " + result);
				                 
				                     String CPPFunctionToBeCalled=null;
				                     CPPFunctionToBeCalled = "purchase_coins";
				             		 String jsonStr = "{\"coins_dictionary\":{\"status\":\""+"0"+"\"}}";
				             		 JSONObject prmsToSend = null;
				             		    try {
				             		    		prmsToSend = new JSONObject(jsonStr);
				             		    	} catch (JSONException e) {
				             		    		e.printStackTrace();
				             		    	}
				             		 
				             		   if(prmsToSend != null)
				             		   {
				             		    Log.v("SampleSelector", "1");

				             		    AndroidNDKHelper.SendMessageWithParameters(CPPFunctionToBeCalled, prmsToSend);

				             		   }
				             		   else
				             		   {
				             		    Log.v("SampleSelector", "2");

				             		    AndroidNDKHelper.SendMessageWithParameters(CPPFunctionToBeCalled,prmsToSend);
				             		   } 
				                     
				                  }
				                    else if (purchase.getSku().equals(SKU_GAS3)) {
				                    	
				                    	Log.e("Purchased", "Succesfully");

				                        IabHelper.QueryInventoryFinishedListener mGotInventoryListener
				                        = new IabHelper.QueryInventoryFinishedListener() 
				                        {

				                            @Override
				                                    public void onQueryInventoryFinished(IabResult result,
				                                         Inventory inventory) {

				                                    if (!result.isFailure()) 
				                                    {

				                                    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {

				                                        @Override
				                                        public void onConsumeFinished(Purchase purchase, IabResult result) {
				                                            result.isSuccess();
				                                        }

				                                    	};
				                                     // Consumes the SKU_GAS3 purchase taken from the
				                                     // queried inventory, only when the query succeeded.
				                                     mHelper.consumeAsync(inventory.getPurchase(SKU_GAS3), mConsumeFinishedListener);

				                                    }

				                            }

				                        };
				                        mHelper.queryInventoryAsync(mGotInventoryListener);
				                        
				    				 String CPPFunctionToBeCalled=null;
				    				 CPPFunctionToBeCalled = "purchase_coins";
				            		 String jsonStr = "{\"coins_dictionary\":{\"status\":\""+"1"+"\"}}";
				            		 JSONObject prmsToSend = null;
				            		    try {
				            		    		prmsToSend = new JSONObject(jsonStr);
				            		    	} catch (JSONException e) {
				            		    		e.printStackTrace();
				            		    	}
				            		 
				            		   if(prmsToSend != null)
				            		   {
				            		    Log.v("SampleSelector", "1");

				            		    AndroidNDKHelper.SendMessageWithParameters(CPPFunctionToBeCalled, prmsToSend);

				            		   }
				            		   else
				            		   {
				            		    Log.v("SampleSelector", "2");

				            		    AndroidNDKHelper.SendMessageWithParameters(CPPFunctionToBeCalled,prmsToSend);
				            		   } 
				                        
				                  }
				                  else if(purchase.getSku().equals("")) 
				                  {
				    				 String CPPFunctionToBeCalled = "purchase_coins";
				    				 String jsonStr = "{\"coins_dictionary\":{\"status\":\""+"0"+"\"}}";
				    				 JSONObject prmsToSend = null;
				            		    try {
				            		    		prmsToSend = new JSONObject(jsonStr);
				            		    	} catch (JSONException e) {
				            		    		e.printStackTrace();
				            		    	}
				            		 
				            		   if(prmsToSend != null)
				            		   {
				            		    Log.v("SampleSelector", "1");

				            		    AndroidNDKHelper.SendMessageWithParameters(CPPFunctionToBeCalled, prmsToSend);

				            		   }
				            		   else
				            		   {
				            		    Log.v("SampleSelector", "2");

				            		    AndroidNDKHelper.SendMessageWithParameters(CPPFunctionToBeCalled,prmsToSend);
				            		   }

				                  }

				               }
				       };
				        // Launches the flow for SKU_GAS3 with the shared request code 10001.
				        mHelper.launchPurchaseFlow(kaataariLatest.this, SKU_GAS3, 
				                10001, mPurchaseFinishedListener, "dsfdJTFn4uQZbPiQJo4pf9RzJ");

				     }
				 });
				
			} else if (tag_coin.matches("4")) {
				
				// Same sequence as tag "1", here for SKU_GAS4.
				mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener()
				 {
				     public void onIabSetupFinished(IabResult result)
				     {
				        if (!result.isSuccess()) {
				           
				            Log.d("Error-InApp", "Problem setting up In-app Billing: " + result);
				        }
				        Log.d("InApp SetUp", "Succeflly connected to google play " + result);
				        
				        mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() 
				        {

				               @Override
				               public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
				                  if (result.isFailure()) {
				                    
				                     Log.d("Error", "Error purchasing: " + result);
				                 
				                     String CPPFunctionToBeCalled=null;
				                     CPPFunctionToBeCalled = "purchase_coins";
				             		 String jsonStr = "{\"coins_dictionary\":{\"status\":\""+"0"+"\"}}";
				             		 JSONObject prmsToSend = null;
				             		    try {
				             		    		prmsToSend = new JSONObject(jsonStr);
				             		    	} catch (JSONException e) {
				             		    		e.printStackTrace();
				             		    	}
				             		 
				             		   if(prmsToSend != null)
				             		   {
				             		    Log.v("SampleSelector", "1");

				             		    AndroidNDKHelper.SendMessageWithParameters(CPPFunctionToBeCalled, prmsToSend);

				             		   }
				             		   else
				             		   {
				             		    Log.v("SampleSelector", "2");

				             		    AndroidNDKHelper.SendMessageWithParameters(CPPFunctionToBeCalled,prmsToSend);
				             		   } 
				                     
				                  }
				                    else if (purchase.getSku().equals(SKU_GAS4)) {
				                    	
				                    	Log.e("Purchased", "Succesfully");

				                        IabHelper.QueryInventoryFinishedListener mGotInventoryListener
				                        = new IabHelper.QueryInventoryFinishedListener() 
				                        {

				                            @Override
				                                    public void onQueryInventoryFinished(IabResult result,
				                                         Inventory inventory) {

				                                    if (!result.isFailure()) 
				                                    {

				                                    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {

				                                        @Override
				                                        public void onConsumeFinished(Purchase purchase, IabResult result) {
				                                            result.isSuccess();
				                                        }

				                                    	};
				                                     // Consumes the SKU_GAS4 purchase taken from the
				                                     // queried inventory, only when the query succeeded.
				                                     mHelper.consumeAsync(inventory.getPurchase(SKU_GAS4), mConsumeFinishedListener);

				                                    }

				                            }

				                        };
				                        mHelper.queryInventoryAsync(mGotInventoryListener);
				                        
				    				 String CPPFunctionToBeCalled=null;
				    				 CPPFunctionToBeCalled = "purchase_coins";
				            		 String jsonStr = "{\"coins_dictionary\":{\"status\":\""+"1"+"\"}}";
				            		 JSONObject prmsToSend = null;
				            		    try {
				            		    		prmsToSend = new JSONObject(jsonStr);
				            		    	} catch (JSONException e) {
				            		    		e.printStackTrace();
				            		    	}
				            		 
				            		   if(prmsToSend != null)
				            		   {
				            		    Log.v("SampleSelector", "1");

				            		    AndroidNDKHelper.SendMessageWithParameters(CPPFunctionToBeCalled, prmsToSend);

				            		   }
				            		   else
				            		   {
				            		    Log.v("SampleSelector", "2");

				            		    AndroidNDKHelper.SendMessageWithParameters(CPPFunctionToBeCalled,prmsToSend);
				            		   } 
				                        
				                  }
				                  else if(purchase.getSku().equals("")) 
				                  {
				    				 String CPPFunctionToBeCalled = "purchase_coins";
				    				 String jsonStr = "{\"coins_dictionary\":{\"status\":\""+"0"+"\"}}";
				    				 JSONObject prmsToSend = null;
				            		    try {
				            		    		prmsToSend = new JSONObject(jsonStr);
				            		    	} catch (JSONException e) {
				            		    		e.printStackTrace();
				            		    	}
				            		 
				            		   if(prmsToSend != null)
				            		   {
				            		    Log.v("SampleSelector", "1");

				            		    AndroidNDKHelper.SendMessageWithParameters(CPPFunctionToBeCalled, prmsToSend);

				            		   }
				            		   else
				            		   {
				            		    Log.v("SampleSelector", "2");

				            		    AndroidNDKHelper.SendMessageWithParameters(CPPFunctionToBeCalled,prmsToSend);
				            		   }

				                  }

				               }
				       };
				        // Launches the flow for SKU_GAS4 with the shared request code 10001.
				        mHelper.launchPurchaseFlow(kaataariLatest.this, SKU_GAS4, 
				                10001, mPurchaseFinishedListener, "dsfdJTFn4uQZbPiQJo4pf9RzJ");

				     }
				 });

			} 
			else if (tag_coin.matches("5")) {
				
				 // Tag "5" runs the same setup, purchase, query and reply sequence, with SKU_GAS5
				 // in every SKU check and lookup.
				 mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener()
				 {
				     public void onIabSetupFinished(IabResult result)
				     {
				        if (!result.isSuccess()) {
				           
				            Log.d("Error-InApp", "Problem setting up In-app Billing: " + result);
				        }
				        Log.d("InApp SetUp", "Succeflly connected to google play " + result);
				        
				        mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() 
				        {

				               @Override
				               public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
				                  if (result.isFailure()) {
				                    
				                     Log.d("Error", "Error purchasing: " + result);
				                 
				                     String CPPFunctionToBeCalled=null;
				                     CPPFunctionToBeCalled = "purchase_coins";
				             		 String jsonStr = "{\"coins_dictionary\":{\"status\":\""+"0"+"\"}}";
				             		 JSONObject prmsToSend = null;
				             		    try {
				             		    		prmsToSend = new JSONObject(jsonStr);
				             		    	} catch (JSONException e) {
				             		    		e.printStackTrace();
				             		    	}
				             		 
				             		   if(prmsToSend != null)
				             		   {
				             		    Log.v("SampleSelector", "1");

				             		    AndroidNDKHelper.SendMessageWithParameters(CPPFunctionToBeCalled, prmsToSend);

				             		   }
				             		   else
				             		   {
				             		    Log.v("SampleSelector", "2");

				             		    AndroidNDKHelper.SendMessageWithParameters(CPPFunctionToBeCalled,prmsToSend);
				             		   } 
				                     
				                  }
				                    else if (purchase.getSku().equals(SKU_GAS5)) {
				                    	
				                    	Log.e("Purchased", "Succesfully");

				                        IabHelper.QueryInventoryFinishedListener mGotInventoryListener
				                        = new IabHelper.QueryInventoryFinishedListener() 
				                        {

				                            @Override
				                                    public void onQueryInventoryFinished(IabResult result,
				                                         Inventory inventory) {

				                                    if (!result.isFailure()) 
				                                    {

				                                    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {

				                                        @Override
				                                        public void onConsumeFinished(Purchase purchase, IabResult result) {
				                                            result.isSuccess();
				                                        }

				                                    	};
				                                     // Consumes the SKU_GAS5 purchase taken from the
				                                     // queried inventory, only when the query succeeded.
				                                     mHelper.consumeAsync(inventory.getPurchase(SKU_GAS5), mConsumeFinishedListener);

				                                    }

				                            }

				                        };
				                        mHelper.queryInventoryAsync(mGotInventoryListener);
				                        
				    				 String CPPFunctionToBeCalled=null;
				    				 CPPFunctionToBeCalled = "purchase_coins";
				            		 String jsonStr = "{\"coins_dictionary\":{\"status\":\""+"1"+"\"}}";
				            		 JSONObject prmsToSend = null;
				            		    try {
				            		    		prmsToSend = new JSONObject(jsonStr);
				            		    	} catch (JSONException e) {
				            		    		e.printStackTrace();
				            		    	}
				            		 
				            		   if(prmsToSend != null)
				            		   {
				            		    Log.v("SampleSelector", "1");

				            		    AndroidNDKHelper.SendMessageWithParameters(CPPFunctionToBeCalled, prmsToSend);

				            		   }
				            		   else
				            		   {
				            		    Log.v("SampleSelector", "2");

				            		    AndroidNDKHelper.SendMessageWithParameters(CPPFunctionToBeCalled,prmsToSend);
				            		   } 
				                        
				                  }
				                  else if(purchase.getSku().equals("")) 
				                  {
				    				 String CPPFunctionToBeCalled = "purchase_coins";
				    				 String jsonStr = "{\"coins_dictionary\":{\"status\":\""+"0"+"\"}}";
				    				 JSONObject prmsToSend = null;
				            		    try {
				            		    		prmsToSend = new JSONObject(jsonStr);
				            		    	} catch (JSONException e) {
				            		    		e.printStackTrace();
				            		    	}
				            		 
				            		   if(prmsToSend != null)
				            		   {
				            		    Log.v("SampleSelector", "1");

				            		    AndroidNDKHelper.SendMessageWithParameters(CPPFunctionToBeCalled, prmsToSend);

				            		   }
				            		   else
				            		   {
				            		    Log.v("SampleSelector", "2");

				            		    AndroidNDKHelper.SendMessageWithParameters(CPPFunctionToBeCalled,prmsToSend);
				            		   }

				                  }

				               }
				       };
				        // Launches the flow for SKU_GAS5 with the shared request code 10001, so
				        // onActivityResult treats it the same as the other four items.
				        mHelper.launchPurchaseFlow(kaataariLatest.this, SKU_GAS5, 
				                10001, mPurchaseFinishedListener, "dsfdJTFn4uQZbPiQJo4pf9RzJ");

				     }
				 });

			}

	}
	
	public static void showLeaderboards() {
	}
	
	public static void showAchievements() {
	}
	
	public static void updateAchievement(String id, int percentage) {
	}
	
}
