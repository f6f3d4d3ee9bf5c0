/*
 * Shows a full-screen dialog with a movie's poster, name, description, release date and genre,
 * plus a Play control that opens the VOD player. onCreate prepares the window, inflates the
 * layout, binds the views and only then fills them from the MovieInfoResponse, because
 * setMovieStory writes into the bound fields. The player is started with the VodMoviesModel passed
 * to the constructor, not with the info response.
 */
package com.app.zplus.ui.vod.movies;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.zplus.R;
import com.app.zplus.data.model.MovieInfoResponse;
import com.app.zplus.data.model.VodMoviesModel;
import com.app.zplus.ui.vod.exoPlayerVod.ExoPlayerVodActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

import java.util.Objects;

public class Dialog_Movie_Story extends Dialog {
    @BindView(R.id.movieImage)
    ImageView image;
    @BindView(R.id.tv_MovieDescription)
    TextView tv_desc;
    @BindView(R.id.tv_MovieReleaseDate)
    TextView tv_MovieReleaseDate;
    @BindView(R.id.tv_MovieGenre)
    TextView tv_Genre;
    @BindView(R.id.tv_movie_name)
    TextView tv_movie_name;
    @BindView(R.id.tv_MoviePlay)
    TextView tv_MoviePlay;
    private Context mContext;
    private VodMoviesModel model;
    private MovieInfoResponse infoModel;

    Dialog_Movie_Story(@NonNull Context context, VodMoviesModel model, MovieInfoResponse infoModel) {
        super(context);
        mContext = context;
        this.model = model;
        this.infoModel = infoModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView. Requesting them afterwards
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background lets the layout's own background define the dialog's
        // look. requireNonNull throws if the dialog has no window.
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setCancelable(true);
        setContentView(R.layout.dialog_movie_story);
        ButterKnife.bind(this);
        // Dialog windows default to wrapping their content, so the size is forced to fill the
        // screen after the content is set.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setMovieStory(infoModel);
        // Crashlytics is initialised through Fabric on every creation of this dialog.
        Fabric.with(mContext, new Crashlytics());
    }

    private void setMovieStory(MovieInfoResponse modelResponse) {

        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.default_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);

        Glide.with(mContext)
                .load(modelResponse.getInfo().getMovieImage())
                .apply(requestOptions).into(image);

        // The name comes from getMovieData, while every other field here comes from getInfo.
        tv_movie_name.setText(modelResponse.getMovieData().getName());
        // The plot is used only when the description is null. An empty description is still shown
        // as is.
        if (modelResponse.getInfo().getDescription() != null) {
            tv_desc.setText(modelResponse.getInfo().getDescription());
        } else {
            tv_desc.setText(modelResponse.getInfo().getPlot());
        }

        tv_MovieReleaseDate.setText(modelResponse.getInfo().getReleasedate());
        tv_Genre.setText(modelResponse.getInfo().getGenre());
    }

    @OnClick(R.id.tv_MoviePlay)
    void OpenPlayer() {
        Play();
    }

    private void Play() {
        Intent intent = new Intent(mContext, ExoPlayerVodActivity.class);
        // The player reads the extras "channel" and "type". Passing the model through putExtra
        // requires it to be Serializable or Parcelable.
        intent.putExtra("channel", model);
        intent.putExtra("type", "movie");
        mContext.startActivity(intent);
    }
}
