package uz.gals.android_tv.dagger.modules;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import uz.gals.android_tv.Utils.ISchedulerProvider;

/**
 * Work runs on the I/O scheduler and results come back on the Android main thread.
 */
public class AppSchedulerProvider implements ISchedulerProvider {

    @Inject
    public AppSchedulerProvider() {
    }

    @Override
    public Scheduler backgroundThread() {
        return Schedulers.io();
    }

    @Override
    public Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
