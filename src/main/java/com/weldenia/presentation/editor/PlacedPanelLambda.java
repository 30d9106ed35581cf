/*
 * Captures a placed item with its position, scale, rotation, content, modifier and two int values
 * so Compose can redraw it later with a Composer and an int. invoke passes every captured field,
 * in constructor order, together with the two incoming arguments to
 * EditorPanelsKt.restartPlacedItem.
 */
package com.weldenia.presentation.editor;

import B4.Function2;

import w0.Composer;

public final class PlacedPanelLambda implements Function2 {
    public final Object item;
    public final float x;
    public final float y;
    public final float scale;
    public final float rotation;
    public final B4.f_2 content;
    public final I0.q_2 modifier;
    public final int changed;
    public final int defaults;

    public PlacedPanelLambda(Object item, float x, float y, float scale, float rotation, B4.f_2 content, I0.q_2 modifier, int changed, int defaults) {
        this.item = item;
        this.x = x;
        this.y = y;
        this.scale = scale;
        this.rotation = rotation;
        this.content = content;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unlike the other callbacks here this class has a single behaviour, so there is no
        // variant switch and the arguments are cast directly.
        Object result = EditorPanelsKt.restartPlacedItem(this.item, this.x, this.y, this.scale, this.rotation, this.content, this.modifier, this.changed, this.defaults, (Composer) obj, (Integer) obj2);
        return result;
    }

}
