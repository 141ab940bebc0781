/*
 * Loads channels grouped by category and shows each group as a tab holding a ChannelsFragment. The
 * injected IChannelController is bound in onAttach, unbound in onDestroy, and reports back through
 * the BaseListView methods. Loading starts the first time the fragment is shown to the user
 * through setUserVisibleHint, or again from the retry button. Both paths pass the "showOnlySorted"
 * default preference. showResult builds one page per map key and gives each page that key's list
 * and the "All" list.
 */
package uz.gals.mobile.splash.fragments;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import uz.gals.android_tv.controller.IChannelController;
import uz.gals.android_tv.model.Channel;
import uz.gals.android_tv.view.BaseListView;
import uz.gals.mobile.R;
import uz.gals.mobile.adapters.ViewPagerAdapter;
import uz.gals.mobile.base.BaseFragment;
import uz.gals.mobile.splash.LoginActivity;
import uz.gals.tvbox.GalsTvApp;

public class ChannelsMainFragment extends BaseFragment implements BaseListView<Map<String, List<Channel>>> {

    public static String TAG = ChannelsMainFragment.class.getSimpleName();

    @Inject
    IChannelController controller;

    @Inject
    Context context;

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Set after the first load request so that later visibility changes do not reload; the retry
     * button does not check it.
     */
    private boolean isChannelsLoaded = false;
    protected View noConnection;
    protected Button retry;
    protected ProgressBar progressBar;

    public static ChannelsMainFragment newInstance() {
        return new ChannelsMainFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_channel, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both must run before the controller reports back, since showProgress, showResult and
        // showNoConnection use the views these methods look up.
        setViewPager(view);
        setUpComponents(view);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        controller.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        controller.unbind();
    }

    @Override
    protected void injectDependencies(GalsTvApp mainApp) {
        mainApp.getChannelSubComponent().inject(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Channels are loaded lazily, the first time the page becomes visible
        if (!isVisibleToUser || isChannelsLoaded || getActivity() == null) return;
        // The flag defaults to false when the preference has never been stored.
        boolean showOnlySorted = getActivity() != null && PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("showOnlySorted", false);
        controller.loadChannels(showOnlySorted);
        isChannelsLoaded = true;
    }

    private void setViewPager(View view) {
        viewPager = view.findViewById(R.id.pager);
        tabLayout = view.findViewById(R.id.tab);
        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(viewPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void setError(Throwable e) {
    }

    @Override
    public void showFooter(boolean active) {
    }

    @Override
    public void showResult(Map<String, List<Channel>> channels) {
        // Hiding the no-connection view undoes an earlier showNoConnection.
        noConnection.setVisibility(View.GONE);
        viewPager.setVisibility(View.VISIBLE);
        List<Fragment> fragments = new ArrayList<>();
        List<String> cats = new ArrayList<>();
        // Tab order follows the map's key iteration order, which depends on the Map implementation
        // the controller supplies.
        for (String key : channels.keySet()) {
            cats.add(key);
            // The casts require the lists to be ArrayLists, or ClassCastException is thrown. Every
            // page receives the same "All" list as the full list it later passes to the player.
            fragments.add(ChannelsFragment.newInstance(key, (ArrayList<Channel>) channels.get(key), (ArrayList<Channel>) channels.get("All")));
        }
        // Titles and fragments are both built in key order, so title i labels page i.
        viewPagerAdapter.addAllTitles(cats);
        viewPagerAdapter.addAllFragments(fragments);
    }

    @Override
    public void showNoResult() {
    }

    @Override
    public void goToLogin() {
        startActivity(LoginActivity.newIntent(context, 1));
    }

    @Override
    public void showNoConnection() {
        viewPager.setVisibility(View.GONE);
        noConnection.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    public void setUpComponents(View view) {
        progressBar = view.findViewById(R.id.progress_bar);
        noConnection = view.findViewById(R.id.no_connection);
        retry = view.findViewById(R.id.retry);
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reads the preference again, so a change made since the first load takes
                // effect.
                boolean showOnlySorted = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("showOnlySorted", false);
                controller.loadChannels(showOnlySorted);
            }
        });
    }
}
