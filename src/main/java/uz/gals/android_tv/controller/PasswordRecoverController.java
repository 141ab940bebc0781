/*
 * Handles the password-recovery screen for a bound PasswordRecoverView. validate checks that an
 * email was typed, and doRecover reports success to the view. The login interactor arrives by
 * field injection after construction, and unbind releases both the view and that interactor.
 */
package uz.gals.android_tv.controller;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import uz.gals.android_tv.Utils.ISchedulerProvider;
import uz.gals.android_tv.controller.interactors.ILoginInteractor;
import uz.gals.android_tv.view.PasswordRecoverView;

public class PasswordRecoverController implements IPasswordRecoverController {
    
    public final static String TAG = LoginController.class.getSimpleName();
    private PasswordRecoverView view;
    @Inject
    ILoginInteractor loginInteractor;

    private CompositeDisposable disposables = new CompositeDisposable();
    private ISchedulerProvider scheduler;

    @Inject
    public PasswordRecoverController(ISchedulerProvider scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void bind(PasswordRecoverView view) {
        this.view = view;
    }

    @Override
    public void unbind() {
        view = null;
        loginInteractor.unbind();
    }

    @Override
    public void doRecover(String email) {
        view.showSuccess();
    }

    @Override
    public boolean validate(String email) {
        if (email.isEmpty()) {
            view.showEmailEmpty();
            return false;
        }
        return true;
    }
}
