// Stand-in for the Google account on the device (what Play services' credential provider answers
// through androidx.credentials). CredentialManager finds it by the manifest's <service> meta-data
// "androidx.credentials.CREDENTIAL_PROVIDER_KEY" when no system credential service is running.
// The account is the system property weldenia.googleAccount: an email signs in with that account
// (an unsigned, JWT-shaped id token carrying the email); "cancel" answers as if the user closed
// the picker; "none" or no value answers that the device has no Google account.
package com.google.android.libraries.identity.googleid

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.CancellationSignal
import android.util.Base64
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CredentialProvider
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialUnsupportedException
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import java.util.concurrent.Executor
import org.json.JSONObject

class GoogleAccountCredentialProvider(@Suppress("UNUSED_PARAMETER") context: Context) : CredentialProvider {
    override fun isAvailableOnDevice() = true

    override fun onGetCredential(
        context: Context,
        request: GetCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>,
    ) {
        val account = System.getProperty(ACCOUNT_PROPERTY).orEmpty().trim()
        val option = request.credentialOptions.filterIsInstance<GetGoogleIdOption>().firstOrNull()
        executor.execute {
            when {
                account == "cancel" -> callback.onError(GetCredentialCancellationException("User cancelled the selector"))
                option == null || !account.contains("@") -> callback.onError(NoCredentialException("No credentials available"))
                else -> callback.onResult(GetCredentialResponse(GoogleIdTokenCredential(account, idToken(account), null)))
            }
        }
    }

    private fun idToken(email: String): String {
        fun part(json: JSONObject) =
            Base64.encodeToString(json.toString().toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        return part(JSONObject().put("alg", "none").put("typ", "JWT")) + "." +
            part(JSONObject().put("email", email).put("sub", email)) + "."
    }

    override fun onCreateCredential(
        context: Context,
        request: CreateCredentialRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>,
    ) {
        executor.execute { callback.onError(CreateCredentialUnsupportedException("Google accounts are not created here")) }
    }

    override fun onClearCredential(
        request: ClearCredentialStateRequest,
        cancellationSignal: CancellationSignal?,
        executor: Executor,
        callback: CredentialManagerCallback<Void?, ClearCredentialException>,
    ) {
        executor.execute { callback.onResult(null) }
    }

    /** The manifest entry that carries the provider's class name; it is never bound. */
    class MetadataHolder : Service() {
        override fun onBind(intent: Intent?) = null
    }

    companion object {
        const val ACCOUNT_PROPERTY = "weldenia.googleAccount"
    }
}
