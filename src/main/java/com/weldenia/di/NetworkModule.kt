package com.weldenia.di

import com.google.gson.Gson
import com.weldenia.BuildConfig
import com.weldenia.core.constants.NetworkConstants
import com.weldenia.core.network.AuthInterceptor
import com.weldenia.data.remote.api.WeldeniaApi
import com.weldenia.data.remote.fake.FakeWeldeniaApi
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLSession
import okhttp3.OkHttpClient
import okhttp3.internal.tls.OkHostnameVerifier
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Network bindings of the singleton component (called as NetworkModule.INSTANCE.provideX by the
 * generated factories).
 */
object NetworkModule {
    /** System property that points the app at another backend; unset means BuildConfig.BASE_URL. */
    const val BASE_URL_PROPERTY = "weldenia.baseUrl"

    fun provideGson(): Gson = Gson()

    /** Bodies are logged only in debug builds; release builds log nothing. */
    fun provideLoggingInterceptor(): HttpLoggingInterceptor = HttpLoggingInterceptor().apply {
        level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
    }

    fun provideOkHttpClient(
        authInterceptor: AuthInterceptor,
        loggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(authInterceptor)
        .addInterceptor(loggingInterceptor)
        .connectTimeout(NetworkConstants.CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .readTimeout(NetworkConstants.READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .writeTimeout(NetworkConstants.WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .hostnameVerifier(WeldeniaHostnameVerifier())
        .build()

    fun provideFakeWeldeniaApi(): FakeWeldeniaApi = FakeWeldeniaApi()

    /** The in-memory fake when USE_MOCK_API is set, otherwise Retrofit over the main client. */
    fun provideWeldeniaApi(fakeApi: FakeWeldeniaApi, okHttpClient: OkHttpClient): WeldeniaApi {
        if (BuildConfig.USE_MOCK_API) return fakeApi
        return Retrofit.Builder()
            .baseUrl(System.getProperty(BASE_URL_PROPERTY) ?: BuildConfig.BASE_URL)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(provideGson()))
            .build()
            .create(WeldeniaApi::class.java)
    }

    /** The standard check: the name must match the certificate's subject alternative names. */
    @JvmStatic
    fun verifyHostname(hostname: String, session: SSLSession): Boolean =
        OkHostnameVerifier.verify(hostname, session)
}
