/*
 * Shows and edits the cleaner's settings: the automatic memory cleaning interval, whether memory
 * is shown as a percentage or a size, and the colours for free and used space. onCreate reads each
 * value from the default SharedPreferences into fields, draws the current state, and attaches
 * click listeners. Each listener writes through the one shared editor and commits at once, so
 * other screens reading the same keys see the change straight away. The colour picker refuses a
 * free or used colour whose RGB matches the other one. The cleaning dialog stores an index from 0
 * to 5 that follows the order of its options.
 */
package com.pelnonex.cleaner;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.pelnonex.cleaner.data.M_B_Constant_Data;

import yuku.ambilwarna.AmbilWarnaDialog;

public class App_Settings extends Activity {

	private ImageButton imgbtnback;
	private TextView txtinfoname;

	private LinearLayout llAutomatic_Memory_Cleaning, llFree_Space_Color,
			llUsed_Space_Color, llPercentage, llSize, llreset_Color;
	private TextView lblAutomatic_Memory_Cleaning, txtFree_Space_Color,
			txtUsed_Space_Color, lblFree_Space_Color, lblUsed_Space_Color,
			lblPercentage, lblSize, lblreset_Color,
			txtAutomatic_Memory_Cleaning, txtreset_Color,
			txtMemory_Space_Display_Style_Unit;
	private ImageView imgAutomatic_Memory_Cleaning, imgSize, imgPercentage;

	/**
	 * Cached copies of the stored settings, filled in onCreate; free_color_code and
	 * used_color_code hold the resource colours used as defaults and as reset values.
	 */
	private int devicesize_flag, free_Space_Color, used_Space_Color,
			display_Style_Unit, automatic_Memory_Cleaning, free_color_code,
			used_color_code;
	private boolean display_Style_flag = false;
	/**
	 * Created once in onCreate and shared by every listener and dialog callback; each change is
	 * followed by commit(), which writes synchronously.
	 */
	private SharedPreferences.Editor editor;
	private SharedPreferences preferences;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Resolved before the preferences are read, because they are the fallbacks when a colour
		// key has never been saved.
		free_color_code = getResources().getColor(R.color.bar_bg_color);
		used_color_code = getResources().getColor(R.color.rim_bg_color);

		preferences = PreferenceManager.getDefaultSharedPreferences(App_Settings.this);
		editor = preferences.edit();
		// When the key is absent this falls back to the platform's normal screen-size constant.
		devicesize_flag = preferences.getInt("devicesize_flag", Configuration.SCREENLAYOUT_SIZE_NORMAL);
		free_Space_Color = preferences.getInt("free_Space_Color",
				free_color_code);
		used_Space_Color = preferences.getInt("used_Space_Color",
				used_color_code);
		// 1 means percentage and 2 means size, matching what the llPercentage and llSize listeners
		// store; 1 is the default.
		display_Style_Unit = preferences.getInt("display_Style_Unit", 1);
		display_Style_flag = preferences.getBoolean("display_Style_flag",
				false);
		// Default 1 is the index of the once-a-day option in the cleaning dialog's list.
		automatic_Memory_Cleaning = preferences.getInt(
				"automatic_Memory_Cleaning", 1);

		// The layout has to be set before any findViewById call below, or those lookups return
		// null.
		setContentView(R.layout.m_b_settings);

		AdRequest request = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("F3F6BB708AD5A0588B066916301CEFEC").build();

		// The native ad view is loaded with its own request built just below.
		NativeExpressAdView nativeAdViewScan = (NativeExpressAdView) findViewById(R.id.nativeAdViewScan);
		AdRequest nativeAdRequest = new AdRequest.Builder().addTestDevice(
				"5E390667D4F15008F74AFF6EE9CE1D67").build();
		nativeAdViewScan.loadAd(nativeAdRequest);

