package com.welberix.common.util;

public class Preconditions {

    /**
     * 为空时抛出 NullPointerException
     */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
