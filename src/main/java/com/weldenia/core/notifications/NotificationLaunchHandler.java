/*
 * Turns the extras of a notification-tap Intent into a navigation route and parks it in one
 * process-wide slot until something takes it. captureFromIntent maps the notification type, and
 * sometimes a reference id, to a Screen route and overwrites any route still pending.
 * consumePendingRoute hands that route back once and empties the slot. Because the slot is an
 * AtomicReference, a capture and a consume on different threads each see a whole value, and two
 * consumers never both receive the same stored route.
 */
package com.weldenia.core.notifications;

import kotlin.text.StringsKt;

import android.content.Intent;

import com.weldenia.presentation.navigation.Screen;

import java.util.concurrent.atomic.AtomicReference;

public final class NotificationLaunchHandler {
    public static final NotificationLaunchHandler INSTANCE = new NotificationLaunchHandler();
    
    /**
     * Holds the route resolved from the most recent notification tap.
     * [consumePendingRoute] returns and clears this value.
     */
    private static final AtomicReference<String> pendingRoute = new AtomicReference<>(null);

    public static final int $stable = 8;
    
    private NotificationLaunchHandler() {
        super();
    }
    
    /**
     * Extracts notification extras from the [Intent] and stores the resolved nav route.
     */
    public static void captureFromIntent(Intent intent) {
        String type = intent != null ? intent.getStringExtra("notification_type") : null;
        // A null Intent and a missing extra both become an empty string, so the blank check below
        // handles them the same way.
        if (type == null) {
            type = "";
        }
        String refId = intent != null ? intent.getStringExtra("notification_ref_id") : null;
        if (refId == null) {
            refId = "";
        }
        // A blank type returns without writing, so a route captured earlier stays pending.
        if (StringsKt.isBlank(type)) {
            return;
        }
        String route;
        switch (type) {
            case "friend_request":
                route = Screen.AddFriends.INSTANCE.getRoute();
                break;
            case "like":
                // Example: "like" with ref id "42" yields the PostDetail route for 42, while a
                // blank ref id falls back to the Moments route; "comment" and "new_post" follow
                // the same rule.
                route = !StringsKt.isBlank(refId) ? Screen.PostDetail.INSTANCE.createRoute(refId) : Screen.Moments.INSTANCE.getRoute();
                break;
            case "poke":
                route = Screen.Friends.INSTANCE.getRoute();
                break;
            case "voice":
                route = Screen.WalkieTalkie.INSTANCE.getRoute();
                break;
            case "comment":
                route = !StringsKt.isBlank(refId) ? Screen.PostDetail.INSTANCE.createRoute(refId) : Screen.Moments.INSTANCE.getRoute();
                break;
            case "new_post":
                route = !StringsKt.isBlank(refId) ? Screen.PostDetail.INSTANCE.createRoute(refId) : Screen.Moments.INSTANCE.getRoute();
                break;
            case "friend_accept":
                route = Screen.Friends.INSTANCE.getRoute();
                break;
            // Any unrecognised non-blank type still sets a route, the Moments one.
            default:
                route = Screen.Moments.INSTANCE.getRoute();
                break;
        }
        pendingRoute.set(route);
    }
    
    /**
     * Returns the pending route (if any) and clears it.
     */
    public static String consumePendingRoute() {
        // getAndSet reads and clears in one atomic step; the result is null if nothing was
        // captured or the route was already taken.
        return pendingRoute.getAndSet(null);
    }
}
