/*
 * Supplies RxJava schedulers for background work and for main-thread delivery.
 */
package uz.gals.android_tv.Utils;

import io.reactivex.Scheduler;

public interface ISchedulerProvider {

    Scheduler backgroundThread();

    Scheduler mainThread();

}
