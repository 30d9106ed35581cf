/*
 * A one-argument callback that captures a list and a c_2 callback and uses them to fill whatever
 * scope it is later given. Selector 0 casts the input to r_2 and calls
 * PostDetailScreenKt.addCommentItems. Any other selector casts it to v_2 and calls
 * CameraSubScreensKt.buildStatusGrid. Both branches receive the same items and arg.
 */
package com.weldenia.presentation.post;

import B4.c_2;

import c0.r_2;

import com.weldenia.presentation.upload.CameraSubScreensKt;

import d0.v_2;

import java.util.List;

public final class StatusSelectAction implements c_2 {
    public final int selector;
    /**
     * Stored as given, so changes made to the list after construction are visible when invoke
     * runs.
     */
    public final List items;
    public final c_2 arg;

    public StatusSelectAction(List items, c_2 arg, int selector) {
        this.selector = selector;
        this.items = items;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object o) {
        // Example: selector 1, or any value other than 0, builds the status grid, and the input
        // must then be a v_2.
        switch (selector) {
            case 0:
                {
                    r_2 scope = (r_2) o;
                    return PostDetailScreenKt.addCommentItems(items, arg, scope);
                }
            default:
                {
                    v_2 grid = (v_2) o;
                    return CameraSubScreensKt.buildStatusGrid(items, arg, grid);
                }
        }
    }
}
