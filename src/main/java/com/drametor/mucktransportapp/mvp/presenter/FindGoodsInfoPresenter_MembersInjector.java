/*
 * Fills the four package-visible fields of an existing FindGoodsInfoPresenter by direct
 * assignment, which works because both classes share a package. injectMembers pulls one value from
 * each provider and assigns it through the static setters. FindGoodsInfoPresenter_Factory calls
 * those same setters directly without creating this class.
 */
package com.drametor.mucktransportapp.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FindGoodsInfoPresenter_MembersInjector
    implements MembersInjector<FindGoodsInfoPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public FindGoodsInfoPresenter_MembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Only stores the providers; values are fetched later, when injectMembers is called.
   */
  public static MembersInjector<FindGoodsInfoPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new FindGoodsInfoPresenter_MembersInjector(
        mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  @Override
  public void injectMembers(FindGoodsInfoPresenter instance) {
    // Each call asks every provider again, so injecting the same instance twice overwrites all
    // four fields with whatever the providers return at that moment.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  public static void injectMErrorHandler(
      FindGoodsInfoPresenter instance, RxErrorHandler mErrorHandler) {
    // Plain assignment with no null check, so a null from a provider is stored as is.
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(
      FindGoodsInfoPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(
      FindGoodsInfoPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(FindGoodsInfoPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
