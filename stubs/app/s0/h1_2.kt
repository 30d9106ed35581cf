// Adapter for the R8-obfuscated name s0.h1_2 = material3 ProgressIndicatorKt. Its `a` is the
// indeterminate CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap),
// whose JVM name is mangled, called by hand-threaded code with an explicit Composer.
package s0

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp

object h1_2 {
    @JvmStatic
    fun a(
        modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int,
        composer: Composer, changed: Int, defaults: Int,
    ) = callComposable(composer) {
        CircularProgressIndicator(
            modifier = if (defaults.isDefault(0) || modifier == null) Modifier else modifier,
            color = if (defaults.isDefault(1)) ProgressIndicatorDefaults.circularColor else Color(color.toULong()),
            strokeWidth = if (defaults.isDefault(2)) ProgressIndicatorDefaults.CircularStrokeWidth else strokeWidth.dp,
            trackColor = if (defaults.isDefault(3)) ProgressIndicatorDefaults.circularIndeterminateTrackColor else Color(trackColor.toULong()),
            strokeCap = if (defaults.isDefault(4)) ProgressIndicatorDefaults.CircularIndeterminateStrokeCap else if (strokeCap == 1) StrokeCap.Round else if (strokeCap == 2) StrokeCap.Square else StrokeCap.Butt,
        )
    }
}
