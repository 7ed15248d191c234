/*
 * Packs many small delayed UI actions into one Runnable. Each constructor stores a target object
 * together with a fixed type code, and run switches on that code, casts the target back to its
 * class and acts on it. The actions re-enable a button after a pause, reload or page a list,
 * scroll a list to the top, fetch a user profile, build a three-tab questions screen, restart a
 * chat socket, fire a debounced search or go back. Instances share nothing; all state read or
 * written lives on the target, and since most branches touch views, run belongs on the main
 * thread.
 */
package app.schedule;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import binding.FragmentVirtualBoothViewMoreBinding;
import bindings.LayoutMoreUserActionBottomSheetBinding;
import app.settings.BookMarksSpeakerDelegateTabFragment;
import app.event.ActionCallback;
import app.event.CallbackTargetFive;
import app.event.CallbackTargetTwo;
import app.event.ChatFragment;
import booth.EventListFragment;
import app.event.ExhibitorFragment;
import app.event.FragmentCallbackTarget;
import booth.PageChangeListener;
import app.event.PeopleListFragment;
import app.event.ResultTarget;
import booth.TabSelectedListener;
import app.callbacks.ViewModelConsumer;
import app.contest.ui.ContestDetailFragment;
import io.reactivex.rxkotlin.DisposableKt;
import listeners.NestedScrollListener;
import exhibitors.ExhibitorFilterPagerSheet;
import app.event.ListingFragment;
import app.ui.LiveActivityHost;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.mappers.MeetingRequestMapper;
import mappers.UserResponseMapper;
import polls.PollResultsFragment;
import repository.UserRepository;
import io.reactivex.Observable;
import callbacks.AppFragment;
import sockets.ChatSocketHandler;
import colors.ColorUtils;
import app.dorterex.DorteRexViewMoreFragment;

import com.google.android.material.tabs.TabLayout;
import com.torritra.hrtech.R;
import com.torritra.models.common.Payload;
import com.torritra.models.common.Request;
import com.torritra.models.login.UserRequest;
import com.torritra.socket.SocketViewModel;
import com.torritra.viewmodels.user.UserViewModel;

import java.util.Objects;

public final class DeferredAction implements Runnable {
   /**
    * Picks the branch in run and is fixed by whichever constructor was used. The codes do not
    * follow constructor order, so match a class to its case label through its constructor, not by
    * position. Code 17 has no label of its own and is handled by the default branch.
    */
   public final int type;
   /**
    * The object the action works on. run casts it to the class that type implies, so a target
    * paired with the wrong code fails there with ClassCastException.
    */
   public final Object target;

   public DeferredAction(UserActionBottomSheet target) {
      this.type = 0;
      this.target = target;
   }

   public DeferredAction(ProfileFragment target) {
      this.type = 1;
      this.target = target;
   }

   public DeferredAction(DorteRexViewMoreFragment target) {
      this.type = 2;
      this.target = target;
   }

   public DeferredAction(PeopleListFragment target) {
      this.type = 3;
      this.target = target;
   }

   public DeferredAction(CallbackTargetFive target) {
      this.type = 10;
      this.target = target;
   }

   public DeferredAction(ActionCallback target) {
      this.type = 5;
      this.target = target;
   }

   public DeferredAction(FragmentCallbackTarget target) {
      this.type = 9;
      this.target = target;
   }

   public DeferredAction(ExhibitorFragment target) {
      this.type = 6;
      this.target = target;
   }

   public DeferredAction(ContestDetailFragment target) {
      this.type = 12;
      this.target = target;
   }

   public DeferredAction(AppFragment target) {
      this.type = 13;
      this.target = target;
   }

   public DeferredAction(LiveActivityHost target) {
      this.type = 14;
      this.target = target;
   }

   public DeferredAction(BookMarksSpeakerDelegateTabFragment target) {
      this.type = 15;
      this.target = target;
   }

   public DeferredAction(PollResultsFragment target) {
      this.type = 16;
      this.target = target;
   }

   public DeferredAction(ChatFragment.SliderTask target) {
      this.type = 8;
      this.target = target;
   }

