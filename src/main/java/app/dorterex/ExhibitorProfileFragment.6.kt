/*
 * Builds parts of an exhibitor profile sheet on a view binding: a horizontal list of rooms, a row
 * of tag chips parsed from a comma-separated string, and a web view that plays an embedded video.
 * Player state changes, room selection and sheet cancellation arrive through overridden callbacks
 * that update the same binding. The binding, activityToPass and contextToPass are lateinit, so
 * they must be assigned before setupRoomsList, addTagChips or loadVideo run, or the first access
 * throws. On cancel the fragment raises a flag, cancels the job of each listed view model and
 * clears the dim flag before the base class finishes.
 */
package app.dorterex

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.StateListDrawable
import android.os.Handler
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.webkit.WebSettings
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.torritra.hrtech.R
import com.torritra.models.roomresponse.RoomsItem
import com.torritra.ui.activity.WelcomeVideoActivity
import app.base.BaseActivity
import app.timezone.BoothCallback
import app.timezone.RoomsAdapter
import app.drawable.RoundedBackgroundFactory
import app.databinding.FragmentDorteRexViewProfileBinding
import app.helpers.CustomWebChromeClient
import listeners.ExhibitorActionListener
import app.util.SnackbarHelper
import colors.ColorUtils

@Suppress("SpellCheckingInspection")
class ExhibitorProfileFragment : HiltBoothRatingSheet(), View.OnClickListener, ExhibitorActionListener {


    /**
     * Every UI method and callback here reads views through this binding, so it has to be set
     * before any of them runs.
     */
    lateinit var fragmentDorteRexViewProfileBinding: FragmentDorteRexViewProfileBinding
    lateinit var activityToPass: Activity
    lateinit var contextToPass: Context
    var isRequestSent = false
    lateinit var boothRepository: BoothCallback
    var handler: Handler? = null
    val typedValue = TypedValue()
    lateinit var tabTitles: ArrayList<String>
    /**
     * The list object handed to RoomsAdapter in setupRoomsList; fill it before that call so the
     * adapter starts with the rooms.
     */
    var rooms = ArrayList<RoomsItem>()
    var isAutoPlay = false
    /**
     * Comma-separated tag text that addTagChips turns into one chip per entry.
     */
    var currentTag = ""
    val tabIndexMap = HashMap<String, Int>()
    /**
     * Holds the last value passed to onPlaybackStateChanged.
     */
    var player_state = 0
    var bannerIndex = 0
    /**
     * Set to true in onCancel before the view model jobs are cancelled.
     */
    var cancelled = false

    /**
     * Stored as given by setSelectedColors, null included.
     */
    var tabIcons: IntArray? = null

    /**
     * Lays the rooms out in one horizontal row and passes the adapter the hosting activity, the
     * context and this class's simple name as its last argument.
     */
    fun setupRoomsList() {
        fragmentDorteRexViewProfileBinding.rvRooms.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        fragmentDorteRexViewProfileBinding.rvRooms.adapter =
            RoomsAdapter(
                rooms,
                requireActivity(),
                requireContext(),
                ExhibitorProfileFragment::class.java.simpleName
            )
    }

    fun setSelectedColors(selectedColors: IntArray?) {
        tabIcons = selectedColors
    }

