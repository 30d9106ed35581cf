/*
 * Turns a single number into a one-argument callback that hands its input to one of twenty-seven
 * option or argument helpers. It keeps no argument of its own, so instances with the same selector
 * behave identically. Inputs are cast per branch: to c0_2 for 0, 3, 5, 6, 15 and 18; to i for 8 to
 * 14 and 25; to Integer for the default; and to P_2 for every other listed case. The helpers'
 * results are returned unchanged.
 */
package com.weldenia.presentation.navigation;

import F2.P_2;
import F2.c0_2;
import F2.i;

import B4.c_2;

// Dispatches to one of several navigation option lambdas chosen by selector.
public final class NavOptionsLambda implements c_2 {
    public final int selector;

    /**
     * The selector is the only state. The input arrives later, through invoke.
     */
    public NavOptionsLambda(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object arg) {
        // Cases 0 to 7 reach the WeldeniaNavHost helpers, 8 to 14 configure MainScreen arguments,
        // and 15 to 18 set MainScreen pop and navigate options. Cases 19 to 25 reach the top-level
        // WeldeniaNavHostKt option builders.
        switch (selector) {
            case 0:
                return WeldeniaNavHostKt$WeldeniaNavHost$1$1$1.applyPopUpToInclusive((c0_2) arg);
            case 1:
                return WeldeniaNavHostKt$WeldeniaNavHost$1$1$1.navigateToSplash((P_2) arg);
            case 2:
                return WeldeniaNavHostKt$WeldeniaNavHost$1$1$1.navigateToSplashFromMain((P_2) arg);
            case 3:
                return WeldeniaNavHostKt$WeldeniaNavHost$1$1$1.applyPopUpToInclusiveMain((c0_2) arg);
            case 4:
                return WeldeniaNavHostKt$WeldeniaNavHost$1$1$2.navigateToWelcome((P_2) arg);
            case 5:
                return WeldeniaNavHostKt$WeldeniaNavHost$1$1$2.applyPopUpToInclusive((c0_2) arg);
            case 6:
                return WeldeniaNavHostKt$WeldeniaNavHost$1$1$5.applyPopUpToInclusive((c0_2) arg);
            case 7:
                return WeldeniaNavHostKt$WeldeniaNavHost$1$1$5.navigateToMain((P_2) arg);
            case 8:
                return WeldeniaNavHostKt$MainScreen$12.configureOptionalStringArgument((i) arg);
            case 9:
                return WeldeniaNavHostKt$MainScreen$12.configureArgument1((i) arg);
            case 10:
                return WeldeniaNavHostKt$MainScreen$12.configureArgument2((i) arg);
            case 11:
                return WeldeniaNavHostKt$MainScreen$12.configureArgument3((i) arg);
            case 12:
                return WeldeniaNavHostKt$MainScreen$12.configureArgument4((i) arg);
            case 13:
                return WeldeniaNavHostKt$MainScreen$12.configureArgument5((i) arg);
            case 14:
                return WeldeniaNavHostKt$MainScreen$12.configureArgument6((i) arg);
            case 15:
                return WeldeniaNavHostKt$MainScreen$12$1$1$1$20.popUpInclusive((c0_2) arg);
            case 16:
                return WeldeniaNavHostKt$MainScreen$12$1$1$1$20.navigateToCropPhoto((P_2) arg);
            case 17:
                return WeldeniaNavHostKt$MainScreen$12$1$1$1$3.navigateToDraw((P_2) arg);
            case 18:
                return WeldeniaNavHostKt$MainScreen$12$1$1$1$3.setPopUpToInclusive((c0_2) arg);
            case 19:
                return WeldeniaNavHostKt.bottomNavOptions((P_2) arg);
            case 20:
                return WeldeniaNavHostKt.popUpOptions((P_2) arg);
            case 21:
                return WeldeniaNavHostKt.tabNavOptions((P_2) arg);
            case 22:
                return WeldeniaNavHostKt.deepLinkSingleTopOptions((P_2) arg);
            case 23:
                return WeldeniaNavHostKt.launchSingleTopOptions((P_2) arg);
            case 24:
                return WeldeniaNavHostKt.singleTopOptions((P_2) arg);
            case 25:
                return WeldeniaNavHostKt.navArgumentOptions((i) arg);
            // Used for 26 and any other unlisted selector. The input must be an Integer, which is
            // passed to MainTabsPagerKt.routeForTab.
            default:
                return MainTabsPagerKt.routeForTab((Integer) arg);
        }
    }
}
