// Stand-in for Google's identity library (com.google.android.libraries.identity.googleid:googleid):
// the request option GoogleSignInManager hands to androidx.credentials' CredentialManager. Only
// the Builder members the app calls.
package com.google.android.libraries.identity.googleid

import android.os.Bundle
import androidx.credentials.GetCustomCredentialOption

/**
 * Builds a custom credential request whose Bundle holds only the server client id and the
 * authorized-accounts filter, unlike the library's builder, which also takes a nonce and
 * auto-select.
 */
class GetGoogleIdOption private constructor(requestData: Bundle) : GetCustomCredentialOption(
    GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL, requestData, requestData, false,
) {
    class Builder {
        private var serverClientId = ""
        private var filterByAuthorizedAccounts = true

        fun setServerClientId(serverClientId: String) = apply { this.serverClientId = serverClientId }

        fun setFilterByAuthorizedAccounts(filter: Boolean) = apply { filterByAuthorizedAccounts = filter }

        fun build() = GetGoogleIdOption(Bundle().apply {
            putString(KEY_SERVER_CLIENT_ID, serverClientId)
            putBoolean(KEY_FILTER_BY_AUTHORIZED_ACCOUNTS, filterByAuthorizedAccounts)
        })
    }

    internal companion object {
        const val KEY_SERVER_CLIENT_ID = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_SERVER_CLIENT_ID"
        const val KEY_FILTER_BY_AUTHORIZED_ACCOUNTS =
            "com.google.android.libraries.identity.googleid.BUNDLE_KEY_FILTER_BY_AUTHORIZED_ACCOUNTS"
    }
}
