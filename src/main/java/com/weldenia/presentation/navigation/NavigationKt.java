/*
 * Defines the five bottom-navigation tabs and two route sets, all built once at class load, plus a
 * test for which routes fill the whole screen. The static block builds the tab list first, then
 * maps each tab's screen route into the main-tab set and gathers four fixed overlay routes; the
 * getters hand back these shared collections.
 */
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

public final class NavigationKt {

    /**
     * Tab order is Friends, Moments, Camera, Widgets, Profile, and a bar that draws the list in
     * order shows them left to right that way.
     */
    private static final List<BottomNavItem> bottomNavItems;

    private static final Set<String> cameraOverlayRoutes;

    /**
     * Derived from bottomNavItems, so a tab added to the list joins this set with no other change.
     */
    private static final Set<String> mainTabRoutes;

    static {
        Screen.Friends friends = Screen.Friends.INSTANCE;
        ImageVector peopleSelected = PeopleKt.getPeople(Icons.Filled.INSTANCE);
        // The Friends tab uses the same filled People icon for both states, so its look does not
        // change on selection.
        ImageVector peopleUnselected = PeopleKt.getPeople(Icons.Filled.INSTANCE);
        BottomNavItem friendsItem = new BottomNavItem(friends, "Friends", peopleSelected, peopleUnselected);
        Screen.Moments moments = Screen.Moments.INSTANCE;
        // Each icon vector is built once by the icons library and cached in its holder.
        ImageVector radioCheckedFilled = RadioButtonCheckedKt.getRadioButtonChecked(Icons.Filled.INSTANCE);
        ImageVector radioCheckedOutlined = androidx.compose.material.icons.outlined.RadioButtonCheckedKt.getRadioButtonChecked(Icons.Outlined.INSTANCE);
        BottomNavItem momentsItem = new BottomNavItem(moments, "Moments", radioCheckedFilled, radioCheckedOutlined);
        Screen.Camera camera = Screen.Camera.INSTANCE;
        ImageVector cameraAltFilled = CameraAltKt.getCameraAlt(Icons.Filled.INSTANCE);
        ImageVector photoCameraOutlined = PhotoCameraKt.getPhotoCamera(Icons.Outlined.INSTANCE);
        BottomNavItem cameraItem = new BottomNavItem(camera, "Camera", cameraAltFilled, photoCameraOutlined);
        Screen.Widgets widgets = Screen.Widgets.INSTANCE;
        ImageVector gridViewFilled = GridViewKt.getGridView(Icons.Filled.INSTANCE);
        ImageVector gridViewOutlined = androidx.compose.material.icons.outlined.GridViewKt.getGridView(Icons.Outlined.INSTANCE);
        BottomNavItem widgetsItem = new BottomNavItem(widgets, "Widgets", gridViewFilled, gridViewOutlined);
        Screen.Profile profile = Screen.Profile.INSTANCE;
        ImageVector personFilled = PersonKt.getPerson(Icons.Filled.INSTANCE);
        ImageVector personOutlined = androidx.compose.material.icons.outlined.PersonKt.getPerson(Icons.Outlined.INSTANCE);
        bottomNavItems = CollectionsKt.listOf(new BottomNavItem[]{friendsItem, momentsItem, cameraItem, widgetsItem, new BottomNavItem(profile, "Profile", personFilled, personOutlined)});
        // Sized to the tab count so the five routes fit without the list growing.
        ArrayList arrayList = new ArrayList(bottomNavItems.size());
        Iterator<BottomNavItem> it = bottomNavItems.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next().getScreen().getRoute());
        }
        // Built after bottomNavItems in the static block; reordering them would map a null list.
        // Routes that repeat would collapse into one entry.
        mainTabRoutes = CollectionsKt.toSet(arrayList);
        // Exact route strings only; routes that carry arguments are matched by prefix in
        // isFullScreenOverlayRoute instead.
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
     * A null route, such as before any destination is known, counts as not full screen.
     */
    public static final boolean isFullScreenOverlayRoute(String route) {
        if (route == null) {
            return false;
        }
        // Case-sensitive checks: "editor/42" and even "editor/" match, while "editor" without the
        // slash or "Editor/42" do not. The exact set is checked first, then the three
        // argument-carrying prefixes.
        return cameraOverlayRoutes.contains(route)
                || StringsKt.startsWith(route, "send_photo/", false)
                || StringsKt.startsWith(route, "editor/", false)
                || StringsKt.startsWith(route, "crop_photo/", false);
    }
}
