/*
 * Shows a category's name on a coloured tile, with card_category as its layout and a bind step
 * that picks one of four colours from the category's type and number.
 */
package uz.gals.tvbox.presenter.category;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import uz.gals.android_tv.model.Category;
import uz.gals.tvbox.R;
import uz.gals.tvbox.presenter.BindableCardView;

public class CategoryCardView extends BindableCardView<Category> {

    @BindView(R.id.category)
    TextView category;
    Context context;

    public CategoryCardView(Context context) {
        super(context);
        // ButterKnife fills the category field only after super(context) has returned, so the
        // field is null inside the base constructor.
        ButterKnife.bind(this);
        this.context = context;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.card_category;
    }

    @Override
    protected void bind(Category category) {
        this.category.setText(category.getName());

        // Serial categories use the secondary pair and all others the primary pair, and parity
        // picks the shade: number 4 non-serial gets colorPrimary, and number 3 serial gets
        // colorSecondaryDark.
        if (!category.isSerialCat()) {
            if (category.getNumber() % 2 == 0)
                this.category.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            else
                this.category.setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryDark));


        } else
            if (category.getNumber() % 2 == 0)
                this.category.setBackgroundColor(context.getResources().getColor(R.color.colorSecondary));
            else
                this.category.setBackgroundColor(context.getResources().getColor(R.color.colorSecondaryDark));


    }
}
