/*
 * Routes callbacks from several screens, view models and one FormatHolder through a single class.
 * Each constructor stores a target and a fixed numeric kind, and accept and onScrollChange switch
 * on that kind to cast the target and run the matching branch. accept turns state objects into
 * LiveData values, Error objects, snackbars or subject emissions, and for some error-free
 * responses also starts a background save to a store. onScrollChange drives load-more paging for a
 * search activity and three fragments once the scroll reaches the bottom, and filterNotEqual
 * compares values against a FormatHolder's current value. Because kind never changes, each
 * instance answers for one target type, and a call whose branch does not match that type fails its
 * cast.
 */
package app.callbacks;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.appcompat.widget.n0_2;
import androidx.core.widget.NestedScrollView;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torritra.hrtech.R;
import com.torritra.models.chat.AttendeeResponse;
import com.torritra.models.chat.UsersResponse;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;
import com.torritra.models.error.Error;
import com.torritra.models.dorteRex.ActionPollResponse;
import com.torritra.models.dorteRex.ExhibitorBookmarkResponse;
import com.torritra.models.dorteRex.ExhibitorRemoveBookmarkResponse;
import com.torritra.models.dorteRex.GetPollResponse;
import com.torritra.ui.activity.search.SearchActivity;
import com.torritra.ui.activity.session.SessionDetailActivity;
import com.torritra.viewmodels.chat.AttendeeViewModel;
import com.torritra.viewmodels.chat.DeleteChatViewModel;
import com.torritra.viewmodels.chat.UsersViewModel;
import com.torritra.viewmodels.contest.CreateContestViewModel;
import com.torritra.viewmodels.event_list.EventListViewModel;
import com.torritra.viewmodels.exhibitor.ActionPollViewModel;
import com.torritra.viewmodels.exhibitor.ExhibitorAddBookMarkViewModel;
import com.torritra.viewmodels.exhibitor.ExhibitorRatingViewModel;
import com.torritra.viewmodels.exhibitor.ExhibitorRemoveBookMarkViewModel;
import com.torritra.viewmodels.exhibitor.GetPollViewModel;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import app.booth.ExhibitorBoothFragment;
import app.event.ChatFragment;
import app.event.DeferredFragmentTask;
import app.event.EndDatePickerRunnable;
import event.NoticeFragment;
import app.event.PagedListFragment;
import app.event.PeopleListFragment;
import format.FormatHolder;
import network.NetworkUtils;
import reactive.ValueConsumer;
import reactive.ValueFilter;
import app.schedule2.MySessionFragment;
import app.util.SnackbarHelper;
import io.reactivex.schedulers.Schedulers;

import usecases.AttendeeStateHolder;
import usecases.ActionPollStateHolder;
import usecases.CreateContestStateHolder;
import usecases.DeleteChatStateHolder;
import usecases.ExhibitorBookmarkStateHolder;
import usecases.ExhibitorRatingStateHolder;
import usecases.ExhibitorRemoveBookmarkStateHolder;
import usecases.GetPollStateHolder;
import usecases.UsersStateHolder;

import java.util.List;
import java.util.Objects;

/**
 * Implements three callback interfaces, but which ones an instance can serve is fixed by the
 * constructor used, because each method casts the target to the type it expects.
 */
public final class CallbackDispatcher implements NestedScrollView.OnScrollChangeListener, ValueConsumer, ValueFilter {
    /**
     * Branch selector set once by the constructor. accept has cases 12, 13, 16, 18 and 20 to 28
     * and sends any other value to its GetPollViewModel branch; onScrollChange has cases 11, 14
     * and 15 and sends any other value to its MySessionFragment branch.
     */
    public final int kind;
    /**
     * The object the callbacks act on. It is held as Object and cast back in each branch, so it
     * must match the type that kind implies.
     */
    public final Object target;

    /**
     * Kind 11 selects the search paging branch of onScrollChange.
     */
    public CallbackDispatcher(SearchActivity activity) {
        this.kind = 11;
        this.target = activity;
    }

    /**
     * Kind 12 makes accept show the generic error snackbar on this activity.
     */
    public CallbackDispatcher(SessionDetailActivity activity) {
        this.kind = 12;
        this.target = activity;
    }

    /**
     * Kind 20 makes accept map attendee states into this view model's LiveData.
     */
    public CallbackDispatcher(AttendeeViewModel viewModel) {
        this.kind = 20;
        this.target = viewModel;
    }

    public CallbackDispatcher(DeleteChatViewModel viewModel) {
        this.kind = 21;
        this.target = viewModel;
    }

    public CallbackDispatcher(UsersViewModel viewModel) {
        this.kind = 22;
        this.target = viewModel;
    }

