// Adapter for the R8-obfuscated name s0.K2_2 = material3 TextKt. Its `b` is Text(String, ...),
// whose JVM name is mangled (Text--4IGK_g), so hand-threaded code (Kotlin or Java) calling it with
// an explicit Composer comes here; each call hands on to the real Text.
package s0

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

object K2_2 {
    /** Text with the compiled parameter list: 17 values, the Composer, two changed masks, the default mask. */
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?,
        fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long,
        textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = callComposable(composer) {
        Text(
            text = text,
            modifier = if (defaults.isDefault(1) || modifier == null) Modifier else modifier,
            color = if (defaults.isDefault(2)) Color.Unspecified else Color(color.toULong()),
            fontSize = if (defaults.isDefault(3)) TextUnit.Unspecified else textUnit(fontSize),
            fontStyle = fontStyle,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            letterSpacing = if (defaults.isDefault(7)) TextUnit.Unspecified else textUnit(letterSpacing),
            textDecoration = textDecoration,
            textAlign = textAlign,
            lineHeight = if (defaults.isDefault(10)) TextUnit.Unspecified else textUnit(lineHeight),
            overflow = if (defaults.isDefault(11)) TextOverflow.Clip else textOverflow(overflow),
            softWrap = defaults.isDefault(12) || softWrap,
            maxLines = if (defaults.isDefault(13)) Int.MAX_VALUE else maxLines,
            minLines = if (defaults.isDefault(14)) 1 else minLines,
            onTextLayout = onTextLayout,
            style = if (defaults.isDefault(16) || style == null) LocalTextStyle.current else style,
        )
    }

    /** A packed TextUnit: the unit type in bits 32-39 (1 sp, 2 em), the float value in the low 32 bits. */
    private fun textUnit(packed: Long): TextUnit {
        val value = Float.fromBits(packed.toInt())
        return when (packed and 0xFF00000000L) {
            0x100000000L -> value.sp
            0x200000000L -> value.em
            else -> TextUnit.Unspecified
        }
    }

    private fun textOverflow(value: Int): TextOverflow = when (value) {
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        else -> TextOverflow.Clip
    }
}
