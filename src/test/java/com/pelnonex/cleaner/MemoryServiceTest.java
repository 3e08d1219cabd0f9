package com.pelnonex.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.pelnonex.cleaner.data.M_B_Constant_Data;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

import java.util.Arrays;

public class MemoryServiceTest extends AppTest {

	/**
	 * Read once per instance; every expected figure below is derived from it.
	 */
	private final long totalRam = M_B_Constant_Data.getTotalRAM();

	private ServiceController<BatteryService> startService() {
		// Flags 0 and start id 1; creating the service registers its battery receiver.
		return Robolectric.buildService(BatteryService.class).create().startCommand(0, 1);
	}

	private void batteryChanged() {
		// Each battery-changed broadcast triggers a new reading; idling delivers it on the main
		// looper.
		app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Notification notification() {
		// 10000 is the id the service posts its notification under; null means nothing is posted.
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(10000);
	}

	private void runningProcesses(String... names) {
		ActivityManager.RunningAppProcessInfo[] processes = new ActivityManager.RunningAppProcessInfo[names.length];
		for (int i = 0; i < names.length; i++) {
			// pid 100 + i, and each process lists its own name as its only package.
			processes[i] = new ActivityManager.RunningAppProcessInfo(names[i], 100 + i, new String[] { names[i] });
		}
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Arrays.asList(processes));
	}

	private String killed() {
		return shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).getBackgroundPackage();
	}

	/** Killing a background process frees memory: the reading after a cleaning is three quarters of the RAM. */
	@Implements(ActivityManager.class)
	public static class ShadowFreeingActivityManager extends ShadowActivityManager {
		@Implementation
		@Override
		protected void killBackgroundProcesses(String packageName) {
			super.killBackgroundProcesses(packageName);
			ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
			// Divides before multiplying, so the value equals the tests' totalRam / 4 * 3 exactly,
			// integer rounding included.
			memoryInfo.availMem = M_B_Constant_Data.getTotalRAM() / 4 * 3;
			setMemoryInfo(memoryInfo);
		}
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void batteryBroadcastFillsTheWheelAndTheNotificationAndTheBinderAnswers() throws Exception {
		App_Main_Page page = Robolectric.buildActivity(App_Main_Page.class).setup().get();
		// A schedule at Long.MAX_VALUE is never due, so no cleaning changes the reading.
		prefs().edit().putLong("time_milisecond", Long.MAX_VALUE).commit();
		// A quarter free: the wheel shows "25 %" and the title shows 25%.
		setAvailableRam(totalRam / 4);
		ServiceController<BatteryService> service = startService();

		batteryChanged();

		assertEquals("25 %", wheelText(App_Main_Page.pw_ram));
		Bitmap wheel = drawn(App_Main_Page.pw_ram);
		// With 25 % free the arc covers only the top right quarter: bar colour there, rim colour
		// on the left.
		assertEquals(page.getResources().getColor(R.color.bar_bg_color), wheel.getPixel(164, 36));
		assertEquals(page.getResources().getColor(R.color.rim_bg_color), wheel.getPixel(14, 100));
		Notification notification = notification();
		assertEquals("Memory Status 25%", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Free " + M_B_Constant_Data.humanReadableByteCount(totalRam / 4, true),
				notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

		// A local binder, so asInterface returns the stub and the calls run directly.
		Memory_Info memory_info = Memory_Info.Stub.asInterface(service.get().onBind(new Intent(page, BatteryService.class)));
		assertEquals(25, memory_info.getPercent());
		memory_info.stopNotification();
		// Stopping cancels notification 10000.
		assertNull(notification());
	}

	@Test
	public void wheelShowsTheFreeSizeWhenSettingsSaySize() throws Exception {
		Robolectric.buildActivity(App_Main_Page.class).setup();
		// Unit 2 is size and 1 is percent, as the settings screen stores them.
		prefs().edit().putInt("display_Style_Unit", 2).putLong("time_milisecond", Long.MAX_VALUE).commit();
		setAvailableRam(totalRam / 2);
		startService();

		batteryChanged();

		assertEquals(M_B_Constant_Data.humanReadableByteCount(totalRam / 2, true), wheelText(App_Main_Page.pw_ram));
	}

	@Test
	@Config(shadows = ShadowFreeingActivityManager.class)
	public void dueCleaningKillsBackgroundProcessesButNotTheAppNotifiesTheNewReadingAndSchedulesTheNextByInterval() {
		long hour = 60 * 60 * 1000L;
		// Indexed by the stored choice 0..4: 12 hours, then 1, 2, 4 and 7 days. Choice 5 is off.
		long[] intervals = { 12 * hour, 24 * hour, 48 * hour, 96 * hour, 168 * hour };
		setAvailableRam(totalRam / 2);
		for (int choice = 0; choice < intervals.length; choice++) {
			// The app's own process comes last, and only the music process's kill can be the
			// latest. Its ':player' suffix is cut to the package name.
			runningProcesses("com.example.mail", "com.example.music:player" + choice, app.getPackageName());
			// A schedule of 0 means cleaning is due at the next broadcast.
			prefs().edit().putInt("automatic_Memory_Cleaning", choice).putLong("time_milisecond", 0).commit();
			ServiceController<BatteryService> service = startService();
			// The next time must fall between before + interval and now + interval.
			long before = System.currentTimeMillis();

			batteryChanged();

			long next = prefs().getLong("time_milisecond", 0);
			// For choice 1 (24 h) a start at 1 000 000 ms must store at least 87 400 000 ms.
			assertTrue("interval " + choice, next >= before + intervals[choice] && next <= System.currentTimeMillis() + intervals[choice]);
			assertEquals("com.example.music", killed());
			assertEquals("Memory Status 75%", notification().extras.getCharSequence(Notification.EXTRA_TITLE).toString());
			assertEquals("Free " + M_B_Constant_Data.humanReadableByteCount(totalRam / 4 * 3, true),
					notification().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
			// Destroying unregisters this round's receiver, so the next broadcast reaches one
			// service only.
			service.destroy();
		}
	}

	@Test
	public void cleaningWaitsUntilDueAndNeverRunsWhenOff() {
		setAvailableRam(totalRam / 2);
		runningProcesses("com.example.mail");
		long later = System.currentTimeMillis() + 60000;
		prefs().edit().putInt("automatic_Memory_Cleaning", 1).putLong("time_milisecond", later).commit();
		ServiceController<BatteryService> service = startService();
		batteryChanged();
		// Not yet due: the schedule is left untouched and nothing is killed.
		assertEquals(later, prefs().getLong("time_milisecond", 0));
		assertNull(killed());
		service.destroy();

		// Choice 5 is off: the 0 schedule stays 0 rather than being advanced.
		prefs().edit().putInt("automatic_Memory_Cleaning", 5).putLong("time_milisecond", 0).commit();
		startService();
		batteryChanged();
		assertEquals(0, prefs().getLong("time_milisecond", -1));
		assertNull(killed());
	}

	@Test
	public void bootStartsTheMemoryServiceOnce() {
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(BatteryService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

		// With the running flag set, the receiver starts nothing. onReceive is called directly, so
		// no looper idle is needed.
		BatteryService.isRunning = true;
		new BatteryReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
		assertNull(shadowOf(app).getNextStartedService());
	}
}
