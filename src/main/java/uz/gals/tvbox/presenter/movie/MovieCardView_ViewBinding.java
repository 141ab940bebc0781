/*
 * Fills and clears MovieCardView's four view fields by resource id. Construction looks up each id
 * under the source view and assigns the result to the card. unbind nulls the same fields and can
 * succeed only once per binding.
 */
package uz.gals.tvbox.presenter.movie;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uz.gals.tvbox.R;

public class MovieCardView_ViewBinding implements Unbinder {
  private MovieCardView target;

  public MovieCardView_ViewBinding(MovieCardView target) {
    // The card is its own source, so the ids are searched in the card's own view tree.
    this(target, target);
  }

  public MovieCardView_ViewBinding(MovieCardView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, so the
    // layout must contain all of these ids.
    target.mPosterIV = Utils.findRequiredViewAsType(source, R.id.poster_iv, "field 'mPosterIV'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
    target.item = Utils.findRequiredView(source, R.id.movie_item, "field 'item'");
  }

  @Override
  public void unbind() {
    MovieCardView target = this.target;
    // A second unbind fails, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPosterIV = null;
    target.title = null;
    target.subtitle = null;
    target.item = null;
  }
}
