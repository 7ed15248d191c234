/*
 * Opens the session player as the app would after a session is picked. The steps are
 * openMainScreen, the AGENDA tab and a tap on the agenda row with the matching title. Then the
 * SessionDetailSheet is awaited until its agendaInfo has loaded, and its values fill the intent
 * that builds SessionDetailActivity.
 */
package testsupport

import adapters.AgendaAdapter
import android.content.Intent
import app.event.ResultTarget
import app.schedule.SessionDetailSheet
import com.torritra.ui.activity.session.SessionDetailActivity
import org.robolectric.Robolectric
import stubserver.StubServer

/**
 * Logs [email] in, opens the session called [title] from the AGENDA tab and, from its sheet, the
 * session player as the sheet's join button starts it (the player's extras; the join button
 * itself shows only while the session is on); [asHost]: as the sheet's preview (its host) opens it.
 */
fun openSessionPlayer(server: StubServer, title: String, email: String = "anna.schmidt@example.com", asHost: Boolean = false): SessionDetailActivity {
    val main = openMainScreen(server, email)
    main.openTab("AGENDA")
    val agenda = main.currentFragment as ResultTarget
    val rows = agenda.getBinding().rvSessions.adapter as AgendaAdapter
    // Waits for the session to arrive, so that indexOfFirst below finds it rather than giving -1.
    idleUntil { rows.agendaList.any { it!!.title == title } }
    // The list is laid out first so the view holder at that position exists; otherwise
    // findViewHolderForAdapterPosition gives null.
    val list = agenda.getBinding().rvSessions.layOut()
    list.findViewHolderForAdapterPosition(rows.agendaList.indexOfFirst { it!!.title == title })!!.itemView.performClick()
    var sheet: SessionDetailSheet? = null
    idleUntil { sheet = main.supportFragmentManager.findFragmentByTag(SessionDetailSheet.TAG) as SessionDetailSheet?; sheet?.agendaInfo != null }
    val intent = Intent(main, SessionDetailActivity::class.java)
        .putExtra("AgendaId", sheet!!.agendaId.toString())
        .putExtra("AGENDA_ITEM_ITEM", sheet!!.agendaItem)
        .putExtra("IS_HOST", asHost || sheet!!.isInPreview)
        .putExtra("SESSION_TYPE", "JOIN")
        .putExtra("SESSION_VIDEO_ID", sheet!!.agendaInfo!!.streamLink)
        .putExtra("session_start_milli", sheet!!.agendaInfo!!.startTimeMilli)
        .putExtra("session_end_milli", sheet!!.agendaInfo!!.endTimeMilli)
    return Robolectric.buildActivity(SessionDetailActivity::class.java, intent).setup().get()
}
