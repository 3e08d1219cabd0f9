/*
 * Shows a screen of CPU details read from the kernel's text files. onCreate binds the header,
 * label, value and row views, gives them two typefaces, loads a native ad, then calls
 * get_CPU_Info, which scans /proc/cpuinfo and fills the str_ fields with the text after the first
 * colon of matching lines. The core count comes separately, from counting per-core entries under
 * /sys/devices/system/cpu with CpuFilter. Each parsed value is copied into its value view, or the
 * not_available string if still null, and every row opens DS_Share_Copy with its label and
 * displayed value. get_CPU_Info must run before the values are copied to the screen, since the
 * str_ fields start null.
 */
package com.pelnonex.cleaner;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.pelnonex.cleaner.data.M_B_Constant_Data;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.io.IOException;
import java.util.regex.Pattern;

public class App_System_CPU_Info extends Activity {

	/**
	 * Header text view at the top of the screen; it is given the CPU_Details string and the
	 * font_COPRGTB typeface.
	 */
	private TextView txtinfoname;

	/**
	 * Label view of each row; each gets the font_COPRGTB typeface, and its current text is sent as
	 * the str_lbl extra when its row is tapped.
	 */
	private TextView lblProcessor, lblBogoMIPS, lblCPU_Cores, lblFeature,
			lblCPU_Implementer, lblCPU_Architecture, lblCPU_Variant,
			lblCPU_Part, lblCPU_Revision, lblCPU_Hardware, lblRevision,
			lblSerial;

	/**
	 * Value view of each row; each gets the font_COPRGTL typeface and shows either a parsed value
	 * or the not_available string.
	 */
	private TextView txtProcessor, txtBogoMIPS, txtCPU_Cores, txtFeature,
			txtCPU_Implementer, txtCPU_Architecture, txtCPU_Variant,
			txtCPU_Part, txtCPU_Revision, txtCPU_Hardware, txtRevision,
			txtSerial;

	/**
	 * Row containers that act as the tap targets; each listener reads the label and value views of
	 * its own row.
	 */
	private LinearLayout llProcessor, llBogoMIPS, llCPU_Cores, llFeature,
			llCPU_Implementer, llCPU_Architecture, llCPU_Variant, llCPU_Part,
			llCPU_Revision, llCPU_Hardware, llRevision, llSerial;

	/**
	 * Parsed cpuinfo values, set only by get_CPU_Info; any key that never matches a line stays
	 * null and is shown as not_available.
	 */
	private String str_processor, str_BogoMIPS, str_Feature,
			str_CPU_Implementer, str_CPU_Architecture, str_CPU_Variant,
			str_CPU_Part, str_CPU_Revision, str_CPU_Hardware, str_Revision,
			str_Serial;

