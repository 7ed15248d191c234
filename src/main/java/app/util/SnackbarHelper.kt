package app.util

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.text.Html
import android.text.InputFilter
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.google.gson.reflect.TypeToken
import com.torritra.hrtech.R
import com.torritra.models.error.Error
import com.torritra.models.user.LoggedInUserDetails
import colors.ColorUtils
import com.torritra.models.onboarding.Language
import config.ApiEnvironment
import org.greenrobot.eventbus.EventBus
import util.ThemePreferences
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import androidx.fragment.app.FragmentActivity
import app.dialogs.ConfirmDialog
import com.google.gson.Gson
import com.torritra.models.event_list.EventListItem
import com.torritra.models.login.LoginResponse
import listeners.ConfirmListener
import util.PreferenceStore
import java.util.Locale
import kotlin.math.roundToInt

/** The app's UI helpers: snackbars and error messages, counts and sizes, themed buttons and fields, links, HTML text and profile images. */
object SnackbarHelper {
    @JvmField
    val instance: SnackbarHelper = this

    /** Shows [message] in a snackbar on [viewGroup] for [duration] ms, red when [isError], at the top when [showOnTop]. */
    @JvmStatic
    @JvmOverloads
    fun showSnackbar(activity: Activity, message: String?, viewGroup: ViewGroup, duration: Int, isError: Boolean = false, showOnTop: Boolean = false) {
        if (activity.isFinishing) return
        val snackbar = Snackbar.make(viewGroup, message ?: "", duration)
        if (isError) snackbar.view.setBackgroundColor(Color.parseColor("#D32F2F"))
        if (showOnTop) {
            (snackbar.view.layoutParams as? FrameLayout.LayoutParams)?.let {
                it.gravity = Gravity.TOP
                snackbar.view.layoutParams = it
            }
        }
        snackbar.show()
    }

    /** Shows the snackbar of [show] form, as [showSnackbar]. */
    @JvmStatic
    @JvmOverloads
    fun show(activity: Activity, message: String?, viewGroup: ViewGroup, duration: Int, isError: Boolean = false) =
        showSnackbar(activity, message, viewGroup, duration, isError)

    /** Shows [error]'s message, else [message], as an error snackbar, or in a dialog when [asDialog]. */
    @JvmStatic
    @JvmOverloads
    fun showApiError(activity: Activity, error: Error?, message: String?, asDialog: Boolean = false) {
        val text = error?.message?.takeIf { it.isNotEmpty() } ?: message ?: ""
        if (asDialog) {
            AlertDialog.Builder(activity).setMessage(text).setPositiveButton(android.R.string.ok, null).show()
        } else {
            showSnackbar(activity, text, activity.window.decorView as ViewGroup, 3000, true)
        }
    }

    @JvmStatic
    fun showError(activity: Activity, error: Error?, message: String?) = showApiError(activity, error, message)

    @JvmStatic
    fun showResponseMessage(activity: Activity, error: Error?, message: String?) = showApiError(activity, error, message)

    @JvmStatic
    @JvmOverloads
    fun showErrorMessage(activity: Activity, error: Error?, message: String?, asDialog: Boolean = false) =
        showApiError(activity, error, message, asDialog)

    @JvmStatic
    fun showMessage(activity: Activity, error: Error?, message: String?) = showApiError(activity, error, message)

    @JvmStatic
    fun showMessageDialog(activity: Activity, error: Error?, message: String?, asDialog: Boolean) =
        showApiError(activity, error, message, asDialog)

    /** Shows [error]'s message, else [message], in a short toast. */
    @JvmStatic
    fun showToast(activity: Activity, error: Error?, message: String?) {
        Toast.makeText(activity, error?.message ?: message ?: "", Toast.LENGTH_SHORT).show()
    }

    /** A count for display: 1200 gives "1.2K", 3400000 "3.4M"; text that is not a number is returned as it is. */
    @JvmStatic
    fun formatCount(value: Any?): String {
        val number = (value as? Number)?.toLong() ?: value?.toString()?.trim()?.toLongOrNull() ?: return value?.toString() ?: "0"
        return when {
            number >= 1_000_000 -> trimZero(number / 1_000_000.0) + "M"
            number >= 1_000 -> trimZero(number / 1_000.0) + "K"
            else -> number.toString()
        }
    }

