/*
 * Stand-in for the Google Mobile Ads SDK's NativeExpressAdView, which is not on Maven Central.
 * Ads are a service that is not rebuilt here: the view inflates from layouts, loads nothing
 * and, having no children, takes no room on the screen.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeExpressAdView extends FrameLayout {

	public NativeExpressAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
	}
}
