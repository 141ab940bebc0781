/*
 * Shows a two-choice confirmation screen. newIntent stores the title and description as extras,
 * and onCreate reads them back and passes them to a ConfirmationFragment added as the root guided
 * step. The fragment sets RESULT_OK only when the positive action is chosen, so the caller reads
 * the outcome from the activity result.
 */
package uz.gals.tvbox.confirm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.leanback.app.GuidedStepFragment;

/**
 * Activity class that loads {@link ConfirmationFragment}.
 */
public class ConfirmationActivity extends Activity {

    private static final String CONFIRMATION_TITLE = "title";
    private static final String CONFIRMATION_DESCRIPTION = "description";

    public ConfirmationActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#21272A")));
        String confirmationTitle = getIntent().getStringExtra(CONFIRMATION_TITLE);
        String confirmationDescription = getIntent().getStringExtra(CONFIRMATION_DESCRIPTION);

        // A restored instance gets its existing fragment back from the framework, so a new root
        // step is only added on a fresh start; otherwise a second one would stack on top.
        if (savedInstanceState == null) {
            ConfirmationFragment fragment = new ConfirmationFragment();
            fragment.setQuestion(confirmationTitle, confirmationDescription);
            GuidedStepFragment.addAsRoot(this, fragment, android.R.id.content);
        }
    }


    /**
     * The extra keys here must match the ones onCreate reads; a null title or description is
     * stored as given.
     */
    public static Intent newIntent(Context context, String title, String description) {
        Intent intent = new Intent(context, ConfirmationActivity.class);

        intent.putExtra(CONFIRMATION_TITLE, title);
        intent.putExtra(CONFIRMATION_DESCRIPTION, description);

        return intent;
    }
}
