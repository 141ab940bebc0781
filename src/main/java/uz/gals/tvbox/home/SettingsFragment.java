/*
 * Shows the preference screen from R.xml.settings and wires two entries. "sort" opens
 * ChannelSettingsActivity. "clearPlayer" asks for confirmation and, on yes, stores player type 0
 * through AppSharedPreferences backed by the private "apiToken" preferences file. Both listeners
 * return false, so the click is not reported as handled.
 */
package uz.gals.tvbox.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import androidx.appcompat.app.AlertDialog;

import uz.gals.android_tv.Utils.AppSharedPreferences;
import uz.gals.tvbox.R;

public class SettingsFragment extends PreferenceFragment {

    private AppSharedPreferences appSharedPreferences;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);
        // Created before the listeners that use it are registered.
        appSharedPreferences = new AppSharedPreferences(getActivity().getSharedPreferences("apiToken", Activity.MODE_PRIVATE));
        // findPreference returns null when the key is missing from R.xml.settings, so both keys
        // must exist there for the listener setup to succeed.
        Preference preference = findPreference("sort");
        preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                if ("sort".equals(preference.getKey())) {
                    Intent intent = new Intent(getActivity(), ChannelSettingsActivity.class);
                    startActivity(intent);
                }
                return false;
            }
        });
        Preference preferencePlayer = findPreference("clearPlayer");
        preferencePlayer.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                if ("clearPlayer".equals(preference.getKey())) {
                    new AlertDialog.Builder(getActivity(), R.style.MyDialogTheme)
                            .setTitle(getActivity().getResources().getString(R.string.clear_player_dialog))
                            .setPositiveButton(getActivity().getResources().getString(R.string.yes), (dialog, whichButton) -> {
                                // Only the yes button changes the stored player type; no just
                                // closes the dialog.
                                appSharedPreferences.setPlayerType(0);
                                dialog.dismiss();
                            })
                            .setNegativeButton(getActivity().getResources().getString(R.string.no), (dialog, whichButton) -> dialog.dismiss())
                            .show();
                }
                return false;
            }
        });

    }
}
