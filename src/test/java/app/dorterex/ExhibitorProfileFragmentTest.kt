/*
 * Drives the booth profile end to end under Robolectric against a stub server. Each test opens the
 * booths list, opens one booth by its name, and then taps the profile's views, tabs, dialogs and
 * menus. Results are checked in two ways: in the interface, through shown texts, started intents
 * and toasts, and on the server, read back with serverBoothProfile or with a view model made from
 * the app component. Server answers arrive asynchronously, so every step that depends on one first
 * polls with idleUntil or blocks on a view model's await. setUp and tearDown start and stop a
 * server around each test.
 */
package app.dorterex

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bottomsheets.RoomDetailBottomSheet
import com.torritra.hrtech.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.dorteRex.ExhibitorListRequest
import com.torritra.viewmodels.exhibitor.ExhibitorTeamMemberViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import testsupport.appComponent
import testsupport.confirmDialog
import testsupport.idleUntil
import testsupport.layOut
import testsupport.main
import testsupport.openBooth
import testsupport.openBooths
import testsupport.rowTexts
import testsupport.serverBoothProfile
import testsupport.rowWithText
import testsupport.await
import testsupport.shownTexts
import testsupport.startServer

@RunWith(RobolectricTestRunner::class)
class ExhibitorProfileFragmentTest {
    /**
     * setUp assigns this before each test and tearDown stops it after, so each test talks to its
     * own started server. lateinit lets setUp assign it after JUnit has built the test instance.
     */
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = startServer()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aBoothCardOpensTheBoothsProfile() {
        // openBooth gives the profile fragment for the named booth. The texts are read from the
        // profile's dialog window because the profile is shown there, not in the activity's
        // window.
        val profile = openBooths(server).openBooth("Acme HR Cloud")
        val texts = shownTexts(profile.dialog!!.window!!.decorView)
        // containsAll ignores order and any extra texts. The whole list of shown texts is the
        // failure message, so a missing entry can be spotted at once.
        assertTrue(texts.toString(), texts.containsAll(listOf("Acme HR Cloud", "HR Software", "Hall A, Stand 12",
            "+49 3012345678", "booth@acme-hr-cloud.example.com", "Book a demo")))
        // The tab titles are checked in order because openTab turns a title into a pager position
        // with indexOf on this same list.
        assertEquals(listOf("Live chat", "Team members", "Polls", "Q&A"), profile.tabTitles2.toList())
        // A Vimeo banner's player loads in the booth's web view.
        profile.loadVimeoVideo("https://vimeo.com/76979871/embed")
        // Given an embed link, the booth's web view loads the player address for the same video
        // id. The shadow's lastLoadedUrl holds only the most recent load.
        assertEquals("https://player.vimeo.com/video/76979871", shadowOf(profile.binding.vimeoWebView).lastLoadedUrl)
    }

    @Test
    fun theBookmarkButtonTakesTheBookmarkAwayAndBookmarksTheBoothAgain() {
        val profile = openBooths(server).openBooth("Acme HR Cloud") // Anna bookmarked it before
        // exhibitorDetail is the profile as loaded from the server. Because it starts bookmarked,
        // the first click must remove the bookmark and the second must add it back.
        assertEquals(true, profile.exhibitorDetail!!.isBookmark)
        profile.binding.llBookMark.performClick()
        // The button is enabled again only once the request has been answered. Waiting for that
        // keeps the server read below from running before the change is stored.
        idleUntil { profile.binding.llBookMark.isEnabled }
        // serverBoothProfile reads the booth back from the server, so this checks that the change
        // was kept there and not only shown in the view.
        assertEquals(false, serverBoothProfile().isBookmark)
        profile.binding.llBookMark.performClick()
        idleUntil { profile.binding.llBookMark.isEnabled }
        assertEquals(true, serverBoothProfile().isBookmark)
    }

    @Test
    fun aTappedStarRatesTheBooth() {
        val profile = openBooths(server).openBooth("Acme HR Cloud")
        profile.binding.ivRatingFour.performClick()
        // The detail's rating is a string that becomes "4" once the fourth star's request is
        // answered. The server reports the same rating as "4.0", as the last check expects.
        idleUntil { profile.exhibitorDetail?.rating == "4" }
        // Once a rating is given, the rating title switches to the you-rated text.
        assertEquals(profile.getString(R.string.YOU_RATED_US), profile.binding.ratingTitle.text.toString())
        assertEquals("4.0", serverBoothProfile().rating)
    }

