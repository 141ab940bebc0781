/*
 * Leanback error screen with a retry button. newInstance puts the message in the arguments and
 * keeps the Reloadable in a field. onCreate uses the message as the title and fills in the image,
 * text and button. Pressing retry removes the fragment and then calls reload if a Reloadable was
 * set.
 */
package uz.gals.tvbox.error;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import uz.gals.tvbox.R;
import uz.gals.tvbox.Reloadable;

public class ErrorFragment extends androidx.leanback.app.ErrorFragment {
    public static final String MESSAGE = "message";
    private static final String TAG = ErrorFragment.class.getSimpleName();
    private static final boolean TRANSLUCENT = true;

    /**
     * The Reloadable lives only in this field, not in the arguments, so it is null on a fragment
     * the system recreates.
     */
    Reloadable reloadable;

    public Reloadable getReloadable() {
        return reloadable;
    }

    public void setReloadable(Reloadable reloadable) {
        this.reloadable = reloadable;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "onCreate");
        super.onCreate(savedInstanceState);


        setTitle(getArguments().getString(MESSAGE));
        setErrorContent();

    }

    void setErrorContent() {
        setImageDrawable(getActivity().getResources().getDrawable(R.drawable.lb_ic_sad_cloud));
        setMessage(getResources().getString(R.string.no_connection));
        // TRANSLUCENT is true, which selects leanback's translucent default background.
        setDefaultBackground(TRANSLUCENT);

        setButtonText(getResources().getString(R.string.retry));
        setButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment removes itself first, so reload runs with the error screen already
                // queued for removal.
                getFragmentManager().beginTransaction().remove(ErrorFragment.this).commit();
                if (reloadable != null)
                    reloadable.reload();
            }
        });
    }

    public static ErrorFragment newInstance(String message, Reloadable reloadable) {
        ErrorFragment fragment = new ErrorFragment();
        fragment.setReloadable(reloadable);

        Bundle bundle = new Bundle();
        bundle.putString(MESSAGE, message);
        fragment.setArguments(bundle);

        return fragment;
    }
}
