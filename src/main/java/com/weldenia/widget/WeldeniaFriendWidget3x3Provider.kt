package com.weldenia.widget

/** The widget pinned for the "3x2" preset (WidgetPinHelper); registered with @xml/weldenia_widget_info_3x3. */
class WeldeniaFriendWidget3x3Provider : WeldeniaFriendWidgetProvider()
