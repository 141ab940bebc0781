/*
 * Shows the account fragment in the base layout's content frame.
 */
package uz.gals.tvbox.account;

import android.os.Bundle;

import uz.gals.tvbox.base.BaseTvActivity;

/**
 * Hosts the account screen.
 */
public class AccountDetailsActivity extends BaseTvActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which sets the layout holding that frame.
        addFragment(new AccountFragment());
    }
}
