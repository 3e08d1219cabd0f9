/*
 * Robolectric tests for the task-killer screen. Setup fakes three running processes, two other
 * packages plus the app itself, and installs those two packages with known code and cache sizes.
 * open() clicks through from the main page, builds the activity from the intent that click
 * started, and waits for the list to load in the background. Small helpers read a list row's text
 * and check-mark drawable, so each test can assert what is shown after listing, toggling,
 * select-all and killing.
 */
package com.pelnonex.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageStats;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelnonex.cleaner.data.M_B_Constant_Data;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.concurrent.Callable;

public class TaskKillerTest extends AppTest {

	private ActivityManager activityManager;

	@Before
	public void runningApps() {
		// Kept in a field because tests later ask its shadow which package the screen asked to
		// kill.
		activityManager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
		shadowOf(activityManager).setProcesses(Arrays.asList(
				new ActivityManager.RunningAppProcessInfo("com.example.mail:sync", 101, new String[] { "com.example.mail" }),
				new ActivityManager.RunningAppProcessInfo("com.example.music", 102, new String[] { "com.example.music" }),
				new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 103, new String[] { app.getPackageName() })));
		// Code sizes are chosen to format exactly: 3 * 1048576 = 3145728 bytes shows as "3 MB",
		// and 512 * 1024 = 524288 as "512 KB".
		install("com.example.mail", "Mail", 3 * 1048576, 2048);
		install("com.example.music", "Music", 512 * 1024, 1000);
	}

	private void install(String packageName, String label, long codeSize, long cacheSize) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.lastUpdateTime = 0;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		info.applicationInfo.flags = ApplicationInfo.FLAG_INSTALLED;
		info.applicationInfo.nonLocalizedLabel = label;
		PackageStats stats = new PackageStats(packageName);
		stats.codeSize = codeSize;
		stats.cacheSize = cacheSize;
		shadowOf(app.getPackageManager()).addPackage(info, stats);
	}

	/**
	 * Loading is asynchronous, so returning before the adapter is set would leave tests reading an
	 * empty list.
	 */
	private App_Task_Killer open() throws Exception {
		App_Main_Page page = Robolectric.buildActivity(App_Main_Page.class).setup().get();
		page.findViewById(R.id.txtTask_Killer).performClick();
		final App_Task_Killer killer = Robolectric.buildActivity(App_Task_Killer.class, nextStartedActivity()).setup().get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list(killer).getAdapter() != null;
			}
		});
		return killer;
	}

	private static ListView list(App_Task_Killer killer) {
		return (ListView) killer.findViewById(R.id.lstdata);
	}

	private static View row(App_Task_Killer killer, int position) {
		// Makes the shadowed ListView create its row views; without it getChildAt finds no child
		// to return.
		shadowOf(list(killer)).populateItems();
		return list(killer).getChildAt(position);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static int checkMark(View row) {
		// Compares check state by the drawable's source resource id, so asserts use
		// R.drawable.chk_on_ and chk_off_.
		return shadowOf(((ImageView) row.findViewById(R.id.imgIcon_checkbox)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void listsRunningAppsAndKillsTheCheckedOnes() throws Exception {
		final App_Task_Killer killer = open();

		// the app runs too, and is not listed
		assertEquals("Running: 3", ((TextView) killer.findViewById(R.id.txtrunning)).getText().toString());
		// Two rows, one per other running package.
		assertEquals(2, list(killer).getAdapter().getCount());
		View mail = row(killer, 0);
		assertEquals("Mail", text(mail, R.id.row_txtAppName));
		assertEquals("3 MB", text(mail, R.id.row_txtCodeSize));
		assertEquals("512 KB", text(row(killer, 1), R.id.row_txtCodeSize));
		// Rows start checked.
		assertEquals(R.drawable.chk_on_, checkMark(mail));

		// After a kill the list reloads with a new adapter, so the old one is saved to detect the
		// change.
		final Object firstList = list(killer).getAdapter();
		row(killer, 1).findViewById(R.id.llitem_task).performClick();
		assertEquals(R.drawable.chk_off_, checkMark(row(killer, 1)));
		killer.findViewById(R.id.txtKill_Selected).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list(killer).getAdapter() != firstList;
			}
		});

		// Only Mail stayed checked, so Mail's package is the one asked to be killed.
		assertEquals("com.example.mail", shadowOf(activityManager).getBackgroundPackage());
		// The expected text uses 2048 + 1000 = 3048 bytes, the cache sizes of both installed
		// packages.
		assertEquals(M_B_Constant_Data.humanReadableByteCount(3048, true) + " cache released", ShadowToast.getTextOfLatestToast());
		// The reloaded list starts all checked again, including the row unchecked before the kill.
		assertEquals(R.drawable.chk_on_, checkMark(row(killer, 1)));
		// The shadow's process list is unchanged, so both apps are listed again.
		assertEquals(2, list(killer).getAdapter().getCount());
	}

	@Test
	public void selectAllTogglesEveryCheckMarkAndKillsNothingWhenNoneIsChecked() throws Exception {
		App_Task_Killer killer = open();
		ImageView selectAll = (ImageView) killer.findViewById(R.id.imgselectAll);

		// The first click clears every row and the select-all icon; the second sets all rows
		// again.
		selectAll.performClick();
		assertEquals(R.drawable.chk_off_, checkMark(row(killer, 0)));
		assertEquals(R.drawable.chk_off_, checkMark(row(killer, 1)));
		assertEquals(R.drawable.chk_off_, shadowOf(selectAll.getDrawable()).getCreatedFromResId());

		selectAll.performClick();
		assertEquals(R.drawable.chk_on_, checkMark(row(killer, 0)));
		assertEquals(R.drawable.chk_on_, checkMark(row(killer, 1)));

		// A third click clears all rows, so killing finds nothing checked and no package is
		// recorded.
		selectAll.performClick();
		killer.findViewById(R.id.txtKill_Selected).performClick();
		assertNull(shadowOf(activityManager).getBackgroundPackage());
	}

	@Test
	public void selectAllAfterTheFirstLoadIsCancelledListsNothingAndDoesNotCrash() throws Exception {
		// Built with no intent and no main page, then the loading dialog is cancelled at once.
		App_Task_Killer killer = Robolectric.buildActivity(App_Task_Killer.class).setup().get();
		ShadowDialog.getLatestDialog().cancel();
		// The load task is read from a private field so the test can wait until it has finished.
		final AsyncTask<?, ?, ?> load = ReflectionHelpers.getField(killer, "task_get_all_running_apps_main");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return load.getStatus() == AsyncTask.Status.FINISHED;
			}
		});

		ImageView selectAll = (ImageView) killer.findViewById(R.id.imgselectAll);
		selectAll.performClick();
		// With no list loaded, select-all still switches its icon off and sets no adapter.
		assertEquals(R.drawable.chk_off_, shadowOf(selectAll.getDrawable()).getCreatedFromResId());
		assertNull(list(killer).getAdapter());
	}
}
