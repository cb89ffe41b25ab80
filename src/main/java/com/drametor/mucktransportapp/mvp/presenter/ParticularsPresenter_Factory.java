/*
 * Builds ParticularsPresenter instances from six providers. The model and view go to the
 * constructor, and the other four values are set afterwards through the static setters of
 * ParticularsPresenter_MembersInjector. get() and the static provideInstance follow the same path,
 * so a graph can call either one. create wraps the providers in a reusable factory, while
 * newParticularsPresenter builds a presenter with no field injection.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Application;

import com.drametor.mucktransportapp.mvp.contract.ParticularsContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ParticularsPresenter_Factory
    implements Factory<ParticularsPresenter> {
  /**
   * Each provider is held rather than resolved, so every get() asks it again. Whether that gives a
   * new object or a shared one depends on the provider.
   */
  private final Provider<ParticularsContract.Model> modelProvider;

  private final Provider<ParticularsContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public ParticularsPresenter_Factory(
      Provider<ParticularsContract.Model> modelProvider,
      Provider<ParticularsContract.View> rootViewProvider,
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
  public ParticularsPresenter get() {
    // Delegates to the static path so that both ways of building run the same steps in the same
    // order.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static ParticularsPresenter provideInstance(
      Provider<ParticularsContract.Model> modelProvider,
      Provider<ParticularsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // Constructor injection comes first, because the field setters below need a live instance to
    // write into.
    ParticularsPresenter instance =
        new ParticularsPresenter(modelProvider.get(), rootViewProvider.get());
    // Fields are set in a fixed order: error handler, application, image loader, app manager. Each
    // provider's get() is called once per build.
    ParticularsPresenter_MembersInjector.injectMErrorHandler(
        instance, mErrorHandlerProvider.get());
    ParticularsPresenter_MembersInjector.injectMApplication(
        instance, mApplicationProvider.get());
    ParticularsPresenter_MembersInjector.injectMImageLoader(
        instance, mImageLoaderProvider.get());
    ParticularsPresenter_MembersInjector.injectMAppManager(
        instance, mAppManagerProvider.get());
    // No null check is done, so whatever each provider returned is stored as it is.
    return instance;
  }

  public static ParticularsPresenter_Factory create(
      Provider<ParticularsContract.Model> modelProvider,
      Provider<ParticularsContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new ParticularsPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Skips the four injected fields, which stay null until injectMembers or the static setters run.
   */
  public static ParticularsPresenter newParticularsPresenter(
      ParticularsContract.Model model, ParticularsContract.View rootView) {
    return new ParticularsPresenter(model, rootView);
  }
}
