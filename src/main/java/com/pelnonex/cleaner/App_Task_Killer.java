/*
 * Lists the device's running app processes in a checkable list with name, update time, size and
 * icon, and kills the background processes of the checked packages. onResume starts
 * Get_all_running_apps_Main, which builds the list on a worker thread behind a progress dialog and
 * installs an App_List_Adapter. The Kill Selected handler kills the checked packages and then
 * starts Get_all_running_apps, which rebuilds the list the same way and also totals cache sizes
 * for a toast. The field running_app_list is the list that the select-all control, the row clicks
 * and the kill loop read and flag.
 */
package com.pelnonex.cleaner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.pelnonex.cleaner.data.Installed_App_Data;
import com.pelnonex.cleaner.data.M_B_Constant_Data;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Semaphore;

/**
 * Activity for the task-killer screen; the UI thread owns the list field, and the two AsyncTasks
 * hand it their results only in onPostExecute.
 */
@SuppressWarnings({ "deprecation", "unchecked" })
public class App_Task_Killer extends Activity 
{
	private ImageView imgselectAll;
	private TextView txtKill_Selected, txtSelect_All, txtrunning;
	private ImageButton imgbtnback;
	private TextView txtinfoname;
	private ListView lstdata;
	private ActivityManager activityManager;
	// Replaced wholesale by each task's onPostExecute; the adapter built there holds this same
	// reference, so flag changes made through the field show up in the rows.
	private ArrayList<Installed_App_Data> running_app_list;
	private App_List_Adapter app_adapter;
	private PackageManager pm;
	// One progress dialog per task, each dismissed by its own task's onPostExecute or cancel
	// listener.
	private ProgressDialog pDialog_get_all_running,pDialog_get_all_running_apps_main;

    // codeSize is scratch space written by each size callback; cacheSize is a running total of
    // cache bytes that only the refresh task adds to.
    private long codeSize = 0,cacheSize=0;
	// Divisors for whole kilobytes (1024) and whole megabytes (1024 * 1024).
	private long kbData = 1024, mbData = 1048576;
    // Day/month/year followed by the 12-hour hour and minutes; used to format the install and
    // update times of each entry.
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm");