   public DeferredAction(ChatFragment target) {
      this.type = 7;
      this.target = target;
   }

   public DeferredAction(EventListFragment target) {
      this.type = 4;
      this.target = target;
   }

   public DeferredAction(ResultTarget target) {
      this.type = 11;
      this.target = target;
   }

   /**
    * Type 17 reaches the default branch of run. Any code without its own case label is also cast
    * to NestedScrollListener there.
    */
   public DeferredAction(NestedScrollListener target) {
      this.type = 17;
      this.target = target;
   }

   // The booths' filter sheet: its filter button answers taps again once the filter sheet it
   // opened has had 200 ms to show (e_2 kind 23 disables it and posts this).
   public DeferredAction(ExhibitorFilterPagerSheet target) {
      this.type = 18;
      this.target = target;
   }

   // A list page's next page, half a second after its scroll reached the bottom
   // (app.callback.CallbackDispatcher kind 19).
   public DeferredAction(ListingFragment target) {
      this.type = 19;
      this.target = target;
   }

   @Override
   public final void run() {
      // Reassigned from requireContext before each color lookup in branch 9. requireContext throws
      // if the fragment is no longer attached when the action runs.
      Context context;
      // Most branches first pass the target through checkNotNullParameter, which throws when it is
      // null. A new type code needs its own case above default, or its target will be cast to
      // NestedScrollListener.
      switch(this.type) {
      case 0:
         UserActionBottomSheet userActionBottomSheet = (UserActionBottomSheet)this.target;
         Intrinsics.checkNotNullParameter(userActionBottomSheet, "this$0");
         // The binding is a late-initialized property. If it is still null, the branch throws
         // UninitializedPropertyAccessException instead of re-enabling the action view, and the
         // throw null after it is never reached.
         LayoutMoreUserActionBottomSheetBinding layoutBottomSheetBinding = userActionBottomSheet.layoutBottomSheetBinding;
         if (layoutBottomSheetBinding != null) {
            layoutBottomSheetBinding.actionView.setEnabled(true);
            return;
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("layoutBottomSheetBinding");
            throw null;
         }
      case 1:
         ProfileFragment profileFragment = (ProfileFragment)this.target;
         ProfileFragment profileInstance = ProfileFragment.INSTANCE;
         Intrinsics.checkNotNullParameter(profileFragment, "this$0");
         // Reading the lazy creates the view model on first access and returns that same instance
         // afterwards.
         UserViewModel userViewModel = (UserViewModel)profileFragment.userViewModelLazy.getValue();
         // Only the profile's userId is filled in; every other request field is left null.
         Request request = new Request<>(new Payload(new UserRequest(null, null, null, null, null, null, null, null, null, null, profileFragment.userId, null, null, null, null, null, null, null, null, 523263, null)));
         Objects.requireNonNull(userViewModel);
         UserRepository repository = userViewModel.getRepository();
         Objects.requireNonNull(repository);
         // The fetch is turned into an Observable so it can be mapped and given a starting value
         // below.
         Observable source = repository.getApiService().fetchUser(request).toObservable();
         UserResponseMapper responseMapper = UserResponseMapper.INSTANCE;
         Objects.requireNonNull(source);
         Observable mapped = source.map(responseMapper);
         MeetingRequestMapper meetingRequestMapper = MeetingRequestMapper.INSTANCE;
         // Subscribers first see Loading, then either the mapped user or, if the call fails, the
         // value MeetingRequestMapper builds from the error, so the stream never ends in onError.
         // The call runs on the io scheduler, results reach ViewModelConsumer on the main thread,
         // and the Disposable is added to the view model's disposables so it can be cleared with
         // them.
         DisposableKt.addTo(mapped.onErrorReturn(meetingRequestMapper).startWith(UserRepository.State.Loading.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ViewModelConsumer(userViewModel, 2)), userViewModel.getDisposables());
         return;
      case 2:
         DorteRexViewMoreFragment viewMoreFragment = (DorteRexViewMoreFragment)this.target;
         DorteRexViewMoreFragment viewMoreInstance = DorteRexViewMoreFragment.INSTANCE;
         Intrinsics.checkNotNullParameter(viewMoreFragment, "this$0");
         FragmentVirtualBoothViewMoreBinding viewMoreBinding = viewMoreFragment.fragmentDorteRexViewMoreBinding;
         if (viewMoreBinding != null) {
            viewMoreBinding.actionView.setEnabled(true);
            return;
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewMoreBinding");
            throw null;
         }
      case 3:
         PeopleListFragment peopleListFragment = (PeopleListFragment)this.target;
         int peopleConstant = PeopleListFragment.CONSTANT;
         Intrinsics.checkNotNullParameter(peopleListFragment, "this$0");
         peopleListFragment.refresh(false);
         return;
      case 4:
         EventListFragment eventListFragment = (EventListFragment)this.target;
         int eventConstant = EventListFragment.CONSTANT;
         Intrinsics.checkNotNullParameter(eventListFragment, "this$0");
         eventListFragment.loadEvents();
         return;
      case 5:
         ActionCallback actionCallback = (ActionCallback)this.target;
         int actionConstant = ActionCallback.CONSTANT;
         Intrinsics.checkNotNullParameter(actionCallback, "this$0");
         // A RecyclerView with no adapter counts as zero items.
         RecyclerView.Adapter adapter = actionCallback.getBinding().recyclerView.getAdapter();
         Integer itemCount;
         if (adapter == null) {
            itemCount = null;
         } else {
            itemCount = adapter.getItemCount();
         }

         // The scroll happens only while scrollToTop is set and the list has at least one row.
         // Otherwise the flag stays set, so a later run can still scroll once data arrives. For
         // example, a null adapter gives itemCount null, which is treated as 0, so nothing
         // happens; clearing the flag before scrolling makes the jump to row 0 a one-time event.
         if (actionCallback.scrollToTop && (itemCount == null ? 0 : itemCount) > 0) {
            actionCallback.scrollToTop = false;
            actionCallback.getBinding().recyclerView.scrollToPosition(0);
         }
         break;
      case 6:
         ExhibitorFragment exhibitorFragment = (ExhibitorFragment)this.target;
         int exhibitorConstant = ExhibitorFragment.CONSTANT;
         Intrinsics.checkNotNullParameter(exhibitorFragment, "this$0");
         exhibitorFragment.loadExhibitors();
         return;
      case 7:
         ChatFragment chatFragment = (ChatFragment)this.target;
         int chatConstant = ChatFragment.CONSTANT;
         Intrinsics.checkNotNullParameter(chatFragment, "this$0");
         chatFragment.getBinding().header.actionView.setEnabled(true);
         return;
      case 8:
         ChatFragment.SliderTask sliderTask = (ChatFragment.SliderTask)this.target;
         int sliderConstant = ChatFragment.SliderTask.CONSTANT;
         Intrinsics.checkNotNullParameter(sliderTask, "this$0");
         // An empty slider list leaves the pager untouched.
         if (!sliderTask.items.isEmpty()) {
            if (sliderTask.currentIndex + 1 > sliderTask.items.size()) {
               sliderTask.currentIndex = 0;
            } else {
               ++sliderTask.currentIndex;
            }

            sliderTask.viewPager.setCurrentItem(sliderTask.currentIndex);
         }
         return;
      case 9:
         FragmentCallbackTarget callbackTarget = (FragmentCallbackTarget)this.target;
         int callbackTargetConstant = FragmentCallbackTarget.CONSTANT;
         Intrinsics.checkNotNullParameter(callbackTarget, "this$0");
         // Shows the content and hides the loading view before the tabs are built; 0 is
         // View.VISIBLE and 8 is View.GONE.
         callbackTarget.getBinding().contentLayout.setVisibility(0);
         callbackTarget.getBinding().loadingView.setVisibility(8);
         HorizontalScrollView tabScrollView = callbackTarget.getBinding().tabLayout;
         ColorUtils colorUtils = ColorUtils.INSTANCE;
         context = callbackTarget.requireContext();
         Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
         int backgroundColor = ColorUtils.getColor$default(colorUtils, context, callbackTarget.getString(R.string.PRIMARY_FONT_COLOR), 25, null, 8);
         context = callbackTarget.requireContext();
         Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
         int strokeColor = ColorUtils.getColor$default(colorUtils, context, callbackTarget.getString(R.string.ACCENT_COLOR), 0, null, 12);
         float cornerRadius = callbackTarget.getHostContext().getResources().getDimension(R.dimen._200sdp);
         // The tab strip gets a rounded rectangle (shape 0). Its fill is the color looked up from
         // the primary font color name, it has a zero-width stroke, and its corner radius is the
         // 200sdp dimension.
         GradientDrawable background = new GradientDrawable();
         background.setColor(backgroundColor);
         background.setCornerRadius(cornerRadius);
         background.setStroke(0, strokeColor);
         background.setShape(0);
         tabScrollView.setBackground(background);
         // A fresh TabsAdapter replaces whatever the field held, so the question pages built below
         // go into a new adapter each time this branch runs.
         callbackTarget.tabsAdapter = callbackTarget.new TabsAdapter(callbackTarget.getChildFragmentManager(), 3);
         int index = 0;

         // one questions tab per status: 1, 2 and 3
         do {
            int next = index + 1;
            Bundle arguments;
            FragmentCallbackTarget.TabsAdapter pageAdapter;
            boolean isHost;
            String cameFrom;
            String exhibitorId;
            FragmentCallbackTarget.TabsAdapter tabsAdapter;
            String channelId;
            String feedId;
            String exhibitorName;
            // Index 0 adds the page for QUESTION_STATUS 1, index 1 the page for 2 and index 2 the
            // page for 3. The adapter's page order, and so the tab order, therefore follows the
            // status order.
            if (index != 0) {
               if (index != 1) {
                  tabsAdapter = callbackTarget.tabsAdapter;
                  if (tabsAdapter == null) {
                     index = next;
                     continue;
                  }

                  cameFrom = callbackTarget.cameFrom;
                  exhibitorId = callbackTarget.exhibitorId;
                  channelId = callbackTarget.channelId;
                  feedId = callbackTarget.feedId;
                  isHost = callbackTarget.isHost;
                  exhibitorName = callbackTarget.exhibitorName;
                  // The five string fields must be non-null, or checkNotNullParameter throws
                  // before the page is added. isHost is a primitive and needs no check.
                  Intrinsics.checkNotNullParameter(cameFrom, "cameFrom");
                  Intrinsics.checkNotNullParameter(exhibitorId, "exhibitorId");
                  Intrinsics.checkNotNullParameter(channelId, "channelId");
                  Intrinsics.checkNotNullParameter(feedId, "feedId");
                  Intrinsics.checkNotNullParameter(exhibitorName, "exhibitorName");
                  pageAdapter = tabsAdapter;
                  // All three branches fill the same Bundle keys from the fragment's fields; only
                  // QUESTION_STATUS differs.
                  arguments = new Bundle();
                  arguments.putString("EXHIBITOR_ID", exhibitorId);
                  arguments.putBoolean("IS_HOST", isHost);
                  arguments.putString("camefrom", cameFrom);
                  arguments.putString("ROOM_CHANNEL_ID", channelId);
                  arguments.putString("FEED_ID", feedId);
                  arguments.putInt("QUESTION_STATUS", 3);
                  arguments.putString("ExhibitorName", exhibitorName);
                  CallbackTargetTwo questionsFragment = new CallbackTargetTwo();
                  questionsFragment.setArguments(arguments);
                  pageAdapter.fragments.add(questionsFragment);
               } else {
                  tabsAdapter = callbackTarget.tabsAdapter;
                  if (tabsAdapter != null) {
                     cameFrom = callbackTarget.cameFrom;
                     exhibitorId = callbackTarget.exhibitorId;
                     channelId = callbackTarget.channelId;
                     feedId = callbackTarget.feedId;
                     isHost = callbackTarget.isHost;
                     exhibitorName = callbackTarget.exhibitorName;
                     Intrinsics.checkNotNullParameter(cameFrom, "cameFrom");
                     Intrinsics.checkNotNullParameter(exhibitorId, "exhibitorId");
                     Intrinsics.checkNotNullParameter(channelId, "channelId");
                     Intrinsics.checkNotNullParameter(feedId, "feedId");
                     Intrinsics.checkNotNullParameter(exhibitorName, "exhibitorName");
                     arguments = new Bundle();
                     arguments.putString("EXHIBITOR_ID", exhibitorId);
                     arguments.putBoolean("IS_HOST", isHost);
                     arguments.putString("camefrom", cameFrom);
                     arguments.putString("ROOM_CHANNEL_ID", channelId);
                     arguments.putString("FEED_ID", feedId);
                     arguments.putInt("QUESTION_STATUS", 2);
                     arguments.putString("ExhibitorName", exhibitorName);
                     CallbackTargetTwo questionsFragment = new CallbackTargetTwo();
                     questionsFragment.setArguments(arguments);
                     tabsAdapter.fragments.add(questionsFragment);
                  }
               }
            } else {
               pageAdapter = callbackTarget.tabsAdapter;
               if (pageAdapter != null) {
                  cameFrom = callbackTarget.cameFrom;
                  exhibitorId = callbackTarget.exhibitorId;
                  channelId = callbackTarget.channelId;
                  feedId = callbackTarget.feedId;
                  isHost = callbackTarget.isHost;
                  exhibitorName = callbackTarget.exhibitorName;
                  Intrinsics.checkNotNullParameter(cameFrom, "cameFrom");
                  Intrinsics.checkNotNullParameter(exhibitorId, "exhibitorId");
                  Intrinsics.checkNotNullParameter(channelId, "channelId");
                  Intrinsics.checkNotNullParameter(feedId, "feedId");
                  Intrinsics.checkNotNullParameter(exhibitorName, "exhibitorName");
                  tabsAdapter = pageAdapter;
                  arguments = new Bundle();
                  arguments.putString("EXHIBITOR_ID", exhibitorId);
                  arguments.putBoolean("IS_HOST", isHost);
                  arguments.putString("camefrom", cameFrom);
                  arguments.putString("ROOM_CHANNEL_ID", channelId);
                  arguments.putString("FEED_ID", feedId);
                  arguments.putInt("QUESTION_STATUS", 1);
                  arguments.putString("ExhibitorName", exhibitorName);
                  CallbackTargetTwo questionsFragment = new CallbackTargetTwo();
                  questionsFragment.setArguments(arguments);
                  tabsAdapter.fragments.add(questionsFragment);
               }
            }

            index = next;
         } while(index < 3);

         // The adapter must be set before setupWithViewPager, because the TabLayout creates its
         // tabs from the pager's adapter. The custom tab views below can only be attached after
         // that.
         callbackTarget.getBinding().moderateSpeakerViewPager.setAdapter(callbackTarget.tabsAdapter);
         callbackTarget.getBinding().tabLayout.setupWithViewPager(callbackTarget.getBinding().moderateSpeakerViewPager);
         ViewPager viewPager = callbackTarget.getBinding().moderateSpeakerViewPager;
         Intrinsics.checkNotNullExpressionValue(viewPager, "binding.moderateSpeakerViewPager");
         // This is three here, one per question page, and the loop below runs once per page.
         int tabCount = viewPager.getAdapter().getCount();
         if (tabCount > 0) {
            index = 0;

            while(true) {
               int nextTab = index + 1;
               // tabTitles needs at least as many entries as the adapter has pages, or this read
               // throws ArrayIndexOutOfBoundsException.
               String title = callbackTarget.tabTitles[index];
               View tabView = callbackTarget.getLayoutInflater().inflate(R.layout.layout_tab_session_status_bottomsheet, null);
               View titleView = tabView.findViewById(R.id.tvTabTitle);
               Intrinsics.checkNotNullExpressionValue(titleView, "view.findViewById(R.id.tvTabTitle)");
               TextView tabTitle = (TextView)titleView;
               tabTitle.setText(title);
               // Gravity 17 centers the title and unit 2 makes the size 14 sp. Every title starts
               // in the accent color, and only the first tab is then restyled.
               tabTitle.setGravity(17);
               tabTitle.setBackground(null);
               tabTitle.setTextSize(2, 14.0F);
               ColorUtils tabColors = ColorUtils.INSTANCE;
               context = callbackTarget.requireContext();
               Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
               String colorName = callbackTarget.getString(R.string.ACCENT_COLOR);
               Intrinsics.checkNotNullExpressionValue(colorName, "getString(R.string.ACCENT_COLOR)");
               tabTitle.setTextColor(ColorUtils.getColor$default(tabColors, context, colorName, 0, null, 12));
               // the first tab starts out selected
               if (index == 0) {
                  // The selected look is the secondary font color on a rounded, accent-colored
                  // rectangle with the same 200sdp radius as the strip.
                  context = callbackTarget.requireContext();
                  Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                  colorName = callbackTarget.getString(R.string.SECONDARY_FONT_COLOR);
                  Intrinsics.checkNotNullExpressionValue(colorName, "getString(R.string.SECONDARY_FONT_COLOR)");
                  tabTitle.setTextColor(ColorUtils.getColor$default(tabColors, context, colorName, 0, null, 12));
                  context = callbackTarget.requireContext();
                  Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                  colorName = callbackTarget.getString(R.string.ACCENT_COLOR);
                  Intrinsics.checkNotNullExpressionValue(colorName, "getString(R.string.ACCENT_COLOR)");
                  float radius = callbackTarget.getHostContext().getResources().getDimension(R.dimen._200sdp);
                  GradientDrawable selectedBackground = new GradientDrawable();
                  selectedBackground.setColor(ColorUtils.getColor$default(tabColors, context, colorName, 0, null, 12));
                  context = callbackTarget.requireContext();
                  Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                  colorName = callbackTarget.getString(R.string.ACCENT_COLOR);
                  Intrinsics.checkNotNullExpressionValue(colorName, "getString(R.string.ACCENT_COLOR)");
                  selectedBackground.setCornerRadius(radius);
                  selectedBackground.setStroke(0, ColorUtils.getColor$default(tabColors, context, colorName, 0, null, 12));
                  selectedBackground.setShape(0);
                  tabTitle.setBackground(selectedBackground);
               }

               TabLayout.Tab tab = callbackTarget.getBinding().tabLayout.getTabAt(index);
               // setupWithViewPager made one tab per page, so a tab exists at every index below
               // tabCount; checkNotNull still throws if one is missing.
               Intrinsics.checkNotNull(tab);
               tab.setCustomView(tabView);
               if (nextTab >= tabCount) {
                  break;
               }

               index = nextTab;
            }
         }

         // These calls add to the existing listeners rather than replacing them, so each run of
         // this branch on the same fragment registers one more page listener and one more tab
         // listener.
         callbackTarget.getBinding().moderateSpeakerViewPager.addOnPageChangeListener(new PageChangeListener());
         TabLayout tabLayout = callbackTarget.getBinding().tabLayout;
         TabSelectedListener tabSelectedListener = new TabSelectedListener(callbackTarget);
         tabLayout.addOnTabSelectedListener(tabSelectedListener);
         return;
      case 10:
         CallbackTargetFive socketTarget = (CallbackTargetFive)this.target;
         CallbackTargetFive.Companion socketCompanion = CallbackTargetFive.Companion;
         Intrinsics.checkNotNullParameter(socketTarget, "this$0");
         // Starts the chat list from scratch before a new socket handler is made: page 0, an
         // emptied item list and a refreshed list view.
         socketTarget.page = 0;
         socketTarget.items.clear();
         socketTarget.refreshList();
         io.socket.client.Socket socket = ((SocketViewModel)socketTarget.socketViewModelLazy.getValue()).getSocket();
         String moduleType = socketTarget.moduleType;
         // The room kind comes from moduleType: SESSION gives session, ROOMS gives room, and any
         // other value, null included, gives booth. areEqual compares without failing on null.
         if (Intrinsics.areEqual(moduleType, "SESSION")) {
            socketTarget.socketHandler = new ChatSocketHandler(socket, "session", socketTarget.moduleId);
         } else if (Intrinsics.areEqual(moduleType, "ROOMS")) {
            socketTarget.socketHandler = new ChatSocketHandler(socket, "room", socketTarget.moduleId);
         } else {
            socketTarget.socketHandler = new ChatSocketHandler(socket, "booth", socketTarget.moduleId);
         }

         ChatSocketHandler socketHandler = socketTarget.socketHandler;
         if (socketHandler != null) {
            socketHandler.connect();
         }
         break;
      case 11:
         ResultTarget resultTarget = (ResultTarget)this.target;
         int resultConstant = ResultTarget.CONSTANT;
         Intrinsics.checkNotNullParameter(resultTarget, "this$0");
         // Restores both enabled and clickable, so the action view responds to taps again.
         resultTarget.getBinding().actionView.setEnabled(true);
         resultTarget.getBinding().actionView.setClickable(true);
         break;
      case 12:
         Fragment contestFragment = (ContestDetailFragment)this.target;
         int contestConstant = ContestDetailFragment.CONSTANT;
         Intrinsics.checkNotNullParameter(contestFragment, "this$0");
         // Leaves the contest screen through the activity's back handling.
         contestFragment.requireActivity().onBackPressed();
         break;
      case 13:
         AppFragment searchFragment = (AppFragment)this.target;
         int searchConstant = AppFragment.CONSTANT;
         Intrinsics.checkNotNullParameter(searchFragment, "this$0");
         // The search runs only if now is later than lastInputTime plus debounceDelay minus 500
         // ms. For example, lastInputTime 10000 and debounceDelay 1000 give a threshold of 10500,
         // so a run at 10400 does nothing and one at 10600 searches.
         long now = System.currentTimeMillis();
         if (now > searchFragment.lastInputTime + searchFragment.debounceDelay - 500L) {
            String query;
            query = String.valueOf(searchFragment.getBinding().searchLayout.editText.getText());
            // A new search resets paging: the query text is stored, pagingKey is cleared and page
            // goes back to 1 before search is called with the current filter and true.
            searchFragment.searchQuery = query;
            searchFragment.pagingKey = null;
            searchFragment.page = 1;
            searchFragment.search(query, searchFragment.filter, true);
         }

         return;
      case 14:
         LiveActivityHost liveHost = (LiveActivityHost)this.target;
         int liveConstant = LiveActivityHost.CONSTANT;
         Intrinsics.checkNotNullParameter(liveHost, "this$0");
         liveHost.getBinding().actionView.setEnabled(true);
         return;
      case 15:
         BookMarksSpeakerDelegateTabFragment bookmarksFragment = (BookMarksSpeakerDelegateTabFragment)this.target;
         Intrinsics.checkNotNullParameter(bookmarksFragment, "this$0");
         bookmarksFragment.setClickEnabled(true);
         return;
      case 16:
         PollResultsFragment pollResultsFragment = (PollResultsFragment)this.target;
         int pollConstant = PollResultsFragment.CONSTANT;
         Intrinsics.checkNotNullParameter(pollResultsFragment, "this$0");
         pollResultsFragment.getBinding().toolbar.actionView.setEnabled(true);
         break;
      case 18:
         ExhibitorFilterPagerSheet filterSheet = (ExhibitorFilterPagerSheet)this.target;
         filterSheet.getBinding().header.filterButton.setEnabled(true);
         return;
      case 19:
         ((ListingFragment)this.target).loadNextPage();
         return;
      default:
         // Reached by type 17 and by any code without its own case; the listener is told false.
         NestedScrollListener listener = (NestedScrollListener)this.target;
         Intrinsics.checkNotNullParameter(listener, "$listener");
         listener.onScrollBoundaryChanged(false);
      }

   }
}
