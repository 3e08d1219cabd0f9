/*
 * Shows RAM, internal storage and external storage figures as text and as three animated
 * ProgressWheel rings, all computed once in onCreate. Saved preferences pick the phone or tablet
 * layout and the ring colours. Each section then reads its total and free sizes, derives used as
 * total minus free, and computes the free percentage. It then starts a background thread that
 * steps its wheel before setting the final angle and label. Each section has its own running flag
 * and step counter fields shared with its thread, and the external section is hidden when no
 * external storage is reported or its figures match the internal ones.
 */
package com.pelnonex.cleaner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.pelnonex.cleaner.data.M_B_Constant_Data;
import com.pelnonex.cleaner.data.ProgressWheel;

public class App_Memory_Status extends Activity {

	private TextView txtram_total, txtram_used, txtram_free, txtinternal_total, txtinternal_free, txtinternal_used, txtexternal_total, txtexternal_free,
			txtexternal_used, lblram_total, lblInternal_Memory, lblExternal_Memory;
	private ImageView imgbtnback;
	private TextView txtinfoname;
	/**
	 * Set true by a wheel's animation thread while it runs; checked in onCreate to choose between
	 * starting a thread and setting the angle directly.
	 */
	protected boolean running, running_internal, running_external;
	private ProgressWheel progressBar_ram, progressBar_internal, progressBar_external;
	/**
	 * The percentages hold the free share of each resource; the progress counters count animation
	 * steps from 0 up to 361.
	 */
	private int percentage_ram = 0, percentage_phone_Memory = 0, progress = 0, progress_internal = 0, progress_external = 0,
			percentage_external_Memory = 0;
	private long phone_getFreeMemory, phone_getTotalMemory, used_phone_Memory, external_total_memory, external_free_memory, external_used_memory;
	private int devicesize_flag, free_color_code, used_color_code, free_Space_Color, used_Space_Color;
	private LinearLayout llExternal_Memory;
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		preferences = PreferenceManager.getDefaultSharedPreferences(App_Memory_Status.this);
		editor = preferences.edit();
		// Screen size bucket saved in preferences, defaulting to normal; any value above normal,
		// such as large or xlarge, selects the tablet layout below.
		devicesize_flag = preferences.getInt("devicesize_flag", Configuration.SCREENLAYOUT_SIZE_NORMAL);

		free_color_code = getResources().getColor(R.color.bar_bg_color);
		used_color_code = getResources().getColor(R.color.rim_bg_color);
		// Saved colours override the resource defaults; the free colour becomes each wheel's bar
		// and the used colour its rim.
		free_Space_Color = preferences.getInt("free_Space_Color", free_color_code);
		used_Space_Color = preferences.getInt("used_Space_Color", used_color_code);
		Log.e("devicesize_flag", "" + devicesize_flag);
		if (devicesize_flag <= Configuration.SCREENLAYOUT_SIZE_NORMAL) {
			setContentView(R.layout.m_b_status);
		} else {
			setContentView(R.layout.m_b_status_tablet);
		}

		new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("F3F6BB708AD5A0588B066916301CEFEC").build();
		NativeExpressAdView nativeAdView = (NativeExpressAdView) findViewById(R.id.nativeAdViewScan);
		// Loads the native ad placed in the layout, so R.id.nativeAdViewScan must exist in
		// whichever layout was set above.
		AdRequest request1 = new AdRequest.Builder().addTestDevice("5E2B6B5EEAA40830E132E6D87C9FE84C").build();
		nativeAdView.loadAd(request1);

		imgbtnback = (ImageView) findViewById(R.id.imgbtnback);

		txtinfoname = (TextView) findViewById(R.id.txtinfoname);
		llExternal_Memory = (LinearLayout) findViewById(R.id.llExternal_Memory);

		lblram_total = (TextView) findViewById(R.id.lblram_total);
		lblInternal_Memory = (TextView) findViewById(R.id.lblInternal_Memory);
		lblExternal_Memory = (TextView) findViewById(R.id.lblExternal_Memory);

		txtram_total = (TextView) findViewById(R.id.txtram_total);
		txtram_used = (TextView) findViewById(R.id.txtram_used);
		txtram_free = (TextView) findViewById(R.id.txtram_free);

		txtinternal_total = (TextView) findViewById(R.id.txtinternal_total);
		txtinternal_free = (TextView) findViewById(R.id.txtinternal_free);
		txtinternal_used = (TextView) findViewById(R.id.txtinternal_used);

		txtexternal_total = (TextView) findViewById(R.id.txtexternal_total);
		txtexternal_free = (TextView) findViewById(R.id.txtexternal_free);
		txtexternal_used = (TextView) findViewById(R.id.txtexternal_used);