    public CallbackDispatcher(CreateContestViewModel viewModel) {
        this.kind = 23;
        this.target = viewModel;
    }

    /**
     * Kind 24 makes accept post the received list straight to the event list items.
     */
    public CallbackDispatcher(EventListViewModel viewModel) {
        this.kind = 24;
        this.target = viewModel;
    }

    /**
     * Kind 25 selects the action poll branch, the first of those that save error-free responses to
     * a store.
     */
    public CallbackDispatcher(ActionPollViewModel viewModel) {
        this.kind = 25;
        this.target = viewModel;
    }

    public CallbackDispatcher(ExhibitorAddBookMarkViewModel viewModel) {
        this.kind = 26;
        this.target = viewModel;
    }

    public CallbackDispatcher(ExhibitorRatingViewModel viewModel) {
        this.kind = 27;
        this.target = viewModel;
    }

    /**
     * Kind 28 selects the remove-bookmark branch, which clears its store where the add-bookmark
     * branch saves.
     */
    public CallbackDispatcher(ExhibitorRemoveBookMarkViewModel viewModel) {
        this.kind = 28;
        this.target = viewModel;
    }

    /**
     * Kind 29 has no case of its own and is handled by the default branch of accept.
     */
    public CallbackDispatcher(GetPollViewModel viewModel) {
        this.kind = 29;
        this.target = viewModel;
    }

    /**
     * Kind 13 makes accept only call requireActivity on this fragment.
     */
    public CallbackDispatcher(PeopleListFragment fragment) {
        this.kind = 13;
        this.target = fragment;
    }

    public CallbackDispatcher(NoticeFragment fragment) {
        this.kind = 16;
        this.target = fragment;
    }

    public CallbackDispatcher(PagedListFragment fragment) {
        this.kind = 15;
        this.target = fragment;
    }

    /**
     * Kind 14 selects the chat paging branch of onScrollChange.
     */
    public CallbackDispatcher(ChatFragment fragment) {
        this.kind = 14;
        this.target = fragment;
    }

    /**
     * Kind 19 pairs with filterNotEqual, which casts the target to FormatHolder without looking at
     * kind.
     */
    public CallbackDispatcher(FormatHolder holder) {
        this.kind = 19;
        this.target = holder;
    }

    /**
     * Kind 17 has no case of its own and is handled by the default branch of onScrollChange.
     */
    public CallbackDispatcher(MySessionFragment fragment) {
        this.kind = 17;
        this.target = fragment;
    }

    public CallbackDispatcher(ExhibitorBoothFragment fragment) {
        this.kind = 18;
        this.target = fragment;
    }

    @Override
    public boolean filterNotEqual(Object obj) {
        // This cast holds only for a dispatcher built from a FormatHolder.
        FormatHolder formatHolder = (FormatHolder) this.target;
        Intrinsics.checkNotNullParameter(formatHolder, "this$0");
        // Intrinsics.areEqual is a null-safe equals, so a value passes only when it differs from
        // current. For example, with current "A", obj "A" gives false and obj "B" or null gives
        // true.
        return !Intrinsics.areEqual(obj, formatHolder.current);
    }