    boolean rot_boolean = true;
    // Mirrors the select-all checkbox image; reset to true after every load because each loaded
    // entry starts flagged.
    private boolean selectAll = true;
    @SuppressLint("NewApi")
	@Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.m_b_task_killer);
        
        new AdRequest.Builder()
        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR) // All emulators
        .addTestDevice("F3F6BB708AD5A0588B066916301CEFEC")
        .build();
    	
        // The native ad view loads with its own request, built with a test device registered.
        NativeExpressAdView nativeAdViewScan = (NativeExpressAdView)findViewById(R.id.nativeAdViewScan);
        AdRequest nativeAdRequest = new AdRequest.Builder()
        .addTestDevice("5E2B6B5EEAA40830E132E6D87C9FE84C")
        .build();

        nativeAdViewScan.loadAd(nativeAdRequest);
        
        
		imgbtnback = (ImageButton) findViewById(R.id.imgbtnback);
        txtinfoname =(TextView)findViewById(R.id.txtinfoname);
        // Used both to enumerate running processes and to kill packages.
        activityManager = (ActivityManager)getSystemService(ACTIVITY_SERVICE);
        pm = this.getPackageManager();
        
		
        imgbtnback.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				onBackPressed();
			}
		});
        running_app_list = new ArrayList<Installed_App_Data>();
        lstdata = (ListView) findViewById(R.id.lstdata);
        imgselectAll = (ImageView) findViewById(R.id.imgselectAll);
        txtrunning = (TextView) findViewById(R.id.txtrunning);
        txtKill_Selected = (TextView) findViewById(R.id.txtKill_Selected);
        txtSelect_All = (TextView) findViewById(R.id.txtSelect_All);
    
        
        txtKill_Selected.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));
        txtrunning.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));
        txtinfoname.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));
        txtSelect_All.setTypeface(M_B_Constant_Data.font_style(this, M_B_Constant_Data.font_COPRGTL));
       
        txtinfoname.setText(getString(R.string.Task_Killer));
        
        
    	   // Flips selectAll and copies the new state onto every entry's kill flag. The size check
    	   // also keeps notifyDataSetChanged from running on an adapter that only a non-empty load
    	   // creates.
    	   imgselectAll.setOnClickListener(new View.OnClickListener() {
    		
    		@Override
    		public void onClick(View v) {
    			if(selectAll){
    				selectAll=false;
    				imgselectAll.setImageResource(R.drawable.chk_off_);
    				for(int i=0;i<running_app_list.size();i++){
    					running_app_list.get(i).setFlag_kill(false);
    				}
    				
    			}else{
    				selectAll=true;
    				for(int i=0;i<running_app_list.size();i++){
    					running_app_list.get(i).setFlag_kill(true);
    				}
    				imgselectAll.setImageResource(R.drawable.chk_on_);
    			}
    			if(running_app_list.size()!=0)
    				app_adapter.notifyDataSetChanged();
    		}
    	});
    	   
    	   
    	   
    	   
    	   // Kills the background processes of each flagged package, skipping the app's own
    	   // process. Exceptions are swallowed per package, so one failure does not stop the rest.
    	   // Afterwards the list is reloaded so that killed processes drop out.
    	   txtKill_Selected.setOnClickListener(new View.OnClickListener() {
       		
       		@Override
       		public void onClick(View v) 
       		{
       			     for(int i=0;i<running_app_list.size();i++){
       			    	 String str_processName=running_app_list.get(i).getProcessName();
       			    	 boolean flag_kill_data=running_app_list.get(i).isFlag_kill();
       			    	  if(flag_kill_data){
       			    		  // Compares the process name, not the package name, with this app's
       			    		  // package.
       			    		  if(!str_processName.equals(getPackageName())){
       			    			  String str_packageName =running_app_list.get(i).getPackageName();
       			    			
       			    			  try{
       			    				  activityManager.killBackgroundProcesses(str_packageName);
       			    				  activityManager.restartPackage(str_packageName);
       			    			  }catch(Exception exception){}
       			    			  
       			    		  }
       			    	  }
       			     }
       			     
       			   pm = App_Task_Killer.this.getPackageManager();
       			   // Zeroing here makes the toast from the refresh task report only the cache
       			   // counted during this run.
       			   cacheSize=0;
       			   task_get_all_running_apps=new Get_all_running_apps();
				   task_get_all_running_apps.execute("Get_all_running_apps");
       		}
       	});
        
    }
    
    
    private Get_all_running_apps_Main task_get_all_running_apps_main;
    @Override
	protected void onResume() {
		super.onResume();
    	running_app_list = new ArrayList<Installed_App_Data>();
    	
    	task_get_all_running_apps_main=new Get_all_running_apps_Main();
    	task_get_all_running_apps_main.execute("Get_all_running_apps_Main");
	}
    
    
    
	
    // Returns the parent activity when this one is embedded in another, otherwise this activity,
    // so dialogs and typefaces use the outer window's context.
    private Context getDialogContext() 
	{
	    Context context;
	    if (getParent() != null) context = getParent();
	    else context = this;
	    return context;
	}
	
	
	
	private Get_all_running_apps task_get_all_running_apps;
	public static Timer timer;
	public TimerTask timerTask;
	private Handler handler;
    
	
	
	// Initial load task. It matches Get_all_running_apps step for step, except that it does not
	// add up cache sizes or show a toast.
	private class Get_all_running_apps_Main extends AsyncTask <String, Void, ArrayList<Installed_App_Data>> 
	{
		/**
		 * Counts every reported process, including this app's own, so the Running label can be one
		 * or more higher than the number of rows.
		 */
		private int all_run_app_size;
		
		protected void onPreExecute() 
		{	
			// The dialog is cancelable; cancelling it dismisses it and cancels the task with
			// interruption, which skips onPostExecute.
			pDialog_get_all_running_apps_main= ProgressDialog.show(getDialogContext(), getResources().getString(R.string.Please_wait), getResources().getString(R.string.Retrieving_data), true, true, new DialogInterface.OnCancelListener() 
			{
				@Override
				public void onCancel(DialogInterface pd) 
				{
					pDialog_get_all_running_apps_main.dismiss();
					task_get_all_running_apps_main.cancel(true);
				}
			});
			
		}
			
		@SuppressLint("NewApi")
		protected ArrayList<Installed_App_Data> doInBackground(String... params) 
		{
			// A local list that hides the field, so the worker thread never touches the list the
			// UI and adapter are using; onPostExecute publishes it.
			ArrayList<Installed_App_Data> running_app_list = new ArrayList<Installed_App_Data>();
			
			
			  List<ActivityManager.RunningAppProcessInfo> procInfo=activityManager.getRunningAppProcesses();
				
			    
			    Log.e("procInfo.size()", ""+procInfo.size());
			    all_run_app_size=procInfo.size();
	    		// One fair permit. It is taken before each size request and given back by that
	    		// request's callback or its failure path, so only one callback at a time writes
	    		// the shared codeSize.
	    		final Semaphore codeSizeSemaphore = new Semaphore(1, true);
	    		 
				for ( int i = 0; i<procInfo.size (); i++) 
				{
					 Installed_App_Data inst_app_data=new Installed_App_Data ();
					 ActivityManager.RunningAppProcessInfo process = procInfo.get(i);
					
					 String name = process.processName;
				 	 
					
					try 
			 		{
						
			 			if( name!=null ) 
			 			{
			 				Log . e ("name", ""+name);
			 				inst_app_data.setProcessName(process.processName);
			 			}else
			 				inst_app_data.setProcessName("");
			 		   }
			 		 catch(Exception exception)
			 		 {
			 			inst_app_data.setProcessName("");
			 		   }
					 // Whichever branch ran above, the raw process name is the value that ends up
					 // stored.
					 inst_app_data.setProcessName(name);
					
					 try {
			 			   
					 // The package is the part before the first colon, e.g.
					 // "com.example.app:remote" gives "com.example.app"; a name without a colon
					 // maps to itself.
					 String packageName = process.processName.split(":")[0];

	 					if( packageName!=null ) 
	 					{
	 						Log.e("packageName",""+packageName);
	 						inst_app_data.setPackageName(packageName);
	 					}else inst_app_data.setPackageName (process.processName);
					 }
					 catch(Exception exception){
						 inst_app_data.setPackageName(process.processName);  
					 }
	 				 
				// waits until the size callback of the previous process has arrived
				try 
				{
					// If the wait is interrupted, for example by cancel(true), the interruption is
					// only logged and the loop continues.
					codeSizeSemaphore.acquire();
				} 
				catch(InterruptedException e) 
				{
					Log.e ("InterruptedException", ""+e.toString());
				}
				try
				{
					// getPackageSizeInfo is found by reflection and answers later through the
					// observer on a binder thread. Any failure in the lookup or the call stores "0
					// KB" and returns the permit, so the loop cannot block.
					Method getPackageSizeInfo = pm.getClass().getMethod("getPackageSizeInfo",  String.class, IPackageStatsObserver.class);
					getPackageSizeInfo.invoke(pm, inst_app_data.getPackageName(), new IPackageStatsObserver.Stub() 
					{
						@Override
						public void onGetStatsCompleted(PackageStats pStats, boolean succeeded) throws RemoteException 
						{
							
							codeSize = pStats.codeSize;
							Log.e("codeSize", ""+codeSize);
							codeSize = codeSize + pStats.dataSize;
							Log.e("dataSize", ""+pStats.dataSize);
							
							// Code plus data bytes are shown in whole, truncated units. Example:
							// 3,145,728 + 524,288 = 3,670,016 is more than 1,048,576, so it shows
							// "3 MB". A total of 800,000 shows "781 KB". Exactly 1,048,576 is not
							// greater, so it shows "1024 KB".
							if(codeSize>mbData) {
								codeSize=codeSize/mbData;
							    Log.e("dataSize+codeSize", ""+codeSize+ " MB");
							    inst_app_data.setSize (""+codeSize+" MB");
							    
							}else {
								codeSize=codeSize/kbData;
							    Log.e("dataSize+codeSize", ""+codeSize+" KB");
							    inst_app_data.setSize (""+codeSize+" KB");
							   
							}
							// The release comes after setSize, so the next acquire and the final
							// wait both see this entry's size already written.
							codeSizeSemaphore.release();
						}
					});
				} 
				catch(Exception e) {
					Log.e("codeSize", ""+e.toString());
					
					inst_app_data.setSize("0 KB");
					codeSizeSemaphore.release();
				}
				
				try
				{
					// Falls back to firstInstallTime, looked up with the same package name; if
					// that lookup fails too, the time is left empty.
					long updateTime = pm.getPackageInfo(inst_app_data.getPackageName(),0).lastUpdateTime;
					inst_app_data.setUpdateTime (simpleDateFormat.format(updateTime));
				}
				catch (PackageManager.NameNotFoundException e)
				{
					try {
						long installTime = pm.getPackageInfo(inst_app_data.getPackageName(),0).firstInstallTime;
						inst_app_data.setUpdateTime (simpleDateFormat.format(installTime));						
						Log.e("installTime", simpleDateFormat.format(installTime));
					} catch (PackageManager.NameNotFoundException e1) {
						inst_app_data.setUpdateTime("");						
					}
					
				}
				
				 try 
				 {
					
					 // Any failure to get the label falls back to the process name.
					 CharSequence  c = pm.getApplicationLabel
  				           (pm.getApplicationInfo(inst_app_data.getPackageName(),PackageManager.GET_META_DATA));

					 Log.e("LABEL", c.toString());
					 inst_app_data.setAppName (c.toString());
  				}
	  				catch (Exception e) 
	  				{
	  					inst_app_data.setAppName(name);
	  					Log.e("LABEL", e.toString());
	  				}
				 
	  				try
	  				{
	  					// A missing package leaves the icon null, and the adapter then shows its
	  					// default icon.
	  					Drawable icon = pm.getApplicationIcon(inst_app_data.getPackageName());
	  					inst_app_data.setApp_icon(icon);
	  				}
	  				catch (PackageManager.NameNotFoundException e)
	  				{
	  					
	  				}
	  			// Only the process whose name equals this package is left out. Its size was still
	  			// requested above. Every entry that is kept starts flagged for killing.
	  			if (!name.equals(getPackageName()))
	  				{	
	  					inst_app_data.setFlag_kill(true);
	  					running_app_list.add(inst_app_data);
	  				}
		        }
				// waits until the size callback of the last process has arrived
				codeSizeSemaphore.acquireUninterruptibly();
				
				
		 	return running_app_list;
			
		}

		/**
		 * An empty result leaves the ListView on its previous adapter; the dialog is dismissed
		 * either way.
		 */
		protected void onPostExecute (ArrayList<Installed_App_Data> result) 
		{	
			running_app_list = result;
			
			
			if(running_app_list.size()!=0) {
			      txtrunning.setText(getString(R.string.Running)+" "+all_run_app_size);
			      
			      selectAll=true;
    			    imgselectAll.setImageResource(R.drawable.chk_on_);
				      app_adapter=new App_List_Adapter (App_Task_Killer.this,running_app_list);
                      lstdata.setAdapter(app_adapter);
                    
			}
			
			 pDialog_get_all_running_apps_main.dismiss();
    			
    			task_get_all_running_apps_main.cancel(true);
		}		
		
		
	}

	
