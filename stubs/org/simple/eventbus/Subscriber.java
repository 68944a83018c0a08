// 替身（stand-in）：代替 AndroidEventBus（org.simple.eventbus）的订阅注解，按本应用的用法写成。
package org.simple.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标在只有一个参数的方法上：参数类型接得住的事件发布时调用它
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscriber {
    /**
     * This stub has no tag element, unlike the library's Subscriber.
     */
    ThreadMode mode() default ThreadMode.MAIN;
}