    private fun trimZero(value: Double): String = String.format(Locale.US, "%.1f", value).removeSuffix(".0")

    @JvmStatic
    fun formatNumber(value: Any?): String = formatCount(value)

    @JvmStatic
    fun toNumberText(value: Any?): String = formatCount(value)

    /** [value] with at most two decimals, as "12.5". */
    @JvmStatic
    fun formatDecimal(value: Double): String = String.format(Locale.US, "%.2f", value).trimEnd('0').trimEnd('.')

    /** [part] as a percentage of [total]; 0 when [total] is 0. */
    @JvmStatic
    fun percent(total: Int, part: Int): Float = if (total == 0) 0f else part * 100f / total

    /** [value] rounded to [decimals] places ([mode] 0 rounds half up), as text. */
    @JvmStatic
    fun roundPercent(value: Double, decimals: Int, mode: Int): String =
        java.math.BigDecimal(value).setScale(decimals, if (mode == 0) java.math.RoundingMode.HALF_UP else java.math.RoundingMode.DOWN)
            .toPlainString().removeSuffix(".0")

    /** [dp] density-independent pixels in pixels. */
    @JvmStatic
    fun dpToPx(resources: Resources, dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).roundToInt()

    /** [sp] scaled pixels in pixels. */
    @JvmStatic
    fun scaledPx(resources: Resources, sp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), resources.displayMetrics).roundToInt()

    /** A rounded background filled with [fillColor], outlined [strokeWidth] px in [strokeColor]. */
    @JvmStatic
    fun roundedBackground(fillColor: Int, strokeColor: Int, strokeWidth: Int, cornerRadius: Float, shape: Int): GradientDrawable =
        app.drawable.RoundedBackgroundFactory.create(fillColor, cornerRadius, strokeWidth, strokeColor, shape)

    /** Black or white, whichever reads better on [background]. */
    @JvmStatic
    fun textColorOnAccent(background: Int): Int =
        if (androidx.core.graphics.ColorUtils.calculateLuminance(background) > 0.5) Color.BLACK else Color.WHITE

    /** The counter text of a field limited to [limit] characters, before any is typed. */
    @JvmStatic
    fun charCountText(limit: Int): String = "0/$limit"

    @JvmStatic
    fun currentTimeMillis(): Long = System.currentTimeMillis()

    /** Limits [textView] to [maxLength] characters. */
    @JvmStatic
    fun setMaxLength(textView: TextView, maxLength: Int) {
        textView.filters = arrayOf(InputFilter.LengthFilter(maxLength))
    }

    /** Opens [url] in the browser or the app that handles it. */
    @JvmStatic
    fun openUrl(context: Context, url: String?) {
        if (url.isNullOrBlank()) return
        val link = if (url.startsWith("http://") || url.startsWith("https://")) url else "https://$url"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: android.content.ActivityNotFoundException) {
            Toast.makeText(context, link, Toast.LENGTH_SHORT).show()
        }
    }

    @JvmStatic
    fun openLink(context: Context, url: String?) = openUrl(context, url)

    /** Copies [text] to the clipboard and says so. */
    @JvmStatic
    fun onTextCopied(activity: Activity, context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
        showSnackbar(activity, context.getString(R.string.NOTE_COPIED), activity.window.decorView as ViewGroup, 3000)
    }

    /** Shows [html] in [textView] as formatted text with working links. */
    @JvmStatic
    fun showHtml(context: Context, html: String?, textView: TextView) {
        textView.text = Html.fromHtml(html ?: "", Html.FROM_HTML_MODE_COMPACT)
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    @JvmStatic
    fun setFormattedText(context: Context, html: String?, textView: TextView) = showHtml(context, html, textView)

    /** Shows [text] in [textView], cut at [maxChars] characters with "..." and opened in full on a tap. */
    @JvmStatic
    fun setExpandableText(context: Context, text: String?, textView: TextView, maxChars: Int) {
        val full = text ?: ""
        if (full.length <= maxChars) {
            textView.text = full
            return
        }
        textView.text = full.substring(0, maxChars) + "..."
        textView.setOnClickListener { textView.text = full; textView.setOnClickListener(null) }
    }

    /** The upper-case first letter of [name], or "" for none. */
    @JvmStatic
    fun getInitials(name: String?): String = name?.trim()?.firstOrNull()?.uppercase() ?: ""

    @JvmStatic
    fun firstInitial(name: String?): String = getInitials(name)

    /** The upper-case first letters of [name]'s first two words. */
    @JvmStatic
    fun fullInitials(name: String?): String =
        name?.trim()?.split(Regex("\\s+"))?.filter { it.isNotEmpty() }?.take(2)?.joinToString("") { it.first().uppercase() } ?: ""

    /** A colour picked from [initial]'s letter, so each letter keeps its own. */
    @JvmStatic
    fun getInitialsColor(initial: String): Int {
        val palette = intArrayOf(0xFF5C6BC0.toInt(), 0xFF26A69A.toInt(), 0xFFEF5350.toInt(), 0xFFAB47BC.toInt(), 0xFFFFA726.toInt(), 0xFF42A5F5.toInt())
        return palette[(initial.firstOrNull()?.code ?: 0) % palette.size]
    }

    /** Loads [url] into [imageView]; without a url the [placeholder], else a circle with [initials]. */
    @JvmStatic
    fun loadImage(context: Context, imageView: ImageView, placeholder: Int?, url: String?, initials: String?) {
        if (!url.isNullOrEmpty()) {
            Glide.with(context).load(url).circleCrop().into(imageView)
        } else if (placeholder != null) {
            imageView.setImageResource(placeholder)
        } else {
            imageView.setImageDrawable(GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(getInitialsColor(initials ?: ""))
            })
        }
    }

    @JvmStatic
    fun loadProfileImage(context: Context, imageView: ImageView, placeholder: Int?, url: String?, initials: String?) =
        loadImage(context, imageView, placeholder, url, initials)

    /** The id of a YouTube video from its link (watch?v=, youtu.be/, embed/), or "" for another link. */
    @JvmStatic
    fun extractYoutubeId(link: String?): String? =
        Regex("(?:v=|youtu\\.be/|embed/|shorts/)([A-Za-z0-9_-]{11})").find(link ?: "")?.groupValues?.get(1) ?: ""

    @JvmStatic
    fun extractVideoId(link: String?): String? = extractYoutubeId(link)

    /** The thumbnail of a YouTube video from its link. */
    @JvmStatic
    fun getVideoThumbnailUrl(link: String?): String = "https://img.youtube.com/vi/" + (extractYoutubeId(link) ?: "") + "/hqdefault.jpg"

    /** The id of a Youku video from its link (id_XXXX.html), or the link unchanged. */
    @JvmStatic
    fun resolveYoukuVideoId(link: String): String = Regex("id_([A-Za-z0-9=]+)").find(link)?.groupValues?.get(1) ?: link

    /** [seconds] as "m:ss" in [textView]. */
    @JvmStatic
    fun displayTime(activity: Activity, seconds: Int, textView: TextView) {
        activity.runOnUiThread { textView.text = String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60) }
    }

    /** [seconds] as two digits ("05"), for a countdown. */
    @JvmStatic
    fun ddhhmmssSS(seconds: Long): String = String.format(Locale.US, "%02d", seconds)

    @JvmStatic
    fun getLocale(): Locale = Locale.getDefault()

    /** The side of a square image a third of the screen wide. */
    @JvmStatic
    fun getImageSize(activity: Activity): Int = activity.resources.displayMetrics.widthPixels / 3

    /** A themed button: the accent colour and clickable when [enabled], faded and not clickable otherwise. */
    @JvmStatic
    fun setButtonEnabled(context: Context, button: View, enabled: Boolean) {
        button.isEnabled = enabled
        button.isClickable = enabled
        button.backgroundTintList = ColorStateList.valueOf(ColorUtils.getThemeColor(context, context.getString(R.string.ACCENT_COLOR), if (enabled) 100 else 40))
    }

    @JvmStatic
    fun applyButtonTheme(context: Context, button: View, enabled: Boolean) = setButtonEnabled(context, button, enabled)

    @JvmStatic
    fun setButtonClickable(context: Context, button: View, enabled: Boolean) = setButtonEnabled(context, button, enabled)

    @JvmStatic
    fun setButtonState(context: Context, button: View, enabled: Boolean) = setButtonEnabled(context, button, enabled)

    @JvmStatic
    fun setLoading(context: Context, button: View, enabled: Boolean) = setButtonEnabled(context, button, enabled)

    @JvmStatic
    fun updateProgressButton(context: Context, button: View, enabled: Boolean) = setButtonEnabled(context, button, enabled)

    /** Shows or hides [view]. */
    @JvmStatic
    fun setProgressVisible(context: Context, view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Tints a field's outline by its [state]: 0 idle (faded text colour), 1 focused, 3 filled (accent colour). */
    @JvmStatic
    fun setFieldState(context: Context, view: View, state: Int) {
        val color = if (state == 0) ColorUtils.getThemeColor(context, context.getString(R.string.PRIMARY_FONT_COLOR), 30)
        else ColorUtils.getThemeColor(context, context.getString(R.string.ACCENT_COLOR))
        view.backgroundTintList = ColorStateList.valueOf(color)
    }

    @JvmStatic
    fun setTimeField(context: Context, view: View, state: Int) = setFieldState(context, view, state)

    @JvmStatic
    fun updateViewState(context: Context, view: View, state: Int) = setFieldState(context, view, state)

    @JvmStatic
    fun applyEditTextTheme(context: Context, view: View, state: Int) = setFieldState(context, view, state)

    @JvmStatic
    fun setBackgroundTintList(context: Context, view: View, state: Int) = setFieldState(context, view, state)

    @JvmStatic
    fun resetDateField(context: Context, view: View, state: Int) = setFieldState(context, view, state)


    /**
     * [show] in the shape of the optimised build's calls from Java, which pass the object itself
     * and, last, a mask of the arguments left at their defaults (bit 4: isError, bit 5: showOnTop).
     */
    @JvmStatic
    fun show(helper: SnackbarHelper, activity: Activity, message: String?, viewGroup: ViewGroup, duration: Int, isError: Boolean, showOnTop: Boolean, defaults: Int) =
        helper.showSnackbar(activity, message, viewGroup, duration, isError && (defaults and 16) == 0, showOnTop && (defaults and 32) == 0)

    /** [show] under the other name the Java callers use. */
    @JvmStatic
    fun showMessage(helper: SnackbarHelper, activity: Activity, message: String?, viewGroup: ViewGroup, duration: Int, isError: Boolean, showOnTop: Boolean, defaults: Int) =
        show(helper, activity, message, viewGroup, duration, isError, showOnTop, defaults)

    /** Opens [url] (a document through an online viewer) in the browser or the app that handles it. */
    fun openInViewer(activity: Activity, url: String?) = openUrl(activity, url)

    /** [showError] with the choice of a dialog ([asDialog]) instead of a snackbar. */
    @JvmStatic
    fun showError(activity: Activity, error: Error?, message: String?, asDialog: Boolean) =
        showApiError(activity, error, message, asDialog)

    /** The answer's error (or [message]) in a snackbar. */
    @JvmStatic
    fun showErrorSnackbar(activity: Activity, error: Error?, message: String?) = showApiError(activity, error, message)

    /**
     * Whether a person's [groups] include an on-site group (a name such as "On-site" or
     * "Onsite", any case): at a hybrid event they meet in person.
     */
    @JvmStatic
    fun isOnSiteGroup(context: Context, groups: List<String>?): Boolean =
        groups.orEmpty().any { it.replace("-", "").replace(" ", "").equals("onsite", ignoreCase = true) }

    /** Shows [message] for three seconds. */
    @JvmStatic
    fun showSnackbar(activity: Activity, message: String?, viewGroup: ViewGroup) =
        showSnackbar(activity, message, viewGroup, 3000)

    /** Shows [message] in a snackbar on [viewGroup] for [duration] ms: the merged observers' plain message. */
    @JvmStatic
    fun showMessage(activity: Activity, message: String?, viewGroup: ViewGroup, duration: Int) =
        showSnackbar(activity, message, viewGroup, duration)

    /** The Gson type of the logged-in users kept per event (event id to details) under "MultiEventLoggedInUsersData". */
    class LoggedInUsersTypeToken : TypeToken<HashMap<Int, LoggedInUserDetails>>()

    /** Opens files by their address (the file lists' rows). */
    @JvmField
    val fileUtils = FileOpener()

    /** A blurred copy of [bitmap]: each pixel the mean of the square of [radius] pixels around it (a box blur, run twice). */
    @JvmStatic
    fun blurBitmap(context: Context, bitmap: Bitmap, radius: Int): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        var source = pixels
        repeat(2) {
            source = boxBlur(boxBlur(source, width, height, radius, true), width, height, radius, false)
        }
        return Bitmap.createBitmap(source, width, height, Bitmap.Config.ARGB_8888)
    }

    /** One pass of [blurBitmap] along the rows ([horizontal]) or the columns. */
    private fun boxBlur(source: IntArray, width: Int, height: Int, radius: Int, horizontal: Boolean): IntArray {
        val out = IntArray(source.size)
        val lines = if (horizontal) height else width
        val length = if (horizontal) width else height
        for (line in 0 until lines) {
            for (i in 0 until length) {
                var a = 0; var r = 0; var g = 0; var b = 0; var n = 0
                for (k in maxOf(0, i - radius)..minOf(length - 1, i + radius)) {
                    val c = source[if (horizontal) line * width + k else k * width + line]
                    a += c ushr 24; r += (c shr 16) and 0xff; g += (c shr 8) and 0xff; b += c and 0xff; n++
                }
                out[if (horizontal) line * width + i else i * width + line] =
                    ((a / n) shl 24) or ((r / n) shl 16) or ((g / n) shl 8) or (b / n)
            }
        }
        return out
    }

    /** Keeps [language] as the app's language for the current event (its native name and id, which the calls' header sends). */
    @JvmStatic
    fun saveLanguage(context: Context, language: Language?) {
        val preferences = ThemePreferences.getInstance(context) ?: return
        preferences.save("AppLanguage_" + ApiEnvironment.getEventId(), language?.nativeName ?: language?.name)
        preferences.save("AppLanguageId_" + ApiEnvironment.getEventId(), language?.id)
    }

    /** Keeps [language] (see [saveLanguage]) and tells the open screens, which subscribe to the language on the event bus. */
    @JvmStatic
    fun updateLanguage(context: Context, language: Language?) {
        saveLanguage(context, language)
        if (language != null) EventBus.getDefault().post(language)
    }

    /** Fills [container] with an empty screen: the [icon], the [title] and the [description] under it. */
    @JvmStatic
    fun showEmptyState(container: ViewGroup, icon: Int, title: String, description: String) {
        val context = container.context
        container.removeAllViews()
        container.addView(ImageView(context).apply { setImageResource(icon) })
        container.addView(TextView(context).apply {
            text = title
            gravity = Gravity.CENTER
            setTextColor(ColorUtils.getThemeColor(context, context.getString(R.string.PRIMARY_FONT_COLOR)))
        })
        container.addView(TextView(context).apply {
            text = description
            gravity = Gravity.CENTER
            setTextColor(ColorUtils.getThemeColor(context, context.getString(R.string.PRIMARY_FONT_COLOR), 60))
        })
    }

    /** Shows [error]'s message, else [message] (the upload callbacks' form). */
    @JvmStatic
    fun showSnackbar(activity: Activity, error: Error?, message: String?) = showApiError(activity, error, message)

    /** Shows [html] in [textView] with its link answered by [span] (the resend link of the code log-in). */
    @JvmStatic
    fun setHtmlLink(textView: TextView, html: String, span: ClickableSpan, context: Context) {
        val text = SpannableStringBuilder(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY))
        for (link in text.getSpans(0, text.length, URLSpan::class.java)) {
            val start = text.getSpanStart(link)
            val end = text.getSpanEnd(link)
            text.removeSpan(link)
            text.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = text
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = context.getColor(android.R.color.transparent)
    }

    /** Keeps the logged-in user of [event] (or of the app's event): the answer, its access token and the logged-in flag. */
    @JvmStatic
    fun saveLoginData(activity: Activity, response: LoginResponse, event: EventListItem?) {
        val preferences = PreferenceStore.getInstance(activity) ?: return
        preferences.putString("LoggedInUserData", Gson().toJson(response))
        preferences.putString("AccessToken", response.accessToken)
        preferences.putBoolean("IsLoggedIn", !response.accessToken.isNullOrEmpty())
        // As a sign-up does, the user is kept among the users of each event logged into.
        if (response.accessToken.isNullOrEmpty()) return
        val eventId = event?.id ?: ApiEnvironment.getEventId()
        val users: HashMap<Int, LoggedInUserDetails> = Gson().fromJson(
            preferences.getString("MultiEventLoggedInUsersData", ""), LoggedInUsersTypeToken().type
        ) ?: HashMap()
        users[eventId] = LoggedInUserDetails(
            eventId = eventId, accessToken = response.accessToken, userLoggedIn = true,
            loggedInUserMongoId = response.id, firstName = response.firstName, lastName = response.lastName,
            designation = response.designation, organisationName = response.organisationName,
            country = response.country, profileThumb = response.profilePictures?.thumb,
            profileOriginal = response.profilePictures?.orignal,
            eventName = preferences.getString("EVENT_NAME", "")
        )
        preferences.putString("MultiEventLoggedInUsersData", Gson().toJson(users))
    }

    /** Asks [title]/[message] with the [positive] and [negative] buttons over [activity]; [listener] hears the answer. */
    @JvmStatic
    fun showConfirmDialog(
        activity: FragmentActivity,
        context: Context,
        title: String,
        message: String,
        positive: String,
        negative: String,
        listener: ConfirmListener
    ) {
        val dialog = ConfirmDialog(title, message, positive, negative)
        dialog.listener = listener
        dialog.show(activity.supportFragmentManager, ConfirmDialog.TAG)
    }

    /** A QR code of [text], made on the device (a badge's code for lead scanning). */
    @JvmStatic
    fun generateBitmap(context: Context, text: String): Bitmap? {
        val size = (240 * context.resources.displayMetrics.density).toInt()
        val matrix = com.google.zxing.qrcode.QRCodeWriter().encode(text, com.google.zxing.BarcodeFormat.QR_CODE, size, size)
        val pixels = IntArray(size * size) { if (matrix.get(it % size, it / size)) android.graphics.Color.BLACK else android.graphics.Color.WHITE }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
    }

    /**
     * [show] in the shape the optimised build's Java callers name Kotlin's default-argument
     * form: the object first and, last, the mask of the arguments left at their defaults (16:
     * isError, 32: showOnTop).
     */
    @JvmStatic
    @Suppress("FunctionName")
    fun `show$default`(helper: SnackbarHelper, activity: Activity, message: String?, viewGroup: ViewGroup, duration: Int, isError: Boolean, showOnTop: Boolean, defaults: Int) =
        show(helper, activity, message, viewGroup, duration, isError, showOnTop, defaults)

    /**
     * Downloads the file at [url] (Exhibitor Central's analytics export) into the device's
     * Downloads folder, with the system's download notification; an address the download manager
     * can't take opens in the browser instead.
     */
    fun downloadFile(activity: FragmentActivity, url: String) {
        val manager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as? android.app.DownloadManager
        try {
            val fileName = android.webkit.URLUtil.guessFileName(url, null, null)
            val request = android.app.DownloadManager.Request(Uri.parse(url))
                .setTitle(fileName)
                .setNotificationVisibility(android.app.DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(android.os.Environment.DIRECTORY_DOWNLOADS, fileName)
            if (manager == null) openUrl(activity, url) else manager.enqueue(request)
        } catch (e: IllegalArgumentException) {
            openUrl(activity, url)
        } catch (e: IllegalStateException) {
            openUrl(activity, url)
        }
    }
}
