/*
 * Screen listing the active connection's type and state, the mobile operator name and the roaming
 * status, each read once in onCreate from ConnectivityManager and TelephonyManager and not
 * refreshed afterwards. Tapping a row hands that row's label and displayed value to DS_Share_Copy.
 * An ad view in the layout gets a load request, and the resume animation is set on every return to
 * this screen.
 */
package com.pelnonex.cleaner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.pelnonex.cleaner.data.M_B_Constant_Data;

public class App_System_Network_Info extends Activity {

	private ImageButton imgbtnback;
	private TextView lblConnection_Type, lblConnection_State, lblNetwork_Operator, lblRoaming;
	private TextView txtConnection_Type, txtConnection_State, txtNetwork_Operator, txtRoaming;
	private LinearLayout llConnection_Type, llConnection_State, llNetwork_Operator, llRoaming;

	private TextView txtinfoname;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.m_b_system_network_info);
		// Native Express ad
		NativeExpressAdView adView = (NativeExpressAdView) findViewById(R.id.nativeAdViewScan);
		// The request marks the emulator as a test device.
		AdRequest request = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		adView.loadAd(request);

		imgbtnback = (ImageButton) findViewById(R.id.imgbtnback);
		txtinfoname = (TextView) findViewById(R.id.txtinfoname);
		txtinfoname.setText(getString(R.string.Network_Details));
		// Each call loads the typeface from assets again.
		txtinfoname.setTypeface(M_B_Constant_Data.font_style(App_System_Network_Info.this, M_B_Constant_Data.font_COPRGTB));
		imgbtnback.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		llConnection_Type = (LinearLayout) findViewById(R.id.llConnection_Type);
		llConnection_State = (LinearLayout) findViewById(R.id.llConnection_State);
		llNetwork_Operator = (LinearLayout) findViewById(R.id.llNetwork_Operator);
		llRoaming = (LinearLayout) findViewById(R.id.llRoaming);

		lblConnection_Type = (TextView) findViewById(R.id.lblConnection_Type);
		lblConnection_State = (TextView) findViewById(R.id.lblConnection_State);
		lblNetwork_Operator = (TextView) findViewById(R.id.lblNetwork_Operator);
		lblRoaming = (TextView) findViewById(R.id.lblRoaming);

		txtConnection_Type = (TextView) findViewById(R.id.txtConnection_Type);
		txtConnection_State = (TextView) findViewById(R.id.txtConnection_State);
		txtNetwork_Operator = (TextView) findViewById(R.id.txtNetwork_Operator);
		txtRoaming = (TextView) findViewById(R.id.txtRoaming);

		// Any exception here is only logged and leaves both connection fields with whatever text
		// the layout gave them.
		try {
			NetworkInfo networkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE))
					.getActiveNetworkInfo();
			// getActiveNetworkInfo returns null when no default network is active, so both fields
			// then show not_available.
			if (networkInfo != null) {
				txtConnection_Type.setText(networkInfo.getTypeName());
				// A network that exists but is still connecting shows "Not connected" while its
				// type name is still shown.
				txtConnection_State.setText(networkInfo.isConnected() ? "Connected" : "Not connected");
			} else {
				txtConnection_Type.setText(getResources().getString(R.string.not_available));
				txtConnection_State.setText(getResources().getString(R.string.not_available));
			}
		} catch (Exception e) {
			Log.e("networkInfo", e.toString() + "");
		}

		// Kept in its own try so a telephony failure cannot undo the connection fields already set
		// above.
		try {
			TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			String operator_name = telephonyManager.getNetworkOperatorName();
			// Both a null and an empty operator name show not_available.
			if (operator_name != null && !operator_name.equals("")) {
				txtNetwork_Operator.setText(operator_name);
			} else {
				txtNetwork_Operator.setText(getResources().getString(R.string.not_available));
			}
			// Inside the same try, so if reading the operator name throws, roaming stays at its
			// layout text.
			txtRoaming.setText(telephonyManager.isNetworkRoaming() ? "Yes" : "No");
		} catch (Exception e) {
			Log.e("telephonyManager", e.toString() + "");
		}

		llConnection_Type.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				share_Copy(lblConnection_Type, txtConnection_Type);
			}
		});
		llConnection_State.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				share_Copy(lblConnection_State, txtConnection_State);
			}
		});
		llNetwork_Operator.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				share_Copy(lblNetwork_Operator, txtNetwork_Operator);
			}
		});
		llRoaming.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				share_Copy(lblRoaming, txtRoaming);
			}
		});
	}

	/**
	 * Sends the text shown at the moment of the tap, so a not_available value is passed on as it
	 * is; a receiver has to read the "str_data" and "str_lbl" keys.
	 */
	private void share_Copy(TextView lbl, TextView txt) {
		Intent intdata = new Intent(App_System_Network_Info.this, DS_Share_Copy.class);
		Bundle bndledata = new Bundle();
		bndledata.putString("str_data", txt.getText().toString());
		bndledata.putString("str_lbl", lbl.getText().toString());
		intdata.putExtras(bndledata);
		startActivity(intdata);
	}

	@Override
	protected void onResume() {
		// Called before super.onResume so the fade pair is applied to the transition that brings
		// this screen to the front.
		overridePendingTransition(R.anim.fade_in, R.anim.fadeout);
		super.onResume();
	}

}
