package com.drametor.mucktransportapp.utils;

import android.app.Activity;

import com.drametor.mucktransportapp.event.UploadEvent;
import com.drametor.mucktransportapp.widget.MyToast;
import com.jess.arms.base.App;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.List;
import java.util.UUID;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * Image upload. The storage service can't be had here: this stand-in puts each picked image, under a new name, on
 * the image host of the app's server (the stand-in server here) and answers, on the main thread, with an
 * UploadEvent carrying the address the host answers, which every image view loads as it is. A progress dialog holds
 * the screen until then.
 */
public class OssUtils {

    /**
     * The image host: keeps the picture under its name and answers its address.
     */
    public interface Bucket {
        @PUT("image/{name}")
        Observable<String> put(@Path("name") String name, @Body RequestBody picture);
    }

    /**
     * One image: the event carries its address.
     */
    public static void upload(Activity activity, String path) {
        // The screen is held until the address arrives, so a second pick can't take this one's slot.
        DialogUtils.showWithStatus(activity);
        put(activity, path).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(DialogUtils::disMissDialog)
                .subscribe(url -> EventBus.getDefault().post(new UploadEvent(url)),
                        e -> MyToast.show("图片上传失败"));
    }

    /**
     * Several images: the event carries their addresses in order.
     */
    public static void upLoad(Activity activity, List<String> paths) {
        DialogUtils.showWithStatus(activity);
        Observable.fromIterable(paths).concatMap(path -> put(activity, path)).toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(DialogUtils::disMissDialog)
                .subscribe(urls -> EventBus.getDefault().post(new UploadEvent(urls)),
                        e -> MyToast.show("图片上传失败"));
    }

    private static Observable<String> put(Activity activity, String path) {
        int dot = path.lastIndexOf('.');
        String name = UUID.randomUUID().toString().replace("-", "") + (dot > path.lastIndexOf('/') ? path.substring(dot) : "");
        return ((App) activity.getApplication()).getAppComponent().repositoryManager().obtainRetrofitService(Bucket.class)
                .put(name, RequestBody.create(MediaType.parse("application/octet-stream"), new File(path)));
    }
}
