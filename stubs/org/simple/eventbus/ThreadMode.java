// 替身（stand-in）：代替 AndroidEventBus（org.simple.eventbus）的线程模式，只含本应用用到的值。
package org.simple.eventbus;

/**
 * The library also has POST and ASYNC.
 */
public enum ThreadMode {
    /**
     * 在主线程调用订阅方法
     */
    MAIN
}
