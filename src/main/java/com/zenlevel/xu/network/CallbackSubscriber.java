/*
 * RxJava subscriber base whose onError prints the stack trace and forwards the error to the
 * client's ErrorHandler. Its onCompleted does nothing, and subclasses supply onNext.
 */
package com.zenlevel.xu.network;

import com.zenlevel.xu.client.ApiClient;

import rx.Subscriber;

/**
 * 需要处理请求回调中 onCompleted 和 onError 的方法，使用这个类
 */
public abstract class CallbackSubscriber<T> extends Subscriber<T> {

    private ErrorHandler errorHandler;

    public CallbackSubscriber(ApiClient client) {
        // Read once here, so the client must be built before any subscriber is created.
        errorHandler = client.getErrorHandler();
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        errorHandler.handleError(e);
    }

}
