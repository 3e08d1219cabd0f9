/*
 * Launches the main page under Robolectric and prints the app name and the text of each visible
 * TextView in its window, so the app runs without a device; main runs this class through JUnit and
 * exits with 0 on success and 1 otherwise.
 */
package com.pelnonex.cleaner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app: launches App_Main_Page under Robolectric, its host here, and prints what its screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void launch() {
		App_Main_Page page = Robolectric.buildActivity(App_Main_Page.class).setup().get();
		System.out.println(page.getString(R.string.app_name));
		print(page.getWindow().getDecorView());
	}

	/**
	 * Only a TextView's own visibility is checked: containers are walked whatever their
	 * visibility, so a visible TextView inside a hidden group is still printed.
	 */
	private static void print(View view) {
		if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
			System.out.println("  " + ((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}

	public static void main(String[] args) {
		System.exit(JUnitCore.runClasses(Start.class).wasSuccessful() ? 0 : 1);
	}
}
