/*
 * Fetches the category list through the interactor with the saved token, checks the response, and
 * delivers the result to a bound list view on the main thread. Each call keeps its subscription in
 * a shared CompositeDisposable, which unbind clears so that pending results are dropped. Errors
 * are sorted by type: a bad response code sends the view to login, an empty list shows no results,
 * and network failures show no connection.
 */
package uz.gals.android_tv.controller;

import android.util.Log;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import uz.gals.android_tv.Constants;
import uz.gals.android_tv.Utils.AppSharedPreferences;
import uz.gals.android_tv.Utils.ISchedulerProvider;
import uz.gals.android_tv.controller.interactors.ICategoriesInteractor;
import uz.gals.android_tv.database.IDatabaseHelper;
import uz.gals.android_tv.model.Category;
import uz.gals.android_tv.networking.exceptions.ApiResponseCodeException;
import uz.gals.android_tv.networking.exceptions.NoItemException;
import uz.gals.android_tv.networking.models.RequestHeader;
import uz.gals.android_tv.view.BaseListView;

public class CategoryController implements ICategoryController {
    public static final List<Category> categories = new ArrayList<>();
    public static final Map<Integer, Category> categoriesMap = new HashMap<>();

    public static final String TAG = CategoryController.class.getSimpleName();

    @Inject
    ICategoriesInteractor interactor;
    @Inject
    IDatabaseHelper databaseHelper;
    @Inject
    AppSharedPreferences appSharedPreferences;

    private BaseListView view;
    private ISchedulerProvider scheduler;
    protected CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    public CategoryController(ISchedulerProvider scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void bind(BaseListView view) {
        this.view = view;
    }

    @Override
    public void unbind() {
        this.view = null;
        // clear() disposes the current subscriptions but keeps the container usable, so a later
        // bind and load can add new ones.
        disposables.clear();
    }

    @Override
    public void loadCategories() {
        Log.d(TAG, "do load last movies...");
        if (view != null)
            view.showProgress();

        // When no token is saved, an empty string is sent in the header.
        String token = appSharedPreferences.getSharedPreferences().getString("token", "");
        RequestHeader requestHeader = new RequestHeader(token);
        Disposable disposable = interactor.getCategories(requestHeader)
                .map(rsp -> {
                    if (Constants.CODE_OK != rsp.getCode()) {
                        // The error handler below checks err.getCause() against this type. That
                        // check matches when propagate has wrapped the exception in a
                        // RuntimeException.
                        throw Exceptions.propagate(new ApiResponseCodeException(rsp.getCode(), rsp.getMessage()));
                    }
                    return rsp.getMovies();
                })
                .map(result -> {
                    // An empty list is raised as an error, so showResult never receives an empty
                    // list.
                    if (result.size() == 0) throw Exceptions.propagate(new NoItemException());
                    return result;
                })
                .observeOn(scheduler.mainThread())
                .subscribe(result -> {
                    if (view != null) {
                        Log.d(TAG, "Categories loaded!");
                        view.hideProgress();
                        view.showResult(result);
                    }
                }, err -> {
                    if (view != null) {
                        view.hideProgress();
                        if (err.getCause() instanceof ApiResponseCodeException)
                            view.goToLogin();
                        else if (err.getCause() instanceof NoItemException)
                            view.showNoResult();
                        else if (err instanceof ConnectException || err instanceof UnknownHostException || err instanceof SocketTimeoutException)
                            view.showNoConnection();
                    }
                });
        disposables.add(disposable);
    }
}
