package app.callbacks;

import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import androidx.appcompat.widget.n0_2;
import androidx.core.widget.NestedScrollView;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.s_2;
import androidx.lifecycle.t_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.firebase.crashlytics.internal.common.j0_2;
import com.google.firebase.perf.config.RemoteConfigManager;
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

import analytics.AnalyticsBridge;
import batching.AnalyticsEventBatcher;
import booth.ExhibitorBoothFragment;
import buffers.OutputBuffer;
import combine.TaskCallback;
import config.TaskCombiner;
import configvalues.ConfigSnapshot;
import crash.CrashAnalyticsHolder;
import crash.CrashAnalyticsListener;
import crashlog.CrashLogger;
import decoding.PendingRequestQueue;
import deferred.DeferredValue;
import deferred.ValueProvider;
import encoding.PayloadFormat;
import app.event.ChatFragment;
import app.event.DeferredFragmentTask;
import app.event.EndDatePickerRunnable;
import event.NoticeFragment;
import event.PagedListFragment;
import app.event.PeopleListFragment;
import eventstore.CursorEventWriter;
import format.FormatHolder;
import guard.LockGuard;
import handlers.AnalyticsHandler;
import listeners.EventFlags;
import listeners.ListenerRegistry;
import mapping.Mapper;
import network.NetworkUtils;
import playback.ViewCounter;
import reactive.ValueConsumer;
import reactive.ValueFilter;
import app.schedule2.MySessionFragment;
import app.util.SnackbarHelper;
import tasks.PendingTask;
import tasks.PendingTasks;
import tasks.SuccessListener;
import tasks.SuccessStep;
import tasks.TaskContinuation;
import io.reactivex.schedulers.Schedulers;
import com.torritra.analytics.AnalyticsTracker;
import transport.EventContext;
import app.callback.EventRecorder;
import app.callback.EventSender;

import usecase.AttendeeStateHolder;
import usecase.ActionPollStateHolder;
import usecase.CreateContestStateHolder;
import usecase.DeleteChatStateHolder;
import usecase.ExhibitorBookmarkStateHolder;
import usecase.ExhibitorRatingStateHolder;
import usecase.ExhibitorRemoveBookmarkStateHolder;
import usecase.GetPollStateHolder;
import usecase.UsersStateHolder;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * One dispatcher object serves many unrelated callbacks. Each constructor pairs a target type with
 * a fixed kind, and every interface method casts target to the type it expects. A method called on
 * a dispatcher built for another target fails with ClassCastException.
 */
