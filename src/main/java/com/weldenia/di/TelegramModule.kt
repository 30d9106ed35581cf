package com.weldenia.di

import com.weldenia.data.telegram.TelegramBotApi
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Telegram Bot API bindings. Telegram gets its own client, without the backend's auth and logging
 * interceptors, so the session token never reaches Telegram.
 */
object TelegramModule {
    /** System property that points the app at another Bot API host; unset means Telegram's. */
    const val API_URL_PROPERTY = "weldenia.telegramUrl"
    private const val TELEGRAM_API_URL = "https://api.telegram.org"

    /** Bot API host without a trailing slash; method and file URLs are built on it. */
    val apiBaseUrl: String
        get() = (System.getProperty(API_URL_PROPERTY) ?: TELEGRAM_API_URL).trimEnd('/')

    /** Photos go up and down through this client, hence the longer read and write timeouts. */
    fun provideTelegramOkHttpClient(): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .build()

    /** Every TelegramBotApi method takes its full URL, so the base URL here is only formal. */
    fun provideTelegramBotApi(client: OkHttpClient): TelegramBotApi = Retrofit.Builder()
        .baseUrl("$apiBaseUrl/")
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(TelegramBotApi::class.java)
}
