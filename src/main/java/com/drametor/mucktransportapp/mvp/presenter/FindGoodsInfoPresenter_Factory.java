/*
 * Dagger factory that builds FindGoodsInfoPresenter in two steps. It constructs the presenter from
 * the model and view providers, then assigns the four field dependencies through the static
 * methods of FindGoodsInfoPresenter_MembersInjector. get() delegates to provideInstance, so each
 * call returns a new presenter and calls every provider's get() exactly once; this class keeps no
 * instance between calls. create only wraps the providers, while newFindGoodsInfoPresenter skips
 * field injection entirely.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Application;

import com.drametor.mucktransportapp.mvp.contract.FindGoodsInfoContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FindGoodsInfoPresenter_Factory implements Factory<FindGoodsInfoPresenter> {
  /**
   * The providers are only stored here and none is queried until get() runs, so building the
   * factory creates no dependencies.
   */
  private final Provider<FindGoodsInfoContract.Model> modelProvider;

  private final Provider<FindGoodsInfoContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Providers come in a fixed order: error handler, application, image loader, app manager, the
   * field order in the presenter.
   */
  public FindGoodsInfoPresenter_Factory(
      Provider<FindGoodsInfoContract.Model> modelProvider,
      Provider<FindGoodsInfoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public FindGoodsInfoPresenter get() {
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static FindGoodsInfoPresenter provideInstance(
      Provider<FindGoodsInfoContract.Model> modelProvider,
      Provider<FindGoodsInfoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Construction must come first because the field setters need an existing instance. Until the
    // four inject calls below finish, the presenter's injected fields are null.
    FindGoodsInfoPresenter instance =
        new FindGoodsInfoPresenter(modelProvider.get(), rootViewProvider.get());
    FindGoodsInfoPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    FindGoodsInfoPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    FindGoodsInfoPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    FindGoodsInfoPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static FindGoodsInfoPresenter_Factory create(
      Provider<FindGoodsInfoContract.Model> modelProvider,
      Provider<FindGoodsInfoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Static entry point that only stores the providers; no provider is called here.
    return new FindGoodsInfoPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Builds a presenter from model and view only. Its four fields stay null unless a members
   * injector is run on it afterwards, so its request methods would pass a null error handler to
   * their subscribers.
   */
  public static FindGoodsInfoPresenter newFindGoodsInfoPresenter(
      FindGoodsInfoContract.Model model, FindGoodsInfoContract.View rootView) {
    return new FindGoodsInfoPresenter(model, rootView);
  }
}
