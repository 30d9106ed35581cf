package com.weldenia.widget

/** The widget pinned for the "4x2" preset (WidgetPinHelper); registered with @xml/weldenia_widget_info_4x4. */
class WeldeniaFriendWidget4x4Provider : WeldeniaFriendWidgetProvider()
