/*
 * Shows a screen of device facts (maker, model, device and Android IDs, OS release, SDK level,
 * screen size and density) and lets the user pass any one of them to the DS_Share_Copy screen.
 * onCreate does all the work in one pass. It loads a native ad, binds and styles the views, and
 * fills each value inside its own try block, so one failed lookup leaves the rest filled. It then
 * attaches a click listener to each row. getDevice_MANUFACTURER, getDevice_MODEL and capitalize
 * build the maker and model text, and onCreate later cuts the maker prefix that getDevice_MODEL
 * adds back off the model.
 */
package com.pelnonex.cleaner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.pelnonex.cleaner.data.M_B_Constant_Data;

/**
 * A single screen whose state is held only in view references; these are bound once in onCreate
 * and read again only by the row click listeners.
 */
public class App_System_Device_Info extends Activity {

	/**
	 * Header button whose click is routed to onBackPressed.
	 */
	private ImageButton imgbtnback;

	/**
	 * The value views (txt prefix) show the fetched values in the regular font. The click
	 * listeners read their current text, so what is shared is exactly what is on screen.
	 */
	private TextView txtManufacturer;
	private TextView txtModel, txtDevice_ID, txtAndroid_ID, txtinfoname;
	/**
	 * The label views (lbl prefix) use the bold font, and their text is sent along as the caption
	 * of the shared value.
	 */
	private TextView lblManufacturer, lblModel, lblDevice_ID, lblAndroid_ID;

	private TextView txtOS_Version, txtsdk_Version, txtScreen_Resolution,
			txtScreen_Density;
	private TextView lblOS_Version, lblsdk_Version, lblScreen_Resolution, lblScreen_Density;
	/**
	 * Fetched from the system in onCreate and used only for the device ID lookup.
	 */
	private TelephonyManager telephonyManager;

	/**
	 * Tappable rows, one per value, each wrapping a label and value pair and opening the share
	 * screen when tapped.
	 */
	private LinearLayout llAndroid_ID;
	private LinearLayout llDevice_ID;
	private LinearLayout llManufacturer;
	private LinearLayout llModel;
	private LinearLayout llOS_Version;
	private LinearLayout llsdk_Version;
	private LinearLayout llScreen_Resolution;
	private LinearLayout llScreen_Density;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be set before any findViewById below, or every lookup would find
		// nothing.
		setContentView(R.layout.m_b_system_device_info);
		
		
		new AdRequest.Builder()
	    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	    .addTestDevice("F3F6BB708AD5A0588B066916301CEFEC")
	    .build();
	  	NativeExpressAdView adView;
		// The ad view comes from this layout; if the id were missing, loadAd would throw and stop
		// onCreate before any value is filled.
		adView = (NativeExpressAdView) findViewById(R.id.nativeAdViewScan);

		// The request registers one test device, so ads served to that device are test ads.
		AdRequest request = new AdRequest.Builder()
		    .addTestDevice("5E2B6B5EEAA40830E132E6D87C9FE84C")
		    .build();


		adView.loadAd(request);


		imgbtnback = (ImageButton) findViewById(R.id.imgbtnback);

		txtinfoname = (TextView) findViewById(R.id.txtinfoname);

		txtManufacturer = (TextView) findViewById(R.id.txtManufacturer);
		txtModel = (TextView) findViewById(R.id.txtModel);
		txtDevice_ID = (TextView) findViewById(R.id.txtDevice_ID);
		txtAndroid_ID = (TextView) findViewById(R.id.txtAndroid_ID);
		txtOS_Version = (TextView) findViewById(R.id.txtOS_Version);
		txtsdk_Version = (TextView) findViewById(R.id.txtsdk_Version);
		txtScreen_Resolution = (TextView) findViewById(R.id.txtScreen_Resolution);
		txtScreen_Density = (TextView) findViewById(R.id.txtScreen_Density);
		// Setting font
		txtManufacturer.setTypeface(M_B_Constant_Data.font_style(
				App_System_Device_Info.this, M_B_Constant_Data.font_COPRGTL));
		txtModel.setTypeface(M_B_Constant_Data.font_style(
				App_System_Device_Info.this, M_B_Constant_Data.font_COPRGTL));
		txtDevice_ID.setTypeface(M_B_Constant_Data.font_style(
				App_System_Device_Info.this, M_B_Constant_Data.font_COPRGTL));
		txtAndroid_ID.setTypeface(M_B_Constant_Data.font_style(
				App_System_Device_Info.this, M_B_Constant_Data.font_COPRGTL));
		txtOS_Version.setTypeface(M_B_Constant_Data.font_style(
				App_System_Device_Info.this, M_B_Constant_Data.font_COPRGTL));
		txtsdk_Version.setTypeface(M_B_Constant_Data.font_style(
				App_System_Device_Info.this, M_B_Constant_Data.font_COPRGTL));
		txtScreen_Resolution.setTypeface(M_B_Constant_Data.font_style(
				App_System_Device_Info.this, M_B_Constant_Data.font_COPRGTL));
		txtScreen_Density.setTypeface(M_B_Constant_Data.font_style(
				App_System_Device_Info.this, M_B_Constant_Data.font_COPRGTL));
		txtManufacturer.setTypeface(M_B_Constant_Data.font_style(App_System_Device_Info.this, M_B_Constant_Data.font_COPRGTL));

