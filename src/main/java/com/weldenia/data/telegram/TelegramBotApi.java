/*
 * Declares Telegram Bot API calls for Retrofit in the Java shape of Kotlin suspend functions. Each
 * takes the full method URL through @Url and a trailing Continuation that receives the typed
 * response, and the Object return lets the call suspend.
 */
package com.weldenia.data.telegram;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface TelegramBotApi {

    // Полный URL метода Bot API передаётся через @Url.

    @POST
    @FormUrlEncoded
    Object sendMessageSimple(
        @Url String url,
        @Field("chat_id") String chatId,
        @Field("text") String text,
        Continuation<? super TelegramMessageResponse> continuation);

    @POST
    @Multipart
    Object sendMessage(
        @Url String url,
        @Part MultipartBody.Part chatId,
        @Part MultipartBody.Part text,
        Continuation<? super TelegramMessageResponse> continuation);

    @POST
    @Multipart
    Object sendPhoto(
        @Url String url,
        @Part MultipartBody.Part chatId,
        @Part MultipartBody.Part caption,
        @Part MultipartBody.Part photo,
        Continuation<? super TelegramSendPhotoResponse> continuation);

    @GET
    Object getFile(
        @Url String url,
        Continuation<? super TelegramGetFileResponse> continuation);
}