		imgbtnback = (ImageButton) findViewById(R.id.imgbtnback);
		txtinfoname = (TextView) findViewById(R.id.txtinfoname);
		txtinfoname.setText(getString(R.string.menu_settings));

		imgbtnback.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The header back button behaves exactly like the system back key.
				onBackPressed();
			}
		});

		llAutomatic_Memory_Cleaning = (LinearLayout) findViewById(R.id.llAutomatic_Memory_Cleaning);
		lblAutomatic_Memory_Cleaning = (TextView) findViewById(R.id.lblAutomatic_Memory_Cleaning);
		txtAutomatic_Memory_Cleaning = (TextView) findViewById(R.id.txtAutomatic_Memory_Cleaning);

		imgAutomatic_Memory_Cleaning = (ImageView) findViewById(R.id.imgAutomatic_Memory_Cleaning);
		imgPercentage = (ImageView) findViewById(R.id.imgPercentage);
		imgSize = (ImageView) findViewById(R.id.imgSize);

		llFree_Space_Color = (LinearLayout) findViewById(R.id.llFree_Space_Color);
		llUsed_Space_Color = (LinearLayout) findViewById(R.id.llUsed_Space_Color);
		llPercentage = (LinearLayout) findViewById(R.id.llPercentage);
		llSize = (LinearLayout) findViewById(R.id.llSize);
		llreset_Color = (LinearLayout) findViewById(R.id.llreset_Color);

		txtMemory_Space_Display_Style_Unit = (TextView) findViewById(R.id.txtMemory_Space_Display_Style_Unit);
		lblFree_Space_Color = (TextView) findViewById(R.id.lblFree_Space_Color);
		txtFree_Space_Color = (TextView) findViewById(R.id.txtFree_Space_Color);
		txtUsed_Space_Color = (TextView) findViewById(R.id.txtUsed_Space_Color);
		txtreset_Color = (TextView) findViewById(R.id.txtreset_Color);
		lblUsed_Space_Color = (TextView) findViewById(R.id.lblUsed_Space_Color);
		lblSize = (TextView) findViewById(R.id.lblSize);
		lblPercentage = (TextView) findViewById(R.id.lblPercentage);
		lblreset_Color = (TextView) findViewById(R.id.lblreset_Color);

		lblSize.setTypeface(M_B_Constant_Data.font_style(App_Settings.this,
				M_B_Constant_Data.font_COPRGTB));
		lblPercentage.setTypeface(M_B_Constant_Data.font_style(
				App_Settings.this, M_B_Constant_Data.font_COPRGTB));
		lblFree_Space_Color.setTypeface(M_B_Constant_Data.font_style(
				App_Settings.this, M_B_Constant_Data.font_COPRGTB));
		txtFree_Space_Color.setTypeface(M_B_Constant_Data.font_style(
				App_Settings.this, M_B_Constant_Data.font_COPRGTB));
		txtUsed_Space_Color.setTypeface(M_B_Constant_Data.font_style(
				App_Settings.this, M_B_Constant_Data.font_COPRGTB));
		lblUsed_Space_Color.setTypeface(M_B_Constant_Data.font_style(
				App_Settings.this, M_B_Constant_Data.font_COPRGTB));
		txtreset_Color.setTypeface(M_B_Constant_Data.font_style(
				App_Settings.this, M_B_Constant_Data.font_COPRGTB));
		lblreset_Color.setTypeface(M_B_Constant_Data.font_style(
				App_Settings.this, M_B_Constant_Data.font_COPRGTB));
		lblAutomatic_Memory_Cleaning.setTypeface(M_B_Constant_Data.font_style(
				App_Settings.this, M_B_Constant_Data.font_COPRGTB));
		txtAutomatic_Memory_Cleaning.setTypeface(M_B_Constant_Data.font_style(
				App_Settings.this, M_B_Constant_Data.font_COPRGTB));
		txtinfoname.setTypeface(M_B_Constant_Data.font_style(
				App_Settings.this, M_B_Constant_Data.font_COPRGTB));

		txtMemory_Space_Display_Style_Unit.setTypeface(M_B_Constant_Data
				.font_style(App_Settings.this, M_B_Constant_Data.font_COPRGTB));

		// Swatches show the saved colours; the reset row always shows the free-space resource
		// default.
		txtFree_Space_Color.setBackgroundColor(free_Space_Color);
		txtUsed_Space_Color.setBackgroundColor(used_Space_Color);
		txtreset_Color.setBackgroundColor(free_color_code);

		// Any stored value other than 1 checks the size option instead.
		if (display_Style_Unit == 1) {
			imgPercentage.setImageResource(R.drawable.chk_on_);
			imgSize.setImageResource(R.drawable.chk_off_);
		} else {
			imgSize.setImageResource(R.drawable.chk_on_);
			imgPercentage.setImageResource(R.drawable.chk_off_);
		}

		// A stored value outside 0..5 matches no branch, so the text and icon stay as the layout
		// defines them.
		if (automatic_Memory_Cleaning == 0) {
			txtAutomatic_Memory_Cleaning
					.setText(getString(R.string.Twice_Day));
			imgAutomatic_Memory_Cleaning.setImageResource(R.drawable.on_);
		} else if (automatic_Memory_Cleaning == 1) {
			txtAutomatic_Memory_Cleaning.setText(getString(R.string.Once_Day));
			imgAutomatic_Memory_Cleaning.setImageResource(R.drawable.on_);
		} else if (automatic_Memory_Cleaning == 2) {
			txtAutomatic_Memory_Cleaning.setText(getString(R.string.In_2_Days));
			imgAutomatic_Memory_Cleaning.setImageResource(R.drawable.on_);
		} else if (automatic_Memory_Cleaning == 3) {
			txtAutomatic_Memory_Cleaning.setText(getString(R.string.In_4_Days));
			imgAutomatic_Memory_Cleaning.setImageResource(R.drawable.on_);
		} else if (automatic_Memory_Cleaning == 4) {
			txtAutomatic_Memory_Cleaning.setText(getString(R.string.Weekly));
			imgAutomatic_Memory_Cleaning.setImageResource(R.drawable.on_);
		} else if (automatic_Memory_Cleaning == 5) {
			txtAutomatic_Memory_Cleaning.setText(getString(R.string.Off));
			imgAutomatic_Memory_Cleaning.setImageResource(R.drawable.off_);
		}

		llAutomatic_Memory_Cleaning.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				openDialog_for_Automatic_Memory_Cleaning();
			}
		});

		llPercentage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Updates the checkmarks and commits unit 1 at once; the display_Style_Unit field
				// itself is not changed here.
				imgPercentage.setImageResource(R.drawable.chk_on_);
				imgSize.setImageResource(R.drawable.chk_off_);
				// The stored flag becomes true once the user picks either unit explicitly.
				editor.putBoolean("display_Style_flag", true);
				editor.putInt("display_Style_Unit", 1);
				editor.commit();
			}
		});

		llSize.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				imgSize.setImageResource(R.drawable.chk_on_);
				imgPercentage.setImageResource(R.drawable.chk_off_);
				editor.putBoolean("display_Style_flag", true);
				editor.putInt("display_Style_Unit", 2);
				editor.commit();
			}
		});

		llFree_Space_Color.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Reads the stored colour rather than the field, so the picker opens on the last
				// saved value; space code 1 means free space.
				colorpicker(preferences.getInt("free_Space_Color", free_color_code), 1);
			}
		});

		llUsed_Space_Color.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				colorpicker(preferences.getInt("used_Space_Color", used_color_code), 2);
			}
		});

		llreset_Color.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Writes both resource defaults back, committing after each, and then confirms
				// with a toast.
				txtFree_Space_Color.setBackgroundColor(free_color_code);
				editor.putInt("free_Space_Color", free_color_code);
				editor.commit();
				txtUsed_Space_Color.setBackgroundColor(used_color_code);
				editor.putInt("used_Space_Color", used_color_code);
				editor.commit();
				Toast.makeText(
						getBaseContext(),
						getResources().getString(R.string.Color_Reset_Successfully),
						Toast.LENGTH_LONG).show();
			}
		});

	}

	/**
	 * Opens the colour picker at color_code. space_code 1 edits the free-space colour, and any
	 * other value edits the used-space colour. Cancelling changes nothing.
	 */
	public void colorpicker(final int color_code, final int space_code) {

		AmbilWarnaDialog dialog = new AmbilWarnaDialog(App_Settings.this,
				color_code, new AmbilWarnaDialog.OnAmbilWarnaListener() {
			@Override
			public void onOk(AmbilWarnaDialog dialog, int color) {

				// Re-reads both colours from preferences so the duplicate check compares against
				// what is actually stored now.
				free_Space_Color = preferences.getInt("free_Space_Color",
						free_color_code);
				used_Space_Color = preferences.getInt("used_Space_Color",
						used_color_code);

				if (space_code == 1) {

					// Only the low 24 RGB bits are compared because the used colour carries a 0x4D
					// alpha: free 0xFF336699 against used 0x4D336699 counts as the same colour and
					// is rejected.
					if ((0xFFFFFF & color) != (0xFFFFFF & used_Space_Color)) {
						txtFree_Space_Color.setBackgroundColor(color);
						editor.putInt("free_Space_Color", color);
						editor.commit();
					} else {
						Toast.makeText(
								getBaseContext(),
								getResources().getString(
										R.string.Both_color_are_same),
								Toast.LENGTH_LONG).show();
					}
				} else {

					// This opaque hex form is only logged.
					String hexColor = String.format("#%06X",
							(0xFFFFFF & color));
					Log.e("hexColor", "" + hexColor);

					// Used space color is stored with a 0x4D alpha
					String hexColor_ = String.format("4D%06X", (0xFFFFFF & color));
					Log.e("hexColor_", "" + hexColor_);

					// For a picked colour 0xFF336699 the string is "4D336699", which parses to
					// 1295214233 (0x4D336699); the fixed 4D top byte stays below 0x80, so the
					// value fits in a positive int.
					int value = Integer.parseInt(hexColor_, 16);
					Log.e("value", "" + value);

					// The check mirrors the free-colour branch: RGB only, ignoring alpha on both
					// sides.
					if ((0xFFFFFF & free_Space_Color) != (0xFFFFFF & color)) {
						txtUsed_Space_Color.setBackgroundColor(value);
						editor.putInt("used_Space_Color", value);
						editor.commit();
					} else {
						Toast.makeText(
								getBaseContext(),
								getResources().getString(
										R.string.Both_color_are_same),
								Toast.LENGTH_LONG).show();
					}
				}
				Log.e("color", "" + color);

			}

			@Override
			public void onCancel(AmbilWarnaDialog dialog) {
			}
		});
		// The result arrives later through onOk; this method returns as soon as the dialog is
		// shown.
		dialog.show();
	}

	/**
	 * Splits a packed ARGB int into its four bytes by shifting and masking and logs them;
	 * 0x4D336699 logs as 77, 51, 102, 153.
	 */
	public void printPixelARGB(int pixel) {
		int alpha = (pixel >> 24) & 0xff;
		int red = (pixel >> 16) & 0xff;
		int green = (pixel >> 8) & 0xff;
		int blue = (pixel) & 0xff;
		Log.e("printPixelARGB: ", "argb: " + alpha + ", " + red + ", " + green
				+ ", " + blue);
	}

	/**
	 * Shows a single-choice list of cleaning intervals whose positions 0..5 are the values stored
	 * under "automatic_Memory_Cleaning", with the current one preselected.
	 */
	protected void openDialog_for_Automatic_Memory_Cleaning() {

		try {
			CharSequence[] options = { getString(R.string.Twice_Day),
					getString(R.string.Once_Day), getString(R.string.In_2_Days),
					getString(R.string.In_4_Days), getString(R.string.Weekly),
					getString(R.string.Off) };
			AlertDialog.Builder alt_bld = new AlertDialog.Builder(
					getDialogContext());
			alt_bld.setIcon(R.drawable.icon);
			alt_bld.setTitle(getString(R.string.Automatic_Memory_Cleaning));
			DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					switch (which) {
					case DialogInterface.BUTTON_NEGATIVE:
						break;
					}
				}
			};

			alt_bld.setNegativeButton(
					getResources().getString(R.string.Cancel),
					dialogClickListener);

			// Re-read so the checked item reflects the latest committed choice rather than the
			// value loaded in onCreate.
			automatic_Memory_Cleaning = preferences.getInt(
					"automatic_Memory_Cleaning", 1);

			alt_bld.setSingleChoiceItems(options, automatic_Memory_Cleaning,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int item) {
							// Tapping an item closes the dialog and applies it at once; there is
							// no separate confirm step.
							dialog.dismiss();
								// Each branch stores its index, commits, and updates the label;
								// only index 5 switches the icon to off.
								if (item == 0) {
									editor.putInt("automatic_Memory_Cleaning",
											0);
									editor.commit();
									txtAutomatic_Memory_Cleaning
											.setText(getString(R.string.Twice_Day));
									imgAutomatic_Memory_Cleaning
											.setImageResource(R.drawable.on_);
								} else if (item == 1) {
									editor.putInt("automatic_Memory_Cleaning",
											1);
									editor.commit();
									txtAutomatic_Memory_Cleaning
											.setText(getString(R.string.Once_Day));
									imgAutomatic_Memory_Cleaning
											.setImageResource(R.drawable.on_);
								} else if (item == 2) {
									editor.putInt("automatic_Memory_Cleaning",
											2);
									editor.commit();
									txtAutomatic_Memory_Cleaning
											.setText(getString(R.string.In_2_Days));
									imgAutomatic_Memory_Cleaning
											.setImageResource(R.drawable.on_);
								} else if (item == 3) {
									editor.putInt("automatic_Memory_Cleaning",
											3);
									editor.commit();
									txtAutomatic_Memory_Cleaning
											.setText(getString(R.string.In_4_Days));
									imgAutomatic_Memory_Cleaning
											.setImageResource(R.drawable.on_);
								} else if (item == 4) {
									editor.putInt("automatic_Memory_Cleaning",
											4);
									editor.commit();
									txtAutomatic_Memory_Cleaning
											.setText(getString(R.string.Weekly));
									imgAutomatic_Memory_Cleaning
											.setImageResource(R.drawable.on_);
								} else if (item == 5) {
									editor.putInt("automatic_Memory_Cleaning",
											5);
									editor.commit();
									txtAutomatic_Memory_Cleaning
											.setText(getString(R.string.Off));
									imgAutomatic_Memory_Cleaning
											.setImageResource(R.drawable.off_);
								}

								// Runs after any tap, including a tap on the already-selected
								// item, so the stored time_milisecond is zeroed on every choice.
								editor.putLong("time_milisecond", 0);
								editor.commit();
						}
					});
			AlertDialog alert = alt_bld.create();
			alert.show();
		} catch (Exception e) {
			Log.e("Error playing file:- ", "" + e.toString());
		}
	}

	/**
	 * Returns the parent activity if there is one, otherwise this activity,
	 * as the context for the AlertDialog.
	 */
	private Context getDialogContext() {
		Context context;
		// getParent() is non-null when this activity is embedded inside another one.
		if (getParent() != null) {
			context = getParent();
		} else {
			context = App_Settings.this;
		}
		return context;
	}
}
