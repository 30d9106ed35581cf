package speakericons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.ui.graphics.vector.ImageVector

/** The speaker icon of the walkie-talkie screen's low-volume warning: Material's VolumeUp. */
object SpeakerIcons {
    fun volumeIcon(): ImageVector = Icons.AutoMirrored.Filled.VolumeUp
}
