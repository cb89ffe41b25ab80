package com.drametor.mucktransportapp.utils;

import android.app.Activity;
import android.content.Context;

import com.drametor.mucktransportapp.event.UploadEvent;
import com.drametor.mucktransportapp.widget.MyToast;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Image upload. The storage service can't be had here: this stand-in keeps each "uploaded" image
 * as a copy in the app's files dir under a new key (the file name) and answers, on the main
 * thread, with an UploadEvent as the service would.
 */
public class OssUtils {

    /**
     * The stand-in bucket.
     */
    static File dir(Context context) {
        return new File(context.getFilesDir(), "oss");
    }

    /**
     * One image: the event carries its key.
     */
    public static void upload(Activity activity, String path) {
        Context context = activity.getApplicationContext();
        Observable.fromCallable(() -> put(context, path))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(key -> EventBus.getDefault().post(new UploadEvent(key)),
                        e -> MyToast.show("图片上传失败"));
    }

    /**
     * Several images: the event carries their keys in order.
     */
    public static void upLoad(Activity activity, List<String> paths) {
        Context context = activity.getApplicationContext();
        Observable.fromCallable(() -> {
            List<String> keys = new ArrayList<>();
            for (String path : paths) {
                keys.add(put(context, path));
            }
            return keys;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(keys -> EventBus.getDefault().post(new UploadEvent(keys)),
                        e -> MyToast.show("图片上传失败"));
    }

    private static String put(Context context, String path) throws IOException {
        File dir = dir(context);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        int dot = path.lastIndexOf('.');
        String key = UUID.randomUUID().toString().replace("-", "") + (dot > path.lastIndexOf('/') ? path.substring(dot) : "");
        try (InputStream in = new FileInputStream(path); OutputStream out = new FileOutputStream(new File(dir, key))) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return key;
    }
}
