/*
 * Opens the settings screen from the main page before each test and drives its dialogs: the
 * automatic cleaning interval list, the display unit rows and the colour picker for free and used
 * space. Results are read back from default shared preferences, from the resource the row icon was
 * made from and from the swatches' background colours. The colour tests expect the picker's red,
 * green and blue sliders as the second to fourth children of the group holding its first SeekBar.
 */
package com.pelnonex.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SettingsTest extends AppTest {

	private App_Settings settings;
	private int freeDefault, usedDefault;

	@Before
	public void openSettings() {
		App_Main_Page page = Robolectric.buildActivity(App_Main_Page.class).setup().get();
		page.findViewById(R.id.txtSettings).performClick();
		settings = Robolectric.buildActivity(App_Settings.class, nextStartedActivity()).setup().get();
		// The resource defaults are kept for the reset check to compare against.
		freeDefault = settings.getResources().getColor(R.color.bar_bg_color);
		usedDefault = settings.getResources().getColor(R.color.rim_bg_color);
	}

	private AlertDialog latestDialog() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	/** Moves the picker's red, green and blue sliders, which show on a 720 x 1280 px screen, then presses OK. */
	private void pick(int red, int green, int blue) {
		AlertDialog picker = latestDialog();
		// The first SeekBar found depth-first is used only to reach its parent, the slider group.
		ViewGroup sliders = (ViewGroup) ((SeekBar) findSeekBar(picker.getWindow().getDecorView())).getParent();
		// AT_MOST lets the group take only the height its children need, and the layout below uses
		// that measured height.
		sliders.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
		sliders.layout(0, 0, 720, sliders.getMeasuredHeight());
		int[] rgb = { red, green, blue };
		for (int i = 0; i < 3; i++) {
			assertTrue(sliders.getChildAt(i + 1).getHeight() > 0);
			((SeekBar) sliders.getChildAt(i + 1)).setProgress(rgb[i]);
		}
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling the main looper runs what OK posted, so preferences and swatches are updated
		// before the caller checks them.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Depth-first: returns the first SeekBar met, or null when the tree holds none.
	 */
	private static View findSeekBar(View view) {
		if (view instanceof SeekBar) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = findSeekBar(((ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private int icon(App_Settings screen) {
		// The drawable's source resource id is what tells the on and off pictures apart.
		return shadowOf(((ImageView) screen.findViewById(R.id.imgAutomatic_Memory_Cleaning)).getDrawable()).getCreatedFromResId();
	}

	private int swatch(int id) {
		return ((ColorDrawable) settings.findViewById(id).getBackground()).getColor();
	}

	@Test
	public void intervalDialogStoresTheChoiceWithItsIconAndResetsTheSchedule() {
		settings.findViewById(R.id.llAutomatic_Memory_Cleaning).performClick();
		// The sixth item, index 5, turns the icon off.
		shadowOf(latestDialog()).clickOnItem(5);
		assertEquals(R.drawable.off_, icon(settings));

		// A nonzero stored time lets the checks below prove that choosing an interval sets it back
		// to zero.
		prefs().edit().putLong("time_milisecond", 123456789L).commit();
		settings.findViewById(R.id.llAutomatic_Memory_Cleaning).performClick();
		shadowOf(latestDialog()).clickOnItem(2);

		assertEquals(2, prefs().getInt("automatic_Memory_Cleaning", -1));
		assertEquals(0, prefs().getLong("time_milisecond", -1));
		assertEquals("Every 2 days", ((TextView) settings.findViewById(R.id.txtAutomatic_Memory_Cleaning)).getText().toString());
		assertEquals(R.drawable.on_, icon(settings));
		assertEquals(6, latestDialog().getListView().getCount());
		// A freshly built settings screen also shows the on icon, so the choice is read back from
		// preferences when the screen starts.
		assertEquals(R.drawable.on_, icon(Robolectric.buildActivity(App_Settings.class).setup().get()));
	}

	@Test
	public void displayUnitSwitchesBetweenSizeAndPercent() {
		settings.findViewById(R.id.llSize).performClick();
		// Each default passed differs from the value expected, so neither assertion can pass by
		// the default alone.
		assertEquals(2, prefs().getInt("display_Style_Unit", 1));
		settings.findViewById(R.id.llPercentage).performClick();
		assertEquals(1, prefs().getInt("display_Style_Unit", 2));
	}

	@Test
	public void colourPickerStoresTheChosenColourAndCancelKeepsIt() {
		settings.findViewById(R.id.llFree_Space_Color).performClick();
		// Red 0x12, green 0x34, blue 0x56: free space is stored opaque as 0xFF123456.
		pick(0x12, 0x34, 0x56);
		assertEquals(0xFF123456, prefs().getInt("free_Space_Color", 0));
		assertEquals(0xFF123456, swatch(R.id.txtFree_Space_Color));

		settings.findViewById(R.id.llFree_Space_Color).performClick();
		// Cancel must dismiss the dialog and leave the earlier colour stored.
		latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0xFF123456, prefs().getInt("free_Space_Color", 0));
		assertFalse(latestDialog().isShowing());
	}

	@Test
	public void theColourOfTheOtherSpaceIsRefusedBothWaysADifferentOneIsStoredTranslucentAndResetRestoresBoth() {
		settings.findViewById(R.id.llFree_Space_Color).performClick();
		pick(0x12, 0x34, 0x56);
		settings.findViewById(R.id.llUsed_Space_Color).performClick();
		pick(0x12, 0x34, 0x56);
		// The used colour equals the free one, so nothing is stored and a toast gives the reason.
		assertFalse(prefs().contains("used_Space_Color"));
		assertEquals("Free and used space cannot have the same colour", ShadowToast.getTextOfLatestToast());

		settings.findViewById(R.id.llUsed_Space_Color).performClick();
		pick(0xAB, 0xCD, 0xEF);
		// Used space is stored with alpha 0x4D over the chosen red, green and blue, unlike the
		// opaque free colour.
		assertEquals(0x4DABCDEF, prefs().getInt("used_Space_Color", 0));
		assertEquals(0x4DABCDEF, swatch(R.id.txtUsed_Space_Color));

		settings.findViewById(R.id.llFree_Space_Color).performClick();
		// The refusal holds this way round too although the stored used colour has a different
		// alpha, so the test expects alpha to be left out of the comparison.
		pick(0xAB, 0xCD, 0xEF);
		assertEquals(0xFF123456, prefs().getInt("free_Space_Color", 0));
		assertEquals("Free and used space cannot have the same colour", ShadowToast.getTextOfLatestToast());

		// Reset writes both resource defaults back to preferences and repaints the used swatch.
		settings.findViewById(R.id.llreset_Color).performClick();
		assertEquals(freeDefault, prefs().getInt("free_Space_Color", 0));
		assertEquals(usedDefault, prefs().getInt("used_Space_Color", 0));
		assertEquals(usedDefault, swatch(R.id.txtUsed_Space_Color));
		assertEquals("Colours reset", ShadowToast.getTextOfLatestToast());
	}
}
