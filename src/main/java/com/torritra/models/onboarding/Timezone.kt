/*
 * @JvmField makes name and isSelected public fields with no generated accessors, so getName and
 * setSelected are written out by hand.
 */
package com.torritra.models.onboarding

/**
 * A time zone the user can pick: its zone name, the text shown for it and whether it is the
 * chosen one.
 */
data class Timezone(
    // Fields with a getter or setter written out, because Kotlin callers also call them by name
    @JvmField var name: String? = null,
    var description: String? = null,
    @JvmField var isSelected: Boolean? = null
) {
    fun getName(): String? = name

    /**
     * Replaces isSelected; passing null clears the flag.
     */
    fun setSelected(selected: Boolean?) {
        isSelected = selected
    }
}
