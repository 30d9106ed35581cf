// Adapter for the R8-obfuscated name s0.a0_2 = material3 IconKt. Its `a` is Icon(ImageVector, ...),
// whose JVM name is mangled (Icon-ww6aTOc), so hand-threaded code calling it with an explicit
// Composer comes here; each call hands on to the real Icon.
package s0

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

object a0_2 {
    /** Icon(imageVector, contentDescription, modifier, tint) with the Composer, changed and default masks. */
    @JvmStatic
    fun a(
        imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long,
        composer: Composer, changed: Int, defaults: Int,
    ) = callComposable(composer) {
        Icon(
            imageVector = imageVector,
            contentDescription = contentDescription,
            modifier = if (defaults.isDefault(2) || modifier == null) Modifier else modifier,
            tint = if (defaults.isDefault(3)) LocalContentColor.current else Color(tint.toULong()),
        )
    }
}
