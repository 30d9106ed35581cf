// Adapter for the R8-obfuscated name E0.h_2 = compose-runtime ComposableLambdaKt: b is
// rememberComposableLambda(key, tracked = true, block), called in the order (key, block, composer).
package E0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class h_2 {
    private h_2() {
    }

    public static ComposableLambda b(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }
}
