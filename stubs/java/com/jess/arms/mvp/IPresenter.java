// Stand-in for the MVP framework com.jess.arms (not served by any registry): a presenter.
package com.jess.arms.mvp;

public interface IPresenter {
    void onDestroy();
}
