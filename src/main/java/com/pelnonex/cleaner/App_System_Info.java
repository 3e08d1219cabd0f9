/*
 * Shows a system-information menu screen. It reads a stored screen-size flag to choose between a
 * phone and a tablet layout, then loads a native ad. It gives nine text views the same font and
 * turns eight of them into entries that each open one detail activity. Each entry sets a fade
 * transition, then starts its target with the no-animation intent flag. On every resume the
 * reverse fade pair is applied, and the header back button shares the normal back path, which
 * finishes the activity.
 */
package com.pelnonex.cleaner;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.pelnonex.cleaner.data.M_B_Constant_Data;

public class App_System_Info extends Activity {

	/**
	 * txtinfoname is the screen title, and the other eight views are the tappable entries, one for
	 * each detail screen.
	 */
	private TextView txtinfoname, txtdeviceinfo, txtPlatform_Info, txtJVM_Info,
			txtSensor_Details, txtNetwork_Details, txtCPU_Details,
			txtMemory_Details, txtSim_Details;

	/**
	 * Default shared preferences read in onCreate; the layout choice depends only on the
	 * "devicesize_flag" entry stored there.
	 */
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	/**
	 * A Configuration screen-layout size constant. When the key has never been stored, it falls
	 * back to SCREENLAYOUT_SIZE_NORMAL, which selects the phone layout.
	 */
	private int devicesize_flag;
	private ImageButton imgbtnback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		preferences = PreferenceManager.getDefaultSharedPreferences(App_System_Info.this);
		editor = preferences.edit();

		devicesize_flag = preferences.getInt("devicesize_flag", Configuration.SCREENLAYOUT_SIZE_NORMAL);
		Log.e("devicesize_flag","" + devicesize_flag);
		// Example: NORMAL is 2, so a stored SMALL (1) or NORMAL (2) gives the phone layout, while
		// LARGE (3) or XLARGE (4) gives the tablet layout.
		if (devicesize_flag <= Configuration.SCREENLAYOUT_SIZE_NORMAL) {
			setContentView(R.layout.m_b_system_info);
		} else {
			setContentView(R.layout.m_b_system_info_tablet);
		}

		
		/*******************************************************************************************
		 * Ad mob 
		 ********************************************************************************************/
		
		new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("F3F6BB708AD5A0588B066916301CEFEC").build();
		// This lookup must follow setContentView, and both layouts must define nativeAdViewScan.
		// Otherwise the lookup returns null and loadAd below throws. The same holds for every view
		// ID looked up afterwards.
		NativeExpressAdView nativeAdViewScan = (NativeExpressAdView) findViewById(R.id.nativeAdViewScan);
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("5E2B6B5EEAA40830E132E6D87C9FE84C").build();
		// Loading is asynchronous, so the screen stays usable while the ad is fetched, and the
		// built request marks the listed device as a test device.
		nativeAdViewScan.loadAd(adRequest);
		

		imgbtnback = (ImageButton) findViewById(R.id.imgbtnback); // onclick
																	// back pree

		txtinfoname = (TextView) findViewById(R.id.txtinfoname);

		txtdeviceinfo = (TextView) findViewById(R.id.txtdeviceinfo);
		txtPlatform_Info = (TextView) findViewById(R.id.txtPlatform_Info);
		txtJVM_Info = (TextView) findViewById(R.id.txtJVM_Info);
		txtSensor_Details = (TextView) findViewById(R.id.txtSensor_Details);
		txtNetwork_Details = (TextView) findViewById(R.id.txtNetwork_Details);
		txtCPU_Details = (TextView) findViewById(R.id.txtCPU_Details);
		txtSim_Details = (TextView) findViewById(R.id.txtSim_Details);
		txtMemory_Details = (TextView) findViewById(R.id.txtMemory_Details);

