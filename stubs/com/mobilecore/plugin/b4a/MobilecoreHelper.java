// Stand-in for the MobileCore ad SDK's B4A helper (stubs/): an ad service is not rebuilt here. Each
// call is logged under the tag "MobilecoreHelper" and no ad is shown.
package com.mobilecore.plugin.b4a;

import android.util.Log;

import anywheresoftware.b4a.BA;

public class MobilecoreHelper {
	public static final String ALL_UNITS = "ALL_UNITS";
	public static final String LOG_PRODUCTION = "LOG_PRODUCTION";

	public void init(BA ba, String developerHash, String logType, String prefix, java.util.List<?> units) {
		Log.i("MobilecoreHelper", "init " + units);
	}

	public void registerWidgetReceiver() {
		Log.i("MobilecoreHelper", "registerWidgetReceiver");
	}

	public void showInterstitial() {
		Log.i("MobilecoreHelper", "showInterstitial");
	}

	public void showStickee() {
		Log.i("MobilecoreHelper", "showStickee");
	}

	public void refreshOffers() {
		Log.i("MobilecoreHelper", "refreshOffers");
	}
}
