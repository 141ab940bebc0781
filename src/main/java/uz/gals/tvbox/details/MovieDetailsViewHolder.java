/*
 * Shows one movie's details in a leanback presenter row. The constructor looks up the text views
 * and the genre container once from the inflated view. bind then fills them from a MovieModel,
 * hides each optional view whose value is null, and rebuilds the genre chips. bind only ever sets
 * visibility to GONE, so a view hidden by one call stays hidden in later calls on the same holder.
 */
package uz.gals.tvbox.details;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.leanback.widget.Presenter;

import butterknife.BindView;

import java.util.Locale;

import uz.gals.android_tv.model.Category;
import uz.gals.android_tv.model.MovieModel;
import uz.gals.tvbox.R;

public class MovieDetailsViewHolder extends Presenter.ViewHolder {
    private View itemView;

    @BindView(R.id.movie_title)
    TextView movieTitleTV;

    @BindView(R.id.movie_year)
    TextView movieYearTV;

    @BindView(R.id.quality)
    TextView quality;

    @BindView(R.id.sound)
    TextView sound;

    @BindView(R.id.overview)
    TextView movieOverview;

    @BindView(R.id.director_tv)
    TextView mDirectorTv;

    @BindView(R.id.genres)
    LinearLayout mGenresLayout;

    @BindView(R.id.overview_label)
    TextView mOverviewLabelTV;

    TextView originalTitle;
    TextView origin;
    TextView producer;
    TextView actors;
    TextView actorsLabels;


    /**
     * The annotated fields are also assigned here with findViewById, while the five unannotated
     * ones are found only here; the view is kept in itemView for the resources and context that
     * bind needs.
     */
    public MovieDetailsViewHolder(View view) {
        super(view);

        itemView = view;
        movieTitleTV = view.findViewById(R.id.movie_title);
        movieYearTV = view.findViewById(R.id.movie_year);
        quality = view.findViewById(R.id.quality);
        sound = view.findViewById(R.id.sound);
        movieOverview = view.findViewById(R.id.overview);
        mDirectorTv = view.findViewById(R.id.director_tv);
        mGenresLayout = view.findViewById(R.id.genres);
        mOverviewLabelTV = view.findViewById(R.id.overview_label);
        originalTitle = view.findViewById(R.id.original_title);
        origin = view.findViewById(R.id.origin);
        producer = view.findViewById(R.id.producer);
        actors = view.findViewById(R.id.cast);
        actorsLabels = view.findViewById(R.id.actors_label);
    }

    public void bind(MovieModel movie) {
        // When the movie or its title is null nothing is changed, so the views keep whatever they
        // showed before.
        if (movie == null ||
                movie.getTitle() == null)
            return;

        movieTitleTV.setText(movie.getTitle());
        originalTitle.setText(movie.getOriginalTitle());
        if (movie.getOrigin() == null) {
            origin.setVisibility(View.GONE);
        } else {
            origin.setText(movie.getOrigin());
        }

        //set year
        if (movie.getYear() == null) {
            movieYearTV.setVisibility(View.GONE);
        } else {
            // Concatenating with an empty string turns the year into a String whatever its type,
            // so setText receives text.
            movieYearTV.setText(movie.getYear() + "");
        }

        // An empty details string is treated like null, and the overview label is hidden together
        // with the text.
        if (movie.getDetails() == null || movie.getDetails().isEmpty()) {
            movieOverview.setVisibility(View.GONE);
            mOverviewLabelTV.setVisibility(View.GONE);
        } else {
            movieOverview.setText(movie.getDetails());
        }

        // Old genre chips are cleared before new ones are added, so repeated binds don't pile up
        // chips.
        mGenresLayout.removeAllViews();

        if (movie.getDirector() != null) {
            // Each optional line below is written as a fixed label plus its value and is hidden
            // when the value is null.
            mDirectorTv.setText(String.format(Locale.getDefault(), "Режисер %s", movie.getDirector()));
        } else {
            mDirectorTv.setVisibility(View.GONE);
        }

        if (movie.getProducer() != null) {
            producer.setText(String.format(Locale.getDefault(), "Продюссер: %s", movie.getProducer()));
        } else {
            producer.setVisibility(View.GONE);
        }

        if (movie.getSound() != null) {
            sound.setText(String.format(Locale.getDefault(), "Звук: %s", movie.getSound()));
        } else {
            sound.setVisibility(View.GONE);
        }

        if (movie.getQuality() != null) {
            quality.setText(String.format(Locale.getDefault(), "Метка: %s", movie.getQuality()));
        } else {
            quality.setVisibility(View.GONE);
        }

        if (movie.getCrowd() != null) {
            actors.setText(String.format(Locale.getDefault(), "%s", movie.getCrowd()));
        } else {
            // With no cast, both the cast text and its label are hidden.
            actorsLabels.setVisibility(View.GONE);
            actors.setVisibility(View.GONE);
        }

        // Dimensions are read once before the loop; getDimension returns pixels as a float, which
        // the cast truncates, e.g. 12.75 becomes 12.
        int genresPaddingRight = (int) itemView.getResources().getDimension(R.dimen.full_padding);
        int genresPadding = (int) itemView.getResources().getDimension(R.dimen.half_padding);

        float genreCorner = itemView.getResources().getDimension(R.dimen.genre_corner);
        int primaryColor = ContextCompat.getColor(itemView.getContext(), R.color.colorPrimaryDark);


        // getCategories is iterated without a null check, so a null list throws here after the
        // other fields are already filled.
        for (Category category : movie.getCategories()) {
            TextView genreTextView = new TextView(itemView.getContext());
            genreTextView.setText(category.getName());

            // Each chip gets its own GradientDrawable, so the chips share no drawable state.
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setCornerRadius(genreCorner);
            gradientDrawable.setColor(primaryColor);

            genreTextView.setPadding(genresPadding, genresPadding, genresPadding, genresPadding);
            genreTextView.setBackground(gradientDrawable);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT)
            );


            // Only the right margin is set, spacing each chip full_padding away from the one after
            // it.
            params.setMargins(0, 0, genresPaddingRight, 0);

            genreTextView.setLayoutParams(params);

            mGenresLayout.addView(genreTextView);
        }
    }
}
