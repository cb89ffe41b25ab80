// Stand-in for the MVP framework com.jess.arms (not served by any registry): holds and releases a presenter's model and view.
package com.jess.arms.mvp;

public class BasePresenter<M extends IModel, V extends IView> implements IPresenter {
    protected M mModel;
    protected V mRootView;

    public BasePresenter(M model, V rootView) {
        this.mModel = model;
        this.mRootView = rootView;
    }

    public BasePresenter(V rootView) {
        this.mRootView = rootView;
    }

    /**
     * Unlike the library's presenter, this keeps no EventBus registration and no disposables, so
     * there is nothing of that kind to release here.
     */
    @Override
    public void onDestroy() {
        if (mModel != null) mModel.onDestroy();
        this.mModel = null;
        this.mRootView = null;
    }
}
