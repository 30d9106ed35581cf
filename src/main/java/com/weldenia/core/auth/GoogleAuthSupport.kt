/*
 * Helpers for Google sign-in that build a local username, generate a password and recognize a 404
 * HTTP error.
 */
package com.weldenia.core.auth

import java.util.UUID
import retrofit2.HttpException
import com.weldenia.core.utils.InputValidator

internal object GoogleAuthSupport {
    /**
     * Keeps only letters, digits and '_'; e.g. "J. Doe" becomes "jdoe" if long enough, otherwise
     * the email's local part is tried, and finally "user" plus the clock modulo 10000, giving 0 to
     * 9999 with no padding, such as "user7".
     */
    fun deriveUsername(displayName: String, email: String): String {
        val fromName = displayName
            .filter { it.isLetterOrDigit() || it == '_' }
        if (fromName.length >= InputValidator.MIN_USERNAME_LENGTH) return fromName.lowercase()
        val emailPart = email.substringBefore("@")
            .filter { it.isLetterOrDigit() || it == '_' }
        if (emailPart.length >= InputValidator.MIN_USERNAME_LENGTH) return emailPart.lowercase()
        return "user${System.currentTimeMillis() % 10_000}"
    }

    /**
     * A UUID without dashes is 32 lowercase hex chars; the suffix ensures at least one uppercase
     * letter, one lowercase letter and one digit, for 35 chars in all.
     */
    fun randomPassword(): String =
        UUID.randomUUID().toString().replace("-", "") + "Aa1"

    /**
     * True only when the error is an HttpException whose code equals 404.
     */
    fun isGoogleAuthEndpointMissing(error: Throwable): Boolean =
        (error as? HttpException)?.code() == 404
}
