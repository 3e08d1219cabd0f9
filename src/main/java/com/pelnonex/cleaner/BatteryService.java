/*
 * Watches free RAM each time a battery-change broadcast arrives and reports it in three places: a
 * status-bar notification the user cannot clear, the main page's gauge when that page has one, and
 * a bound interface that returns the last percentage. The broadcast is only used as a trigger, and
 * its battery extras are never read. On each broadcast the service also compares the current time
 * with a deadline saved in the default shared preferences. Once that deadline has passed, it runs
 * memory_boosting and stores a new deadline chosen by the automatic_Memory_Cleaning setting.
 * onStart must run before any broadcast, because it sets up the preferences, the editor and the
 * notification manager that the receiver uses.
 */
package com.pelnonex.cleaner;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;

import com.pelnonex.cleaner.data.M_B_Constant_Data;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;

public class BatteryService extends Service {
	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;
	private NotificationManager mManager;
	/**
	 * Notification id used both when posting and when cancelling, so each update replaces the
	 * previous notification instead of adding another one.
	 */
	private int APP_ID = 10000;
	private int currentPercent = 0;
	private long time_milisecond;
	private long newtime;
	private long availableMemory;
	private int automatic_Memory_Cleaning;
	private int display_Style_Unit;
	/**
	 * isRunning is true from onStart until onDestroy, so other classes can check it to see whether
	 * the service is active.
	 */
	public static boolean isRunning, plug_flag = false;

	@Override
	public IBinder onBind(Intent intent) {

		return binder;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onStart; after this no further updates or boosts happen.
		unregisterReceiver(mBatInfoReceiver);
		isRunning = false;
		removeServiceNotification();

	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);

		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		editor = preferences.edit();
		display_Style_Unit = preferences.getInt("display_Style_Unit", 1);

