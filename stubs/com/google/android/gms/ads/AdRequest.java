/*
 * Stand-in for the Google Mobile Ads SDK's AdRequest, which is not on Maven Central.
 * Ads are a service that is not rebuilt here: a request is built and never sent anywhere.
 */
package com.google.android.gms.ads;

public class AdRequest {

	public static final String DEVICE_ID_EMULATOR = "emulator";

	private AdRequest() {
	}

	public static class Builder {

		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
