// Stand-in for the analytics agent: no analytics service is rebuilt here (see README).
// It counts the open sessions and logs each start and end; nothing is sent anywhere.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public final class FlurryAgent {
	private static final String TAG = "FlurryAgent";
	private static int openSessions = 0;

	/**
	 * Ignored here; the real agent toggles location reporting with it.
	 */
	public static void setReportLocation(boolean reportLocation) {
	}

	public static void onStartSession(Context context, String apiKey) {
		openSessions++;
		Log.d(TAG, "onStartSession " + apiKey + ", open sessions: " + openSessions);
	}

	public static void onEndSession(Context context) {
		openSessions--;
		Log.d(TAG, "onEndSession, open sessions: " + openSessions);
	}
}
