/*
 * Returns whatever WeldeniaNavHostKt.bottomNavItemCount() gives, through the no-argument a_2
 * interface.
 */
package com.weldenia.presentation.navigation;

import B4.a_2;

public final class NavHostFactory implements a_2 {
    @Override
    public final Object invoke() {
        return WeldeniaNavHostKt.bottomNavItemCount();
    }
}
