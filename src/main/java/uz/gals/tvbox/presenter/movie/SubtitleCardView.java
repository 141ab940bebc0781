/*
 * Card that shows the name of one Menu entry: the constructor binds subtitle_lang through
 * ButterKnife, and bind writes the entry's name into it.
 */
package uz.gals.tvbox.presenter.movie;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import uz.gals.tvbox.R;
import uz.gals.tvbox.presenter.BindableCardView;

public class SubtitleCardView extends BindableCardView<Menu> {
    @BindView(R.id.subtitle_lang)
    TextView subtitle_lang;
    private Context context;

    public SubtitleCardView(Context context) {
        super(context);
        this.context = context;
        // Must run before bind, which writes to subtitle_lang.
        ButterKnife.bind(this);
    }

    @Override
    protected void bind(Menu menu) {
        subtitle_lang.setText(menu.name);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.card_subtitle;
    }
}
