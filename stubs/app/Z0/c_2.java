// Adapter for the R8-obfuscated name Z0.c_2, a class R8 merged from several libraries: H is
// stringResource (compose-ui, called here in the order (composer, id)); r is the auto-mirrored
// ArrowBack icon (material-icons). Each member hands on to the real library.
package Z0;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.StringResources_androidKt;

public final class c_2 {
    private c_2() {
    }

    public static String H(Composer composer, int id) {
        return StringResources_androidKt.stringResource(id, composer, 0);
    }

    public static ImageVector r() {
        return ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE);
    }
}