public final class CallbackDispatcher implements Mapper, LockGuard.Block, CursorEventWriter.Source,
        CursorEventWriter.Transform, ListenerRegistry.IterationDone, OutputBuffer.Owner, DeferredValue.ReadyHandler, TaskContinuation, SuccessListener,
        SuccessStep, NestedScrollView.OnScrollChangeListener, ValueConsumer, ValueFilter {
    /**
     * Chosen only by the constructor, never changed. A new target type needs a kind no other
     * constructor uses, or it will run another target's branch in accept, execute or
     * onScrollChange.
     */
    public final int kind;
    public final Object target;

    public CallbackDispatcher(CrashAnalyticsHolder holder) {
        this.kind = 7;
        this.target = holder;
    }

    public CallbackDispatcher(RemoteConfigManager manager) {
        this.kind = 9;
        this.target = manager;
    }

    public CallbackDispatcher(SearchActivity activity) {
        this.kind = 11;
        this.target = activity;
    }

    public CallbackDispatcher(SessionDetailActivity activity) {
        this.kind = 12;
        this.target = activity;
    }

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

    public CallbackDispatcher(EventListViewModel viewModel) {
        this.kind = 24;
        this.target = viewModel;
    }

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

    public CallbackDispatcher(ExhibitorRemoveBookMarkViewModel viewModel) {
        this.kind = 28;
        this.target = viewModel;
    }

    public CallbackDispatcher(GetPollViewModel viewModel) {
        this.kind = 29;
        this.target = viewModel;
    }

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

    public CallbackDispatcher(ChatFragment fragment) {
        this.kind = 14;
        this.target = fragment;
    }

    public CallbackDispatcher(CountDownLatch latch) {
        this.kind = 8;
        this.target = latch;
    }

    public CallbackDispatcher(FormatHolder holder) {
        this.kind = 19;
        this.target = holder;
    }

    public CallbackDispatcher(EventSender sender) {
        this.kind = 1;
        this.target = sender;
    }

    public CallbackDispatcher(EventRecorder recorder) {
        this.kind = 2;
        this.target = recorder;
    }

    public CallbackDispatcher(MySessionFragment fragment) {
        this.kind = 17;
        this.target = fragment;
    }

    public CallbackDispatcher(ExhibitorBoothFragment fragment) {
        this.kind = 18;
        this.target = fragment;
    }

    public CallbackDispatcher(ViewCounter viewCounter) {
        this.kind = 5;
        this.target = viewCounter;
    }

    public CallbackDispatcher(TaskCombiner combiner) {
        this.kind = 10;
        this.target = combiner;
    }

    public CallbackDispatcher(PendingRequestQueue queue) {
        this.kind = 6;
        this.target = queue;
    }

    @Override
    public boolean filterNotEqual(Object obj) {
        FormatHolder formatHolder = (FormatHolder) this.target;
        Intrinsics.checkNotNullParameter(formatHolder, "this$0");
        return !Intrinsics.areEqual(obj, formatHolder.current);
    }

    /**
     * Kinds 12, 13, 16, 18 and 20 to 28 have their own branches. Every other kind falls to the
     * default branch, which casts target to GetPollViewModel, so only the GetPollViewModel
     * constructor (kind 29) may reach it.
     */
    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            // The Boolean is never read, so every emission, true or false, shows the same message.
            case 12:
                SessionDetailActivity activity = (SessionDetailActivity) this.target;
                Boolean flag = (Boolean) obj;
                int classInit = SessionDetailActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                SnackbarHelper snackbarHelper = SnackbarHelper.INSTANCE;
                String message = activity.getString(R.string.SOMETHING_WENT_WRONG);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.SOMETHING_WENT_WRONG)");
                SnackbarHelper.showMessage(snackbarHelper, activity, message, (ViewGroup) activity.getWindow().getDecorView(), 3000, false, false, 48);
                return;
            case 13:
                PeopleListFragment peopleListFragment = (PeopleListFragment) this.target;
                Boolean flag2 = (Boolean) obj;
                int classInit2 = PeopleListFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(peopleListFragment, "this$0");
                // No message is shown for this kind. The only effect is requireActivity(), which
                // throws IllegalStateException when the fragment is not attached.
                peopleListFragment.requireActivity();
                return;
            case 16:
                NoticeFragment noticeFragment = (NoticeFragment) this.target;
                Boolean flag3 = (Boolean) obj;
                NoticeFragment.Companion companion = NoticeFragment.Companion;
                Intrinsics.checkNotNullParameter(noticeFragment, "this$0");
                // requireActivity() is called twice here, and each call throws if the fragment has
                // been detached before the value arrives.
                FragmentActivity requireActivity = noticeFragment.requireActivity();
                SnackbarHelper snackbarHelper2 = SnackbarHelper.INSTANCE;
                Intrinsics.checkNotNullExpressionValue(requireActivity, "it1");
                String message2 = noticeFragment.getString(R.string.SOMETHING_WENT_WRONG);
                Intrinsics.checkNotNullExpressionValue(message2, "getString(R.string.SOMETHING_WENT_WRONG)");
                SnackbarHelper.showMessage(snackbarHelper2, requireActivity, message2, (ViewGroup) noticeFragment.requireActivity().getWindow().getDecorView(), 3000, false, false, 48);
                return;
            case 18:
                ExhibitorBoothFragment boothFragment = (ExhibitorBoothFragment) this.target;
                Boolean flag4 = (Boolean) obj;
                int classInit3 = ExhibitorBoothFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(boothFragment, "this$0");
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
                // Loading, Loaded and Failed are handled. Any other state is ignored, and this
                // branch only ever posts TRUE to loading.
                if (attendeeState instanceof AttendeeStateHolder.State.Loading) {
                    attendeeViewModel.loading.k(Boolean.TRUE);
                    return;
                } else if (attendeeState instanceof AttendeeStateHolder.State.Loaded) {
                    t_2<AttendeeResponse> attendees = attendeeViewModel.attendees;
                    Success<AttendeeResponse> success = ((AttendeeStateHolder.State.Loaded) attendeeState).response.getSuccess();
                    // A response without a success part posts null rather than skipping the
                    // update, so observers must accept null.
                    attendees.k(success == null ? null : success.getData());
                    return;
                } else if (!(attendeeState instanceof AttendeeStateHolder.State.Failed)) {
                    return;
                } else {
                    // For an HttpException the code and message come from the exception. For any
                    // other Exception the code is empty and the message is the exception's own. A
                    // Throwable that is not an Exception, such as an Error, leaves both at their
                    // constructor defaults, yet the error is still posted.
                    Error error = new Error(null, null, 3, null);
                    Throwable cause = ((AttendeeStateHolder.State.Failed) attendeeState).error;
                    if (cause instanceof HttpException) {
                        error.setCode(String.valueOf(((HttpException) cause).h));
                        error.setMessage(((HttpException) ((AttendeeStateHolder.State.Failed) attendeeState).error).i);
                    } else if (cause instanceof Exception) {
                        error.setCode("");
                        error.setMessage(((AttendeeStateHolder.State.Failed) attendeeState).error.getMessage());
                    }
                    attendeeViewModel.error.k(error);
                    return;
                }
            case 21:
                DeleteChatViewModel deleteChatViewModel = (DeleteChatViewModel) this.target;
                DeleteChatStateHolder.State deleteState = (DeleteChatStateHolder.State) obj;
                Intrinsics.checkNotNullParameter(deleteChatViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(deleteState, "it");
                if (deleteState instanceof DeleteChatStateHolder.State.Loading) {
                    deleteChatViewModel.loading.k(Boolean.TRUE);
                    return;
                } else if (deleteState instanceof DeleteChatStateHolder.State.Loaded) {
                    t_2<Object> deleteResult = deleteChatViewModel.deleteResult;
                    Success<Object> success2 = ((DeleteChatStateHolder.State.Loaded) deleteState).response.getSuccess();
                    deleteResult.k(success2 == null ? null : success2.getData());
                    return;
                } else if (!(deleteState instanceof DeleteChatStateHolder.State.Failed)) {
                    return;
                } else {
                    Error error2 = new Error(null, null, 3, null);
                    Throwable cause2 = ((DeleteChatStateHolder.State.Failed) deleteState).error;
                    if (cause2 instanceof HttpException) {
                        error2.setCode(String.valueOf(((HttpException) cause2).h));
                        error2.setMessage(((HttpException) ((DeleteChatStateHolder.State.Failed) deleteState).error).i);
                    } else if (cause2 instanceof Exception) {
                        error2.setCode("");
                        error2.setMessage(((DeleteChatStateHolder.State.Failed) deleteState).error.getMessage());
                    }
                    deleteChatViewModel.error.k(error2);
                    return;
                }
            case 22:
                UsersViewModel usersViewModel = (UsersViewModel) this.target;
                UsersStateHolder.State usersState = (UsersStateHolder.State) obj;
                Intrinsics.checkNotNullParameter(usersViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(usersState, "it");
                if (usersState instanceof UsersStateHolder.State.Loading) {
                    usersViewModel.loading.k(Boolean.TRUE);
                    return;
                } else if (usersState instanceof UsersStateHolder.State.Loaded) {
                    t_2<UsersResponse> users = usersViewModel.users;
                    Success<UsersResponse> success3 = ((UsersStateHolder.State.Loaded) usersState).response.getSuccess();
                    users.k(success3 == null ? null : success3.getData());
                    return;
                } else if (!(usersState instanceof UsersStateHolder.State.Failed)) {
                    return;
                } else {
                    Error error3 = new Error(null, null, 3, null);
                    Throwable cause3 = ((UsersStateHolder.State.Failed) usersState).error;
                    if (cause3 instanceof HttpException) {
                        error3.setCode(String.valueOf(((HttpException) cause3).h));
                        error3.setMessage(((HttpException) ((UsersStateHolder.State.Failed) usersState).error).i);
                    } else if (cause3 instanceof Exception) {
                        error3.setCode("");
                        error3.setMessage(((UsersStateHolder.State.Failed) usersState).error.getMessage());
                    }
                    usersViewModel.error.k(error3);
                    return;
                }
            case 23:
                CreateContestViewModel createContestViewModel = (CreateContestViewModel) this.target;
                CreateContestStateHolder.State contestState = (CreateContestStateHolder.State) obj;
                Intrinsics.checkNotNullParameter(createContestViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(contestState, "it");
                if (contestState instanceof CreateContestStateHolder.State.Loading) {
                    createContestViewModel.loading.k(Boolean.TRUE);
                    return;
                } else if (contestState instanceof CreateContestStateHolder.State.Loaded) {
                    // Unlike kinds 20 to 22, the whole response is posted, not its unwrapped data.
                    createContestViewModel.createResponse.k(((CreateContestStateHolder.State.Loaded) contestState).response);
                    return;
                } else if (!(contestState instanceof CreateContestStateHolder.State.Failed)) {
                    return;
                } else {
                    Error error4 = new Error(null, null, 3, null);
                    Throwable cause4 = ((CreateContestStateHolder.State.Failed) contestState).error;
                    if (cause4 instanceof HttpException) {
                        error4.setCode(String.valueOf(((HttpException) cause4).h));
                        error4.setMessage(((HttpException) ((CreateContestStateHolder.State.Failed) contestState).error).i);
                    } else if (cause4 instanceof Exception) {
                        error4.setCode("");
                        error4.setMessage(((CreateContestStateHolder.State.Failed) contestState).error.getMessage());
                    }
                    createContestViewModel.error.k(error4);
                    return;
                }
            case 24:
                EventListViewModel eventListViewModel = (EventListViewModel) this.target;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(eventListViewModel, "this$0");
                // The list is posted as received, null included.
                eventListViewModel.eventListItems.k(list);
                return;
            case 25:
                ActionPollViewModel actionPollViewModel = (ActionPollViewModel) this.target;
                ActionPollStateHolder.State actionPollState = (ActionPollStateHolder.State) obj;
                Intrinsics.checkNotNullParameter(actionPollViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(actionPollState, "it");
                if (actionPollState instanceof ActionPollStateHolder.State.Loading) {
                    actionPollViewModel.loading.k(Boolean.TRUE);
                    return;
                } else if (actionPollState instanceof ActionPollStateHolder.State.Loaded) {
                    ActionPollStateHolder.State.Loaded loaded = (ActionPollStateHolder.State.Loaded) actionPollState;
                    // Data is persisted only when the response carries no error. The response
                    // itself is posted either way, so observers must check it for an error.
                    if (loaded.response.getError() == null) {
                        ActionPollResponse actionPollResponse = null;
                        Success<ActionPollResponse> success4 = loaded.response.getSuccess();
                        if (success4 != null) {
                            actionPollResponse = success4.getData();
                        }
                        Intrinsics.checkNotNull(actionPollResponse);
                        ActionPollStateHolder actionPollStateHolder = actionPollViewModel.actionPollUseCase;
                        Objects.requireNonNull(actionPollStateHolder);
                        // The save is handed to Schedulers.io(), and the response is posted
                        // right after the save is started.
                        Background.start(actionPollStateHolder.store.save(actionPollResponse).runOn(Schedulers.io()));
                    }
                    actionPollViewModel.actionPollResponse.k(loaded.response);
                    return;
                } else if (actionPollState instanceof ActionPollStateHolder.State.Local) {
                    // Cached data is wrapped in a new CommonResponse so observers of
                    // actionPollResponse get the same shape as a network result.
                    CommonResponse<ActionPollResponse> commonResponse = new CommonResponse<>(null, null, null, 7, null);
                    Success<ActionPollResponse> success5 = new Success<>();
                    success5.setData(((ActionPollStateHolder.State.Local) actionPollState).data);
                    commonResponse.setSuccess(success5);
                    actionPollViewModel.actionPollResponse.k(commonResponse);
                    return;
                } else if (!(actionPollState instanceof ActionPollStateHolder.State.Failed)) {
                    return;
                } else {
                    // A failure only signals pollEvents and prints the message. Nothing is posted
                    // to an error holder.
                    actionPollViewModel.pollEvents.m(Boolean.TRUE);
                    System.out.println((Object) Intrinsics.stringPlus("Poll Action => ", ((ActionPollStateHolder.State.Failed) actionPollState).error.getMessage()));
                    return;
                }
            case 26:
                ExhibitorAddBookMarkViewModel addBookmarkViewModel = (ExhibitorAddBookMarkViewModel) this.target;
                ExhibitorBookmarkStateHolder.State bookmarkState = (ExhibitorBookmarkStateHolder.State) obj;
                Intrinsics.checkNotNullParameter(addBookmarkViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(bookmarkState, "it");
                if (bookmarkState instanceof ExhibitorBookmarkStateHolder.State.Loading) {
                    addBookmarkViewModel.loading.k(Boolean.TRUE);
                    return;
                } else if (bookmarkState instanceof ExhibitorBookmarkStateHolder.State.Loaded) {
                    ExhibitorBookmarkStateHolder.State.Loaded loaded2 = (ExhibitorBookmarkStateHolder.State.Loaded) bookmarkState;
                    if (loaded2.response.getError() == null) {
                        ExhibitorBookmarkResponse bookmarkResponse = null;
                        Success<ExhibitorBookmarkResponse> success6 = loaded2.response.getSuccess();
                        if (success6 != null) {
                            bookmarkResponse = success6.getData();
                        }
                        Intrinsics.checkNotNull(bookmarkResponse);
                        ExhibitorBookmarkStateHolder exhibitorBookmarkStateHolder = addBookmarkViewModel.bookmarkListUseCase;
                        Objects.requireNonNull(exhibitorBookmarkStateHolder);
                        Background.start(exhibitorBookmarkStateHolder.store.save(bookmarkResponse).runOn(Schedulers.io()));
                    }
                    addBookmarkViewModel.bookmarkResponse.k(loaded2.response);
                    return;
                } else if (bookmarkState instanceof ExhibitorBookmarkStateHolder.State.Local) {
                    CommonResponse<ExhibitorBookmarkResponse> commonResponse2 = new CommonResponse<>(null, null, null, 7, null);
                    Success<ExhibitorBookmarkResponse> success7 = new Success<>();
                    success7.setData(((ExhibitorBookmarkStateHolder.State.Local) bookmarkState).data);
                    commonResponse2.setSuccess(success7);
                    addBookmarkViewModel.bookmarkResponse.k(commonResponse2);
                    return;
                } else if (!(bookmarkState instanceof ExhibitorBookmarkStateHolder.State.Failed)) {
                    return;
                } else {
                    // A failure only signals bookmarkEvents, with no message kept.
                    addBookmarkViewModel.bookmarkEvents.m(Boolean.TRUE);
                    return;
                }
            case 27:
                ExhibitorRatingViewModel ratingViewModel = (ExhibitorRatingViewModel) this.target;
                ExhibitorRatingStateHolder.State ratingState = (ExhibitorRatingStateHolder.State) obj;
                Intrinsics.checkNotNullParameter(ratingViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(ratingState, "it");
                ratingViewModel.handleRatingState(ratingState);
                return;
            case 28:
                ExhibitorRemoveBookMarkViewModel removeBookmarkViewModel = (ExhibitorRemoveBookMarkViewModel) this.target;
                ExhibitorRemoveBookmarkStateHolder.State removeBookmarkState = (ExhibitorRemoveBookmarkStateHolder.State) obj;
                Intrinsics.checkNotNullParameter(removeBookmarkViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(removeBookmarkState, "it");
                if (removeBookmarkState instanceof ExhibitorRemoveBookmarkStateHolder.State.Loading) {
                    removeBookmarkViewModel.loading.k(Boolean.TRUE);
                    return;
                } else if (removeBookmarkState instanceof ExhibitorRemoveBookmarkStateHolder.State.Loaded) {
                    ExhibitorRemoveBookmarkStateHolder.State.Loaded loaded3 = (ExhibitorRemoveBookmarkStateHolder.State.Loaded) removeBookmarkState;
                    // A successful removal clears the whole store instead of saving anything.
                    if (loaded3.response.getError() == null) {
                        removeBookmarkViewModel.removeBookmarkUseCase.store.clear();
                    }
                    removeBookmarkViewModel.removeBookmarkResponse.k(loaded3.response);
                    return;
                } else if (removeBookmarkState instanceof ExhibitorRemoveBookmarkStateHolder.State.Local) {
                    // Same wrapping as a Loaded response so observers need only one code path.
                    CommonResponse<ExhibitorRemoveBookmarkResponse> commonResponse3 = new CommonResponse<>(null, null, null, 7, null);
                    Success<ExhibitorRemoveBookmarkResponse> success8 = new Success<>();
                    success8.setData(((ExhibitorRemoveBookmarkStateHolder.State.Local) removeBookmarkState).data);
                    commonResponse3.setSuccess(success8);
                    removeBookmarkViewModel.removeBookmarkResponse.k(commonResponse3);
                    return;
                } else if (!(removeBookmarkState instanceof ExhibitorRemoveBookmarkStateHolder.State.Failed)) {
                    return;
                } else {
                    removeBookmarkViewModel.removeBookmarkEvents.m(Boolean.TRUE);
                    return;
                }
            default:
                GetPollViewModel getPollViewModel = (GetPollViewModel) this.target;
                GetPollStateHolder.State getPollState = (GetPollStateHolder.State) obj;
                Intrinsics.checkNotNullParameter(getPollViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(getPollState, "it");
                if (getPollState instanceof GetPollStateHolder.State.Loading) {
                    getPollViewModel.loading.k(Boolean.TRUE);
                    return;
                } else if (getPollState instanceof GetPollStateHolder.State.Loaded) {
                    GetPollStateHolder.State.Loaded loaded4 = (GetPollStateHolder.State.Loaded) getPollState;
                    if (loaded4.response.getError() == null) {
                        GetPollResponse getPollResponse = null;
                        Success<GetPollResponse> success9 = loaded4.response.getSuccess();
                        if (success9 != null) {
                            getPollResponse = success9.getData();
                        }
                        Intrinsics.checkNotNull(getPollResponse);
                        GetPollStateHolder getPollStateHolder = getPollViewModel.getPollUseCase;
                        Objects.requireNonNull(getPollStateHolder);
                        Background.start(getPollStateHolder.store.save(getPollResponse).runOn(Schedulers.io()));
                    }
                    getPollViewModel.response.k(loaded4.response);
                    return;
                } else if (getPollState instanceof GetPollStateHolder.State.Local) {
                    CommonResponse<GetPollResponse> commonResponse4 = new CommonResponse<>(null, null, null, 7, null);
                    Success<GetPollResponse> success10 = new Success<>();
                    success10.setData(((GetPollStateHolder.State.Local) getPollState).data);
                    commonResponse4.setSuccess(success10);
                    getPollViewModel.response.k(commonResponse4);
                    return;
                } else if (!(getPollState instanceof GetPollStateHolder.State.Failed)) {
                    return;
                } else {
                    // A failure signals paginator and prints the message. The last posted response
                    // stays in place.
                    getPollViewModel.paginator.m(Boolean.TRUE);
                    System.out.println((Object) Intrinsics.stringPlus("Poll error - ", ((GetPollStateHolder.State.Failed) getPollState).error.getMessage()));
                    return;
                }
        }
    }

    @Override
    public Object apply(Object obj) {
        CursorEventWriter writer = (CursorEventWriter) this.target;
        Cursor cursor = (Cursor) obj;
        PayloadFormat format = CursorEventWriter.DEFAULT_FORMAT;
        Objects.requireNonNull(writer);
        // Reads from the cursor's current position onward, so an empty or already-consumed cursor
        // records nothing. Each row gives a count in column 0 and a string in column 1, and every
        // row is recorded as dropped for reaching the retry limit.
        while (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            String string = cursor.getString(1);
            writer.recordDroppedEvents(count, LogEventDropped.Reason.MAX_RETRIES_REACHED, string);
        }
        return null;
    }

    @Override
    public void registerAnalyticsListener(ValueProvider provider) {
        CrashAnalyticsHolder crashAnalyticsHolder = (CrashAnalyticsHolder) this.target;
        Objects.requireNonNull(crashAnalyticsHolder);
        CrashLogger crashLogger = CrashLogger.DEFAULT;
        crashLogger.logDebug("AnalyticsConnector now available.");
        AnalyticsBridge bridge = (AnalyticsBridge) provider.get();
        s_2 eventReceiver = new s_2(bridge);
        CrashAnalyticsListener listener = new CrashAnalyticsListener();
        // The "clx" origin is tried first and "crash" only when that fails. When both return null,
        // nothing is stored and the warning at the end is logged.
        AnalyticsBridge.ListenerHandle handle = bridge.registerListener("clx", listener);
        if (handle == null) {
            // Level 3 is Log.DEBUG, so this message appears only when debug logging is enabled for
            // the tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            handle = bridge.registerListener("crash", listener);
            if (handle != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        if (handle != null) {
            crashLogger.logDebug("Registered Firebase Analytics listener.");
            AnalyticsTracker analyticsTracker = new AnalyticsTracker(2);
            // Events are batched over 500 ms windows before reaching the receiver built from the
            // bridge.
            AnalyticsEventBatcher analyticsEventBatcher = new AnalyticsEventBatcher(eventReceiver, 500, TimeUnit.MILLISECONDS);
            // Pending handlers are copied and the tracker and batcher published inside one lock on
            // the holder. Code that locks the holder therefore sees either none or all of these
            // updates.
            synchronized (crashAnalyticsHolder) {
                for (AnalyticsHandler analyticsHandler : crashAnalyticsHolder.pendingHandlers) {
                    analyticsTracker.add(analyticsHandler);
                }
                crashAnalyticsHolder.tracker = analyticsTracker;
                crashAnalyticsHolder.batcher = analyticsEventBatcher;
            }
            return;
        }
        crashLogger.logWarning("Could not register Firebase Analytics listener; a listener is already registered.");
    }

    @Override
    public Object releaseLatch(PendingTask task) {
        CountDownLatch countDownLatch = (CountDownLatch) this.target;
        ExecutorService executorService = j0_2.a;
        // Counts down once per call whatever the task's outcome, since the task is never
        // inspected. A waiter on the latch is released even when the task failed.
        countDownLatch.countDown();
        return null;
    }

    @Override
    public PendingTask combineTasks(Object obj) {
        TaskCombiner taskCombiner = (TaskCombiner) this.target;
        Void ignored = (Void) obj;
        // Both loads start before they are joined. The callback receives both tasks so it can read
        // each result once allOf completes. The incoming value is ignored.
        PendingTask<ConfigSnapshot> first = taskCombiner.firstSource.load();
        PendingTask<ConfigSnapshot> second = taskCombiner.secondSource.load();
        return PendingTasks.allOf(first, second).continueOn(taskCombiner.executor, new TaskCallback(taskCombiner, first, second));
    }

    @Override
    public Object execute() {
        // Only kinds 1 and 2 are valid. Any kind other than 1 is treated as an EventRecorder.
        switch (this.kind) {
            case 1:
                ((EventSender) this.target).store.clear();
                return null;
            default:
                EventRecorder eventRecorder = (EventRecorder) this.target;
                Iterable<EventContext> contexts = eventRecorder.store.loadContexts();
                Iterator<EventContext> it = contexts.iterator();
                while (it.hasNext()) {
                    // Every stored context is scheduled again with the same argument, 1, and an
                    // empty store schedules nothing.
                    eventRecorder.scheduler.schedule(it.next(), 1);
                }
                return null;
        }
    }

    @Override
    public void bindTarget(Object obj, EventFlags flags) {
        // flags must be a ViewCounter.Events and obj a ViewCounter.Listener, or the casts throw.
        ViewCounter viewCounter = (ViewCounter) this.target;
        ((ViewCounter.Listener) obj).onStateEvents(viewCounter, (ViewCounter.Events) flags);
    }

    @Override
    public void onSuccess(Object obj) {
        RemoteConfigManager.a((RemoteConfigManager) this.target, (Boolean) obj);
    }

    @Override
    public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Loads the next page once the view has been scrolled down to the end of its last child.
        switch (this.kind) {
            case 11:
                SearchActivity searchActivity = (SearchActivity) this.target;
                int classInit = SearchActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(searchActivity, "this$0");
                Intrinsics.checkNotNullParameter(view, "v");
                // Runs only when a last child exists, the bottom-reached check passes and the
                // scroll moved down. A view with no children yields null here and never pages.
                if (view.getChildAt(view.getChildCount() - 1) != null
                        && scrollY >= ScrollMetrics.lastChildHeight(view, 1) - view.getMeasuredHeight() && scrollY > oldScrollY && scrollY > 0) {
                    RecyclerView.LayoutManager layoutManager = searchActivity.layoutManager;
                    if (layoutManager != null) {
                        searchActivity.visibleItemCount = layoutManager.J();
                        RecyclerView.LayoutManager layoutManager2 = searchActivity.layoutManager;
                        Intrinsics.checkNotNull(layoutManager2);
                        searchActivity.totalItemCount = layoutManager2.T();
                        LinearLayoutManager linearLayoutManager = searchActivity.layoutManager;
                        Intrinsics.checkNotNull(linearLayoutManager);
                        int pastVisibleItems = linearLayoutManager.i1();
                        // isLoading blocks further page requests until something else clears it.
                        if (!searchActivity.isLoading && searchActivity.visibleItemCount + pastVisibleItems >= searchActivity.totalItemCount) {
                            searchActivity.isLoading = true;
                            if (searchActivity.totalPages > 1) {
                                // The page number is raised before the request, so the load asks
                                // for the next page.
                                searchActivity.currentPage++;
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
                System.out.println((Object) "Scrolling event");
                if (view.getChildAt(view.getChildCount() - 1) != null
                        && scrollY >= ScrollMetrics.lastChildHeight(view, 1) - view.getMeasuredHeight() && scrollY > oldScrollY && !chatFragment.isLastPage
                        && NetworkUtils.isNetworkAvailable(chatFragment.mActivity) && !chatFragment.isLoading) {
                    // isLoading and the progress indicator are set before the delayed post. Scroll
                    // events during the 500 ms wait then fail the isLoading check and queue no
                    // second load.
                    chatFragment.isLoading = true;
                    // 0 is View.VISIBLE.
                    chatFragment.getBinding().loadMoreProgress.setVisibility(0);
                    // Posted to the main looper, so the load runs on the UI thread at least 500 ms
                    // later, even if this callback came from elsewhere.
                    new Handler(Looper.getMainLooper()).postDelayed(new DeferredFragmentTask(chatFragment, 1), 500L);
                }
                return;
            case 15:
                PagedListFragment pagedListFragment = (PagedListFragment) this.target;
                int classInit3 = PagedListFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(pagedListFragment, "this$0");
                if (view.getChildAt(view.getChildCount() - 1) != null
                        && scrollY >= ScrollMetrics.lastChildHeight(view, 1) - view.getMeasuredHeight() && scrollY > oldScrollY && !pagedListFragment.isLastPage
                        && NetworkUtils.isNetworkAvailable(pagedListFragment.mActivity) && !pagedListFragment.isLoading) {
                    pagedListFragment.isLoading = true;
                    pagedListFragment.getBinding().loadMoreProgress.setVisibility(0);
                    new Handler(Looper.getMainLooper()).postDelayed(new n0_2(pagedListFragment), 500L);
                }
                return;
            default:
                MySessionFragment mySessionFragment = (MySessionFragment) this.target;
                int initialValue = MySessionFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(mySessionFragment, "this$0");
                if (view.getChildAt(view.getChildCount() - 1) != null
                        && scrollY >= ScrollMetrics.lastChildHeight(view, 1) - view.getMeasuredHeight() && scrollY > oldScrollY && !mySessionFragment.isLastPage
                        && NetworkUtils.isNetworkAvailable(mySessionFragment.mActivity) && !mySessionFragment.isLoading) {
                    mySessionFragment.isLoading = true;
                    mySessionFragment.getBinding().loadMoreProgress.setVisibility(0);
                    new Handler(Looper.getMainLooper()).postDelayed(new EndDatePickerRunnable(mySessionFragment), 500L);
                }
                return;
        }
    }

    @Override
    public void resetAndQueue(OutputBuffer buffer) {
        PendingRequestQueue pendingRequestQueue = (PendingRequestQueue) this.target;
        PendingRequestQueue.QueuedRequest request = (PendingRequestQueue.QueuedRequest) buffer;
        Objects.requireNonNull(pendingRequestQueue);
        // Flags and content are cleared before the request returns to the free list. A reused
        // request then carries nothing from its previous use, and the old content is no longer
        // held. The buffer must be a QueuedRequest, or the cast throws.
        request.flags = 0;
        request.content = null;
        pendingRequestQueue.freeBuffers.add(request);
    }
}
