/*
 * Builds four E0.c_2 wrappers in the static initializer when the class loads, one around each of
 * the $1 to $4 singleton bodies, and exposes them through getters. Each wrapper receives its own
 * fixed integer, the body object and false, and the four integers all differ. Because the wrappers
 * are created once, every caller of a getter gets the same objects.
 */
package com.weldenia.presentation.post;

import B4.e_2;

public final class ComposableSingletons$PostDetailScreenKt {
   public static final ComposableSingletons$PostDetailScreenKt INSTANCE = new ComposableSingletons$PostDetailScreenKt();
   /**
    * Each getter reads its field at call time, so it returns whatever the field holds at that
    * moment.
    */
   public static e_2 lambda_1;
   public static e_2 lambda_2;
   public static e_2 lambda_3;
   public static e_2 lambda_4;

   static {
      ComposableSingletons$PostDetailScreenKt$1 content1 = ComposableSingletons$PostDetailScreenKt$1.INSTANCE;
      // The integer, the content object and false are passed together. The other three wrappers
      // below repeat the same pattern, each with a different integer.
      lambda_1 = new E0.c_2(1397896028, content1, false);
      ComposableSingletons$PostDetailScreenKt$2 content2 = ComposableSingletons$PostDetailScreenKt$2.INSTANCE;
      lambda_2 = new E0.c_2(-281358651, content2, false);
      ComposableSingletons$PostDetailScreenKt$3 content3 = ComposableSingletons$PostDetailScreenKt$3.INSTANCE;
      lambda_3 = new E0.c_2(-497411790, content3, false);
      ComposableSingletons$PostDetailScreenKt$4 content4 = ComposableSingletons$PostDetailScreenKt$4.INSTANCE;
      lambda_4 = new E0.c_2(1502407465, content4, false);
   }

   /**
    * The four getters do nothing but return the matching static field.
    */
   public final e_2 getLambda_1$app_release() {
      return lambda_1;
   }

   public final e_2 getLambda_2$app_release() {
      return lambda_2;
   }

   public final e_2 getLambda_3$app_release() {
      return lambda_3;
   }

   public final e_2 getLambda_4$app_release() {
      return lambda_4;
   }
}
