/*
 * Binds and releases the eight annotated views of MovieDetailsViewHolder by id through
 * ButterKnife. The constructor finds each view in the source and casts it, throwing if a view is
 * missing or of the wrong type. unbind nulls the same fields and may be called only once. The five
 * views the holder looks up itself are not touched here.
 */
package uz.gals.tvbox.details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uz.gals.tvbox.R;

public class MovieDetailsViewHolder_ViewBinding implements Unbinder {
  private MovieDetailsViewHolder target;

  public MovieDetailsViewHolder_ViewBinding(MovieDetailsViewHolder target, View source) {
    this.target = target;

    target.movieTitleTV = Utils.findRequiredViewAsType(source, R.id.movie_title, "field 'movieTitleTV'", TextView.class);
    target.movieYearTV = Utils.findRequiredViewAsType(source, R.id.movie_year, "field 'movieYearTV'", TextView.class);
    target.quality = Utils.findRequiredViewAsType(source, R.id.quality, "field 'quality'", TextView.class);
    target.sound = Utils.findRequiredViewAsType(source, R.id.sound, "field 'sound'", TextView.class);
    target.movieOverview = Utils.findRequiredViewAsType(source, R.id.overview, "field 'movieOverview'", TextView.class);
    target.mDirectorTv = Utils.findRequiredViewAsType(source, R.id.director_tv, "field 'mDirectorTv'", TextView.class);
    target.mOverviewLabelTV = Utils.findRequiredViewAsType(source, R.id.overview_label, "field 'mOverviewLabelTV'", TextView.class);
    target.mGenresLayout = Utils.findRequiredViewAsType(source, R.id.genres, "field 'mGenresLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MovieDetailsViewHolder target = this.target;
    // A second unbind throws, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.movieTitleTV = null;
    target.movieYearTV = null;
    target.quality = null;
    target.sound = null;
    target.movieOverview = null;
    target.mDirectorTv = null;
    target.mOverviewLabelTV = null;
    target.mGenresLayout = null;
  }
}
