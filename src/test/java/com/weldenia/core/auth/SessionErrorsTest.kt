/*
 * Checks which Result.Error values isInvalidSession treats as a lost session: two server phrases
 * and an HTTP 401 do, a 500 and a socket timeout do not.
 */
package com.weldenia.core.auth

import com.weldenia.core.utils.Result
import java.net.SocketTimeoutException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

class SessionErrorsTest {
    /**
     * A Retrofit HttpException with an empty body and only the given status code.
     */
    private fun http(code: Int) = HttpException(Response.error<Any>(code, "".toResponseBody()))

    @Test
    fun invalidSessionByServerPhraseOrHttpStatus() {
        // A server phrase alone, with no exception, is enough.
        assertTrue(Result.Error("User not found").isInvalidSession())
        assertTrue(Result.Error("Сессия истекла, войдите снова").isInvalidSession())
        assertTrue(Result.Error("Access denied", http(401)).isInvalidSession())
        // Being offline or a server fault must not end the session.
        assertFalse(Result.Error("Server error", http(500)).isInvalidSession())
        assertFalse(Result.Error("The request timed out", SocketTimeoutException()).isInvalidSession())
    }
}
