package com.weldenia.domain.model

/**
 * Ways to sign in. storageKey is the value saved as the last used method.
 */
enum class AuthMethod(val storageKey: String) {
    GOOGLE("google"),
    FACEBOOK("facebook"),
    VK("vk"),
    TIKTOK("tiktok"),
    EMAIL("email"),
    PHONE("phone");

    companion object {
        /** Null for a null or unknown key. */
        fun fromStorageKey(key: String?): AuthMethod? = entries.firstOrNull { it.storageKey == key }
    }
}
