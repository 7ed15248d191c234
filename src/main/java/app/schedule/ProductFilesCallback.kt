/*
 * Turns a file row's action into a briefcase request for this session: type SESSION, with the id
 * taken from the sheet's agendaId. It sends the request through the FilesActionViewModel scoped to
 * the sheet, which ViewModelProvider returns as the same instance for as long as the sheet lives.
 */
package app.schedule

import androidx.lifecycle.ViewModelProvider
import app.timezone.BoothCallback
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.profile.BriefcaseActionRequest
import com.torritra.viewmodels.profile.FilesActionViewModel

/**
 * The session sheet's file rows: a briefcase action on a file (add, remove, download) goes to the
 * briefcase for this session's files.
 */
class ProductFilesCallback(private val sheet: SessionDetailSheet) : BoothCallback.FileSelectionListener {

    override fun onFileSelected(action: String, filename: String, realFilename: String, position: Int) {
        val request = BriefcaseActionRequest()
        request.action = action
        request.briefcaseType = "FILE"
        // An empty display name falls back to the stored file name, so the request always carries
        // a non-empty name when realFilename has one.
        request.filename = filename.ifEmpty { realFilename }
        request.realFilename = realFilename
        request.type = "SESSION"
        request.typeId = sheet.agendaId.toString()
        ViewModelProvider(sheet)[FilesActionViewModel::class.java].performFileAction(Request(Payload(request)))
    }
}
