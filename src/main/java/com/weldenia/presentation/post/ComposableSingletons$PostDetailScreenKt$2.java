/*
 * Fixed composable content with no fields. It passes the value from a_2.u() and WeldeniaColors'
 * primary text colour to a0_2.a. ComposableSingletons$PostDetailScreenKt wraps the single INSTANCE
 * once and reuses it.
 */
package com.weldenia.presentation.post;

import B4.e_2;

import a.a_2;

import com.weldenia.presentation.theme.WeldeniaColors;

import o4.p_2;

import s0.a0_2;

import w0.m_2;

final class ComposableSingletons$PostDetailScreenKt$2 implements e_2 {
   /**
    * Holds no state, so this one object serves every use.
    */
   public static final ComposableSingletons$PostDetailScreenKt$2 INSTANCE = new ComposableSingletons$PostDetailScreenKt$2();

   @Override
   public Object invoke(Object composer, Object changed) {
      // Unboxes the flag from the generic interface and returns the shared p_2.a value.
      this.invoke((m_2)composer, ((Number)changed).intValue());
      return p_2.a;
   }

   public final void invoke(m_2 composer, int changed) {
      // Skip recomposition when inputs are unchanged and the composer allows skipping.
      if ((changed & 3) != 2 || !((w0.p_2)composer).B()) {
         // The colour is read through the composer each time this runs rather than stored.
         a0_2.a(a_2.u(), null, null, WeldeniaColors.INSTANCE.getTextPrimary(composer, 6), composer, 48, 4);
         return;
      }

      ((w0.p_2)composer).O();
   }

   public ComposableSingletons$PostDetailScreenKt$2() {
   }
}
