package com.zenlevel.xu.network;

import android.util.Log;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

/**
 * 请求失败时自动重试的对象.
 */
public class RetryFunction implements Func1 {

    /**
     * Raw Func1 so an instance can be handed to Observable.retryWhen, which passes the attempts
     * stream to call().
     */
    public final String tag = getClass().getSimpleName();

    private final int                 maxRetries;
    private final int                 delaySeconds;
    /**
     * Shared by every error and every subscription using this instance and never reset, so one
     * instance allows maxRetries retries in total.
     */
    private       int                 retryCount;

    /**
     * @param maxRetries
     *         max retries
     * @param delaySeconds
     *         delay seconds
     */
    public RetryFunction(int maxRetries, int delaySeconds) {
        this.maxRetries = maxRetries;
        this.delaySeconds = delaySeconds;
    }

    /**
     * @param attempts
     *         attempts
     *
     * @return observable
     */
    public Observable<?> retryWhen(Observable<? extends Throwable> attempts) {


        return attempts.flatMap(new Func1<Throwable, Observable<?>>() {
            @Override
            public Observable<?> call(Throwable throwable) {
                // Pre-increment counts the error first. With maxRetries 3 and delaySeconds 2,
                // errors 1 to 3 each resubscribe after 2 s and the 4th passes through. With 0, no
                // retry happens.
                if (++retryCount <= maxRetries) {
                    // When this Observable calls onNext, the source Observable
                    // is subscribed to again
                    Log.d(tag, "get error, it will try after " + delaySeconds +
                            " second, retry count " + retryCount);
                    return Observable.timer(delaySeconds,
                            TimeUnit.SECONDS);
                }
                // Once the maximum number of retries has been reached, the
                // error is passed on and no further retry happens.
                return Observable.error(throwable);
            }
        });
    }

    @Override
    public Object call(Object o) {
        return retryWhen((Observable<? extends Throwable>) o);
    }
}
