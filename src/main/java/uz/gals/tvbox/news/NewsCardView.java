/*
 * Card view that shows one PushMessage as a title and a poster image. bind writes the title and
 * asks Glide to load the poster, and getLayoutResource names the card_news layout.
 */
package uz.gals.tvbox.news;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import uz.gals.android_tv.model.PushMessage;
import uz.gals.tvbox.R;
import uz.gals.tvbox.presenter.BindableCardView;

public class NewsCardView extends BindableCardView<PushMessage> {
    @BindView(R.id.news_title)
    TextView title;

    @BindView(R.id.news_poster)
    ImageView poster;


    Context context;


    public NewsCardView(Context context) {
        super(context);
        // ButterKnife.bind fills title and poster from this view's children by id, so it has to
        // follow super(context); a missing id makes it throw.
        ButterKnife.bind(this);
        this.context = context;
    }

    @Override
    protected void bind(PushMessage data) {
        title.setText(data.getTitle());


        // Glide ties the request to the image view, so rebinding a recycled card replaces the
        // earlier load. ALL keeps the poster data in the disk cache, and a failed load shows the
        // black placeholder.
        Glide.with(this.getContext())
                .load(data.getPoster())
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.drawable.poster_placeholder_black)
                )
                .into(poster);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.card_news;
    }
}
