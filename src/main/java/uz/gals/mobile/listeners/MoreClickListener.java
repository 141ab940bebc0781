package uz.gals.mobile.listeners;

/**
 * Reports which adapter position had its "more" control tapped by user.
 */
public interface MoreClickListener {
    void onMoreClick(int adapterPosition);
}
