/*
 * Shows four runtime platform values on one screen: the OS name, OS version and CPU architecture
 * from Java system properties, plus the default charset name. onCreate inflates the layout, loads
 * a native ad, binds the back button and views, applies fonts, fills each value row, and then
 * attaches tap listeners. The listeners read each row's text when it is tapped, so DS_Share_Copy
 * receives exactly what is displayed, including the not-available fallback. onResume applies a
 * fade transition.
 */
package com.pelnonex.cleaner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.pelnonex.cleaner.data.M_B_Constant_Data;

import java.nio.charset.Charset;

/**
 * Every view field is assigned in onCreate; the click listeners read them later.
 */
public class App_System_Platform_Info extends Activity {

	private ImageButton imgbtnback;
	/**
	 * Label views; a tapped row sends its label text under the "str_lbl" extra.
	 */
	private TextView lblSystem_OS, lblSystem_OS_Version, lblSystem_Encoding,
			lblSystem_architecture;
	/**
	 * Value views; a tapped row sends its displayed text under the "str_data" extra.
	 */
	private TextView txtSystem_OS, txtSystem_OS_Version, txtSystem_Encoding,
			txtSystem_architecture;
	/**
	 * Row containers that act as the tap targets for sharing or copying a value.
	 */
	private LinearLayout llSystem_OS, llSystem_OS_Version, llSystem_Encoding,
			llSystem_architecture;

