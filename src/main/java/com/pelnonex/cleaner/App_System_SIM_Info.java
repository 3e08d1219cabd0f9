/*
 * Shows SIM and telephony details on one screen. onCreate binds eight rows, each a LinearLayout
 * holding a label and a value TextView, and gives labels and values their fonts. It then reads
 * each value from the TelephonyManager in its own try block and writes the value, a text for a
 * state code, or the not_available string. Tapping a row starts DS_Share_Copy with that row's
 * label and its current value text, so the tap handlers show whatever onCreate wrote. getIMEI_id
 * builds the device-id text from the phone type, and both the header back button and system back
 * end the activity.
 */
package com.pelnonex.cleaner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.pelnonex.cleaner.data.M_B_Constant_Data;

/**
 * An Activity whose views are all looked up once in onCreate and kept in fields so the row click
 * handlers can read them later.
 */
public class App_System_SIM_Info extends Activity {
	/**
	 * Row containers that act as tap targets; each one pairs with the lbl and txt view of the same
	 * suffix.
	 */
	private LinearLayout llPhone_type, llIMEI_MEID_AESN, llIMSI,
			llSIM_Card_Serial_Number, llSIM_card_country_ISO,
			llSIM_card_operator_code, llSIM_card_operator_name,
			llSIM_card_state;
	/**
	 * Assigned in onCreate before any lookup below, and passed to getIMEI_id.
	 */
	private TelephonyManager telephonyManager;
	/**
	 * Label views for the eight rows, plus txtinfoname, the screen title set to the SIM_Details
	 * string.
	 */
	private TextView lblPhone_type, lblIMEI_MEID_AESN, lblIMSI,
			lblSIM_Card_Serial_Number, lblSIM_card_country_ISO,
			lblSIM_card_operator_code, lblSIM_card_operator_name,
			lblSIM_card_state, txtinfoname;
	/**
	 * Value views filled from TelephonyManager results. A row whose lookup fails or returns an
	 * unmapped code keeps the text the layout gave it.
	 */
	private TextView txtPhone_type, txtIMEI_MEID_AESN, txtIMSI,
			txtSIM_Card_Serial_Number, txtSIM_card_country_ISO,
			txtSIM_card_operator_code, txtSIM_card_operator_name,
			txtSIM_card_state;
	private ImageButton imgbtnback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call, or every lookup below returns null
		// and the first use of a view throws.
		setContentView(R.layout.m_b_system_sim_info);

		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("F3F6BB708AD5A0588B066916301CEFEC").build();

		// The native ad view comes from the layout, so R.id.nativeAdViewScan must exist in
		// m_b_system_sim_info.
		NativeExpressAdView adView = (NativeExpressAdView) findViewById(R.id.nativeAdViewScan);

		// This request, not the one built above, is the one loaded. It marks one listed device as
		// a test device.
		AdRequest nativeAdRequest = new AdRequest.Builder()
				.addTestDevice("5E2B6B5EEAA40830E132E6D87C9FE84C").build();
		adView.loadAd(nativeAdRequest);
		imgbtnback = (ImageButton) findViewById(R.id.imgbtnback);
		txtinfoname = (TextView) findViewById(R.id.txtinfoname);
		txtinfoname.setText(getString(R.string.SIM_Details));

