/*
 * Renders one exhibitor's booth profile from a detail response and builds the bottom-sheet tabs
 * that follow from its feature flags. handleExhibitorResponse does the work in a fixed order: it
 * stores the response in exhibitorDetail, then fills the header, contact, call-to-action, tag,
 * rating and social sections. It then picks a banner image or video, parses the product video,
 * image and file JSON into fields, and shows or hides each section. Each setup call runs only
 * after the field it reads has been filled. The live chat, Q&A and poll flags choose the tab icons
 * and tabTitles2 before setupViewPager runs, and newInstance sets exhibitorId.
 */
package app.dorterex

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.fragment.app.viewModels
import api.ErrorUtils
import app.callbacks.LanguageCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torritra.di.Store
import com.torritra.hrtech.R
import com.torritra.models.common.CommonResponse
import com.torritra.models.roomresponse.RoomsItem
import com.torritra.models.dorteRex.ExhibitorDetailResponse
import com.torritra.models.dorteRex.MembersItem
import com.torritra.models.dorteRex.ProductFilesModel
import com.torritra.models.dorteRex.ProductImagesModel
import com.torritra.models.dorteRex.ProductVideoModel
import com.torritra.viewmodels.exhibitor.ExhibitorProfileViewModel
import com.torritra.viewmodels.exhibitor.ExhibitorTeamMemberViewModel
import databinding.FragmentVirtualBoothViewProfileBinding
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.HashMap
import listeners.ExhibitorActionListener
import org.json.JSONArray
import org.json.JSONException
import repository.BoothRepository
import config.ApiEnvironment as EventSession
import app.util.SnackbarHelper as CommonUtils

/**
 * Fragment for an exhibitor's profile screen that extends HiltBoothRatingSheet and listens for
 * clicks and exhibitor actions; most of its mutable fields are filled by handleExhibitorResponse
 * and then read by the list and tab setup calls.
 */
