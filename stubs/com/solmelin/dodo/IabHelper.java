// Stand-in for Google Play in-app billing, which can't be had here. The store's purchase screen is
// started for result; only a RESULT_OK whose data names the sku being bought counts as paid.
package com.solmelin.dodo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class IabHelper {

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase purchase);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inventory);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	private final Map<String, Purchase> owned = new HashMap<>();
	private OnIabPurchaseFinishedListener purchaseListener;
	private int requestCode;
	private String sku;

	/**
	 * The key is ignored, so no purchase signature is checked here, unlike Google's IabHelper,
	 * which verifies purchases against it.
	 */
	public IabHelper(Context context, String base64PublicKey) {
	}

	public void startSetup(OnIabSetupFinishedListener listener) {
		listener.onIabSetupFinished(new IabResult(0, "Setup successful."));
	}

	public void launchPurchaseFlow(Activity act, String sku, int requestCode,
			OnIabPurchaseFinishedListener listener, String extraData) {
		this.sku = sku;
		this.requestCode = requestCode;
		purchaseListener = listener;
		Intent purchase = new Intent("com.android.vending.billing.PURCHASE");
		purchase.putExtra("sku", sku);
		purchase.putExtra("payload", extraData);
		act.startActivityForResult(purchase, requestCode);
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != this.requestCode) return false;
		if (resultCode == Activity.RESULT_OK && data != null && sku.equals(data.getStringExtra("sku"))) {
			Purchase purchase = new Purchase(sku);
			owned.put(sku, purchase);
			purchaseListener.onIabPurchaseFinished(new IabResult(0, "Success"), purchase);
		} else {
			purchaseListener.onIabPurchaseFinished(new IabResult(-1005, "Purchase not paid"), null);
		}
		return true;
	}

	/**
	 * This calls back before returning, unlike Google's IabHelper, which queries on a background
	 * thread and calls back later.
	 */
	public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
		listener.onQueryInventoryFinished(new IabResult(0, "Inventory refresh successful."),
				new Inventory(new HashMap<>(owned)));
	}

	public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
		boolean consumed = purchase != null && owned.remove(purchase.getSku()) != null;
		listener.onConsumeFinished(purchase, consumed
				? new IabResult(0, "Successful consume of sku " + purchase.getSku())
				: new IabResult(8, "Item not owned"));
	}

	public void dispose() {
		purchaseListener = null;
	}
}