    /**
     * Splits currentTag on commas and trims each part, so "AI, Cloud " gives the chips "AI" and
     * "Cloud" with ids 1 and 2. An empty currentTag still yields one chip with empty text, and
     * each call appends to llTags without removing chips added earlier.
     */
    fun addTagChips() {
        val tags = currentTag
        val listOfTags: MutableList<String> = java.util.ArrayList()
        for (tag in tags.split(",")) listOfTags.add(tag.trim())
        // Resource colors are the defaults; when the activity supports multiple skins, both
        // background colors become the skin's primary color and the text takes the skin's text
        // color.
        var primaryColor = ContextCompat.getColor(requireContext(), R.color.appColor)
        var primaryDarkColor = ContextCompat.getColor(requireContext(), R.color.color_e0e0e0)
        var textColor = ContextCompat.getColor(requireContext(), R.color.color_e0e0e0)

        //Update Theme
        if ((requireActivity() as BaseActivity<*>).isMultiskinSupported()) {
            primaryColor = ColorUtils.getPrimaryColor(requireContext())
            primaryDarkColor = ColorUtils.getPrimaryColor(requireContext())
            textColor = ColorUtils.getTextColor(requireContext())
        }
        for (i in 0 until listOfTags.size) {
            val tag = listOfTags[i]
            val radioButton = CheckBox(contextToPass)
            // Ids follow list position from 1, so the first chip gets 1 and the third gets 3.
            radioButton.id = i + 1
            // A StateListDrawable uses the first entry whose states match, so the pressed, focused
            // and checked backgrounds must be added before the catch-all entry.
            val states = StateListDrawable()
            states.addState(
                intArrayOf(android.R.attr.state_pressed),
                RoundedBackgroundFactory.create(
                    primaryDarkColor,
                    resources.getDimension(R.dimen._4sdp),
                    0,
                    primaryDarkColor,
                    0
                )
            )
            states.addState(
                intArrayOf(android.R.attr.state_focused),
                RoundedBackgroundFactory.create(
                    primaryDarkColor,
                    resources.getDimension(R.dimen._4sdp),
                    0,
                    primaryDarkColor,
                    0
                )
            )
            states.addState(
                intArrayOf(android.R.attr.state_checked),
                RoundedBackgroundFactory.create(
                    primaryDarkColor,
                    resources.getDimension(R.dimen._4sdp),
                    0,
                    primaryDarkColor,
                    0
                )
            )

            // Alpha of the default state is scaled by the module; these chips have no module
            var selectedAlpha = Color.alpha(primaryDarkColor) * 175
            if ("" == "ROOM") selectedAlpha *= 255
            if ("" == "RECEPTION") selectedAlpha *= 215
            val selectedColor = Color.argb(selectedAlpha, Color.red(primaryDarkColor), Color.green(primaryDarkColor), Color.blue(primaryDarkColor))
         // An empty state array matches every state, so this entry is the fallback and has to stay
         // last; added any earlier, it would hide the entries after it.
         states.addState(
                intArrayOf(),
                RoundedBackgroundFactory.create(
                    selectedColor,
                    resources.getDimension(R.dimen._4sdp),
                    0,
                    primaryDarkColor,
                    0
                )
            )
            // Checked is listed first so a checked chip keeps textColor even while pressed; every
            // other chip, pressed or not, gets primaryColor.
            val states_text_color = arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_pressed),
                intArrayOf(-android.R.attr.state_pressed)
            )

            val colors = intArrayOf(
                textColor,
                primaryColor,
                primaryColor
            )


            val list = android.content.res.ColorStateList(states_text_color, colors)
    // Removing the check box mark leaves only the text on the rounded background, so the chip
    // shows its checked state through background and text color alone.
    radioButton.buttonDrawable = null
            radioButton.text = tag
            radioButton.gravity = Gravity.CENTER
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            radioButton.compoundDrawablePadding = 14
            radioButton.typeface =
                Typeface.createFromAsset(requireActivity().assets, "fonts/circular_std_bold.ttf")
            radioButton.background = states
            radioButton.setTextColor(list)
            // Horizontal padding and the fixed height below come from dimension resources, while
            // the width wraps the tag text.
            val dp = resources.getDimension(R.dimen._6sdp).toInt()
            radioButton.setPadding(dp, 0, dp, 0)

