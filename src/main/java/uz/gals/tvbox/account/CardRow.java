package uz.gals.tvbox.account;

import java.util.List;

/**
 * The cards and the title of one settings row.
 */
public class CardRow {

    private String mTitle;
    private List<Card> mCards;

    public String getTitle() {
        return mTitle;
    }

    public void setmTitle(String title) {
        this.mTitle = title;
    }

    public List<Card> getCards() {
        return mCards;
    }

    public void setmCards(List<Card> cards) {
        this.mCards = cards;
    }
}