		// The header back button goes through onBackPressed, so it follows the same exit path as
		// the system back key.
		imgbtnback.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}

		});
		 // Fetched here because every try block below reads from this field.
		 telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

		llPhone_type = (LinearLayout) findViewById(R.id.llPhone_type);
		llIMEI_MEID_AESN = (LinearLayout) findViewById(R.id.llIMEI_MEID_AESN);
		llIMSI = (LinearLayout) findViewById(R.id.llIMSI);
		llSIM_Card_Serial_Number = (LinearLayout) findViewById(R.id.llSIM_Card_Serial_Number);
		llSIM_card_country_ISO = (LinearLayout) findViewById(R.id.llSIM_card_country_ISO);
		llSIM_card_operator_code = (LinearLayout) findViewById(R.id.llSIM_card_operator_code);
		llSIM_card_operator_name = (LinearLayout) findViewById(R.id.llSIM_card_operator_name);
		llSIM_card_state = (LinearLayout) findViewById(R.id.llSIM_card_state);

		lblPhone_type = (TextView) findViewById(R.id.lblPhone_type);
		lblIMEI_MEID_AESN = (TextView) findViewById(R.id.lblIMEI_MEID_AESN);
		lblIMSI = (TextView) findViewById(R.id.lblIMSI);
		lblSIM_Card_Serial_Number = (TextView) findViewById(R.id.lblSIM_Card_Serial_Number);
		lblSIM_card_country_ISO = (TextView) findViewById(R.id.lblSIM_card_country_ISO);
		lblSIM_card_operator_code = (TextView) findViewById(R.id.lblSIM_card_operator_code);
		lblSIM_card_operator_name = (TextView) findViewById(R.id.lblSIM_card_operator_name);
		lblSIM_card_state = (TextView) findViewById(R.id.lblSIM_card_state);

		// Label views all get one font constant from M_B_Constant_Data, and the value views
		// further down get another, so labels and values look different.
		lblPhone_type.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));
		lblIMEI_MEID_AESN.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));
		lblIMSI.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));
		lblSIM_Card_Serial_Number.setTypeface(M_B_Constant_Data.font_style(
				this, M_B_Constant_Data.font_COPRGTB));
		lblSIM_card_country_ISO.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));
		lblSIM_card_operator_code.setTypeface(M_B_Constant_Data.font_style(
				this, M_B_Constant_Data.font_COPRGTB));
		lblSIM_card_operator_name.setTypeface(M_B_Constant_Data.font_style(
				this, M_B_Constant_Data.font_COPRGTB));
		lblSIM_card_state.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));

		txtinfoname.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTB));

		txtPhone_type = (TextView) findViewById(R.id.txtPhone_type);
		txtIMEI_MEID_AESN = (TextView) findViewById(R.id.txtIMEI_MEID_AESN);
		txtIMSI = (TextView) findViewById(R.id.txtIMSI);
		txtSIM_Card_Serial_Number = (TextView) findViewById(R.id.txtSIM_Card_Serial_Number);
		txtSIM_card_country_ISO = (TextView) findViewById(R.id.txtSIM_card_country_ISO);
		txtSIM_card_operator_code = (TextView) findViewById(R.id.txtSIM_card_operator_code);
		txtSIM_card_operator_name = (TextView) findViewById(R.id.txtSIM_card_operator_name);
		txtSIM_card_state = (TextView) findViewById(R.id.txtSIM_card_state);

		txtPhone_type.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));
		txtIMEI_MEID_AESN.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));
		txtIMSI.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));
		txtSIM_Card_Serial_Number.setTypeface(M_B_Constant_Data.font_style(
				this, M_B_Constant_Data.font_COPRGTL));
		txtSIM_card_country_ISO.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));
		txtSIM_card_operator_code.setTypeface(M_B_Constant_Data.font_style(
				this, M_B_Constant_Data.font_COPRGTL));
		txtSIM_card_operator_name.setTypeface(M_B_Constant_Data.font_style(
				this, M_B_Constant_Data.font_COPRGTL));
		txtSIM_card_state.setTypeface(M_B_Constant_Data.font_style(this,
				M_B_Constant_Data.font_COPRGTL));

		// Each lookup sits in its own try block, so an exception from one is logged under its own
		// tag and the remaining rows are still filled.
		try {
			String sim_country_ISO = telephonyManager.getSimCountryIso();
			Log.e("sim_country_ISO", "" + sim_country_ISO);
			// An empty country code is shown as the not_available string rather than as a blank
			// value.
			if (sim_country_ISO.equalsIgnoreCase("")) {
				txtSIM_card_country_ISO.setText(getResources().getString(
						R.string.not_available));
			} else if (sim_country_ISO != null) {
				txtSIM_card_country_ISO.setText("" + sim_country_ISO);
			} else {
				txtSIM_card_country_ISO.setText(getResources().getString(
						R.string.not_available));
			}
		} catch (Exception ex) {
			Log.e("getSimCountryIso", "" + ex.toString());
		}

		try {
			// Same pattern as the country code: an empty operator code shows not_available, and
			// anything else is shown as returned.
			String sim_getSimOperator = telephonyManager.getSimOperator();
			Log.e("getSimOperator", "" + sim_getSimOperator);
			if (sim_getSimOperator.equalsIgnoreCase("")) {
				txtSIM_card_operator_code.setText(getResources().getString(
						R.string.not_available));
			} else if (sim_getSimOperator != null) {
				txtSIM_card_operator_code.setText("" + sim_getSimOperator);
			} else {
				txtSIM_card_operator_code.setText(getResources().getString(
						R.string.not_available));
			}
		} catch (Exception e) {
			Log.e("getSimOperator", "" + e.toString());
		}

		try {
			// Same pattern for the operator name: empty text is replaced by not_available.
			String sim_getSimOperatorName = telephonyManager
					.getSimOperatorName();
			Log.e("sim_getSimOperatorName", "" + sim_getSimOperatorName);
			if (sim_getSimOperatorName.equalsIgnoreCase("")) {
				txtSIM_card_operator_name.setText(getResources().getString(
						R.string.not_available));
			} else if (sim_getSimOperatorName != null) {
				txtSIM_card_operator_name.setText("" + sim_getSimOperatorName);
			} else {
				txtSIM_card_operator_name.setText(getResources().getString(
						R.string.not_available));
			}
		} catch (Exception e) {
			Log.e("sim_getSimOperatorName", "" + e.toString());
		}

		try {

			// The integer phone type becomes a short name. Only the four listed constants set
			// text, so any other value leaves the row as the layout had it.
			int sim_getPhoneType = telephonyManager.getPhoneType();
			Log.e("sim_getPhoneType", "" + sim_getPhoneType);
			switch (sim_getPhoneType) {
			case (TelephonyManager.PHONE_TYPE_NONE):
				txtPhone_type.setText("No phone");
				break;
			case (TelephonyManager.PHONE_TYPE_GSM):
				txtPhone_type.setText("GSM");
				break;
			case (TelephonyManager.PHONE_TYPE_CDMA):
				txtPhone_type.setText("CDMA");
				break;
			case (TelephonyManager.PHONE_TYPE_SIP):
				txtPhone_type.setText("SIP");
				break;
			}
			
		} catch (Exception e) {
			Log.e("sim_getPhoneType", "" + e.toString());
		}

		try {
			// Maps the SIM state constant to readable text. States not listed fall to the empty
			// default and leave the row unchanged.
			int sim_getSimState = telephonyManager.getSimState();
			Log.e("sim_getSimState", "" + sim_getSimState);
			switch (sim_getSimState) {
			case (TelephonyManager.SIM_STATE_UNKNOWN):
				txtSIM_card_state.setText("Unknown");
				break;
			case (TelephonyManager.SIM_STATE_ABSENT):
				txtSIM_card_state.setText("no SIM card is available in the device");
				break;
			case (TelephonyManager.SIM_STATE_PIN_REQUIRED):
				txtSIM_card_state.setText(" Locked: requires the user's SIM PIN to unlock ");
				break;
			case (TelephonyManager.SIM_STATE_PUK_REQUIRED):
				txtSIM_card_state.setText("Locked: requires the user's SIM PUK to unlock ");
				break;
			case (TelephonyManager.SIM_STATE_NETWORK_LOCKED):
				txtSIM_card_state.setText("Locked: requries a network PIN to unlock ");
				break;
			case (TelephonyManager.SIM_STATE_READY):
				txtSIM_card_state.setText("Ready");
				break;
			default:
				break;
			}
			
		} catch (Exception e) {
			Log.e("sim_getSimState", "" + e.toString());
		}

		// getDeviceId, getSubscriberId and getSimSerialNumber need the phone-state permission.
		// Without it, the platform throws a SecurityException, which these catch blocks log while
		// the row keeps its layout text.
		try {
			// getIMEI_id returns text already prefixed by phone type, for example "GSM: IMEI="
			// followed by the id on a GSM device.
			String IMEI_id = getIMEI_id(telephonyManager);
			if (IMEI_id != null) {
				txtIMEI_MEID_AESN.setText(IMEI_id);
			} else {
				txtIMEI_MEID_AESN.setText(getResources().getString(
						R.string.not_available));
			}

		} catch (Exception ex) {
			Log.e("IMEI_id", ex.toString());
		}

		try {
			// The subscriber id is shown as returned, and a null result shows not_available.
			String imsi = telephonyManager.getSubscriberId();
			if (imsi != null) {
				txtIMSI.setText(imsi);
			} else{
				txtIMSI.setText(getResources().getString(
						R.string.not_available));
			}
		} catch (Exception ex) {
			Log.e("imsi", ex.toString());
		}

		try {
			// The SIM serial number follows the same rule: shown as returned, or not_available on
			// null.
			String getSimSerialNumber = telephonyManager.getSimSerialNumber();
			if (getSimSerialNumber != null) {
				txtSIM_Card_Serial_Number.setText(getSimSerialNumber);
			} else{
				txtSIM_Card_Serial_Number.setText(getResources().getString(
						R.string.not_available));
			}
		} catch (Exception ex) {
			Log.e("getSimSerialNumber", ex.toString());
		}

		// Each row handler reads the value and label texts at tap time, not at setup. The label
		// text is whatever the layout put in the lbl view.
		llPhone_type.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				String str_data = txtPhone_type.getText().toString();
				String str_lbl = lblPhone_type.getText().toString();

				if (str_data == null)
					str_data = "";

				// Both texts travel in one Bundle under the keys str_data and str_lbl. All eight
				// handlers use the same keys for DS_Share_Copy.
				Intent intdata = new Intent(App_System_SIM_Info.this,
						DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});

		// Shares the device-id row, including its phone-type prefix, because the prefix is part of
		// the value text.
		llIMEI_MEID_AESN.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				String str_data = txtIMEI_MEID_AESN.getText().toString();
				String str_lbl = lblIMEI_MEID_AESN.getText().toString();

				if (str_data == null)
					str_data = "";

				Intent intdata = new Intent(App_System_SIM_Info.this,
						DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});

		// Shares the IMSI row text, which may be the not_available string.
		llIMSI.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				String str_data = txtIMSI.getText().toString();
				String str_lbl = lblIMSI.getText().toString();

				if (str_data == null)
					str_data = "";

				Intent intdata = new Intent(App_System_SIM_Info.this,
						DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});

		// Shares the SIM serial row text.
		llSIM_Card_Serial_Number.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				String str_data = txtSIM_Card_Serial_Number.getText()
						.toString();
				String str_lbl = lblSIM_Card_Serial_Number.getText().toString();

				if (str_data == null)
					str_data = "";

				Intent intdata = new Intent(App_System_SIM_Info.this,
						DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});
		// Shares the country code row text.
		llSIM_card_country_ISO.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				String str_data = txtSIM_card_country_ISO.getText().toString();
				String str_lbl = lblSIM_card_country_ISO.getText().toString();

				if (str_data == null)
					str_data = "";

				Intent intdata = new Intent(App_System_SIM_Info.this,
						DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});
		// Shares the operator code row text.
		llSIM_card_operator_code.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				String str_data = txtSIM_card_operator_code.getText()
						.toString();
				String str_lbl = lblSIM_card_operator_code.getText().toString();

				if (str_data == null)
					str_data = "";

				Intent intdata = new Intent(App_System_SIM_Info.this,
						DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});
		// Shares the operator name row text.
		llSIM_card_operator_name.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				String str_data = txtSIM_card_operator_name.getText()
						.toString();
				String str_lbl = lblSIM_card_operator_name.getText().toString();

				if (str_data == null)
					str_data = "";

				Intent intdata = new Intent(App_System_SIM_Info.this,
						DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
			}
		});
		// Shares the SIM state row, which holds the readable text chosen by the switch above, not
		// the raw constant.
		llSIM_card_state.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				String str_data = txtSIM_card_state.getText()
						.toString();
				String str_lbl = lblSIM_card_state.getText().toString();

				if (str_data == null)
					str_data = "";

				Intent intdata = new Intent(App_System_SIM_Info.this,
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
	 * Returns the device id prefixed with a label for the phone type.
	 */
	String getIMEI_id(TelephonyManager telephonyManager) {
		// A null device id is swapped for the not_available string before prefixing, so the prefix
		// is always followed by some text.
		String id = telephonyManager.getDeviceId();
		if (id == null) {
			id = getResources().getString(R.string.not_available);
		}
		// Every branch of the switch below assigns this variable, so the method returns null only
		// if a resource lookup does.
		String stringId = null;
		int phoneType = telephonyManager.getPhoneType();
		// Worked case: PHONE_TYPE_CDMA yields "CDMA: MEID/ESN=" plus the id. PHONE_TYPE_SIP has no
		// case here, so it falls to default and gets the UNKNOWN_ID resource as its prefix.
		switch (phoneType) {
		case TelephonyManager.PHONE_TYPE_NONE:
			// PHONE_TYPE_NONE uses the NONE string resource as the prefix, joined directly to the
			// id with no separator added here.
			stringId = getResources().getString(R.string.NONE) + id;
			break;
		case TelephonyManager.PHONE_TYPE_GSM:
			stringId = "GSM: IMEI=" + id;
			break;
		case TelephonyManager.PHONE_TYPE_CDMA:
			stringId = "CDMA: MEID/ESN=" + id;
			break;
		default:
			stringId = getResources().getString(R.string.UNKNOWN_ID) + id;
			break;
		}
		return stringId;
	}

	@Override
	protected void onResume() {
		// Sets the fade transition on every resume, including the first after creation. It is
		// called before super.onResume.
		overridePendingTransition(R.anim.fade_in, R.anim.fadeout);
		super.onResume();
	}

	@Override
	public void onBackPressed() {
		// finish follows the default back handling, so both the header button and the system back
		// key close this screen.
		super.onBackPressed();

		finish();
	}
}
