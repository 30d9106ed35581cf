package com.weldenia.core.utils

import android.content.Context
import com.weldenia.AppResources

/** The invite text sent by SMS or through the share sheet, in the app's language. */
object InviteMessageBuilder {
    fun buildSmsMessage(context: Context, inviteCode: String): String =
        context.getString(AppResources.string.profile_invite_share_message, inviteCode)
}
