/*
 * An Android screen that lists eight Java runtime and virtual machine properties read with
 * System.getProperty, each shown as a label and value pair inside its own row. onCreate does all
 * of the work in a fixed order: it inflates the layout, starts a native ad load, looks up the
 * views and sets their typefaces from M_B_Constant_Data, then fills each value view and attaches
 * click handlers. Tapping a row passes the row's label and its currently shown value to
 * DS_Share_Copy in a Bundle under "str_lbl" and "str_data". The back image button and the system
 * back key both go through onBackPressed, which closes the screen.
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

public class App_System_JVM_Info extends Activity {

	
	//initialize variable
	private ImageButton imgbtnback;
	/**
	 * Row containers that act as the tap targets, one per property, each wrapping the matching
	 * label and value views.
	 */
	private LinearLayout llJava_Version,llJava_Class_Version,llJava_Vendor,llJava_Home,
	llJVM_Version,llJVM_Specification_Name,llJVM_Specification_Version,llJVM_Specification_Vendor;
	
	/**
	 * Caption views whose text comes from the layout and is sent as "str_lbl" when a row is
	 * tapped; txtinfoname is the screen title.
	 */
	private TextView lblJava_Version,lblJava_Class_Version,lblJava_Vendor,lblJava_Home,
	lblJVM_Version,lblJVM_Specification_Name,lblJVM_Specification_Version,lblJVM_Specification_Vendor,txtinfoname;

	
	/**
	 * Value views that onCreate fills from system properties; their text at tap time is sent as
	 * "str_data".
	 */
	private TextView txtJava_Version,txtJava_Class_Version,txtJava_Vendor,txtJava_Home,
	txtJVM_Version,txtJVM_Specification_Name,txtJVM_Specification_Version,
	txtJVM_Specification_Vendor;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Every findViewById below depends on this layout being set first; without it the lookups
		// return null and the first setText or setTypeface call throws NullPointerException.
		setContentView(R.layout.m_b_system_jvm_info);
		
		
		
		new AdRequest.Builder()
		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		.addTestDevice("F3F6BB708AD5A0588B066916301CEFEC")
		.build();
		///LOAD AdView
		NativeExpressAdView nativeAdViewScan =
		    (NativeExpressAdView) findViewById(R.id.nativeAdViewScan);
		// This request lists one device id as a test device and is the one loaded into the native
		// ad view found in the layout.
		AdRequest adRequest = new AdRequest.Builder()
		.addTestDevice("5E2B6B5EEAA40830E132E6D87C9FE84C")
		.build();
		// loadAd works asynchronously, so the rest of onCreate goes on filling the screen without
		// waiting for the ad.
		nativeAdViewScan.loadAd(adRequest);
		
		////initialize object////////////////////
		imgbtnback=(ImageButton)findViewById(R.id.imgbtnback);
		txtinfoname=(TextView)findViewById(R.id.txtinfoname);
		// The title comes from a string resource, so it follows the device language like the
		// not_available fallback used below.
		txtinfoname.setText(getString(R.string.JVM_Info)); 
		
		
		// The back button calls the activity's own onBackPressed, so it takes the same closing
		// path as the system back key.
		imgbtnback.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Qualified with the outer class because a plain this here would refer to the
				// anonymous listener.
				App_System_JVM_Info.this.onBackPressed();
			}
		});
		
		llJava_Version=(LinearLayout)findViewById(R.id.llJava_Version);
		llJava_Class_Version=(LinearLayout)findViewById(R.id.llJava_Class_Version);
		llJava_Vendor=(LinearLayout)findViewById(R.id.llJava_Vendor);
		llJava_Home=(LinearLayout)findViewById(R.id.llJava_Home);
		llJVM_Version=(LinearLayout)findViewById(R.id.llJVM_Version);
		llJVM_Specification_Name=(LinearLayout)findViewById(R.id.llJVM_Specification_Name);
		llJVM_Specification_Version=(LinearLayout)findViewById(R.id.llJVM_Specification_Version);
		llJVM_Specification_Vendor=(LinearLayout)findViewById(R.id.llJVM_Specification_Vendor);
		
		lblJava_Version=(TextView)findViewById(R.id.lblJava_Version);
		lblJava_Class_Version=(TextView)findViewById(R.id.lblJava_Class_Version);
		lblJava_Vendor=(TextView)findViewById(R.id.lblJava_Vendor);
		lblJava_Home=(TextView)findViewById(R.id.lblJava_Home);
		lblJVM_Version=(TextView)findViewById(R.id.lblJVM_Version);
		lblJVM_Specification_Name=(TextView)findViewById(R.id.lblJVM_Specification_Name);
		lblJVM_Specification_Version=(TextView)findViewById(R.id.lblJVM_Specification_Version);
		lblJVM_Specification_Vendor=(TextView)findViewById(R.id.lblJVM_Specification_Vendor);
		
		// Labels get the font_COPRGTB face and values the font_COPRGTL face; font_style is called
		// once per view with this activity as its context.
		lblJava_Version.setTypeface(M_B_Constant_Data.font_style(App_System_JVM_Info.this, M_B_Constant_Data.font_COPRGTB));
		lblJava_Class_Version.setTypeface(M_B_Constant_Data.font_style(App_System_JVM_Info.this, M_B_Constant_Data.font_COPRGTB));
		lblJava_Vendor.setTypeface(M_B_Constant_Data.font_style(App_System_JVM_Info.this, M_B_Constant_Data.font_COPRGTB));
		lblJava_Home.setTypeface(M_B_Constant_Data.font_style(App_System_JVM_Info.this, M_B_Constant_Data.font_COPRGTB));
		lblJVM_Version.setTypeface(M_B_Constant_Data.font_style(App_System_JVM_Info.this, M_B_Constant_Data.font_COPRGTB));
		lblJVM_Specification_Name.setTypeface(M_B_Constant_Data.font_style(App_System_JVM_Info.this, M_B_Constant_Data.font_COPRGTB));
		lblJVM_Specification_Version.setTypeface(M_B_Constant_Data.font_style(App_System_JVM_Info.this, M_B_Constant_Data.font_COPRGTB));
		lblJVM_Specification_Vendor.setTypeface(M_B_Constant_Data.font_style(App_System_JVM_Info.this, M_B_Constant_Data.font_COPRGTB));
		lblJava_Version.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
		// The title shares the label face so the header matches the captions.
		txtinfoname.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTB));
		
		txtJava_Version=(TextView)findViewById(R.id.txtJava_Version);
		txtJava_Class_Version=(TextView)findViewById(R.id.txtJava_Class_Version);
		txtJava_Vendor=(TextView)findViewById(R.id.txtJava_Vendor);
		txtJava_Home=(TextView)findViewById(R.id.txtJava_Home);
		txtJVM_Version=(TextView)findViewById(R.id.txtJVM_Version);
		txtJVM_Specification_Name=(TextView)findViewById(R.id.txtJVM_Specification_Name);
		txtJVM_Specification_Version=(TextView)findViewById(R.id.txtJVM_Specification_Version);
		txtJVM_Specification_Vendor=(TextView)findViewById(R.id.txtJVM_Specification_Vendor);

		// The value views use the second face, which separates them visually from the captions set
		// above.
		txtJava_Version.setTypeface(M_B_Constant_Data.font_style(App_System_JVM_Info.this, M_B_Constant_Data.font_COPRGTL));
		txtJava_Class_Version.setTypeface(M_B_Constant_Data.font_style(App_System_JVM_Info.this, M_B_Constant_Data.font_COPRGTL));
		txtJava_Vendor.setTypeface(M_B_Constant_Data.font_style(App_System_JVM_Info.this, M_B_Constant_Data.font_COPRGTL));
		txtJava_Home.setTypeface(M_B_Constant_Data.font_style(App_System_JVM_Info.this, M_B_Constant_Data.font_COPRGTL));
		txtJVM_Version.setTypeface(M_B_Constant_Data.font_style(App_System_JVM_Info.this, M_B_Constant_Data.font_COPRGTL));
		txtJVM_Specification_Name.setTypeface(M_B_Constant_Data.font_style(App_System_JVM_Info.this, M_B_Constant_Data.font_COPRGTL));
		txtJVM_Specification_Version.setTypeface(M_B_Constant_Data.font_style(App_System_JVM_Info.this, M_B_Constant_Data.font_COPRGTL));
		txtJVM_Specification_Vendor.setTypeface(M_B_Constant_Data.font_style(App_System_JVM_Info.this, M_B_Constant_Data.font_COPRGTL));

		////get Java Virtual Machine infomation in try catch................................  
			try {
				//get Java Runtime Environment/////
				String java_version = System.getProperty("java.version"); // Version of Java Runtime Environment
				
				// getProperty returns null when a property is not defined on the running VM; that
				// case shows the localized not_available text rather than the layout's default
				// text.
				if(java_version!=null){ 
					
					// Each value is logged under a tag equal to its variable name, which makes it
					// easy to match a logcat line to its row.
					Log.e("java_version", ""+java_version);
					txtJava_Version.setText(java_version);
					
				}else{
					
					txtJava_Version.setText(App_System_JVM_Info.this.getResources().getString(R.string.not_available));
					
				}
			
					
			} catch (Exception e) {
			     // Every property sits in its own try block, so an exception here, such as a
			     // SecurityException from getProperty, is logged and this view keeps its layout
			     // text while the remaining properties are still read.
			     Log.e("java_version",""+e.toString());
			} 
			
			try {
				
				// Same read, fallback and logging pattern as the version above, writing to the
				// vendor view.
				String java_vendor = System.getProperty("java.vendor"); // Vendor of Java Runtime Environment
				
				if(java_vendor!=null){ 
				   
					Log.e("java_vendor", ""+java_vendor);
					txtJava_Vendor.setText(java_vendor);
					
				}else{
					
				   txtJava_Vendor.setText(App_System_JVM_Info.this.getResources().getString(R.string.not_available));
					
				}
			    
			} catch (Exception e) {
			     Log.e("java_vendor",""+e.toString());
			} 
			
			try {
				
				// java.home holds the runtime installation directory as a path string, which is
				// shown exactly as returned.
				String java_home = System.getProperty("java.home"); // Java installation directory 
				
				if(java_home!=null){
					
					 Log.e("java_home", ""+java_home);
					 txtJava_Home.setText(java_home);
			
				}else{
					
					txtJava_Home.setText(App_System_JVM_Info.this.getResources().getString(R.string.not_available));
					
				}
			   
			} catch (Exception e) {
			     Log.e("java_home",""+e.toString());
			} 
			
			try {
				
				// The read order here does not match the row order on screen, but each block
				// writes only its own view, so order has no effect on the result.
				String java_class_version = System.getProperty("java.class.version"); // Java-class format version number
				
				if(java_class_version!=null){ 
					
					 Log.e("java_class_version", ""+java_class_version);
					 txtJava_Class_Version.setText(java_class_version);
			
				}else{
					
					txtJava_Class_Version.setText(App_System_JVM_Info.this.getResources().getString(R.string.not_available));
					
				}
			    
			} catch (Exception e) {
			     Log.e("java_class_version",""+e.toString());
			} 
			
			
			///get Java Virtual Machine Specification//////////////
				
			try {
				
			  // The four java.vm.* reads that follow repeat the same null check and fallback, one
			  // view each.
			  String java_vm_version = System.getProperty("java.vm.version"); // Java Virtual Machine (JVM) version number
			  
			  if(java_vm_version!=null){ 
				  
				  Log.e("java_vm_version", ""+java_vm_version);
				  txtJVM_Version.setText(java_vm_version);
			
			  }else{
					
			   txtJVM_Version.setText(App_System_JVM_Info.this.getResources().getString(R.string.not_available));
					
				}
			    
			} catch (Exception e) {
			     Log.e("java_vm_version",""+e.toString());
			} 
			
			try {
				
				// The specification name is shown verbatim; no parsing is done on any property
				// value.
				String java_vm_specification_name = System.getProperty("java.vm.specification.name"); // Java Virtual Machine (JVM) specification name
				
				if(java_vm_specification_name!=null){
					
					 Log.e("java_vm_specification_name", ""+java_vm_specification_name);
					 txtJVM_Specification_Name.setText(java_vm_specification_name);
			
				}else{
					
					txtJVM_Specification_Name.setText(App_System_JVM_Info.this.getResources().getString(R.string.not_available));
					
				}
			    
			} catch (Exception e) {
			     Log.e("java_vm_specification_name",""+e.toString());
			} 
			
			try {
				
				String java_vm_specification_version = System.getProperty("java.vm.specification.version");
				
				if(java_vm_specification_version!=null){ 
					
					 Log.e("java_vm_specification_version", ""+java_vm_specification_version);
					 txtJVM_Specification_Version.setText(java_vm_specification_version);
			
				}else{
					
					txtJVM_Specification_Version.setText(App_System_JVM_Info.this.getResources().getString(R.string.not_available));
					
				}
			    
			} catch (Exception e) {
			     Log.e("java_vm_specification_version",""+e.toString());
			} 
			
			try {
				
				// The last property read; after it, all eight value views are either filled, set
				// to not_available, or left at layout text if their block threw.
				String java_vm_specification_vendor = System.getProperty("java.vm.specification.vendor");
				
				if(java_vm_specification_vendor!=null){ 
					
					 Log.e("java_vm_specification_vendor", ""+java_vm_specification_vendor);
					 txtJVM_Specification_Vendor.setText(java_vm_specification_vendor);
			
				}else{
					
					txtJVM_Specification_Vendor.setText(App_System_JVM_Info.this.getResources().getString(R.string.not_available));
					
				}
			    
			} catch (Exception e) {
			     Log.e("java_vm_specification_vendor",""+e.toString());
			} 
					
		// The eight row handlers are identical apart from the pair of views they read, so a change
		// to what gets shared must be made in every one of them.
		llJava_Version.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The text is read when the row is tapped, not when the screen is built, so a row
				// whose property was missing sends the not_available wording rather than an empty
				// value.
				String str_data=txtJava_Version.getText().toString();
				
				String str_lbl=lblJava_Version.getText().toString();
				
				
				if(str_data==null){
					
					str_data="";
					
				}
				// An explicit intent that opens DS_Share_Copy; the two Bundle keys below must
				// match the keys that activity reads, so renaming one here means renaming it there
				// too.
				Intent intdata=new Intent(App_System_JVM_Info.this, DS_Share_Copy.class);
				Bundle bndledata=new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
			    // The new activity opens on top of this one, which stays on the back stack and is
			    // returned to when it closes.
			    App_System_JVM_Info.this.startActivity(intdata);
				
				
			}
		});
		
		// Shares the class format version row, with the same key pair as the first handler.
		llJava_Class_Version.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String str_data=txtJava_Class_Version.getText().toString();
				
				String str_lbl=lblJava_Class_Version.getText().toString();
				
				
				if(str_data==null){
					
					str_data="";
					
				}
				Intent intdata=new Intent(App_System_JVM_Info.this, DS_Share_Copy.class);
				Bundle bndledata=new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
			    App_System_JVM_Info.this.startActivity(intdata);
				
			}
		});
		
		// Shares the runtime vendor row.
		llJava_Vendor.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String str_data=txtJava_Vendor.getText().toString();
				
				String str_lbl=lblJava_Vendor.getText().toString();
				
				
				if(str_data==null){
					
					str_data="";
					
				}
				Intent intdata=new Intent(App_System_JVM_Info.this,DS_Share_Copy.class);
				Bundle bndledata=new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
			    App_System_JVM_Info.this.startActivity(intdata);
				
			}
		});
		
		// Shares the installation directory row; the full path string is passed unchanged.
		llJava_Home.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				String str_data=txtJava_Home.getText().toString();
				
				String str_lbl=lblJava_Home.getText().toString();
				
				
				if(str_data==null){
					
					str_data="";
					
				}
				Intent intdata=new Intent(App_System_JVM_Info.this, DS_Share_Copy.class);
				Bundle bndledata=new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
			    App_System_JVM_Info.this.startActivity(intdata);
				
			}
		});
		
		// Shares the virtual machine version row.
		llJVM_Version.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				
				String str_data=txtJVM_Version.getText().toString();
				
				String str_lbl=lblJVM_Version.getText().toString();
				
				
				if(str_data==null){
					
					str_data="";
					
				}
				Intent intdata=new Intent(App_System_JVM_Info.this, DS_Share_Copy.class);
				Bundle bndledata=new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
			    App_System_JVM_Info.this.startActivity(intdata);
				
			}
		});
		
		// Shares the specification name row.
		llJVM_Specification_Name.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				String str_data=txtJVM_Specification_Name.getText().toString();
				
				String str_lbl=lblJVM_Specification_Name.getText().toString();
				
				
				if(str_data==null){
					
					str_data="";
					
				}
				Intent intdata=new Intent(App_System_JVM_Info.this, DS_Share_Copy.class);
				Bundle bndledata=new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
			    App_System_JVM_Info.this.startActivity(intdata);
				
			}
		});
		
		// Shares the specification version row.
		llJVM_Specification_Version.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				String str_data=txtJVM_Specification_Version.getText().toString();
				String str_lbl=lblJVM_Specification_Version.getText().toString();
				if(str_data==null){
					
					str_data="";
					
				}
				
				Intent intdata=new Intent(App_System_JVM_Info.this, DS_Share_Copy.class);
				Bundle bndledata=new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
			    App_System_JVM_Info.this.startActivity(intdata);
				
			}
		});
		
		// Shares the specification vendor row, the last of the eight handlers.
		llJVM_Specification_Vendor.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				
String str_data=txtJVM_Specification_Vendor.getText().toString();
				
				String str_lbl=lblJVM_Specification_Vendor.getText().toString();
				if(str_data==null){
					
					str_data="";
					
				}
				Intent intdata=new Intent(App_System_JVM_Info.this,DS_Share_Copy.class);
				Bundle bndledata=new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
			    App_System_JVM_Info.this.startActivity(intdata);
				
			}
		});
		
	}
	

	/**
	 * Called on every resume, so the fade_in and fadeout pair also applies when returning from
	 * DS_Share_Copy, not only on first entry.
	 */
	@Override
	protected void onResume() {
		App_System_JVM_Info.this.overridePendingTransition(R.anim.fade_in,R.anim.fadeout);
		super.onResume();
	}

	/**
	 * Reached from both the image button and the system back key; the default back handling runs
	 * first, then finish() closes this screen and returns to the activity that opened it.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		App_System_JVM_Info.this.finish();
	}
	
	

}
