/*
 * Builds lookup tables from the demo profile list when the object is first used. Invite-code
 * lookups go through normalizeCode, so they ignore case and the stripped whitespace.
 * inviteCodeForUser tries the user id, then the lowercased email, then a generated code.
 */
package com.weldenia.data.local

import com.weldenia.domain.model.Friend
import com.weldenia.domain.model.User

object DemoSocialSeed {
    const val FRIENDS_SEED_VERSION = 4
    private val profiles: List<DemoProfile> = emptyList()

    /**
     * Keys are normalized codes, so lookups must normalize input the same way; if two profiles
     * share a code, the later one wins.
     */
    private val profileByCompactCode = profiles.associateBy { profile ->
        normalizeCode(profile.inviteCode)
    }

    private val inviteByUserId = profiles.associate { it.id to it.inviteCode }
    private val inviteByEmail = profiles.associate { it.email.lowercase() to it.inviteCode }

    fun defaultFriendsForUserId(@Suppress("UNUSED_PARAMETER") userId: String): List<Friend> {
        return emptyList()
    }

    fun findProfileByInviteCode(code: String): DemoProfile? {
        return profileByCompactCode[normalizeCode(code)]
    }

    fun inviteCodeForUser(user: User): String {
        // Example: an unmatched user with id "ab12cd34ef" gets "DEMO-AB12CD34".
        return inviteByUserId[user.id]
            ?: inviteByEmail[user.email.lowercase()]
            ?: ("DEMO-" + user.id.take(8).uppercase())
    }

    private fun profileToFriend(profile: DemoProfile): Friend {
        return Friend(
            id = profile.id,
            name = profile.name,
            avatarUrl = profile.avatarUrl,
            inviteCode = profile.inviteCode,
        )
    }

    // Trims, upper-cases and strips all whitespace so codes compare loosely
    fun normalizeCode(code: String): String {
        return code.trim()
            .uppercase()
            .replace(" ", "")
            .replace("\t", "")
            .replace("\n", "")
            .replace("\r", "")
    }

    data class DemoProfile(
        val id: String,
        val name: String,
        val username: String,
        val email: String,
        val avatarUrl: String,
        val inviteCode: String,
    )
}