		// Every label, title included, is given the same font through font_style with identical
		// arguments, so changing the font here means changing all nine calls.
		txtdeviceinfo
				.setTypeface(M_B_Constant_Data.font_style(App_System_Info.this, M_B_Constant_Data.font_COPRGTB));
		txtPlatform_Info
				.setTypeface(M_B_Constant_Data.font_style(App_System_Info.this, M_B_Constant_Data.font_COPRGTB));
		txtJVM_Info
				.setTypeface(M_B_Constant_Data.font_style(App_System_Info.this, M_B_Constant_Data.font_COPRGTB));
		txtSensor_Details
				.setTypeface(M_B_Constant_Data.font_style(App_System_Info.this, M_B_Constant_Data.font_COPRGTB));
		txtNetwork_Details
				.setTypeface(M_B_Constant_Data.font_style(App_System_Info.this, M_B_Constant_Data.font_COPRGTB));
		txtCPU_Details
				.setTypeface(M_B_Constant_Data.font_style(App_System_Info.this, M_B_Constant_Data.font_COPRGTB));
		txtSim_Details
				.setTypeface(M_B_Constant_Data.font_style(App_System_Info.this, M_B_Constant_Data.font_COPRGTB));
		txtMemory_Details
				.setTypeface(M_B_Constant_Data.font_style(App_System_Info.this, M_B_Constant_Data.font_COPRGTB));
		txtinfoname
				.setTypeface(M_B_Constant_Data.font_style(App_System_Info.this, M_B_Constant_Data.font_COPRGTB));
		
		// The title comes from a string resource, so it is the same text whichever layout was
		// inflated.
		txtinfoname.setText(getString(R.string.System_info));

		// ********* back pree******************

		imgbtnback.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {

				// Routing the header button through onBackPressed makes it behave exactly like the
				// system back key.
				onBackPressed();
			}
		});

		txtdeviceinfo.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				// Each listener runs the same steps: set the fadeout/fade_in pair, build an
				// explicit intent for one detail activity, add FLAG_ACTIVITY_NO_ANIMATION, and
				// start it. The seven listeners below differ only in their target class.
				overridePendingTransition(R.anim.fadeout, R.anim.fade_in);
				Intent i = new Intent(getApplicationContext(),
						App_System_Device_Info.class);
				// Without this flag the system's default open animation would be used for the
				// detail screen.
				i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				startActivity(i);
			}
		});

		txtPlatform_Info.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				overridePendingTransition(R.anim.fadeout, R.anim.fade_in);
				Intent i = new Intent(getApplicationContext(),
						App_System_Platform_Info.class);
				i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				startActivity(i);
			}
		});

		txtJVM_Info.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				overridePendingTransition(R.anim.fadeout, R.anim.fade_in);
				Intent i = new Intent(getApplicationContext(),
						App_System_JVM_Info.class);
				i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				startActivity(i);
			}
		});
		txtSensor_Details.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				overridePendingTransition(R.anim.fadeout, R.anim.fade_in);
				Intent i = new Intent(getApplicationContext(),
						App_System_sensor_Info.class);
				i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				startActivity(i);
			}
		});

		txtNetwork_Details.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				overridePendingTransition(R.anim.fadeout, R.anim.fade_in);
				Intent i = new Intent(getApplicationContext(),
						App_System_Network_Info.class);
				i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				startActivity(i);
			}
		});

		txtSim_Details.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				overridePendingTransition(R.anim.fadeout, R.anim.fade_in);
				Intent i = new Intent(getApplicationContext(),
						App_System_SIM_Info.class);
				i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				startActivity(i);
			}
		});

		txtCPU_Details.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				overridePendingTransition(R.anim.fadeout, R.anim.fade_in);
				Intent i = new Intent(getApplicationContext(),
						App_System_CPU_Info.class);
				i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				startActivity(i);
			}
		});

		txtMemory_Details.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				overridePendingTransition(R.anim.fadeout, R.anim.fade_in);
				Intent i = new Intent(getApplicationContext(),
						App_System_Memory_Details.class);
				i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
				startActivity(i);
			}
		});
	}

	@Override
	protected void onResume() {
		// This runs on the first display and on every return from a detail screen, and it applies
		// the reverse pair of the one used when leaving.
		overridePendingTransition(R.anim.fade_in, R.anim.fadeout);
		super.onResume();
	}

	@Override
	public void onBackPressed() {
		// The inherited back handling ends the activity, and the explicit finish below ensures
		// this screen is not kept once the user leaves it.
		super.onBackPressed();
		finish();
	}
}
