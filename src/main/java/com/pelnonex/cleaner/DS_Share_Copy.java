/*
 * Shows one labelled value passed in the launching intent and lets the user copy it to the
 * clipboard or share it as plain text, closing the screen after either action. The label and value
 * come from the extras "str_lbl" and "str_data". The panel width is derived from the screen width
 * held in M_B_Constant_Data and the screen-size class saved in preferences.
 */
package com.pelnonex.cleaner;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelnonex.cleaner.data.M_B_Constant_Data;

public class DS_Share_Copy extends Activity {
	private LinearLayout ll_share_main;
	private int new_width, devicesize_flag;
	private SharedPreferences preferences;
	private TextView lbl_androiddata, txt_androiddata;
	private Button btn_Copy, btn_Share;
	private String str_lbl, str_data;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ds_share_copy);

		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		devicesize_flag = preferences.getInt("devicesize_flag", Configuration.SCREENLAYOUT_SIZE_NORMAL);

		// Small or normal screens narrower than 480 lose 50 pixels, and all others lose 100. For
		// example, 320 gives 270 and 720 gives 620.
		if (devicesize_flag == Configuration.SCREENLAYOUT_SIZE_NORMAL || devicesize_flag == Configuration.SCREENLAYOUT_SIZE_SMALL) {
			if (M_B_Constant_Data.screenwidth < 480) {
				new_width = M_B_Constant_Data.screenwidth - 50;
			} else
				new_width = M_B_Constant_Data.screenwidth - 100;
		} else
			new_width = M_B_Constant_Data.screenwidth - 100;

		ll_share_main = (LinearLayout) findViewById(R.id.ll_share_main);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				new_width, LinearLayout.LayoutParams.WRAP_CONTENT);
		ll_share_main.setLayoutParams(layoutParams);

		btn_Copy = (Button) findViewById(R.id.btn_Copy);
		btn_Share = (Button) findViewById(R.id.btn_Share);

		Intent intent = getIntent();
		// The launching intent must carry extras, since both values are read from them without a
		// check.
		Bundle extras = intent.getExtras();
		str_data = extras.getString("str_data"); 
		str_lbl = extras.getString("str_lbl"); 

		lbl_androiddata = (TextView) findViewById(R.id.lbl_androiddata);
		txt_androiddata = (TextView) findViewById(R.id.txt_androiddata);

		lbl_androiddata.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));
		txt_androiddata.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));

		lbl_androiddata.setText(str_lbl);
		// A missing value is replaced by a single space, so the copy and share actions always have
		// non-null text.
		if (str_data != null) {
			txt_androiddata.setText(str_data);
		} else {
			str_data = " ";
			txt_androiddata.setText(" ");
		}

		btn_Copy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// Copies "label: value". The confirmation toast joins the Copied string, the
					// label, the value and the to_clipboard string. Any failure shows the retry
					// toast instead, and the screen closes in both cases.
					ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
					clipboard.setText(new StringBuilder().append(str_lbl)
							.append(": ").append(str_data).toString());

					Toast.makeText(
							DS_Share_Copy.this,
							new StringBuilder()
									.append(DS_Share_Copy.this.getResources()
											.getString(R.string.Copied))
									.append(" ").append(str_lbl).append(": ")
									.append(str_data)
									.append(getResources()
											.getString(R.string.to_clipboard))
									.toString(), Toast.LENGTH_SHORT).show();

				} catch (Exception e) {
					Toast.makeText(DS_Share_Copy.this, getResources()
							.getString(R.string.not_copied_Try_again),
							Toast.LENGTH_SHORT).show();
				}
				finish();
			}
		});

		btn_Share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Builds a plain-text send intent whose subject is the label padded with spaces
				// and whose body is the value, then offers a chooser. If no app can handle it, the
				// error is ignored and the screen still closes.
				Intent email = new Intent(Intent.ACTION_SEND);
				email.setType("text/plain");
				email.putExtra(Intent.EXTRA_EMAIL, "");
				email.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				email.putExtra(Intent.EXTRA_SUBJECT, " " + str_lbl+" ");
				email.putExtra(Intent.EXTRA_TEXT,
						str_data);
				try {
					startActivity(Intent.createChooser(email, "Send Message..."));
				} catch (ActivityNotFoundException ex) {
				}
				finish();

			}
		});

	}

}
