/*
 * Subclass of AppBarLayout.Behavior that overrides nothing, so it acts exactly like the stock
 * behavior.
 */
package uz.gals.mobile;

import com.google.android.material.appbar.AppBarLayout;

public class MovieDetailsAppBarBehavior extends AppBarLayout.Behavior {
}
