// 替身（stand-in）：代替 AndroidEventBus（org.simple.eventbus.EventBus），按本应用的用法自行写成的小事件总线：
// register 时用反射找出带 @Subscriber 的单参数方法，post 时调用参数类型接得住该事件的方法（MAIN 模式在主线程）。
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus {

    private static final EventBus DEFAULT = new EventBus();

    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static EventBus getDefault() {
        return DEFAULT;
    }

    /**
     * 登记对象（含父类）里所有带 @Subscriber 的单参数方法
     */
    public void register(Object subscriber) {
        for (Class<?> type = subscriber.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscriber.class) && method.getParameterTypes().length == 1) {
                    method.setAccessible(true);
                    subscriptions.add(new Subscription(subscriber, method));
                }
            }
        }
    }

    public void unregister(Object subscriber) {
        for (Subscription subscription : subscriptions) {
            if (subscription.subscriber == subscriber) {
                subscriptions.remove(subscription);
            }
        }
    }

    /**
     * 发布事件：参数类型接得住它的订阅方法都会被调用
     */
    public void post(Object event) {
        // Events are matched by type only in this stub; AndroidEventBus also routes by tag and
        // offers post(event, tag).
        for (final Subscription subscription : subscriptions) {
            if (subscription.method.getParameterTypes()[0].isInstance(event)) {
                subscription.deliver(event);
            }
        }
    }

    private final class Subscription {
        final Object subscriber;
        final Method method;

        Subscription(Object subscriber, Method method) {
            this.subscriber = subscriber;
            this.method = method;
        }

        /**
         * This stub runs every subscriber on the main thread, while the library dispatches by each
         * method's mode.
         */
        void deliver(final Object event) {
            // MAIN：已在主线程就直接调用，否则交给主线程
            if (Looper.myLooper() == Looper.getMainLooper()) {
                invoke(event);
            } else {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        invoke(event);
                    }
                });
            }
        }

        void invoke(Object event) {
            // 在投递前已注销的订阅不再调用
            if (!subscriptions.contains(this)) {
                return;
            }
            try {
                method.invoke(subscriber, event);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            }
        }
    }
}