    @Override
    public void accept(Object obj) {
        // Each branch casts obj to the type its source emits. The LiveData.setValue calls below
        // must run on the main thread, so accept must be invoked there.
        switch (this.kind) {
            case 12:
                SessionDetailActivity activity = (SessionDetailActivity) this.target;
                Boolean flag = (Boolean) obj;
                int classInit = SessionDetailActivity.CLASS_INIT;
                // checkNotNullParameter throws if the target is null, before any UI work starts.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                SnackbarHelper snackbarHelper = SnackbarHelper.INSTANCE;
                String message = activity.getString(R.string.SOMETHING_WENT_WRONG);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.SOMETHING_WENT_WRONG)");
                // Shows the SOMETHING_WENT_WRONG string, using the window's decor view as the
                // parent view group. The remaining arguments go to SnackbarHelper.showMessage as
                // written.
                SnackbarHelper.showMessage(snackbarHelper, activity, message, (ViewGroup) activity.getWindow().getDecorView(), 3000, false, false, 48);
                return;
            case 13:
                PeopleListFragment peopleListFragment = (PeopleListFragment) this.target;
                Boolean flag2 = (Boolean) obj;
                int classInit2 = PeopleListFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(peopleListFragment, "this$0");
                // requireActivity throws IllegalStateException when the fragment is not attached
                // to an activity. Nothing else happens in this branch.
                peopleListFragment.requireActivity();
                return;
            case 16:
                NoticeFragment noticeFragment = (NoticeFragment) this.target;
                Boolean flag3 = (Boolean) obj;
                NoticeFragment.Companion companion = NoticeFragment.Companion;
                Intrinsics.checkNotNullParameter(noticeFragment, "this$0");
                // requireActivity throws IllegalStateException while the fragment is detached, so
                // this callback must only arrive while it is attached to an activity.
                FragmentActivity requireActivity = noticeFragment.requireActivity();
                SnackbarHelper snackbarHelper2 = SnackbarHelper.INSTANCE;
                Intrinsics.checkNotNullExpressionValue(requireActivity, "it1");
                String message2 = noticeFragment.getString(R.string.SOMETHING_WENT_WRONG);
                Intrinsics.checkNotNullExpressionValue(message2, "getString(R.string.SOMETHING_WENT_WRONG)");
                // Same snackbar as the session branch, but the context and decor view come from
                // the fragment's host activity.
                SnackbarHelper.showMessage(snackbarHelper2, requireActivity, message2, (ViewGroup) noticeFragment.requireActivity().getWindow().getDecorView(), 3000, false, false, 48);
                return;
            case 18:
                ExhibitorBoothFragment boothFragment = (ExhibitorBoothFragment) this.target;
                Boolean flag4 = (Boolean) obj;
                int classInit3 = ExhibitorBoothFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(boothFragment, "this$0");
                // As in the notice branch, the host activity supplies both the context and the
                // decor view, so the fragment must be attached.
                FragmentActivity requireActivity2 = boothFragment.requireActivity();
                SnackbarHelper snackbarHelper3 = SnackbarHelper.INSTANCE;
                Intrinsics.checkNotNullExpressionValue(requireActivity2, "it1");
                String message3 = boothFragment.getString(R.string.SOMETHING_WENT_WRONG);
                Intrinsics.checkNotNullExpressionValue(message3, "getString(R.string.SOMETHING_WENT_WRONG)");
                SnackbarHelper.showMessage(snackbarHelper3, requireActivity2, message3, (ViewGroup) boothFragment.requireActivity().getWindow().getDecorView(), 3000, false, false, 48);
                return;
            case 20:
                AttendeeViewModel attendeeViewModel = (AttendeeViewModel) this.target;
                AttendeeStateHolder.State attendeeState = (AttendeeStateHolder.State) obj;
                Intrinsics.checkNotNullParameter(attendeeViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(attendeeState, "it");
                // Loading only sets the loading flag to true. The Loaded and Failed branches below
                // leave that flag alone.
                if (attendeeState instanceof AttendeeStateHolder.State.Loading) {
                    attendeeViewModel.getLoading().setValue(Boolean.TRUE);
                    return;
                } else if (attendeeState instanceof AttendeeStateHolder.State.Loaded) {
                    MutableLiveData<AttendeeResponse> attendees = attendeeViewModel.getAttendees();
                    Success<AttendeeResponse> success = ((AttendeeStateHolder.State.Loaded) attendeeState).response.getSuccess();
                    // A response without a success block posts null rather than being skipped, so
                    // observers of attendees must accept a null value.
                    attendees.setValue(success == null ? null : success.getData());
                    return;
                } else if (!(attendeeState instanceof AttendeeStateHolder.State.Failed)) {
                    return;
                } else {
                    // Builds the error from the failure. An HttpException supplies its status as
                    // the code, so 404 becomes "404", and message() as the text. Any other
                    // Exception supplies an empty code and getMessage(). A Throwable that is not
                    // an Exception leaves both fields as the constructor set them.
                    Error error = new Error(null, null, 3, null);
                    Throwable cause = ((AttendeeStateHolder.State.Failed) attendeeState).error;
                    if (cause instanceof HttpException) {
                        error.setCode(String.valueOf(((HttpException) cause).code()));
                        error.setMessage(((HttpException) ((AttendeeStateHolder.State.Failed) attendeeState).error).message());
                    } else if (cause instanceof Exception) {
                        error.setCode("");
                        error.setMessage(((AttendeeStateHolder.State.Failed) attendeeState).error.getMessage());
                    }
                    // The Error is posted for every Failed state, whichever of the three cause
                    // paths was taken.
                    attendeeViewModel.getError().setValue(error);
                    return;
                }
            case 21:
                DeleteChatViewModel deleteChatViewModel = (DeleteChatViewModel) this.target;
                DeleteChatStateHolder.State deleteState = (DeleteChatStateHolder.State) obj;
                Intrinsics.checkNotNullParameter(deleteChatViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(deleteState, "it");
                // Handles states the same way as the attendee branch, except that the success data
                // is posted as an untyped Object into deleteResult.
                if (deleteState instanceof DeleteChatStateHolder.State.Loading) {
                    deleteChatViewModel.getLoading().setValue(Boolean.TRUE);
                    return;
                } else if (deleteState instanceof DeleteChatStateHolder.State.Loaded) {
                    MutableLiveData<Object> deleteResult = deleteChatViewModel.getDeleteResult();
                    Success<Object> success2 = ((DeleteChatStateHolder.State.Loaded) deleteState).response.getSuccess();
                    // A null success block posts null here as well.
                    deleteResult.setValue(success2 == null ? null : success2.getData());
                    return;
                } else if (!(deleteState instanceof DeleteChatStateHolder.State.Failed)) {
                    return;
                } else {
                    // Uses the same cause-to-Error mapping: an HTTP status code becomes the code
                    // string, other exceptions give an empty code.
                    Error error2 = new Error(null, null, 3, null);
                    Throwable cause2 = ((DeleteChatStateHolder.State.Failed) deleteState).error;
                    if (cause2 instanceof HttpException) {
                        error2.setCode(String.valueOf(((HttpException) cause2).code()));
                        error2.setMessage(((HttpException) ((DeleteChatStateHolder.State.Failed) deleteState).error).message());
                    } else if (cause2 instanceof Exception) {
                        error2.setCode("");
                        error2.setMessage(((DeleteChatStateHolder.State.Failed) deleteState).error.getMessage());
                    }
                    deleteChatViewModel.getError().setValue(error2);
                    return;
                }
            case 22:
                UsersViewModel usersViewModel = (UsersViewModel) this.target;
                UsersStateHolder.State usersState = (UsersStateHolder.State) obj;
                Intrinsics.checkNotNullParameter(usersViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(usersState, "it");
                // Handles states the same way as the attendee branch, but posts the users
                // response.
                if (usersState instanceof UsersStateHolder.State.Loading) {
                    usersViewModel.getLoading().setValue(Boolean.TRUE);
                    return;
                } else if (usersState instanceof UsersStateHolder.State.Loaded) {
                    MutableLiveData<UsersResponse> users = usersViewModel.getUsers();
                    Success<UsersResponse> success3 = ((UsersStateHolder.State.Loaded) usersState).response.getSuccess();
                    users.setValue(success3 == null ? null : success3.getData());
                    return;
                } else if (!(usersState instanceof UsersStateHolder.State.Failed)) {
                    return;
                } else {
                    // Uses the same cause-to-Error mapping as the attendee and delete branches.
                    Error error3 = new Error(null, null, 3, null);
                    Throwable cause3 = ((UsersStateHolder.State.Failed) usersState).error;
                    if (cause3 instanceof HttpException) {
                        error3.setCode(String.valueOf(((HttpException) cause3).code()));
                        error3.setMessage(((HttpException) ((UsersStateHolder.State.Failed) usersState).error).message());
                    } else if (cause3 instanceof Exception) {
                        error3.setCode("");
                        error3.setMessage(((UsersStateHolder.State.Failed) usersState).error.getMessage());
                    }
                    usersViewModel.getError().setValue(error3);
                    return;
                }
            case 23:
                CreateContestViewModel createContestViewModel = (CreateContestViewModel) this.target;
                CreateContestStateHolder.State contestState = (CreateContestStateHolder.State) obj;
                Intrinsics.checkNotNullParameter(createContestViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(contestState, "it");
                if (contestState instanceof CreateContestStateHolder.State.Loading) {
                    createContestViewModel.getLoading().setValue(Boolean.TRUE);
                    return;
                } else if (contestState instanceof CreateContestStateHolder.State.Loaded) {
                    // Unlike the other simple Loaded branches, this posts the whole response,
                    // including any error block, rather than only its success data.
                    createContestViewModel.getCreateResponse().setValue(((CreateContestStateHolder.State.Loaded) contestState).response);
                    return;
                } else if (!(contestState instanceof CreateContestStateHolder.State.Failed)) {
                    return;
                } else {
                    // Uses the same cause-to-Error mapping as the attendee branch before posting
                    // to the contest view model.
                    Error error4 = new Error(null, null, 3, null);
                    Throwable cause4 = ((CreateContestStateHolder.State.Failed) contestState).error;
                    if (cause4 instanceof HttpException) {
                        error4.setCode(String.valueOf(((HttpException) cause4).code()));
                        error4.setMessage(((HttpException) ((CreateContestStateHolder.State.Failed) contestState).error).message());
                    } else if (cause4 instanceof Exception) {
                        error4.setCode("");
                        error4.setMessage(((CreateContestStateHolder.State.Failed) contestState).error.getMessage());
                    }
                    createContestViewModel.getError().setValue(error4);
                    return;
                }
            case 24:
                EventListViewModel eventListViewModel = (EventListViewModel) this.target;
                // obj must be a List, or the cast throws ClassCastException. No loading or error
                // mapping applies in this branch.
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(eventListViewModel, "this$0");
                eventListViewModel.getEventListItems().setValue(list);
                return;
            case 25:
                ActionPollViewModel actionPollViewModel = (ActionPollViewModel) this.target;
                ActionPollStateHolder.State actionPollState = (ActionPollStateHolder.State) obj;
                Intrinsics.checkNotNullParameter(actionPollViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(actionPollState, "it");
                if (actionPollState instanceof ActionPollStateHolder.State.Loading) {
                    actionPollViewModel.getLoading().setValue(Boolean.TRUE);
                    return;
                } else if (actionPollState instanceof ActionPollStateHolder.State.Loaded) {
                    ActionPollStateHolder.State.Loaded loaded = (ActionPollStateHolder.State.Loaded) actionPollState;
                    // The store save runs only when the response has no error block. The response
                    // itself is posted below in both cases, so observers also see error responses.
                    if (loaded.response.getError() == null) {
                        ActionPollResponse actionPollResponse = null;
                        Success<ActionPollResponse> success4 = loaded.response.getSuccess();
                        if (success4 != null) {
                            actionPollResponse = success4.getData();
                        }
                        // Intrinsics.checkNotNull throws NullPointerException when an error-free
                        // response lacks success or data, before anything is saved or posted.
                        Intrinsics.checkNotNull(actionPollResponse);
                        ActionPollStateHolder actionPollStateHolder = actionPollViewModel.getActionPollUseCase();
                        // requireNonNull throws when the view model has no action poll holder,
                        // before its store is read.
                        Objects.requireNonNull(actionPollStateHolder);
                        // The save is handed to Schedulers.io(), and the response is posted
                        // right after the save is started.
                        actionPollStateHolder.store.save(actionPollResponse).subscribeOn(Schedulers.io()).subscribe();
                    }
                    // The full CommonResponse is posted, so observers read success or error from
                    // it themselves.
                    actionPollViewModel.getActionPollResponse().setValue(loaded.response);
                    return;
                } else if (actionPollState instanceof ActionPollStateHolder.State.Local) {
                    // Wraps locally held data in a new CommonResponse whose success block carries
                    // that data. Observers of actionPollResponse therefore get the same shape as a
                    // network result.
                    CommonResponse<ActionPollResponse> commonResponse = new CommonResponse<>(null, null, null, 7, null);
                    Success<ActionPollResponse> success5 = new Success<>();
                    success5.setData(((ActionPollStateHolder.State.Local) actionPollState).data);
                    commonResponse.setSuccess(success5);
                    actionPollViewModel.getActionPollResponse().setValue(commonResponse);
                    return;
                } else if (!(actionPollState instanceof ActionPollStateHolder.State.Failed)) {
                    return;
                } else {
                    // Failure emits true on pollEvents and prints the error message to standard
                    // output. No Error object is posted and the loading flag is not touched.
                    actionPollViewModel.getPollEvents().onNext(Boolean.TRUE);
                    System.out.println((Object) Intrinsics.stringPlus("Poll Action => ", ((ActionPollStateHolder.State.Failed) actionPollState).error.getMessage()));
                    return;
                }
            case 26:
                ExhibitorAddBookMarkViewModel addBookmarkViewModel = (ExhibitorAddBookMarkViewModel) this.target;
                ExhibitorBookmarkStateHolder.BookmarkState bookmarkState = (ExhibitorBookmarkStateHolder.BookmarkState) obj;
                Intrinsics.checkNotNullParameter(addBookmarkViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(bookmarkState, "it");
                if (bookmarkState instanceof ExhibitorBookmarkStateHolder.BookmarkState.Loading) {
                    addBookmarkViewModel.getLoading().setValue(Boolean.TRUE);
                    return;
                } else if (bookmarkState instanceof ExhibitorBookmarkStateHolder.BookmarkState.Loaded) {
                    ExhibitorBookmarkStateHolder.BookmarkState.Loaded loaded2 = (ExhibitorBookmarkStateHolder.BookmarkState.Loaded) bookmarkState;
                    // As in the action poll branch, only an error-free response is saved, and the
                    // save runs on Schedulers.io().
                    if (loaded2.response.getError() == null) {
                        ExhibitorBookmarkResponse bookmarkResponse = null;
                        Success<ExhibitorBookmarkResponse> success6 = loaded2.response.getSuccess();
                        if (success6 != null) {
                            bookmarkResponse = success6.getData();
                        }
                        // Throws NullPointerException if an error-free bookmark response has no
                        // success data.
                        Intrinsics.checkNotNull(bookmarkResponse);
                        ExhibitorBookmarkStateHolder exhibitorBookmarkStateHolder = addBookmarkViewModel.getBookmarkListUseCase();
                        Objects.requireNonNull(exhibitorBookmarkStateHolder);
                        exhibitorBookmarkStateHolder.store.save(bookmarkResponse).subscribeOn(Schedulers.io()).subscribe();
                    }
                    // The response is posted whether or not it carried an error.
                    addBookmarkViewModel.getBookmarkResponse().setValue(loaded2.response);
                    return;
                } else if (bookmarkState instanceof ExhibitorBookmarkStateHolder.BookmarkState.Local) {
                    // Local bookmark data gets the same CommonResponse wrapping as local poll
                    // data, so both sources reach bookmarkResponse in one shape.
                    CommonResponse<ExhibitorBookmarkResponse> commonResponse2 = new CommonResponse<>(null, null, null, 7, null);
                    Success<ExhibitorBookmarkResponse> success7 = new Success<>();
                    success7.setData(((ExhibitorBookmarkStateHolder.BookmarkState.Local) bookmarkState).data);
                    commonResponse2.setSuccess(success7);
                    addBookmarkViewModel.getBookmarkResponse().setValue(commonResponse2);
                    return;
                } else if (!(bookmarkState instanceof ExhibitorBookmarkStateHolder.BookmarkState.Failed)) {
                    return;
                } else {
                    // Failure only emits true on bookmarkEvents. Unlike the poll branches, nothing
                    // is printed.
                    addBookmarkViewModel.getBookmarkEvents().onNext(Boolean.TRUE);
                    return;
                }
            case 27:
                ExhibitorRatingViewModel ratingViewModel = (ExhibitorRatingViewModel) this.target;
                ExhibitorRatingStateHolder.RatingState ratingState = (ExhibitorRatingStateHolder.RatingState) obj;
                Intrinsics.checkNotNullParameter(ratingViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(ratingState, "it");
                // Rating states are not unpacked here; handleRatingState on the view model does
                // all the mapping.
                ratingViewModel.handleRatingState(ratingState);
                return;
            case 28:
                ExhibitorRemoveBookMarkViewModel removeBookmarkViewModel = (ExhibitorRemoveBookMarkViewModel) this.target;
                ExhibitorRemoveBookmarkStateHolder.RemoveBookmarkState removeBookmarkState = (ExhibitorRemoveBookmarkStateHolder.RemoveBookmarkState) obj;
                Intrinsics.checkNotNullParameter(removeBookmarkViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(removeBookmarkState, "it");
                if (removeBookmarkState instanceof ExhibitorRemoveBookmarkStateHolder.RemoveBookmarkState.Loading) {
                    removeBookmarkViewModel.getLoading().setValue(Boolean.TRUE);
                    return;
                } else if (removeBookmarkState instanceof ExhibitorRemoveBookmarkStateHolder.RemoveBookmarkState.Loaded) {
                    ExhibitorRemoveBookmarkStateHolder.RemoveBookmarkState.Loaded loaded3 = (ExhibitorRemoveBookmarkStateHolder.RemoveBookmarkState.Loaded) removeBookmarkState;
                    // An error-free removal clears the store instead of saving the response,
                    // unlike the add-bookmark and poll branches.
                    if (loaded3.response.getError() == null) {
                        removeBookmarkViewModel.getRemoveBookmarkUseCase().store.clear();
                    }
                    // The response is posted in both the error and the error-free case.
                    removeBookmarkViewModel.getRemoveBookmarkResponse().setValue(loaded3.response);
                    return;
                } else if (removeBookmarkState instanceof ExhibitorRemoveBookmarkStateHolder.RemoveBookmarkState.Local) {
                    // Local data is wrapped into a CommonResponse with a success block, matching
                    // the shape of a network result.
                    CommonResponse<ExhibitorRemoveBookmarkResponse> commonResponse3 = new CommonResponse<>(null, null, null, 7, null);
                    Success<ExhibitorRemoveBookmarkResponse> success8 = new Success<>();
                    success8.setData(((ExhibitorRemoveBookmarkStateHolder.RemoveBookmarkState.Local) removeBookmarkState).data);
                    commonResponse3.setSuccess(success8);
                    removeBookmarkViewModel.getRemoveBookmarkResponse().setValue(commonResponse3);
                    return;
                } else if (!(removeBookmarkState instanceof ExhibitorRemoveBookmarkStateHolder.RemoveBookmarkState.Failed)) {
                    return;
                } else {
                    // Failure only emits true on removeBookmarkEvents.
                    removeBookmarkViewModel.getRemoveBookmarkEvents().onNext(Boolean.TRUE);
                    return;
                }
            default:
                // Kind 29 lands here. So does any kind without its own case, which then fails this
                // GetPollViewModel cast.
                GetPollViewModel getPollViewModel = (GetPollViewModel) this.target;
                GetPollStateHolder.State getPollState = (GetPollStateHolder.State) obj;
                Intrinsics.checkNotNullParameter(getPollViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(getPollState, "it");
                if (getPollState instanceof GetPollStateHolder.State.Loading) {
                    getPollViewModel.getLoading().setValue(Boolean.TRUE);
                    return;
                } else if (getPollState instanceof GetPollStateHolder.State.Loaded) {
                    GetPollStateHolder.State.Loaded loaded4 = (GetPollStateHolder.State.Loaded) getPollState;
                    // Same save rule as the action poll branch: only error-free responses are
                    // saved, on Schedulers.io().
                    if (loaded4.response.getError() == null) {
                        GetPollResponse getPollResponse = null;
                        Success<GetPollResponse> success9 = loaded4.response.getSuccess();
                        if (success9 != null) {
                            getPollResponse = success9.getData();
                        }
                        // Throws NullPointerException if an error-free poll response has no
                        // success data.
                        Intrinsics.checkNotNull(getPollResponse);
                        // The holder comes from the pollUseCase() method, not from a getter-named
                        // accessor as in the other branches.
                        GetPollStateHolder getPollStateHolder = getPollViewModel.pollUseCase();
                        Objects.requireNonNull(getPollStateHolder);
                        getPollStateHolder.store.save(getPollResponse).subscribeOn(Schedulers.io()).subscribe();
                    }
                    // The whole response is posted to getResponse, whether or not it carries an
                    // error.
                    getPollViewModel.getResponse().setValue(loaded4.response);
                    return;
                } else if (getPollState instanceof GetPollStateHolder.State.Local) {
                    // Local poll data is wrapped into a CommonResponse whose success block holds
                    // it.
                    CommonResponse<GetPollResponse> commonResponse4 = new CommonResponse<>(null, null, null, 7, null);
                    Success<GetPollResponse> success10 = new Success<>();
                    success10.setData(((GetPollStateHolder.State.Local) getPollState).data);
                    commonResponse4.setSuccess(success10);
                    getPollViewModel.getResponse().setValue(commonResponse4);
                    return;
                } else if (!(getPollState instanceof GetPollStateHolder.State.Failed)) {
                    return;
                } else {
                    // Failure emits true on pollPaginator and prints the error message, like the
                    // action poll branch.
                    getPollViewModel.pollPaginator().onNext(Boolean.TRUE);
                    System.out.println((Object) Intrinsics.stringPlus("Poll error - ", ((GetPollStateHolder.State.Failed) getPollState).error.getMessage()));
                    return;
                }
        }
    }

    @Override
    public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Loads the next page once the view has been scrolled down to the end of its last child.
        switch (this.kind) {
            // Search paging: this branch counts items through the activity's layout manager before
            // requesting the next page.
            case 11:
                SearchActivity searchActivity = (SearchActivity) this.target;
                int classInit = SearchActivity.CLASS_INIT;
                // Only the target is checked for null here; view is checked on the next line,
                // because the code below dereferences it.
                Intrinsics.checkNotNullParameter(searchActivity, "this$0");
                Intrinsics.checkNotNullParameter(view, "v");
                // Proceeds only when the last child exists, scrollY has reached the threshold, the
                // user is scrolling down and scrollY is above 0. For example, if lastChildHeight
                // returns 2400 and the view measures 800, scrollY must be at least 1600 and larger
                // than oldScrollY.
                if (view.getChildAt(view.getChildCount() - 1) != null
                        && scrollY >= ScrollMetrics.lastChildHeight(view, 1) - view.getMeasuredHeight() && scrollY > oldScrollY && scrollY > 0) {
                    RecyclerView.LayoutManager layoutManager = searchActivity.layoutManager;
                    // With no layout manager yet, nothing is counted and no page is requested.
                    if (layoutManager != null) {
                        searchActivity.visibleItemCount = layoutManager.getChildCount();
                        RecyclerView.LayoutManager layoutManager2 = searchActivity.layoutManager;
                        Intrinsics.checkNotNull(layoutManager2);
                        searchActivity.totalItemCount = layoutManager2.getItemCount();
                        // The field is assigned to a LinearLayoutManager variable without a cast,
                        // so it is declared with that type, which provides
                        // findFirstVisibleItemPosition.
                        LinearLayoutManager linearLayoutManager = searchActivity.layoutManager;
                        Intrinsics.checkNotNull(linearLayoutManager);
                        int pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition();
                        // Requests more once the visible items reach the end of the list. With 10
                        // visible, first visible position 40 and 50 items in total, 10 + 40 >= 50,
                        // so loading starts; with 60 items in total it does not.
                        if (!searchActivity.isLoading && searchActivity.visibleItemCount + pastVisibleItems >= searchActivity.totalItemCount) {
                            // isLoading is set before the page check, so it becomes true even when
                            // totalPages is 1 or less and no request is made.
                            searchActivity.isLoading = true;
                            if (searchActivity.totalPages > 1) {
                                // currentPage is advanced before either load method is called, so
                                // it already holds the new page when that method runs.
                                searchActivity.currentPage++;
                                // isFiltered picks between the filtered and the plain query, each
                                // called with its own type argument.
                                if (searchActivity.isFiltered) {
                                    searchActivity.loadFilteredResults(searchActivity.query, searchActivity.filterType);
                                } else {
                                    searchActivity.loadResults(searchActivity.query, searchActivity.resultType);
                                }
                            }
                        }
                    }
                }
                return;
            case 14:
                ChatFragment chatFragment = (ChatFragment) this.target;
                int classInit2 = ChatFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(chatFragment, "this$0");
                // Prints on every scroll callback, before any of the checks below.
                System.out.println((Object) "Scrolling event");
                // Unlike the search branch, this one also requires that the last page is not yet
                // reached, the network check passes and no load is running. It does not test
                // scrollY > 0.
                if (view.getChildAt(view.getChildCount() - 1) != null
                        && scrollY >= ScrollMetrics.lastChildHeight(view, 1) - view.getMeasuredHeight() && scrollY > oldScrollY && !chatFragment.isLastPage
                        && NetworkUtils.isNetworkAvailable(chatFragment.mActivity) && !chatFragment.isLoading) {
                    // Setting isLoading before posting keeps scroll events that arrive during the
                    // 500 ms delay from posting the task again.
                    chatFragment.isLoading = true;
                    // 0 is View.VISIBLE, so the load-more progress view shows before the delayed
                    // task runs.
                    chatFragment.getBinding().loadMoreProgress.setVisibility(0);
                    // DeferredFragmentTask is posted to the main looper with a 500 ms delay, so it
                    // runs on the main thread after the progress view appears.
                    new Handler(Looper.getMainLooper()).postDelayed(new DeferredFragmentTask(chatFragment, 1), 500L);
                }
                return;
            case 15:
                PagedListFragment pagedListFragment = (PagedListFragment) this.target;
                int classInit3 = PagedListFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(pagedListFragment, "this$0");
                // Same conditions as the chat branch, without the print.
                if (view.getChildAt(view.getChildCount() - 1) != null
                        && scrollY >= ScrollMetrics.lastChildHeight(view, 1) - view.getMeasuredHeight() && scrollY > oldScrollY && !pagedListFragment.isLastPage
                        && NetworkUtils.isNetworkAvailable(pagedListFragment.mActivity) && !pagedListFragment.isLoading) {
                    // As in the chat branch, the flag is set first so that repeated scroll events
                    // during the delay do not post again.
                    pagedListFragment.isLoading = true;
                    pagedListFragment.getBinding().loadMoreProgress.setVisibility(0);
                    // n0_2 is posted to the main looper with the same 500 ms delay.
                    new Handler(Looper.getMainLooper()).postDelayed(new n0_2(pagedListFragment), 500L);
                }
                return;
            default:
                // Kind 17 reaches this default branch. Any other kind without a case also lands
                // here and fails the MySessionFragment cast.
                MySessionFragment mySessionFragment = (MySessionFragment) this.target;
                int initialValue = MySessionFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(mySessionFragment, "this$0");
                if (view.getChildAt(view.getChildCount() - 1) != null
                        && scrollY >= ScrollMetrics.lastChildHeight(view, 1) - view.getMeasuredHeight() && scrollY > oldScrollY && !mySessionFragment.isLastPage
                        && NetworkUtils.isNetworkAvailable(mySessionFragment.mActivity) && !mySessionFragment.isLoading()) {
                    mySessionFragment.setLoading(true);
                    mySessionFragment.getBinding().loadMoreProgress.setVisibility(0);
                    // EndDatePickerRunnable is posted to the main looper with the same 500 ms
                    // delay used by the chat and paged-list branches.
                    new Handler(Looper.getMainLooper()).postDelayed(new EndDatePickerRunnable(mySessionFragment), 500L);
                }
                return;
        }
    }
}
