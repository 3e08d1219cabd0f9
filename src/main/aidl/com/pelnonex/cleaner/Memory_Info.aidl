package com.pelnonex.cleaner;

interface Memory_Info {
	int getPercent();
	void stopNotification();
}
