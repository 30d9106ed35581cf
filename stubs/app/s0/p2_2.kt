// Adapter for the R8-shortened name `s0.p2_2.a` under which the decompiled Java calls material3's
// non-clickable Surface, whose JVM name (`Surface-T9BRK9s`) Java cannot spell. It only hands on to
// the real androidx.compose.material3.Surface, with its own defaults.
@file:JvmName("p2_2")

package s0

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** Colors travel as their packed Long and elevations as Float (dp), as in the compiled call. */
@Composable
fun a(
    modifier: Modifier = Modifier,
    shape: Shape? = RectangleShape,
    color: Long = MaterialTheme.colorScheme.surface.value.toLong(),
    contentColor: Long = contentColorFor(Color(color.toULong())).value.toLong(),
    tonalElevation: Float = 0f,
    shadowElevation: Float = 0f,
    border: BorderStroke? = null,
    content: @Composable () -> Unit,
) {
    Surface(
        modifier = modifier,
        shape = shape ?: RectangleShape,
        color = Color(color.toULong()),
        contentColor = Color(contentColor.toULong()),
        tonalElevation = Dp(tonalElevation),
        shadowElevation = Dp(shadowElevation),
        border = border,
        content = content,
    )
}
