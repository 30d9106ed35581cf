/*
 * Holds an L_2 argument and a selector, and passes each input given to invoke, together with that
 * argument, to one of fourteen helpers. The input is cast separately in each branch: to Uri for 0,
 * 1 and 4; to String for 2, 3, 5 and 8 through 12; to I_2 for 6; and to P_2 for 7 and the default.
 * Selectors 0 to 5 cover photo, editor and result steps on the main screen. Selectors 6 to 12 and
 * the default reach the graph and route helpers in WeldeniaNavHostKt.
 */
package com.weldenia.presentation.navigation;

import F2.I_2;
import F2.L_2;
import F2.P_2;

import B4.c_2;

import android.net.Uri;

// Dispatches to one of several one-argument navigation callbacks chosen by selector.
public final class NavHostUriCallback implements c_2 {
    public final int selector;
    public final L_2 arg;

    public NavHostUriCallback(L_2 arg, int selector) {
        this.selector = selector;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object o) {
        // Example: selector 11 with the input "route" calls navigateWithPopUp(arg, "route").
        // Selector 13 with the same String reaches the default, where the cast to P_2 throws
        // ClassCastException.
        switch (selector) {
            case 0:
                return WeldeniaNavHostKt$MainScreen$12.navigateToSendPhoto(arg, (Uri) o);
            case 1:
                return WeldeniaNavHostKt$MainScreen$12.navigateToCropPhoto(arg, (Uri) o);
            case 2:
                return WeldeniaNavHostKt$MainScreen$12$1$1$1$20.navigateToSendPhoto(arg, (String) o);
            case 3:
                return WeldeniaNavHostKt$MainScreen$12$1$1$1$22.navigateToEditor(arg, (String) o);
            case 4:
                return WeldeniaNavHostKt$MainScreen$12$1$1$1$3.navigateToSendPhoto(arg, (Uri) o);
            case 5:
                return WeldeniaNavHostKt$MainScreen$12$1$1$1$4.popBackWithResult(arg, (String) o);
            case 6:
                return WeldeniaNavHostKt.buildNavGraph(arg, (I_2) o);
            case 7:
                return WeldeniaNavHostKt.navigateToTabOptions(arg, (P_2) o);
            case 8:
                return WeldeniaNavHostKt.navigateSingleTop(arg, (String) o);
            case 9:
                return WeldeniaNavHostKt.navigateWithSingleTop(arg, (String) o);
            case 10:
                return WeldeniaNavHostKt.navigateToRouteNoStack(arg, (String) o);
            case 11:
                return WeldeniaNavHostKt.navigateWithPopUp(arg, (String) o);
            case 12:
                return WeldeniaNavHostKt.navigateToRoute(arg, (String) o);
            // Handles 13 and every unlisted selector. The input must be a P_2 here.
            default:
                return WeldeniaNavHostKt.popUpToStartOptions(arg, (P_2) o);
        }
    }
}
