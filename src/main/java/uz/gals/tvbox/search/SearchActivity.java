/*
 * Hosts the search fragment and makes the back key dismiss the on-screen keyboard before it leaves
 * the screen. A global layout listener on the window's decor view compares the visible frame with
 * the full root height after each layout pass and keeps canClose in step with the keyboard.
 * onBackPressed reads that flag. isKeyboardOpened gives a second measure with a fixed 100 dp
 * threshold.
 */
package uz.gals.tvbox.search;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import uz.gals.tvbox.R;
import uz.gals.tvbox.base.BaseTvActivity;

public class SearchActivity extends BaseTvActivity {
    private SearchFragment fragment;
    boolean canClose = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment = new SearchFragment();
        addFragment(fragment);
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                        int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                        // contentViewTop is the height hidden below the visible frame. For
                        // example, a 1080 px screen with a visible bottom of 700 gives 380, which
                        // is above the 162 px (15%) threshold, so the keyboard counts as open.
                        double contentViewTop = screenHeight - (r.bottom);
                        if(contentViewTop > (0.15*screenHeight))
                        {
                            canClose = false;
                        }
                        else
                        {
                            // Each layout pass without the keyboard posts a new delayed task, so
                            // canClose turns true only 200 ms after the keyboard is gone. A back
                            // press within that window still only tries to hide the keyboard.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    canClose = true;
                                }
                            },200);
                        }
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_search, menu);
        return true;
    }

    @Override
    public void onBackPressed() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no active input method, or once canClose is true, back behaves as normal. Otherwise
        // it only hides the keyboard for the decor view's window.
        if (inputManager != null && inputManager.isActive()) {
            if (!canClose) {
                inputManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The settings item is consumed with no further action.
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    boolean isKeyboardOpened() {
        Rect r = new Rect();
        //r will be populated with the coordinates of your view that area still visible.
        View activityRoot = getActivityRoot();
        int dp100 = dip(100);
        activityRoot.getWindowVisibleDisplayFrame(r);

        int heightDiff = activityRoot.getRootView().getHeight() - r.height();
        // Example: at density 2.0, dp100 is 200 px; a 1080 px root with a 700 px visible frame
        // differs by 380, so this returns true.
        return heightDiff > dp100; // if more than 100 dp, it's probably a keyboard...
    }

    View getActivityRoot() {
        // First child of the android.R.id.content frame, which is the root of the content view set
        // on this activity.
        return ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
    }

    int dip(int value) {
        // Uses the system display density and truncates the result, so 100 at density 1.5 gives
        // 150.
        return (int) (value * Resources.getSystem().getDisplayMetrics().density);
    }
}
