/*
 * Builds a clickable modifier during composition. It keeps one remembered a0.j_2 interaction
 * source for every call at this position. It keeps a remembered UploadNullaryDispatcher that wraps
 * onClick. It passes both, with the incoming modifier, to the foundation clickable builder. The
 * three U calls are closed by the three p(false) calls in nested order, and that order has to be
 * kept.
 */
package com.weldenia.presentation.upload

import B4.a_2
import B4.f_2
import I0.q_2

class NoRippleClickModifier(private val onClick: a_2) : f_2 {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any {
        return  invoke(p1 as q_2, p2 as w0.m_2,(p3 as Number).toInt())
    }

    fun invoke(
        modifier: q_2,
        composer: w0.m_2,
        changed: Int
    ): q_2 {

        val composedModifier: q_2
        val composerImpl = composer as w0.p_2

        composerImpl.U(-144545865)
        composerImpl.U(-930526537)

        // Remembered interaction source shared by all recompositions
        var cachedSource: Any? = composerImpl.K()
        // When the stored slot still holds w0.l_2.a, a new source is created and written back with
        // e0; otherwise the earlier source is reused.
        if (cachedSource === w0.l_2.a) {
            cachedSource = a0.j_2()
            composerImpl.e0(cachedSource)
        }
        val interactionSource = cachedSource as a0.j_2
        composerImpl.p(false)

        composerImpl.U(-930523851)

        val cacheUpdated: Boolean = composerImpl.f(onClick)
        var cachedClick: Any? = composerImpl.K()
        // The wrapper is rebuilt only when f reports that onClick differs or the slot is still
        // empty, so an unchanged onClick keeps the same wrapper instance.
        if (cacheUpdated || cachedClick === w0.l_2.a) {
            cachedClick = UploadNullaryDispatcher(0, onClick)
            composerImpl.e0(cachedClick)
        }
        val clickAction = cachedClick as a_2
        composerImpl.p(false)
        composedModifier = androidx.compose.foundation.a_2.e(
            modifier,
            interactionSource,
            null,
            false,
            null,
            clickAction,
            28
        )

        composerImpl.p(false)

        return composedModifier
    }

    companion object{
        fun runOnClick(onClick: a_2) {
            onClick.invoke()
        }
    }

}
