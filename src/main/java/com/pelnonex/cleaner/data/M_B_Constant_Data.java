/*
 * Static helpers shared across screens: loading asset fonts, formatting byte counts through
 * App_System_Memory_Details, reading total RAM from /proc/meminfo, measuring total and free space
 * on the data and external storage with StatFs, and starting the battery service once. It also
 * holds the mutable screenwidth set by App_Main_Page.
 */
package com.pelnonex.cleaner.data;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import com.pelnonex.cleaner.App_System_Memory_Details;
import com.pelnonex.cleaner.BatteryService;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class M_B_Constant_Data {

	/**
	 * Width in pixels; stays 0 until App_Main_Page.onCreate sets it.
	 */
	public static int screenwidth;
	public static final String font_COPRGTB = "fonts/COPRGTB.TTF";
	public static final String font_COPRGTL = "fonts/COPRGTL.TTF";

	public static Typeface font_style(Context context, String font) {
		return Typeface.createFromAsset(context.getAssets(), font);
	}

	public static String humanReadableByteCount(long bytes, boolean si) {
		return App_System_Memory_Details.humanReadableByteCount(bytes, si);
	}

	// Get Total Ram: MemTotal of /proc/meminfo in bytes
	public static long getTotalRAM() {
		// Stays -1 if the file cannot be read or has no MemTotal line.
		long initial_memory = -1;
		try {
			BufferedReader in = new BufferedReader(new FileReader("/proc/meminfo"), 8192);
			String memoryLine;
			while ((memoryLine = in.readLine()) != null) {
				if (memoryLine.startsWith("MemTotal")) {
					// For "MemTotal:  2048000 kB" the whitespace split gives ["MemTotal:",
					// "2048000", "kB"], and 2048000 × 1024 = 2097152000 bytes.
					initial_memory = Long.parseLong(memoryLine.split("\\s+")[1]) * 1024;
					break;
				}
			}
			in.close();
		} catch (IOException e) {
			Log.e("getTotalRAM", e.toString());
		}
		return initial_memory;
	}

	public static long getTotalMemory() {
		// Measures the internal data partition, not external storage.
		return getTotalSize(Environment.getDataDirectory());
	}

	public static long getFreeMemory() {
		return getAvailableSize(Environment.getDataDirectory());
	}

	public static boolean externalMemoryAvailable() {
		// Only the fully mounted state counts; a read-only mount returns false.
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public static long getTotalExternalMemorySize() {
		return getTotalSize(Environment.getExternalStorageDirectory());
	}

	public static long getAvailableExternalMemorySize() {
		return getAvailableSize(Environment.getExternalStorageDirectory());
	}

	private static long getTotalSize(File path) {
		StatFs stat = new StatFs(path.getPath());
		// Casting before multiplying keeps the product in long: 1000000 blocks × 4096 bytes =
		// 4096000000, which exceeds the int maximum.
		return (long) stat.getBlockCount() * stat.getBlockSize();
	}

	private static long getAvailableSize(File path) {
		StatFs stat = new StatFs(path.getPath());
		// Available blocks are those usable by apps, so this can be less than the raw free space.
		return (long) stat.getAvailableBlocks() * stat.getBlockSize();
	}

	public static void connectToBatteryService(Context context) {
		// Checking the service's static running flag avoids sending a further start request to a
		// service that is already running.
		if (!BatteryService.isRunning) {
			context.startService(new Intent(context, BatteryService.class));
		}
	}
}
