/*
 * Loads the series list for a bound BaseListView through RxJava. loadData sends the saved token as
 * a request header and turns a non-OK response code or an empty list into exceptions. It then
 * delivers the outcome on the main-thread scheduler. unbind clears the subscriptions, so pending
 * results are dropped.
 */
package uz.gals.android_tv.controller;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import uz.gals.android_tv.Constants;
import uz.gals.android_tv.Utils.AppSharedPreferences;
import uz.gals.android_tv.Utils.ISchedulerProvider;
import uz.gals.android_tv.controller.interactors.ICategoriesInteractor;
import uz.gals.android_tv.database.IDatabaseHelper;
import uz.gals.android_tv.networking.exceptions.ApiResponseCodeException;
import uz.gals.android_tv.networking.exceptions.NoItemException;
import uz.gals.android_tv.networking.models.MobileHomePage;
import uz.gals.android_tv.networking.models.MovieListRequest;
import uz.gals.android_tv.networking.models.RequestHeader;
import uz.gals.android_tv.view.BaseListView;

/**
 * Controller for the series list. Its data comes through the categories interactor, using the
 * saved token.
 */
public class SeriesController implements ISeriesController {
    public final static String TAG = SeriesController.class.getSimpleName();
    @Inject
    IDatabaseHelper databaseHelper;
    @Inject
    ICategoriesInteractor interactor;
    @Inject
    AppSharedPreferences appSharedPreferences;
    /**
     * Null while unbound, and both subscribe callbacks check it before touching the view.
     */
    private BaseListView<MobileHomePage> view;

    /**
     * Holds each loadData subscription, so several calls before unbind add several subscriptions.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private ISchedulerProvider scheduler;

    @Inject
    public SeriesController(ISchedulerProvider scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void unbind() {
        view = null;
        // clear disposes the held subscriptions but keeps the container usable, so the controller
        // can be bound and loaded again afterwards.
        disposables.clear();
    }

    @Override
    public void bind(BaseListView<MobileHomePage> view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        if (view != null) view.showProgress();
        String token = appSharedPreferences.getSharedPreferences().getString("token", "");
        MovieListRequest request = new MovieListRequest(token, 0, 40, "serials", "", "news_read");
        RequestHeader header = new RequestHeader(token);
        disposables.add(interactor.getCategories(header)
                .map(moviesResponse -> {
                    // Any code other than Constants.CODE_OK fails the stream with that code and
                    // message. The error callback turns this into goToLogin.
                    if (Constants.CODE_OK != moviesResponse.getCode())
                        throw new ApiResponseCodeException(moviesResponse.getCode(), moviesResponse.getMessage());
                    return moviesResponse.getMovies();
                })
                .map(list -> {
                    // An empty list also fails the stream, so the view shows its no-result state
                    // instead of an empty page.
                    if (list.size() == 0)
                        throw new NoItemException();
                    return list;
                })
                .observeOn(scheduler.mainThread())
                .subscribe(list -> {
                    if (view != null) {
                        view.hideProgress();
                        // Wraps the list in a MobileHomePage whose first two arguments are null.
                        view.showResult(new MobileHomePage(null, null, list));
                    }
                }, err -> {
                    if (view != null) {
                        view.hideProgress();
                        if (err instanceof ApiResponseCodeException)
                            view.goToLogin();
                        else if (err instanceof NoItemException)
                            view.showNoResult();
                        else
                            view.setError(err);
                    }
                }));


    }

}