		Log.d("BATTERY_STAT", "battery service onCreate");
		isRunning = true;
		mManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		// ACTION_BATTERY_CHANGED is sticky, so registering delivers the last broadcast at once and
		// the first update runs immediately.
		registerReceiver(mBatInfoReceiver, new IntentFilter(
				Intent.ACTION_BATTERY_CHANGED));

	}

	private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			total_ram = getTotalRAM();

			ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
			ActivityManager activityManager = (ActivityManager) context
					.getSystemService(ACTIVITY_SERVICE);
			activityManager.getMemoryInfo(mi);
			availableMemory = mi.availMem;
			Log.e("availableMemory", "" + availableMemory);

			// The settings are reread on every broadcast, so a change made elsewhere takes effect
			// on the next broadcast without restarting the service.
			display_Style_Unit = preferences.getInt("display_Style_Unit", 1);
			automatic_Memory_Cleaning = preferences.getInt(
					"automatic_Memory_Cleaning", 1);
			// The default of 0 means a first run with no saved deadline boosts on the first
			// broadcast.
			time_milisecond = preferences.getLong("time_milisecond", 0);

			// Example: 1 GiB available out of 4 GiB total gives 25 percent, and 360 × 25 / 100 =
			// 90 degrees of progress.
			currentPercent = (int) ((availableMemory * 100) / total_ram);
			int progress_value = (360 * currentPercent) / 100;

			// pw_ram is a static field of the main page and is null when that page has not set it,
			// so the gauge is only touched when it exists.
			if (App_Main_Page.pw_ram != null) {
				App_Main_Page.pw_ram.setProgress(progress_value);
				if (display_Style_Unit == 1) {
					App_Main_Page.pw_ram.setText(currentPercent + " " + "%");
				} else {
					App_Main_Page.pw_ram
							.setText(M_B_Constant_Data.humanReadableByteCount(
									availableMemory, true));
				}
			}

			Log.e("System.currentTimeMillis()",
					System.currentTimeMillis() + "");
			Log.e("time_milisecond", "" + time_milisecond);

			// Settings 0 to 4 choose the next interval. Any other value neither boosts nor moves
			// the deadline.
			if (System.currentTimeMillis() >= time_milisecond) {
				if (automatic_Memory_Cleaning == 0) {
					memory_boosting(context);
					// 60 × 60 × 12000 = 43,200,000 ms, which is 12 hours. The branches below give
					// 24, 48, 96 and 168 hours, counted from now.
					newtime = 60 * 60 * 12000;
					newtime = System.currentTimeMillis() + newtime;
					editor.putLong("time_milisecond", newtime);
					editor.commit();
				} else if (automatic_Memory_Cleaning == 1) {
					memory_boosting(context);
					newtime = 60 * 60 * 24000;
					newtime = System.currentTimeMillis() + newtime;
					editor.putLong("time_milisecond", newtime);
					editor.commit();
				} else if (automatic_Memory_Cleaning == 2) {
					memory_boosting(context);
					newtime = 60 * 60 * 48000;
					newtime = System.currentTimeMillis() + newtime;
					editor.putLong("time_milisecond", newtime);
					editor.commit();
				} else if (automatic_Memory_Cleaning == 3) {
					memory_boosting(context);
					newtime = 60 * 60 * 96000;
					newtime = System.currentTimeMillis() + newtime;
					editor.putLong("time_milisecond", newtime);
					editor.commit();
				} else if (automatic_Memory_Cleaning == 4) {
					memory_boosting(context);
					newtime = 60 * 60 * 168000;
					newtime = System.currentTimeMillis() + newtime;
					editor.putLong("time_milisecond", newtime);
					editor.commit();
				}
			}

			int icon = R.drawable.icon_32x32;
			CharSequence tickerText = context.getResources().getString(
					R.string.your_Memory_status);
			long when = System.currentTimeMillis();

			// FLAG_NO_CLEAR keeps the notification from being removed by the user's clear action.
			// Posting it under APP_ID overwrites the previous one each time.
			Notification notification = new Notification(icon, tickerText, when);
			notification.flags = Notification.FLAG_NO_CLEAR;
			CharSequence contentTitle = new StringBuilder(context.getResources()
					.getString(R.string.Memory_Status)).append(" ")
					.append(String.valueOf(currentPercent)).append("%")
					.toString();
			CharSequence contentText = new StringBuilder(context.getResources()
					.getString(R.string.Free)).append(" ")
					.append(M_B_Constant_Data.humanReadableByteCount(availableMemory, true))
					.toString();

			Intent notificationIntent = new Intent(context, App_Main_Page.class);
			// FLAG_CANCEL_CURRENT discards any earlier pending intent for the main page before
			// creating this one.
			PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
					notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
			notification.setLatestEventInfo(context, contentTitle, contentText,
					contentIntent);
			mManager.notify(APP_ID, notification);

		}
	};
	private long total_ram;

	private int getPercentMemory() {
		return currentPercent;
	}

	/**
	 * Interface handed to bound clients: getPercent returns the value computed by the latest
	 * update or boost, and stopNotification cancels the status-bar entry.
	 */
	private final Memory_Info.Stub binder = new Memory_Info.Stub() {
		@Override
		public int getPercent() {
			return getPercentMemory();
		}

		@Override
		public void stopNotification() {
			removeServiceNotification();
		}
	};

	public void removeServiceNotification() {
		mManager.cancel(APP_ID);
	}

	// Get Total Ram///////
	public long getTotalRAM() {

		// Reads only the first line of /proc/meminfo, expected to be the total in kB. For example,
		// "MemTotal:  3844480 kB" splits into three parts, giving 3844480 × 1024 = 3,936,747,520
		// bytes. The result is -1 if the file cannot be read.
		long initial_memory = -1;
		try {
			String load = "/proc/meminfo";

			FileReader fstream = new FileReader(load);
			BufferedReader in = new BufferedReader(fstream, 8192);

			String memoryLine = in.readLine();
			String[] parts = memoryLine.split("\\s+");

			initial_memory = Long.parseLong(parts[1]) * 1024;
			Log.e("initial_memory", "" + initial_memory);
			in.close();
		} catch (IOException e) {
			initial_memory = -1;
		}
		return initial_memory;

	}

	/**
	 * Size passed as the first argument to freeStorage below.
	 */
	private long CACHE_APP = Long.MAX_VALUE;

	// Memory boosting//////////////// AutomaticMemoryCleaning////
	public void memory_boosting(Context context) {
		// Runs in three steps: a freeStorage call made through reflection, killing other apps'
		// background processes, then re-measuring memory and refreshing the gauge.
		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(ACTIVITY_SERVICE);

		PackageManager pm = this.getPackageManager();
		// Searches the runtime class's declared methods for the first one named freeStorage and
		// invokes it with (CACHE_APP, null). Any exception is ignored, and the loop stops after
		// that first match whether or not the call succeeded.
		Method[] methods = pm.getClass().getDeclaredMethods();
		for (Method m : methods) {
			Log.e("methods", "" + m.getName());
			if (m.getName().equals("freeStorage")) {
				try {
					m.invoke(pm, CACHE_APP, null);
				} catch (Exception e) {
				}
				break;
			}
		}

		List<ActivityManager.RunningAppProcessInfo> procInfo = activityManager
				.getRunningAppProcesses();
		Log.e("procInfo.size()", "" + procInfo.size());
		for (int i = 0; i < procInfo.size(); i++) {
			ActivityManager.RunningAppProcessInfo process = procInfo.get(i);

			String str = process.processName;
			// Keeps the package part of a process name, for example "com.example:remote" becomes
			// "com.example".
			String serviceName = (process.processName).split(":")[0];
			// The comparison uses the full process name, so only a process named exactly like this
			// package is skipped.
			if (!str.equals(getPackageName()))

			{
				activityManager.killBackgroundProcesses(serviceName);
				activityManager.restartPackage(serviceName);
			}
		}
		try {
			// After a 10 ms pause, free memory is measured again. The results go into the shared
			// fields, so getPercent and the next notification reflect the post-boost value.
			Thread.sleep(10);
			// Get Ram//
			availableMemory = available_mem(context);

			if (App_Main_Page.pw_ram != null) {
				App_Main_Page.pw_ram.setVisibility(View.VISIBLE);
			}
			total_ram = getTotalRAM();
			currentPercent = (int) ((availableMemory * 100) / total_ram);
			int progress_value = (360 * currentPercent) / 100;

			if (App_Main_Page.pw_ram != null) {
				App_Main_Page.pw_ram.setProgress(progress_value);
				if (display_Style_Unit == 1) {
					App_Main_Page.pw_ram.setText(currentPercent + " " + "%");
				} else {
					App_Main_Page.pw_ram
							.setText(M_B_Constant_Data.humanReadableByteCount(
									availableMemory, true));
				}
			}

		} catch (InterruptedException e) {
			e.printStackTrace();
		}

	}

	// get available mem********/

	public static long available_mem(Context context) {
		// Static, so it can be called without a service instance; it runs the same query as the
		// receiver.
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(ACTIVITY_SERVICE);
		activityManager.getMemoryInfo(mi);
		long availableMemory = mi.availMem;
		Log.e("availableMemory", "" + availableMemory);
		return availableMemory;

	}

}