		lblAndroid_ID = (TextView) findViewById(R.id.lblAndroid_ID);
		lblDevice_ID = (TextView) findViewById(R.id.lblDevice_ID);
		lblManufacturer = (TextView) findViewById(R.id.lblManufacturer);
		lblModel = (TextView) findViewById(R.id.lblModel);
		lblOS_Version = (TextView) findViewById(R.id.lblOS_Version);
		lblsdk_Version = (TextView) findViewById(R.id.lblsdk_Version);
		lblScreen_Resolution = (TextView) findViewById(R.id.lblScreen_Resolution);
		lblScreen_Density = (TextView) findViewById(R.id.lblScreen_Density);
		
		// The bold face marks labels and the screen title, set apart from the regular face used on
		// values.
		lblAndroid_ID.setTypeface(M_B_Constant_Data.font_style(App_System_Device_Info.this, M_B_Constant_Data.font_COPRGTB));
		lblDevice_ID.setTypeface(M_B_Constant_Data.font_style(App_System_Device_Info.this, M_B_Constant_Data.font_COPRGTB));
		lblManufacturer.setTypeface(M_B_Constant_Data.font_style(App_System_Device_Info.this, M_B_Constant_Data.font_COPRGTB));
		lblModel.setTypeface(M_B_Constant_Data.font_style(App_System_Device_Info.this, M_B_Constant_Data.font_COPRGTB));
		lblOS_Version.setTypeface(M_B_Constant_Data.font_style(App_System_Device_Info.this, M_B_Constant_Data.font_COPRGTB));
		lblsdk_Version.setTypeface(M_B_Constant_Data.font_style(App_System_Device_Info.this, M_B_Constant_Data.font_COPRGTB));
		lblScreen_Resolution.setTypeface(M_B_Constant_Data.font_style(App_System_Device_Info.this, M_B_Constant_Data.font_COPRGTB));
		lblScreen_Density.setTypeface(M_B_Constant_Data.font_style(App_System_Device_Info.this, M_B_Constant_Data.font_COPRGTB));
		txtinfoname.setTypeface(M_B_Constant_Data.font_style(App_System_Device_Info.this, M_B_Constant_Data.font_COPRGTB));

		llAndroid_ID = (LinearLayout) findViewById(R.id.llAndroid_ID);
		llDevice_ID = (LinearLayout) findViewById(R.id.llDevice_ID);
		llManufacturer = (LinearLayout) findViewById(R.id.llManufacturer);
		llModel = (LinearLayout) findViewById(R.id.llModel);
		llOS_Version = (LinearLayout) findViewById(R.id.llOS_Version);
		llsdk_Version = (LinearLayout) findViewById(R.id.llsdk_Version);
		llScreen_Resolution = (LinearLayout) findViewById(R.id.llScreen_Resolution);
		llScreen_Density = (LinearLayout) findViewById(R.id.llScreen_Density);

		txtinfoname.setText(getString(R.string.Device_Info));
		
