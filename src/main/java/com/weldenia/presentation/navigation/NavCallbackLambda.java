/*
 * Pairs a navigation argument with a fixed integer so that a no-argument callback can later run
 * one of many navigation helpers spread across the WeldeniaNavHostKt classes. The caller builds an
 * instance with the number of the action it wants. invoke reads that number, passes arg to the
 * matching helper and returns the helper's result unchanged. Numbers 0 to 6 reach the helpers for
 * the welcome, privacy, terms and main flows, and 7 to 27 reach back and forward steps inside the
 * main screen.
 */
package com.weldenia.presentation.navigation;

import B4.a_2;

import F2.L_2;

// Dispatches to one of several navigation callbacks chosen by selector.
public final class NavCallbackLambda implements a_2 {
    /**
     * Set once in the constructor and never changed. Each value from 0 to 27 selects its own case,
     * and every other value, negatives included, selects the default branch.
     */
    public final int selector;
    public final L_2 arg;

    /**
     * Example: new NavCallbackLambda(arg, 5) later runs popBackStack on the $1$1$4 helper, and new
     * NavCallbackLambda(arg, 7) runs popBackStack on the MainScreen $1$1$1$1 helper.
     */
    public NavCallbackLambda(L_2 arg, int selector) {
        this.selector = selector;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        // Some helper names repeat across classes: navigateToMain is used by cases 1 and 4, and
        // navigateToWelcome by cases 0 and 6. Only the number decides which class's version runs,
        // so renumbering a case changes behaviour without any compile error.
        switch (selector) {
            case 0:
                return WeldeniaNavHostKt$WeldeniaNavHost$1$1$1.navigateToWelcome(arg);
            case 1:
                return WeldeniaNavHostKt$WeldeniaNavHost$1$1$1.navigateToMain(arg);
            case 2:
                return WeldeniaNavHostKt$WeldeniaNavHost$1$1$2.navigateToPrivacy(arg);
            case 3:
                return WeldeniaNavHostKt$WeldeniaNavHost$1$1$2.navigateToTerms(arg);
            case 4:
                return WeldeniaNavHostKt$WeldeniaNavHost$1$1$2.navigateToMain(arg);
            case 5:
                return WeldeniaNavHostKt$WeldeniaNavHost$1$1$4.popBackStack(arg);
            case 6:
                return WeldeniaNavHostKt$WeldeniaNavHost$1$1$5.navigateToWelcome(arg);
            case 7:
                return WeldeniaNavHostKt$MainScreen$12$1$1$1$1.popBackStack(arg);
            case 8:
                return WeldeniaNavHostKt$MainScreen$12$1$1$1$11.popBackStack(arg);
            case 9:
                return WeldeniaNavHostKt$MainScreen$12$1$1$1$12.navigateBack(arg);
            case 10:
                return WeldeniaNavHostKt$MainScreen$12$1$1$1$12.openAccountSecurity(arg);
            case 11:
                return WeldeniaNavHostKt$MainScreen$12$1$1$1$12.openAppearance(arg);
            case 12:
                return WeldeniaNavHostKt$MainScreen$12$1$1$1$13.navigateBack(arg);
            case 13:
                return WeldeniaNavHostKt$MainScreen$12$1$1$1$14.navigateBack(arg);
            case 14:
                return WeldeniaNavHostKt$MainScreen$12$1$1$1$16.navigateBack(arg);
            case 15:
                return WeldeniaNavHostKt$MainScreen$12$1$1$1$18.navigateBack(arg);
            case 16:
                return WeldeniaNavHostKt$MainScreen$12$1$1$1$2.navigateBack(arg);
            case 17:
                return WeldeniaNavHostKt$MainScreen$12$1$1$1$20.navigateBack(arg);
            case 18:
                return WeldeniaNavHostKt$MainScreen$12$1$1$1$22.popBack(arg);
            case 19:
                return WeldeniaNavHostKt$MainScreen$12$1$1$1$22.navigateBackToCamera(arg);
            case 20:
                return WeldeniaNavHostKt$MainScreen$12$1$1$1$24.popBack(arg);
            case 21:
                return WeldeniaNavHostKt$MainScreen$12$1$1$1$3.popBack(arg);
            case 22:
                return WeldeniaNavHostKt$MainScreen$12$1$1$1$4.popBack(arg);
            case 23:
                return WeldeniaNavHostKt$MainScreen$12$1$1$1$5.popBack(arg);
            case 24:
                return WeldeniaNavHostKt$MainScreen$12$1$1$1$5.navigateToContacts(arg);
            case 25:
                return WeldeniaNavHostKt$MainScreen$12$1$1$1$6.popBack(arg);
            case 26:
                return WeldeniaNavHostKt$MainScreen$12$1$1$1$7.popBack(arg);
            case 27:
                return WeldeniaNavHostKt$MainScreen$12$1$1$1$7.navigateToWidgetAdd(arg);
            // Reached for 28 and for any other value not listed above. A wrong number therefore
            // runs this pop action instead of failing.
            default:
                return WeldeniaNavHostKt$MainScreen$12$1$1$1$9.popBackStackFromLambda2(arg);
        }
    }
}
