/*
 * Links CategoryCardView's category field to its R.id.category TextView, and clears that link when
 * unbind is called.
 */
package uz.gals.tvbox.presenter.category;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uz.gals.tvbox.R;

public class CategoryCardView_ViewBinding implements Unbinder {
    private CategoryCardView target;


    public CategoryCardView_ViewBinding(CategoryCardView target) {
        // With no separate source, the card itself is searched for the view.
        this(target, target);
    }

    public CategoryCardView_ViewBinding(CategoryCardView target, View source) {
        this.target = target;

        target.category = Utils.findRequiredViewAsType(source, R.id.category, "field 'category'", TextView.class);

    }

    @Override
    public void unbind() {
        CategoryCardView target = this.target;
        // Unbinding is allowed once, and a second call throws because the target has already been
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.category = null;

    }
}
