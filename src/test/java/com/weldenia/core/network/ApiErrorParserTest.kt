/*
 * Checks the text ApiErrorParser.parse shows: from a JSON error body it takes the message field,
 * or the error field when there is no message; other exceptions keep their own message.
 */
package com.weldenia.core.network

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class ApiErrorParserTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * A Retrofit HttpException whose body is the given JSON text.
     */
    private fun httpError(code: Int, body: String) =
        HttpException(Response.error<Any>(code, body.toResponseBody("application/json".toMediaType())))

    @Test
    fun serverMessageFromTheErrorBodyIsShown() {
        assertEquals(
            "Email already registered",
            ApiErrorParser.parse(context, httpError(409, """{"message":"Email already registered"}""")),
        )
        // This body has no message, only error, whose text is shown as is.
        assertEquals(
            "Неверный email или пароль",
            ApiErrorParser.parse(context, httpError(401, """{"success":false,"error":"Неверный email или пароль"}""")),
        )
    }

    @Test
    fun otherExceptionsKeepTheirMessage() {
        assertEquals("Username already taken", ApiErrorParser.parse(context, IllegalArgumentException("Username already taken")))
    }
}
