package uz.gals.tvbox.account;

import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.ObjectAdapter;

/**
 * ListRow built from a CardRow; the adapter holds that row's cards.
 */
public class CardListRow extends ListRow {

    private final CardRow mCardRow;

    public CardListRow(HeaderItem header, ObjectAdapter adapter, CardRow cardRow) {
        super(header, adapter);
        mCardRow = cardRow;
    }
}
