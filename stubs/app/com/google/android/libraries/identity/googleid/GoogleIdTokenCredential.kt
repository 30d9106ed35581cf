// Stand-in for Google's identity library (com.google.android.libraries.identity.googleid:googleid):
// the credential a Google account answers with, carried in a CustomCredential's data Bundle.
// Only the members GoogleSignInManager reads, and the constructor the stand-in provider uses.
package com.google.android.libraries.identity.googleid

import android.os.Bundle
import androidx.credentials.CustomCredential

class GoogleIdTokenCredential(
    val id: String,
    val idToken: String,
    val displayName: String?,
) : CustomCredential(TYPE_GOOGLE_ID_TOKEN_CREDENTIAL, Bundle().apply {
    putString(KEY_ID, id)
    putString(KEY_ID_TOKEN, idToken)
    putString(KEY_DISPLAY_NAME, displayName)
}) {
    companion object {
        const val TYPE_GOOGLE_ID_TOKEN_CREDENTIAL =
            "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL"
        private const val KEY_ID = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID"
        private const val KEY_ID_TOKEN = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN"
        private const val KEY_DISPLAY_NAME = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_DISPLAY_NAME"

        @JvmStatic
        fun createFrom(data: Bundle): GoogleIdTokenCredential {
            val id = data.getString(KEY_ID)
            val idToken = data.getString(KEY_ID_TOKEN)
            require(id != null && idToken != null) { "Bundle is not a Google ID token credential" }
            return GoogleIdTokenCredential(id, idToken, data.getString(KEY_DISPLAY_NAME))
        }
    }
}
