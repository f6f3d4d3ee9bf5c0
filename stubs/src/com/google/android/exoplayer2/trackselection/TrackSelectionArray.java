// Stand-in for ExoPlayer 2.9, which no registry serves: it decodes and shows nothing.
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
}
