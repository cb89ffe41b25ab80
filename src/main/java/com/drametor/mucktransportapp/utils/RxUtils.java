/*
 * Provides one raw transformer that puts a request on io, shows and hides the view's loading
 * indicator around it, and moves results to the main thread. alive decides whether each result and
 * the final hideLoading still reach the view.
 */
package com.drametor.mucktransportapp.utils;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.jess.arms.mvp.IView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a request on the io scheduler and delivers it on the main thread, with the view's loading
 * state shown from subscription until the request ends. A reply that arrives after its screen was
 * destroyed is dropped, since the presenter has let go of the view by then.
 */
public class RxUtils {

    /**
     * Raw on purpose: callers write {@code applySchedulers(view).apply(observable).subscribe(...)}
     * on differently typed observables with no type witness.
     */
    @SuppressWarnings("unchecked")
    public static ObservableTransformer applySchedulers(final IView view) {
        return new ObservableTransformer() {
            @Override
            public ObservableSource apply(Observable upstream) {
                // showLoading runs on the thread that subscribes, before the io work is scheduled.
                return upstream.subscribeOn(Schedulers.io())
                        .doOnSubscribe(disposable -> view.showLoading())
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(item -> alive(view))
                        .doFinally(() -> {
                            // doFinally runs on completion, error or disposal, so loading is
                            // hidden in every case unless the screen is already gone.
                            if (alive(view)) view.hideLoading();
                        });
            }
        };
    }

    private static boolean alive(IView view) {
        if (view instanceof Activity) return !((Activity) view).isDestroyed();
        // A fragment counts as alive while attached to an activity; any other kind of view always
        // counts as alive.
        if (view instanceof Fragment) return ((Fragment) view).getActivity() != null;
        return true;
    }
}