// Refresh task run after killing. It rebuilds the list like Get_all_running_apps_Main and adds
// each package's cache size to cacheSize for a toast.
private class Get_all_running_apps extends AsyncTask <String, Void, ArrayList<Installed_App_Data>> 
{
	private int all_run_app_size;
	
	protected void onPreExecute() 
	{	
		pDialog_get_all_running= ProgressDialog.show(getDialogContext(), getResources().getString(R.string.Please_wait), getResources().getString(R.string.Retrieving_data), true, true, new DialogInterface.OnCancelListener() 
		{
			@Override
			public void onCancel(DialogInterface pd) 
			{
				pDialog_get_all_running.dismiss();
				task_get_all_running_apps.cancel(true);
			}
		});
		
	}
		
	@SuppressLint("NewApi")
	protected ArrayList<Installed_App_Data> doInBackground(String... params) 
	{
		ArrayList<Installed_App_Data> running_app_list = new ArrayList<Installed_App_Data>();
		
		
		  List<ActivityManager.RunningAppProcessInfo> procInfo=activityManager.getRunningAppProcesses();
			
		    
		    Log.e("procInfo.size()", ""+procInfo.size());
		    all_run_app_size=procInfo.size();
    		final Semaphore codeSizeSemaphore = new Semaphore(1, true);
    		 
			for ( int i = 0; i<procInfo.size (); i++) 
			{
				 Installed_App_Data inst_app_data=new Installed_App_Data ();
				 ActivityManager.RunningAppProcessInfo process = procInfo.get(i);
				
				 String name = process.processName;
			 	 
				
				try 
		 		{
					
		 			if( name!=null ) 
		 			{
		 				Log . e ("name", ""+name);
		 				inst_app_data.setProcessName(process.processName);
		 			}
		 			else
		 				inst_app_data.setProcessName("");
		 		   }
		 		 catch(Exception exception)
		 		 {
		 			inst_app_data.setProcessName("");
		 		   }
				 inst_app_data.setProcessName(name);
				
				 try {
		 			   
				 String packageName = process.processName.split(":")[0];

 					if( packageName!=null ) 
 					{
 						Log.e("packageName",""+packageName);
 						inst_app_data.setPackageName(packageName);
 					}
 					else
 						inst_app_data.setPackageName (process.processName);
				 }
				 catch(Exception exception){
					 inst_app_data.setPackageName(process.processName);  
				 }
 				 
			// waits until the size callback of the previous process has arrived
			try 
			{
				codeSizeSemaphore.acquire();
			} 
			catch(InterruptedException e) 
			{
				Log.e ("InterruptedException", e.toString());
			}
			try
			{
				Method getPackageSizeInfo = pm.getClass().getMethod("getPackageSizeInfo",  String.class, IPackageStatsObserver.class);
				getPackageSizeInfo.invoke(pm, inst_app_data.getPackageName(), new IPackageStatsObserver.Stub() 
				{
					@Override
					public void onGetStatsCompleted(PackageStats pStats, boolean succeeded) throws RemoteException 
					{
						
						codeSize = pStats.codeSize;
						// Accumulates across every callback of this run, starting from the zero
						// set in the kill handler; this app's own package is included because its
						// size is requested before the exclusion check.
						cacheSize=cacheSize+pStats.cacheSize;
						Log.e("cacheSize", ""+cacheSize);
						Log.e("codeSize", ""+codeSize);
						codeSize = codeSize + pStats.dataSize;
						Log.e("dataSize", ""+pStats.dataSize);
						
						if(codeSize>mbData) {
							codeSize=codeSize/mbData;
						    Log.e("dataSize+codeSize", ""+codeSize+ " MB");
						    inst_app_data.setSize (""+codeSize+" MB");
						    
						}else {
							codeSize=codeSize/kbData;
						    Log.e("dataSize+codeSize", ""+codeSize+" KB");
						    inst_app_data.setSize (""+codeSize+" KB");
						   
						}
						codeSizeSemaphore.release();
					}
				});
			} 
			catch(Exception e) {
				Log.e("codeSize", ""+e.toString());
				
				inst_app_data.setSize("0 KB");
				codeSizeSemaphore.release();
			}
			
			try
			{
				long updateTime = pm.getPackageInfo(inst_app_data.getPackageName(),0).lastUpdateTime;
				inst_app_data.setUpdateTime (simpleDateFormat.format(updateTime));
			}
			catch (PackageManager.NameNotFoundException e)
			{
				try {
					long installTime = pm.getPackageInfo(inst_app_data.getPackageName(),0).firstInstallTime;
					inst_app_data.setUpdateTime (simpleDateFormat.format(installTime));						
					Log.e("installTime", simpleDateFormat.format(installTime));
				} catch (PackageManager.NameNotFoundException e1) {
					inst_app_data.setUpdateTime("");						
				}
				
			}
 				
			 try 
			 {
				
				 CharSequence  c = pm.getApplicationLabel
				           (pm.getApplicationInfo(inst_app_data.getPackageName(),PackageManager.GET_META_DATA));

				 Log.e("LABEL", c.toString());
				 inst_app_data.setAppName (c.toString());
				}
  				catch (Exception e) 
  				{
  					inst_app_data.setAppName(name);
  					Log.e("LABEL", e.toString());
  				}
			 
  				try
  				{
  					Drawable icon = pm.getApplicationIcon(inst_app_data.getPackageName());
  					inst_app_data.setApp_icon(icon);
  				}
  				catch (PackageManager.NameNotFoundException e)
  				{
  					
  				}
  			if (!name.equals(getPackageName()))
  				{	
  					inst_app_data.setFlag_kill(true);
  					running_app_list.add(inst_app_data);
  				}
	        }
			// waits until the size callback of the last process has arrived
			codeSizeSemaphore.acquireUninterruptibly();
			
			
	 	return running_app_list;
		
	}

