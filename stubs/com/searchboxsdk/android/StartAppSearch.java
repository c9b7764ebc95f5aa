/*
 * Stand-in for the StartApp search SDK, part of the ad SDK, which can't be had here:
 * it shows nothing and holds just the member that the app calls.
 */
package com.searchboxsdk.android;

import android.content.Context;

public class StartAppSearch {

	public static void init(Context context, String developerId, String appId) {
	}
}
