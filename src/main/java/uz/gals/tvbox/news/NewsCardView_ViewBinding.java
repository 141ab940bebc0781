/*
 * Connects NewsCardView's title and poster fields to the views with ids news_title and
 * news_poster, and clears them again on unbind.
 */
package uz.gals.tvbox.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uz.gals.tvbox.R;

public class NewsCardView_ViewBinding implements Unbinder {
    private NewsCardView target;

    public NewsCardView_ViewBinding(NewsCardView target) {
        // The card is itself the view that is searched, so it serves as both target and source.
        this(target, target);
    }

    public NewsCardView_ViewBinding(NewsCardView target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent or the view has another type, so a layout
        // without these views fails at construction.
        target.title = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'title'", TextView.class);
        target.poster = Utils.findRequiredViewAsType(source, R.id.news_poster, "field 'poster'", ImageView.class);
    }

    @Override
    public void unbind() {
        NewsCardView target = this.target;
        // Clearing target first makes a second unbind fail with this exception instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.poster = null;
    }
}
