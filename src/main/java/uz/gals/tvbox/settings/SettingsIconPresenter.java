package uz.gals.tvbox.settings;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.leanback.widget.ImageCardView;
import androidx.leanback.widget.Presenter;

import uz.gals.tvbox.account.Card;

/**
 * Shows a settings Card as an icon card: its title, and the drawable whose name the card holds.
 */
public class SettingsIconPresenter extends Presenter {

    private static final int CARD_WIDTH = 300;
    private static final int CARD_HEIGHT = 200;

    private final Context mContext;

    public SettingsIconPresenter(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        ImageCardView cardView = new ImageCardView(mContext);
        cardView.setFocusable(true);
        cardView.setFocusableInTouchMode(true);
        cardView.setMainImageDimensions(CARD_WIDTH, CARD_HEIGHT);
        // Icons keep their own size, centred in the image area.
        cardView.setMainImageScaleType(ImageView.ScaleType.CENTER);
        return new ViewHolder(cardView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        Card card = (Card) item;
        ImageCardView cardView = (ImageCardView) viewHolder.view;
        cardView.setTitleText(card.getTitle());
        // The icon is a drawable looked up by the name stored in the card.
        int resourceId = mContext.getResources()
                .getIdentifier(card.getLocalImageResource(), "drawable", mContext.getPackageName());
        if (resourceId != 0) {
            cardView.setMainImage(ContextCompat.getDrawable(mContext, resourceId));
        }
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
        ((ImageCardView) viewHolder.view).setMainImage(null);
    }
}
