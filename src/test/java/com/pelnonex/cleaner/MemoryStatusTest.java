/*
 * Opens the memory status screen from the main page with RAM and storage faked through Robolectric
 * shadows, waits until both wheels show text, then checks the figures, the wheel percentages,
 * whether the external storage block shows and the colours the internal wheel is drawn in. Native
 * graphics mode lets the wheel be drawn to a real bitmap and sampled pixel by pixel.
 */
package com.pelnonex.cleaner;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.pelnonex.cleaner.data.M_B_Constant_Data;
import com.pelnonex.cleaner.data.ProgressWheel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MemoryStatusTest extends AppTest {

	private final long totalRam = M_B_Constant_Data.getTotalRAM();
	/**
	 * Every registered block count is multiplied by this shadow block size, so expected byte
	 * figures are built the same way and not as fixed numbers.
	 */
	private final long block = ShadowStatFs.BLOCK_SIZE;

	@Before
	public void storage() {
		setAvailableRam(totalRam / 2);
		// Data directory: 1000 blocks, 250 free and 250 available, so 750 are used and the free
		// share is 25 %.
		ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 250, 250);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	private App_Memory_Status open() throws Exception {
		App_Main_Page page = Robolectric.buildActivity(App_Main_Page.class).setup().get();
		page.findViewById(R.id.txtMemory_Status).performClick();
		final App_Memory_Status status = Robolectric.buildActivity(App_Memory_Status.class, nextStartedActivity()).setup().get();
		// Both wheels must have centre text, so the checks below never read a screen that is only
		// half filled.
		waitFor(new java.util.concurrent.Callable<Boolean>() {
			public Boolean call() throws Exception {
				return !wheelText((ProgressWheel) status.findViewById(R.id.progressBar_ram)).isEmpty()
						&& !wheelText((ProgressWheel) status.findViewById(R.id.progressBar_intarnal)).isEmpty();
			}
		});
		return status;
	}

	private static String text(App_Memory_Status status, int id) {
		return ((TextView) status.findViewById(id)).getText().toString();
	}

	@Test
	public void showsRamInternalAndExternalFiguresInWheelsOfTheChosenColours() throws Exception {
		// An external card of 4000 blocks with 3000 free differs from the internal figures, so its
		// block is expected to show.
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 4000, 3000, 3000);
		prefs().edit().putInt("free_Space_Color", 0xFF0000FF).putInt("used_Space_Color", 0xFFFFFF00).commit();

		App_Memory_Status status = open();

		assertEquals("Total " + M_B_Constant_Data.humanReadableByteCount(totalRam, true), text(status, R.id.txtram_total));
		assertEquals("Free " + M_B_Constant_Data.humanReadableByteCount(totalRam / 2, true), text(status, R.id.txtram_free));
		assertEquals("Total " + M_B_Constant_Data.humanReadableByteCount(1000 * block, true), text(status, R.id.txtinternal_total));
		assertEquals("Used " + M_B_Constant_Data.humanReadableByteCount(750 * block, true), text(status, R.id.txtinternal_used));
		assertEquals("Free " + M_B_Constant_Data.humanReadableByteCount(3000 * block, true), text(status, R.id.txtexternal_free));
		assertEquals(View.VISIBLE, status.findViewById(R.id.llExternal_Memory).getVisibility());
		assertEquals("50 %", wheelText((ProgressWheel) status.findViewById(R.id.progressBar_ram)));
		assertEquals("25 %", wheelText((ProgressWheel) status.findViewById(R.id.progressBar_intarnal)));

		// 25 % free: the arc covers the top right quarter
		Bitmap bitmap = drawn((ProgressWheel) status.findViewById(R.id.progressBar_intarnal));
		// Drawn at 200 px the stroke is 20 px wide around radius 90 about (100, 100); (164, 36)
		// lies about 90 px out at 45 degrees clockwise from the top, inside the 90-degree arc that
		// 25 % gives, so it takes the free colour.
		assertEquals(0xFF0000FF, bitmap.getPixel(164, 36));
		// (14, 100) is 86 px left of centre, on the stroke at 270 degrees and outside the arc, so
		// it shows the rim in the used colour.
		assertEquals(0xFFFFFF00, bitmap.getPixel(14, 100));
	}

	@Test
	public void hidesExternalStorageWhenItIsTheInternalOneOrNoCardIsMounted() throws Exception {
		// The same figures as the data directory, which the test treats as the external storage
		// being the internal one.
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 250, 250);
		assertEquals(View.INVISIBLE, open().findViewById(R.id.llExternal_Memory).getVisibility());

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		// A second screen opened after the card is reported removed must still fill its RAM and
		// internal rows.
		App_Memory_Status status = open();
		assertEquals(View.INVISIBLE, status.findViewById(R.id.llExternal_Memory).getVisibility());
		assertEquals("Free " + M_B_Constant_Data.humanReadableByteCount(totalRam / 2, true), text(status, R.id.txtram_free));
		assertEquals("Total " + M_B_Constant_Data.humanReadableByteCount(1000 * block, true), text(status, R.id.txtinternal_total));
	}
}
