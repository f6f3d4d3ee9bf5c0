// Stand-in for ExoPlayer 2.9, which no registry serves: it decodes and shows nothing.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory implements DataSource.Factory {

    public DefaultDataSourceFactory(Context context, DefaultBandwidthMeter listener,
            DefaultHttpDataSourceFactory baseDataSourceFactory) {
    }

    @Override
    public DataSource createDataSource() {
        return new DataSource() {
        };
    }
}
