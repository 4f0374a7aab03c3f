/*
 * Checks each reply the launched activity sends back to C++ and each effect it has on its own
 * screen, with one bridge message per test. Every test starts from a fresh launch in launch().
 * send() goes in through the bridge, and toCpp() reads the reply back from the log the bridge
 * writes. Started intents are read from Robolectric's shadow of the activity. Purchases pass
 * through the billing helper's purchase screen, which purchase() answers as paid or unpaid before
 * the status reply is checked.
 */
package com.solmelin.dodo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.easyndk.classes.AndroidNDKHelper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

// Each job as the C++ side reaches it: a message handed to AndroidNDKHelper, to the activity started from the manifest.
@RunWith(RobolectricTestRunner.class)
public class KaataariLatestTest {

	/**
	 * Every reply asserted below, except the purchase status, carries these same params, so only
	 * the to_be_called name tells one reply from another.
	 */
	private static final String REPLY = "{\"language\":{\"name\":\"en\"}}";

	private ActivityController<?> controller;
	private kaataariLatest activity;

	@Before
	public void launch() throws Exception {
		// setup() has already run the activity through create, start and resume. The cast fails if
		// the manifest's launcher activity is some other class.
		controller = Start.launch();
		activity = (kaataariLatest) controller.get();
	}

	/**
	 * params must be valid JSON, or JSONObject throws. method must name a public method taking a
	 * JSONObject on the bridge's receiver, or the reflective lookup throws.
	 */
	private void send(String method, String params) throws Exception {
		AndroidNDKHelper.ReceiveCppMessage(method, new JSONObject(params));
	}

	/**
	 * Only the latest line logged under the bridge's tag counts, so earlier replies in the same
	 * test are ignored. The result is null when nothing was sent.
	 */
	private String toCpp() {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AndroidNDKHelper");
		return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
	}

	/**
	 * The InterstitialAd class here logs only in show(), so any entry under its tag means an
	 * interstitial was displayed. This and the isEmpty checks below rely on each test starting
	 * with an empty log.
	 */
	private boolean interstitialShown() {
		return !ShadowLog.getLogsForTag("InterstitialAd").isEmpty();
	}

	@Test
	public void startResumesWithHiddenBannerAndBillingHelper() throws Exception {
		assertTrue(activity.isResumed());
		// The banner hangs directly off the content frame and starts hidden until C++ asks for it.
		assertSame(activity.findViewById(android.R.id.content), activity.adView.getParent());
		assertEquals(View.INVISIBLE, activity.adView.getVisibility());
		assertNotNull(activity.mHelper);
		// Any reply proves the activity registered itself as the bridge's receiver during launch;
		// with no receiver, ReceiveCppMessage fails on null.
		send("load_score", "{\"to_be_called\":\"registered\"}");
		assertEquals("to C++: registered " + REPLY, toCpp());
	}

	@Test
	public void openUrlRepliesAndViewsTheUrl() throws Exception {
		send("open_url", "{\"to_be_called\":\"url_opened\",\"url\":\"https://example.com/more\"}");
		assertEquals("to C++: url_opened " + REPLY, toCpp());
		// getNextStartedActivity removes the intent it returns, so each test sees only the starts
		// it caused.
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(Uri.parse("https://example.com/more"), started.getData());
	}

	@Test
	public void rateAppRepliesAndViewsTheStorePage() throws Exception {
		send("rate_app", "{\"to_be_called\":\"rated\",\"url\":\"market://details?id=com.solmelin.dodo\"}");
		assertEquals("to C++: rated " + REPLY, toCpp());
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(Uri.parse("market://details?id=com.solmelin.dodo"), started.getData());
	}

	@Test
	public void loadScoreReplies() throws Exception {
		send("load_score", "{\"to_be_called\":\"score_loaded\"}");
		assertEquals("to C++: score_loaded " + REPLY, toCpp());
	}

	@Test
	public void submitScoreParsesTheScoreAndReplies() throws Exception {
		// The score travels as a JSON string, "1234", not a number; only the reply is asserted.
		send("submit_score", "{\"to_be_called\":\"score_submitted\",\"score\":\"1234\"}");
		assertEquals("to C++: score_submitted " + REPLY, toCpp());
	}

	@Test
	public void loadGoogleAddRepliesAndLoadsAnInterstitial() throws Exception {
		send("load_google_add", "{\"to_be_called\":\"ad_loaded\"}");
		assertEquals("to C++: ad_loaded " + REPLY, toCpp());
		// Loading only marks the interstitial as loaded; nothing is shown until
		// displayInterstitial runs.
		assertFalse(interstitialShown());
		activity.displayInterstitial();
		assertTrue(interstitialShown());
	}

