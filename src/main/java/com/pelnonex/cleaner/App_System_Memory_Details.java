/*
 * Shows a screen of memory counters read from /proc/meminfo, one row per counter with a label and
 * a value, and lets the user tap a row to hand its label and value to DS_Share_Copy. onCreate
 * binds the header, the back button, a native ad and the three views of each row (container,
 * label, value), sets their typefaces, and only then calls get_Memory_Details, which writes
 * straight into the value views. get_Memory_Details tests each file line against an ordered chain
 * of case-sensitive keys, so a key that contains another must be tested first. The row listeners
 * read the value text when tapped, so they send whatever the parse left in the row. The static
 * helpers turn byte counts or the file's first line into text, and one of them formats a total-RAM
 * figure for a log line in onCreate.
 */
package com.pelnonex.cleaner;

import android.app.Activity;
import android.content.Intent;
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
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.DecimalFormat;

/**
 * Keeps every row view in a field so that onCreate, get_Memory_Details and the click listeners all
 * work on the same view instances; the fields stay null until onCreate binds them.
 */
public class App_System_Memory_Details extends Activity {

	/**
	 * Label views, one per counter row, whose text comes from the layout and is sent as str_lbl
	 * when the row is tapped; lblSUnreclain pairs with the SUnreclaim line of the file.
	 */
	private TextView lbltotal_Memory, lblFree_Memory, lblBuffers, lblCached, lblSwapCached, lblActive, lblInActive,
	lblActive_anon, lblInActive_anon, lblActive_file, lblInActive_file, lblUnevictable, lblMlocked,
	lblSwap_Total, lblSwap_Free, lblDirty, lblWrite_Back, lblAnon_Pages, lblMapped, lblShmem, lblSlab,
	lblSReclaimable, lblSUnreclain, lblKernelStack;
	
	/**
	 * Value views filled by get_Memory_Details; txtinfoname is the screen header set to the
	 * Memory_Details string, not part of any row, and every other txt field pairs with the lbl and
	 * ll field sharing its suffix.
	 */
	private TextView txtinfoname, txttotal_Memory, txtFree_Memory, txtBuffers, txtCached, txtSwapCached, txtActive, txtInActive,
	txtActive_anon, txtInActive_anon, txtActive_file, txtInActive_file, txtUnevictable, txtMlocked,
	txtSwap_Total, txtSwap_Free, txtDirty, txtWrite_Back, txtAnon_Pages, txtMapped, txtShmem, txtSlab,
	txtSReclaimable, txtSUnreclain, txtKernelStack;
	
	/**
	 * Header back button; its listener calls onBackPressed, so it behaves like the system back key
	 * and finishes the activity.
	 */
	private ImageButton imgbtnback;
	
	/**
	 * Clickable row containers, one per counter; each gets a listener in onCreate that reads its
	 * own lbl and txt pair at tap time.
	 */
	private LinearLayout lltotal_Memory, llFree_Memory, llBuffers, llCached, llSwapCached, llActive, llInActive,
	llActive_anon, llInActive_anon, llActive_file, llInActive_file, llUnevictable, llMlocked,
	llSwap_Total, llSwap_Free, llDirty, llWrite_Back, llAnon_Pages, llMapped, llShmem, llSlab,
	llSReclaimable, llSUnreclain, llKernelStack;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must contain every id looked up below; a missing id makes findViewById return
		// null and the first call on that field throws a NullPointerException.
		setContentView(R.layout.m_b_system_memory_details);

		imgbtnback = (ImageButton) findViewById(R.id.imgbtnback);
		txtinfoname = (TextView) findViewById(R.id.txtinfoname);
		
		txtinfoname.setText(getString(R.string.Memory_Details));

		// Routes the header button through onBackPressed rather than calling finish directly, so
		// both paths share the back handling defined at the bottom of the class.
		imgbtnback.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		
		//	--------------------  Ad Native Start --------------------------------------------------------------------
				new AdRequest.Builder()
						.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
						.addTestDevice("F3F6BB708AD5A0588B066916301CEFEC")
						.build();
				// The native ad view must exist in this layout, otherwise the cast yields null and
				// loadAd below throws; the request marks one device id as a test device before
				// being built.
				NativeExpressAdView nativeAdViewScan = (NativeExpressAdView)findViewById(R.id.nativeAdViewScan);
				AdRequest adRequest_scan = new AdRequest.Builder()
				.addTestDevice("5E2B6B5EEAA40830E132E6D87C9FE84C")
				.build();
				// loadAd starts the Google Mobile Ads request for the view and returns; the rest
				// of onCreate does not wait for an ad to arrive.
				nativeAdViewScan.loadAd(adRequest_scan);
		//	--------------------  Ad Native End --------------------------------------------------------------------

		
		lltotal_Memory = (LinearLayout) findViewById(R.id.llTotal_Memory);
		llFree_Memory = (LinearLayout) findViewById(R.id.llFree_Memory);
		llBuffers = (LinearLayout) findViewById(R.id.llBuffers);
		llCached = (LinearLayout) findViewById(R.id.llCached);
		llSwapCached = (LinearLayout) findViewById(R.id.llSwapCached);
		llActive = (LinearLayout) findViewById(R.id.llActive);
		llInActive = (LinearLayout) findViewById(R.id.llInActive);
		llActive_anon = (LinearLayout) findViewById(R.id.llActive_anon);
		llInActive_anon = (LinearLayout) findViewById(R.id.llInActive_anon);
		llActive_file = (LinearLayout) findViewById(R.id.llActive_file);
		llInActive_file = (LinearLayout) findViewById(R.id.llInActive_file);
		llUnevictable = (LinearLayout) findViewById(R.id.llUnevictable);
		llMlocked = (LinearLayout) findViewById(R.id.llMlocked);
		llSwap_Total = (LinearLayout) findViewById(R.id.llSwap_Total);
		llSwap_Free = (LinearLayout) findViewById(R.id.llSwap_Free);
		llDirty = (LinearLayout) findViewById(R.id.llDirty);
		llWrite_Back = (LinearLayout) findViewById(R.id.llWrite_Back);
		llAnon_Pages = (LinearLayout) findViewById(R.id.llAnon_Pages);
		llMapped = (LinearLayout) findViewById(R.id.llMapped);
		llShmem = (LinearLayout) findViewById(R.id.llShmem);
		llSlab = (LinearLayout) findViewById(R.id.llSlab);
		llSReclaimable = (LinearLayout) findViewById(R.id.llSReclaimable);
		llSUnreclain = (LinearLayout) findViewById(R.id.llSUnreclain);
		llKernelStack = (LinearLayout) findViewById(R.id.llKernelStack);
		
