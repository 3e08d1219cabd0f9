/*
 * Reaches the About screen the way a user does, from the main page's About entry, then fires each
 * preference's click listener and checks the intent that lands in the Robolectric application's
 * queue of started activities. Contact and share are checked through the intent wrapped in
 * EXTRA_INTENT, rate through its market data string and more apps through an https view intent.
 */
package com.pelnonex.cleaner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.Preference;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

@SuppressWarnings("deprecation")
public class AboutUsTest extends AppTest {

	@Test
	public void contactShareRateAndMoreAppsOpenTheirIntents() {
		App_Main_Page page = Robolectric.buildActivity(App_Main_Page.class).setup().get();
		page.findViewById(R.id.txtAbout_Us).performClick();
		// The About screen is built from the intent the main page queued, so it gets the same
		// extras a real start would give it.
		AboutUS about = Robolectric.buildActivity(AboutUS.class, nextStartedActivity()).setup().get();

		tap(about, "contactus");
		Intent mail = nextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertArrayEquals(new String[] { "support@example.com" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

		tap(about, "shareapps");
		AlertDialog share = (AlertDialog) ShadowDialog.getLatestDialog();
		EditText message = (EditText) share.findViewById(R.id.edtName);
		assertTrue(message.getText().toString().contains("https://play.google.com/store/apps/details?id=com.pelnonex.cleaner"));
		message.setText("Try Cleaner");
		share.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The positive button's work is posted to the main looper; idling it puts the send intent
		// in the queue before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent send = nextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", send.getType());
		assertEquals("Try Cleaner", send.getStringExtra(Intent.EXTRA_TEXT));

		tap(about, "RateThisapp");
		assertEquals("market://details?id=com.pelnonex.cleaner", nextStartedActivity().getDataString());

		tap(about, "MoreApps");
		Intent web = nextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("https", web.getData().getScheme());
	}

	/**
	 * Calls the listener directly instead of clicking a row, since preferences are found by key; a
	 * key with no preference or no listener ends in a NullPointerException.
	 */
	private static void tap(AboutUS about, String key) {
		Preference preference = about.findPreference(key);
		preference.getOnPreferenceClickListener().onPreferenceClick(preference);
	}
}
