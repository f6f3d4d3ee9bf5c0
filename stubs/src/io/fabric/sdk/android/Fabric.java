package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for the Fabric crash-reporting SDK, which no registry serves: it starts nothing and
 * sends nothing, so that the app's start-up call runs.
 */
public class Fabric {

    /** A kit that Fabric would start. */
    public interface Kit {
    }

    public static Fabric with(Context context, Kit... kits) {
        return new Fabric();
    }
}
