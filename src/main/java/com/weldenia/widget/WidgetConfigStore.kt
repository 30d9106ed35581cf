/*
 * Keeps one home widget configuration and the widget menu's open flag in a private
 * SharedPreferences file. load builds a HomeWidgetConfig from the stored keys and falls back to a
 * default for any key that is missing. save writes every field back in one edit. toggleLike and
 * setReaction each change a single key, so the next load sees that change without a full save.
 */
package com.weldenia.widget

import android.content.Context
import android.content.SharedPreferences
import com.weldenia.domain.model.WidgetType
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/** SharedPreferences-backed home widget config and widget menu state. */
class WidgetConfigStore @Inject constructor(
    @ApplicationContext context: Context
) {
    /**
     * Every method reads and writes this one file, so each key constant in the companion must stay
     * distinct.
     */
    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Missing keys fall back per field: empty text, null friendId and reactionEmoji, ALL_FRIENDS,
     * "2x2", showHeart true and isLiked false. Friend IDs are stored comma-joined and blanks are
     * dropped, so "a,,b" loads as [a, b] and "" loads as an empty list.
     */
    fun load(): HomeWidgetConfig = HomeWidgetConfig(
        imageUrl = prefs.getString(KEY_IMAGE_URL, DEFAULT_IMAGE_URL).orEmpty(),
        caption = prefs.getString(KEY_CAPTION, DEFAULT_CAPTION).orEmpty(),
        friendName = prefs.getString(KEY_FRIEND_NAME, DEFAULT_FRIEND_NAME).orEmpty(),
        friendId = prefs.getString(KEY_FRIEND_ID, null),
        selectedFriendIds = prefs.getString(KEY_SELECTED_FRIEND_IDS, "")?.split(",")
            ?.filter { it.isNotBlank() }
            .orEmpty(),
        postId = prefs.getString(KEY_POST_ID, "").orEmpty(),
        widgetType = runCatching {
            // A stored name that matches no WidgetType constant makes valueOf throw, and
            // runCatching turns that into ALL_FRIENDS.
            WidgetType.valueOf(prefs.getString(KEY_WIDGET_TYPE, WidgetType.ALL_FRIENDS.name)!!)
        }.getOrDefault(WidgetType.ALL_FRIENDS),
        widgetSize = prefs.getString(KEY_WIDGET_SIZE, "2x2") ?: "2x2",
        showHeart = prefs.getBoolean(KEY_SHOW_HEART, true),
        isLiked = prefs.getBoolean(KEY_IS_LIKED, false),
        reactionEmoji = prefs.getString(KEY_REACTION, null)
    )

    /**
     * apply updates the in-memory values at once and writes to disk in the background. A null
     * friendId or reactionEmoji given to putString removes that key, so load returns null for it
     * again.
     */
    fun save(config: HomeWidgetConfig) {
        prefs.edit()
            .putString(KEY_IMAGE_URL, config.imageUrl)
            .putString(KEY_CAPTION, config.caption)
            .putString(KEY_FRIEND_NAME, config.friendName)
            .putString(KEY_FRIEND_ID, config.friendId)
            .putString(KEY_SELECTED_FRIEND_IDS, config.selectedFriendIds.joinToString(","))
            .putString(KEY_POST_ID, config.postId)
            .putString(KEY_WIDGET_TYPE, config.widgetType.name)
            .putString(KEY_WIDGET_SIZE, config.widgetSize)
            .putBoolean(KEY_SHOW_HEART, config.showHeart)
            .putBoolean(KEY_IS_LIKED, config.isLiked)
            .putString(KEY_REACTION, config.reactionEmoji)
            .apply()
    }

    fun isMenuOpen(): Boolean = prefs.getBoolean(KEY_MENU_OPEN, false)

    fun setMenuOpen(isOpen: Boolean) {
        prefs.edit().putBoolean(KEY_MENU_OPEN, isOpen).apply()
    }

    /**
     * Flips the stored like flag, forces showHeart on and returns the new value, so a stored false
     * returns true.
     */
    fun toggleLike(): Boolean {
        val next = !prefs.getBoolean(KEY_IS_LIKED, false)
        prefs.edit().putBoolean(KEY_IS_LIKED, next).putBoolean(KEY_SHOW_HEART, true).apply()
        return next
    }

    fun setReaction(emoji: String) {
        prefs.edit().putString(KEY_REACTION, emoji).apply()
    }

    companion object {
        private const val PREFS_NAME = "weldenia_home_widget"
        private const val KEY_IMAGE_URL = "image_url"
        private const val KEY_CAPTION = "caption"
        private const val KEY_FRIEND_NAME = "friend_name"
        private const val KEY_FRIEND_ID = "friend_id"
        private const val KEY_SELECTED_FRIEND_IDS = "selected_friend_ids"
        private const val KEY_POST_ID = "post_id"
        private const val KEY_WIDGET_TYPE = "widget_type"
        private const val KEY_WIDGET_SIZE = "widget_size"
        private const val KEY_SHOW_HEART = "show_heart"
        private const val KEY_IS_LIKED = "is_liked"
        private const val KEY_REACTION = "reaction_emoji"
        private const val KEY_MENU_OPEN = "menu_open"

        /**
         * Used by load as fallbacks for missing text keys; unlike the key names, these are not
         * private.
         */
        const val DEFAULT_IMAGE_URL = ""
        const val DEFAULT_CAPTION = ""
        const val DEFAULT_FRIEND_NAME = ""
    }
}
