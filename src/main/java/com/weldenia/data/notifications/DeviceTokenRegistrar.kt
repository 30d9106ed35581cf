package com.weldenia.data.notifications

import android.content.Context
import com.weldenia.data.remote.api.WeldeniaApi
import com.weldenia.data.remote.dto.DeviceRegisterRequestDto
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.UUID

/**
 * Registers this device with the backend after each sign-in. No push service is bundled, so the
 * device token is an id made once per install and kept in preferences.
 */
class DeviceTokenRegistrar(
    @ApplicationContext private val context: Context,
    private val api: WeldeniaApi
) {
    /** Throws when the request fails. */
    suspend fun registerWithServer() {
        api.registerDevice(DeviceRegisterRequestDto(token = deviceToken()))
    }

    private fun deviceToken(): String {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        return prefs.getString(KEY_TOKEN, null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString(KEY_TOKEN, it).apply() }
    }

    private companion object {
        const val PREFS_NAME = "weldenia_device"
        const val KEY_TOKEN = "device_token"
    }
}
