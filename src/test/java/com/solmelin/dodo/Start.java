/*
 * Replays a file of C++ messages against the launched activity and prints what happens after each
 * one. launch() is shared with KaataariLatestTest: it finds the launcher activity through the
 * package manager and drives it to resumed. run() routes all logs, including the bridge's replies
 * to C++, to standard output. After each message it answers every screen started for a result with
 * RESULT_CANCELED, because no store exists here, and then prints whether the banner is visible.
 * The activity is destroyed at the end so its teardown logs show too.
 */
package com.solmelin.dodo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.easyndk.classes.AndroidNDKHelper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The start: launches the manifest's launcher activity under Robolectric, then does the C++ side's part,
 * handing each line of the messages file ("method_name {json}") to AndroidNDKHelper.ReceiveCppMessage.
 * Run: mvn -q test -Dtest=Start -Dmessages=FILE
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	static ActivityController<? extends Activity> launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// getLaunchIntentForPackage returns null when the manifest declares no launcher activity,
		// which would fail on the next line.
		Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> screen =
				Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(screen, launcher).setup();
	}

	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		ActivityController<? extends Activity> controller = launch();
		ShadowActivity screen = shadowOf(controller.get());
		for (String line : Files.readAllLines(Paths.get(System.getProperty("messages")))) {
			if (line.isBlank()) continue;
			// The split stops at the first whitespace run so JSON containing spaces stays whole.
			// For example, "submit_score {\"score\": \"10\"}" gives the method submit_score and
			// its JSON; a line holding only a method name gets "{}".
			String[] message = line.trim().split("\\s+", 2);
			System.out.println("> " + line.trim());
			AndroidNDKHelper.ReceiveCppMessage(message[0], new JSONObject(message.length > 1 ? message[1] : "{}"));
			ShadowActivity.IntentForResult started;
			// The loop pops starts until none remain. A negative request code marks a start that
			// expects no result (Activity.startActivity uses -1), so only codes of 0 or more wait
			// for an answer.
			while ((started = screen.getNextStartedActivityForResult()) != null) {
				System.out.println("started: " + describe(started.intent));
				if (started.requestCode >= 0) {
					System.out.println("purchase screen " + started.requestCode + " answered RESULT_CANCELED (the store is not here)");
					// The data is null, which IabHelper here treats as unpaid when the request
					// code matches its purchase flow.
					screen.receiveResult(started.intent, Activity.RESULT_CANCELED, null);
				}
			}
			// The cast assumes the launcher activity is kaataariLatest.
			System.out.println("banner visible: " + (((kaataariLatest) controller.get()).adView.getVisibility() == View.VISIBLE));
		}
		controller.destroy();
	}

	private static String describe(Intent intent) {
		if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
			Intent wrapped = intent.getParcelableExtra(Intent.EXTRA_INTENT);
			return "chooser \"" + intent.getCharSequenceExtra(Intent.EXTRA_TITLE) + "\" over " + describe(wrapped);
		}
		return intent.getAction() + " data=" + intent.getData() + " text=" + intent.getStringExtra(Intent.EXTRA_TEXT);
	}
}