		// Labels are bound before their typefaces are set on the next block; calling setTypeface
		// on a field that is still null would throw.
		lbltotal_Memory = (TextView) findViewById(R.id.lblTotal_Memory);
		lblFree_Memory = (TextView) findViewById(R.id.lblFree_Memory);
		lblBuffers = (TextView) findViewById(R.id.lblBuffers);
		lblCached = (TextView) findViewById(R.id.lblCached);
		lblSwapCached = (TextView) findViewById(R.id.lblSwapCached);
		lblActive = (TextView) findViewById(R.id.lblActive);
		lblInActive = (TextView) findViewById(R.id.lblInActive);
		lblActive_anon = (TextView) findViewById(R.id.lblActive_anon);
		lblInActive_anon = (TextView) findViewById(R.id.lblInActive_anon);
		lblActive_file = (TextView) findViewById(R.id.lblActive_file);
		lblInActive_file = (TextView) findViewById(R.id.lblInActive_file);
		lblUnevictable = (TextView) findViewById(R.id.lblUnevictable);
		lblMlocked = (TextView) findViewById(R.id.lblMlocked);
		lblSwap_Total = (TextView) findViewById(R.id.lblSwap_Total);
		lblSwap_Free = (TextView) findViewById(R.id.lblSwap_Free);
		lblDirty = (TextView) findViewById(R.id.lblDirty);
		lblWrite_Back = (TextView) findViewById(R.id.lblWrite_Back);
		lblAnon_Pages = (TextView) findViewById(R.id.lblAnon_Pages);
		lblMapped = (TextView) findViewById(R.id.lblMapped);
		lblShmem = (TextView) findViewById(R.id.lblShmem);
		lblSlab = (TextView) findViewById(R.id.lblSlab);
		lblSReclaimable = (TextView) findViewById(R.id.lblSReclaimable);
		lblSUnreclain = (TextView) findViewById(R.id.lblSUnreclain);
		lblKernelStack = (TextView) findViewById(R.id.lblKernelStack);
		
