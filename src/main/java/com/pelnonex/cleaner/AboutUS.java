/*
 * Builds an about screen from a preference XML and wires four of its entries to outward actions:
 * opening the developer's store page, composing a support email, sharing the app through an
 * editable message dialog, and opening the app's own store listing for rating. The store link is
 * built from the package name in onCreate and read later by the share dialog, so the listeners
 * rely on onCreate having run first. Each listener returns false after starting its action.
 */
package com.pelnonex.cleaner;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceClickListener;
import android.preference.PreferenceActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

public class AboutUS extends PreferenceActivity {

	/**
	 * Web store link for this package; set in onCreate and embedded into the share text.
	 */
	private String APP_LINK;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preference);
		APP_LINK = "https://play.google.com/store/apps/details?id=" + getPackageName();
		// Each key must exist in R.xml.preference, because the results are used below without a
		// null check.
		Preference mailTo = findPreference("contactus");
		Preference shareapps = findPreference("shareapps");
		Preference RateThisapp = findPreference("RateThisapp");
		Preference MoreApps = findPreference("MoreApps");

		MoreApps.setOnPreferenceClickListener(new OnPreferenceClickListener() {
			public boolean onPreferenceClick(Preference preference) {
				// Any failure to start the viewer, such as no app handling the link, is caught and
				// ignored, so the click does nothing.
				try {
					Uri marketUri = Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper");
					Intent marketIntent = new Intent(Intent.ACTION_VIEW).setData(marketUri);
					startActivity(marketIntent);
				} catch (Exception e) {
				}
				return false;
			}
		});

		mailTo.setOnPreferenceClickListener(new OnPreferenceClickListener() {

			@Override
			public boolean onPreferenceClick(Preference preference) {
				// Presets the support recipient and a subject that appends the app name, with an
				// empty body; a chooser lets the user pick the mail app.
				Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
				sendIntent.setType("text/html");
				String aEmailList[] = { "support@example.com" };

				sendIntent.putExtra(android.content.Intent.EXTRA_EMAIL, aEmailList);
				sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Contact from - " + getString(R.string.app_name));
				String body = "";
				sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, body);
				startActivity(Intent.createChooser(sendIntent, "Send email..."));
				return false;
			}
		});

		shareapps.setOnPreferenceClickListener(new OnPreferenceClickListener() {

			@Override
			public boolean onPreferenceClick(Preference preference) {

				LayoutInflater li = LayoutInflater.from(AboutUS.this);
				View promptsView = li.inflate(R.layout.edit, null);

				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(AboutUS.this);

				alertDialogBuilder.setTitle(getString(R.string.app_name));

				alertDialogBuilder.setView(promptsView);

				// The text box is prefilled with the share message, which joins three string
				// resources, the app name and the store link with single spaces; whatever the user
				// leaves there is what gets sent.
				final EditText edtText = (EditText) promptsView.findViewById(R.id.edtName);
				String body = getString(R.string.Share_App_Body_top) + " " + getString(R.string.app_name) + " " + getString(R.string.Share_App_Body_middle) + " "
						+ APP_LINK + " " + getString(R.string.Share_App_Body_bottom);

				edtText.setText(body);

				alertDialogBuilder.setCancelable(false).setPositiveButton(getString(R.string.Send), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

						// The text is read only when Send is tapped, so edits made in the dialog
						// are kept.
						String finalString = edtText.getText().toString();
						final Intent email = new Intent(android.content.Intent.ACTION_SEND);
						email.setType("text/plain");
						email.putExtra(android.content.Intent.EXTRA_EMAIL, "");
						email.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						email.putExtra(android.content.Intent.EXTRA_SUBJECT,
								" " + getString(R.string.app_name) + " " + getString(R.string.Share_Andoird) + getString(R.string.Share_Application));
						email.putExtra(android.content.Intent.EXTRA_TEXT, finalString);
						try {
							startActivity(Intent.createChooser(email, "Send Message..."));
						} catch (ActivityNotFoundException ex) {
						}
					}
				}).setNegativeButton(getString(R.string.Cancel), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});

				// create alert dialog
				AlertDialog alertDialog = alertDialogBuilder.create();

				// show it
				alertDialog.show();
				return false;
			}
		});
		RateThisapp.setOnPreferenceClickListener(new OnPreferenceClickListener() {
			public boolean onPreferenceClick(Preference preference) {
				try {
					// Uses the market scheme rather than the web link, so a store app must resolve
					// it; if none does, the exception is caught and nothing opens.
					Uri marketUri = Uri.parse(String.format("market://details?id=%s", getPackageName()));
					Intent marketIntent = new Intent(Intent.ACTION_VIEW).setData(marketUri);
					startActivity(marketIntent);
				} catch (Exception e) {

				}
				return false;
			}
		});
	}
}
