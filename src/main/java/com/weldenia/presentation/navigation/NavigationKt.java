package com.weldenia.presentation.navigation;

import A.A0_2;

import B.p_2;

import K3.a_2;

import P0.T_2;
import P0.u_2;

import V0.G_2;
import V0.e_2;
import V0.f_2;
import V0.n_2;
import V0.r_2;
import V0.v_2;

import j0.Q_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import p4.C_2;
import p4.l_2;
import p4.m_2;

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
        f_2 imageVectorEmptyIcon = p_2.t();
        f_2 imageVectorEmptyIcon2 = p_2.t();
        BottomNavItem bottomNavItem = new BottomNavItem(friends, "Friends", imageVectorEmptyIcon, imageVectorEmptyIcon2);
        Screen.Moments moments = Screen.Moments.INSTANCE;
        // Each icon vector is built once and cached in its static holder field.
        f_2 momentsIcon = a_2.c;
        if (momentsIcon == null) {
            e_2 builder = new e_2("Filled.RadioButtonChecked", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = G_2.a;
            long color = u_2.b;
            T_2 fill = new T_2(color);
            // Inner dot of radius 5 around (12,12), starting at its top point (12,7) and moving in
            // steps of 5 units.
            A0_2 path = Q_2.b(12.0F, 7.0F);
            path.h(-2.76F, 0.0F, -5.0F, 2.24F, -5.0F, 5.0F);
            path.q(2.24F, 5.0F, 5.0F, 5.0F);
            path.q(5.0F, -2.24F, 5.0F, -5.0F);
            path.q(-2.24F, -5.0F, -5.0F, -5.0F);
            path.e();
            // Outer ring edge of radius 10 around (12,12), from (12,2) out to x = 2 and x = 22.
            path.n(12.0F, 2.0F);
            path.g(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
            path.q(4.48F, 10.0F, 10.0F, 10.0F);
            path.q(10.0F, -4.48F, 10.0F, -10.0F);
            path.p(17.52F, 2.0F, 12.0F, 2.0F);
            path.e();
            // Inner ring edge of radius 8, starting at (12,20) because 12 + 8 = 20, which leaves a
            // 2-unit band between radius 8 and 10.
            path.n(12.0F, 20.0F);
            path.h(-4.42F, 0.0F, -8.0F, -3.58F, -8.0F, -8.0F);
            path.q(3.58F, -8.0F, 8.0F, -8.0F);
            path.q(8.0F, 3.58F, 8.0F, 8.0F);
            path.q(-3.58F, 8.0F, -8.0F, 8.0F);
            path.e();
            e_2.a(builder, path.L, 0, fill);
            momentsIcon = builder.b();
            a_2.c = momentsIcon;
        }
        f_2 momentsSelectedIcon = C.h_2.Q;
        if (momentsSelectedIcon == null) {
            e_2 builder = new e_2("Outlined.RadioButtonChecked", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = G_2.a;
            long color = u_2.b;
            T_2 fill = new T_2(color);
            A0_2 path = Q_2.b(12.0F, 2.0F);
            path.g(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
            path.q(4.48F, 10.0F, 10.0F, 10.0F);
            path.q(10.0F, -4.48F, 10.0F, -10.0F);
            path.p(17.52F, 2.0F, 12.0F, 2.0F);
            path.e();
            path.n(12.0F, 20.0F);
            path.h(-4.42F, 0.0F, -8.0F, -3.58F, -8.0F, -8.0F);
            path.q(3.58F, -8.0F, 8.0F, -8.0F);
            path.q(8.0F, 3.58F, 8.0F, 8.0F);
            path.q(-3.58F, 8.0F, -8.0F, 8.0F);
            path.e();
            e_2.a(builder, path.L, 0, fill);
            // The dot is added as a separate node list, with offsets of 5 and spans of ±10 around
            // (12,12), the same size as the filled variant's dot.
            T_2 dotFill = new T_2(color);
            ArrayList nodes = new ArrayList<>(32);
            nodes.add(new n_2(12.0F, 12.0F));
            nodes.add(new v_2(-5.0F, 0.0F));
            nodes.add(new r_2(5.0F, 5.0F, 0.0F, true, true, 10.0F, 0.0F));
            nodes.add(new r_2(5.0F, 5.0F, 0.0F, true, true, -10.0F, 0.0F));
            e_2.a(builder, nodes, 0, dotFill);
            momentsSelectedIcon = builder.b();
            C.h_2.Q = momentsSelectedIcon;
        }
        BottomNavItem bottomNavItem2 = new BottomNavItem(moments, "Moments", momentsIcon, momentsSelectedIcon);
        Screen.Camera camera = Screen.Camera.INSTANCE;
        f_2 cameraIcon = a.a_2.f;
        if (cameraIcon == null) {
            e_2 builder = new e_2("Filled.CameraAlt", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = G_2.a;
            long color = u_2.b;
            T_2 fill = new T_2(color);
            ArrayList nodes = new ArrayList<>(32);
            // Lens centred on (12,12) with 3.2-unit offsets and 6.4-unit spans, which is twice
            // 3.2.
            nodes.add(new n_2(12.0F, 12.0F));
            nodes.add(new v_2(-3.2F, 0.0F));
            nodes.add(new r_2(3.2F, 3.2F, 0.0F, true, true, 6.4F, 0.0F));
            nodes.add(new r_2(3.2F, 3.2F, 0.0F, true, true, -6.4F, 0.0F));
            e_2.a(builder, nodes, 0, fill);
            T_2 bodyFill = new T_2(color);
            A0_2 path = new A0_2(2);
            path.n(9.0F, 2.0F);
            path.l(7.17F, 4.0F);
            path.l(4.0F, 4.0F);
            path.h(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
            path.u(12.0F);
            path.h(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
            path.k(16.0F);
            path.h(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
            path.l(22.0F, 6.0F);
            path.h(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
            path.k(-3.17F);
            path.l(15.0F, 2.0F);
            path.l(9.0F, 2.0F);
            path.e();
            // Second contour around the lens at radius 5, starting at (12,17) because 12 + 5 = 17,
            // which leaves a gap between 3.2 and 5.
            path.n(12.0F, 17.0F);
            path.h(-2.76F, 0.0F, -5.0F, -2.24F, -5.0F, -5.0F);
            path.q(2.24F, -5.0F, 5.0F, -5.0F);
            path.q(5.0F, 2.24F, 5.0F, 5.0F);
            path.q(-2.24F, 5.0F, -5.0F, 5.0F);
            path.e();
            e_2.a(builder, path.L, 0, bodyFill);
            cameraIcon = builder.b();
            a.a_2.f = cameraIcon;
        }
        f_2 imageVectorEmptyIcon3 = D4.a_2.t();
        BottomNavItem bottomNavItem3 = new BottomNavItem(camera, "Camera", cameraIcon, imageVectorEmptyIcon3);
        Screen.Widgets widgets = Screen.Widgets.INSTANCE;
        f_2 gridViewFilled = C.h_2.M;
        if (gridViewFilled == null) {
            e_2 builder = new e_2("Filled.GridView", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            long color = u_2.b;
            T_2 fill = new T_2(color);
            A0_2 path = new A0_2(2);
            // Four 8-unit squares at (3,3), (13,3), (3,13) and (13,13). Since 3 + 8 = 11, there is
            // a 2-unit gutter before 13. Each square holds a 4-unit square inset by 2, for example
            // (5,5) to (9,9).
            path.n(3.0F, 3.0F);
            path.u(8.0F);
            path.k(8.0F);
            path.l(11.0F, 3.0F);
            path.l(3.0F, 3.0F);
            path.e();
            path.n(9.0F, 9.0F);
            path.l(5.0F, 9.0F);
            path.l(5.0F, 5.0F);
            path.k(4.0F);
            path.u(4.0F);
            path.e();
            path.n(3.0F, 13.0F);
            path.u(8.0F);
            path.k(8.0F);
            path.u(-8.0F);
            path.l(3.0F, 13.0F);
            path.e();
            path.n(9.0F, 19.0F);
            path.l(5.0F, 19.0F);
            path.u(-4.0F);
            path.k(4.0F);
            path.u(4.0F);
            path.e();
            path.n(13.0F, 3.0F);
            path.u(8.0F);
            path.k(8.0F);
            path.l(21.0F, 3.0F);
            path.k(-8.0F);
            path.e();
            path.n(19.0F, 9.0F);
            path.k(-4.0F);
            path.l(15.0F, 5.0F);
            path.k(4.0F);
            path.u(4.0F);
            path.e();
            path.n(13.0F, 13.0F);
            path.u(8.0F);
            path.k(8.0F);
            path.u(-8.0F);
            path.k(-8.0F);
            path.e();
            path.n(19.0F, 19.0F);
            path.k(-4.0F);
            path.u(-4.0F);
            path.k(4.0F);
            path.u(4.0F);
            path.e();
            e_2.a(builder, path.L, 1, fill);
            gridViewFilled = builder.b();
            C.h_2.M = gridViewFilled;
        }
        f_2 gridViewOutlined = y.c_2.c;
        if (gridViewOutlined == null) {
            e_2 builder = new e_2("Outlined.GridView", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = G_2.a;
            long color = u_2.b;
            T_2 fill = new T_2(color);
            A0_2 path = new A0_2(2);
            // Same squares and 4-unit inner squares as the filled variant, but passed to the
            // builder with 0 where the filled one passes 1.
            path.n(3.0F, 3.0F);
            path.u(8.0F);
            path.k(8.0F);
            path.t(3.0F);
            path.j(3.0F);
            path.e();
            path.n(9.0F, 9.0F);
            path.j(5.0F);
            path.t(5.0F);
            path.k(4.0F);
            path.t(9.0F);
            path.e();
            path.n(3.0F, 13.0F);
            path.u(8.0F);
            path.k(8.0F);
            path.u(-8.0F);
            path.j(3.0F);
            path.e();
            path.n(9.0F, 19.0F);
            path.j(5.0F);
            path.u(-4.0F);
            path.k(4.0F);
            path.t(19.0F);
            path.e();
            path.n(13.0F, 3.0F);
            path.u(8.0F);
            path.k(8.0F);
            path.t(3.0F);
            path.j(13.0F);
            path.e();
            path.n(19.0F, 9.0F);
            path.k(-4.0F);
            path.t(5.0F);
            path.k(4.0F);
            path.t(9.0F);
            path.e();
            path.n(13.0F, 13.0F);
            path.u(8.0F);
            path.k(8.0F);
            path.u(-8.0F);
            path.j(13.0F);
            path.e();
            path.n(19.0F, 19.0F);
            path.k(-4.0F);
            path.u(-4.0F);
            path.k(4.0F);
            path.t(19.0F);
            path.e();
            e_2.a(builder, path.L, 0, fill);
            gridViewOutlined = builder.b();
            y.c_2.c = gridViewOutlined;
        }
        BottomNavItem bottomNavItem4 = new BottomNavItem(widgets, "Widgets", gridViewFilled, gridViewOutlined);
        Screen.Profile profile = Screen.Profile.INSTANCE;
        f_2 personFilled = D4.a_2.a_3;
        if (personFilled == null) {
            e_2 builder = new e_2("Filled.Person", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = G_2.a;
            long color = u_2.b;
            T_2 fill = new T_2(color);
            // Head of radius 4 around (12,8), starting at its bottom point (12,12).
            A0_2 path = Q_2.b(12.0F, 12.0F);
            path.h(2.21F, 0.0F, 4.0F, -1.79F, 4.0F, -4.0F);
            path.q(-1.79F, -4.0F, -4.0F, -4.0F);
            path.q(-4.0F, 1.79F, -4.0F, 4.0F);
            path.q(1.79F, 4.0F, 4.0F, 4.0F);
            path.e();
            // Shoulders run from (12,14) out to x = 4 and x = 20 (12 ± 8), with the bottom edge at
            // y = 20.
            path.n(12.0F, 14.0F);
            path.h(-2.67F, 0.0F, -8.0F, 1.34F, -8.0F, 4.0F);
            path.u(2.0F);
            path.k(16.0F);
            path.u(-2.0F);
            path.h(0.0F, -2.66F, -5.33F, -4.0F, -8.0F, -4.0F);
            path.e();
            e_2.a(builder, path.L, 0, fill);
            personFilled = builder.b();
            D4.a_2.a_3 = personFilled;
        }
        f_2 personOutlined = e5.d_2.j;
        if (personOutlined == null) {
            e_2 builder = new e_2("Outlined.Person", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = G_2.a;
            long color = u_2.b;
            T_2 fill = new T_2(color);
            // Inner head contour of radius 2 around (12,8), starting at (12,6). The later contour
            // from (12,4) is the radius-4 outer edge.
            A0_2 path = Q_2.b(12.0F, 6.0F);
            path.h(1.1F, 0.0F, 2.0F, 0.9F, 2.0F, 2.0F);
            path.q(-0.9F, 2.0F, -2.0F, 2.0F);
            path.q(-2.0F, -0.9F, -2.0F, -2.0F);
            path.q(0.9F, -2.0F, 2.0F, -2.0F);
            path.o(0.0F, 10.0F);
            path.h(2.7F, 0.0F, 5.8F, 1.29F, 6.0F, 2.0F);
            path.l(6.0F, 18.0F);
            path.h(0.23F, -0.72F, 3.31F, -2.0F, 6.0F, -2.0F);
            path.o(0.0F, -12.0F);
            path.g(9.79F, 4.0F, 8.0F, 5.79F, 8.0F, 8.0F);
            path.q(1.79F, 4.0F, 4.0F, 4.0F);
            path.q(4.0F, -1.79F, 4.0F, -4.0F);
            path.q(-1.79F, -4.0F, -4.0F, -4.0F);
            path.e();
            path.n(12.0F, 14.0F);
            path.h(-2.67F, 0.0F, -8.0F, 1.34F, -8.0F, 4.0F);
            path.u(2.0F);
            path.k(16.0F);
            path.u(-2.0F);
            path.h(0.0F, -2.66F, -5.33F, -4.0F, -8.0F, -4.0F);
            path.e();
            e_2.a(builder, path.L, 0, fill);
            personOutlined = builder.b();
            e5.d_2.j = personOutlined;
        }
        // Array order is Friends, Moments, Camera, Widgets, Profile. mainTabRoutes below reads
        // this field, so it must be assigned first or the iteration would fail on null.
        bottomNavItems = m_2.T(new BottomNavItem[]{bottomNavItem, bottomNavItem2, bottomNavItem3, bottomNavItem4, new BottomNavItem(profile, "Profile", personFilled, personOutlined)});
        ArrayList arrayList = new ArrayList(p4.n_2.X(bottomNavItems, 10));
        Iterator<BottomNavItem> it = bottomNavItems.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next().getScreen().getRoute());
        }
        mainTabRoutes = l_2.D0(arrayList);
        cameraOverlayRoutes = C_2.V(new String[]{Screen.WalkieTalkie.INSTANCE.getRoute(), Screen.Note.INSTANCE.getRoute(), Screen.Draw.INSTANCE.getRoute(), Screen.MyStatus.INSTANCE.getRoute()});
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
                || K4.m_2.a0(str, "send_photo/", false)
                || K4.m_2.a0(str, "editor/", false)
                || K4.m_2.a0(str, "crop_photo/", false);
    }
}
