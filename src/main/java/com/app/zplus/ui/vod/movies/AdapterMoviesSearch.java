/*
 * A RecyclerView adapter lists VOD movies and lets a search query narrow them. Each row shows the
 * movie name, a poster loaded by Glide and a favourite marker, and it zooms while focused. The
 * Filter keeps allMovies unchanged and swaps FilteredData, matching the query case-insensitively
 * anywhere in the name. Binding, the item count and both click handlers all index FilteredData, so
 * they always follow the current search. Taps and long presses are passed to the supplied
 * callback.
 */
package com.app.zplus.ui.vod.movies;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.app.zplus.MyApp;
import com.app.zplus.R;
import com.app.zplus.data.model.VodMoviesModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class AdapterMoviesSearch extends RecyclerView.Adapter<AdapterMoviesSearch.AdapterMoviesViewHolder> implements Filterable {
    /**
     * allMovies is the source list and is never modified here. FilteredData is whatever list is
     * currently displayed.
     */
    private ArrayList<VodMoviesModel> allMovies, FilteredData;
    private Context mContext;
    /**
     * The callback's type is the MoviesCallback from AdapterMovies, not the interface of the same
     * name declared below.
     */
    private AdapterMovies.MoviesCallback moviesCallback;

    AdapterMoviesSearch(ArrayList<VodMoviesModel> allMovies, Context mContext, AdapterMovies.MoviesCallback moviesCallback) {
        this.allMovies = allMovies;
        this.mContext = mContext;
        // This starts as the same list object as allMovies, so every movie shows until a query
        // is applied. An empty query later restores this same reference.
        this.FilteredData = allMovies;
        this.moviesCallback = moviesCallback;
    }

    @NonNull
    @Override
    public AdapterMoviesViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // device type 0 uses the phone layout, 1 and 2 the large-screen layout
        switch (MyApp.getDeviceType(mContext)) {
            case MyApp.DEVICE_TYPE_PHONE:
                return new AdapterMoviesViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_vod_movie_phone, viewGroup, false));
            case MyApp.DEVICE_TYPE_TV:
            case MyApp.DEVICE_TYPE_TABLET:
                return new AdapterMoviesViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_vod_movie, viewGroup, false));
        }
        // This is reached only when the device type matches none of the three cases.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterMoviesViewHolder viewHolder, int position) {
        VodMoviesModel movie = FilteredData.get(position);
        // An alpha of 200 out of 255 leaves the row background about 78% opaque, so the poster
        // behind it shows through a little.
        viewHolder.movieLinear.getBackground().setAlpha(200);
        viewHolder.movieVodName.setText(movie.getName());
        // A TextView with marquee ellipsizing scrolls only while selected, which lets long names
        // scroll.
        viewHolder.movieVodName.setSelected(true);

        // The placeholder shows until the poster arrives. DiskCacheStrategy.ALL caches both the
        // original and the resized image, so rebinding the same row loads from disk.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.default_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH);

        Glide.with(mContext)
                .load(movie.getStreamIcon())
                .apply(requestOptions).into(viewHolder.movieVodImage);


        // On focus the card rises to elevation 20 and scales to 1.2× over 200 ms. On losing focus
        // it returns to elevation 0 and scale 1.0. New animators are built on every bind for the
        // current holder.
        ObjectAnimator zoomInGroup1 = ObjectAnimator.ofFloat(viewHolder.itemMovieCard, "cardElevation", 20.0f);
        ObjectAnimator zoomInGroup2 = ObjectAnimator.ofFloat(viewHolder.itemMovieCard, "scaleX", 1.2f);
        ObjectAnimator zoomInGroup3 = ObjectAnimator.ofFloat(viewHolder.itemMovieCard, "scaleY", 1.2f);
        zoomInGroup1.setDuration(200);
        zoomInGroup2.setDuration(200);
        zoomInGroup3.setDuration(200);

        ObjectAnimator zoomOutGroup1 = ObjectAnimator.ofFloat(viewHolder.itemMovieCard, "cardElevation", 0.0f);
        ObjectAnimator zoomOutGroup2 = ObjectAnimator.ofFloat(viewHolder.itemMovieCard, "scaleX", 1.0f);
        ObjectAnimator zoomOutGroup3 = ObjectAnimator.ofFloat(viewHolder.itemMovieCard, "scaleY", 1.0f);
        zoomOutGroup1.setDuration(200);
        zoomOutGroup2.setDuration(200);
        zoomOutGroup3.setDuration(200);


        final AnimatorSet zoomIn = new AnimatorSet();
        zoomIn.play(zoomInGroup1).with(zoomInGroup2).with(zoomInGroup3);

        final AnimatorSet zoomOut = new AnimatorSet();
        zoomOut.play(zoomOutGroup1).with(zoomOutGroup2).with(zoomOutGroup3);

        // setOnFocusChangeListener replaces any earlier listener, so a recycled holder does not
        // pile up handlers from its earlier bindings.
        viewHolder.itemMovieCard.setOnFocusChangeListener((view, b) -> {
            if (b) {
                zoomIn.start();
            } else {
                zoomOut.start();
            }
        });

        // INVISIBLE rather than GONE keeps the marker's space, so the layout does not shift
        // between favourite and non-favourite rows.
        if (movie.getFavorites())
            viewHolder.imgVodMovieFav.setVisibility(View.VISIBLE);
        else
            viewHolder.imgVodMovieFav.setVisibility(View.INVISIBLE);

    }

    @Override
    public int getItemCount() {
        return FilteredData.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                // This runs on the filter's worker thread, so the result goes into filterResults
                // and FilteredData is replaced only in publishResults, on the UI thread.
                FilterResults filterResults = new FilterResults();
                // An empty query returns the allMovies reference itself, not a copy.
                if (charString.isEmpty()) {
                    filterResults.values = allMovies;
                } else {
                    ArrayList<VodMoviesModel> filteredList = new ArrayList<>();
                    for (VodMoviesModel row : allMovies) {
                        // Both sides are lowercased, so the query "mAT" matches "The Matrix".
                        if (row.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }
                    filterResults.values = filteredList;
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast holds because performFiltering puts an ArrayList<VodMoviesModel> into
                // values on both branches.
                FilteredData = (ArrayList<VodMoviesModel>) filterResults.values;
                // The whole list is refreshed because any number of rows may have been added,
                // removed or moved.
                notifyDataSetChanged();
            }
        };
    }


    public interface MoviesCallback {
        void MoviesCliced(VodMoviesModel channelModel);

        void MoviesLongCliced(VodMoviesModel channelModel, int pos);
    }

    class AdapterMoviesViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.movieLinear)
        LinearLayout movieLinear;
        @BindView(R.id.itemMovieCard)
        CardView itemMovieCard;
        @BindView(R.id.movieVodImage)
        ImageView movieVodImage;
        @BindView(R.id.movieVodName)
        TextView movieVodName;
        @BindView(R.id.imgVodMovieFav)
        ImageView imgVodMovieFav;

        AdapterMoviesViewHolder(View view) {
            super(view);
            // This fills the @BindView fields and attaches the @OnClick and @OnLongClick handlers
            // through the generated binding class.
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.itemMovieCard)
        void openPlayerActivity() {
            // The position indexes FilteredData, so the callback gets the movie as shown after
            // filtering, not the entry in allMovies. Right after new results it is unknown until
            // the next layout, and the click is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            moviesCallback.MoviesCliced(FilteredData.get(getAdapterPosition()));
        }

        @OnLongClick(R.id.itemMovieCard)
        boolean SetFavorites() {
            // Returning true even when ignored still consumes the long press, so no tap fires
            // after it.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return true;
            // pos is the row's position in the filtered list, which can differ from the movie's
            // index in allMovies.
            moviesCallback.MoviesLongCliced(FilteredData.get(getAdapterPosition()), getAdapterPosition());
            return true;
        }
    }
}
