/*
 * Downloads a file from the given URL on an RxJava IO thread into update.apk in the cache, then
 * hands it to the system installer on the main thread. updateApk is the only entry point. It runs
 * download and then install, in that order. Any failure while downloading goes to the error
 * consumer, which only shows a toast, so install runs only after the whole body has been written.
 */
package com.drametor.mucktransportapp.downapk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.drametor.mucktransportapp.widget.MyToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads an APK into the app's cache and opens the system installer on it.
 */
public class InstallUtils {

    public static void updateApk(Activity activity, String url) {
        // The application context is what the later install step uses; the Activity itself is not
        // referenced after this line.
        Context context = activity.getApplicationContext();
        // getExternalCacheDir returns null when external storage is unavailable; in that case the
        // internal cache directory is used instead.
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        // The name is fixed, so each download overwrites the previous one, because
        // FileOutputStream truncates an existing file.
        File apk = new File(dir, "update.apk");
        MyToast.show("正在下载新版本...");
        // fromCallable defers the blocking download until subscription. The chain then moves the
        // result back to the main thread for startActivity. Exceptions, including the HTTP status
        // error, reach the toast consumer.
        Observable.fromCallable(() -> download(url, apk))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> install(context, file), e -> MyToast.show("下载失败"));
    }

    private static File download(String url, File apk) throws IOException {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // Any non-2xx status, or a missing body, becomes an IOException. For example, a 404
            // reply yields the message "HTTP 404" and ends the chain in the error branch.
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            // Both streams close here, before the outer response closes, so the file is fully
            // flushed before apk is returned.
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buffer = new byte[8192];
                int n;
                // Copies the body in chunks of up to 8192 bytes until read returns -1 at end of
                // stream.
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
        }
        return apk;
    }

    /**
     * From Android 7 the file goes out through the app's FileProvider ("<package>.fileprovider").
     */
    private static void install(Context context, File apk) {
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk)
                : Uri.fromFile(apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is required because the start comes from a non-Activity context. The read grant
        // lets the installer open the content Uri.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