    @Test
    fun sharingContactDetailsIsConfirmedFirst() {
        val profile = openBooths(server).openBooth("Acme HR Cloud")
        profile.binding.llShareDetails.performClick()
        // The tap only shows a confirm dialog, found by its tag on the host activity's fragment
        // manager. Nothing is shared until confirmDialog accepts it.
        idleUntil { profile.main.supportFragmentManager.findFragmentByTag(app.dialogs.ConfirmDialog.TAG) != null }
        confirmDialog()
        // The toast appears only after the server answers the share. The test therefore waits for
        // any toast and then checks that its text names the booth.
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Your contact details were shared with Acme HR Cloud.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theContactButtonsOpenMailWebsiteAndWhatsApp() {
        val profile = openBooths(server).openBooth("Acme HR Cloud")
        // The activity's shadow queues every started intent, and each nextStartedActivity call
        // takes the oldest one. The checks below must therefore follow the order of the clicks.
        val started = shadowOf(profile.main)
        profile.binding.llEmail.performClick()
        // The mail button starts a chooser, so the mail intent itself is read from the chooser's
        // EXTRA_INTENT. Its recipient list must hold just the booth's address.
        val mail = started.nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(listOf("booth@acme-hr-cloud.example.com"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        profile.binding.llVisitWebsite.performClick()
        assertEquals("http://www.acme-hr-cloud.example.com", started.nextStartedActivity.dataString)
        profile.binding.llWhatsApp.performClick()
        // The WhatsApp link carries a number different from the phone shown on the card, so the
        // two come from separate fields.
        assertEquals("https://api.whatsapp.com/send?phone=4915112345678", started.nextStartedActivity.dataString)
        // The call-to-action label, shown as Book a demo on the card, opens the booth's demo page.
        profile.binding.tvCtaLabel.performClick()
        assertEquals("http://www.acme-hr-cloud.example.com/demo", started.nextStartedActivity.dataString)
    }

    @Test
    fun aBoothsRoomOpensItsDetails() {
        val profile = openBooths(server).openBooth("Acme HR Cloud")
        val rooms = profile.binding.rvRooms
        // The booth has exactly one room, so row 0 below is that room.
        assertEquals(listOf("Analytics round table"), rowTexts(rooms))
        rooms.getChildAt(0).findViewById<View>(R.id.cardRoom)!!.performClick()
        idleUntil { profile.main.supportFragmentManager.findFragmentByTag(RoomDetailBottomSheet.TAG) != null }
        // The room sheet is found on the host activity's fragment manager, not on the profile's
        // child manager, and it must carry this room's id.
        assertEquals("r-301", (profile.main.supportFragmentManager.findFragmentByTag(RoomDetailBottomSheet.TAG) as RoomDetailBottomSheet).roomId)
    }

    /** The booth's tab [title], once its page is up. */
    private inline fun <reified T : androidx.fragment.app.Fragment> openTab(profile: ExhibitorProfileFragment, title: String): T {
        // indexOf gives the pager position for the title, so tabTitles2 must list the titles in
        // the same order as the pager's pages.
        profile.binding.bottomSheet.viewPager.currentItem = profile.tabTitles2.indexOf(title)
        var page: T? = null
        // Pages are child fragments that the pager creates lazily. The loop polls until a fragment
        // of type T is attached and has a view, and it takes the first one of that type.
        idleUntil {
            page = profile.childFragmentManager.fragments.filterIsInstance<T>().firstOrNull()
            page?.view != null
        }
        // idleUntil returns only once page has a view, so page is set by this point.
        return page!!
    }

    /** The booth's Team members tab, once its members have come. */
    private fun openTeam(profile: ExhibitorProfileFragment): app.booth.ExhibitorBoothFragment =
        openTab<app.booth.ExhibitorBoothFragment>(profile, "Team members").also { team ->
            idleUntil { (team.binding.teamMemberList.adapter?.itemCount ?: 0) > 0 }
        }

    @Test
    fun theLiveChatTabIsTheBoothsLiveChat() {
        val chat = openTab<app.exhibitor.ExhibitorActionCallbackFragment>(openBooths(server).openBooth("Acme HR Cloud"), "Live chat")
        chat.getBinding().editTextMessage.setText("Is there a demo today?")
        chat.getBinding().ivSend.performClick()
        // layOut measures the message list so it has child views to read. The sent text appearing
        // among them shows that the send round trip finished.
        idleUntil { "Is there a demo today?" in shownTexts(chat.getBinding().recyclerView.layOut()) }
        // A separate view model made from the app's factory reads the chat straight from the
        // server for module 501 of type BOOTH. The profile tests below also expect 501 as this
        // booth's exhibitor id.
        val booths = appComponent().viewModelFactory().create(com.torritra.viewmodels.exhibitor.GroupChatViewModel::class.java)
        booths.loadMessages(1, Request(Payload(com.torritra.models.dorteRex.LiveChatRequest(moduleId = "501", type = "BOOTH"))))
        // The stored chat must hold only the message just sent.
        assertEquals(listOf("Is there a demo today?"), booths.chatListResponse.await().success!!.data!!.messages!!.map { it.message })
    }

    @Test
    fun thePollsTabListsTheBoothsPollsAndTakesAVote() {
        val polls = openTab<app.exhibitor.DownloadFragment>(openBooths(server).openBooth("Acme HR Cloud"), "Polls")
        // items stays empty until the polls load, so the test waits for it to fill before reading
        // it.
        idleUntil { polls.items.isNotEmpty() }
        assertEquals(listOf("Which Acme module would you try first?"), polls.items.map { it.pollQuestion })
        // The list is laid out so that the holder at position 0 exists. The holder is cast to
        // PollViewHolder to reach its option views.
        val card = polls.binding.rvPolls.layOut().findViewHolderForAdapterPosition(0) as app.timezone.PollOptionAdapter.PollViewHolder
        card.layoutPollItemBinding!!.optionsContainer.getChildAt(1).performClick()
        // totalHits reaching 2 shows the vote was counted. With counts of 1 and 1 afterwards, the
        // new vote landed on the second option, which is child 1 of the container.
        idleUntil { polls.items.firstOrNull()?.totalHits == 2 }
        assertEquals(listOf(1, 1), polls.items.first().option!!.map { it.count })
    }

    @Test
    fun aQuestionAskedAtTheBoothIsKeptOnThatBooth() {
        val qna = openTab<app.exhibitor.SessionQuestionFragment>(openBooths(server).openBooth("Acme HR Cloud"), "Q&A")
        idleUntil { qna.questions.isNotEmpty() }
        assertEquals(2, qna.questions.size) // booth 501's, not another booth's
        qna.binding.edtQuestion.setText("Can payroll run in two countries?")
        qna.binding.btnAsk.performClick()
        // Once the server accepts the question, the list grows from 2 to 3 entries, and the new
        // question comes last.
        idleUntil { qna.questions.size == 3 }
        assertEquals("Can payroll run in two countries?", qna.questions.last().question)
        // The question's id is kept so the upvote check can find it by id, whatever its position
        // after the list reloads.
        val asked = qna.questions.last().id
        rowWithText(qna.binding.rvQuestions, "Can payroll run in two countries?").findViewById<View>(R.id.tvUpvotes)!!.performClick()
        // That question's count reaching 1 shows the upvote was stored and the list was refreshed.
        idleUntil { qna.questions.first { it.id == asked }.upvoteCount == 1 }
    }

    @Test
    fun aTeamMembersChatAndProfileWithItsNoteOpenFromTheTeamRow() {
        val profile = openBooths(server).openBooth("Acme HR Cloud")
        val row = rowWithText(openTeam(profile).binding.teamMemberList, "Lena Fischer")
        row.findViewById<View>(R.id.tvChat)!!.performClick()
        // The row's chat button starts the chat activity directly, passing the member's id as
        // TARGET_ID.
        val chat = shadowOf(profile.requireActivity()).nextStartedActivity
        assertEquals(com.torritra.ui.activity.chat.NewChatActivity::class.java.name, chat.component!!.className)
        assertEquals("6501a1f0c2e4a1b2c3d4e503", chat.getStringExtra("TARGET_ID"))
        // Tapping the member's name instead opens the attendee sheet, which is added to the
        // activity's fragment manager.
        row.findViewById<View>(R.id.tvMemberName)!!.performClick()
        var sheet: app.schedule.AttendeeActionCallback? = null
        idleUntil {
            sheet = profile.requireActivity().supportFragmentManager.findFragmentByTag(app.schedule.AttendeeActionCallback.TAG) as? app.schedule.AttendeeActionCallback
            sheet?.view != null
        }
        // The sheet receives the same member id under the AttendeeId argument.
        assertEquals("6501a1f0c2e4a1b2c3d4e503", sheet!!.requireArguments().getString("AttendeeId"))
        sheet!!.layoutBottomSheetBinding.btnAttendeeNote.performClick()
        // The test only checks that the note dialog opens from the sheet.
        idleUntil { profile.requireActivity().supportFragmentManager.findFragmentByTag(app.schedule.NoteDialogFragment.TAG) != null }
    }

    @Test
    fun theTeamMembersTabListsTheBoothsMembersAndBookmarksOne() {
        val profile = openBooths(server).openBooth("Acme HR Cloud")
        val team = openTeam(profile)
        val row = rowWithText(team.binding.teamMemberList, "Lena Fischer")
        row.findViewById<View>(R.id.ivBookmark)!!.performClick()
        // Asking the team fragment's ViewModelProvider, with the same factory, gives the bookmark
        // view model held for that fragment. Its await then blocks until the click's request is
        // answered.
        androidx.lifecycle.ViewModelProvider(team, viewmodel.ViewModelFactoryProvider.getFactory(team)!!)[
            com.torritra.viewmodels.exhibitor.ExhibitorAddBookMarkViewModel::class.java].bookmarkResponse.await()
        // A fresh view model reloads the team from the server for exhibitor 501, first page, limit
        // 10.
        val members = appComponent().viewModelFactory().create(ExhibitorTeamMemberViewModel::class.java)
        members.loadTeamMembers(true, Request(Payload(ExhibitorListRequest(exhibitorId = 501, currentPage = 0, limit = 10))))
        // single() also requires that the booth has exactly one team member.
        assertEquals(true, members.response.await().success!!.data!!.members!!.single()!!.isBookmark)
    }

    @Test
    fun theChatButtonOpensTheBoothsTeamAndATappedMemberOpensTheChat() {
        val profile = openBooths(server).openBooth("Acme HR Cloud")
        // The profile's members must be loaded before the chat button is tapped.
        idleUntil { profile.members.isNotEmpty() }
        profile.binding.llChat.performClick()
        var chat: ExhibitorChatDialog? = null
        idleUntil {
            // The chat dialog is added to the activity's fragment manager, and the loop waits
            // until its view exists.
            chat = profile.main.supportFragmentManager.findFragmentByTag(ExhibitorChatDialog.TAG) as? ExhibitorChatDialog
            chat?.view != null
        }
        idleUntil { "Lena Fischer" in shownTexts(chat!!.binding.rvMembers) }
        // The dialog is opened for exhibitor 501, this booth.
        assertEquals(501, chat!!.exhibitorId)
        rowWithText(chat!!.binding.rvMembers, "Lena Fischer").performClick()
        // Tapping a member in the dialog starts the same chat activity with the same target id as
        // the team row's chat button.
        val started = shadowOf(profile.requireActivity()).nextStartedActivity
        assertEquals(com.torritra.ui.activity.chat.NewChatActivity::class.java.name, started.component!!.className)
        assertEquals("6501a1f0c2e4a1b2c3d4e503", started.getStringExtra("TARGET_ID"))
    }

    @Test
    fun aBrochureGoesToTheBriefcaseFromItsMenu() {
        val profile = openBooths(server).openBooth("Acme HR Cloud")
        val row = rowWithText(profile.binding.filesRecyclerView, "acme-suite-overview.pdf")
        row.findViewById<View>(R.id.ivMenu)!!.performClick()
        // The file menu shows a popup window, which is read through the application's shadow as
        // its latest popup.
        val popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow!!
        val briefcase = popup.contentView.findViewById<TextView>(R.id.tvBriefcase)!!
        assertEquals("Add to briefcase", briefcase.text.toString())
        briefcase.performClick()
        // The file action view model belongs to the profile, and await gives its answer. The
        // message names the file by its title rather than by its file name.
        assertEquals("Acme suite overview is added to your briefcase.",
            profile.filesActionViewModel.fileActionResponse.await().message)
        // The row is found again and its menu reopened. The label now reflects that the file is in
        // the briefcase.
        rowWithText(profile.binding.filesRecyclerView, "acme-suite-overview.pdf").findViewById<View>(R.id.ivMenu)!!.performClick()
        val again = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView.findViewById<TextView>(R.id.tvBriefcase)!!
        assertEquals("Remove from briefcase", again.text.toString())
    }

    @Test
    fun theBoothsProductImagesAndVideosShowAndAVideoOpensItsPlayer() {
        val profile = openBooths(server).openBooth("Acme HR Cloud")
        // The products title carries the image count, here 2, which matches the images adapter's
        // item count.
        assertEquals("Products (2)", profile.binding.tvImagesTitle.text.toString())
        assertEquals(2, profile.binding.rvImages.adapter!!.itemCount)
        assertEquals(View.VISIBLE, profile.binding.rvVideos.visibility)
        profile.binding.rvVideos.getChildAt(0).performClick()
        val player = shadowOf(profile.requireActivity()).nextStartedActivity
        assertEquals(com.torritra.ui.activity.weldetec.ProductVideoActivity::class.java.name, player.component!!.className)
        // The player gets the exhibitor id and the video's full address, built by putting
        // Store.imageBaseUrl in front of the video's file name.
        assertEquals(501, player.getIntExtra(com.torritra.ui.activity.weldetec.ProductVideoActivity.EXHIBITOR_ID, 0))
        assertEquals(com.torritra.di.Store.imageBaseUrl + "acme-suite-tour.mp4",
            player.getStringExtra(com.torritra.ui.activity.weldetec.ProductVideoActivity.VIDEO_URL))
    }

    @Test
    fun aProductImageTappedShowsTheImageWithItsLink() {
        val profile = openBooths(server).openBooth("Acme HR Cloud")
        // Child 1 is the second product image.
        profile.binding.rvImages.getChildAt(1).performClick()
        // The image viewer is a fragment added to the activity under its tag, and the test waits
        // until its view exists.
        idleUntil { profile.main.supportFragmentManager.findFragmentByTag(ProductImagesFragment.TAG)?.view != null }
        val shown = profile.main.supportFragmentManager.findFragmentByTag(ProductImagesFragment.TAG) as ProductImagesFragment
        // The link button shows the image's link text without a scheme.
        assertEquals("www.acme-hr-cloud.example.com/analytics", shown.binding!!.btnProductLink.text.toString())
    }

    @Test
    fun aBoothWithoutRatingBannerOrWhatsAppShowsNoneOfThem() {
        val profile = openBooths(server).openBooth("LearnLoop")
        // This booth has no rating and no WhatsApp number, so both views are gone. The name check
        // shows that the profile did load.
        assertEquals(View.GONE, profile.binding.ratingLayout.visibility)
        assertEquals(View.GONE, profile.binding.ivWhatsapp.visibility)
        assertEquals("LearnLoop", profile.binding.tvExhibitorName.text.toString())
    }

    @Test
    fun aRefusedBookmarkRemovalShowsTheServersMessageAndFreesTheButton() {
        val profile = openBooths(server).openBooth("Acme HR Cloud")
        // The bookmark goes elsewhere (the bookmarks list) while the profile still shows it.
        appComponent().viewModelFactory().create(com.torritra.viewmodels.exhibitor.ExhibitorRemoveBookMarkViewModel::class.java)
            .apply { removeBookmarks(true, Request(Payload(ExhibitorListRequest(moduleId = "501", moduleType = "EXHIBITOR")))) }
            .removeBookmarkResponse.await()
        // The profile still shows the bookmark, so this click asks the server to remove one it no
        // longer holds.
        profile.binding.llBookMark.performClick()
        // The button must be enabled again even though the server refused.
        idleUntil { profile.binding.llBookMark.isEnabled }
        // The server's refusal is shown in the activity's window rather than in the profile
        // dialog.
        assertTrue("There is no such bookmark to remove." in shownTexts(profile.main.window.decorView))
    }
}
