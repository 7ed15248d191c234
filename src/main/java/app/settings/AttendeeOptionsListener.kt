/*
 * A function object taking a result code and a bookmarked flag; invoke ignores both and returns.
 */
package app.settings

/**
 * The attendee sheet's result (result code, bookmarked) for a bookmarked attendee's card: nothing
 * to do here, since the sheet's bookmark changes reach the list through OptionsClickListener.
 */
class AttendeeOptionsListener : (Int, Boolean) -> Unit {
    override fun invoke(result: Int, bookmarked: Boolean) {
    }
}
