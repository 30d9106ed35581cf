/*
 * Holds one shared two-argument lambda, built once in a static field and handed out by its getter.
 * On each call it either passes the theme's primary text color into a0_2.a or calls O() on the
 * composer, depending on the flags and B().
 */
package com.weldenia.presentation.info;

import B4.e_2;

import com.weldenia.presentation.theme.WeldeniaColors;

import s0.a0_2;

import w0.m_2;
import w0.p_2;

public final class ComposableSingletons$InfoScreenKt {
    public static final ComposableSingletons$InfoScreenKt INSTANCE = new ComposableSingletons$InfoScreenKt();

    public static e_2 lambda_1 = new E0.c_2(1518415873, new e_2() {
        @Override
        public Object invoke(Object obj, Object obj2) {
            invoke((m_2) obj, ((Number) obj2).intValue());
            return o4.p_2.a;
        }

        public final void invoke(m_2 composer, int i) {
            // The a0_2.a branch runs when the low two bits of i are anything but 2, or when B()
            // returns false; for example i = 6 has low bits 2, so the result depends on B().
            if ((i & 3) != 2 || !((p_2) composer).B()) {
                a0_2.a(Z0.c_2.r(), null, null, WeldeniaColors.INSTANCE.getTextPrimary(composer, 6), composer, 48, 4);
            } else {
                ((p_2) composer).O();
            }
        }
    }, false);

    public final e_2 getLambda_1$app_release() {
        return lambda_1;
    }
}