	private ImageButton imgbtnback;
	/**
	 * Number of per-core entries found under /sys/devices/system/cpu, or 1 if counting threw.
	 */
	private int cores;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m_b_system_cpu_info);

		// create an ad request
		AdRequest adRequestCPUInfoScan = new AdRequest.Builder().addTestDevice(
				AdRequest.DEVICE_ID_EMULATOR).addTestDevice(
				"F370C1978192A57DC4C356FD4D80B4E1").build();

		// The native ad view is loaded with its own request built just below, not with the request
		// built above.
		NativeExpressAdView nativeAdViewScan = (NativeExpressAdView) findViewById(R.id.nativeAdViewScan);

		AdRequest nativeAdRequest = new AdRequest.Builder().addTestDevice(
				"5E390667D4F15008F74AFF6EE9CE1D67").build();

		nativeAdViewScan.loadAd(nativeAdRequest);

		imgbtnback = (ImageButton) findViewById(R.id.imgbtnback);
		txtinfoname = (TextView) findViewById(R.id.txtinfoname);
		txtinfoname.setText(getResources().getString(R.string.CPU_Details));

		// The back button goes through onBackPressed, so it behaves the same as the system back
		// key and also finishes this activity.
		imgbtnback.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				onBackPressed();
			}
		});

		llProcessor = (LinearLayout) findViewById(R.id.llProcessor);
		llBogoMIPS = (LinearLayout) findViewById(R.id.llBogoMIPS);
		llCPU_Cores = (LinearLayout) findViewById(R.id.llCPU_Cores);
		llFeature = (LinearLayout) findViewById(R.id.llFeature);
		llCPU_Implementer = (LinearLayout) findViewById(R.id.llCPU_Implementer);
		llCPU_Architecture = (LinearLayout) findViewById(R.id.llCPU_Architecture);
		llCPU_Variant = (LinearLayout) findViewById(R.id.llCPU_Variant);
		llCPU_Part = (LinearLayout) findViewById(R.id.llCPU_Part);
		llCPU_Revision = (LinearLayout) findViewById(R.id.llCPU_Revision);
		llCPU_Hardware = (LinearLayout) findViewById(R.id.llCPU_Hardware);
		llRevision = (LinearLayout) findViewById(R.id.llRevision);
		llSerial = (LinearLayout) findViewById(R.id.llSerial);

		lblProcessor = (TextView) findViewById(R.id.lblProcessor);
		lblBogoMIPS = (TextView) findViewById(R.id.lblBogoMIPS);
		lblCPU_Cores = (TextView) findViewById(R.id.lblCPU_Cores);
		lblFeature = (TextView) findViewById(R.id.lblFeature);
		lblCPU_Implementer = (TextView) findViewById(R.id.lblCPU_Implementer);
		lblCPU_Architecture = (TextView) findViewById(R.id.lblCPU_Architecture);
		lblCPU_Variant = (TextView) findViewById(R.id.lblCPU_Variant);
		lblCPU_Part = (TextView) findViewById(R.id.lblCPU_Part);
		lblCPU_Revision = (TextView) findViewById(R.id.lblCPU_Revision);
		lblCPU_Hardware = (TextView) findViewById(R.id.lblCPU_Hardware);
		lblRevision = (TextView) findViewById(R.id.lblRevision);
		lblSerial = (TextView) findViewById(R.id.lblSerial);

		// Labels and the header share font_COPRGTB, while the value views further down use
		// font_COPRGTL.
		lblProcessor.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));
		lblBogoMIPS.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));
		lblCPU_Cores.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));
		lblFeature.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));
		lblCPU_Implementer.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));
		lblCPU_Architecture.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));
		lblCPU_Variant.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));
		lblCPU_Part.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));
		lblCPU_Revision.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));
		lblCPU_Hardware.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));
		lblRevision.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));
		lblSerial.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));
		txtinfoname.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));
		txtProcessor = (TextView) findViewById(R.id.txtProcessor);
		txtBogoMIPS = (TextView) findViewById(R.id.txtBogoMIPS);
		txtCPU_Cores = (TextView) findViewById(R.id.txtCPU_Cores);
		txtFeature = (TextView) findViewById(R.id.txtFeature);
		txtCPU_Implementer = (TextView) findViewById(R.id.txtCPU_Implementer);
		txtCPU_Architecture = (TextView) findViewById(R.id.txtCPU_Architecture);
		txtCPU_Variant = (TextView) findViewById(R.id.txtCPU_Variant);
		txtCPU_Part = (TextView) findViewById(R.id.txtCPU_Part);
		txtCPU_Revision = (TextView) findViewById(R.id.txtCPU_Revision);
		txtCPU_Hardware = (TextView) findViewById(R.id.txtCPU_Hardware);
		txtRevision = (TextView) findViewById(R.id.txtRevision);
		txtSerial = (TextView) findViewById(R.id.txtSerial);

		txtProcessor.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));
		txtBogoMIPS.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));
		txtCPU_Cores.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));
		txtFeature.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));
		txtCPU_Implementer.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));
		txtCPU_Architecture.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));
		txtCPU_Variant.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));
		txtCPU_Part.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));
		txtCPU_Revision.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));
		txtCPU_Hardware.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));
		txtRevision.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));
		txtSerial.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));
		txtProcessor.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));

		// Called only for its side effect of filling the str_ fields; the returned text is not
		// used here, and the null checks below depend on it having run first.
		get_CPU_Info();

		try {

			File dir = new File("/sys/devices/system/cpu/");
			// listFiles applies CpuFilter to each entry name, so only cpu followed by digits
			// counts; it returns null when the path is not a readable directory.
			File[] files = dir.listFiles(new CpuFilter());
			// A null array makes files.length throw a NullPointerException, which the catch below
			// turns into a count of 1; an empty directory listing gives 0 with no fallback.
			cores = files.length;
			Log.e("cores", "" + cores);

		} catch (Exception e) {
			Log.e("cores Exception", e.toString());
			cores = 1;
		}

		// The count is shown with a leading space, e.g. 8 cores becomes " 8", and that text is
		// also what the row's tap sends.
		txtCPU_Cores.setText(" " + cores);

		// Each of these blocks follows one rule: a value that was never matched stays null and
		// shows not_available, otherwise the parsed text, including its leading whitespace, is
		// shown.
		if (str_processor != null) {

			txtProcessor.setText(str_processor);

		} else {

			txtProcessor.setText(getResources()
					.getString(R.string.not_available));
		}

		if (str_BogoMIPS != null) {

			txtBogoMIPS.setText(str_BogoMIPS);

		} else {

			txtBogoMIPS
					.setText(getResources().getString(R.string.not_available));
		}

		if (str_Feature != null) {

			txtFeature.setText(str_Feature);

		} else {

			txtFeature
					.setText(getResources().getString(R.string.not_available));
		}

		if (str_CPU_Implementer != null) {

			txtCPU_Implementer.setText(str_CPU_Implementer);

		} else {

			txtCPU_Implementer.setText(getResources().getString(
					R.string.not_available));
		}

		if (str_CPU_Architecture != null) {

			txtCPU_Architecture.setText(str_CPU_Architecture);

		} else {

			txtCPU_Architecture.setText(getResources().getString(
					R.string.not_available));
		}

		if (str_CPU_Variant != null) {

			txtCPU_Variant.setText(str_CPU_Variant);

		} else {

			txtCPU_Variant.setText(getResources().getString(
					R.string.not_available));
		}

		if (str_CPU_Part != null) {

			txtCPU_Part.setText(str_CPU_Part);

		} else {

			txtCPU_Part.setText(getResources()
					.getString(R.string.not_available));
		}

		if (str_CPU_Revision != null) {

			txtCPU_Revision.setText(str_CPU_Revision);

		} else {

			txtCPU_Revision.setText(getResources().getString(
					R.string.not_available));
		}

		if (str_CPU_Hardware != null) {

			txtCPU_Hardware.setText(str_CPU_Hardware);

		} else {

			txtCPU_Hardware.setText(getResources().getString(
					R.string.not_available));
		}

		if (str_Revision != null) {

			txtRevision.setText(str_Revision);

		} else {

			txtRevision
					.setText(getResources().getString(R.string.not_available));
		}

		if (str_Serial != null) {

			txtSerial.setText(str_Serial);

		} else {

			txtSerial
					.setText(getResources().getString(R.string.not_available));
		}

		// Every row listener follows the same steps, differing only in which label and value views
		// it reads.
		llProcessor.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The value is taken from the view, not the str_ field, so a missing value sends
				// the not_available text rather than an empty string.
				String str_data = txtProcessor.getText().toString();
				String str_lbl = lblProcessor.getText().toString();
				if (str_data == null) {
					str_data = "";
				}
				// DS_Share_Copy receives the shown value under the key str_data and the row's
				// label under str_lbl.
				Intent intdata = new Intent(App_System_CPU_Info.this,
						DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});

		llBogoMIPS.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				String str_data = txtBogoMIPS.getText().toString();
				String str_lbl = lblBogoMIPS.getText().toString();
				if (str_data == null) {
					str_data = "";
				}
				Intent intdata = new Intent(App_System_CPU_Info.this,
						DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});

		// For this row the data sent is the core count with its leading space, e.g. " 4".
		llCPU_Cores.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				String str_data = txtCPU_Cores.getText().toString();
				String str_lbl = lblCPU_Cores.getText().toString();

				if (str_data == null) {
					str_data = "";
				}
				Intent intdata = new Intent(App_System_CPU_Info.this,
						DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});

		llFeature.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				String str_data = txtFeature.getText().toString();
				String str_lbl = lblFeature.getText().toString();

				if (str_data == null) {
					str_data = "";
				}
				Intent intdata = new Intent(App_System_CPU_Info.this,
						DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});

		llSerial.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				String str_data = txtSerial.getText().toString();
				String str_lbl = lblSerial.getText().toString();

				if (str_data == null) {
					str_data = "";
				}
				Intent intdata = new Intent(App_System_CPU_Info.this,
						DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});

		llCPU_Implementer.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				String str_data = txtCPU_Implementer.getText().toString();
				String str_lbl = lblCPU_Implementer.getText().toString();

				if (str_data == null) {
					str_data = "";
				}
				Intent intdata = new Intent(App_System_CPU_Info.this,
						DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});

		llCPU_Architecture.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				String str_data = txtCPU_Architecture.getText().toString();
				String str_lbl = lblCPU_Architecture.getText().toString();

				if (str_data == null) {
					str_data = "";
				}
				Intent intdata = new Intent(App_System_CPU_Info.this,
						DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});

		llCPU_Variant.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				String str_data = txtCPU_Variant.getText().toString();
				String str_lbl = lblCPU_Variant.getText().toString();

				if (str_data == null) {
					str_data = "";
				}
				Intent intdata = new Intent(App_System_CPU_Info.this,
						DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});

		llCPU_Part.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				String str_data = txtCPU_Part.getText().toString();
				String str_lbl = lblCPU_Part.getText().toString();

				if (str_data == null) {
					str_data = "";
				}
				Intent intdata = new Intent(App_System_CPU_Info.this,
						DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});

		llCPU_Revision.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				String str_data = txtCPU_Revision.getText().toString();
				String str_lbl = lblCPU_Revision.getText().toString();

				if (str_data == null) {
					str_data = "";
				}
				Intent intdata = new Intent(App_System_CPU_Info.this,
						DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});

		llCPU_Hardware.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				String str_data = txtCPU_Hardware.getText().toString();
				String str_lbl = lblCPU_Hardware.getText().toString();

				if (str_data == null) {
					str_data = "";
				}
				Intent intdata = new Intent(App_System_CPU_Info.this,
						DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});

		llRevision.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				String str_data = txtRevision.getText().toString();
				String str_lbl = lblRevision.getText().toString();

				if (str_data == null) {
					str_data = "";
				}
				Intent intdata = new Intent(App_System_CPU_Info.this,
						DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});
	}

	/**
	 * Reads /proc/cpuinfo one line at a time and builds a dump of the whole file plus the ABI,
	 * while setting a str_ field for each line that matches a key. Keys are checked in the order
	 * below with case-sensitive contains, and the first match wins, so a line is assigned to at
	 * most one field. A later matching line overwrites an earlier one, so for repeated keys the
	 * last value in the file is kept.
	 */
	private String get_CPU_Info() {
		StringBuffer sb = new StringBuffer();
		// The dump starts with the ABI from Build.CPU_ABI, e.g. "abi: armeabi-v7a", before any
		// file content.
		sb.append("abi: ").append(Build.CPU_ABI).append("\n");
		// If the file does not exist, no field is set and only the ABI line is returned.
		if (new File("/proc/cpuinfo").exists()) {
			try {
				BufferedReader br = new BufferedReader(new FileReader(new File(
						"/proc/cpuinfo")));
				String aLine;
				// Every line, matched or not, is appended to the dump with a newline.
				while ((aLine = br.readLine()) != null) {
					sb.append(aLine + "\n");

					// each field keeps the text after the first ':'
					if (aLine.contains("Processor")) {

						// A line with no colon gives indexOf -1, so substring starts at 0 and the
						// whole line is kept.
						str_processor = aLine.substring(
								aLine.indexOf(":") + 1, aLine.length());

						Log.e("Processor", str_processor);

					} else if (aLine.contains("BogoMIPS")) {

						// Example: "BogoMIPS\t: 38.40" gives " 38.40", keeping the space after the
						// colon.
						str_BogoMIPS = aLine.substring(
								aLine.indexOf(":") + 1, aLine.length());

						Log.e("str_BogoMIPS", str_BogoMIPS);

					} else if (aLine.contains("Features")) {

						// Lines containing "Processor" are tested first, so if a line holds both
						// keys, Processor takes it and this branch is skipped.
						str_Feature = aLine.substring(
								aLine.indexOf(":") + 1, aLine.length());

						Log.e("str_Feature", str_Feature);

					} else if (aLine.contains("CPU implementer")) {

						str_CPU_Implementer = aLine.substring(
								aLine.indexOf(":") + 1, aLine.length());

						Log.e("str_CPU_Implementer", str_CPU_Implementer);

					} else if (aLine.contains("CPU architecture")) {

						str_CPU_Architecture = aLine.substring(
								aLine.indexOf(":") + 1, aLine.length());

						Log.e("str_CPU_Architecture", str_CPU_Architecture);

					} else if (aLine.contains("CPU variant")) {

						str_CPU_Variant = aLine.substring(
								aLine.indexOf(":") + 1, aLine.length());

						Log.e("str_CPU_Variant", str_CPU_Variant);

					} else if (aLine.contains("CPU part")) {

						str_CPU_Part = aLine.substring(
								aLine.indexOf(":") + 1, aLine.length());

						Log.e("str_CPU_Part", str_CPU_Part);

					} else if (aLine.contains("CPU revision")) {

						// This key has a lowercase "revision", so its lines do not also match the
						// "Revision" test further down, and a "Revision" line does not land here.
						str_CPU_Revision = aLine.substring(aLine.indexOf(":") + 1,
								aLine.length());

						Log.e("str_CPU_Revision", str_CPU_Revision);

					} else if (aLine.contains("Hardware")) {

						// Lines containing "Hardware" fill the hardware row.
						str_CPU_Hardware = aLine.substring(aLine.indexOf(":") + 1,
								aLine.length());

						Log.e("str_CPU_Hardware", str_CPU_Hardware);

					} else if (aLine.contains("Revision")) {

						// Only reached for lines that contained none of the earlier keys, since
						// the chain stops at the first match.
						str_Revision = aLine.substring(aLine.indexOf(":") + 1,
								aLine.length());

						Log.e("str_Revision", str_Revision);

					} else if (aLine.contains("Serial")) {

						// Lines containing "Serial" fill the serial row; with no such line the
						// serial row shows not_available.
						str_Serial = aLine.substring(aLine.indexOf(":") + 1,
								aLine.length());

						Log.e("str_Serial", str_Serial);

					}
					// Every line is logged after matching, whether or not it set a field.
					Log.e("aLine", aLine);
				}
				if (br != null) {
					br.close();
				}
			} catch (IOException e) {
				// On a read error the loop stops, and any fields set before the error keep their
				// values.
				e.printStackTrace();
			}
		}
		// The dump is the ABI line followed by every line read from /proc/cpuinfo, each ending in
		// a newline.
		return sb.toString();
	}

	@Override
	public void onBackPressed() {
		// After the default back handling, finish is also called on this activity.
		super.onBackPressed();
		this.finish();
	}

	@Override
	protected void onResume() {
		// The fade_in and fadeout animations are requested each time the activity resumes, before
		// the default resume work.
		overridePendingTransition(R.anim.fade_in, R.anim.fadeout);
		super.onResume();
	}

	// accepts the per-core directories cpu0, cpu1, ...
	class CpuFilter implements FileFilter {

		@Override
		public boolean accept(File pathname) {
			// Pattern.matches needs the whole name to match, so "cpu0" and "cpu12" pass while
			// "cpufreq", "cpuidle" and "cpu" are rejected.
			if (Pattern.matches("cpu[0-9]+", pathname.getName())) {
				return true;
			}
			return false;
		}

	}
}
