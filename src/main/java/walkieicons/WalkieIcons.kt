/*
 * Builds the 24 x 24 walkie-talkie vector on the first call and keeps it in icon, so later calls
 * return that same ImageVector. All shapes form one even-odd path. The display window and grille
 * rectangles lie inside the body, so even-odd filling cuts them out as holes. The antenna only
 * touches the body's top edge at y 6 and stays filled.
 */
package walkieicons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/** A walkie-talkie (handset with antenna and speaker grille), 24 x 24, drawn in the tint. */
object WalkieIcons {
    private var icon: ImageVector? = null

    fun walkieIcon(): ImageVector = icon ?: ImageVector.Builder(
        name = "Walkie", defaultWidth = 24.dp, defaultHeight = 24.dp, viewportWidth = 24f, viewportHeight = 24f,
    ).apply {
        path(fill = SolidColor(Color.Black), pathFillType = PathFillType.EvenOdd) {
            // antenna
            moveTo(8f, 1f); lineTo(10f, 1f); lineTo(10f, 6f); lineTo(8f, 6f); close()
            // body with rounded corners
            moveTo(7f, 6f); lineTo(17f, 6f)
            // Each arc turns a corner of radius 2. For example, the first goes from (17,6) by
            // (+2,+2) to (19,8). The other three go round to (17,23), (5,21) and back to (7,6), so
            // the body spans x 5 to 19 and y 6 to 23.
            arcToRelative(2f, 2f, 0f, false, true, 2f, 2f); lineTo(19f, 21f)
            arcToRelative(2f, 2f, 0f, false, true, -2f, 2f); lineTo(7f, 23f)
            arcToRelative(2f, 2f, 0f, false, true, -2f, -2f); lineTo(5f, 8f)
            arcToRelative(2f, 2f, 0f, false, true, 2f, -2f); close()
            // display window
            moveTo(8f, 9f); lineTo(16f, 9f); lineTo(16f, 12f); lineTo(8f, 12f); close()
            // speaker grille
            moveTo(8f, 14f); lineTo(16f, 14f); lineTo(16f, 15.5f); lineTo(8f, 15.5f); close()
            // The second grille bar is 1.5 units tall like the first, with a 1.5-unit gap between
            // them, so the grille spans y 14 to 18.5.
            moveTo(8f, 17f); lineTo(16f, 17f); lineTo(16f, 18.5f); lineTo(8f, 18.5f); close()
        }
    }.build().also { icon = it }
}
