// Stand-in for me.jessyan.rxerrorhandler (not served by any registry): hands request errors to a listener.
package me.jessyan.rxerrorhandler.core;

import android.content.Context;

public class RxErrorHandler {
    private final Context mContext;
    private final ResponseErrorListener mListener;

    public RxErrorHandler(Context context, ResponseErrorListener listener) {
        this.mContext = context;
        this.mListener = listener;
    }

    public void handleError(Throwable throwable) {
        mListener.handleResponseError(mContext, throwable);
    }

    public interface ResponseErrorListener {
        void handleResponseError(Context context, Throwable throwable);
    }
}