		// Setting on Click Listener
		imgbtnback.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				onBackPressed();
			}
		});

		// Obtained before the try blocks because the device ID block reads it.
		telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// Maker and model are handled together because the model text is cut using the maker
		// string.
		try {

			String str_manufacturer = getDevice_MANUFACTURER();
			if (str_manufacturer != null) {
				String str_MODEL = getDevice_MODEL();
				// strip the "<manufacturer> " prefix from the full model name
				String[] model_f = str_MODEL.split(str_manufacturer + " ",str_MODEL.length());
				// The split treats the maker plus a space as a regular expression, and the last
				// piece is kept. Maker "Samsung" with full model "Samsung SM-G930F" gives ["",
				// "SM-G930F"], so "SM-G930F" is shown. If the prefix is absent, the whole string
				// is one piece and shows unchanged.
				String model_new = model_f[model_f.length - 1];
				txtManufacturer.setText(str_manufacturer);
				if (model_new != null) {
					txtModel.setText(model_new);
				} else {
					txtModel.setText(getResources().getString(R.string.not_available));
				}
			} else {
				txtManufacturer.setText(getResources().getString(R.string.not_available));
			}
		} catch (Exception e) {
			Log.e("str_manufacturer", e.toString() + "");
		}
		try {
			// RELEASE is the user-facing version string, such as "7.0", not the API level.
			String myVersion = android.os.Build.VERSION.RELEASE;//get version
			if (myVersion != null) {
				Log.e("myVersion", myVersion + "");
				txtOS_Version.setText(myVersion);
			} else {
				txtOS_Version.setText(getResources().getString(R.string.not_available));
			}

		} catch (Exception e) {
			Log.e("myVersion", e.toString() + "");
		}
		try {
			// SDK_INT is the numeric API level, for example 24, turned into text by concatenating
			// it with an empty string.
			int sdkVersion = android.os.Build.VERSION.SDK_INT;//get sdk version
			if (sdkVersion != 0) {
				Log.e("DeviceSoftwareVersion", sdkVersion + "");
				txtsdk_Version.setText(sdkVersion + "");
			} else {
				txtsdk_Version.setText(getResources().getString(R.string.not_available));
			}

		} catch (Exception e) {
			Log.e("sdkVersion", e.toString() + "");
		}
		try {
			// ANDROID_ID is read through Settings.Secure as a hex string; a null result shows the
			// not-available text instead.
			String android_id = Settings.Secure.getString(getBaseContext()
					.getContentResolver(), Settings.Secure.ANDROID_ID);
			if (android_id != null) {
				Log.e("android_id", android_id);
				txtAndroid_ID.setText(android_id);
			} else {
				txtAndroid_ID.setText(getResources().getString(
						R.string.not_available));
			}

		} catch (Exception e) {
			Log.e("ANDROID_ID", e.toString() + "");
		}
		try {
			// getDeviceId needs the phone-state permission. Without it the platform throws a
			// SecurityException, which the catch logs, and the view keeps its layout text.
			String device_id = telephonyManager.getDeviceId();
			if (device_id != null) {
				txtDevice_ID.setText(device_id);
			} else {
				txtDevice_ID.setText(getResources().getString(
						R.string.not_available));
			}

		} catch (Exception e) {
			Log.e("device_id", e.toString() + "");
		}
		try {

			DisplayMetrics displaymetrics = new DisplayMetrics();
			// Fills the metrics object from this window's default display.
			getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
			int height = displaymetrics.heightPixels;
			int width = displaymetrics.widthPixels;
			int density = displaymetrics.densityDpi;

			Log.e("height", height + "");
			Log.e("width", width + "");
			Log.e("density", density + "");
			// Width comes first, so a 1080 by 1920 screen shows "1080 x 1920 px", and a densityDpi
			// of 480 shows "480 dpi".
			txtScreen_Resolution.setText(width + " x " + height + " px");
			txtScreen_Density.setText(density + " dpi");

		} catch (Exception e) {
			Log.e("txtScreen_Resolution", e.toString() + "");

		}

		// Every row listener follows the same steps. It reads the shown value and its label, puts
		// them in a Bundle under "str_data" and "str_lbl", and starts DS_Share_Copy. Whatever
		// reads these extras must use the same two keys.
		llAndroid_ID.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// getText may hold styled text; toString flattens it to the plain string that is
				// passed on.
				String str_data = txtAndroid_ID.getText().toString();
				String str_lbl = lblAndroid_ID.getText().toString();
				if (str_data == null) {
					str_data = "";
				}

				Intent intdata = new Intent(App_System_Device_Info.this,
						DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);

				startActivity(intdata);

			}
		});

		// Same flow as the Android ID row, for the device ID value and its label.
		llDevice_ID.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				String str_data = txtDevice_ID.getText().toString();
				String str_lbl = lblDevice_ID.getText().toString();
				if (str_data == null) {
					str_data = "";
				}

				Intent intdata = new Intent(App_System_Device_Info.this,
						DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);

				startActivity(intdata);

			}
		});

		// Same flow, for the manufacturer text after capitalization.
		llManufacturer.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				String str_data = txtManufacturer.getText().toString();
				String str_lbl = lblManufacturer.getText().toString();
				if (str_data == null) {
					str_data = "";
				}

				Intent intdata = new Intent(App_System_Device_Info.this,
						DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);

				startActivity(intdata);

			}
		});

		// Same flow, for the model text that already has the maker prefix cut off.
		llModel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				String str_data = txtModel.getText().toString();
				String str_lbl = lblModel.getText().toString();
				if (str_data == null) {
					str_data = "";
				}

				Intent intdata = new Intent(App_System_Device_Info.this,
						DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);

				startActivity(intdata);

			}
		});

		// Same flow, for the OS release string.
		llOS_Version.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				String str_data = txtOS_Version.getText().toString();
				String str_lbl = lblOS_Version.getText().toString();
				if (str_data == null) {
					str_data = "";
				}

				Intent intdata = new Intent(App_System_Device_Info.this,
						DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);

				startActivity(intdata);

			}
		});

		// Same flow, for the numeric SDK level shown as text.
		llsdk_Version.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				String str_data = txtsdk_Version.getText().toString();
				String str_lbl = lblsdk_Version.getText().toString();
				if (str_data == null) {
					str_data = "";
				}

				Intent intdata = new Intent(App_System_Device_Info.this,
						DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);

				startActivity(intdata);

			}
		});

		// Same flow, for the "width x height px" text.
		llScreen_Resolution.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				String str_data = txtScreen_Resolution.getText().toString();
				String str_lbl = lblScreen_Resolution.getText().toString();
				if (str_data == null) {
					str_data = "";
				}

				Intent intdata = new Intent(App_System_Device_Info.this,
						DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);

				startActivity(intdata);

			}
		});

		// Same flow, for the "dpi" density text.
		llScreen_Density.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				String str_data = txtScreen_Density.getText().toString();
				String str_lbl = lblScreen_Density.getText().toString();
				if (str_data == null) {
					str_data = "";
				}

				Intent intdata = new Intent(App_System_Device_Info.this,
						DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);

				startActivity(intdata);

			}
		});

	}

	// Override onResume Method
	@Override
	protected void onResume() {
		// Apply Fade in fade out Animation
		overridePendingTransition(R.anim.fade_in, R.anim.fadeout);
		// The fade pair requested just above applies to the transition into this screen each time
		// it resumes, not only on first launch.
		super.onResume();
	}

	/**
	 * The header button also calls this, so the button and the system back key both end the
	 * activity through the same path.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	/**
	 * Returns Build.MANUFACTURER with only its first letter upper-cased, so "samsung" becomes
	 * "Samsung". It never returns null, because capitalize maps null to an empty string.
	 */
	public String getDevice_MANUFACTURER() {
		String manufacturer = Build.MANUFACTURER;
		manufacturer = capitalize(manufacturer);
		return manufacturer;

	}

	/**
	 * Builds a "Maker Model" string. If MODEL already starts with the capitalized maker, it is
	 * returned with only its first letter capitalized; otherwise the capitalized maker and a space
	 * are put in front. Maker "LGE" with model "Nexus 5" gives "LGE Nexus 5", and model "Samsung
	 * Galaxy" stays "Samsung Galaxy". The check is case-sensitive, so a model starting with
	 * "samsung" gets "Samsung " added in front.
	 */
	public String getDevice_MODEL() {
		// The raw maker is read here and capitalized only in the else branch.
		String manufacturer = Build.MANUFACTURER;
		String model = Build.MODEL;
		if (model.startsWith(getDevice_MANUFACTURER())) {

			return capitalize(model);

		}

		else {

			return capitalize(manufacturer) + " " + model;

		}

	}

	/**
	 * Upper-cases only the first character and leaves the rest unchanged: "google" gives "Google",
	 * "HTC" stays "HTC", and null or an empty string give "".
	 */
	private String capitalize(String s) {
		if (s == null || s.length() == 0) {
			return "";
		}
		char first = s.charAt(0);
		// A string whose first letter is already upper case is returned as is, with no new string
		// built.
		if (Character.isUpperCase(first)) {
			return s;
		} else {
			return Character.toUpperCase(first) + s.substring(1);
		}
	}
}
