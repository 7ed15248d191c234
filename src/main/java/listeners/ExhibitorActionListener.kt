/*
 * Only onRoomIdSelected must be implemented; the playback and upload hooks are optional.
 */
package listeners

/** Told by an exhibitor's profile when the user picks one of the booth's rooms. */
interface ExhibitorActionListener {
    /**
     * roomId may arrive null.
     */
    fun onRoomIdSelected(roomId: String?)

    /** Told of the booth video player's state (the page's player states); nothing by default. */
    fun onPlaybackStateChanged(playbackState: Int) {}

    /** Told of an upload's progress (sent and total, as text); nothing by default. */
    fun updateProgress(totalPercent: String?, progressPercent: String?) {}
}
