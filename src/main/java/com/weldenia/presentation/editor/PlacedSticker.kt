/*
 * Records one emoji placed on the image, with its position and scale.
 */
package com.weldenia.presentation.editor

data class PlacedSticker(
    val id: String,
    val emoji: String,
    val x: Float,
    val y: Float,
    val scale: Float = 1f,
)
