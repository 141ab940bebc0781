package uz.gals.tvbox.account;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.leanback.app.GuidedStepFragment;
import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;

import java.util.List;

import javax.inject.Inject;

import uz.gals.android_tv.controller.IAccountController;
import uz.gals.android_tv.model.User;
import uz.gals.android_tv.view.AccountView;
import uz.gals.tvbox.GalsTvApp;
import uz.gals.tvbox.login.TvLoginActivity;

/**
 * Account screen: the stored user's name and a sign-out action. The controller answers through
 * AccountView while bound, from onCreate to onDestroy.
 */
public class AccountFragment extends GuidedStepFragment implements AccountView {

    private static final long SIGN_OUT = 1;

    @Inject
    IAccountController controller;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GalsTvApp.get(getActivity()).getUsersSubComponent().inject(this);
        controller.bind(this);
    }

    @Override
    public GuidanceStylist.Guidance onCreateGuidance(Bundle savedInstanceState) {
        // The description is filled with the user's name once showUserInfo arrives.
        return new GuidanceStylist.Guidance("Мой аккаунт", "", "", null);
    }

    @Override
    public void onCreateActions(@NonNull List<GuidedAction> actions, Bundle savedInstanceState) {
        actions.add(new GuidedAction.Builder(getActivity())
                .id(SIGN_OUT)
                .title("Выйти")
                .build());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The guidance views exist by now, so the reply can be shown at once.
        controller.getUserInfo();
    }

    @Override
    public void onGuidedActionClicked(GuidedAction action) {
        if (action.getId() == SIGN_OUT) {
            controller.signOut();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        controller.unbind();
    }

    @Override
    public void showUserInfo(User info) {
        if (info != null) {
            getGuidanceStylist().getDescriptionView().setText(info.getFullName());
        }
    }

    @Override
    public void navigateTologin() {
        // Key 1 makes the login screen finish the logout, then this screen is closed.
        startActivity(TvLoginActivity.newIntent(getActivity(), 1));
        getActivity().finish();
    }

    @Override
    public void showNoConnection() {
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }
}
