/*
 * Draws the friend-photo home-screen widget from one shared config in WidgetConfigStore; the
 * config is not keyed by widget id, so every placed widget shows the same settings. onUpdate hands
 * each widget id to updateWidget on an IO coroutine. updateWidget draws either the action menu,
 * when the store's menu flag is set, or the photo with caption, heart and reaction. Every tap
 * target is a broadcast to WidgetActionReceiver whose action string names the tap. A resize saves
 * the new size preset before redrawing, and updateAll re-sends the update broadcast to each of the
 * three provider classes that has widgets placed.
 */
package com.weldenia.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RemoteViews

import com.weldenia.R
import com.weldenia.di.WidgetReceiverEntryPoint

import dagger.hilt.android.EntryPointAccessors

import java.net.URL

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class WeldeniaFriendWidgetProvider : AppWidgetProvider() {

    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle,
    ) {
        val preset = WidgetSizeHelper.presetFromOptions(newOptions)
        val configStore = WidgetConfigStore(context.applicationContext)
        val config = configStore.load()
        // Writes only when the preset changed, so repeated options broadcasts for the same size
        // cost no store write; as the config is shared, the last resized widget decides the stored
        // preset.
        if (config.widgetSize != preset.id) {
            configStore.save(config.copy(widgetSize = preset.id))
        }
        // updateWidget reloads the config itself, so it sees the size saved above; onUpdate runs it
        // off the main thread, as the photo may be fetched from the network.
        onUpdate(context, appWidgetManager, intArrayOf(appWidgetId))
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        val appContext = context.applicationContext
        // Clears the shared menu flag, which updateWidget checks first, so widgets still placed go
        // back to the photo on their next update.
        WidgetConfigStore(appContext).setMenuOpen(false)
        // Dependencies come from the Hilt application component through an entry point, as this
        // receiver has no injected fields.
        val entryPoint = EntryPointAccessors.fromApplication(
            appContext,
            WidgetReceiverEntryPoint::class.java,
        )
        CoroutineScope(Dispatchers.IO).launch {
            entryPoint.widgetsRepository().syncHomescreenInstalledStatus()
        }
    }

    /**
     * Runs when the first widget of this provider is placed; it applies the stored size preset to
     * all widgets, then broadcasts updates so each one is drawn.
     */
    override fun onEnabled(context: Context) {
        val config = WidgetConfigStore(context.applicationContext).load()
        WidgetSizeHelper.applyPresetToAllWidgets(context, config.widgetSize)
        updateAll(context)
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
    ) {
        // goAsync keeps the broadcast alive after onUpdate returns, so the coroutine can finish
        // drawing; finish in the finally block releases it even when updateWidget throws.
        val pending = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Ids are drawn one after another, and each call reloads the config and may fetch
                // the photo again.
                appWidgetIds.forEach { appWidgetId ->
                    updateWidget(context, appWidgetManager, appWidgetId)
                }
            } finally {
                pending.finish()
            }
        }
    }

    companion object {
        /**
         * All three providers share the same config; updateAll checks them in this order.
         */
        private val providerClasses = listOf(
            WeldeniaFriendWidgetProvider::class.java,
            WeldeniaFriendWidget3x3Provider::class.java,
            WeldeniaFriendWidget4x4Provider::class.java,
        )

        /**
         * Sends update broadcasts instead of drawing directly, so each provider's onUpdate does
         * the work off the main thread under goAsync. For example, with only 3x3 widgets placed,
         * exactly one broadcast goes out, carrying their ids.
         */
        fun updateAll(context: Context) {
            val manager = AppWidgetManager.getInstance(context)
            providerClasses.forEach { providerClass ->
                val widgetIds = manager.getAppWidgetIds(ComponentName(context, providerClass))
                if (widgetIds.isNotEmpty()) {
                    val intent = Intent(context, providerClass).apply {
                        action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                        putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds)
                    }
                    context.sendBroadcast(intent)
                }
            }
        }

        /**
         * Draws one widget, either the menu or the photo view; it may read a file or the network,
         * so it must not run on the main thread.
         */
        fun updateWidget(context: Context, manager: AppWidgetManager, appWidgetId: Int) {
            val configStore = WidgetConfigStore(context.applicationContext)
            val config = configStore.load()
            val options: Bundle = manager.getAppWidgetOptions(appWidgetId)
            // With the menu open, the actions layout replaces the photo view entirely, and no
            // photo is loaded.
            if (configStore.isMenuOpen()) {
                bindActionsWidget(context, manager, appWidgetId)
                return
            }

            val views = RemoteViews(context.packageName, R.layout.widget_friend)

            val density = context.resources.displayMetrics.density
            val preset = WidgetSizeHelper.presetFromOptions(options)
            // Converts the preset's radius from dp to pixels; for example, 16 dp at density 2.75
            // gives 44 px.
            val cornerRadiusPx = WidgetSizeHelper.cornerRadiusDp(preset) * density
            // The pair holds the target width first and the height second, in pixels.
            val targetSize = WidgetSizeHelper.targetBitmapSize(options, density)
            val targetWidth = targetSize.first
            val targetHeight = targetSize.second

            // The photo is chosen from the first non-null source: the bitmap from
            // WidgetRoomLoader, then the config URL, then the bundled preview. If all three give
            // null, the image view keeps what the layout shows.
            val roomBitmap = WidgetRoomLoader.loadBitmap(context)
            val remoteBitmap = roomBitmap ?: loadBitmap(config.imageUrl)
            val sourceBitmap = remoteBitmap
                ?: BitmapFactory.decodeResource(context.resources, R.drawable.widget_preview)
            val bitmap = sourceBitmap?.let {
                WidgetSizeHelper.createRoundedCenterCropBitmap(
                    it,
                    targetWidth,
                    targetHeight,
                    cornerRadiusPx,
                )
            }

            // These option values are read only for the debug log below.
            val minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
            val minHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
            val maxWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH)
            val maxHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)
            val sourceW = sourceBitmap?.width ?: 0
            val sourceH = sourceBitmap?.height ?: 0
            Log.d(
                "WeldeniaWidget",
                "widgetId=$appWidgetId min=${minWidth}x$minHeight max=${maxWidth}x$maxHeight " +
                    "preset=${preset.id} target=${targetWidth}x$targetHeight source=${sourceW}x$sourceH " +
                    "radius=$cornerRadiusPx",
            )

            if (bitmap != null) {
                views.setImageViewBitmap(R.id.widget_image, bitmap)
            }
            views.setTextViewText(R.id.widget_caption, config.caption)

            views.setViewVisibility(R.id.widget_heart, if (config.showHeart) View.VISIBLE else View.GONE)
            // The icon is set even while the heart is hidden: filled when liked, outline
            // otherwise.
            views.setImageViewResource(
                R.id.widget_heart,
                if (config.isLiked) R.drawable.ic_widget_heart else R.drawable.ic_widget_heart_outline,
            )
            // The local copy lets the null check smart-cast the property.
            val reactionEmoji = config.reactionEmoji
            if (reactionEmoji != null) {
                views.setTextViewText(R.id.widget_reaction, reactionEmoji)
                views.setViewVisibility(R.id.widget_reaction, View.VISIBLE)
            } else {
                views.setViewVisibility(R.id.widget_reaction, View.GONE)
            }

            // Request code appWidgetId * 10 keeps each widget's photo tap apart from other
            // widgets' taps and from its own menu codes, which use offsets 1 to 5.
            views.setOnClickPendingIntent(
                R.id.widget_root,
                actionPendingIntent(context, "photo_tap", appWidgetId * 10),
            )

            // Loading the photo takes a while off the main thread; a menu opened meanwhile has
            // been drawn by its own update and is not covered.
            if (configStore.isMenuOpen()) return
            manager.updateAppWidget(appWidgetId, views)
        }

        private fun bindActionsWidget(context: Context, manager: AppWidgetManager, appWidgetId: Int) {
            val views = RemoteViews(context.packageName, R.layout.widget_actions)
            // Each widget gets a block of ten request codes; widget 7, for example, uses 70 for
            // the photo tap and 71 to 75 for camera, walkie, heart, expand and close.
            val base = appWidgetId * 10
            views.setOnClickPendingIntent(
                R.id.action_camera,
                actionPendingIntent(context, "camera", base + 1),
            )
            views.setOnClickPendingIntent(
                R.id.action_walkie,
                actionPendingIntent(context, "walkie", base + 2),
            )
            views.setOnClickPendingIntent(
                R.id.action_heart,
                actionPendingIntent(context, "heart", base + 3),
            )
            views.setOnClickPendingIntent(
                R.id.action_expand,
                actionPendingIntent(context, "expand", base + 4),
            )
            // A tap on the menu background, outside the four buttons, sends close_menu.
            views.setOnClickPendingIntent(
                R.id.widget_actions_root,
                actionPendingIntent(context, "close_menu", base + 5),
            )
            manager.updateAppWidget(appWidgetId, views)
        }

        private fun actionPendingIntent(
            context: Context,
            action: String,
            requestCode: Int,
        ): PendingIntent {
            val intent = Intent(context, WidgetActionReceiver::class.java).apply {
                this.action = action
            }
            // FLAG_IMMUTABLE is needed because Android 12 and later require every PendingIntent to
            // state its mutability; FLAG_UPDATE_CURRENT reuses a matching existing PendingIntent.
            return PendingIntent.getBroadcast(
                context,
                requestCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
        }

        private fun loadBitmap(url: String): Bitmap? {
            return runCatching {
                when {
                    url.startsWith("tg://") -> null
                    url.startsWith("file://") -> {
                        // return@runCatching leaves only the lambda, so the result is null and no
                        // exception is raised.
                        val path = Uri.parse(url).path ?: return@runCatching null
                        BitmapFactory.decodeFile(path)
                    }
                    else -> {
                        val connection = URL(url).openConnection().apply {
                            // Connecting and each read can wait up to 8000 ms before throwing;
                            // runCatching turns the timeout into null.
                            connectTimeout = 8000
                            readTimeout = 8000
                        }
                        // use closes the stream even when decoding throws.
                        connection.getInputStream().use { BitmapFactory.decodeStream(it) }
                    }
                }
            }.getOrNull()
        }
    }
}
