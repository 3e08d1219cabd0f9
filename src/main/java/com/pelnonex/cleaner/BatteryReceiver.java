/*
 * Answers any broadcast it is registered for by calling M_B_Constant_Data.connectToBatteryService
 * with the receiving context.
 */
package com.pelnonex.cleaner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelnonex.cleaner.data.M_B_Constant_Data;

public class BatteryReceiver extends BroadcastReceiver 
{

	@Override
	public void onReceive(Context context, Intent intent) 
	{
		M_B_Constant_Data.connectToBatteryService(context);
	}

}
