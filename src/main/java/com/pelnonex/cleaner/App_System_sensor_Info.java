/*
 * Shows a screen reporting which of thirteen sensor kinds the device offers, and lets the user tap
 * any row to open DS_Share_Copy with that row's caption and status text. onCreate inflates the
 * layout, starts a native ad load, binds the back button, the thirteen row containers, their
 * caption views and their value views, and styles captions and title with one font and values with
 * another. It then walks the SensorManager's full sensor list once and writes the Support string
 * into the value view of each recognised type. Each row's click handler reads that value and
 * caption at tap time, so what it passes reflects the scan. The header back button and the system
 * back key share onBackPressed.
 */
package com.pelnonex.cleaner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.pelnonex.cleaner.data.M_B_Constant_Data;

import java.util.List;

/**
 * Holds no state beyond view references, and onCreate assigns every field, so no code may touch
 * them before onCreate has run past its findViewById calls.
 */
public class App_System_sensor_Info extends Activity
{
	/**
	 * Header button whose click goes through onBackPressed rather than calling finish directly.
	 */
	private ImageButton imgbtnback;

	private TextView txtinfoname;
	/**
	 * Value views, one per sensor kind; the sensor scan writes the Support string into them and
	 * the row click handlers read them back.
	 */
	private TextView txtAccelerometer,txtLight_Sensor,txtOrientation,txtProximity,txtTemperature,txtGyroscope,txtMagnetic_Field,
	txtPressure,txtGravity,txtLinear_Acceleration,txtRotation_Vector,txtRelative_Humidity,txtAmbient_Temperature;

	/**
	 * Tappable row containers; each gets a click listener that forwards its own caption and value
	 * pair.
	 */
	private LinearLayout llAccelerometer,llLight_Sensor,llOrientation,llProximity,llTemperature,llGyroscope,llMagnetic_Field,
	llPressure,llGravity,llLinear_Acceleration,llRotation_Vector,llRelative_Humidity,llAmbient_Temperature;

	/**
	 * Caption views naming each sensor kind; their text becomes the str_lbl extra when a row is
	 * tapped.
	 */
	private TextView lblAccelerometer,lblLight_Sensor,lblOrientation,lblProximity,lblTemperature,lblGyroscope,lblMagnetic_Field,
	lblPressure,lblGravity,lblLinear_Acceleration,lblRotation_Vector,lblRelative_Humidity,lblAmbient_Temperature;

