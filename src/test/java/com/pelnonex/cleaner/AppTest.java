package com.pelnonex.cleaner;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.pelnonex.cleaner.data.ProgressWheel;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/** What the app's tests share: a fresh start (the app keeps state in static fields) and waits for its worker threads. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	protected Application app;

	@Before
	public void freshStart() {
		app = RuntimeEnvironment.getApplication();
		// Static state outlives a test. A leftover true here would make the boot receiver skip
		// starting the service.
		BatteryService.isRunning = false;
		// Clears the wheel the previous test's main page left, so a service can only draw into
		// this test's wheel.
		App_Main_Page.pw_ram = null;
	}

	protected SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(app);
	}

	protected void setAvailableRam(long bytes) {
		ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
		memoryInfo.availMem = bytes;
		// The app reads free RAM from the ActivityManager, and this is the value it will see.
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memoryInfo);
	}

	protected Intent nextStartedActivity() {
		// Pops the oldest started intent from a queue: each call uses one up, and null means none
		// is left.
		return shadowOf(app).getNextStartedActivity();
	}

	/** Runs the main looper until the condition holds: the app's AsyncTasks and threads work beside it. */
	protected static void waitFor(Callable<Boolean> condition) throws Exception {
		// At most 1000 rounds of 10 ms, about 10 s. On timeout this returns without failing, and
		// the caller's asserts report it.
		for (int i = 0; i < 1000 && !condition.call(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		// One more round delivers what the last worker posted after the condition turned true.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The text a ProgressWheel draws in its centre. */
	protected static String wheelText(ProgressWheel wheel) throws Exception {
		// Private field read by reflection: renaming it in ProgressWheel breaks every test that
		// reads wheel text.
		java.lang.reflect.Field text = ProgressWheel.class.getDeclaredField("text");
		text.setAccessible(true);
		return (String) text.get(wheel);
	}

	/** The wheel drawn at 200 x 200 px (native graphics): the arc runs clockwise from the top, the rim is the rest of the circle. */
	protected static Bitmap drawn(ProgressWheel wheel) {
		// Pixel checks elsewhere assume exactly this size: (164, 36) lies in the top right quarter
		// and (14, 100) on the left, both about 90 px from the centre.
		wheel.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
		wheel.layout(0, 0, 200, 200);
		Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		wheel.draw(new Canvas(bitmap));
		return bitmap;
	}
}
