package com.flurry.android;

import java.util.Map;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Flurry analytics service, which can't be had here: it only logs the sessions and events
 * that the app reports, with the members the app calls.
 */
public final class FlurryAgent {
    private static final String TAG = "FlurryAgent";

    private FlurryAgent() {
    }

    /**
     * apiKey is ignored here; the real Flurry agent files sessions under it.
     */
    public static void onStartSession(Context context, String apiKey) {
        Log.d(TAG, "start session " + context.getClass().getSimpleName());
    }

    public static void onEndSession(Context context) {
        Log.d(TAG, "end session " + context.getClass().getSimpleName());
    }

    public static void onEvent(String eventId) {
        Log.d(TAG, "event " + eventId);
    }

    public static void onEvent(String eventId, Map<String, String> parameters) {
        Log.d(TAG, "event " + eventId + " " + parameters);
    }
}
