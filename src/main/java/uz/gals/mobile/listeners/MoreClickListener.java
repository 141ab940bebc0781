package uz.gals.mobile.listeners;

/**
 * Reports which list's "more" control the user tapped, as a more-list kind such as
 * Constants.MORE_LATEST or MORE_POPULAR.
 */
public interface MoreClickListener {
    void onMoreClick(int moreType);
}
