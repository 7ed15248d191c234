/*
 * Drives the profile editing screen end to end against a stub server: personal fields, number
 * checks, cover and profile pictures, file fields, the country, state and date pickers, interests,
 * looking-for and offering choices, social links and the badge QR code. Each test runs inside
 * editProfile, finds its tab fragment with tab(), waits for the loaded data, works the views, then
 * reads back what the server kept through kept() or chosen(). Both readers call the API service
 * behind the profile setting view model. System pickers are answered by handing a result to the
 * activity's shadow, and every wait polls the window's decor view with waitFor.
 */
package app.settings

import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.torritra.hrtech.R
import com.torritra.hrtech.databinding.ItemProfileFieldBinding
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.onboarding.ProfileSettingResponse
import com.torritra.ui.activity.profile.ProfileSectionsActivity
import com.torritra.viewmodels.user.ProfileSettingViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import testsupport.appComponent
import testsupport.layOut
import testsupport.waitFor
import testsupport.inProfileSection
import testsupport.all
import testsupport.remade

@RunWith(RobolectricTestRunner::class)
class EditProfileFragmentTest {

    /**
     * Polls the fragments that all() returns until one of type T has a view, so a test never works
     * a fragment before its layout exists.
     */
    private inline fun <reified T : Fragment> ProfileSectionsActivity.tab(): T =
        waitFor(window.decorView) { supportFragmentManager.all().filterIsInstance<T>().firstOrNull()?.takeIf { it.view != null } }

    /**
     * Built anew on every read from the app component's view model factory, so checks go to the
     * server through the same repository the screen uses rather than through the screen's own
     * state.
     */
    private val api get() = appComponent().viewModelFactory().create(ProfileSettingViewModel::class.java)
        .profileSettingUseCase.repository.apiService

    /** The profile as the server keeps it. */
    private fun kept(): ProfileSettingResponse = api.getProfileSettings(Request(Payload())).blockingGet().success!!.data!!

    /** The names the server's list marks as the user's. */
    private fun chosen(listType: String): List<String> =
        api.getProfileList(Request(Payload()), "1", listType).blockingGet().success!!.data!!.industry!!
            .filter { it?.isSelected == true }.map { it!!.name!! }

    /** Logs Anna in and runs the test on Edit profile, opened from the profile menu. */
    private fun editProfile(test: (server: StubServer, activity: ProfileSectionsActivity, root: View) -> Any?) {
        // Uses the Edit profile menu entry; the decor view is handed on as root because every
        // waitFor in these tests polls against it.
        inProfileSection(R.id.txtEditProfile) { server, activity ->
            test(server, activity, activity.window.decorView)
        }
    }

