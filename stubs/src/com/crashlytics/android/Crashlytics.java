package com.crashlytics.android;

import io.fabric.sdk.android.Fabric;

/**
 * Stand-in for the Crashlytics kit, which no registry serves: it reports nothing.
 */
public class Crashlytics implements Fabric.Kit {
}
