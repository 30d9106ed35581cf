/*
 * Fixed composable content with no fields. It resolves the post_add_comment string resource
 * through the composer and passes it to K2_2.b, leaving the remaining arguments at zero, null or
 * false. ComposableSingletons$PostDetailScreenKt wraps the single INSTANCE once.
 */
package com.weldenia.presentation.post;

import B4.e_2;

import com.weldenia.R;

import o4.p_2;

import s0.K2_2;

import w0.m_2;

final class ComposableSingletons$PostDetailScreenKt$4 implements e_2 {
   /**
    * Holds no state, so this one object serves every use.
    */
   public static final ComposableSingletons$PostDetailScreenKt$4 INSTANCE = new ComposableSingletons$PostDetailScreenKt$4();

   @Override
   public Object invoke(Object composer, Object changed) {
      // Unboxes the flag from the generic interface and returns the shared p_2.a value.
      this.invoke((m_2)composer, ((Number)changed).intValue());
      return p_2.a;
   }

   public final void invoke(m_2 composer, int changed) {
      // Skip recomposition when inputs are unchanged and the composer allows skipping.
      if ((changed & 3) != 2 || !((w0.p_2)composer).B()) {
         // The text is looked up by resource id on every run, so it follows the resources the
         // composer currently supplies.
         K2_2.b(Z0.c_2.H(composer, R.string.post_add_comment), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
         return;
      }

      ((w0.p_2)composer).O();
   }

   public ComposableSingletons$PostDetailScreenKt$4() {
   }
}
