/*
 * Click listener for a chat input bar whose type selects one of two actions: 0 sends the typed
 * text and/or the chosen GIF, and any other value opens a Giphy picker. On send it logs an
 * Amplitude event describing the source and content, hides the keyboard, builds a LiveChatRequest
 * keyed by the source type, and passes it to groupChatViewModel.sendMessage. The response and
 * error observers are attached at most once, tracked by the dataObserved and errorObserved flags
 * on actionCallback. The picker path limits gifSettings to GIFs and routes the selection to a
 * FeedAttachmentFragment built around actionCallback.
 */
package app.event

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.giphy.sdk.ui.GPHContentType
import com.giphy.sdk.ui.views.GiphyDialogFragment
import com.torritra.analytics.AnalyticsEnum
import com.torritra.hrtech.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.LiveChatRequest
import network.NetworkUtils
import org.json.JSONObject
import com.torritra.analytics.AnalyticsTracker

/**
 * type 0 means send; every other value opens the GIF picker. All state is read from and written to
 * actionCallback.
 */
class LiveChatClickListener(
    private val actionCallback: ActionCallback,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val bundle = Bundle()

                val properties = JSONObject()

                // Only "SESSION", "ROOMS" and "LOUNGE" are matched; any other source type,
                // including null, is logged as a booth.
                when (actionCallback.getSourceType()) {
                    "SESSION" -> {
                        properties.put("source", "session")
                        properties.put("session id", actionCallback.getSessionId())
                        properties.put("session name", actionCallback.getSessionName())
                    }
                    "ROOMS" -> {
                        properties.put("source", "room")
                        properties.put("room id", actionCallback.getRoomOrLoungeId())
                        properties.put("room name", actionCallback.getRoomOrLoungeName())
                    }
                    "LOUNGE" -> {
                        properties.put("source", "lounge")
                        properties.put("table id", actionCallback.getRoomOrLoungeId())
                        properties.put("table name", actionCallback.getRoomOrLoungeName())
                    }
                    else -> {
                        properties.put("source", "booth")
                        properties.put("booth id", actionCallback.getBoothId())
                        properties.put("booth name", actionCallback.getBoothName())
                    }
                }

                // Content type: text "hi" with a GIF gives "both", text alone gives "text", a GIF
                // alone gives "gif", and with neither no "type" property is added.
                if (actionCallback.getBinding().editTextMessage.text.toString() != "" && !TextUtils.isEmpty(actionCallback.getBinding().gifView.media?.id)) {
                    properties.put("type", "both")
                } else if (actionCallback.getBinding().editTextMessage.text.toString() != "") {
                    properties.put("type", "text")
                } else if (!TextUtils.isEmpty(actionCallback.getBinding().gifView.media?.id)) {
                    properties.put("type", "gif")
                }
                // The bundle stays empty; the details are carried in properties, with the source
                // type passed alongside the event name.
                AnalyticsTracker(10).onEvent(
                    actionCallback.requireActivity(),
                    AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString(),
                    "send chat message",
                    actionCallback.getSourceType(), bundle, properties
                )

                // Uses the send button's window token to hide the soft keyboard before sending.
                val imm: InputMethodManager =
                    actionCallback.getBinding().ivSend.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(actionCallback.getBinding().ivSend.windowToken, 0)

                // This local shadows the constructor's type and goes to sendMessage: ROOMS gives
                // 2, SESSION gives 3, and LOUNGE and booth give 1.
                var type = 1
                val liveChatRequest = LiveChatRequest()
                when (actionCallback.getSourceType()) {
                    "ROOMS" -> {
                        liveChatRequest.moduleId = actionCallback.getRoomOrLoungeId()
                        liveChatRequest.channelId = actionCallback.getChannelId()
                        liveChatRequest.type = "ROOM"
                        type = 2
                    }
                    "LOUNGE" -> {
                        liveChatRequest.moduleId = actionCallback.getRoomOrLoungeId()
                        liveChatRequest.channelId = actionCallback.getChannelId()
                        liveChatRequest.type = "LOUNGE"
                        type = 1
                    }
                    "SESSION" -> {
                        // An empty session id gives moduleId 0; any other value goes through
                        // toInt, which throws NumberFormatException unless it is numeric.
                        liveChatRequest.moduleId = if (actionCallback.getSessionId().isNotEmpty()) actionCallback.getSessionId().toInt() else 0
                        liveChatRequest.type = "SESSION"
                        type = 3
                    }
                    else -> {
                        liveChatRequest.moduleId = actionCallback.getBoothId().toString()
                        liveChatRequest.type = "BOOTH"
                        type = 1
                    }
                }
                // The message is always set, even when empty. The media id and provider are filled
                // only when a GIF is selected, with the provider taken from the GIPHY string
                // resource.
                liveChatRequest.message = actionCallback.getBinding().editTextMessage.text.toString()
                if (!TextUtils.isEmpty(actionCallback.getBinding().gifView.media?.id)) {
                    liveChatRequest.mediaId = actionCallback.getBinding().gifView.media?.let {
                        it.id
                    } ?: ""
                    liveChatRequest.mediaProvider = actionCallback.getString(R.string.GIPHY)
                }
                val payload = Payload(liveChatRequest)

                val request = Request(payload)
                actionCallback.groupChatViewModel.sendMessage(NetworkUtils.getHeaders(actionCallback.requireContext()), request, type)
                // The flags live on actionCallback, so later clicks reuse the same observers.
                // Attaching happens only while the fragment is added, because it needs
                // viewLifecycleOwner.
                if (!actionCallback.dataObserved && actionCallback.isAdded) {
                    actionCallback.dataObserved = true
                    actionCallback.groupChatViewModel.dataResponse.observe(
                        actionCallback.viewLifecycleOwner, ProductFilesFragment(actionCallback, 0)
                    )
                }
                if (!actionCallback.errorObserved && actionCallback.isAdded) {
                    actionCallback.errorObserved = true
                    actionCallback.groupChatViewModel.error.observe(
                        actionCallback.viewLifecycleOwner, ErrorObserver(actionCallback, 0)
                    )
                }
            }
            else -> {
                // Writes the GIF-only media type into the shared gifSettings before copying it for
                // the dialog.
                val types: MutableList<GPHContentType> = ArrayList()
                types.add(GPHContentType.gif)
                actionCallback.gifSettings.mediaTypeConfig = types.toTypedArray()

                // The dialog gets a copy of gifSettings with rating replaced by
                // actionCallback.rating.
                val dialog =  GiphyDialogFragment.newInstance(
                    settings = actionCallback.gifSettings.copy(
                        rating = actionCallback.rating
                    )
                )
                dialog.gifSelectionListener = FeedAttachmentFragment(actionCallback)

                // Shown on the activity's fragment manager under the tag "gifs_dialog".
                dialog.show(actionCallback.requireActivity().supportFragmentManager, "gifs_dialog")
            }
        }
    }
}
