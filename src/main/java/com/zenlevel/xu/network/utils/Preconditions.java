/*
 * Static null-check helper with no instances. checkNotNull returns its argument, so the check can
 * be written inline inside an assignment.
 */
package com.zenlevel.xu.network.utils;

/**
 * 参数检查
 */
public final class Preconditions {

    private Preconditions() {
    }

    /**
     * 为 null 时抛出带 message 的 NullPointerException，否则原样返回
     */
    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
