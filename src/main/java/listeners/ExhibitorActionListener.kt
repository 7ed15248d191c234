package listeners

/** Told by an exhibitor's profile when the user picks one of the booth's rooms. */
interface ExhibitorActionListener {
    fun onRoomIdSelected(roomId: String?)
}
