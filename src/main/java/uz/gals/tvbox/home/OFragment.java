/*
 * Settings screen that shows one row of icon cards for account, app settings and info, each
 * opening its own activity when clicked. The constructor sets up a one-row presenter, the outer
 * adapter and the click listener. onAttach clears that adapter and rebuilds the row, so attaching
 * again does not duplicate it. Clicks are dispatched by card id.
 */
package uz.gals.tvbox.home;

import android.app.Activity;
import android.content.Intent;

import androidx.leanback.app.RowsFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.BaseOnItemViewClickedListener;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.RowPresenter;

import java.util.ArrayList;
import java.util.List;

import uz.gals.tvbox.about.AboutActivity;
import uz.gals.tvbox.account.AccountDetailsActivity;
import uz.gals.tvbox.account.Card;
import uz.gals.tvbox.account.CardListRow;
import uz.gals.tvbox.account.CardRow;
import uz.gals.tvbox.settings.SettingsIconPresenter;

public class OFragment extends RowsFragment implements BaseOnItemViewClickedListener {

    private final ArrayObjectAdapter mRowsAdapter;
    /**
     * Card ids that onItemClicked compares against, so they must stay unique; loadData creates
     * cards for three of these four ids.
     */
    private static final int ACCOUNT_SETTINGS_ITEM = 0;
    private static final int APP_SETTINGS_ITEM = 1;
    private static final int CHANNELS_SETTINGS_ITEM = 2;
    private static final int ABOUT_SETTINGS_ITEM = 3;

    public OFragment() {
        ListRowPresenter presenter = new ListRowPresenter();
        presenter.setNumRows(1);
        mRowsAdapter = new ArrayObjectAdapter(presenter);
        setAdapter(mRowsAdapter);
        setOnItemViewClickedListener(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The row is built here and not in the constructor because SettingsIconPresenter needs the
        // activity from getActivity.
        mRowsAdapter.clear();
        loadData();
    }

    private void loadData() {


        List<Card> cards = new ArrayList<>();

        Card accounts = new Card();
        accounts.setId(ACCOUNT_SETTINGS_ITEM);
        accounts.setTitle("Мой аккаунт");
        accounts.setType(Card.Type.ICON);
        accounts.setLocalImageResource("ic_account_box_white_48dp");

        Card settings = new Card();
        settings.setId(APP_SETTINGS_ITEM);
        settings.setTitle("Настройки");
        settings.setType(Card.Type.ICON);
        settings.setLocalImageResource("ic_apps_white_24dp");

        Card about = new Card();
        about.setId(ABOUT_SETTINGS_ITEM);
        about.setTitle("Инфо");
        about.setType(Card.Type.ICON);
        about.setLocalImageResource("ic_question");

        CardRow row = new CardRow();
        cards.add(accounts);
        cards.add(settings);
        cards.add(about);
        row.setmCards(cards);
        row.setmTitle("Настройки");

        ListRow listRow;
        listRow = createCardRow(row);
        mRowsAdapter.add(listRow);

        // Reports data ready only when a host is attached.
        if (getMainFragmentAdapter() != null && getMainFragmentAdapter().getFragmentHost() != null)
            getMainFragmentAdapter().getFragmentHost().notifyDataReady(getMainFragmentAdapter());
    }

    private ListRow createCardRow(CardRow row) {
        SettingsIconPresenter presenter = new SettingsIconPresenter(getActivity());
        ArrayObjectAdapter adapter = new ArrayObjectAdapter(presenter);

        for (Card card : row.getCards()) {
            adapter.add(card);
        }

        HeaderItem header = new HeaderItem(row.getTitle());
        // CardListRow keeps the CardRow along with the header and adapter.
        return new CardListRow(header, adapter, row);
    }

    @Override
    public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Object row) {
        // Items that are not a Card, and cards with an unknown id, are ignored.
        if (item instanceof Card) {
            if (((Card) item).getId() == ACCOUNT_SETTINGS_ITEM) {
                Intent intent = new Intent(getActivity(), AccountDetailsActivity.class);
                startActivity(intent);
            } else if (((Card) item).getId() == APP_SETTINGS_ITEM) {
                Intent intent = new Intent(getActivity(), SettingsActivity.class);
                startActivity(intent);
            } else if (((Card) item).getId() == CHANNELS_SETTINGS_ITEM) {
                Intent intent = new Intent(getActivity(), ChannelSettingsActivity.class);
                startActivity(intent);
            } else if (((Card) item).getId() == ABOUT_SETTINGS_ITEM) {
                Intent intent = new Intent(getActivity(), AboutActivity.class);
                startActivity(intent);
            }
        }
    }
}
