package uz.gals.mobile.splash;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import uz.gals.mobile.R;

/**
 * About screen opened from the account tab: the app's name and its version. No layout names it,
 * so the views are built here.
 */
public class AboutAppActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);

        TextView name = new TextView(this);
        name.setText(R.string.logo);
        name.setTextSize(24);
        root.addView(name);

        TextView version = new TextView(this);
        version.setText("Версия " + versionName());
        root.addView(version);

        setContentView(root);
    }

    /**
     * The manifest's versionName and versionCode, e.g. "1.47 (47)".
     */
    private String versionName() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            return info.versionName + " (" + info.versionCode + ")";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