		lblram_total.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
		lblInternal_Memory.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
		lblExternal_Memory.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));

		txtram_total.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));
		txtram_used.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));
		txtram_free.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));

		txtinternal_total.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));
		txtinternal_free.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));
		txtinternal_used.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));

		txtexternal_total.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));
		txtexternal_free.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));
		txtexternal_used.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));

		txtinfoname.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
		txtinfoname.setText(getString(R.string.Memory_Info));

		imgbtnback.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Routes through onBackPressed so the icon behaves like the system back key.
				onBackPressed();
			}
		});

		// Show progress Wheel
		progressBar_ram = (ProgressWheel) findViewById(R.id.progressBar_ram);
		progressBar_internal = (ProgressWheel) findViewById(R.id.progressBar_intarnal);
		progressBar_external = (ProgressWheel) findViewById(R.id.progressBar_external);

		progressBar_ram.setBarColor(free_Space_Color);
		progressBar_ram.setRimColor(used_Space_Color);
		progressBar_internal.setBarColor(free_Space_Color);
		progressBar_internal.setRimColor(used_Space_Color);
		progressBar_external.setBarColor(free_Space_Color);
		progressBar_external.setRimColor(used_Space_Color);

		long total_ram = M_B_Constant_Data.getTotalRAM();
		Log.e("total_ram", "" + M_B_Constant_Data.humanReadableByteCount(total_ram, true));
		long availableMemory = available_mem(App_Memory_Status.this);
		Log.e("availableMemory", "" + M_B_Constant_Data.humanReadableByteCount(availableMemory, true));
		// Used RAM is derived, not read: total minus the system's available memory.
		long used_ram = total_ram - availableMemory;

		txtram_total.setText(getString(R.string.Total) + " " + M_B_Constant_Data.humanReadableByteCount(total_ram, true));
		txtram_free.setText(getString(R.string.Free) + " " + M_B_Constant_Data.humanReadableByteCount(availableMemory, true));
		txtram_used.setText(getString(R.string.Used) + " " + M_B_Constant_Data.humanReadableByteCount(used_ram, true));

		// Free share in whole percent, then scaled to degrees; e.g. 1.5 GB free of 4 GB gives 37
		// (truncated from 37.5), and 37 * 360 / 100 = 133 degrees, set at once before the
		// animation thread starts.
		percentage_ram = (int) ((availableMemory * 100) / total_ram);
		int progress_value_ram = (percentage_ram * 360) / 100;
		progressBar_ram.setProgress(progress_value_ram);
		// Runs on its own thread so the 5 ms sleeps do not block onCreate; the loop makes 361
		// increment calls (counter 0 to 360), taking at least about 1.8 s, then sets the exact
		// angle and shows the percentage as text.
		Runnable r_ram = new Runnable() {

			@Override
			public void run() {
				running = true;
				while (progress < 361) {
					progressBar_ram.incrementProgress(percentage_ram);
					progress++;
					// Short pause between animation steps
					try {
						Thread.sleep(5L);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}

				// Recomputes the same angle as before, so the end state is the computed value
				// whatever the increments left on the wheel.
				int progress_value = (percentage_ram * 360) / 100;
				progressBar_ram.setProgress(progress_value);
				progressBar_ram.setText(percentage_ram + " %");
				running = false;
			}
		};

		// Resets the step counter and the wheel's count before starting a new thread; if a run is
		// already flagged, only the final angle is applied.
		if (!running) {
			progress = 0;
			progressBar_ram.resetCount();
			new Thread(r_ram).start();
		} else {
			int progress_value = (percentage_ram * 360) / 100;
			progressBar_ram.setProgress(progress_value);
		}
		phone_getFreeMemory = M_B_Constant_Data.getFreeMemory();
		phone_getTotalMemory = M_B_Constant_Data.getTotalMemory();

		Log.e("phone_getFreeMemory", "" + M_B_Constant_Data.humanReadableByteCount(phone_getFreeMemory, true));
		Log.e("phone_getTotalMemory", "" + M_B_Constant_Data.humanReadableByteCount(phone_getTotalMemory, true));

		// Internal used space is total minus free, as for RAM.
		used_phone_Memory = phone_getTotalMemory - phone_getFreeMemory;

		txtinternal_total.setText(getString(R.string.Total) + " " + M_B_Constant_Data.humanReadableByteCount(phone_getTotalMemory, true));
		txtinternal_free.setText(getString(R.string.Free) + " " + M_B_Constant_Data.humanReadableByteCount(phone_getFreeMemory, true));
		txtinternal_used.setText(getString(R.string.Used) + " " + M_B_Constant_Data.humanReadableByteCount(used_phone_Memory, true));

		// Same free-percent to degrees conversion as the RAM wheel, applied to internal storage.
		percentage_phone_Memory = (int) ((phone_getFreeMemory * 100) / phone_getTotalMemory);
		int progress_value_phone_Memory = (percentage_phone_Memory * 360) / 100;
		progressBar_internal.setProgress(progress_value_phone_Memory);
		// Same animation as the RAM wheel, driven by its own counter and flag so the threads share
		// no step state.
		Runnable r_internal = new Runnable() {

			@Override
			public void run() {
				running_internal = true;
				while (progress_internal < 361) {
					progressBar_internal.incrementProgress(percentage_phone_Memory);
					progress_internal++;
					// Short pause between animation steps
					try {
						Thread.sleep(5L);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}

				int progress_value = (percentage_phone_Memory * 360) / 100;
				progressBar_internal.setProgress(progress_value);
				progressBar_internal.setText(percentage_phone_Memory + " %");
				running_internal = false;
			}
		};
		if (!running_internal) {
			progress_internal = 0;
			progressBar_internal.resetCount();
			new Thread(r_internal).start();
		} else {
			int progress_value = (percentage_phone_Memory * 360) / 100;
			progressBar_internal.setProgress(progress_value);
		}

		// External sizes are fetched only when external storage is reported; otherwise these
		// fields keep their default of zero.
		if (M_B_Constant_Data.externalMemoryAvailable()) {
			external_total_memory = M_B_Constant_Data.getTotalExternalMemorySize();
			external_free_memory = M_B_Constant_Data.getAvailableExternalMemorySize();
			external_used_memory = external_total_memory - external_free_memory;
			Log.e("external_total_memory", "" + M_B_Constant_Data.humanReadableByteCount(external_total_memory, true));
			Log.e("external_free_memory", "" + M_B_Constant_Data.humanReadableByteCount(external_free_memory, true));
			Log.e("external_used_memory", "" + M_B_Constant_Data.humanReadableByteCount(external_used_memory, true));
		}

		// External Memory is not available
		if (!M_B_Constant_Data.externalMemoryAvailable() || external_total_memory == phone_getTotalMemory || external_free_memory == phone_getFreeMemory || external_used_memory == used_phone_Memory) {
			llExternal_Memory.setVisibility(View.INVISIBLE);
		} else {
			txtexternal_total.setText(getString(R.string.Total) + " " + M_B_Constant_Data.humanReadableByteCount(external_total_memory, true));
			txtexternal_free.setText(getString(R.string.Free) + " " + M_B_Constant_Data.humanReadableByteCount(external_free_memory, true));
			txtexternal_used.setText(getString(R.string.Used) + " " + M_B_Constant_Data.humanReadableByteCount(external_used_memory, true));

			// e.g. 20 GB free of 64 GB gives 31 (31.25 truncated), and 31 * 360 / 100 = 111
			// degrees.
			percentage_external_Memory = (int) ((external_free_memory * 100) / external_total_memory);
			int progress_value_external_Memory = (percentage_external_Memory * 360) / 100;
			progressBar_external.setProgress(progress_value_external_Memory);
			// Third copy of the animation runnable, using the external counter and flag.
			Runnable r_external = new Runnable() {

				@Override
				public void run() {
					running_external = true;
					while (progress_external < 361) {
						progressBar_external.incrementProgress(percentage_external_Memory);
						progress_external++;
						// Short pause between animation steps
						try {
							Thread.sleep(5L);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}

					int progress_value = (percentage_external_Memory * 360) / 100;
					progressBar_external.setProgress(progress_value);
					progressBar_external.setText(percentage_external_Memory + " %");
					running_external = false;
				}
			};

			if (!running_external) {
				progress_external = 0;
				progressBar_external.resetCount();
				new Thread(r_external).start();
			} else {
				int progress_value = (percentage_external_Memory * 360) / 100;
				progressBar_external.setProgress(progress_value);
			}
		}
	}

	/**
	 * Returns the system's currently available RAM in bytes from
	 * ActivityManager.MemoryInfo.availMem and logs the raw value; it is static, so any context can
	 * call it.
	 */
	public static long available_mem(Context mcontext) {
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		ActivityManager activityManager = (ActivityManager) mcontext.getSystemService(Context.ACTIVITY_SERVICE);
		activityManager.getMemoryInfo(mi);
		long availableMemory = mi.availMem;
		Log.e("availableMemory", "" + availableMemory);
		return availableMemory;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Calls finish after the default back handling, closing this screen.
		finish();
	}
}
