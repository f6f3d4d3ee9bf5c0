// Stand-in for ExoPlayer 2.9, which no registry serves: it decodes and shows nothing.
package com.google.android.exoplayer2.upstream;

public interface DataSource {

    interface Factory {
        DataSource createDataSource();
    }
}
