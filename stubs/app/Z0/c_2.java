// Adapter for the R8-obfuscated name Z0.c_2, a class R8 merged from several libraries; its H is
// compose-ui's stringResource, called by hand-threaded code in the order (composer, id).
package Z0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

public final class c_2 {
    private c_2() {
    }

    public static String H(Composer composer, int id) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }
}