class ExhibitorProfileFragment : HiltBoothRatingSheet(), View.OnClickListener,
    ExhibitorActionListener {

    var parentActivity: Activity? = null
    var fragmentContext: Context? = null
    var sheetState = 0
    var collapsedHeight = 0
    var maxItems = 0
    var bannerIndex = 0
    /**
     * Set by newInstance and otherwise 0, because it is a plain field and is not written into the
     * arguments Bundle.
     */
    var exhibitorId = 0
    var currentTab = 0
    /**
     * The last successfully parsed detail response; it is replaced on each successful call to
     * handleExhibitorResponse and left as it was when the response carries an error.
     */
    var exhibitorDetail: ExhibitorDetailResponse? = null
    var listener: ExhibitorActionListener? = null
    /**
     * Parsed product videos; the parser assigns an empty list rather than null whenever the JSON
     * exists but fails to parse, so the section is hidden instead of the list setup running.
     */
    var videos: ArrayList<ProductVideoModel>? = null
    /**
     * Parsed product images, filled the same way as videos; its size also appears in the images
     * section title.
     */
    var images: ArrayList<ProductImagesModel>? = null
    /**
     * Parsed product files, filled the same way as videos and images.
     */
    var files: ArrayList<ProductFilesModel>? = null
    var members: ArrayList<MembersItem?>? = null
    /**
     * Taken directly from the response's roomList and left untouched when that list is null, so a
     * value from an earlier response can remain.
     */
    var rooms: ArrayList<RoomsItem?>? = null
    var slideInAnimation: Animation? = null
    var animation: Animation? = null
    var lastVisibleItem = 0
    /**
     * Holds the live polls flag from the response (0 or 1) and is one of the three inputs that
     * choose the bottom-sheet tabs.
     */
    var pendingPosition = 0
    var isExpanded = false
    var isLoading = false
    var hasImages = false
    var scrollOffset = 0
    var bottomSheetDialog: com.google.android.material.bottomsheet.a_2? = null
    /**
     * Must be bound before handleExhibitorResponse runs, because a lateinit read before assignment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var fragmentDorteRexViewProfileBinding: FragmentVirtualBoothViewProfileBinding
    var boothRepository: BoothRepository? = null
    var isRefreshing = false
    var handler: Handler? = null
    var runnable: Runnable? = null
    /**
     * Video id taken from the banner link; an empty string means no id could be extracted, which
     * sends the banner code into the Vimeo branch.
     */
    var resolvedVideoUrl: String? = null
    var cancelled = false
    val typedValue = TypedValue()
    var tabCount = 0
    var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    var tabTitles: ArrayList<String>? = null
    var isImagesLoaded = false
    var profileCallback: LanguageCallback? = null
    var isPendingRefresh = false
    var tabIcons: IntArray? = null
    /**
     * Tab titles chosen from the feature flags; the order of its entries matches the icon array
     * passed to setSelectedColors in the same branch.
     */
    var tabTitles2: Array<String>? = null
    var lastTabPosition = 0
    /**
     * Spotlight image file name read from the banner JSON; it is never cleared before parsing, so
     * a name from an earlier response survives when the new JSON has none.
     */
    var bannerFileName: String? = null
    /**
     * Banner "type" from the first JSON object of a non-image banner; it is kept across calls in
     * the same way as bannerFileName.
     */
    var bannerType: String? = null
    /**
     * Banner "link" from the first JSON object of a non-image banner; it must be non-null when the
     * video branch runs, or the non-null assertion throws.
     */
    var bannerLink: String? = null
    /**
     * Marker for an empty payload: banner, video, image and file fields equal to this exact string
     * are treated as having no content and are not parsed.
     */
    val emptyJsonArray: String = "[[]]"
    /**
     * Tags string from the response, defaulted to "" so the later non-null assertion always holds.
     */
    var currentTag: String? = null
    /**
     * Lazy holder that creates an ExhibitorProfileViewModel scoped to this fragment on first
     * access; it is typed Lazy<*>, so callers must cast to reach the view model.
     */
    val eventBus: Lazy<*> = viewModels<ExhibitorProfileViewModel>()
    /**
     * Lazy holder for an ExhibitorTeamMemberViewModel scoped to this fragment, typed the same way
     * as eventBus.
     */
    val teamMemberViewModel: Lazy<*> = viewModels<ExhibitorTeamMemberViewModel>()
    val tabIndexMap = HashMap<String, Int>()
    /**
     * Holds the live chat flag from the response (0 or 1) and is used only to choose tabs in the
     * shown code.
     */
    var itemSpacing = 0
    /**
     * Q&A flag from the response (0 or 1), one of the three tab-selection inputs.
     */
    var qnaEnabled = 0
    /**
     * Q&A moderation flag from the response, defaulted to 0 when absent; it does not take part in
     * the tab selection.
     */
    var qnaModerated = 0
    var autoPlayPending = false

    /**
     * Applies a detail response to every section of the screen. When there is no error, it caches
     * the detail in fields and shows or hides each section by whether its data is present, with
     * GONE for absent data. It then chooses banner media, parses the product JSON lists, and
     * builds the bottom-sheet tabs. When there is an error, it only shows a snackbar.
     */
    private fun handleExhibitorResponse(response: CommonResponse?) {
        // The loading state ends on both the success and the error path, so these two lines run
        // before the error check.
        fragmentDorteRexViewProfileBinding.progressBar.visibility = View.GONE
        fragmentDorteRexViewProfileBinding.contentLayout.visibility = View.VISIBLE

        // The response itself must be non-null; success means an absent error, and only then is
        // the data read.
        if (response!!.error == null) {
            // The data is cast to ExhibitorDetailResponse?; any other payload type throws
            // ClassCastException here.
            exhibitorDetail = response.success?.data as ExhibitorDetailResponse?

            fragmentDorteRexViewProfileBinding.tvExhibitorName.text = exhibitorDetail?.name
            fragmentDorteRexViewProfileBinding.tvHeaderExhibitorName.text = exhibitorDetail?.name
            // Tags default to "" so the tag check below can assert non-null without throwing.
            currentTag = exhibitorDetail?.tags ?: ""

            // Only a non-null roomList replaces rooms; the cast requires the list to actually be
            // an ArrayList.
            if (exhibitorDetail?.roomList != null) {
                rooms = exhibitorDetail?.roomList as ArrayList<RoomsItem?>
            }

            // The badge shows only for an explicit true; both null and false hide it.
            if (exhibitorDetail?.isLive != null && exhibitorDetail?.isLive == true) {
                fragmentDorteRexViewProfileBinding.liveBadge.visibility = View.VISIBLE
            } else {
                fragmentDorteRexViewProfileBinding.liveBadge.visibility = View.GONE

            }

            // A null or empty location hides the label, so no blank row is shown.
            if (exhibitorDetail?.location?.isNotEmpty() == true) {
                fragmentDorteRexViewProfileBinding.tvLocation.visibility = View.VISIBLE
                fragmentDorteRexViewProfileBinding.tvLocation.text = exhibitorDetail?.location
            } else {

                fragmentDorteRexViewProfileBinding.tvLocation.visibility = View.GONE
            }

            if (exhibitorDetail?.profileImg?.isNotEmpty() == true) {
                fragmentDorteRexViewProfileBinding.ivProfileImage.visibility = View.VISIBLE

                fragmentDorteRexViewProfileBinding.ivDefaultProfileImage.visibility = View.GONE

                // Builds the profile image URL as base URL, "exhibitor/", the event id, "/300/"
                // and then the file name, in that order.
                val exhibitorPic =
                    Store.imageBaseUrl + "exhibitor/" + EventSession.getEventId() + "/300/" + exhibitorDetail?.profileImg

                Glide.with(getContextToPass()).load(exhibitorPic)
                    .into(fragmentDorteRexViewProfileBinding.ivProfileImage)


            } else {
                fragmentDorteRexViewProfileBinding.ivProfileImage.visibility = View.GONE

                fragmentDorteRexViewProfileBinding.ivDefaultProfileImage.visibility = View.VISIBLE
                // A missing profile image swaps in the default exhibitor image, loaded with
                // requireContext, and hides the real image view.
                Glide.with(requireContext())
                    .load(
                        Store.imageBaseUrl +
                                "comm_v2/images/profile/exhibitor_default.png"
                    )
                    .into(fragmentDorteRexViewProfileBinding.ivDefaultProfileImage)

            }
            // isBookmark must be present in the response; the assertion throws when it is null,
            // and the result picks the selected or plain bookmark icon.
            if (exhibitorDetail?.isBookmark!!) {

                fragmentDorteRexViewProfileBinding.ivBookmark.setImageResource(R.drawable.ic_bookmark_selected)
            } else {
                fragmentDorteRexViewProfileBinding.ivBookmark.setImageResource(R.drawable.ic_bookmark)
            }
            // The category row is shown only for a non-null, non-empty category.
            if (exhibitorDetail?.category != null && exhibitorDetail?.category?.isNotEmpty() == true) {
                fragmentDorteRexViewProfileBinding.tvCategory.visibility = View.VISIBLE

                fragmentDorteRexViewProfileBinding.tvCategory.text = exhibitorDetail?.category
            } else {
                fragmentDorteRexViewProfileBinding.tvCategory.visibility = View.GONE
            }
            // The description is shown through SnackbarHelper.setFormattedText; a null or empty
            // description hides the title, the text and their container together.
            if (exhibitorDetail?.description?.isNotEmpty() == true
            ) {
                fragmentDorteRexViewProfileBinding.descriptionLayout.visibility = View.VISIBLE
                fragmentDorteRexViewProfileBinding.tvDescriptionTitle.visibility = View.VISIBLE
                fragmentDorteRexViewProfileBinding.tvDescription.visibility = View.VISIBLE
                CommonUtils.setFormattedText(
                    requireContext(),
                    exhibitorDetail?.description,
                    fragmentDorteRexViewProfileBinding.tvDescription
                )
            } else {
                fragmentDorteRexViewProfileBinding.tvDescription.visibility = View.GONE
                fragmentDorteRexViewProfileBinding.tvDescriptionTitle.visibility = View.GONE
                fragmentDorteRexViewProfileBinding.descriptionLayout.visibility = View.GONE
            }
            // The contact header shows if either phone or email is non-empty; each row is then
            // decided separately below.
            if (exhibitorDetail?.phone?.isNotEmpty() == true || exhibitorDetail?.email?.isNotEmpty() == true) {
                fragmentDorteRexViewProfileBinding.tvContactTitle.visibility = View.VISIBLE
                fragmentDorteRexViewProfileBinding.contactLayout.visibility = View.VISIBLE

            } else {
                fragmentDorteRexViewProfileBinding.tvContactTitle.visibility = View.GONE
                fragmentDorteRexViewProfileBinding.contactLayout.visibility = View.GONE
            }
            // Phone must be non-null here, because the assertion throws otherwise; an empty string
            // hides the phone row and its icon.
            if (exhibitorDetail?.phone!!.isNotEmpty()) {
                fragmentDorteRexViewProfileBinding.phoneLayout.visibility = View.VISIBLE

                fragmentDorteRexViewProfileBinding.ivPhone.visibility = View.VISIBLE
                // Code and number are joined with one space, so phoneCode "44" and phone "123"
                // display as "44 123"; a null code prints as "null 123".
                fragmentDorteRexViewProfileBinding.tvPhone.text =
                    "${exhibitorDetail?.phoneCode} ${exhibitorDetail?.phone}"
            } else {
                fragmentDorteRexViewProfileBinding.phoneLayout.visibility = View.GONE
                fragmentDorteRexViewProfileBinding.ivPhone.visibility = View.GONE
            }
            // Email must also be non-null; an empty value hides only the email row.
            if (exhibitorDetail?.email!!.isNotEmpty()) {
                fragmentDorteRexViewProfileBinding.emailLayout.visibility = View.VISIBLE
                fragmentDorteRexViewProfileBinding.tvEmail.text = exhibitorDetail?.email
            } else{
                fragmentDorteRexViewProfileBinding.emailLayout.visibility = View.GONE
            }
            // The section-level check trims all three call-to-action strings, so values made only
            // of whitespace count as empty.
            val isCtaTitleEmpty =
                exhibitorDetail?.ctaTitle?.trim().isNullOrEmpty()
            val isCtaButtonLabelEmpty =
                exhibitorDetail?.ctaButtonLabel?.trim().isNullOrEmpty()
            val isCtaDescriptionEmpty =
                exhibitorDetail?.ctaDescription?.trim().isNullOrEmpty()

            // The call-to-action block is hidden only when title, button label and description are
            // all blank after trimming.
            if (isCtaTitleEmpty && isCtaButtonLabelEmpty && isCtaDescriptionEmpty) {
                fragmentDorteRexViewProfileBinding.ctaLayout.visibility = View.GONE
            } else {
                fragmentDorteRexViewProfileBinding.ctaLayout.visibility = View.VISIBLE

            }
            // The title text is always assigned, even when it is null, and this clears any earlier
            // text.
            fragmentDorteRexViewProfileBinding.tvCtaTitle.text = exhibitorDetail?.ctaTitle
            when {
                // This check does not trim, so a description of spaces stays VISIBLE but blank;
                // INVISIBLE for empty keeps the view's space in the layout, unlike GONE.
                !exhibitorDetail?.ctaDescription.isNullOrEmpty() -> {
                    fragmentDorteRexViewProfileBinding.tvCtaDescription.visibility = View.VISIBLE

                    fragmentDorteRexViewProfileBinding.tvCtaDescription.text = exhibitorDetail?.ctaDescription
                }
                else -> {
                    fragmentDorteRexViewProfileBinding.tvCtaDescription.visibility = View.INVISIBLE
                }
            }

            when {
                // Same rule for the button: it is VISIBLE for any non-empty label, spaces
                // included, and INVISIBLE otherwise.
                !exhibitorDetail?.ctaButtonLabel.isNullOrEmpty() -> {
                    fragmentDorteRexViewProfileBinding.tvCtaButton.visibility = View.VISIBLE
                    fragmentDorteRexViewProfileBinding.tvCtaButton.text = exhibitorDetail?.ctaButtonLabel
                }
                else -> {
                    fragmentDorteRexViewProfileBinding.tvCtaButton.visibility = View.INVISIBLE
                }
            }

            // Chips are added only while the fragment is attached, but the tags container is shown
            // whenever tags exist.
            if (currentTag!!.isNotEmpty()) {
                fragmentDorteRexViewProfileBinding.tagsLayout.visibility = View.VISIBLE
                if (isAdded) {
                    addTagChips()
                }
            } else {
                fragmentDorteRexViewProfileBinding.tagsLayout.visibility = View.GONE
            }

            // A missing rating becomes "" before the stars are drawn; the rating flag further
            // below decides whether the stars are seen at all.
            val rating: String = exhibitorDetail?.rating ?: ""

            updateRatingStars(rating)

            // The section shows if any of the six links is non-null and non-empty. The literal
            // "null" string counts as present here, so the section can appear with every icon
            // hidden.
            val hasSocialUrls = !exhibitorDetail?.fbUrl.isNullOrEmpty() ||
                    !exhibitorDetail?.twitterUrl.isNullOrEmpty() ||
                    !exhibitorDetail?.linkedUrl.isNullOrEmpty() ||
                    !exhibitorDetail?.websiteUrl.isNullOrEmpty() ||
                    !exhibitorDetail?.instagramUrl.isNullOrEmpty() ||
                    !exhibitorDetail?.whatsappNo.isNullOrEmpty()

            if (hasSocialUrls) {
                fragmentDorteRexViewProfileBinding.socialLinksLayout.visibility = View.VISIBLE
                fragmentDorteRexViewProfileBinding.socialLinksTitle.visibility = View.VISIBLE
                fragmentDorteRexViewProfileBinding.socialLinksDivider.visibility = View.VISIBLE


            }
            else{
                fragmentDorteRexViewProfileBinding.socialLinksLayout.visibility = View.GONE
                fragmentDorteRexViewProfileBinding.socialLinksTitle.visibility = View.GONE
                fragmentDorteRexViewProfileBinding.socialLinksDivider.visibility = View.GONE
            }
            // Each icon is hidden for null, empty or the text "null" in any case. Icons are never
            // set VISIBLE here, so they keep their layout default or an earlier state.
            if(exhibitorDetail?.fbUrl.isNullOrEmpty()|| exhibitorDetail?.fbUrl.equals("null", ignoreCase = true))
            {
                fragmentDorteRexViewProfileBinding.ivFacebook.visibility = View.GONE
            }
            if(exhibitorDetail?.twitterUrl.isNullOrEmpty()|| exhibitorDetail?.twitterUrl.equals("null", ignoreCase = true))
            {
                fragmentDorteRexViewProfileBinding.ivTwitter.visibility = View.GONE
            }
            if(exhibitorDetail?.linkedUrl.isNullOrEmpty() || exhibitorDetail?.linkedUrl.equals("null", ignoreCase = true))
            {
                fragmentDorteRexViewProfileBinding.ivLinkedin.visibility = View.GONE
            }
            if(exhibitorDetail?.websiteUrl.isNullOrEmpty()|| exhibitorDetail?.websiteUrl.equals("null", ignoreCase = true))
            {
                fragmentDorteRexViewProfileBinding.ivWebsite.visibility = View.GONE
            }
            if(exhibitorDetail?.instagramUrl.isNullOrEmpty()|| exhibitorDetail?.instagramUrl.equals("null", ignoreCase = true))
            {
                fragmentDorteRexViewProfileBinding.ivInstagram.visibility = View.GONE
            }
            // whatsappNo must be non-null; the assertion throws before the "null"-string check can
            // run.
            if(exhibitorDetail?.whatsappNo!!.isEmpty()|| exhibitorDetail?.whatsappNo.equals("null", ignoreCase = true))
            {
                fragmentDorteRexViewProfileBinding.ivWhatsapp.visibility = View.GONE
            }

            // The banner type is compared with the localized IMAGE string resource, so the choice
            // between the image and video paths follows that resource's text.
            if (exhibitorDetail?.spotlightBannerType == resources.getString(R.string.IMAGE)) {

                if (!exhibitorDetail?.spotlightBanner.isNullOrEmpty()) {

                    // An exact "[[]]" payload is skipped; any other non-empty string is parsed as
                    // a JSON array of objects.
                    if (exhibitorDetail?.spotlightBanner != emptyJsonArray) {
                        try {
                            val jarray = JSONArray(exhibitorDetail?.spotlightBanner)
                            if (jarray.length() > 0) {
                                // The scan stops at the first object that has img_file_name. For
                                // [{"a":1},{"img_file_name":"b.jpg"}] the result is "b.jpg"; a
                                // non-object element throws JSONException and ends the scan.
                                for (i in 0 until jarray.length()) {
                                    val obj = jarray.getJSONObject(i)
                                    if (obj.has("img_file_name")) {
                                        bannerFileName = obj.getString("img_file_name")
                                        break
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            // Malformed JSON is only logged, and the banner then falls back to
                            // whatever bannerFileName already holds.
                            e.printStackTrace()
                        }
                    }
                }

                // A null or empty name falls through to the default cover image.
                if (!bannerFileName.isNullOrEmpty()) {
                    fragmentDorteRexViewProfileBinding.ivBannerBlur.visibility = View.VISIBLE
                    fragmentDorteRexViewProfileBinding.ivHeaderBannerBlur.visibility = View.VISIBLE
                    fragmentDorteRexViewProfileBinding.ivBanner.visibility = View.VISIBLE
                    // The spotlight URL is built as base URL, the spotlight path, the event id,
                    // "/1036/" and then the file name.
                    val imgpath =
                        Store.imageBaseUrl + "banner/exhibitor_spotlight_banner/" + EventSession.getEventId() + "/1036/" + bannerFileName

                    // The first bitmap load feeds the main blurred background; both loads also set
                    // ivBanner to the same unblurred bitmap.
                    Glide.with(getContextToPass()).asBitmap().load(imgpath)
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                val blurredBitmap: Bitmap? =
                                    CommonUtils.blurBitmap(getContextToPass(), resource, 8)
                                fragmentDorteRexViewProfileBinding.ivBannerBlur.setImageBitmap(blurredBitmap) // Background
                                fragmentDorteRexViewProfileBinding.ivBanner.setImageBitmap(resource)
                            }
                        })

                    // A second, independent load of the same URL blurs the bitmap for the header
                    // background view.
                    Glide.with(getContextToPass()).asBitmap().load(imgpath)
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                val blurredBitmap: Bitmap? =
                                    CommonUtils.blurBitmap(getContextToPass(), resource, 8)
                                fragmentDorteRexViewProfileBinding.ivHeaderBannerBlur.setImageBitmap(blurredBitmap) // Background
                                fragmentDorteRexViewProfileBinding.ivBanner.setImageBitmap(resource)
                            }
                        })


                } else {
                    // Without a file name, the bundled default cover is loaded twice, blurred for
                    // both backgrounds, with the sharp copy placed in ivBanner.
                    fragmentDorteRexViewProfileBinding.ivBannerBlur.visibility = View.VISIBLE
                    fragmentDorteRexViewProfileBinding.ivHeaderBannerBlur.visibility = View.VISIBLE
                    fragmentDorteRexViewProfileBinding.ivBanner.visibility = View.VISIBLE

                    Glide.with(getContextToPass()).asBitmap()
                        .load(Store.imageBaseUrl + "comm_v2/images/cover/exhibitor_cover.png")
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?
                            ) {
                                val blurredBitmap: Bitmap? =
                                    CommonUtils.blurBitmap(getContextToPass(), resource, 8)
                                fragmentDorteRexViewProfileBinding.ivBannerBlur.setImageBitmap(blurredBitmap)
                                fragmentDorteRexViewProfileBinding.ivBanner.setImageBitmap(resource)

                            }
                        })

                    Glide.with(getContextToPass()).asBitmap()
                        .load(Store.imageBaseUrl + "comm_v2/images/cover/exhibitor_cover.png")
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?
                            ) {
                                val blurredBitmap: Bitmap? =
                                    CommonUtils.blurBitmap(getContextToPass(), resource, 8)
                                fragmentDorteRexViewProfileBinding.ivHeaderBannerBlur.setImageBitmap(blurredBitmap)
                                fragmentDorteRexViewProfileBinding.ivBanner.setImageBitmap(resource)
                            }
                        })
                }
            } else {
                // Any banner type other than the IMAGE string is handled as a video; only the
                // first array element is read.
                if (!exhibitorDetail?.spotlightBanner.isNullOrEmpty()) {

                    if (exhibitorDetail?.spotlightBanner != emptyJsonArray) {
                        try {
                            val jarray = JSONArray(exhibitorDetail?.spotlightBanner)
                            if (jarray.length() > 0) {
                                // The type and link come only from element 0, so later elements
                                // are ignored; each key is read only if present.
                                val obj = jarray.getJSONObject(0)
                                if (obj.has("type")) {
                                    bannerType = obj.getString("type")
                                }
                                if (obj.has("link")) {
                                    bannerLink = obj.getString("link")
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }

                // bannerLink must be non-null here, set either by this response or an earlier one;
                // an empty link falls back to the default cover.
                if (bannerLink!!.isNotEmpty()) {
                    // A null id becomes "", which routes a non-extractable link to the Vimeo check
                    // below.
                    resolvedVideoUrl = CommonUtils.extractVideoId(bannerLink!!).orEmpty()

                    if (resolvedVideoUrl!!.isNotEmpty()) {
                        fragmentDorteRexViewProfileBinding.ivBannerBlur.visibility = View.VISIBLE
                        fragmentDorteRexViewProfileBinding.ivHeaderBannerBlur.visibility = View.VISIBLE
                        val bannerPath =
                            CommonUtils.getVideoThumbnailUrl(bannerLink!!)

                        // With an id, the video thumbnail from getVideoThumbnailUrl fills both
                        // blurred backgrounds directly, without a blur step.
                        Glide.with(getContextToPass()).load(bannerPath)
                            .into(fragmentDorteRexViewProfileBinding.ivBannerBlur)
                        Glide.with(getContextToPass()).load(bannerPath)
                            .into(fragmentDorteRexViewProfileBinding.ivHeaderBannerBlur)

                        // The follow-up work runs on the main thread 200 ms later, after the
                        // thumbnail loads have been queued.
                        Handler(Looper.getMainLooper()).postDelayed(DelayedPostRunnable(this, 1), 200)
                    } else {
                        // The Vimeo check is a case-insensitive substring match of the localized
                        // VIMEO string against the link.
                        if (bannerLink!!.contains(getContextToPass().resources.getString(R.string.VIMEO), true)) {
                            if (bannerLink!!.isNotEmpty()) {
                                loadVimeoVideo(bannerLink!!)
                            }
                        } else if (bannerType.equals(getContextToPass().resources.getString(R.string.YOUKU), true)
                            && resolvedVideoUrl!!.isNotEmpty()
                        ) {
                            resolvedVideoUrl = CommonUtils.resolveYoukuVideoId(resolvedVideoUrl!!)
                            loadVideo(resolvedVideoUrl!!)
                        }

                    }

                } else {
                    // No banner link at all leads to the default cover, handled in the same way as
                    // the image path's fallback.
                    fragmentDorteRexViewProfileBinding.ivBannerBlur.visibility = View.VISIBLE
                    fragmentDorteRexViewProfileBinding.ivHeaderBannerBlur.visibility = View.VISIBLE
                    fragmentDorteRexViewProfileBinding.ivBanner.visibility = View.VISIBLE


                    Glide.with(getContextToPass()).asBitmap()
                        .load(Store.imageBaseUrl + "comm_v2/images/cover/exhibitor_cover.png")
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?
                            ) {
                                val blurredBitmap: Bitmap? =
                                    CommonUtils.blurBitmap(getContextToPass(), resource, 8)
                                fragmentDorteRexViewProfileBinding.ivBannerBlur.setImageBitmap(blurredBitmap)
                                fragmentDorteRexViewProfileBinding.ivBanner.setImageBitmap(resource)
                            }
                        })

                    Glide.with(getContextToPass()).asBitmap()
                        .load(Store.imageBaseUrl + "comm_v2/images/cover/exhibitor_cover.png")
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?
                            ) {
                                val blurredBitmap: Bitmap? =
                                    CommonUtils.blurBitmap(getContextToPass(), resource, 8)
                                fragmentDorteRexViewProfileBinding.ivHeaderBannerBlur.setImageBitmap(blurredBitmap)
                                fragmentDorteRexViewProfileBinding.ivBanner.setImageBitmap(resource)
                            }
                        })
                }

            }



            // Only the exact string "0" hides the rating title, layout and all five stars; any
            // other value, null included, shows them.
            if (exhibitorDetail?.isRatingExhibitorRating == "0") {
                fragmentDorteRexViewProfileBinding.ratingLayout.visibility = View.GONE
                fragmentDorteRexViewProfileBinding.tvRatingTitle.visibility = View.GONE
                fragmentDorteRexViewProfileBinding.ivRatingStar3.visibility = View.GONE

                fragmentDorteRexViewProfileBinding.ivRatingStar5.visibility = View.GONE
                fragmentDorteRexViewProfileBinding.ivRatingStar4.visibility = View.GONE
                fragmentDorteRexViewProfileBinding.ivRatingStar2.visibility = View.GONE
                fragmentDorteRexViewProfileBinding.ivRatingStar1.visibility = View.GONE
            } else {
                fragmentDorteRexViewProfileBinding.ratingLayout.visibility = View.VISIBLE
                fragmentDorteRexViewProfileBinding.tvRatingTitle.visibility = View.VISIBLE
                fragmentDorteRexViewProfileBinding.ivRatingStar3.visibility = View.VISIBLE

                fragmentDorteRexViewProfileBinding.ivRatingStar5.visibility = View.VISIBLE
                fragmentDorteRexViewProfileBinding.ivRatingStar4.visibility = View.VISIBLE
                fragmentDorteRexViewProfileBinding.ivRatingStar2.visibility = View.VISIBLE
                fragmentDorteRexViewProfileBinding.ivRatingStar1.visibility = View.VISIBLE

            }

            // Videos are parsed only for a non-empty value that is not the empty marker; every
            // other case hides the videos section.
            if (!exhibitorDetail?.productVideos.isNullOrEmpty()) {
                if (exhibitorDetail?.productVideos != emptyJsonArray) {
                    try {
                        val jsonString = exhibitorDetail?.productVideos ?: ""
                        val gson = Gson()
                        videos = if (jsonString.isEmpty()) {
                            ArrayList()
                        } else {
                            try {
                                val videoListType: Type =
                                    object : TypeToken<List<ProductVideoModel>?>() {}.type
                                // Gson parses the string as a List of ProductVideoModel, and the
                                // result is cast to ArrayList.
                                gson.fromJson<Any>(
                                    jsonString,
                                    videoListType
                                ) as ArrayList<ProductVideoModel>
                            } catch (e: Exception) {
                                // Any parse or cast failure yields an empty list, so videos is
                                // always assigned on this path and the size check below cannot see
                                // null.
                                ArrayList()
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    // A non-empty list shows the section; setupVideosList runs only after videos
                    // has been filled.
                    if (videos!!.size > 0) {
                        fragmentDorteRexViewProfileBinding.videosLayout.visibility = View.VISIBLE
                        fragmentDorteRexViewProfileBinding.tvVideosTitle.visibility = View.VISIBLE

                        fragmentDorteRexViewProfileBinding.rvVideos.visibility = View.VISIBLE
                        setupVideosList()
                    } else {
                        fragmentDorteRexViewProfileBinding.videosLayout.visibility = View.GONE
                        fragmentDorteRexViewProfileBinding.tvVideosTitle.visibility = View.GONE
                        fragmentDorteRexViewProfileBinding.rvVideos.visibility = View.GONE
                    }
                } else {
                    fragmentDorteRexViewProfileBinding.videosLayout.visibility = View.GONE
                    fragmentDorteRexViewProfileBinding.tvVideosTitle.visibility = View.GONE
                    fragmentDorteRexViewProfileBinding.rvVideos.visibility = View.GONE
                }
            } else {
                fragmentDorteRexViewProfileBinding.videosLayout.visibility = View.GONE
                fragmentDorteRexViewProfileBinding.tvVideosTitle.visibility = View.GONE
                fragmentDorteRexViewProfileBinding.rvVideos.visibility = View.GONE
            }
            // rooms must be non-null here, set from roomList in this response or an earlier one;
            // the assertion throws otherwise.
            if (rooms!!.size > 0) {
                fragmentDorteRexViewProfileBinding.roomsLayout.visibility = View.VISIBLE
                fragmentDorteRexViewProfileBinding.tvRoomsTitle.visibility = View.VISIBLE
                fragmentDorteRexViewProfileBinding.rvRooms.visibility = View.VISIBLE

                setupRoomsList()
            } else {
                fragmentDorteRexViewProfileBinding.roomsLayout.visibility = View.GONE
                fragmentDorteRexViewProfileBinding.tvRoomsTitle.visibility = View.GONE
                fragmentDorteRexViewProfileBinding.rvRooms.visibility = View.GONE
            }


            // Images follow the same parse-then-show rule as videos.
            if (!exhibitorDetail?.productImages.isNullOrEmpty()) {
                if (exhibitorDetail?.productImages != emptyJsonArray) {
                    try {
                        val jsonString = exhibitorDetail?.productImages ?: ""
                        val gson = Gson()
                        images = if (jsonString.isEmpty()) {
                            ArrayList()
                        } else {
                            try {
                                val imageListType: Type =
                                    object : TypeToken<List<ProductImagesModel>?>() {}.type
                                gson.fromJson<Any>(
                                    jsonString,
                                    imageListType
                                ) as ArrayList<ProductImagesModel>
                            } catch (e: Exception) {
                                ArrayList()
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    if (images!!.size > 0) {
                        fragmentDorteRexViewProfileBinding.imagesLayout.visibility = View.VISIBLE
                        fragmentDorteRexViewProfileBinding.tvImagesTitle.visibility = View.VISIBLE

                        // The title becomes the trimmed label plus the count: a label of "
                        // Products " with 4 images gives "Products (4)". Without a label, the
                        // existing title text stays.
                        if (!exhibitorDetail?.productLabel.isNullOrEmpty()) {
                            val label = exhibitorDetail?.productLabel?.trim()

                            fragmentDorteRexViewProfileBinding.tvImagesTitle.text = "$label (${images!!.size})"
                        }
                        fragmentDorteRexViewProfileBinding.rvImages.visibility = View.VISIBLE

                        setupImagesList()
                    } else {
                        fragmentDorteRexViewProfileBinding.imagesLayout.visibility = View.GONE
                        fragmentDorteRexViewProfileBinding.tvImagesTitle.visibility = View.GONE
                        fragmentDorteRexViewProfileBinding.rvImages.visibility = View.GONE
                    }
                } else {
                    fragmentDorteRexViewProfileBinding.imagesLayout.visibility = View.GONE
                    fragmentDorteRexViewProfileBinding.tvImagesTitle.visibility = View.GONE
                    fragmentDorteRexViewProfileBinding.rvImages.visibility = View.GONE
                }
            } else {
                fragmentDorteRexViewProfileBinding.imagesLayout.visibility = View.GONE
                fragmentDorteRexViewProfileBinding.tvImagesTitle.visibility = View.GONE
                fragmentDorteRexViewProfileBinding.rvImages.visibility = View.GONE
            }
            // Files follow the same parse-then-show rule as videos.
            if (!exhibitorDetail?.multipleFile.isNullOrEmpty()) {
                if (exhibitorDetail?.multipleFile != emptyJsonArray) {
                    try {
                        val jsonString = exhibitorDetail?.multipleFile ?: ""
                        val gson = Gson()
                        files =
                            if (jsonString.isEmpty())
                                ArrayList()
                            else {
                                try {
                                    val fileListType: Type =
                                        object : TypeToken<List<ProductFilesModel>?>() {}.type
                                    gson.fromJson<Any>(
                                        jsonString,
                                        fileListType
                                    ) as ArrayList<ProductFilesModel>
                                } catch (e: Exception) {
                                    ArrayList()
                                }
                            }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    if (files!!.size > 0) {
                        fragmentDorteRexViewProfileBinding.filesLayout.visibility = View.VISIBLE
                        fragmentDorteRexViewProfileBinding.tvFilesTitle.visibility = View.VISIBLE

                        fragmentDorteRexViewProfileBinding.rvFiles.visibility = View.VISIBLE
                        setupFilesList()
                    } else {
                        fragmentDorteRexViewProfileBinding.filesLayout.visibility = View.GONE
                        fragmentDorteRexViewProfileBinding.rvFiles.visibility = View.GONE
                        fragmentDorteRexViewProfileBinding.tvFilesTitle.visibility = View.GONE
                    }
                } else {
                    fragmentDorteRexViewProfileBinding.filesLayout.visibility = View.GONE
                    fragmentDorteRexViewProfileBinding.rvFiles.visibility = View.GONE
                    fragmentDorteRexViewProfileBinding.tvFilesTitle.visibility = View.GONE
                }
            } else {
                fragmentDorteRexViewProfileBinding.filesLayout.visibility = View.GONE
                fragmentDorteRexViewProfileBinding.rvFiles.visibility = View.GONE
                fragmentDorteRexViewProfileBinding.tvFilesTitle.visibility = View.GONE
            }

            // The bottom sheet tabs depend on which of live chat, Q&A and polls are enabled
            itemSpacing = exhibitorDetail?.liveChat ?: 0
            // Missing flags default to 0, the same as disabled.
            qnaEnabled = exhibitorDetail?.qna ?: 0
            qnaModerated = exhibitorDetail?.qnaModeration ?: 0
            pendingPosition = exhibitorDetail?.livePolls ?: 0

            // Eight branches cover each 0/1 combination of live chat, Q&A and polls. Team members
            // is always present, live chat always comes first when on, and Q&A always comes last.
            // Flag values other than 0 or 1 match no branch and leave the previous tabs.
            if(itemSpacing==0 && qnaEnabled==0 && pendingPosition==0)
            {

                setSelectedColors(intArrayOf(R.drawable.ic_team_members))
                tabTitles2 = arrayOf(
                    resources.getString(R.string.TEAM_MEMBERS)

                )
            }

            else if(itemSpacing==1 && qnaEnabled==0 && pendingPosition==0)
            {
                // Example: live chat 1, Q&A 0, polls 0 gives two tabs, live chat then team
                // members, with icons in the same order.
                setSelectedColors(intArrayOf( R.drawable.ic_live_chat, R.drawable.ic_team_members))

                tabTitles2 = arrayOf(
                    resources.getString(R.string.LIVE_CHAT),
                    resources.getString(R.string.TEAM_MEMBERS),
                )
            }

            else if(itemSpacing==1 && qnaEnabled==1 && pendingPosition==0)
            {
                setSelectedColors(intArrayOf( R.drawable.ic_live_chat, R.drawable.ic_team_members, R.drawable.ic_ask_question))

                tabTitles2 = arrayOf(
                    resources.getString(R.string.LIVE_CHAT),
                    resources.getString(R.string.TEAM_MEMBERS),
                    resources.getString(R.string.QNA))
            }
            else if(itemSpacing==0 && qnaEnabled==1 && pendingPosition==0)
            {
                setSelectedColors(intArrayOf(R.drawable.ic_team_members, R.drawable.ic_ask_question))

                tabTitles2 = arrayOf(
                    resources.getString(R.string.TEAM_MEMBERS), resources.getString(R.string.QNA))
            }

            else if(itemSpacing==0 && qnaEnabled==1 && pendingPosition==1)
            {
                // Example: live chat 0, Q&A 1, polls 1 gives team members, polls, then Q&A; the
                // icon array keeps that order.
                setSelectedColors(intArrayOf(R.drawable.ic_team_members, R.drawable.ic_poll, R.drawable.ic_ask_question))

                tabTitles2 = arrayOf(
                    resources.getString(R.string.TEAM_MEMBERS), resources.getString(R.string.POLLS), resources.getString(R.string.QNA))
            }

            else if(itemSpacing==0 && qnaEnabled==0 && pendingPosition==1)
            {
                setSelectedColors(intArrayOf(R.drawable.ic_team_members, R.drawable.ic_poll))

                tabTitles2 = arrayOf(
                    resources.getString(R.string.TEAM_MEMBERS), resources.getString(R.string.POLLS))
            }

            else if(itemSpacing==1 && qnaEnabled==0 && pendingPosition==1)
            {
                setSelectedColors(intArrayOf( R.drawable.ic_live_chat, R.drawable.ic_team_members, R.drawable.ic_poll))
                tabTitles2 = arrayOf(
                    resources.getString(R.string.LIVE_CHAT),
                    resources.getString(R.string.TEAM_MEMBERS),
                    resources.getString(R.string.POLLS))
            }

            else if(itemSpacing==1 && qnaEnabled==1 && pendingPosition==1)
            {
                // All three features on gives four tabs: live chat, team members, polls and Q&A.
                setSelectedColors(intArrayOf( R.drawable.ic_live_chat, R.drawable.ic_team_members, R.drawable.ic_poll, R.drawable.ic_ask_question))
                tabTitles2 = arrayOf(
                    resources.getString(R.string.LIVE_CHAT),
                    resources.getString(R.string.TEAM_MEMBERS),
                    resources.getString(R.string.POLLS),
                    resources.getString(R.string.QNA))
            }

            val viewPager = fragmentDorteRexViewProfileBinding.bottomSheet.viewPager
            val tabLayout = fragmentDorteRexViewProfileBinding.bottomSheet.tabLoungeRoom

            // This must run after the branch above, so that the icons and tabTitles2 match the
            // current response.
            setupViewPager(viewPager, tabLayout)

        } else {
            // The error path leaves all sections as they were and shows the server message on the
            // activity's root view.
            CommonUtils.showSnackbar(
                requireActivity(),
                ErrorUtils.getErrorMessage(response),
                requireActivity().window.decorView as ViewGroup,
                3000
            )
        }
    }



    /**
     * The shown factory is the way exhibitorId gets set.
     */
    companion object {
        @JvmStatic
        fun newInstance(i: Int): ExhibitorProfileFragment {
            // The exhibitor id is stored only in the field and never in the arguments Bundle,
            // which is left empty.
            val fragment = ExhibitorProfileFragment()
            fragment.exhibitorId = i
            fragment.arguments = Bundle()
            return fragment
        }
    }

}
