/*
 * Declares a class whose only member is an empty private method.
 */
package com.welberix.hbj_nong_yi;

public class aaaa {

    private void test() {
    }
}
