/*
 * Looks up the category text view and the content_border image inside a source view, stores them
 * in SeasonCardView's season and border fields, and nulls both fields on unbind.
 */
package uz.gals.tvbox.season;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uz.gals.tvbox.R;

public class SeasonCardView_ViewBinding implements Unbinder {
  private SeasonCardView target;

  public SeasonCardView_ViewBinding(SeasonCardView target) {
    // Passing the card as its own source searches the card's own view tree.
    this(target, target);
  }

  public SeasonCardView_ViewBinding(SeasonCardView target, View source) {
    this.target = target;

    target.season = Utils.findRequiredViewAsType(source, R.id.category, "field 'season'", TextView.class);
    target.border = Utils.findRequiredViewAsType(source, R.id.content_border, "field 'border'", ImageView.class);
  }

  @Override
  public void unbind() {
    SeasonCardView target = this.target;
    // The target is nulled on the first unbind, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.season = null;
    target.border = null;
  }
}
