/*
 * Runs Google sign-in through Credential Manager and maps the result to a GoogleSignInOutcome:
 * Success, Cancelled, ManualPicker with the device's Google accounts when no credential is
 * available, or Error with a message for the user. The email is read from the ID token's payload
 * when it decodes, and otherwise from the credential id. The CredentialManager is built lazily on
 * first use. signIn switches to the main dispatcher because the credential request shows UI
 * attached to the given activity.
 */
package com.weldenia.core.auth

import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import android.util.Base64
import android.util.Log
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class GoogleSignInManager(
    @ApplicationContext private val context: Context,
) {
    /**
     * Kotlin's lazy runs the initializer again on the next access if it throws; the rethrown
     * exception reaches signIn's generic catch.
     */
    internal val credentialManager: CredentialManager by lazy {
        Log.d("GoogleSignIn", "Creating CredentialManager...")
        try {
            CredentialManager.create(context)
        } catch (e: Exception) {
            Log.e("GoogleSignIn", "Failed to create CredentialManager", e)
            throw e
        }
    }

    /**
     * A JWT is header.payload.signature, so segment 1 is the payload, decoded as unpadded
     * base64url; a blank token, a token with no dot, bad base64 or JSON, or a missing or blank
     * "email" claim all yield null.
     */
    internal fun decodeEmailFromIdToken(idToken: String?): String? {
        if (idToken.isNullOrBlank()) return null
        return runCatching {
            val payload = idToken.split(".").getOrNull(1) ?: return null
            val json = String(Base64.decode(payload, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP))
            JSONObject(json).optString("email").takeUnless { it.isBlank() }
        }.getOrNull()
    }

    private fun loadDeviceGoogleAccounts(context: Context): List<SocialAccountOption> {
        return runCatching {
            val accountManager = AccountManager.get(context)
            val googleAccounts = accountManager.getAccountsByType("com.google")
            googleAccounts
                .mapNotNull { account ->
                    val email = account.name?.trim().orEmpty()
                    if (email.isBlank()) return@mapNotNull null
                    val local = email.substringBefore("@")
                        .replaceFirstChar { it.uppercase() }
                    SocialAccountOption(displayName = local, email = email)
                }
                .distinctBy { it.email.lowercase() }
        }.getOrDefault(emptyList())
    }

    suspend fun signIn(activity: Activity): GoogleSignInOutcome = withContext(Dispatchers.Main) {
        Log.d("GoogleSignIn", "=== Google Sign-In Started ===")
        Log.d("GoogleSignIn", "Activity: ${activity.javaClass.simpleName}")
        
        val clientId = "YOUR_WEB_CLIENT_ID.apps.googleusercontent.com".trim()
        Log.d("GoogleSignIn", "Client ID from BuildConfig: '$clientId'")
        Log.d("GoogleSignIn", "Client ID length: ${clientId.length}")
        
        if (clientId.isBlank()) {
            Log.e("GoogleSignIn", "CRITICAL: Client ID is blank or null!")
            Log.e("GoogleSignIn", "Check local.properties for weldenia.google.web.client.id")
            return@withContext GoogleSignInOutcome.Error("Google Web Client ID не настроен. Проверьте local.properties")
        }

        try {
            Log.d("GoogleSignIn", "Creating GetGoogleIdOption...")
            
            val googleIdOption = GetGoogleIdOption.Builder()
                .setServerClientId(clientId)
                .setFilterByAuthorizedAccounts(false) // Не фильтруем, покажем все аккаунты
                .build()

            Log.d("GoogleSignIn", "GetGoogleIdOption created successfully")

            val request = GetCredentialRequest(
                listOf(googleIdOption)
            )

            Log.d("GoogleSignIn", "GetCredentialRequest created")
            Log.d("GoogleSignIn", "Calling getCredential on CredentialManager...")

            // Suspends until the user picks an account or dismisses the sheet; dismissal and the
            // no-account case surface as the exceptions caught below.
            val result = credentialManager.getCredential(
                request = request,
                context = activity,
            )

            Log.d("GoogleSignIn", "Credential received successfully")
            Log.d("GoogleSignIn", "Credential type: ${result.credential.javaClass.simpleName}")

            val credential = result.credential
            
            // Проверяем тип credential через instanceof
            if (credential is CustomCredential &&
                credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL
            ) {
                Log.d("GoogleSignIn", "Credential is Google ID Token Credential")

                // Parses the credential's bundle into the typed Google credential that exposes the
                // id, display name and token.
                val googleCredential = GoogleIdTokenCredential.createFrom(credential.data)

                val googleId = googleCredential.id
                val displayName = googleCredential.displayName
                val idToken = googleCredential.idToken

                Log.d("GoogleSignIn", "Google credential created")
                Log.d("GoogleSignIn", "Google ID: $googleId")
                Log.d("GoogleSignIn", "Display Name: $displayName")
                Log.d("GoogleSignIn", "ID Token length: ${idToken?.length ?: 0}")

                // When the token yields no email, the trimmed credential id is used, and the '@'
                // check below rejects ids that are not email-like.
                val extractedEmail = decodeEmailFromIdToken(idToken) ?: googleId.trim()
                Log.d("GoogleSignIn", "Extracted email: $extractedEmail")

                if (extractedEmail.isBlank() || !extractedEmail.contains("@")) {
                    Log.e("GoogleSignIn", "Invalid email format: '$extractedEmail'")
                    return@withContext GoogleSignInOutcome.Error("Не удалось получить email Google-аккаунта")
                }

                Log.d("GoogleSignIn", "=== Google Sign-In SUCCESS ===")
                return@withContext GoogleSignInOutcome.Success(
                    email = extractedEmail,
                    displayName = displayName?.trim().orEmpty().ifBlank {
                        extractedEmail.substringBefore("@")
                    },
                    idToken = idToken,
                    googleId = googleId,
                )
            }

            // Reached only when the credential is not a Google ID token custom credential.
            Log.e("GoogleSignIn", "Unexpected credential type: ${credential.javaClass.simpleName}")
            Log.e("GoogleSignIn", "Credential type: ${credential.type}")
            GoogleSignInOutcome.Error("Неожиданный тип учётных данных Google")
        } catch (error: GetCredentialCancellationException) {
            // Пользователь отменил вход
            Log.d("GoogleSignIn", "User cancelled sign-in: ${error.message}")
            // Dismissal is kept separate from Error so callers can tell a user choice from a
            // failure.
            GoogleSignInOutcome.Cancelled
        } catch (error: NoCredentialException) {
            // Credential Manager offers no account: fall back to the device's Google accounts.
            val accounts = loadDeviceGoogleAccounts(context)
            // Callers get the account list to pick from by hand; with no accounts on the device
            // this becomes an Error.
            if (accounts.isNotEmpty()) GoogleSignInOutcome.ManualPicker(accounts)
            else GoogleSignInOutcome.Error("Ошибка входа через Google: ${error.message}")
        } catch (error: Exception) {
            Log.e("GoogleSignIn", "=== Google Sign-In FAILED ===", error)
            Log.e("GoogleSignIn", "Error type: ${error.javaClass.simpleName}")
            Log.e("GoogleSignIn", "Error message: ${error.message}")
            Log.e("GoogleSignIn", "Stack trace:", error)

            val message = error.message.orEmpty()
            // Matches known configuration-failure texts, ignoring case, and replaces them with
            // setup guidance; any other message is passed through after the generic prefix.
            val userMessage = when {
                message.contains("Developer console is not set up correctly", ignoreCase = true) ||
                    message.contains("not registered to use OAuth2.0", ignoreCase = true) ||
                    message.contains("28444", ignoreCase = true) -> {
                    "Google Sign-In is not configured for this APK. Add the Android OAuth client for com.weldenia " +
                        "with the release SHA-1 in Google Cloud Console."
                }
                else -> "Ошибка входа через Google: ${error.message}"
            }
            GoogleSignInOutcome.Error(userMessage)
        }
    }
}