		// Labels and the header title take the font_COPRGTB style from
		// M_B_Constant_Data.font_style, while the values further down take font_COPRGTL, giving
		// labels and values different faces.
		lbltotal_Memory.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
		lblFree_Memory.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
		lblBuffers.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
		lblCached.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
		lblSwapCached.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
		lblActive.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
		lblInActive.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
		lblActive_anon.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
		lblInActive_anon.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
		lblActive_file.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
		lblInActive_file.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
		lblUnevictable.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
		lblMlocked.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
		lblSwap_Total.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
		lblSwap_Free.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
		lblDirty.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
		lblWrite_Back.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
		lblAnon_Pages.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
		lblMapped.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
		lblShmem.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
		lblSlab.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
		lblSReclaimable.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
		lblSUnreclain.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
		lblKernelStack.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
		// The header title shares the label typeface.
		txtinfoname.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));

		// Value views must be bound here, before get_Memory_Details runs, because that method
		// calls setText on these fields directly and would throw on any left null.
		txttotal_Memory = (TextView) findViewById(R.id.txtTotal_Memory);
		txtFree_Memory = (TextView) findViewById(R.id.txtFree_Memory);
		txtBuffers = (TextView) findViewById(R.id.txtBuffers);
		txtCached = (TextView) findViewById(R.id.txtCached);
		txtSwapCached = (TextView) findViewById(R.id.txtSwapCached);
		txtActive = (TextView) findViewById(R.id.txtActive);
		txtInActive = (TextView) findViewById(R.id.txtInActive);
		txtActive_anon = (TextView) findViewById(R.id.txtActive_anon);
		txtInActive_anon = (TextView) findViewById(R.id.txtInActive_anon);
		txtActive_file = (TextView) findViewById(R.id.txtActive_file);
		txtInActive_file = (TextView) findViewById(R.id.txtInActive_file);
		txtUnevictable = (TextView) findViewById(R.id.txtUnevictable);
		txtMlocked = (TextView) findViewById(R.id.txtMlocked);
		txtSwap_Total = (TextView) findViewById(R.id.txtSwap_Total);
		txtSwap_Free = (TextView) findViewById(R.id.txtSwap_Free);
		txtDirty = (TextView) findViewById(R.id.txtDirty);
		txtWrite_Back = (TextView) findViewById(R.id.txtWrite_Back);
		txtAnon_Pages = (TextView) findViewById(R.id.txtAnon_Pages);
		txtMapped = (TextView) findViewById(R.id.txtMapped);
		txtShmem = (TextView) findViewById(R.id.txtShmem);
		txtSlab = (TextView) findViewById(R.id.txtSlab);
		txtSReclaimable = (TextView) findViewById(R.id.txtSReclaimable);
		txtSUnreclain = (TextView) findViewById(R.id.txtSUnreclain);
		txtKernelStack = (TextView) findViewById(R.id.txtKernelStack);
		
		// Values use font_COPRGTL, set before the parse so the text written by get_Memory_Details
		// appears in this face.
		txttotal_Memory.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));
		txtFree_Memory.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));
		txtBuffers.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));
		txtCached.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));
		txtSwapCached.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));
		txtActive.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));
		txtInActive.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));
		txtActive_anon.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));
		txtInActive_anon.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));
		txtActive_file.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));
		txtInActive_file.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));
		txtUnevictable.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));
		txtMlocked.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));
		txtSwap_Total.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));
		txtSwap_Free.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));
		txtDirty.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));
		txtWrite_Back.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));
		txtAnon_Pages.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));
		txtMapped.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));
		txtShmem.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));
		txtSlab.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));
		txtSReclaimable.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));
		txtSUnreclain.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));
		txtKernelStack.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));
		
		
		// The total from M_B_Constant_Data.getTotalRAM is treated as a byte count and only logged;
		// it does not feed any row on this screen.
		long total_ram_new = M_B_Constant_Data.getTotalRAM();
		// With si false the formatter uses 1024 steps and binary prefixes, so for example
		// 2147483648 logs as "2.00 GiB".
		Log.e("total_ram_new",humanReadableByteCount(total_ram_new, false)+"");
		
		// Reads and parses /proc/meminfo synchronously on the thread running onCreate, so the rows
		// are filled before the screen is first drawn and are not refreshed afterwards.
		get_Memory_Details();
		
		// Each row listener follows the same shape: read the row's value and label text, put both
		// in a Bundle, and start DS_Share_Copy; this row's value comes from the MemTotal branch of
		// get_Memory_Details.
		lltotal_Memory.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Text is read at tap time, so it may be a number with unit, a number with a
				// trailing space, the not_available string, or the layout's own text if the parse
				// never reached this row.
				String str_data = txttotal_Memory.getText().toString();
				String str_lbl = lbltotal_Memory.getText().toString();

				// The empty-string fallback keeps str_data non-null before it goes into the
				// Bundle; the label gets no such fallback.
				if (str_data == null)
					str_data = "";
				// Both strings travel as extras under the keys str_data and str_lbl, so the
				// receiving activity must read exactly these keys.
				Intent intdata = new Intent(App_System_Memory_Details.this, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);

			}
		});
		
		// Same pattern for the free memory row, whose value comes from the MemFree branch.
		llFree_Memory.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String str_data = txtFree_Memory.getText().toString();
				String str_lbl = lblFree_Memory.getText().toString();

				if (str_data == null)
					str_data = "";
				Intent intdata = new Intent(App_System_Memory_Details.this, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);

			}
		});
		
		// Same pattern for the buffers row, filled by the Buffers branch.
		llBuffers.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String str_data = txtBuffers.getText().toString();
				String str_lbl = lblBuffers.getText().toString();

				if (str_data == null)
					str_data = "";
				Intent intdata = new Intent(App_System_Memory_Details.this, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);

			}
		});
		
		// Same pattern for the cached row, filled by the Cached branch, which only sees lines that
		// did not match SwapCached first.
		llCached.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String str_data = txtCached.getText().toString();
				String str_lbl = lblCached.getText().toString();

				if (str_data == null)
					str_data = "";
				Intent intdata = new Intent(App_System_Memory_Details.this, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);

			}
		});
		
		// Same pattern for the swap-cached row, filled by the SwapCached branch.
		llSwapCached.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String str_data = txtSwapCached.getText().toString();
				String str_lbl = lblSwapCached.getText().toString();

				if (str_data == null)
					str_data = "";
				Intent intdata = new Intent(App_System_Memory_Details.this, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);

			}
		});
		
		// Same pattern for the active row, filled by the bare Active branch after the anon and
		// file variants have claimed their own lines.
		llActive.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String str_data = txtActive.getText().toString();
				String str_lbl = lblActive.getText().toString();

				if (str_data == null)
					str_data = "";
				Intent intdata = new Intent(App_System_Memory_Details.this, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);

			}
		});
		
		// Same pattern for the inactive row, filled by the bare Inactive branch.
		llInActive.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String str_data = txtInActive.getText().toString();
				String str_lbl = lblInActive.getText().toString();

				if (str_data == null)
					str_data = "";
				Intent intdata = new Intent(App_System_Memory_Details.this, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);

			}
		});
		
		// Same pattern for the Active(anon) row.
		llActive_anon.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String str_data = txtActive_anon.getText().toString();
				String str_lbl = lblActive_anon.getText().toString();

				if (str_data == null)
					str_data = "";
				Intent intdata = new Intent(App_System_Memory_Details.this, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);

			}
		});
		
		// Same pattern for the Inactive(anon) row.
		llInActive_anon.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String str_data = txtInActive_anon.getText().toString();
				String str_lbl = lblInActive_anon.getText().toString();

				if (str_data == null)
					str_data = "";
				Intent intdata = new Intent(App_System_Memory_Details.this, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);

			}
		});
		
		// Same pattern for the Active(file) row.
		llActive_file.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String str_data = txtActive_file.getText().toString();
				String str_lbl = lblActive_file.getText().toString();

				if (str_data == null)
					str_data = "";
				Intent intdata = new Intent(App_System_Memory_Details.this, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);

			}
		});
		
		// Same pattern for the Inactive(file) row.
		llInActive_file.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String str_data = txtInActive_file.getText().toString();
				String str_lbl = lblInActive_file.getText().toString();

				if (str_data == null)
					str_data = "";
				Intent intdata = new Intent(App_System_Memory_Details.this, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);

			}
		});
		
		// Same pattern for the Unevictable row.
		llUnevictable.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String str_data = txtUnevictable.getText().toString();
				String str_lbl = lblUnevictable.getText().toString();

				if (str_data == null)
					str_data = "";
				Intent intdata = new Intent(App_System_Memory_Details.this, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);

			}
		});
		
		// Same pattern for the Mlocked row.
		llMlocked.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String str_data = txtMlocked.getText().toString();
				String str_lbl = lblMlocked.getText().toString();

				if (str_data == null)
					str_data = "";
				Intent intdata = new Intent(App_System_Memory_Details.this, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);

			}
		});
		
		// Same pattern for the SwapFree row; this listener is registered before the SwapTotal one,
		// which has no effect since each row has its own listener.
		llSwap_Free.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String str_data = txtSwap_Free.getText().toString();
				String str_lbl = lblSwap_Free.getText().toString();

				if (str_data == null)
					str_data = "";
				Intent intdata = new Intent(App_System_Memory_Details.this, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);

			}
		});
		
		// Same pattern for the SwapTotal row.
		llSwap_Total.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String str_data = txtSwap_Total.getText().toString();
				String str_lbl = lblSwap_Total.getText().toString();

				if (str_data == null)
					str_data = "";
				Intent intdata = new Intent(App_System_Memory_Details.this, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);

			}
		});
		
		// Same pattern for the Dirty row.
		llDirty.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String str_data = txtDirty.getText().toString();
				String str_lbl = lblDirty.getText().toString();

				if (str_data == null)
					str_data = "";
				Intent intdata = new Intent(App_System_Memory_Details.this, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);

			}
		});
		
		// Same pattern for the write-back row, whose text may come from either the Writeback: or
		// the WritebackTmp branch, whichever line the file lists later.
		llWrite_Back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String str_data = txtWrite_Back.getText().toString();
				String str_lbl = lblWrite_Back.getText().toString();

				if (str_data == null)
					str_data = "";
				Intent intdata = new Intent(App_System_Memory_Details.this, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);

			}
		});
		
		// Same pattern for the AnonPages row.
		llAnon_Pages.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String str_data = txtAnon_Pages.getText().toString();
				String str_lbl = lblAnon_Pages.getText().toString();

				if (str_data == null)
					str_data = "";
				Intent intdata = new Intent(App_System_Memory_Details.this, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);

			}
		});
		
		// Same pattern for the Mapped row, filled only by a line that starts with "Mapped:".
		llMapped.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String str_data = txtMapped.getText().toString();
				String str_lbl = lblMapped.getText().toString();

				if (str_data == null)
					str_data = "";
				Intent intdata = new Intent(App_System_Memory_Details.this, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);

			}
		});
		
		// Same pattern for the Shmem row, filled only by a line that starts with "Shmem:".
		llShmem.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String str_data = txtShmem.getText().toString();
				String str_lbl = lblShmem.getText().toString();

				if (str_data == null)
					str_data = "";
				Intent intdata = new Intent(App_System_Memory_Details.this, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);

			}
		});
		
		// Same pattern for the Slab row.
		llSlab.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String str_data = txtSlab.getText().toString();
				String str_lbl = lblSlab.getText().toString();

				if (str_data == null)
					str_data = "";
				Intent intdata = new Intent(App_System_Memory_Details.this, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);

			}
		});
		
		// Same pattern for the SReclaimable row.
		llSReclaimable.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String str_data = txtSReclaimable.getText().toString();
				String str_lbl = lblSReclaimable.getText().toString();

				if (str_data == null)
					str_data = "";
				Intent intdata = new Intent(App_System_Memory_Details.this, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);

			}
		});
		
		// Same pattern for the SUnreclaim row, held in the fields spelled SUnreclain.
		llSUnreclain.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String str_data = txtSUnreclain.getText().toString();
				String str_lbl = lblSUnreclain.getText().toString();

				if (str_data == null)
					str_data = "";
				Intent intdata = new Intent(App_System_Memory_Details.this, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);

			}
		});
		

		// Same pattern for the KernelStack row, the last of the 24 rows to get a listener.
		llKernelStack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String str_data = txtKernelStack.getText().toString();
				String str_lbl = lblKernelStack.getText().toString();

				if (str_data == null)
					str_data = "";
				Intent intdata = new Intent(App_System_Memory_Details.this, DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);

			}
		});

	}

	/**
	 * Formats a byte count with two decimals in either 1000-based units (si true, prefixes k M G T
	 * P E) or 1024-based units (si false, prefixes Ki Mi Gi and so on).
	 */
	public static String humanReadableByteCount(long bytes, boolean si) {
	    int unit = si ? 1000 : 1024;
	    // Counts below one unit, including zero and every negative value, return as plain bytes,
	    // e.g. 512 gives "512 B"; this also keeps Math.log away from zero and negatives.
	    if (bytes < unit) return bytes + " B";
	    // exp is how many whole unit steps fit: for 1536 with si false, log(1536)/log(1024) is
	    // about 1.06, truncated to 1; the largest long gives 6, the last prefix index.
	    int exp = (int) (Math.log(bytes) / Math.log(unit));
	    // exp-1 indexes the six-letter prefix string, so exp 1 picks K and with the binary suffix
	    // gives "Ki"; si true adds no "i".
	    String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp-1) + (si ? "" : "i");
	    // Divides by unit^exp and prints two decimals, so 1536 with si false becomes "1.50 KiB"
	    // and with si true "1.54 kB"; String.format uses the default locale, so the decimal mark
	    // may be a comma.
	    return String.format("%.2f %sB", bytes / Math.pow(unit, exp), pre);
	}
	
	/**
	 * Formats a byte count with at most one decimal and a 1024-based unit from B up to TB,
	 * grouping thousands with the locale's separator.
	 */
	public static String getFileSize(long size) {
		// Zero and negative sizes return the bare string "0" with no unit, which also keeps log10
		// away from non-positive input.
		if (size <= 0)
			return "0";
		final String[] units = new String[] { "B", "KB", "MB", "GB", "TB" };
		// digitGroups counts whole powers of 1024: 1536 gives log10(1536)/log10(1024) of about
		// 1.06, so 1; sizes of 1024^5 bytes or more would give 5, past the last index of units.
		int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
		// The pattern "#,##0.#" shows at most one decimal and drops a trailing zero, so 1536
		// becomes "1.5 KB" and 2048 becomes "2 KB".
		return new DecimalFormat("#,##0.#")
				.format(size / Math.pow(1024, digitGroups)) + " "
				+ units[digitGroups];
	}

	// Reads /proc/meminfo line by line and fills in the matching value rows.
	public void get_Memory_Details() {

		StringBuffer sb = new StringBuffer();

		String path = "/proc/meminfo";
		String aLine = "";
		try {
			// Opening the file inside the try means a missing or unreadable file ends the method
			// quietly, and every row keeps the text the layout gave it.
			FileReader fileReader = new FileReader(path);

			// The 8192 passed here is the reader's buffer size in chars; it does not limit line
			// length.
			BufferedReader bufferedReader = new BufferedReader(
					fileReader, 8192);

			// readLine returns null at end of file, which ends the loop; each line goes through
			// the key chain below once.
			while ((aLine = bufferedReader.readLine()) != null) {
				sb.append(aLine + "\n");
				// Each line goes to at most one branch: the first key it contains wins, matching
				// is case-sensitive substring matching, and if several lines reach the same branch
				// the last one read sets the row.
				if (aLine.contains("MemTotal")) {
					// Splitting on runs of whitespace turns a line such as "MemTotal:   1843200
					// kB" into ["MemTotal:", "1843200", "kB"], so index 1 holds the number, index
					// 2 the unit, and the row shows "1843200 kB".
					String[] aline_arry = aLine.split("\\s+");
					if(aline_arry.length >=3){
						Log.e("MemTotal", aline_arry[1]+" "+aline_arry[2]);
						txttotal_Memory.setText(aline_arry[1]+" "+aline_arry[2]);
					}else if(aline_arry.length >=2){
						Log.e("MemTotal", aline_arry[1]+" ");
						txttotal_Memory.setText(aline_arry[1]+" ");
					}else{
						Log.e("MemTotal", aline_arry[0]+" ");
						txttotal_Memory.setText(getString(R.string.not_available));
					}
				}else if (aLine.contains("MemFree")) {
					
					// Same three-way split as MemTotal; the branches that follow repeat it and
					// change only the target row and the log tag.
					String[] aline_arry = aLine.split("\\s+");
					if(aline_arry.length >=3){
						Log.e("MemFree", aline_arry[1]+" "+aline_arry[2]);
						txtFree_Memory.setText(aline_arry[1]+" "+aline_arry[2]);
					}else if(aline_arry.length >=2){
						Log.e("MemFree", aline_arry[1]+" ");
						txtFree_Memory.setText(aline_arry[1]+" ");
					}else{
						Log.e("MemFree", aline_arry[0]+" ");
						txtFree_Memory.setText(getString(R.string.not_available));
					}
				}else if (aLine.contains("Buffers")) {
					// Most branches from here on log under the tag "Buffers" whatever key they
					// matched, so the tag alone does not identify the line in the log.
					String[] aline_arry = aLine.split("\\s+");
					if(aline_arry.length >=3){
						Log.e("Buffers", aline_arry[1]+" "+aline_arry[2]);
						txtBuffers.setText(aline_arry[1]+" "+aline_arry[2]);
					}else if(aline_arry.length >=2){
						Log.e("Buffers", aline_arry[1]+" ");
						txtBuffers.setText(aline_arry[1]+" ");
					}else{
						Log.e("Buffers", aline_arry[0]+" ");
						txtBuffers.setText(getString(R.string.not_available));
					}
				}else if (aLine.contains("SwapCached")) {
					// Tested before the plain Cached key because every SwapCached line also
					// contains "Cached" and would otherwise overwrite the Cached row.
					String[] aline_arry = aLine.split("\\s+");
					if(aline_arry.length >=3){
						Log.e("Buffers", aline_arry[1]+" "+aline_arry[2]);
						txtSwapCached.setText(aline_arry[1]+" "+aline_arry[2]);
					}else if(aline_arry.length >=2){
						Log.e("Buffers", aline_arry[1]+" ");
						txtSwapCached.setText(aline_arry[1]+" ");
					}else{
						Log.e("Buffers", aline_arry[0]+" ");
						txtSwapCached.setText(getString(R.string.not_available));
					}
				}else if (aLine.contains("Cached")) {
					// Reached only by lines containing "Cached" that matched none of the keys
					// above, which keeps SwapCached lines out of this row.
					String[] aline_arry = aLine.split("\\s+");
					if(aline_arry.length >=3){
						Log.e("Buffers", aline_arry[1]+" "+aline_arry[2]);
						txtCached.setText(aline_arry[1]+" "+aline_arry[2]);
					}else if(aline_arry.length >=2){
						Log.e("Buffers", aline_arry[1]+" ");
						txtCached.setText(aline_arry[1]+" ");
					}else{
						Log.e("Buffers", aline_arry[0]+" ");
						txtCached.setText(getString(R.string.not_available));
					}
				}else if (aLine.contains("Active(anon)")) {
					// The parenthesised Active and Inactive keys come before the bare Active and
					// Inactive keys below, because the bare words are substrings of them; contains
					// is case-sensitive, so an Inactive line never matches an Active key.
					String[] aline_arry = aLine.split("\\s+");
					if(aline_arry.length >=3){
						Log.e("Buffers", aline_arry[1]+" "+aline_arry[2]);
						txtActive_anon.setText(aline_arry[1]+" "+aline_arry[2]);
					}else if(aline_arry.length >=2){
						Log.e("Buffers", aline_arry[1]+" ");
						txtActive_anon.setText(aline_arry[1]+" ");
					}else{
						Log.e("Buffers", aline_arry[0]+" ");
						txtActive_anon.setText(getString(R.string.not_available));
					}
				}else if (aLine.contains("Inactive(anon)")) {
					String[] aline_arry = aLine.split("\\s+");
					if(aline_arry.length >=3){
						Log.e("Buffers", aline_arry[1]+" "+aline_arry[2]);
						txtInActive_anon.setText(aline_arry[1]+" "+aline_arry[2]);
					}else if(aline_arry.length >=2){
						Log.e("Buffers", aline_arry[1]+" ");
						txtInActive_anon.setText(aline_arry[1]+" ");
					}else{
						Log.e("Buffers", aline_arry[0]+" ");
						txtInActive_anon.setText(getString(R.string.not_available));
					}
				}else if (aLine.contains("Active(file)")) {
					// Active(file) is tested after both anon keys; neither anon key is a substring
					// of it, so only its own line lands here.
					String[] aline_arry = aLine.split("\\s+");
					if(aline_arry.length >=3){
						Log.e("Buffers", aline_arry[1]+" "+aline_arry[2]);
						txtActive_file.setText(aline_arry[1]+" "+aline_arry[2]);
					}else if(aline_arry.length >=2){
						Log.e("Buffers", aline_arry[1]+" ");
						txtActive_file.setText(aline_arry[1]+" ");
					}else{
						Log.e("Buffers", aline_arry[0]+" ");
						txtActive_file.setText(getString(R.string.not_available));
					}
				}else if (aLine.contains("Inactive(file)")) {
					String[] aline_arry = aLine.split("\\s+");
					if(aline_arry.length >=3){
						Log.e("Buffers", aline_arry[1]+" "+aline_arry[2]);
						txtInActive_file.setText(aline_arry[1]+" "+aline_arry[2]);
					}else if(aline_arry.length >=2){
						Log.e("Buffers", aline_arry[1]+" ");
						txtInActive_file.setText(aline_arry[1]+" ");
					}else{
						Log.e("Buffers", aline_arry[0]+" ");
						txtInActive_file.setText(getString(R.string.not_available));
					}
				}else if (aLine.contains("Active")) {
					// Only lines containing "Active" that the Active(anon) and Active(file)
					// branches did not claim land here, so moving this test above them would send
					// their lines to this row.
					String[] aline_arry = aLine.split("\\s+");
					if(aline_arry.length >=3){
						Log.e("Buffers", aline_arry[1]+" "+aline_arry[2]);
						txtActive.setText(aline_arry[1]+" "+aline_arry[2]);
					}else if(aline_arry.length >=2){
						Log.e("Buffers", aline_arry[1]+" ");
						txtActive.setText(aline_arry[1]+" ");
					}else{
						Log.e("Buffers", aline_arry[0]+" ");
						txtActive.setText(getString(R.string.not_available));
					}
				}else if (aLine.contains("Inactive")) {
					// Likewise reached only by Inactive lines not taken by the Inactive(anon) or
					// Inactive(file) branches.
					String[] aline_arry = aLine.split("\\s+");
					if(aline_arry.length >=3){
						Log.e("Buffers", aline_arry[1]+" "+aline_arry[2]);
						txtInActive.setText(aline_arry[1]+" "+aline_arry[2]);
					}else if(aline_arry.length >=2){
						Log.e("Buffers", aline_arry[1]+" ");
						txtInActive.setText(aline_arry[1]+" ");
					}else{
						Log.e("Buffers", aline_arry[0]+" ");
						txtInActive.setText(getString(R.string.not_available));
					}
				}else if (aLine.contains("Unevictable")) {
					String[] aline_arry = aLine.split("\\s+");
					if(aline_arry.length >=3){
						Log.e("Buffers", aline_arry[1]+" "+aline_arry[2]);
						txtUnevictable.setText(aline_arry[1]+" "+aline_arry[2]);
					}else if(aline_arry.length >=2){
						Log.e("Buffers", aline_arry[1]+" ");
						txtUnevictable.setText(aline_arry[1]+" ");
					}else{
						Log.e("Buffers", aline_arry[0]+" ");
						txtUnevictable.setText(getString(R.string.not_available));
					}
				}else if (aLine.contains("Mlocked")) {
					String[] aline_arry = aLine.split("\\s+");
					if(aline_arry.length >=3){
						Log.e("Buffers", aline_arry[1]+" "+aline_arry[2]);
						txtMlocked.setText(aline_arry[1]+" "+aline_arry[2]);
					}else if(aline_arry.length >=2){
						Log.e("Buffers", aline_arry[1]+" ");
						txtMlocked.setText(aline_arry[1]+" ");
					}else{
						Log.e("Buffers", aline_arry[0]+" ");
						txtMlocked.setText(getString(R.string.not_available));
					}
				}else if (aLine.contains("SwapTotal")) {
					// SwapTotal and SwapFree each match on their full key, so neither branch can
					// catch the other's line and their order does not matter.
					String[] aline_arry = aLine.split("\\s+");
					if(aline_arry.length >=3){
						Log.e("Buffers", aline_arry[1]+" "+aline_arry[2]);
						txtSwap_Total.setText(aline_arry[1]+" "+aline_arry[2]);
					}else if(aline_arry.length >=2){
						Log.e("Buffers", aline_arry[1]+" ");
						txtSwap_Total.setText(aline_arry[1]+" ");
					}else{
						Log.e("Buffers", aline_arry[0]+" ");
						txtSwap_Total.setText(getString(R.string.not_available));
					}
				}else if (aLine.contains("SwapFree")) {
					String[] aline_arry = aLine.split("\\s+");
					if(aline_arry.length >=3){
						Log.e("Buffers", aline_arry[1]+" "+aline_arry[2]);
						txtSwap_Free.setText(aline_arry[1]+" "+aline_arry[2]);
					}else if(aline_arry.length >=2){
						Log.e("Buffers", aline_arry[1]+" ");
						txtSwap_Free.setText(aline_arry[1]+" ");
					}else{
						Log.e("Buffers", aline_arry[0]+" ");
						txtSwap_Free.setText(getString(R.string.not_available));
					}
				}else if (aLine.contains("Dirty")) {
					String[] aline_arry = aLine.split("\\s+");
					if(aline_arry.length >=3){
						Log.e("Buffers", aline_arry[1]+" "+aline_arry[2]);
						txtDirty.setText(aline_arry[1]+" "+aline_arry[2]);
					}else if(aline_arry.length >=2){
						Log.e("Buffers", aline_arry[1]+" ");
						txtDirty.setText(aline_arry[1]+" ");
					}else{
						Log.e("Buffers", aline_arry[0]+" ");
						txtDirty.setText(getString(R.string.not_available));
					}
				}else if (aLine.startsWith("Writeback:")) {
					// startsWith with the colon matches only a line whose key is exactly
					// Writeback, so a WritebackTmp line skips this branch and reaches its own test
					// further down.
					String[] aline_arry = aLine.split("\\s+");
					if(aline_arry.length >=3){
						Log.e("Buffers", aline_arry[1]+" "+aline_arry[2]);
						txtWrite_Back.setText(aline_arry[1]+" "+aline_arry[2]);
					}else if(aline_arry.length >=2){
						Log.e("Buffers", aline_arry[1]+" ");
						txtWrite_Back.setText(aline_arry[1]+" ");
					}else{
						Log.e("Buffers", aline_arry[0]+" ");
						txtWrite_Back.setText(getString(R.string.not_available));
					}
				}else if (aLine.contains("AnonPages")) {
					String[] aline_arry = aLine.split("\\s+");
					if(aline_arry.length >=3){
						Log.e("Buffers", aline_arry[1]+" "+aline_arry[2]);
						txtAnon_Pages.setText(aline_arry[1]+" "+aline_arry[2]);
					}else if(aline_arry.length >=2){
						Log.e("Buffers", aline_arry[1]+" ");
						txtAnon_Pages.setText(aline_arry[1]+" ");
					}else{
						Log.e("Buffers", aline_arry[0]+" ");
						txtAnon_Pages.setText(getString(R.string.not_available));
					}
				}else if (aLine.startsWith("Mapped:")) {
					// startsWith with the colon limits this branch to the line whose key is
					// exactly Mapped, not any line that has "Mapped" elsewhere in it.
					String[] aline_arry = aLine.split("\\s+");
					if(aline_arry.length >=3){
						Log.e("Buffers", aline_arry[1]+" "+aline_arry[2]);
						txtMapped.setText(aline_arry[1]+" "+aline_arry[2]);
					}else if(aline_arry.length >=2){
						Log.e("Buffers", aline_arry[1]+" ");
						txtMapped.setText(aline_arry[1]+" ");
					}else{
						Log.e("Buffers", aline_arry[0]+" ");
						txtMapped.setText(getString(R.string.not_available));
					}
				}else if (aLine.contains("Slab")) {
					// Tested before SReclaimable and SUnreclaim; neither of those key names
					// contains "Slab", so this order does not take their lines.
					String[] aline_arry = aLine.split("\\s+");
					if(aline_arry.length >=3){
						Log.e("Buffers", aline_arry[1]+" "+aline_arry[2]);
						txtSlab.setText(aline_arry[1]+" "+aline_arry[2]);
					}else if(aline_arry.length >=2){
						Log.e("Buffers", aline_arry[1]+" ");
						txtSlab.setText(aline_arry[1]+" ");
					}else{
						Log.e("Buffers", aline_arry[0]+" ");
						txtSlab.setText(getString(R.string.not_available));
					}
				}else if (aLine.contains("SReclaimable")) {
					String[] aline_arry = aLine.split("\\s+");
					if(aline_arry.length >=3){
						Log.e("Buffers", aline_arry[1]+" "+aline_arry[2]);
						txtSReclaimable.setText(aline_arry[1]+" "+aline_arry[2]);
					}else if(aline_arry.length >=2){
						Log.e("Buffers", aline_arry[1]+" ");
						txtSReclaimable.setText(aline_arry[1]+" ");
					}else{
						Log.e("Buffers", aline_arry[0]+" ");
						txtSReclaimable.setText(getString(R.string.not_available));
					}
				}else if (aLine.contains("SUnreclaim")) {
					String[] aline_arry = aLine.split("\\s+");
					if(aline_arry.length >=3){
						Log.e("Buffers", aline_arry[1]+" "+aline_arry[2]);
						txtSUnreclain.setText(aline_arry[1]+" "+aline_arry[2]);
					}else if(aline_arry.length >=2){
						Log.e("Buffers", aline_arry[1]+" ");
						txtSUnreclain.setText(aline_arry[1]+" ");
					}else{
						Log.e("Buffers", aline_arry[0]+" ");
						txtSUnreclain.setText(getString(R.string.not_available));
					}
				}else if (aLine.contains("PageTables")) {
					// Log-only branch: the value is split and logged but written to no row, as in
					// the NFS_Unstable, Bounce, CommitLimit, Committed_AS and Vmalloc branches
					// below.
					String[] aline_arry = aLine.split("\\s+");
					if(aline_arry.length >=3){
						Log.e("Buffers", aline_arry[1]+" "+aline_arry[2]);
					}else if(aline_arry.length >=2){
						Log.e("Buffers", aline_arry[1]+" ");
					}else{
						Log.e("Buffers", aline_arry[0]+" ");
					}
				}else if (aLine.contains("NFS_Unstable")) {
					String[] aline_arry = aLine.split("\\s+");
					if(aline_arry.length >=3){
						Log.e("Buffers", aline_arry[1]+" "+aline_arry[2]);
					}else if(aline_arry.length >=2){
						Log.e("Buffers", aline_arry[1]+" ");
					}else{
						Log.e("Buffers", aline_arry[0]+" ");
					}
				}else if (aLine.startsWith("Shmem:")) {
					// startsWith with the colon matches only a line whose key is exactly Shmem, so
					// other lines that contain "Shmem" fall through to the later tests.
					String[] aline_arry = aLine.split("\\s+");
					if(aline_arry.length >=3){
						Log.e("Buffers", aline_arry[1]+" "+aline_arry[2]);
						txtShmem.setText(aline_arry[1]+" "+aline_arry[2]);
					}else if(aline_arry.length >=2){
						Log.e("Buffers", aline_arry[1]+" ");
						txtShmem.setText(aline_arry[1]+" ");
					}else{
						Log.e("Buffers", aline_arry[0]+" ");
						txtShmem.setText(getString(R.string.not_available));
					}
				}else if (aLine.contains("KernelStack")) {
					String[] aline_arry = aLine.split("\\s+");
					if(aline_arry.length >=3){
						Log.e("Buffers", aline_arry[1]+" "+aline_arry[2]);
						txtKernelStack.setText(aline_arry[1]+" "+aline_arry[2]);
					}else if(aline_arry.length >=2){
						Log.e("Buffers", aline_arry[1]+" ");
						txtKernelStack.setText(aline_arry[1]+" ");
					}else{
						Log.e("Buffers", aline_arry[0]+" ");
						txtKernelStack.setText(getString(R.string.not_available));
					}
				}else if (aLine.contains("Bounce")) {
					String[] aline_arry = aLine.split("\\s+");
					if(aline_arry.length >=3){
						Log.e("Buffers", aline_arry[1]+" "+aline_arry[2]);
					}else if(aline_arry.length >=2){
						Log.e("Buffers", aline_arry[1]+" ");
					}else{
						Log.e("Buffers", aline_arry[0]+" ");
					}
				}else if (aLine.contains("WritebackTmp")) {
					// Writes to the same write-back row as the Writeback: branch, so whichever of
					// the two lines comes later in the file supplies the row's final text.
					String[] aline_arry = aLine.split("\\s+");
					if(aline_arry.length >=3){
						Log.e("Buffers", aline_arry[1]+" "+aline_arry[2]);
						txtWrite_Back.setText(aline_arry[1]+" "+aline_arry[2]);
					}else if(aline_arry.length >=2){
						Log.e("Buffers", aline_arry[1]+" ");
						txtWrite_Back.setText(aline_arry[1]+" ");
					}else{
						Log.e("Buffers", aline_arry[0]+" ");
						txtWrite_Back.setText(getString(R.string.not_available));
					}
				}else if (aLine.contains("CommitLimit")) {
					String[] aline_arry = aLine.split("\\s+");
					if(aline_arry.length >=3){
						Log.e("Buffers", aline_arry[1]+" "+aline_arry[2]);
					}else if(aline_arry.length >=2){
						Log.e("Buffers", aline_arry[1]+" ");
					}else{
						Log.e("Buffers", aline_arry[0]+" ");
					}
				}else if (aLine.contains("Committed_AS")) {
					String[] aline_arry = aLine.split("\\s+");
					if(aline_arry.length >=3){
						Log.e("Buffers", aline_arry[1]+" "+aline_arry[2]);
					}else if(aline_arry.length >=2){
						Log.e("Buffers", aline_arry[1]+" ");
					}else{
						Log.e("Buffers", aline_arry[0]+" ");
					}
				}else if (aLine.contains("VmallocTotal")) {
					// Each of the three Vmalloc keys catches only its own line, and like the other
					// log-only branches it leaves the rows untouched.
					String[] aline_arry = aLine.split("\\s+");
					if(aline_arry.length >=3){
						Log.e("Buffers", aline_arry[1]+" "+aline_arry[2]);
					}else if(aline_arry.length >=2){
						Log.e("Buffers", aline_arry[1]+" ");
					}else{
						Log.e("Buffers", aline_arry[0]+" ");
					}
				}else if (aLine.contains("VmallocUsed")) {
					String[] aline_arry = aLine.split("\\s+");
					if(aline_arry.length >=3){
						Log.e("Buffers", aline_arry[1]+" "+aline_arry[2]);
					}else if(aline_arry.length >=2){
						Log.e("Buffers", aline_arry[1]+" ");
					}else{
						Log.e("Buffers", aline_arry[0]+" ");
					}
				}else if (aLine.contains("VmallocChunk")) {
					String[] aline_arry = aLine.split("\\s+");
					if(aline_arry.length >=3){
						Log.e("Buffers", aline_arry[1]+" "+aline_arry[2]);
					}else if(aline_arry.length >=2){
						Log.e("Buffers", aline_arry[1]+" ");
					}else{
						Log.e("Buffers", aline_arry[0]+" ");
					}
				}

				// Every line is logged in full after the chain, whether or not a branch matched
				// it.
				Log.e("aLine", aLine);
			}
			// Closing the BufferedReader also closes the FileReader it wraps; this runs only when
			// the loop reaches end of file without an exception.
			bufferedReader.close();
		} catch (IOException e) {
		}
	}
	
	/**
	 * Returns the first line of /proc/meminfo as read by RandomAccessFile.readLine, or null if
	 * opening the file or that first read throws; the rest of the file is only written to the log.
	 */
	public static String getTotalRAM_old() {

		String load = null;
	    
	    try {
	        RandomAccessFile reader = new RandomAccessFile("/proc/meminfo", "r");
	        load = reader.readLine();
	        // Reads the remainder in 1024-byte chunks until read returns -1, logging each chunk
	        // decoded with the platform default charset.
	        byte[] re= new byte[1024];
	        while(reader.read(re) != -1) {
	            Log.e("getTotalRAM_old", new String(re));
	        }
	    } catch (IOException ex) {
	        // A failure after the first line leaves load holding that line, so the caller still
	        // gets it; the exception is only printed.
	        ex.printStackTrace();
	    }
	    return load;
	}
	
	/**
	 * Runs the default back handling and then calls finish, and the header back button routes here
	 * too, so both exits close this screen the same way.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();

	}
	/**
	 * Sets the fade transition each time the activity resumes, before calling through to the
	 * superclass.
	 */
	@Override
	protected void onResume() {
		// *** Transction ****//
		overridePendingTransition(R.anim.fade_in, R.anim.fadeout);
		super.onResume();		
	}
}
