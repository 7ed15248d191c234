/*
 * Slot listener that does nothing when a slot's checked state changes.
 */
package app.settings

import app.schedule.SpeakerProfileSheet

class NoOpToggleCallback : SpeakerProfileSheet.SlotListener {
    override fun onSlotChanged(position: Int, checked: Boolean) {
    }
}
