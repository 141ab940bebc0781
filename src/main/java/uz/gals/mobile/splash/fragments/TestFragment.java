package uz.gals.mobile.splash.fragments;

import androidx.fragment.app.Fragment;

/**
 * Empty placeholder page; MainActivity builds it but adds it to no pager.
 */
public class TestFragment extends Fragment {

    public static final String TAG = TestFragment.class.getSimpleName();
}
