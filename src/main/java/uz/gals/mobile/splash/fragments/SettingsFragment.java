/*
 * Shows a settings screen with one button that, after a yes/no confirmation dialog, sets the
 * stored player type to 0. The preferences wrapper is created in onCreate from the private
 * "apiToken" preferences file and used only from the dialog's positive button. If onCreate had no
 * activity, the wrapper stays null and the yes button only dismisses the dialog.
 */
package uz.gals.mobile.splash.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import uz.gals.android_tv.Utils.AppSharedPreferences;
import uz.gals.mobile.R;
import uz.gals.mobile.base.BaseFragment;
import uz.gals.tvbox.GalsTvApp;

public class SettingsFragment extends BaseFragment {
    public static String TAG = SettingsFragment.class.getSimpleName();

    Button button;
    private AppSharedPreferences appSharedPreferences;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an activity, appSharedPreferences stays null, and the positive button checks for
        // that before writing.
        if (getActivity() != null)
            appSharedPreferences = new AppSharedPreferences(getActivity().getSharedPreferences("apiToken", Context.MODE_PRIVATE));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        button = view.findViewById(R.id.clearPlayer);
        button.setOnClickListener(v -> {
            // The dialog theme and title come from another module's resources, while the button
            // labels come from this module's resources.
            new AlertDialog.Builder(getActivity(), uz.gals.tvbox.R.style.MyDialogTheme)
                    .setTitle(getActivity().getResources().getString(uz.gals.tvbox.R.string.clear_player_dialog))
                    .setPositiveButton(getActivity().getResources().getString(R.string.yes), (dialog, which) -> {
                        // Writes 0 as the player type and then closes the dialog; no other
                        // settings are changed.
                        if (appSharedPreferences != null) appSharedPreferences.setPlayerType(0);

                        dialog.dismiss();
                    })
                    .setNegativeButton(getActivity().getResources().getString(R.string.no), (dialog, which) -> dialog.dismiss())
                    .show();
        });
    }

    @Override
    protected void injectDependencies(GalsTvApp app) {
        // Only asks the app to create its user sub-component; no field of this fragment is
        // injected.
        app.createUserSubComponent();
    }
}
