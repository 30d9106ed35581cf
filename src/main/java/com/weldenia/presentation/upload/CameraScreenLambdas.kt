/*
 * Holds four lambdas, each created once through E0.c_2 with its own integer key, and each passing
 * a single string resource resolved by c_2.H against the composer to K2_2.b. The first two take an
 * extra c0_2 parameter ahead of the composer, which changes the bits their skip test reads. The
 * last two take only the composer and the changed value. No state is shared between them.
 */
package com.weldenia.presentation.upload

import Z0.c_2
import b0.c0_2
import com.weldenia.R
import s0.K2_2

/**
 * Composable lambda singletons of the camera screen: the publish and cancel button labels,
 * the note title and the caption label.
 */
internal object CameraScreenLambdas {
    val lambda1 = E0.c_2(
        540925889,
        { _: c0_2, composer: w0.m_2, changed: Int ->
            // Skips the body when the composer reports that nothing changed.
            if ((changed and 0x11) == 16 && (composer as w0.p_2).B()) {
                // This branch is reached only when changed masked with 0x11 equals 16 and B() also
                // returns true. For example, changed = 16 gives 16 and can skip, while changed =
                // 17 gives 17 and always runs the else branch.
                composer.O()
            } else {
                // The resource string is the only real argument here; every other slot is null,
                // zero or false.
                K2_2.b(
                    c_2.H(composer, R.string.camera_publish),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 0, 0, 131070
                )
            }
        },
        false,
    )

    val lambda2 = E0.c_2(
        384945347,
        { _: c0_2, composer: w0.m_2, changed: Int ->
            if ((changed and 0x11) == 16 && (composer as w0.p_2).B()) {
                composer.O()
            } else {
                K2_2.b(
                    c_2.H(composer, R.string.common_cancel),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 0, 0, 131070
                )
            }
        },
        false,
    )

    val lambda3 = E0.c_2(
        -1820046904,
        { composer: w0.m_2, changed: Int ->
            if ((changed and 3) == 2 && (composer as w0.p_2).B()) {
                // With no c0_2 parameter, the test masks with 3 and expects 2. So changed = 2 can
                // skip, while 0 or 3 always runs the else branch.
                composer.O()
            } else {
                K2_2.b(
                    c_2.H(composer, R.string.note_title),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 0, 0, 131070
                )
            }
        },
        false,
    )

    val lambda4 = E0.c_2(
        -254544669,
        { composer: w0.m_2, changed: Int ->
            if ((changed and 3) == 2 && (composer as w0.p_2).B()) {
                composer.O()
            } else {
                K2_2.b(
                    c_2.H(composer, R.string.camera_caption_label),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 0, 0, 131070
                )
            }
        },
        false,
    )
}
