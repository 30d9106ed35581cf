package com.weldenia.core.network

import com.weldenia.core.constants.NetworkConstants
import com.weldenia.data.local.TokenDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the stored session token as "Authorization: Bearer <token>" with every backend request.
 * While no token is stored (signed out, register, login) requests go out unchanged.
 */
class AuthInterceptor(
    private val tokenDataStore: TokenDataStore
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // OkHttp runs interceptors on its own threads, so waiting for the DataStore read is safe.
        val token = runBlocking { tokenDataStore.token.first() }
        if (token.isNullOrBlank()) return chain.proceed(chain.request())
        val request = chain.request().newBuilder()
            .header(NetworkConstants.AUTH_HEADER, NetworkConstants.BEARER_PREFIX + token)
            .build()
        return chain.proceed(request)
    }
}