    @Test
    fun myQrCodeShowsTheBadgesCodeThatLeadScanningReads() {
        editProfile { _, activity, root ->
            activity.binding.txtMyQrCode.performClick()
            // findFragmentByTag returns null until the dialog has been added, and waitFor keeps
            // polling until it is there.
            val dialog = waitFor(root) { activity.supportFragmentManager.findFragmentByTag(FullScreenImageDialog.TAG) as FullScreenImageDialog? }
            val image = dialog.dialog!!.findViewById<android.widget.ImageView>(R.id.ivImage)!!
            val bitmap = (image.drawable as android.graphics.drawable.BitmapDrawable).bitmap
            // Copies every pixel into an int array with a row stride equal to the width, which is
            // the layout RGBLuminanceSource reads.
            val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
            // The image as drawn is decoded with ZXing, so the test checks the rendered pixels and
            // not just the string handed to the generator.
            val code = com.google.zxing.qrcode.QRCodeReader().decode(com.google.zxing.BinaryBitmap(com.google.zxing.common.HybridBinarizer(
                com.google.zxing.RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
            val badge = util.PreferenceStore.getInstance(activity)!!.getString("QR_CODE_HASH", "")
            // Guards that a code was stored at login before it is compared with the decoded one.
            assertFalse(badge.isEmpty())
            assertEquals(badge, code)
            // A dialog the system makes again shows the same code.
            dialog.dismiss()
            // remade() yields a fresh instance of the dialog; showing it under the same tag and
            // waiting for tvUrl to read the badge checks that the code survives re-creation.
            val again = dialog.remade().apply { show(activity.supportFragmentManager, FullScreenImageDialog.TAG) }
            waitFor(root) { again.dialog?.findViewById<android.widget.TextView>(R.id.tvUrl)?.takeIf { it.text.toString() == badge } }
        }
    }

    @Test
    fun personalInfoIsSaved() {
        editProfile { _, activity, root ->
            val fields = activity.tab<ProfileFieldsFragment>()
            // Waits until profileResponse is non-null, so the fields hold the server's values
            // before the test types over them.
            waitFor(root) { fields.profileResponse }
            assertEquals("HR Director", fields.binding.etField.text.toString())
            fields.binding.etField.setText("Chief People Officer")
            // Each row of linFields is bound with ItemProfileFieldBinding and matched by its
            // label; first() throws if there is no About row.
            val about = (0 until fields.binding.linFields.childCount).map { ItemProfileFieldBinding.bind(fields.binding.linFields.getChildAt(it)) }
                .first { it.txtFieldName.text == "About" }
            about.edtFieldValue.setText("Twenty years in HR.")
            fields.binding.submitButton.performClick()
            // Polls the server until the designation is no longer the loaded "HR Director",
            // because the save is asynchronous; the returned profile is then checked.
            val profile = waitFor(root) { kept().takeIf { it.designation != "HR Director" } }
            assertEquals("Chief People Officer", profile.designation)
            assertEquals("Twenty years in HR.", profile.userProfileFields!!.first { it!!.fieldName == "About" }!!.fieldValue)
        }
    }

    @Test
    fun aNumericFieldIsSavedOnlyAsANumber() {
        editProfile { _, activity, root ->
            val fields = activity.tab<ProfileFieldsFragment>()
            waitFor(root) { fields.profileResponse }
            val phone = fields.row("Phone")
            phone.edtFieldValue.setText("030 1234")
            fields.binding.submitButton.performClick()
            // "030 1234" holds a space, so the error shows under the field right after the click,
            // and nothing is waited for.
            assertEquals(View.VISIBLE, phone.txtFieldError.visibility)
            assertEquals(activity.getString(R.string.INVALID_NUMBER), phone.txtFieldError.text.toString())

            // With digits only the check passes, and the value is kept exactly as typed, leading
            // zero included.
            phone.edtFieldValue.setText("0301234")
            fields.binding.submitButton.performClick()
            waitFor(root) { kept().userProfileFields!!.first { it!!.fieldName == "Phone" }!!.fieldValue.takeIf { it == "0301234" } }
        }
    }

    /** Picks a picture for the picker [activity] started, as the system's document picker would. */
    private fun pickPicture(activity: ProfileSectionsActivity, bytes: ByteArray) {
        // Consumes the next request the activity started for a result, so this must follow the
        // click that opened the picker; it checks the request is ACTION_OPEN_DOCUMENT and answers
        // with a file URI from the cache dir.
        val picker = org.robolectric.Shadows.shadowOf(activity).nextStartedActivityForResult
        assertEquals(android.content.Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        val picture = java.io.File(activity.cacheDir, "picture.jpg").apply { writeBytes(bytes) }
        org.robolectric.Shadows.shadowOf(activity).receiveResult(picker.intent, android.app.Activity.RESULT_OK,
            android.content.Intent().setData(android.net.Uri.fromFile(picture)))
    }

    @Test
    fun anOwnCoverPictureIsUploadedAndSavedFromTheCoverPicker() {
        editProfile { server, activity, root ->
            val fields = activity.tab<ProfileFieldsFragment>()
            waitFor(root) { fields.profileResponse }
            fields.binding.tvChangeCover.performClick()
            // The cover picker is the HostFragment in the fields fragment's child manager; waiting
            // for more than one cover holds off until the cover list has loaded.
            val picker = waitFor(root) { (fields.childFragmentManager.findFragmentByTag("HostFragment") as app.schedule.HostFragment?)?.takeIf { it.coverImageList.size > 1 } }
            // Two named covers, then an entry whose name is empty or null (ifEmpty makes both read
            // as null); that third entry is the own-picture choice clicked below.
            assertEquals(listOf("Blue waves", "City lights", null), picker.coverImageList.map { it.name?.ifEmpty { null } })
            val covers = picker.layoutBottomSheetBinding.rvCoverImages
            // layOut() sizes the RecyclerView so that its rows exist as children for getChildAt.
            covers.layOut()
            covers.getChildAt(2).performClick()
            pickPicture(activity, byteArrayOf(7, 7, 7))
            val cover = waitFor(root) { picker.coverImageUrl }
            // The last path segment of the cover URL is the key under which the stub server kept
            // the uploaded bytes.
            assertEquals(listOf<Byte>(7, 7, 7), server.upload(cover.substringAfterLast('/'))!!.toList())

            picker.layoutBottomSheetBinding.btnSave.performClick()
            // Save first updates the fields fragment's profileResponse, and only then is the
            // server's copy compared.
            waitFor(root) { fields.profileResponse!!.coverImage.takeIf { it == cover } }
            assertEquals(cover, kept().coverImage)
        }
    }

    @Test
    fun aPickedProfilePhotoIsUploadedAndSavedAfterAFileWithTheTypedDesignation() {
        editProfile { server, activity, root ->
            val fields = activity.tab<ProfileFieldsFragment>()
            // The thumb before any change, possibly null, tells later when the new photo has
            // arrived.
            val before = waitFor(root) { fields.profileResponse }.profilePictures?.thumb
            // A typed designation stays through a file's upload, and the photo after it goes to its own address.
            fields.binding.etField.setText("Chief People Officer")
            // The CV upload runs while the typed designation is still unsaved; the assertion after
            // it checks the text outlived the upload.
            fields.row("CV").btnUploadFile.performClick()
            pickPicture(activity, byteArrayOf(1, 2, 3))
            val cv = waitFor(root) { fields.row("CV").edtFieldValue.text.toString().takeIf { it.isNotEmpty() } }.substringAfterLast('/')
            assertEquals("Chief People Officer", fields.binding.etField.text.toString())
            fields.binding.tvChangePhoto.performClick()
            pickPicture(activity, byteArrayOf(5, 5))
            // Waits for the thumb to differ from before; the whole thumb value is the photo's
            // upload key, while for the CV only the link's last segment is used.
            val photo = waitFor(root) { fields.profileResponse!!.profilePictures?.thumb?.takeIf { it != before } }
            assertEquals(listOf<Byte>(5, 5), server.upload(photo)!!.toList())
            assertEquals(listOf<Byte>(1, 2, 3), server.upload(cv)!!.toList())

            // One submit saves the typed designation together with the uploaded photo.
            fields.binding.submitButton.performClick()
            waitFor(root) { kept().profilePictures?.thumb?.takeIf { it == photo } }
            assertEquals("Chief People Officer", kept().designation)
        }
    }

    @Test
    fun interestsAreSaved() {
        editProfile { _, activity, root ->
            val interests = activity.tab<InterestsFragment>()
            val list = interests.binding.rvInterests as RecyclerView
            // The server's chosen interests before the change, so the expected set is these plus
            // Payroll, whatever the seeded data holds.
            val before = chosen("INTERESTS_LIST")
            // Searches the laid-out rows by their texts; waitFor retries until the interests have
            // loaded and a Payroll row is shown.
            val payroll = waitFor(root) { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { testsupport.texts(it).contains("Payroll") } }
            payroll.findViewById<View>(R.id.cbInterest)!!.performClick()
            interests.binding.btnSaveProfile.performClick()
            // The test treats the save button turning enabled again as the end of the save
            // request.
            waitFor(root) { interests.binding.btnSaveProfile.isEnabled.takeIf { it } }
            // Both sides are sorted, so the server's list order plays no part.
            assertEquals((before + "Payroll").sorted(), chosen("INTERESTS_LIST").sorted())
        }
    }

    @Test
    fun lookingForAndOfferingAreSaved() {
        editProfile { _, activity, root ->
            val lookingFor = activity.tab<LookingForFragment>()
            // Waits for lookingForList to load, opens the field's list dialog, finds the option
            // whose adapter item equals name, and clicks it with performItemClick so the dialog's
            // item listener runs; then waits for the field to show the name.
            fun pick(field: EditText, name: String) {
                waitFor(root) { lookingFor.lookingForList?.takeIf { it.isNotEmpty() } }
                field.performClick()
                val dialog = waitFor(root) { (ShadowDialog.getLatestDialog() as AlertDialog?)?.takeIf { it.isShowing } }
                val options = dialog.listView as ListView
                val index = (0 until options.adapter.count).first { options.adapter.getItem(it) == name }
                options.performItemClick(options.adapter.getView(index, null, options), index, index.toLong())
                waitFor(root) { field.text.toString().takeIf { it == name } }
            }
            pick(lookingFor.binding.edtLookingFor, "Partners")
            pick(lookingFor.binding.edtOffering, "Hiring advice")
            lookingFor.binding.btnSaveProfile.performClick()
            waitFor(root) { lookingFor.binding.btnSaveProfile.isEnabled.takeIf { it } }
            // lookingfor holds only the looking-for pick, while the LOOKING_FOR_LIST entries
            // marked as chosen hold both picks.
            assertEquals("Partners", kept().lookingfor)
            assertEquals(listOf("Hiring advice", "Partners"), chosen("LOOKING_FOR_LIST").sorted())
        }
    }

    @Test
    fun aSocialLinkIsCheckedThenSaved() {
        editProfile { _, activity, root ->
            val links = activity.tab<SocialLinksFragment>()
            // The first EditText among llLinks' direct children is the link input; the error view
            // is taken as child 2, so both lookups depend on the order of llLinks' children.
            val input = waitFor(root) { (0 until links.binding.llLinks.childCount).map { links.binding.llLinks.getChildAt(it) }.filterIsInstance<EditText>().firstOrNull() }
            val error = links.binding.llLinks.getChildAt(2) as TextView
            input.setText("not a link")
            links.binding.btnSaveLinks.performClick()
            assertEquals(View.VISIBLE, error.visibility)
            // After invalid input the error shows and the server's field is still null, so nothing
            // was saved.
            assertEquals(null, kept().userProfileFields!!.first { it!!.fieldName == "LinkedIn" }!!.fieldValue)

            input.setText("https://www.linkedin.com/in/anna-schmidt")
            links.binding.btnSaveLinks.performClick()
            // A null field value reads as not yet saved, so waitFor polls until the server holds
            // one.
            waitFor(root) { kept().userProfileFields!!.first { it!!.fieldName == "LinkedIn" }!!.fieldValue }
            assertEquals("https://www.linkedin.com/in/anna-schmidt", kept().userProfileFields!!.first { it!!.fieldName == "LinkedIn" }!!.fieldValue)
            assertFalse(error.visibility == View.VISIBLE)
        }
    }

    /** The row of the profile field [name]. */
    private fun ProfileFieldsFragment.row(name: String): ItemProfileFieldBinding =
        (0 until binding.linFields.childCount).map { ItemProfileFieldBinding.bind(binding.linFields.getChildAt(it)) }
            .first { it.txtFieldName.text == name }

    /**
     * Returns the saved value of one named field; first() throws if no field has that name, and a
     * null value makes waitFor keep polling.
     */
    private fun kept(field: String): String? = kept().userProfileFields!!.first { it!!.fieldName == field }!!.fieldValue

    @Test
    fun countryIsPickedFromTheListAndStateTypedThenSaved() {
        editProfile { _, activity, root ->
            val fields = activity.tab<ProfileFieldsFragment>()
            waitFor(root) { fields.profileResponse }
            val country = fields.row("Country").edtFieldValue
            // The country field cannot take focus, so typing cannot change it; only the list the
            // click opens sets it.
            assertFalse(country.isFocusable)
            country.performClick()
            val countries = waitFor(root) { (ShadowDialog.getLatestDialog() as AlertDialog?)?.takeIf { it.isShowing } }.listView as ListView
            val germany = (0 until countries.adapter.count).first { countries.adapter.getItem(it) == "Germany" }
            countries.performItemClick(countries.adapter.getView(germany, null, countries), germany, germany.toLong())
            assertEquals("Germany", country.text.toString())

            fields.row("State").edtFieldValue.performClick()
            // The state dialog is told apart from the country list by having no listView, and its
            // title shows the chosen country.
            val states = waitFor(root) { (ShadowDialog.getLatestDialog() as AlertDialog?)?.takeIf { it.isShowing && it.listView == null } }
            assertEquals("Germany", states.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
            // Collects every EditText beneath a view, depth first; single() then asserts the state
            // dialog holds exactly one.
            fun edits(v: View): List<EditText> = if (v is EditText) listOf(v) else if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { edits(v.getChildAt(it)) } else emptyList()
            edits(states.window!!.decorView).single().setText("Bavaria")
            states.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            // Idling the main looper runs work posted by the positive button before the field is
            // read.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
            assertEquals("Bavaria", fields.row("State").edtFieldValue.text.toString())

            fields.binding.submitButton.performClick()
            waitFor(root) { kept("State") }
            assertEquals("Germany", kept("Country"))
            assertEquals("Bavaria", kept("State"))
        }
    }

    @Test
    fun aFileIsUploadedForAFileFieldThenOpensInTheViewer() {
        editProfile { server, activity, root ->
            val fields = activity.tab<ProfileFieldsFragment>()
            waitFor(root) { fields.profileResponse }
            fields.row("CV").edtFieldValue.performClick()
            // An empty file field only shows this toast when clicked, and no viewer activity is
            // started.
            assertEquals("Invalid website URL", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
            assertEquals(null, org.robolectric.Shadows.shadowOf(activity).nextStartedActivity)

            fields.row("CV").btnUploadFile.performClick()
            val picker = org.robolectric.Shadows.shadowOf(activity).nextStartedActivityForResult
            assertEquals(android.content.Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
            val document = java.io.File(activity.cacheDir, "cv.pdf").apply { writeBytes(byteArrayOf(1, 2, 3)) }
            org.robolectric.Shadows.shadowOf(activity).receiveResult(picker.intent, android.app.Activity.RESULT_OK,
                android.content.Intent().setData(android.net.Uri.fromFile(document)))
            val link = waitFor(root) { fields.row("CV").edtFieldValue.text.toString().takeIf { it.isNotEmpty() } }
            // The CV's upload key is the last path segment of the link the field shows.
            assertEquals(listOf<Byte>(1, 2, 3), server.upload(link.substringAfterLast('/'))!!.toList())

            fields.binding.submitButton.performClick()
            waitFor(root) { kept("CV") }
            assertEquals(link, kept("CV"))
            fields.row("CV").edtFieldValue.performClick()
            val viewer = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
            assertEquals(android.content.Intent.ACTION_VIEW, viewer.action)
            // The saved link opens in an embedded online viewer, with the link appended as its url
            // parameter.
            assertEquals("https://drive.google.com/viewerng/viewer?embedded=true&url=$link", viewer.dataString)
        }
    }

    @Test
    fun aDateIsPickedThenSaved() {
        editProfile { _, activity, root ->
            val fields = activity.tab<ProfileFieldsFragment>()
            waitFor(root) { fields.profileResponse }
            // The date input is the row's third child, a CustomEditTextWithCounter, and not the
            // edtFieldValue the other rows use.
            val date = (fields.row("Date of birth").root as android.view.ViewGroup).getChildAt(2) as com.torritra.customview.CustomEditTextWithCounter
            date.getEditTextView()!!.performClick()
            val picker = waitFor(root) { (ShadowDialog.getLatestDialog() as android.app.DatePickerDialog?)?.takeIf { it.isShowing } }
            // DatePickerDialog months count from zero: 2 is March, so the field reads 1985/03/7,
            // with the month padded to two digits and the day not.
            picker.updateDate(1985, 2, 7)
            picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
            assertEquals("1985/03/7", date.getEditTextView()!!.text.toString())

            fields.binding.submitButton.performClick()
            waitFor(root) { kept("Date of birth") }
            assertEquals("1985/03/7", kept("Date of birth"))
        }
    }
}
