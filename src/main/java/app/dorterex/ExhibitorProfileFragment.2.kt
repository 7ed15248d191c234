/*
 * Holds the state of an exhibitor profile screen shown as a rating sheet: its view binding, the
 * exhibitor detail, ids, paging counters, the tab content lists, feature flags and bottom sheet
 * handles. Its view models are obtained per fragment through viewModels(). The inner
 * TabPagerAdapter serves tab pages from its own fragment list and their titles from tabTitles2, so
 * both must be filled before the pager asks for any position.
 */
package app.dorterex

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Parcelable
import android.util.TypedValue
import android.view.View
import android.view.animation.Animation
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.torritra.hrtech.R
import com.torritra.models.navigate.NavigateCallResponse
import com.torritra.models.roomresponse.RoomsItem
import com.torritra.models.dorteRex.ExhibitorDetailResponse
import com.torritra.models.dorteRex.MembersItem
import com.torritra.models.dorteRex.ProductFilesModel
import com.torritra.models.dorteRex.ProductImagesModel
import com.torritra.models.dorteRex.ProductVideoModel
import com.torritra.viewmodels.exhibitor.ExhibitorAddBookMarkViewModel
import com.torritra.viewmodels.exhibitor.ExhibitorProfileViewModel
import com.torritra.viewmodels.exhibitor.ExhibitorRatingViewModel
import com.torritra.viewmodels.exhibitor.ExhibitorRemoveBookMarkViewModel
import com.torritra.viewmodels.exhibitor.ExhibitorTeamMemberViewModel
import com.torritra.viewmodels.weldetec.WeldeTecViewModel
import com.torritra.viewmodels.navigation.NavigationCallViewModel
import com.torritra.viewmodels.profile.FilesActionViewModel

import databinding.FragmentVirtualBoothViewProfileBinding

import app.timezone.BoothCallback
import app.callbacks.LanguageCallback
import listeners.ExhibitorActionListener
import io.reactivex.disposables.CompositeDisposable

/**
 * The fragment is its own click listener and ExhibitorActionListener, and it also keeps a separate
 * nullable listener of that same interface type.
 */
class ExhibitorProfileFragment : HiltBoothRatingSheet(), View.OnClickListener,
  ExhibitorActionListener {

  /**
   * Reading this or any other lateinit property before it is assigned throws
   * UninitializedPropertyAccessException.
   */
  lateinit var binding: FragmentVirtualBoothViewProfileBinding
  private lateinit var activity: Activity
  private lateinit var context: Context
  lateinit var exhibitorDetail: ExhibitorDetailResponse
  var listener: ExhibitorActionListener? = null
  var imagesLoaded = false
  var exhibitorId = 0;
  var eventId = ""
  var accountId = ""
  var profileCallback: LanguageCallback? = null
  var boothRepository: BoothCallback? = null
  var isRequestSent: Boolean = false
  /**
   * Rx subscriptions added here can be cancelled together, because clearing or disposing the
   * container disposes every subscription it holds.
   */
  val disposable = CompositeDisposable()
  /**
   * Each view model is created lazily on first access and scoped to this fragment. Accessing one
   * before the fragment is attached throws IllegalStateException.
   */
  private val eventBus: ExhibitorProfileViewModel by viewModels()
  private val bookmarkEventBus: ExhibitorAddBookMarkViewModel by viewModels()
  private val bookmarkRemoveEventBus: ExhibitorRemoveBookMarkViewModel by viewModels()
  private val ratingEventBus: ExhibitorRatingViewModel by viewModels()
  private val teamMemberEventBus: ExhibitorTeamMemberViewModel by viewModels()
  private val filesEventBus: FilesActionViewModel by viewModels()
  private val centralEventBus: WeldeTecViewModel by viewModels()
  private val navigationViewModel: NavigationCallViewModel by viewModels()

  var pageLimit = 10
  var members: ArrayList<MembersItem> = ArrayList()

  val typedValue = TypedValue()
  var isFirstLoad = true
  var isScrolled = false

  var tabTitles = ArrayList<String>()
  var videos = ArrayList<ProductVideoModel>()
  var images = ArrayList<ProductImagesModel>()
  var files = ArrayList<ProductFilesModel>()
  var rooms = ArrayList<RoomsItem>()

  /**
   * Four icons are given in this order: chat, team members, poll, ask question.
   */
  var tabIcons = intArrayOf(
    R.drawable.ic_live_chat, R.drawable.ic_team_members,
    R.drawable.ic_poll, R.drawable.ic_ask_question
  )
  /**
   * Starts empty, so the adapter's title lookup fails until entries are added for every page
   * position.
   */
  var tabTitles2 = arrayOf<String>()

  var currentTag = ""
  var exhibitorName = ""
  var logoUrl = ""
  /**
   * Holds a JSON array whose only element is an empty array.
   */
  val emptyFilterJson = "[[]]"
  var searchText = ""
  val tabPositionMap = HashMap<String, Int>()

  var currentPage = 0
  var totalPages = 0
  var totalRecords = 0
  var selectedPosition = 0
  var bottomSheetDialog: com.google.android.material.bottomsheet.a_2? = null
  var screenWidth = 0
  var screenHeight = 0
  var peekHeight = 0
  var expandedOffset = 0
  var handler: Handler? = null
  var runnable: Runnable? = null
  var slideUpAnimation: Animation? = null
  var slideDownAnimation: Animation? = null
  var averageRating = 0
  var totalReviews = 0
  var userRating = 0
  var unreadChatCount = 0
  var isBookmarked = false
  var selectedTabIndex = 0
  var bottomSheetBehavior: BottomSheetBehavior<*>? = null
  var innerSheetBehavior: BottomSheetBehavior<*>? = null
  var isChatEnabled = false
  var isQnaEnabled = false
  var isPollEnabled = false
  var isRatingEnabled = false
  var isMeetingEnabled = false
  var isCallActive = false
  var isSheetExpanded = false
  var navigateCallResponse: NavigateCallResponse? = null

  /**
   * The suppression covers the bare int constant passed to the base constructor below.
   */
  @SuppressLint("WrongConstant")
  inner class TabPagerAdapter(fm: FragmentManager, var page: Int) :
    // 1: only the current fragment is resumed
    androidx.fragment.app.a0_2(fm, 1) {
    /**
     * Fragments are returned by index, so this list must hold at least as many entries as page.
     */
    val mFragmentList = ArrayList<Fragment>()

    /**
     * The count comes from the page value given at construction, not from mFragmentList.size. For
     * example, with page = 4 and only three fragments, k(3) throws IndexOutOfBoundsException.
     */
    override fun c(): Int {
      return page
    }

    /**
     * Returns the tabTitles2 entry at the same index, so an index past the end of that array
     * throws.
     */
    override fun d(position: Int): CharSequence? {
      return tabTitles2[position]
    }

    override fun k(position: Int): Fragment {
      return mFragmentList[position]
    }

    // Saved pager state is deliberately not restored
    override fun g(state: Parcelable?, loader: ClassLoader?) {
    }
  }

  companion object {
    @JvmField
    val instance: ExhibitorProfileFragment? = null
    /**
     * Resolves to "ExhibitorProfileFragment", the class's simple name.
     */
    val TAG: String = ExhibitorProfileFragment::class.java.simpleName
  }

}
