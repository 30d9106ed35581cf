// Adapter support for the R8-obfuscated material3 names in package s0 (see K2_2):
// runs a composable body on a Composer that hand-threaded code passes explicitly.
package s0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

@Suppress("UNCHECKED_CAST")
internal fun callComposable(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}

/** Bit [index] of a Compose `$default` mask: the caller left that parameter to its default. */
internal fun Int.isDefault(index: Int): Boolean = this and (1 shl index) != 0
