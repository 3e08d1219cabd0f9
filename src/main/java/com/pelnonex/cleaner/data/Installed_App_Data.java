/*
 * Mutable holder for one app or process row: process, package and app names, size and update time
 * as ready-made display strings, the icon, and a kill flag set per row. It stores values without
 * validation, and every field starts as null or false until its setter is called.
 */
package com.pelnonex.cleaner.data;

import android.graphics.drawable.Drawable;

public class Installed_App_Data {

	/**
	 * Size and update time are strings, so any ordering on them compares text rather than numbers.
	 */
	private String processName, packageName, appName, size, updateTime;
	private Drawable app_icon;
	/**
	 * Defaults to false, so a new row is not marked for killing until setFlag_kill(true).
	 */
	private boolean flag_kill;

	public String getProcessName() {
		return processName;
	}

	public void setProcessName(String processName) {
		this.processName = processName;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public Drawable getApp_icon() {
		return app_icon;
	}

	public void setApp_icon(Drawable app_icon) {
		this.app_icon = app_icon;
	}

	public boolean isFlag_kill() {
		return flag_kill;
	}

	public void setFlag_kill(boolean flag_kill) {
		this.flag_kill = flag_kill;
	}
}