	protected void onPostExecute (ArrayList<Installed_App_Data> result) 
	{	
		running_app_list = result;
		
		if(running_app_list.size()!=0) {
		      
		// The toast shows only when the reloaded list is non-empty, reporting the run's cache
		// total through M_B_Constant_Data.humanReadableByteCount.
		Toast toast_mesage=Toast.makeText(getApplicationContext(), M_B_Constant_Data.humanReadableByteCount(cacheSize, true) + " "+getString(R.string.Cache) + " "+getString(R.string.released), Toast.LENGTH_SHORT);
		toast_mesage.setGravity(Gravity.CENTER, 0, 0);
		toast_mesage.show();
		
		txtrunning.setText(getString(R.string.Running)+" "+all_run_app_size);
		selectAll=true;
		imgselectAll.setImageResource(R.drawable.chk_on_);
		app_adapter=new App_List_Adapter (App_Task_Killer.this,running_app_list);
                      lstdata.setAdapter(app_adapter);
                    
		}
		
		 pDialog_get_all_running.dismiss();
			
			task_get_all_running_apps.cancel(true);
	}		
	
	
}
	
// Backs the ListView with the list passed in. getItem returns null and getItemId returns 0, so
// rows read their entry directly from that list by position.
public class App_List_Adapter extends BaseAdapter {
		
