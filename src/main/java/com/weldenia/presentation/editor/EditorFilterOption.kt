package com.weldenia.presentation.editor

import com.weldenia.core.utils.ImageFilterType

/**
 * 滤镜选项数据类
 * 用于表示滤镜参数（类型、标签、强度）
 */
data class EditorFilterOption(
    val type: ImageFilterType,
    val name: String,
    val intensity: Float = 0.5f
)
