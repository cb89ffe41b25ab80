// Stand-in for Bmob's (cn.bmob.v3) BmobQuery. Bmob's server cannot be had here: every query is refused,
// answered on the main thread with done(null, BmobException).
package cn.bmob.v3;

import android.os.Handler;
import android.os.Looper;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

public class BmobQuery<T> {
    public void getObject(String objectId, QueryListener<T> listener) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.done(null, new BmobException(9016, "Bmob service is not available")));
    }
}
