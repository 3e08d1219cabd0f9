/*
 * Opens the share-or-copy dialog by tapping the OS row of the platform info screen, then checks
 * that copy puts the row's label and value on the clipboard and closes the dialog, and that share
 * starts a chooser around a plain-text send.
 */
package com.pelnonex.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.pelnonex.cleaner.data.M_B_Constant_Data;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ShareCopyTest extends AppTest {

	private DS_Share_Copy tapOsRow() {
		// The main page is started first for what its start records, such as the screen width the
		// dialog sizes itself from.
		Robolectric.buildActivity(App_Main_Page.class).setup();
		App_System_Platform_Info platform = Robolectric.buildActivity(App_System_Platform_Info.class).setup().get();
		platform.findViewById(R.id.llSystem_OS).performClick();
		Intent share = nextStartedActivity();
		assertEquals(DS_Share_Copy.class.getName(), share.getComponent().getClassName());
		// The dialog is built from the intent the row queued, which carries the row's label and
		// value.
		return Robolectric.buildActivity(DS_Share_Copy.class, share).setup().get();
	}

	@Test
	public void copyPutsTheRowOnTheClipboard() {
		String os = System.getProperty("os.name");
		DS_Share_Copy dialog = tapOsRow();
		assertEquals("System OS", ((TextView) dialog.findViewById(R.id.lbl_androiddata)).getText().toString());
		assertEquals(os, ((TextView) dialog.findViewById(R.id.txt_androiddata)).getText().toString());
		// the start recorded the phone's width (under 480 px here): the dialog is 50 px narrower
		assertEquals(M_B_Constant_Data.screenwidth - 50, dialog.findViewById(R.id.ll_share_main).getLayoutParams().width);

		dialog.findViewById(R.id.btn_Copy).performClick();

		ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
		// The clip joins label and value with a colon and a space.
		assertEquals("System OS: " + os, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("Copied System OS: " + os + " to clipboard", ShadowToast.getTextOfLatestToast());
		// Copying also finishes the dialog activity.
		assertTrue(dialog.isFinishing());
	}

	@Test
	public void shareOpensAChooserForPlainText() {
		DS_Share_Copy dialog = tapOsRow();
		dialog.findViewById(R.id.btn_Share).performClick();

		Intent chooser = nextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		// Only the value is shared, without the label the copied text carries.
		assertEquals(System.getProperty("os.name"), send.getStringExtra(Intent.EXTRA_TEXT));
	}
}
