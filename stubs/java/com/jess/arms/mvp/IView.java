// Stand-in for the MVP framework com.jess.arms (not served by any registry): what a screen offers its presenter.
package com.jess.arms.mvp;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.jess.arms.utils.ArmsUtils;

public interface IView {
    default void showLoading() {
    }

    default void hideLoading() {
    }

    default void showMessage(@NonNull String message) {
        ArmsUtils.snackbarText(message);
    }

    default void launchActivity(@NonNull Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    default void killMyself() {
        if (this instanceof Activity) ((Activity) this).finish();
    }
}
