// Stand-in for ExoPlayer 2.9, which no registry serves: it decodes and shows nothing.
package com.google.android.exoplayer2.source;

import android.net.Uri;

public interface MediaSource {

    /** Stand-in only: the URI the player opens. */
    Uri getUri();
}