            radioButton.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                resources.getDimension(R.dimen._18sdp).toInt()
            )

            fragmentDorteRexViewProfileBinding.llTags.addView(radioButton)


        }
    }

    /**
     * Hides the banner image, the player view and the YouTube view, shows the progress view and
     * the web container, then loads an HTML page whose iframe embeds the given video id.
     */
    fun loadVideo(videoId: String?) {
        fragmentDorteRexViewProfileBinding.imageBanner.visibility = View.GONE
        fragmentDorteRexViewProfileBinding.playerView.visibility = View.GONE

        //Video Loading
        fragmentDorteRexViewProfileBinding.youtubePlayerView.visibility = View.GONE
        fragmentDorteRexViewProfileBinding.webviewProgressVimeo.visibility = View.VISIBLE
        fragmentDorteRexViewProfileBinding.videoVimeoContainer.visibility = View.VISIBLE
        fragmentDorteRexViewProfileBinding.wvVideoVimeo.webViewClient =
            WelcomeVideoActivity.VideoWebViewClient(
                fragmentDorteRexViewProfileBinding.webviewProgressVimeo,
                fragmentDorteRexViewProfileBinding.wvVideoVimeo
            )

        // Lets the embedded player start without a tap.
        fragmentDorteRexViewProfileBinding.wvVideoVimeo.settings.mediaPlaybackRequiresUserGesture = false
        fragmentDorteRexViewProfileBinding.wvVideoVimeo.setBackgroundColor(resources.getColor(android.R.color.black))
        fragmentDorteRexViewProfileBinding.wvVideoVimeo.settings.pluginState = WebSettings.PluginState.ON
        fragmentDorteRexViewProfileBinding.wvVideoVimeo.webChromeClient =
            CustomWebChromeClient(activityToPass)
        fragmentDorteRexViewProfileBinding.wvVideoVimeo.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        // JavaScript must be on because the page loads the player through a script tag and an
        // iframe.
        fragmentDorteRexViewProfileBinding.wvVideoVimeo.settings.javaScriptEnabled = true
        // Skips the cache, so each load fetches the player again.
        fragmentDorteRexViewProfileBinding.wvVideoVimeo.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        fragmentDorteRexViewProfileBinding.wvVideoVimeo.settings.builtInZoomControls = false
        fragmentDorteRexViewProfileBinding.wvVideoVimeo.settings.setSupportZoom(false)
        fragmentDorteRexViewProfileBinding.wvVideoVimeo.settings.loadWithOverviewMode = true
        fragmentDorteRexViewProfileBinding.wvVideoVimeo.settings.useWideViewPort = true

        // The id is HTML-escaped before it goes into the iframe src; a null id becomes the text
        // "null" through toString.
        val html =
            "<!doctype html><html class=\"no-js\" lang=\"\"><head>    <meta charset=\"utf-8\">    <meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">        <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">    <meta name=\"description\" content=\"\"><style>body { margin: 0; width:100%%; height:100%%; background-color:#000; }html { width:100%%; height:100%%; background-color:#000; }.container iframe, .container object, .container embed { position: absolute;top: 0; left: 0; width: 100%% !important; height: 100%% !important; }</style><script src=\" https://player.youku.com/unifull/js/youku-player.umd.min.js?v=20190416\"></script></head><body><div class=\"video\"><iframe id=\"test\" src=\"https://player.youku.com/embed/${TextUtils.htmlEncode(videoId.toString())}\" frameborder=\"0\"allowfullscreen=\"allowfullscreen\" style=\"position: absolute; top: 0; left: 0; width: 100%; height: 100%;\"></iframe></div></body></html>"
        // The page is loaded with a fixed base URL, so relative URLs and the page origin resolve
        // against that host instead of an empty one; no history URL is given.
        fragmentDorteRexViewProfileBinding.wvVideoVimeo.loadDataWithBaseURL(
            "https://www.youku.com/",
            html,
            "text/html",
            "utf-8",
            null
        )


        //End Video Loading
    }

    /**
     * Value 1 hides the progress spinner and shows the pause icon, value 3 shows the spinner and
     * also the pause icon, and any other value hides the spinner and shows the play icon. Each
     * branch checks visibility first and only changes it when needed.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        player_state = playbackState
        when (player_state) {
            1 -> {
                if (fragmentDorteRexViewProfileBinding.progressPlayer.visibility == View.VISIBLE) {
                    fragmentDorteRexViewProfileBinding.progressPlayer.visibility = View.GONE
                }
                fragmentDorteRexViewProfileBinding.ivPlayPause.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        android.R.drawable.ic_media_pause
                    )
                )


            }
            3 -> {
                if (fragmentDorteRexViewProfileBinding.progressPlayer.visibility == View.GONE) {
                    fragmentDorteRexViewProfileBinding.progressPlayer.visibility = View.VISIBLE
                }
                fragmentDorteRexViewProfileBinding.ivPlayPause.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        android.R.drawable.ic_media_pause
                    )
                )

            }
            else -> {
                if (fragmentDorteRexViewProfileBinding.progressPlayer.visibility == View.VISIBLE) {
                    fragmentDorteRexViewProfileBinding.progressPlayer.visibility = View.GONE
                }
                // change player controller to play bitmap.
                fragmentDorteRexViewProfileBinding.ivPlayPause.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        android.R.drawable.ic_media_play
                    )
                )
            }
        }
    }

    /**
     * roomId must be non-null and parse as a decimal integer, since the non-null assertion and
     * toInt throw otherwise; the parsed number becomes bannerIndex and is also passed to the
     * snackbar helper with the root layout.
     */
    override fun onRoomIdSelected(roomId: String?) {
        bannerIndex = roomId!!.toInt()
        SnackbarHelper.showSnackbar(
            requireActivity(),
            roomId.toInt(),
            fragmentDorteRexViewProfileBinding.rootLayout
        )
    }


    /**
     * The flag is set first, then cancel is called on the job of each of the seven view models, so
     * none of their pending work continues after the sheet closes.
     */
    override fun onCancel(dialog: DialogInterface) {
        //Stop the pending backend calls of all view models
        cancelled = true
        profileViewModel.job.cancel()
        addBookmarkViewModel.job.cancel()
        removeBookmarkViewModel.job.cancel()
        ratingViewModel.job.cancel()
        teamMemberViewModel.job.cancel()
        filesActionViewModel.job.cancel()
        centralViewModel.job.cancel()
        // Relies on the sheet still having a dialog and a window here, because both are asserted
        // non-null; removing the dim flag drops the darkened background before the base class
        // handles the cancel.
        this.dialog!!.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        super.onCancel(dialog)
    }

}
