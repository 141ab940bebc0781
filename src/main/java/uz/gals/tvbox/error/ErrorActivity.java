/*
 * Adds nothing beyond BaseTvActivity; onCreate only defers to the parent.
 */
package uz.gals.tvbox.error;

import android.os.Bundle;

import uz.gals.tvbox.base.BaseTvActivity;

public class ErrorActivity extends BaseTvActivity {
    private static final String TAG = ErrorActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


}