	@Test
	public void showGoogleAddShowsTheLoadedInterstitialOnce() throws Exception {
		send("load_google_add", "{\"to_be_called\":\"ad_loaded\"}");
		send("show_google_add", "{\"to_be_called\":\"ad_shown\"}");
		assertEquals("to C++: ad_shown " + REPLY, toCpp());
		// The first show_google_add displays the loaded interstitial. show() in the class here
		// clears the loaded flag, so the second request without a new load_google_add leaves the
		// count at 1.
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
		send("show_google_add", "{\"to_be_called\":\"ad_shown\"}");
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
	}

	@Test
	public void loadGoogleBannerShowsTheBanner() throws Exception {
		send("load_google_banner", "{\"to_be_called\":\"banner_shown\"}");
		assertEquals("to C++: banner_shown " + REPLY, toCpp());
		assertEquals(View.VISIBLE, activity.adView.getVisibility());
	}

	@Test
	public void hideGoogleBannerHidesTheShownBanner() throws Exception {
		send("load_google_banner", "{\"to_be_called\":\"banner_shown\"}");
		send("hide_google_banner", "{\"to_be_called\":\"banner_hidden\"}");
		assertEquals("to C++: banner_hidden " + REPLY, toCpp());
		assertEquals(View.INVISIBLE, activity.adView.getVisibility());
	}

	@Test
	public void sharingOffersTheDistanceThroughAChooser() throws Exception {
		// The distance reaches sharing through the url key, so 250 turns up in the shared text as
		// "250 meters".
		send("sharing", "{\"to_be_called\":\"shared\",\"url\":\"250\"}");
		assertEquals("to C++: shared " + REPLY, toCpp());
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share Your Score!", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("I have crossed 250 meters"));
	}

	// Answers the purchase screen that purchase_coins started: RESULT_OK naming its sku when paid.
	private void purchase(String coinTag, boolean paid) throws Exception {
		send("purchase_coins", "{\"coin_tag\":\"" + coinTag + "\"}");
		ShadowActivity.IntentForResult screen = shadowOf(activity).getNextStartedActivityForResult();
		// 10001 is the code the activity starts its purchase screen with; a result under any other
		// code is not the helper's (see otherActivityResultsAreNotTheBillingHelpers).
		assertEquals(10001, screen.requestCode);
		Intent answer = paid ? new Intent().putExtra("sku", screen.intent.getStringExtra("sku")) : null;
		shadowOf(activity).receiveResult(screen.intent, paid ? Activity.RESULT_OK : Activity.RESULT_CANCELED, answer);
	}

	/**
	 * Builds the expected purchase reply: status "1" when paid, "0" otherwise.
	 */
	private static String status(String status) {
		return "to C++: purchase_coins {\"coins_dictionary\":{\"status\":\"" + status + "\"}}";
	}

	@Test
	public void unpaidPurchaseSendsStatusZero() throws Exception {
		purchase("1", false);
		assertEquals(status("0"), toCpp());
	}

	@Test
	public void paidPurchaseSendsStatusOneAndIsConsumed() throws Exception {
		purchase("2", true);
		assertEquals(status("1"), toCpp());
		// A one-slot array lets the lambda store the inventory, since it may only capture
		// effectively final locals. queryInventoryAsync here calls back before returning, so
		// owned[0] is set by the next line.
		Inventory[] owned = new Inventory[1];
		activity.mHelper.queryInventoryAsync((result, inventory) -> owned[0] = inventory);
		// The assertion assumes coin tag "2" buys 15000coins; the purchase being gone from the
		// inventory shows it was consumed.
		assertNull(owned[0].getPurchase("15000coins"));
	}

	@Test
	public void purchasesInARowEachSendTheirOwnStatus() throws Exception {
		// The helper overwrites its sku, request code and listener on every purchase flow, so the
		// second answer is judged on its own sku and reports its own status.
		purchase("4", false);
		assertEquals(status("0"), toCpp());
		purchase("5", true);
		assertEquals(status("1"), toCpp());
	}

	@Test
	public void otherActivityResultsAreNotTheBillingHelpers() throws Exception {
		send("purchase_coins", "{\"coin_tag\":\"3\"}");
		// Request code 7 is not 10001, so IabHelper's handleActivityResult returns false for it.
		// Neither the "On Activity Result" log nor a reply to C++ may appear.
		activity.onActivityResult(7, Activity.RESULT_OK, new Intent().putExtra("sku", "40000coins"));
		assertTrue(ShadowLog.getLogsForTag("On Activity Result").isEmpty());
		assertTrue(ShadowLog.getLogsForTag("AndroidNDKHelper").isEmpty());
	}

	@Test
	public void destroyDisposesTheBillingHelperAndTheBanner() {
		// destroy() runs pause, stop and destroy on the activity.
		controller.destroy();
		assertNull(activity.mHelper);
		// Only loadAd and destroy log under the AdView tag, so entry 0 is the banner request made
		// during launch and entry 1 must be the teardown.
		assertEquals("banner destroyed for YOUR_ADMOB_ID", ShadowLog.getLogsForTag("AdView").get(1).msg);
	}
}
