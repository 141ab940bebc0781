/*
 * Hosts the account area as a ViewPager with tabs. Its four pages are the account, favorite
 * movies, news and settings fragments, held by a nested pager adapter. The adapter runs on the
 * child fragment manager, and the instance built in setViewElements is the one that showResult
 * fills and attaches. onViewCreated calls showResult directly, so the pages are added each time
 * the view is created. The injected context is used to build the login intent in navigateToLogin.
 */
package uz.gals.mobile.splash.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import uz.gals.android_tv.controller.INewsController;
import uz.gals.android_tv.view.AccountMainView;
import uz.gals.mobile.R;
import uz.gals.mobile.base.BaseFragment;
import uz.gals.mobile.splash.LoginActivity;
import uz.gals.tvbox.GalsTvApp;

public class AccountMainFragment extends BaseFragment implements AccountMainView {

    public static String TAG = AccountMainFragment.class.getSimpleName();

    ViewPager viewPager;

    TabLayout tabs;

    @Inject
    INewsController newsController;

    @Inject
    Context context;

    public static AccountMainFragment newInstance() {
        return new AccountMainFragment();
    }

    private AccountMainPagerAdapter pagerAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The pages are nested fragments, so the adapter uses this fragment's child manager.
        pagerAdapter = new AccountMainPagerAdapter(getChildFragmentManager());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_account_new, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setViewElements(view);

        showResult();
    }

    private void setViewElements(View view) {
        // Replaces the adapter from onCreate with a new one, so each view creation starts with
        // empty page and title lists.
        pagerAdapter = new AccountMainPagerAdapter(getChildFragmentManager());
        viewPager = view.findViewById(R.id.viewPager);
        tabs = view.findViewById(R.id.tabs);
    }

    @Override
    protected void injectDependencies(GalsTvApp mainApp) {
        mainApp.getUsersSubComponent().inject(this);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showResult() {
        // Call order sets tab order, with position 0 for the account page and 3 for settings.
        // Titles are appended alongside pages, so getPageTitle(i) matches getItem(i).
        pagerAdapter.addFragment(AccountFragment.newInstance(), "Аккаунт");
        pagerAdapter.addFragment(FavoriteMoviesFragment.newInstance(), "Избранные");
        pagerAdapter.addFragment(NewsFragment.newInstance(), "Новости");
        pagerAdapter.addFragment(new SettingsFragment(), "Настройки");
        // Tabs are linked after the adapter is attached, so the tab labels come from getPageTitle
        // of the filled adapter.
        viewPager.setAdapter(pagerAdapter);
        tabs.setupWithViewPager(viewPager);
    }


    @Override
    public void showNoConnection() {

    }

    @Override
    public void navigateToLogin() {
        startActivity(LoginActivity.newIntent(context, 1));
    }

    /**
     * Keeps pages and titles in two parallel lists that addFragment fills.
     */
    public static class AccountMainPagerAdapter extends FragmentPagerAdapter {

        /**
         * getCount reports this fixed 4, which matches the four pages showResult adds. If fewer
         * were added, getItem would throw IndexOutOfBoundsException for the missing positions.
         */
        private static int NUM_ITEMS = 4;

        List<Fragment> mFragments = new ArrayList<>();
        List<String> fragmentTitles = new ArrayList<>();

        public AccountMainPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        /**
         * Both lists grow by one on each call, so they stay the same length.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragments.add(fragment);
            fragmentTitles.add(title);
        }

        // Returns the fragment to display for that page
        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        // Returns the page title for the top indicator
        @Override
        public CharSequence getPageTitle(int position) {
            return fragmentTitles.get(position);
        }

        // Returns the number of pages
        @Override
        public int getCount() {
            return NUM_ITEMS;
        }

    }

}