	/**
	 * Does all setup in one pass and nothing refreshes it later, so the support list shows the
	 * sensors present when the activity was created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		// super.onCreate comes first, and setContentView must run before any findViewById,
		// otherwise every lookup below returns null and the first setTypeface or setText throws.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.m_b_system_sensor_info);
		
		AdRequest ad_request = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).addTestDevice("F3F6BB708AD5A0588B066916301CEFEC").build();
		// The layout must contain nativeAdViewScan; if it does not, this cast yields null and
		// loadAd throws a NullPointerException.
		NativeExpressAdView nativeAdView = (NativeExpressAdView)findViewById(R.id.nativeAdViewScan);
		AdRequest request = new AdRequest.Builder().addTestDevice("5E2B6B5EEAA40830E132E6D87C9FE84C").build();
		// loadAd returns at once; the ad arrives or fails asynchronously without holding up the
		// rest of onCreate.
		nativeAdView.loadAd(request);
		
		imgbtnback = (ImageButton) findViewById(R.id.imgbtnback);
		
		txtinfoname = (TextView) findViewById(R.id.txtinfoname);
		// Title text comes from the Sensor_Details string resource, so it follows the device
		// locale.
		txtinfoname.setText(getString(R.string.Sensor_Details));
		
		imgbtnback.setOnClickListener(new View.OnClickListener() 
	    {
			public void onClick(View v) 
			{
				// Delegating to onBackPressed keeps the header button and the system back key on
				// the same exit path.
				onBackPressed();
			}
		});
		
		// Each row id must exist in m_b_system_sensor_info; a null here only fails later, when
		// setOnClickListener is called on it.
		llAccelerometer = (LinearLayout) findViewById(R.id.llAccelerometer);
		llLight_Sensor = (LinearLayout) findViewById(R.id.llLight_Sensor);
		llOrientation = (LinearLayout) findViewById(R.id.llOrientation);
		llProximity = (LinearLayout) findViewById(R.id.llProximity);
		llTemperature = (LinearLayout) findViewById(R.id.llTemperature);
		llGyroscope = (LinearLayout) findViewById(R.id.llGyroscope);
		llMagnetic_Field = (LinearLayout) findViewById(R.id.llMagnetic_Field);
		llPressure = (LinearLayout) findViewById(R.id.llPressure);
		llGravity = (LinearLayout) findViewById(R.id.llGravity);
		llLinear_Acceleration = (LinearLayout) findViewById(R.id.llLinear_Acceleration);
		llRotation_Vector = (LinearLayout) findViewById(R.id.llRotation_Vector);
		llRelative_Humidity = (LinearLayout) findViewById(R.id.llRelative_Humidity);
		llAmbient_Temperature = (LinearLayout) findViewById(R.id.llAmbient_Temperature);
		
		// Caption lookups; the text these views hold at tap time is what the click handlers send
		// as str_lbl.
		lblAccelerometer = (TextView) findViewById(R.id.lblAccelerometer);
		lblLight_Sensor = (TextView) findViewById(R.id.lblLight_Sensor);
		lblOrientation = (TextView) findViewById(R.id.lblOrientation);
		lblProximity = (TextView) findViewById(R.id.lblProximity);
		lblTemperature = (TextView) findViewById(R.id.lblTemperature);
		lblGyroscope = (TextView) findViewById(R.id.lblGyroscope);
		lblMagnetic_Field = (TextView) findViewById(R.id.lblMagnetic_Field);
		lblPressure = (TextView) findViewById(R.id.lblPressure);
		lblGravity = (TextView) findViewById(R.id.lblGravity);
		lblLinear_Acceleration = (TextView) findViewById(R.id.lblLinear_Acceleration);
		lblRotation_Vector = (TextView) findViewById(R.id.lblRotation_Vector);
		lblRelative_Humidity = (TextView) findViewById(R.id.lblRelative_Humidity);
		lblAmbient_Temperature = (TextView) findViewById(R.id.lblAmbient_Temperature);
		
		
		//labels
		lblAccelerometer.setTypeface(M_B_Constant_Data.font_style(App_System_sensor_Info.this,M_B_Constant_Data.font_COPRGTB));
		// Like the line above, every caption and the title get font_COPRGTB, while the value views
		// get font_COPRGTL, so captions and values use different faces; font_style is called once
		// per view with this activity as the context.
		lblLight_Sensor.setTypeface(M_B_Constant_Data.font_style(App_System_sensor_Info.this,M_B_Constant_Data.font_COPRGTB));
		lblOrientation.setTypeface(M_B_Constant_Data.font_style(App_System_sensor_Info.this,M_B_Constant_Data.font_COPRGTB));
		lblProximity.setTypeface(M_B_Constant_Data.font_style(App_System_sensor_Info.this,M_B_Constant_Data.font_COPRGTB));
		lblTemperature.setTypeface(M_B_Constant_Data.font_style(App_System_sensor_Info.this,M_B_Constant_Data.font_COPRGTB));
		lblGyroscope.setTypeface(M_B_Constant_Data.font_style(App_System_sensor_Info.this,M_B_Constant_Data.font_COPRGTB));
        lblMagnetic_Field.setTypeface(M_B_Constant_Data.font_style(App_System_sensor_Info.this,M_B_Constant_Data.font_COPRGTB));
		lblPressure.setTypeface(M_B_Constant_Data.font_style(App_System_sensor_Info.this,M_B_Constant_Data.font_COPRGTB));
		lblGravity.setTypeface(M_B_Constant_Data.font_style(App_System_sensor_Info.this,M_B_Constant_Data.font_COPRGTB));
		lblLinear_Acceleration.setTypeface(M_B_Constant_Data.font_style(App_System_sensor_Info.this,M_B_Constant_Data.font_COPRGTB));
		lblRotation_Vector.setTypeface(M_B_Constant_Data.font_style(App_System_sensor_Info.this,M_B_Constant_Data.font_COPRGTB));
		lblRelative_Humidity.setTypeface(M_B_Constant_Data.font_style(App_System_sensor_Info.this,M_B_Constant_Data.font_COPRGTB));
		lblAmbient_Temperature.setTypeface(M_B_Constant_Data.font_style(App_System_sensor_Info.this,M_B_Constant_Data.font_COPRGTB));
		
		
		//title
		txtinfoname.setTypeface(M_B_Constant_Data.font_style(App_System_sensor_Info.this,M_B_Constant_Data.font_COPRGTB));
		
		
		// Value lookups; the sensor scan writes these views and the click handlers read them, so
		// they must be bound before either runs.
		txtAccelerometer = (TextView) findViewById(R.id.txtAccelerometer);
		txtLight_Sensor = (TextView) findViewById(R.id.txtLight_Sensor);
		txtOrientation = (TextView) findViewById(R.id.txtOrientation);
		txtProximity = (TextView) findViewById(R.id.txtProximity);
		txtTemperature = (TextView) findViewById(R.id.txtTemperature);
		txtGyroscope = (TextView) findViewById(R.id.txtGyroscope);
		txtMagnetic_Field = (TextView) findViewById(R.id.txtMagnetic_Field);
		txtPressure = (TextView) findViewById(R.id.txtPressure);
		txtGravity = (TextView) findViewById(R.id.txtGravity);
		txtLinear_Acceleration = (TextView) findViewById(R.id.txtLinear_Acceleration);
		txtRotation_Vector = (TextView) findViewById(R.id.txtRotation_Vector);
		txtRelative_Humidity = (TextView) findViewById(R.id.txtRelative_Humidity);
		txtAmbient_Temperature = (TextView) findViewById(R.id.txtAmbient_Temperature);
		
		// Values get font_COPRGTL, which sets them apart from the font_COPRGTB captions above.
		txtAccelerometer.setTypeface(M_B_Constant_Data.font_style(App_System_sensor_Info.this,M_B_Constant_Data.font_COPRGTL));
		txtLight_Sensor.setTypeface(M_B_Constant_Data.font_style(App_System_sensor_Info.this,M_B_Constant_Data.font_COPRGTL));
		txtOrientation.setTypeface(M_B_Constant_Data.font_style(App_System_sensor_Info.this,M_B_Constant_Data.font_COPRGTL));
		txtProximity.setTypeface(M_B_Constant_Data.font_style(App_System_sensor_Info.this,M_B_Constant_Data.font_COPRGTL));
		txtTemperature.setTypeface(M_B_Constant_Data.font_style(App_System_sensor_Info.this,M_B_Constant_Data.font_COPRGTL));
		txtGyroscope.setTypeface(M_B_Constant_Data.font_style(App_System_sensor_Info.this,M_B_Constant_Data.font_COPRGTL));
		txtMagnetic_Field.setTypeface(M_B_Constant_Data.font_style(App_System_sensor_Info.this,M_B_Constant_Data.font_COPRGTL));
		txtPressure.setTypeface(M_B_Constant_Data.font_style(App_System_sensor_Info.this,M_B_Constant_Data.font_COPRGTL));
		txtGravity.setTypeface(M_B_Constant_Data.font_style(App_System_sensor_Info.this,M_B_Constant_Data.font_COPRGTL));
		txtLinear_Acceleration.setTypeface(M_B_Constant_Data.font_style(App_System_sensor_Info.this,M_B_Constant_Data.font_COPRGTL));
		txtRotation_Vector.setTypeface(M_B_Constant_Data.font_style(App_System_sensor_Info.this,M_B_Constant_Data.font_COPRGTL));
		txtRelative_Humidity.setTypeface(M_B_Constant_Data.font_style(App_System_sensor_Info.this,M_B_Constant_Data.font_COPRGTL));
		txtAmbient_Temperature.setTypeface(M_B_Constant_Data.font_style(App_System_sensor_Info.this,M_B_Constant_Data.font_COPRGTL));
		
        // getSensorList with TYPE_ALL returns every sensor the device reports, including several
        // of the same type; an empty list leaves all thirteen value views with their initial text.
        List<Sensor> deviceSensors = ((SensorManager)getSystemService(Context.SENSOR_SERVICE)).getSensorList(Sensor.TYPE_ALL);
        // Only presence is recorded: a matched type sets the Support string and nothing ever
        // writes an unsupported message, so an unmatched row keeps its initial text. For example,
        // a device listing two accelerometers and one light sensor sets txtAccelerometer twice to
        // the same string and txtLight_Sensor once, and leaves the other eleven untouched.
        for (Sensor sensor : deviceSensors)
        {
			
			
			// Each branch tests a different type constant, so at most one branch runs per sensor;
			// types outside these thirteen, such as step counters, fall through every branch and
			// are ignored.
			if(sensor.getType() == Sensor.TYPE_ACCELEROMETER)
			{
				// Every match writes the same resource string; the text does not say which vendor
				// or model the sensor is.
				txtAccelerometer.setText(getString(R.string.Support));
			}
			else if(sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD)
			{
				txtMagnetic_Field.setText(getString(R.string.Support));
			}
			else if(sensor.getType() == Sensor.TYPE_ORIENTATION)
			{
				txtOrientation.setText(getString(R.string.Support));
			}
			else if(sensor.getType() == Sensor.TYPE_GYROSCOPE)
			{
				txtGyroscope.setText(getString(R.string.Support));
			}
			else if(sensor.getType() == Sensor.TYPE_LIGHT)
			{
				txtLight_Sensor.setText(getString(R.string.Support));
			}
			else if(sensor.getType() == Sensor.TYPE_PRESSURE)
			{
				txtPressure.setText(getString(R.string.Support));
			}
			else if(sensor.getType() == Sensor.TYPE_TEMPERATURE)
			{
				// TYPE_TEMPERATURE and TYPE_AMBIENT_TEMPERATURE are separate constants feeding
				// separate rows, so a device may show either, both or neither as supported.
				txtTemperature.setText(getString(R.string.Support));
			}
			else if(sensor.getType() == Sensor.TYPE_PROXIMITY)
			{
				txtProximity.setText(getString(R.string.Support));
			}
			else if(sensor.getType() == Sensor.TYPE_GRAVITY)
			{
				txtGravity.setText(getString(R.string.Support));
			}
			else if(sensor.getType() == Sensor.TYPE_LINEAR_ACCELERATION)
			{
				txtLinear_Acceleration.setText(getString(R.string.Support));
			}
			else if(sensor.getType() == Sensor.TYPE_ROTATION_VECTOR)
			{
				txtRotation_Vector.setText(getString(R.string.Support));
			}
			else if(sensor.getType() == Sensor.TYPE_RELATIVE_HUMIDITY)
			{
				txtRelative_Humidity.setText(getString(R.string.Support));
			}
			else if(sensor.getType() == Sensor.TYPE_AMBIENT_TEMPERATURE)
			{
				txtAmbient_Temperature.setText(getString(R.string.Support));
			}
        }
       
        // Each of the thirteen row listeners below repeats this pattern with its own value and
        // caption views; a change to the extras or the target activity has to be made in every one
        // of them.
        llAccelerometer.setOnClickListener(new View.OnClickListener()
        {
			public void onClick(View v)
			{
				
				// Read at tap time rather than captured in onCreate, so the extra carries whatever
				// the value view shows when tapped, for example the Support string after a
				// matching sensor was found.
				String str_data=txtAccelerometer.getText().toString();
				String str_lbl=lblAccelerometer.getText().toString();
				
				if(str_data==null)
				{
					str_data="";
				}
			
				// Opens DS_Share_Copy on top of this screen; this activity stays in the back
				// stack, so returning from it runs onResume again.
				Intent intdata = new Intent(App_System_sensor_Info.this,DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				// A receiver has to use these exact keys: str_data for the value and str_lbl for
				// the caption.
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
				
			}
		});
        
        // Same hand-off for the light sensor row, pairing txtLight_Sensor with lblLight_Sensor.
        llLight_Sensor.setOnClickListener(new View.OnClickListener()
        {
			public void onClick(View v)
			{
				
				String str_data=txtLight_Sensor.getText().toString();
				String str_lbl=lblLight_Sensor.getText().toString();
				
				if(str_data==null)
				{
					str_data="";
				}
			
				Intent intdata = new Intent(App_System_sensor_Info.this,DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
				
			}
		});
        
        llOrientation.setOnClickListener(new View.OnClickListener()
        {
			public void onClick(View v)
			{
				
				String str_data=txtOrientation.getText().toString();
				String str_lbl=lblOrientation.getText().toString();
				
				if(str_data==null)
				{
					str_data="";
				}
			
				Intent intdata = new Intent(App_System_sensor_Info.this,DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
				
			}
		});
        
        // Proximity row; it reads txtProximity and lblProximity, and each handler must keep its
        // own value and caption paired so the status goes out under the right sensor name.
        llProximity.setOnClickListener(new View.OnClickListener()
        {
			public void onClick(View v)
			{
				
				String str_data=txtProximity.getText().toString();
				String str_lbl=lblProximity.getText().toString();
				
				if(str_data==null)
				{
					str_data="";
				}
				
			
				Intent intdata = new Intent(App_System_sensor_Info.this,DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
				
			}
		});
        
        llTemperature.setOnClickListener(new View.OnClickListener()
        {
			public void onClick(View v)
			{
				
				String str_data=txtTemperature.getText().toString();
				String str_lbl=lblTemperature.getText().toString();
				
				if(str_data==null)
				{
					str_data="";
				}
				
			
				Intent intdata = new Intent(App_System_sensor_Info.this,DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
				
			}
		});
        
        llGyroscope.setOnClickListener(new View.OnClickListener()
        {
			public void onClick(View v)
			{
				
				String str_data=txtGyroscope.getText().toString();
				String str_lbl=lblGyroscope.getText().toString();
				
				if(str_data==null)
				{
					str_data="";
				}
			
				Intent intdata = new Intent(App_System_sensor_Info.this,DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
				
			}
		});
        
        llMagnetic_Field.setOnClickListener(new View.OnClickListener()
        {
			public void onClick(View v)
			{
				
				String str_data=txtMagnetic_Field.getText().toString();
				String str_lbl=lblMagnetic_Field.getText().toString();
				
				if(str_data==null)
				{
					str_data="";
				}
						
				Intent intdata = new Intent(App_System_sensor_Info.this,DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
				
			}
		});
        
        llPressure.setOnClickListener(new View.OnClickListener()
        {
			public void onClick(View v)
			{
				
				String str_data=txtPressure.getText().toString();
				String str_lbl=lblPressure.getText().toString();
				
				if(str_data==null)
				{
					str_data="";
				}
				
			
				Intent intdata = new Intent(App_System_sensor_Info.this,DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
				
			}
		});
        
        llGravity.setOnClickListener(new View.OnClickListener()
        {
			public void onClick(View v)
			{
				
				String str_data=txtGravity.getText().toString();
				String str_lbl=lblGravity.getText().toString();
				
				if(str_data==null)
				{
					str_data="";
				}
				
			
				Intent intdata = new Intent(App_System_sensor_Info.this,DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
				
			}
		});
        
        llLinear_Acceleration.setOnClickListener(new View.OnClickListener()
        {
			public void onClick(View v)
			{
				
				String str_data=txtLinear_Acceleration.getText().toString();
				String str_lbl=lblLinear_Acceleration.getText().toString();
				
				if(str_data==null)
				{
					str_data="";
				}
				
			
				Intent intdata = new Intent(App_System_sensor_Info.this,DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
				
			}
		});
        
        llRotation_Vector.setOnClickListener(new View.OnClickListener()
        {
			public void onClick(View v)
			{
				
				String str_data=txtRotation_Vector.getText().toString();
				String str_lbl=lblRotation_Vector.getText().toString();
				
				if(str_data==null)
				{
					str_data="";
				}
				
			
				Intent intdata = new Intent(App_System_sensor_Info.this,DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
				
			}
		});
        
        llRelative_Humidity.setOnClickListener(new View.OnClickListener()
        {
			public void onClick(View v)
			{
				
				String str_data=txtRelative_Humidity.getText().toString();
				String str_lbl=lblRelative_Humidity.getText().toString();
				
				if(str_data==null)
				{
					str_data="";
				}
				
			
				Intent intdata = new Intent(App_System_sensor_Info.this,DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
				
			}
		});
        
        // Last of the thirteen handlers; a new sensor row needs its own field trio, lookups,
        // typefaces, scan branch and a handler like these.
        llAmbient_Temperature.setOnClickListener(new View.OnClickListener()
        {
			public void onClick(View v)
			{
				
				String str_data=txtAmbient_Temperature.getText().toString();
				String str_lbl=lblAmbient_Temperature.getText().toString();
				
				if(str_data==null)
				{
					str_data="";
				}
				
			
				Intent intdata = new Intent(App_System_sensor_Info.this,DS_Share_Copy.class);
				Bundle bndledata = new Bundle();
				bndledata.putString("str_data", str_data);
				bndledata.putString("str_lbl", str_lbl);
				intdata.putExtras(bndledata);
				startActivity(intdata);
				
			}
		});
        
	}
	@Override
	protected void onResume()
	{
		// Applies the fade_in and fadeout animations every time the activity resumes, including on
		// return from DS_Share_Copy, and does so before super.onResume.
		overridePendingTransition(R.anim.fade_in,R.anim.fadeout);
		super.onResume();
	}
	@Override
	public void onBackPressed()
	{
		// Both the header button and the system back key end here, leaving this screen and
		// returning to the previous one in the task.
		super.onBackPressed();
		finish();
		
	}
}
