package com.weldenia.presentation.navigation;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CameraAltKt;
import androidx.compose.material.icons.filled.GridViewKt;
import androidx.compose.material.icons.filled.PeopleKt;
import androidx.compose.material.icons.filled.PersonKt;
import androidx.compose.material.icons.filled.RadioButtonCheckedKt;
import androidx.compose.material.icons.outlined.PhotoCameraKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

/**
 * Builds the bottom navigation items once in the static initializer and derives the route sets
 * that decide which screens count as main tabs or full-screen overlays.
 */
public final class NavigationKt {

    private static final List<BottomNavItem> bottomNavItems;

    /**
     * Matched exactly by isFullScreenOverlayRoute; a new overlay screen must be added here or it
     * will not be treated as full-screen.
     */
    private static final Set<String> cameraOverlayRoutes;

    /**
     * Route strings of the tab screens. It is derived from bottomNavItems rather than listed by
     * hand, so it stays in step with that list.
     */
    private static final Set<String> mainTabRoutes;

    static {
        Screen.Friends friends = Screen.Friends.INSTANCE;
        ImageVector imageVectorEmptyIcon = PeopleKt.getPeople(Icons.Filled.INSTANCE);
        ImageVector imageVectorEmptyIcon2 = PeopleKt.getPeople(Icons.Filled.INSTANCE);
        BottomNavItem bottomNavItem = new BottomNavItem(friends, "Friends", imageVectorEmptyIcon, imageVectorEmptyIcon2);
        Screen.Moments moments = Screen.Moments.INSTANCE;
        // Each icon vector is built once by the icons library and cached in its holder.
        ImageVector momentsIcon = RadioButtonCheckedKt.getRadioButtonChecked(Icons.Filled.INSTANCE);
        ImageVector momentsSelectedIcon = androidx.compose.material.icons.outlined.RadioButtonCheckedKt.getRadioButtonChecked(Icons.Outlined.INSTANCE);
        BottomNavItem bottomNavItem2 = new BottomNavItem(moments, "Moments", momentsIcon, momentsSelectedIcon);
        Screen.Camera camera = Screen.Camera.INSTANCE;
        ImageVector cameraIcon = CameraAltKt.getCameraAlt(Icons.Filled.INSTANCE);
        ImageVector imageVectorEmptyIcon3 = PhotoCameraKt.getPhotoCamera(Icons.Outlined.INSTANCE);
        BottomNavItem bottomNavItem3 = new BottomNavItem(camera, "Camera", cameraIcon, imageVectorEmptyIcon3);
        Screen.Widgets widgets = Screen.Widgets.INSTANCE;
        ImageVector gridViewFilled = GridViewKt.getGridView(Icons.Filled.INSTANCE);
        ImageVector gridViewOutlined = androidx.compose.material.icons.outlined.GridViewKt.getGridView(Icons.Outlined.INSTANCE);
        BottomNavItem bottomNavItem4 = new BottomNavItem(widgets, "Widgets", gridViewFilled, gridViewOutlined);
        Screen.Profile profile = Screen.Profile.INSTANCE;
        ImageVector personFilled = PersonKt.getPerson(Icons.Filled.INSTANCE);
        ImageVector personOutlined = androidx.compose.material.icons.outlined.PersonKt.getPerson(Icons.Outlined.INSTANCE);
        // Array order is Friends, Moments, Camera, Widgets, Profile. mainTabRoutes below reads
        // this field, so it must be assigned first or the iteration would fail on null.
        bottomNavItems = CollectionsKt.listOf(new BottomNavItem[]{bottomNavItem, bottomNavItem2, bottomNavItem3, bottomNavItem4, new BottomNavItem(profile, "Profile", personFilled, personOutlined)});
        ArrayList arrayList = new ArrayList(bottomNavItems.size());
        Iterator<BottomNavItem> it = bottomNavItems.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next().getScreen().getRoute());
        }
        mainTabRoutes = CollectionsKt.toSet(arrayList);
        cameraOverlayRoutes = SetsKt.setOf(new String[]{Screen.WalkieTalkie.INSTANCE.getRoute(), Screen.Note.INSTANCE.getRoute(), Screen.Draw.INSTANCE.getRoute(), Screen.MyStatus.INSTANCE.getRoute()});
    }

    public static final List<BottomNavItem> getBottomNavItems() {
        return bottomNavItems;
    }

    public static final Set<String> getCameraOverlayRoutes() {
        return cameraOverlayRoutes;
    }

    public static final Set<String> getMainTabRoutes() {
        return mainTabRoutes;
    }

    /**
     * A null route always yields false. Routes in cameraOverlayRoutes qualify by exact membership;
     * any other route qualifies only through the three fixed-string checks.
     */
    public static final boolean isFullScreenOverlayRoute(String str) {
        if (str == null) {
            return false;
        }
        return cameraOverlayRoutes.contains(str)
                || StringsKt.startsWith(str, "send_photo/", false)
                || StringsKt.startsWith(str, "editor/", false)
                || StringsKt.startsWith(str, "crop_photo/", false);
    }
}
