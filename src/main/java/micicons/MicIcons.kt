package micicons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mic
import androidx.compose.ui.graphics.vector.ImageVector

/** The microphone icon of the walkie-talkie screen: Material's Mic. */
object MicIcons {
    fun micIcon(): ImageVector = Icons.Filled.Mic
}
