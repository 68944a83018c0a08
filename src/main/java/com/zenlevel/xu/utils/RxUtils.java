/*
 * Returns the lifecycle provider's own transformer, typed for the stream it is composed into.
 */
package com.zenlevel.xu.utils;

import com.trello.rxlifecycle.LifecycleProvider;

import rx.Observable;

/**
 * Rx 工具类
 */
public class RxUtils {

    /**
     * 绑定到 BaseActivity / BaseFragment 的生命周期，界面销毁时停止请求
     */
    public static <T> Observable.Transformer<T, T> bindToLifecycle(LifecycleProvider<?> provider) {
        return provider.<T>bindToLifecycle();
    }
}
