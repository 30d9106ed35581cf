/*
 * Holds two shared composable lambdas: one shows a WeldeniaSnackbar in a full-width box, the other
 * passes the common_retry string to K2_2.b.
 */
package com.weldenia.presentation.components

import I0.n_2
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import b0.c0_2
import com.weldenia.R
import s0.K2_2
import s0.T1_2
import s0.Z1_2

object ComposableSingletonsCommonComponentsKt {
    internal val lambda_1: @Composable (T1_2) -> Unit = { data ->
        Box(n_2.L.fillMaxWidth(), contentAlignment = I0.b_2.S) {
            // The cast throws if data is not a Z1_2.
            WeldeniaSnackbar((data as Z1_2).a.a)
        }
    }

    internal val lambda_2: @Composable c0_2.() -> Unit = {
        K2_2.b(Z0.c_2.H(R.string.common_retry))
    }
}
