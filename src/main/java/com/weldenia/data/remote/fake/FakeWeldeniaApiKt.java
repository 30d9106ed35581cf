/*
 * Copies the given source into a new buffer through c and returns the String from the buffer's h0.
 */
package com.weldenia.data.remote.fake;

import W4.B_2;

import java.io.FileNotFoundException;

import k5.i;

public final class FakeWeldeniaApiKt {
    static final String readUtf8(B_2 source) throws FileNotFoundException {
        i buffer = new i();
        source.c(buffer);
        return buffer.h0();
    }
}
