/*
 * A single-method callable whose invoke() branches on variant. With 0, it returns
 * FakeWeldeniaApi.applyToPost(text, post) for a FeedPostDto argument. With any other value, it
 * calls s_2.d with the text and s_2.f with 5 on a j_2 argument, then returns p_2.a.
 */
package com.weldenia.data.remote.fake;

import B4.c_2;

import com.weldenia.data.remote.dto.FeedPostDto;

import o1.j_2;
import o1.s_2;

import o4.p_2;

public final class FakeWeldeniaApiAction implements c_2 {
    // Selects which of the two actions invoke() performs.
    public final int variant;
    public final String text;

    public FakeWeldeniaApiAction(String text, int variant) {
        this.variant = variant;
        this.text = text;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (variant) {
            case 0:
                return FakeWeldeniaApi.applyToPost(text, (FeedPostDto) arg);
            default:
                {
                    // The argument must match the branch's type, or the cast throws
                    // ClassCastException.
                    j_2 receiver = (j_2) arg;
                    s_2.d(receiver, text);
                    s_2.f(receiver, 5);
                    return p_2.a;
                }
        }
    }
}