		private Activity activity;
	    private ArrayList <Installed_App_Data> running_app_list_adpt;
	    private LayoutInflater layoutInflater;
	 
	   
	    public App_List_Adapter (App_Task_Killer app_Task_Killer ,ArrayList<Installed_App_Data> running_app_list) {
	    	
	        this.running_app_list_adpt=running_app_list;
	        activity = app_Task_Killer;
	        layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
	    }
	 
	    public int getCount() 
	    {
	        return running_app_list_adpt.size ();
	    }
	 
	    public Object getItem (int position) 
	    {
	        return null;
	    }
	 
	    public long getItemId (int position)
	    {
	        return 0;
	    }
	 
	    
	    
	    
	    /**
	     * Uses the ViewHolder pattern: a recycled row gets its holder back from the tag. Each bind
	     * resets text, typefaces, checkbox image, icon and click listener, so nothing stale
	     * carries over from the row's previous position.
	     */
	    public View getView (final int position, View convertView, ViewGroup parent) 
	    {
	    	final ViewHolder holder;
	    	if (convertView == null)
	    	{
	    		holder = new ViewHolder ();
	    		
	            convertView = layoutInflater.inflate(R.layout.item_task_killer, null);
	            
	            holder.llitem_task=(LinearLayout)convertView.findViewById(R.id.llitem_task);
	            holder.row_txtAppName=(TextView)convertView.findViewById(R.id.row_txtAppName);
	            holder.row_txtupdateTime=(TextView)convertView.findViewById(R.id.row_txtupdateTime);
	            holder.row_txtCodeSize=(TextView)convertView.findViewById(R.id.row_txtCodeSize);
	            holder.row_imgIcon=(ImageView)convertView.findViewById(R.id.row_imgIcon);
	            holder.imgIcon_checkbox=(ImageView)convertView.findViewById(R.id.imgIcon_checkbox);
	            
	            convertView.setTag(holder);
	    	}
	    	else
	    		holder = (ViewHolder) convertView.getTag();	    
	    	
	            
	    	holder.row_txtAppName.setText(running_app_list_adpt.get (position).getAppName());
	    	holder.row_txtupdateTime.setText(running_app_list_adpt.get (position).getUpdateTime());
	    	holder.row_txtCodeSize.setText(running_app_list_adpt.get (position).getSize ());
	    	holder.row_txtCodeSize.setTypeface(M_B_Constant_Data.font_style(getDialogContext(), M_B_Constant_Data.font_COPRGTB));
	    	holder.row_txtupdateTime.setTypeface(M_B_Constant_Data.font_style(getDialogContext(), M_B_Constant_Data.font_COPRGTB));
	    	holder.row_txtAppName.setTypeface(M_B_Constant_Data.font_style(getDialogContext(), M_B_Constant_Data.font_COPRGTB));
	    	
	    	boolean flagvalue_check = running_app_list_adpt.get (position).isFlag_kill();
	    	if(flagvalue_check){
	    		holder.imgIcon_checkbox.setImageResource(R.drawable.chk_on_);
	    	}else{
	    		holder.imgIcon_checkbox.setImageResource(R.drawable.chk_off_);
	    	}
	    	
	    	
	    	if (running_app_list_adpt.get (position).getApp_icon ()!=null) 
	            holder.row_imgIcon.setImageDrawable(running_app_list_adpt.get (position).getApp_icon ());
	    	else
	    		holder.row_imgIcon.setImageResource(R.drawable.android_icon);
    		// A view holds a single click listener, so setting one here replaces the listener from
    		// the recycled row's old position. A click toggles the entry's flag and its checkbox
    		// image directly, without notifyDataSetChanged and without changing selectAll.
    		holder.llitem_task.setOnClickListener(new View.OnClickListener()
			{
				
				@Override
				public void onClick(View v) {
					boolean flagvalue_check = running_app_list_adpt.get (position).isFlag_kill();
			    	if(flagvalue_check){
			    		holder.imgIcon_checkbox.setImageResource(R.drawable.chk_off_);
			    		running_app_list_adpt.get (position).setFlag_kill(false);
			    	}else{
			    		running_app_list_adpt.get (position).setFlag_kill(true);
			    		holder.imgIcon_checkbox.setImageResource(R.drawable.chk_on_);
			    	}
					
				}
			}); 
	       
	    
	        return convertView;
	    }
	    public class ViewHolder
	    {
	    	LinearLayout llitem_task;
	    	ImageView row_imgIcon;
	    	ImageView imgIcon_checkbox;
	    	TextView row_txtAppName;
	    	TextView row_txtupdateTime;
	    	TextView row_txtCodeSize;
	    }
	    
	}
	
	// Cancels the refresh task if it is still running and clears its reference. For the load task
	// it dismisses the dialog and cancels the task. The super call has already started finishing
	// the activity.
	@Override
	public void onBackPressed () 
	{
		super.onBackPressed () ;
		if(task_get_all_running_apps!=null && !task_get_all_running_apps.isCancelled())
		{
			task_get_all_running_apps.cancel (true);
			task_get_all_running_apps = null;
		}
		if(task_get_all_running_apps_main!=null)
		{
			pDialog_get_all_running_apps_main.dismiss();
			task_get_all_running_apps_main.cancel (true);
		}
		finish () ;
	}
	
	
}