	/**
	 * Screen title, set to the Platform_Info string.
	 */
	private TextView txtinfoname;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.m_b_system_platform_info);
		// Native Express ad
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("F3F6BB708AD5A0588B066916301CEFEC").build();
		// The ad request built next marks one device as a test device, so that device gets test
		// ads instead of live ones.
		NativeExpressAdView adView = (NativeExpressAdView) findViewById(R.id.nativeAdViewScan);
		AdRequest request = new AdRequest.Builder()
				.addTestDevice("5E2B6B5EEAA40830E132E6D87C9FE84C").build();
		adView.loadAd(request);

		imgbtnback = (ImageButton) findViewById(R.id.imgbtnback);
		txtinfoname = (TextView) findViewById(R.id.txtinfoname);
		txtinfoname.setText(getString(R.string.Platform_Info));
		// The back button delegates to onBackPressed, which by default finishes this activity.
		imgbtnback.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Behaves the same as the system back key, including any back handling defined for
				// this activity.
				onBackPressed();

			}
		});
		// Take reference of layout
		llSystem_OS = (LinearLayout) findViewById(R.id.llSystem_OS);
		llSystem_OS_Version = (LinearLayout) findViewById(R.id.llSystem_OS_Version);
		llSystem_Encoding = (LinearLayout) findViewById(R.id.llSystem_Encoding);
		llSystem_architecture = (LinearLayout) findViewById(R.id.llSystem_architecture);

		// Take reference of label
		lblSystem_OS = (TextView) findViewById(R.id.lblSystem_OS);
		lblSystem_OS_Version = (TextView) findViewById(R.id.lblSystem_OS_Version);
		lblSystem_Encoding = (TextView) findViewById(R.id.lblSystem_Encoding);
		lblSystem_architecture = (TextView) findViewById(R.id.lblSystem_architecture);
		// Set font on label
		lblSystem_OS.setTypeface(M_B_Constant_Data.font_style(App_System_Platform_Info.this, M_B_Constant_Data.font_COPRGTB));
		lblSystem_OS_Version.setTypeface(M_B_Constant_Data.font_style(App_System_Platform_Info.this, M_B_Constant_Data.font_COPRGTB));
		lblSystem_Encoding.setTypeface(M_B_Constant_Data.font_style(App_System_Platform_Info.this, M_B_Constant_Data.font_COPRGTB));
		lblSystem_architecture.setTypeface(M_B_Constant_Data.font_style(App_System_Platform_Info.this, M_B_Constant_Data.font_COPRGTB));

		lblSystem_OS.setTypeface(M_B_Constant_Data.font_style(App_System_Platform_Info.this, M_B_Constant_Data.font_COPRGTB));
		txtinfoname.setTypeface(M_B_Constant_Data.font_style(App_System_Platform_Info.this, M_B_Constant_Data.font_COPRGTB));

		// Take reference of text view
		txtSystem_OS = (TextView) findViewById(R.id.txtSystem_OS);
		txtSystem_OS_Version = (TextView) findViewById(R.id.txtSystem_OS_Version);
		txtSystem_Encoding = (TextView) findViewById(R.id.txtSystem_Encoding);
		txtSystem_architecture = (TextView) findViewById(R.id.txtSystem_architecture);
		// Set font on Text view
		txtSystem_OS.setTypeface(M_B_Constant_Data.font_style(App_System_Platform_Info.this, M_B_Constant_Data.font_COPRGTL));
		txtSystem_OS_Version.setTypeface(M_B_Constant_Data.font_style(App_System_Platform_Info.this, M_B_Constant_Data.font_COPRGTL));
		txtSystem_Encoding.setTypeface(M_B_Constant_Data.font_style(App_System_Platform_Info.this, M_B_Constant_Data.font_COPRGTL));
		txtSystem_architecture.setTypeface(M_B_Constant_Data.font_style(App_System_Platform_Info.this, M_B_Constant_Data.font_COPRGTL));

		// Each value is filled inside its own try block, so an exception such as a
		// SecurityException from System.getProperty leaves only that row unset, showing its layout
		// default, while the other rows still fill.
		try {
			String kernel_OS_name = System.getProperty("os.name");
			// System.getProperty returns null for an unset property; the row then shows the
			// not_available string instead of being left blank.
			if (kernel_OS_name != null) {
				// Every value is logged at error level, so it appears in logcat under the default
				// filters.
				Log.e("System name", kernel_OS_name + "");

				txtSystem_OS.setText(kernel_OS_name);
			} else {
				txtSystem_OS.setText(getResources().getString(
						R.string.not_available));
			}
		} catch (Exception e) {
			Log.e("kernel_OS_name", e.toString() + "");
		}

		try {
			// The os.version property holds the kernel version string reported by the runtime.
			String kernel_OS_Version = System.getProperty("os.version");
			if (kernel_OS_Version != null) {
				Log.e("System Version", kernel_OS_Version + "");

				txtSystem_OS_Version.setText(kernel_OS_Version);
			} else {
				txtSystem_OS_Version.setText(getResources().getString(
						R.string.not_available));
			}
		} catch (Exception e) {
			Log.e("kernel_OS_Version", e.toString() + "");
		}

		try {
			// The os.arch property names the processor architecture the runtime reports.
			String os_arch = System.getProperty("os.arch");
			if (os_arch != null) {
				Log.e("System os_arch", os_arch + "");

				txtSystem_architecture.setText(os_arch);
			} else {
				txtSystem_architecture.setText(getResources().getString(
						R.string.not_available));
			}
		} catch (Exception e) {
			Log.e("os_arch", e.toString() + "");
		}

		try {
			// On Android the default charset is UTF-8, so this row normally shows "UTF-8".
			String system_Encoding = Charset.defaultCharset().displayName();
			if (system_Encoding != null) {
				Log.e("system_Encoding", system_Encoding + "");
				txtSystem_Encoding.setText(system_Encoding);
			} else {
				txtSystem_Encoding.setText(getResources().getString(
						R.string.not_available));
			}
		} catch (Exception e) {
			Log.e("system_Encoding", e.toString() + "");
		}

		// All four row listeners follow the same pattern and differ only in which label and value
		// views they read.
		llSystem_OS.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The text is read when the row is tapped, so a row whose lookup failed sends
				// whatever text it currently shows.
				String str_data = txtSystem_OS.getText().toString();
				String str_lbl = lblSystem_OS.getText().toString();
				if (str_data == null) {
					str_data = "";
				}
				// Opens DS_Share_Copy with the value under "str_data" and its label under
				// "str_lbl"; the receiving activity must read those exact keys.
				Intent intdata = new Intent(App_System_Platform_Info.this,
						DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});
		llSystem_OS_Version.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String str_data = txtSystem_OS_Version.getText().toString();
				String str_lbl = lblSystem_OS_Version.getText().toString();
				if (str_data == null) {
					str_data = "";
				}
				Intent intdata = new Intent(App_System_Platform_Info.this,
						DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});
		llSystem_Encoding.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String str_data = txtSystem_Encoding.getText().toString();
				String str_lbl = lblSystem_Encoding.getText().toString();
				if (str_data == null) {
					str_data = "";
				}
				Intent intdata = new Intent(App_System_Platform_Info.this,
						DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});
		llSystem_architecture.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String str_data = txtSystem_architecture.getText().toString();
				String str_lbl = lblSystem_architecture.getText().toString();
				if (str_data == null) {
					str_data = "";
				}
				Intent intdata = new Intent(App_System_Platform_Info.this,
						DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});

	}

	@Override
	protected void onResume() {
		// The fade_in and fadeout animations are requested before super.onResume so the transition
		// applies whenever this screen comes back to the foreground.
		overridePendingTransition(R.anim.fade_in, R.anim.fadeout);
		super.onResume();
	}

}
