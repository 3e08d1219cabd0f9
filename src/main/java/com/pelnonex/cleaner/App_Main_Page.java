/*
 * Home screen that records the display width and screen size class for other screens, opens one
 * screen per tapped label (memory status, task killer, system info, settings, about), and starts
 * the battery service if it is not running. It shares state through the static screenwidth in
 * M_B_Constant_Data, the "devicesize_flag" value in default shared preferences and the static
 * pw_ram meter.
 */
package com.pelnonex.cleaner;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.pelnonex.cleaner.data.M_B_Constant_Data;
import com.pelnonex.cleaner.data.ProgressWheel;

public class App_Main_Page extends Activity {

	/**
	 * Static so code outside this activity can reach the meter; it is reassigned on every
	 * onCreate, so it points at the most recently created instance's view.
	 */
	public static ProgressWheel pw_ram;
	private TextView txtMemory_Status, txtTask_Killer, txtSystem_Info, txtSettings, txtAbout_Us;
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m_b_main_page);

		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		// Overwritten on each creation, including after rotation; code reading it before this
		// activity first runs sees 0.
		M_B_Constant_Data.screenwidth = displaymetrics.widthPixels;

		// 1 small, 2 normal, 3 large, 4 xlarge
		preferences = PreferenceManager.getDefaultSharedPreferences(App_Main_Page.this);
		editor = preferences.edit();
		// The mask keeps only the size bits, giving 1 to 4 as noted above, or 0 when the size is
		// undefined.
		editor.putInt("devicesize_flag", getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK);
		// commit writes synchronously, so the value is stored before any of the click listeners
		// below can open another screen.
		editor.commit();

		pw_ram = (ProgressWheel) findViewById(R.id.pw_ram);
		txtMemory_Status = (TextView) findViewById(R.id.txtMemory_Status);
		txtTask_Killer = (TextView) findViewById(R.id.txtTask_Killer);
		txtSystem_Info = (TextView) findViewById(R.id.txtSystem_Info);
		txtSettings = (TextView) findViewById(R.id.txtSettings);
		txtAbout_Us = (TextView) findViewById(R.id.txtAbout_Us);

		txtMemory_Status.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(App_Main_Page.this, App_Memory_Status.class));
			}
		});

		txtTask_Killer.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(App_Main_Page.this, App_Task_Killer.class));
			}
		});

		txtSystem_Info.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(App_Main_Page.this, App_System_Info.class));
			}
		});

		txtSettings.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(App_Main_Page.this, App_Settings.class));
			}
		});

		txtAbout_Us.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(App_Main_Page.this, AboutUS.class));
			}
		});

		// Runs on every creation, but only starts the service when its running flag is false.
		M_B_Constant_Data.connectToBatteryService(this);
	}
}
