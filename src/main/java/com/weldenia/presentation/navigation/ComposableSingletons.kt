/*
 * Holds five empty composable lambdas that draw nothing. Each takes an AnimatedContentScope, a
 * NavBackStackEntry, a Composer and an Int. Each is created once in this object, so callers reuse
 * the same instance rather than allocating a new lambda per use.
 */
package com.weldenia.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry

// Empty composable destinations shared by the navigation graph.
internal object `ComposableSingletons$WeldeniaNavHostKt` {
    /**
     * The first argument is the key that tells this lambda apart, and lambda_2 through lambda_5
     * each get a different key. The fields are var, so any code with access to the object can
     * replace a lambda at runtime.
     */
    var lambda_1: Function4<Any?, Any?, Any?, Any?, Any?> = composableLambdaInstance(
        -203176035,
        false,
    ) { scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer?, i: Int -> }

    var lambda_2: Function4<Any?, Any?, Any?, Any?, Any?> = composableLambdaInstance(
        862834708,
        false,
    ) { scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer?, i: Int -> }

    var lambda_3: Function4<Any?, Any?, Any?, Any?, Any?> = composableLambdaInstance(
        749224213,
        false,
    ) { scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer?, i: Int -> }

    var lambda_4: Function4<Any?, Any?, Any?, Any?, Any?> = composableLambdaInstance(
        635613718,
        false,
    ) { scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer?, i: Int -> }

    var lambda_5: Function4<Any?, Any?, Any?, Any?, Any?> = composableLambdaInstance(
        522003223,
        false,
    ) { scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer?, i: Int -> }
}
