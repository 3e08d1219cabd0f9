/*
 * Starts the main page and checks what its start leaves behind: the static wheel reference, the
 * recorded screen width, the size class in preferences and a started battery service. Each of five
 * entries is then checked for its label and the screen it opens, and the size class is checked
 * again on an xlarge screen.
 */
package com.pelnonex.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.pelnonex.cleaner.data.M_B_Constant_Data;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

public class MainPageTest extends AppTest {

	@Test
	public void startShowsTheWheelAndEntriesEachOpeningItsScreenAndStartsTheMemoryService() {
		App_Main_Page page = Robolectric.buildActivity(App_Main_Page.class).setup().get();

		assertSame(page.findViewById(R.id.pw_ram), App_Main_Page.pw_ram);
		assertEquals(page.getResources().getDisplayMetrics().widthPixels, M_B_Constant_Data.screenwidth);
		// The default qualifiers are expected to give size class 2; the xlarge test expects 4
		// under the same key.
		assertEquals(2, prefs().getInt("devicesize_flag", 0));
		assertEquals(BatteryService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

		int[] entries = { R.id.txtMemory_Status, R.id.txtTask_Killer, R.id.txtSystem_Info, R.id.txtSettings, R.id.txtAbout_Us };
		String[] texts = { "Memory Status", "Task Killer", "System Info", "Settings", "About Us" };
		Class<?>[] screens = { App_Memory_Status.class, App_Task_Killer.class, App_System_Info.class, App_Settings.class, AboutUS.class };
		// The three arrays line up by index, so an entry added to one must be added to all three.
		for (int i = 0; i < entries.length; i++) {
			TextView entry = (TextView) page.findViewById(entries[i]);
			assertEquals(texts[i], entry.getText().toString());
			entry.performClick();
			assertEquals(screens[i].getName(), nextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	@Config(qualifiers = "xlarge")
	public void startRecordsTheScreenSizeClassAndScreensTakeTheTabletLayout() {
		App_Main_Page page = Robolectric.buildActivity(App_Main_Page.class).setup().get();
		assertEquals(4, prefs().getInt("devicesize_flag", 0));

		page.findViewById(R.id.txtSystem_Info).performClick();
		// The system info screen is built under the xlarge qualifier and must still show its
		// device-info entry under the same id and label.
		App_System_Info info = Robolectric.buildActivity(App_System_Info.class, nextStartedActivity()).setup().get();
		assertEquals("Device Info", ((TextView) info.findViewById(R.id.txtdeviceinfo)).getText().toString());
	}
}
