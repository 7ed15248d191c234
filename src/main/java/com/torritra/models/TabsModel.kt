package com.torritra.models

/**
 * A tab of the main screen: its original (untranslated) name and its icon.
 */
data class TabsModel(
    var tabOrignalName: String? = null,
    var icon: String? = null,
    var iconSvg: String = "",
    /** The web app's address of an "Embed Your App" tab. */
    var link: String? = null
)
