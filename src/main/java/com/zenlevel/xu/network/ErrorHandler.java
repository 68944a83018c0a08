package com.zenlevel.xu.network;

import android.content.Context;

import com.zenlevel.xu.subscriber.listener.ErrorListener;

/**
 * RxJava request of the error handle
 */
public class ErrorHandler {

    public final String tag = getClass().getSimpleName();

    private ErrorListener errorListener;

    private Context context;

    /**
     * Holds the context only to pass it to the listener on each error.
     */
    public ErrorHandler(Context context, ErrorListener errorListener) {
        this.errorListener = errorListener;
        this.context = context;
    }

    /**
     * Handle error.
     *
     * @param throwable
     *         the error
     */
    public void handleError(Throwable throwable) {
        // Throwables that are not Exceptions are wrapped in an Exception before reaching the
        // listener.
        Exception exception = throwable instanceof Exception ? (Exception) throwable : new Exception(throwable);
        errorListener.onError(context, exception);
    }
}
