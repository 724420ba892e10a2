/*
 * Stand-in for the Tingyun (NetworkBench) APM agent's NBSAppAgent: the app hands it its licence key at
 * launch and starts monitoring. There is no Tingyun collector here, so starting checks the setup, marks
 * the agent as started once per process and logs it; nothing is sent anywhere.
 */
package com.networkbench.agent.impl;

import android.content.Context;
import android.util.Log;

public final class NBSAppAgent {

    private static final String TAG = "NBSAppAgent";

    private static volatile boolean started;

    private final String licenseKey;
    private boolean locationServiceEnabled;

    private NBSAppAgent(String licenseKey) {
        this.licenseKey = licenseKey;
    }

    public static NBSAppAgent setLicenseKey(String licenseKey) {
        return new NBSAppAgent(licenseKey);
    }

    public NBSAppAgent withLocationServiceEnabled(boolean enabled) {
        this.locationServiceEnabled = enabled;
        return this;
    }

    /** Starts monitoring once per process; without a licence key the agent stays off. */
    public void startInApplication(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context == null");
        }
        if (licenseKey == null || licenseKey.trim().length() == 0) {
            Log.w(TAG, "no licence key, monitoring not started");
            return;
        }
        synchronized (NBSAppAgent.class) {
            if (started) {
                return;
            }
            started = true;
        }
        Log.i(TAG, "monitoring started for " + context.getPackageName()
                + (locationServiceEnabled ? " (location enabled)" : ""));
    }
}
