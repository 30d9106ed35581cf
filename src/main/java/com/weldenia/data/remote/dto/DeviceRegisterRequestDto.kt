/*
 * Request body carrying a device token; platform defaults to android unless another value is
 * passed.
 */
package com.weldenia.data.remote.dto

data class DeviceRegisterRequestDto(
    val token: String,
    val platform: String = "android",
)
