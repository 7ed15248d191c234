/*
 * Routes each state object emitted by a use case stream to the LiveData fields of one of sixteen
 * view model kinds. Each constructor records an integer tag for the view model it receives. accept
 * switches on that tag and casts both the stored view model and the incoming value to the matching
 * types. Loading states raise a loading flag, loaded states publish the response, cached states
 * are rewrapped as responses, and failures become Error objects or a paginator signal. Some
 * branches also start a background save of fresh data through the use case's dao before
 * publishing.
 */
package app.viewmodel.dispatch;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;

import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;
import com.torritra.models.error.Error;
import com.torritra.models.joinroom.JoinRoomResponse;
import com.torritra.models.mysession.MySessionResponse;
import com.torritra.models.notification.NotificationResponse;
import com.torritra.models.profile.BookmarkListResponse;
import com.torritra.models.profile.BriefcaseNoteResponse;
import com.torritra.models.dorteRex.GetQnAQuestionsResponse;
import com.torritra.models.dorteRex.SubmitVoteResponse;
import com.torritra.viewmodels.exhibitor.GetQnAQuestionsViewModel;
import com.torritra.viewmodels.exhibitor.GroupChatViewModel;
import com.torritra.viewmodels.exhibitor.SubmitVotePollViewModel;
import com.torritra.viewmodels.feed.FeedPostViewModel;
import com.torritra.viewmodels.leaderboard.LeaderBoardPointViewModel;
import com.torritra.viewmodels.lounge.LoungeViewModel;
import com.torritra.viewmodels.meeting.MeetingInteractionViewModel;
import com.torritra.viewmodels.mysession.MySessionViewModel;
import com.torritra.viewmodels.notification.NotificationViewModel;
import com.torritra.viewmodels.profile.BookmarksListViewModel;
import com.torritra.viewmodels.profile.BriefcaseNoteViewModel;
import com.torritra.viewmodels.room.RoomViewModel;
import com.torritra.viewmodels.session.SessionViewModel;
import com.torritra.viewmodels.survey.SurveyQuestionsViewModel;
import com.torritra.viewmodels.survey.SurveyViewModel;
import com.torritra.viewmodels.user.ProfileSettingViewModel;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import profileusecase.BookmarksListUseCase;
import profileusecase.BriefcaseNoteUseCase;
import usecases.RoomUseCase;
import usecases.FeedPostUseCase;
import usecases.GroupChatUseCase;
import usecases.LoungeUseCase;
import usecases.MeetingInteractionUseCase;
import usecases.MySessionUseCase;
import usecase.NotificationUseCase;
import usecases.ProfileSettingUseCase;
import usecases.GetQnAQuestionsUseCase;
import usecases.SessionUseCase;
import usecases.SubmitVotePollUseCase;
import usecase.SurveyQuestionsUseCase;
import usecase.SurveyUseCase;
import usecases.LeaderBoardPointUseCase;

/**
 * Forwards a use case's state emission to the LiveData of the view model selected by {@link #type}.
 */
public final class ViewModelStateObserver implements io.reactivex.functions.Consumer<Object> {
    /**
     * Branch selector for accept, fixed by whichever constructor ran. Values 0 to 14 have their
     * own case, and 15 reaches the default branch. Because the field is final and only the
     * constructors assign it, the tag always matches the runtime class of viewModel.
     */
    public final int type;
    /**
     * Held as Object so that one field can serve every view model kind. accept casts it back
     * according to type, and the constructor pairing guarantees that cast matches.
     */
    public final Object viewModel;

    /**
     * Each constructor pairs one view model class with one tag, so the cast in accept cannot fail
     * for the stored view model. The incoming value, however, must be the matching use case state
     * type, or the cast in accept throws ClassCastException.
     */
    public ViewModelStateObserver(GetQnAQuestionsViewModel viewModel) {
        type = 0;
        this.viewModel = viewModel;
    }

    public ViewModelStateObserver(GroupChatViewModel viewModel) {
        type = 1;
        this.viewModel = viewModel;
    }

    public ViewModelStateObserver(SubmitVotePollViewModel viewModel) {
        type = 2;
        this.viewModel = viewModel;
    }

    public ViewModelStateObserver(FeedPostViewModel viewModel) {
        type = 3;
        this.viewModel = viewModel;
    }

    public ViewModelStateObserver(LeaderBoardPointViewModel viewModel) {
        type = 4;
        this.viewModel = viewModel;
    }

    public ViewModelStateObserver(LoungeViewModel viewModel) {
        type = 5;
        this.viewModel = viewModel;
    }

    public ViewModelStateObserver(MeetingInteractionViewModel viewModel) {
        type = 6;
        this.viewModel = viewModel;
    }

    public ViewModelStateObserver(MySessionViewModel viewModel) {
        type = 7;
        this.viewModel = viewModel;
    }

    public ViewModelStateObserver(NotificationViewModel viewModel) {
        type = 8;
        this.viewModel = viewModel;
    }

    public ViewModelStateObserver(BookmarksListViewModel viewModel) {
        type = 9;
        this.viewModel = viewModel;
    }

    public ViewModelStateObserver(BriefcaseNoteViewModel viewModel) {
        type = 10;
        this.viewModel = viewModel;
    }

    public ViewModelStateObserver(RoomViewModel viewModel) {
        type = 11;
        this.viewModel = viewModel;
    }

    public ViewModelStateObserver(SessionViewModel viewModel) {
        type = 12;
        this.viewModel = viewModel;
    }

    public ViewModelStateObserver(SurveyQuestionsViewModel viewModel) {
        type = 13;
        this.viewModel = viewModel;
    }

    public ViewModelStateObserver(SurveyViewModel viewModel) {
        type = 14;
        this.viewModel = viewModel;
    }

    /**
     * Tag 15 has no explicit case and is handled by the default branch of accept.
     */
    public ViewModelStateObserver(ProfileSettingViewModel viewModel) {
        type = 15;
        this.viewModel = viewModel;
    }

    /**
     * Called once per emission. Every branch ends in MutableLiveData.setValue, which must run on
     * the Android main thread, so the stream feeding this consumer must deliver on the main
     * thread. No branch ever sets a loading flag to false; that is left to whoever observes the
     * published response or error.
     */
    @Override // gh.c_2
    public final void accept(Object value) {
        // Copies the tag so that the switch reads a local value.
        int type = this.type;
        // These start as null so that, when a Loaded response has no success envelope, the null
        // reaches Intrinsics.checkNotNull and fails there instead of being saved.
        SubmitVoteResponse submitVoteResponse = null;
        JoinRoomResponse joinRoomResponse = null;
        NotificationResponse notificationResponse = null;
        MySessionResponse mySessionResponse = null;
        GetQnAQuestionsResponse getQnAQuestionsResponse = null;
        // Each case returns on every path, so there is no fall-through between cases.
        switch (type) {
            case 0: {
                GetQnAQuestionsViewModel getQnAQuestionsViewModel = (GetQnAQuestionsViewModel) this.viewModel;
                // The value must be a GetQnAQuestionsUseCase.Result here. Any other type throws
                // ClassCastException before any LiveData is touched.
                GetQnAQuestionsUseCase.Result state = (GetQnAQuestionsUseCase.Result) value;
                // Loading is tested first and handled at the bottom of the case. Every other state
                // is matched inside this block.
                if (!(state instanceof GetQnAQuestionsUseCase.Result.Loading)) {
                    if (state instanceof GetQnAQuestionsUseCase.Result.Loaded) {
                        GetQnAQuestionsUseCase.Result.Loaded loaded = (GetQnAQuestionsUseCase.Result.Loaded) state;
                        // Only an error-free response is persisted. A response that carries an
                        // error skips the save but is still published below.
                        if (loaded.response.getError() == null) {
                            Success<GetQnAQuestionsResponse> success = loaded.response.getSuccess();
                            if (success != null) {
                                getQnAQuestionsResponse = success.getData();
                            }
                            // A Loaded response with no error must carry success data. If it does
                            // not, checkNotNull throws NullPointerException and nothing is
                            // published.
                            Intrinsics.checkNotNull(getQnAQuestionsResponse);
                            GetQnAQuestionsUseCase qnAQuestionsUseCase = getQnAQuestionsViewModel.getGetQnAQuestionsUseCase();
                            // The save runs on the io scheduler and is not awaited. setValue below
                            // fires immediately, so observers can see the response before the
                            // database write completes.
                            qnAQuestionsUseCase.dao.saveQnAQuestions(getQnAQuestionsResponse).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
                        }
                        // Published for both error-free and error-carrying responses, so observers
                        // must inspect the error field themselves.
                        getQnAQuestionsViewModel.getResponse().setValue(loaded.response);
                        return;
                    } else if (state instanceof GetQnAQuestionsUseCase.Result.Cached) {
                        // Cached data arrives bare, so it is wrapped in a new CommonResponse with
                        // only success set. This lets observers of getResponse handle cached and
                        // network results the same way.
                        CommonResponse<GetQnAQuestionsResponse> commonResponse = new CommonResponse<>();
                        Success<GetQnAQuestionsResponse> success = new Success<>();
                        success.setData(((GetQnAQuestionsUseCase.Result.Cached) state).data);
                        commonResponse.setSuccess(success);
                        getQnAQuestionsViewModel.getResponse().setValue(commonResponse);
                        return;
                    } else if (!(state instanceof GetQnAQuestionsUseCase.Result.Failed)) {
                        return;
                    } else {
                        getQnAQuestionsViewModel.getPaginator().onNext(Boolean.TRUE);
                        return;
                    }
                }
                // Reached only for Loading.
                getQnAQuestionsViewModel.getLoading().setValue(Boolean.TRUE);
                return;
            }
            case 1: {
                GroupChatViewModel groupChatViewModel = (GroupChatViewModel) this.viewModel;
                // Group chat has no Cached state. Loaded publishes the response as is, without
                // persisting it or checking its error.
                GroupChatUseCase.State state = (GroupChatUseCase.State) value;
                if (state instanceof GroupChatUseCase.State.Loading) {
                    groupChatViewModel.getLoading().setValue(Boolean.TRUE);
                    return;
                } else if (state instanceof GroupChatUseCase.State.Loaded) {
                    groupChatViewModel.getChatListResponse().setValue(((GroupChatUseCase.State.Loaded) state).response);
                    return;
                } else if (!(state instanceof GroupChatUseCase.State.Failed)) {
                    return;
                } else {
                    // The Error is built from the throwable. For example, an HttpException for a
                    // 404 reply gives code "404" and the HTTP status message.
                    Error error = new Error();
                    Throwable throwable = ((GroupChatUseCase.State.Failed) state).throwable;
                    if (throwable instanceof HttpException) {
                        error.setCode(String.valueOf(((HttpException) throwable).code()));
                        error.setMessage(((HttpException) ((GroupChatUseCase.State.Failed) state).throwable).message());
                    } else if (throwable instanceof Exception) {
                        // A non-HTTP exception gets an empty code and its own message. A Throwable
                        // that is not an Exception, such as an Error subclass, matches neither
                        // branch and leaves both fields unset.
                        error.setCode("");
                        error.setMessage(((GroupChatUseCase.State.Failed) state).throwable.getMessage());
                    }
                    // An Error is posted for every Failed state, even when neither branch above
                    // filled it in.
                    groupChatViewModel.getError().setValue(error);
                    return;
                }
            }
            case 2: {
                SubmitVotePollViewModel submitVotePollViewModel = (SubmitVotePollViewModel) this.viewModel;
                // The vote poll branch uses the same Loading, Loaded, Cached and Failed handling
                // as case 0, with its own dao save and LiveData.
                SubmitVotePollUseCase.State state = (SubmitVotePollUseCase.State) value;
                if (!(state instanceof SubmitVotePollUseCase.State.Loading)) {
                    if (state instanceof SubmitVotePollUseCase.State.Loaded) {
                        SubmitVotePollUseCase.State.Loaded loaded = (SubmitVotePollUseCase.State.Loaded) state;
                        // An error-free vote result is persisted before being published. A
                        // response that carries an error goes straight to getResponse.
                        if (loaded.response.getError() == null) {
                            Success<SubmitVoteResponse> success = loaded.response.getSuccess();
                            if (success != null) {
                                submitVoteResponse = success.getData();
                            }
                            // Throws NullPointerException when an error-free response has no
                            // success data, which stops the save and the publish below.
                            Intrinsics.checkNotNull(submitVoteResponse);
                            SubmitVotePollUseCase submitVotePollUseCase = submitVotePollViewModel.getSubmitVotePollUseCase();
                            // This is a fire-and-forget write on the io scheduler. The returned
                            // subscription is not stored, so nothing here can cancel it.
                            submitVotePollUseCase.dao.saveSubmitVote(submitVoteResponse).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
                        }
                        submitVotePollViewModel.getResponse().setValue(loaded.response);
                        return;
                    } else if (state instanceof SubmitVotePollUseCase.State.Cached) {
                        // Rebuilds a response envelope around the cached vote data so that
                        // observers of getResponse see the same shape as a network result.
                        CommonResponse<SubmitVoteResponse> commonResponse = new CommonResponse<>();
                        Success<SubmitVoteResponse> success = new Success<>();
                        success.setData(((SubmitVotePollUseCase.State.Cached) state).data);
                        commonResponse.setSuccess(success);
                        submitVotePollViewModel.getResponse().setValue(commonResponse);
                        return;
                    } else if (!(state instanceof SubmitVotePollUseCase.State.Failed)) {
                        return;
                    } else {
                        // Failure is reported only through the paginator. No Error object is built
                        // for this view model.
                        submitVotePollViewModel.getPaginator().onNext(Boolean.TRUE);
                        return;
                    }
                }
                submitVotePollViewModel.getLoading().setValue(Boolean.TRUE);
                return;
            }
            case 3: {
                FeedPostViewModel feedPostViewModel = (FeedPostViewModel) this.viewModel;
                // The feed post branch publishes Loaded responses directly, with no persistence
                // and no Cached state.
                FeedPostUseCase.State state = (FeedPostUseCase.State) value;
                if (state instanceof FeedPostUseCase.State.Loading) {
                    feedPostViewModel.getLoading().setValue(Boolean.TRUE);
                    return;
                } else if (state instanceof FeedPostUseCase.State.Loaded) {
                    // The response is cast to the raw CommonResponse type to fit the LiveData
                    // field. The cast is unchecked, so it does not inspect the generic payload.
                    feedPostViewModel.getFeedPostResponse().setValue((CommonResponse) ((FeedPostUseCase.State.Loaded) state).response);
                    return;
                } else if (!(state instanceof FeedPostUseCase.State.Failed)) {
                    return;
                } else {
                    // The Error mapping matches the other branches: HTTP code and message for
                    // HttpException, and an empty code with the exception message for other
                    // exceptions.
                    Error error = new Error();
                    Throwable throwable = ((FeedPostUseCase.State.Failed) state).throwable;
                    if (throwable instanceof HttpException) {
                        error.setCode(String.valueOf(((HttpException) throwable).code()));
                        error.setMessage(((HttpException) ((FeedPostUseCase.State.Failed) state).throwable).message());
                    } else if (throwable instanceof Exception) {
                        error.setCode("");
                        error.setMessage(((FeedPostUseCase.State.Failed) state).throwable.getMessage());
                    }
                    feedPostViewModel.getError().setValue(error);
                    return;
                }
            }
            case 4: {
                // The leaderboard view model exposes loading, pointsResponse and error as fields
                // rather than getters.
                LeaderBoardPointViewModel leaderBoardPointViewModel = (LeaderBoardPointViewModel) this.viewModel;
                LeaderBoardPointUseCase.State state = (LeaderBoardPointUseCase.State) value;
                if (state instanceof LeaderBoardPointUseCase.State.Loading) {
                    leaderBoardPointViewModel.loading.setValue(Boolean.TRUE);
                    return;
                } else if (state instanceof LeaderBoardPointUseCase.State.Loaded) {
                    LeaderBoardPointUseCase.State.Loaded loaded = (LeaderBoardPointUseCase.State.Loaded) state;
                    // When the response has no error, pointsResponse is set here and set again on
                    // the next line.
                    if (loaded.response.getError() == null) {
                        leaderBoardPointViewModel.pointsResponse.setValue(loaded.response);
                    }
                    leaderBoardPointViewModel.pointsResponse.setValue(loaded.response);
                    return;
                } else if (!(state instanceof LeaderBoardPointUseCase.State.Failed)) {
                    return;
                } else {
                    // The casts inside the try run in order. A non-HTTP throwable fails at the
                    // first cast, before either setter runs.
                    Error error = new Error();
                    // Only HTTP failures carry a code and message; anything else leaves the error empty.
                    try {
                        Throwable throwable = ((LeaderBoardPointUseCase.State.Failed) state).throwable;
                        error.setCode(String.valueOf(((HttpException) throwable).code()));
                        Throwable failure = ((LeaderBoardPointUseCase.State.Failed) state).throwable;
                        error.setMessage(((HttpException) failure).message());
                    } catch (Exception unused) {
                    }
                    // Posted whether or not the try block completed, so every Failed state
                    // produces an Error emission.
                    leaderBoardPointViewModel.error.setValue(error);
                    return;
                }
            }
            case 5: {
                LoungeViewModel loungeViewModel = (LoungeViewModel) this.viewModel;
                // The lounge branch handles Loading, Loaded and Failed only. A Cached or unknown
                // state falls through to a bare return.
                LoungeUseCase.State state = (LoungeUseCase.State) value;
                if (state instanceof LoungeUseCase.State.Loading) {
                    loungeViewModel.getLoading().setValue(Boolean.TRUE);
                    return;
                } else if (state instanceof LoungeUseCase.State.Loaded) {
                    // Published without checking the response's error field.
                    loungeViewModel.getLoungeResponse().setValue(((LoungeUseCase.State.Loaded) state).response);
                    return;
                } else if (!(state instanceof LoungeUseCase.State.Failed)) {
                    return;
                } else {
                    // For example, an HttpException for a 500 reply gives code "500". An
                    // IOException gives an empty code and its own message.
                    Error error = new Error();
                    Throwable throwable = ((LoungeUseCase.State.Failed) state).throwable;
                    if (throwable instanceof HttpException) {
                        error.setCode(String.valueOf(((HttpException) throwable).code()));
                        error.setMessage(((HttpException) ((LoungeUseCase.State.Failed) state).throwable).message());
                    } else if (throwable instanceof Exception) {
                        error.setCode("");
                        error.setMessage(((LoungeUseCase.State.Failed) state).throwable.getMessage());
                    }
                    loungeViewModel.getError().setValue(error);
                    return;
                }
            }
            case 6: {
                // The meeting interaction branch follows the same three-state pattern as the
                // lounge branch, publishing to getInteractionResponse.
                MeetingInteractionViewModel meetingInteractionViewModel = (MeetingInteractionViewModel) this.viewModel;
                MeetingInteractionUseCase.State state = (MeetingInteractionUseCase.State) value;
                if (state instanceof MeetingInteractionUseCase.State.Loading) {
                    meetingInteractionViewModel.getLoading().setValue(Boolean.TRUE);
                    return;
                } else if (state instanceof MeetingInteractionUseCase.State.Loaded) {
                    meetingInteractionViewModel.getInteractionResponse().setValue(((MeetingInteractionUseCase.State.Loaded) state).response);
                    return;
                } else if (!(state instanceof MeetingInteractionUseCase.State.Failed)) {
                    return;
                } else {
                    // Builds the Error object that getError publishes below.
                    Error error = new Error();
                    Throwable throwable = ((MeetingInteractionUseCase.State.Failed) state).throwable;
                    if (throwable instanceof HttpException) {
                        error.setCode(String.valueOf(((HttpException) throwable).code()));
                        error.setMessage(((HttpException) ((MeetingInteractionUseCase.State.Failed) state).throwable).message());
                    } else if (throwable instanceof Exception) {
                        error.setCode("");
                        error.setMessage(((MeetingInteractionUseCase.State.Failed) state).throwable.getMessage());
                    }
                    meetingInteractionViewModel.getError().setValue(error);
                    return;
                }
            }
            case 7: {
                // My sessions handles Loading, Loaded, Cached and Failed. Unlike cases 0 and 2, a
                // failure here becomes an Error rather than a paginator signal.
                MySessionViewModel mySessionViewModel = (MySessionViewModel) this.viewModel;
                MySessionUseCase.State state = (MySessionUseCase.State) value;
                if (!(state instanceof MySessionUseCase.State.Loading)) {
                    if (state instanceof MySessionUseCase.State.Loaded) {
                        MySessionUseCase.State.Loaded loaded = (MySessionUseCase.State.Loaded) state;
                        // Persists only error-free session data. The response is then published
                        // either way.
                        if (loaded.response.getError() == null) {
                            Success<MySessionResponse> success = loaded.response.getSuccess();
                            if (success != null) {
                                mySessionResponse = success.getData();
                            }
                            Intrinsics.checkNotNull(mySessionResponse);
                            MySessionUseCase mySessionUseCase = mySessionViewModel.getMySessionUseCase();
                            // The write is started before the LiveData update but finishes
                            // asynchronously, so a read of the dao right after this call may not
                            // yet see the new sessions.
                            mySessionUseCase.dao.saveMySessions(mySessionResponse).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
                        }
                        mySessionViewModel.getMySessionResponse().setValue(loaded.response);
                        return;
                    } else if (state instanceof MySessionUseCase.State.Cached) {
                        // Wraps the cached sessions so that getMySessionResponse always emits a
                        // CommonResponse, whether the data came from the network or from storage.
                        CommonResponse<MySessionResponse> commonResponse = new CommonResponse<>();
                        Success<MySessionResponse> success = new Success<>();
                        success.setData(((MySessionUseCase.State.Cached) state).data);
                        commonResponse.setSuccess(success);
                        mySessionViewModel.getMySessionResponse().setValue(commonResponse);
                        return;
                    } else if (!(state instanceof MySessionUseCase.State.Failed)) {
                        return;
                    } else {
                        // Failures are turned into an Error and posted to getError.
                        Error error = new Error();
                        Throwable throwable = ((MySessionUseCase.State.Failed) state).throwable;
                        if (throwable instanceof HttpException) {
                            error.setCode(String.valueOf(((HttpException) throwable).code()));
                            error.setMessage(((HttpException) ((MySessionUseCase.State.Failed) state).throwable).message());
                        } else if (throwable instanceof Exception) {
                            error.setCode("");
                            error.setMessage(((MySessionUseCase.State.Failed) state).throwable.getMessage());
                        }
                        mySessionViewModel.getError().setValue(error);
                        return;
                    }
                }
                // Reached only for Loading.
                mySessionViewModel.getLoading().setValue(Boolean.TRUE);
                return;
            }
            case 8: {
                // Notifications use the same structure as my sessions: persist on success, rewrap
                // cached data, and map failures to Error.
                NotificationViewModel notificationViewModel = (NotificationViewModel) this.viewModel;
                NotificationUseCase.State state = (NotificationUseCase.State) value;
                if (!(state instanceof NotificationUseCase.State.Loading)) {
                    if (state instanceof NotificationUseCase.State.Loaded) {
                        NotificationUseCase.State.Loaded loaded = (NotificationUseCase.State.Loaded) state;
                        // A response that carries an error skips the dao save and is published as
                        // is.
                        if (loaded.response.getError() == null) {
                            Success<NotificationResponse> success = loaded.response.getSuccess();
                            if (success != null) {
                                notificationResponse = success.getData();
                            }
                            // If the success envelope or its data is null on an error-free
                            // response, this throws and the notification LiveData is not updated.
                            Intrinsics.checkNotNull(notificationResponse);
                            NotificationUseCase notificationUseCase = notificationViewModel.getNotificationUseCase();
                            // This is a fire-and-forget save through the use case's dao,
                            // subscribed on the io scheduler and observed on the main thread.
                            notificationUseCase.dao.saveNotifications(notificationResponse).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
                        }
                        notificationViewModel.getNotificationResponse().setValue(loaded.response);
                        return;
                    } else if (state instanceof NotificationUseCase.State.Cached) {
                        // Only success is set on the rebuilt response, so cached emissions never
                        // carry an error.
                        CommonResponse<NotificationResponse> commonResponse = new CommonResponse<>();
                        Success<NotificationResponse> success = new Success<>();
                        success.setData(((NotificationUseCase.State.Cached) state).data);
                        commonResponse.setSuccess(success);
                        notificationViewModel.getNotificationResponse().setValue(commonResponse);
                        return;
                    } else if (!(state instanceof NotificationUseCase.State.Failed)) {
                        return;
                    } else {
                        // The HTTP status and message are used when available. Otherwise the code
                        // is empty and the exception's own message is used.
                        Error error = new Error();
                        Throwable throwable = ((NotificationUseCase.State.Failed) state).throwable;
                        if (throwable instanceof HttpException) {
                            error.setCode(String.valueOf(((HttpException) throwable).code()));
                            error.setMessage(((HttpException) ((NotificationUseCase.State.Failed) state).throwable).message());
                        } else if (throwable instanceof Exception) {
                            error.setCode("");
                            error.setMessage(((NotificationUseCase.State.Failed) state).throwable.getMessage());
                        }
                        notificationViewModel.getError().setValue(error);
                        return;
                    }
                }
                // Reached only for Loading.
                notificationViewModel.getLoading().setValue(Boolean.TRUE);
                return;
            }
            case 9: {
                BookmarksListViewModel bookmarksListViewModel = (BookmarksListViewModel) this.viewModel;
                // Bookmarks differ from most branches: the LiveData receives the unwrapped payload
                // rather than the CommonResponse.
                BookmarksListUseCase.State state = (BookmarksListUseCase.State) value;
                if (state instanceof BookmarksListUseCase.State.Loading) {
                    bookmarksListViewModel.getLoading().setValue(Boolean.TRUE);
                    return;
                } else if (state instanceof BookmarksListUseCase.State.Loaded) {
                    // Raw MutableLiveData lets the unwrapped data be set without a generic type
                    // check.
                    MutableLiveData liveData = bookmarksListViewModel.getBookmarksResponse();
                    Success<BookmarkListResponse> success = ((BookmarksListUseCase.State.Loaded) state).response.getSuccess();
                    // Posts null when the response has no success envelope, and posts the data
                    // object otherwise. An error carried in the response is dropped at this point.
                    liveData.setValue(success != null ? success.getData() : null);
                    return;
                } else if (!(state instanceof BookmarksListUseCase.State.Failed)) {
                    return;
                } else {
                    // Failures still go through getError as an Error object.
                    Error error = new Error();
                    Throwable throwable = ((BookmarksListUseCase.State.Failed) state).throwable;
                    if (throwable instanceof HttpException) {
                        error.setCode(String.valueOf(((HttpException) throwable).code()));
                        error.setMessage(((HttpException) ((BookmarksListUseCase.State.Failed) state).throwable).message());
                    } else if (throwable instanceof Exception) {
                        error.setCode("");
                        error.setMessage(((BookmarksListUseCase.State.Failed) state).throwable.getMessage());
                    }
                    bookmarksListViewModel.getError().setValue(error);
                    return;
                }
            }
            case 10: {
                BriefcaseNoteViewModel briefcaseNoteViewModel = (BriefcaseNoteViewModel) this.viewModel;
                // Briefcase notes mirror the bookmarks branch, unwrapping the success data before
                // publishing it.
                BriefcaseNoteUseCase.State state = (BriefcaseNoteUseCase.State) value;
                if (state instanceof BriefcaseNoteUseCase.State.Loading) {
                    briefcaseNoteViewModel.getLoading().setValue(Boolean.TRUE);
                    return;
                } else if (state instanceof BriefcaseNoteUseCase.State.Loaded) {
                    MutableLiveData liveData = briefcaseNoteViewModel.getBriefcaseNoteResponse();
                    Success<BriefcaseNoteResponse> success = ((BriefcaseNoteUseCase.State.Loaded) state).response.getSuccess();
                    // A response with no success envelope publishes null, so observers must handle
                    // a null note payload.
                    liveData.setValue(success != null ? success.getData() : null);
                    return;
                } else if (!(state instanceof BriefcaseNoteUseCase.State.Failed)) {
                    return;
                } else {
                    // Builds the Error published through getError below.
                    Error error = new Error();
                    Throwable throwable = ((BriefcaseNoteUseCase.State.Failed) state).throwable;
                    if (throwable instanceof HttpException) {
                        error.setCode(String.valueOf(((HttpException) throwable).code()));
                        error.setMessage(((HttpException) ((BriefcaseNoteUseCase.State.Failed) state).throwable).message());
                    } else if (throwable instanceof Exception) {
                        error.setCode("");
                        error.setMessage(((BriefcaseNoteUseCase.State.Failed) state).throwable.getMessage());
                    }
                    briefcaseNoteViewModel.getError().setValue(error);
                    return;
                }
            }
            case 11: {
                RoomViewModel roomViewModel = (RoomViewModel) this.viewModel;
                // The room branch has no Cached state. A successful join is acted on by the view
                // model before the result is published.
                RoomUseCase.State state = (RoomUseCase.State) value;
                if (!(state instanceof RoomUseCase.State.Loading)) {
                    if (state instanceof RoomUseCase.State.Loaded) {
                        RoomUseCase.State.Loaded loaded = (RoomUseCase.State.Loaded) state;
                        // joinRoom is called only for an error-free response. The raw response is
                        // published in every Loaded case.
                        if (loaded.response.getError() == null) {
                            Success<JoinRoomResponse> success = loaded.response.getSuccess();
                            if (success != null) {
                                joinRoomResponse = success.getData();
                            }
                            // An error-free response without success data throws here, before
                            // joinRoom or the publish below.
                            Intrinsics.checkNotNull(joinRoomResponse);
                            // Runs synchronously before setValue, so any state joinRoom changes is
                            // in place by the time observers of getJoinRoomSuccessResult react.
                            roomViewModel.joinRoom(joinRoomResponse);
                        }
                        roomViewModel.getJoinRoomSuccessResult().setValue(loaded.response);
                        return;
                    } else if (!(state instanceof RoomUseCase.State.Failed)) {
                        return;
                    } else {
                        // The mapped failure is posted to the join validation error LiveData
                        // instead of a general error field.
                        Error error = new Error();
                        Throwable throwable = ((RoomUseCase.State.Failed) state).throwable;
                        if (throwable instanceof HttpException) {
                            error.setCode(String.valueOf(((HttpException) throwable).code()));
                            error.setMessage(((HttpException) ((RoomUseCase.State.Failed) state).throwable).message());
                        } else if (throwable instanceof Exception) {
                            error.setCode("");
                            error.setMessage(((RoomUseCase.State.Failed) state).throwable.getMessage());
                        }
                        roomViewModel.getJoinRoomValidationError().setValue(error);
                        return;
                    }
                }
                // Reached only for Loading.
                roomViewModel.getLoading().setValue(Boolean.TRUE);
                return;
            }
            case 12: {
                SessionViewModel sessionViewModel = (SessionViewModel) this.viewModel;
                SessionUseCase.State state = (SessionUseCase.State) value;
                // The session view model handles every state itself, so this case adds no
                // filtering or mapping of its own.
                sessionViewModel.handleState(state);
                return;
            }
            case 13: {
                SurveyQuestionsViewModel surveyQuestionsViewModel = (SurveyQuestionsViewModel) this.viewModel;
                // Survey questions test Loaded first, then Failed, then Loading. Unknown states
                // are ignored, and there is no Cached state.
                SurveyQuestionsUseCase.State state = (SurveyQuestionsUseCase.State) value;
                if (state instanceof SurveyQuestionsUseCase.State.Loaded) {
                    // The response is published without an error check or persistence.
                    surveyQuestionsViewModel.getQuestionsResponse().setValue(((SurveyQuestionsUseCase.State.Loaded) state).response);
                    return;
                } else if (state instanceof SurveyQuestionsUseCase.State.Failed) {
                    // Uses the same Error mapping as the other branches and posts it to getError.
                    Error error = new Error();
                    Throwable throwable = ((SurveyQuestionsUseCase.State.Failed) state).throwable;
                    if (throwable instanceof HttpException) {
                        error.setCode(String.valueOf(((HttpException) throwable).code()));
                        error.setMessage(((HttpException) ((SurveyQuestionsUseCase.State.Failed) state).throwable).message());
                    } else if (throwable instanceof Exception) {
                        error.setCode("");
                        error.setMessage(((SurveyQuestionsUseCase.State.Failed) state).throwable.getMessage());
                    }
                    surveyQuestionsViewModel.getError().setValue(error);
                    return;
                } else if (!(state instanceof SurveyQuestionsUseCase.State.Loading)) {
                    return;
                } else {
                    // Reached only for Loading.
                    surveyQuestionsViewModel.getLoading().setValue(Boolean.TRUE);
                    return;
                }
            }
            case 14: {
                SurveyViewModel surveyViewModel = (SurveyViewModel) this.viewModel;
                // The survey branch uses the same check order and handling as survey questions,
                // publishing to getSurveyResponse.
                SurveyUseCase.State state = (SurveyUseCase.State) value;
                // The survey response is published as is, including any error it carries.
                if (state instanceof SurveyUseCase.State.Loaded) {
                    surveyViewModel.getSurveyResponse().setValue(((SurveyUseCase.State.Loaded) state).response);
                    return;
                } else if (state instanceof SurveyUseCase.State.Failed) {
                    // For example, a 401 HttpException yields code "401" plus the HTTP status
                    // message.
                    Error error = new Error();
                    Throwable throwable = ((SurveyUseCase.State.Failed) state).throwable;
                    if (throwable instanceof HttpException) {
                        error.setCode(String.valueOf(((HttpException) throwable).code()));
                        error.setMessage(((HttpException) ((SurveyUseCase.State.Failed) state).throwable).message());
                    } else if (throwable instanceof Exception) {
                        error.setCode("");
                        error.setMessage(((SurveyUseCase.State.Failed) state).throwable.getMessage());
                    }
                    surveyViewModel.getError().setValue(error);
                    return;
                } else if (!(state instanceof SurveyUseCase.State.Loading)) {
                    return;
                } else {
                    // Reached only for Loading.
                    surveyViewModel.getLoading().setValue(Boolean.TRUE);
                    return;
                }
            }
            // Reached only by tag 15. The value must therefore be a ProfileSettingUseCase.State,
            // or the cast below throws.
            default: {
                ProfileSettingViewModel profileSettingViewModel = (ProfileSettingViewModel) this.viewModel;
                ProfileSettingUseCase.State state = (ProfileSettingUseCase.State) value;
                // Profile settings handle Loading, Loaded and Failed. Loaded publishes the
                // response unchanged.
                if (state instanceof ProfileSettingUseCase.State.Loading) {
                    profileSettingViewModel.getLoading().setValue(Boolean.TRUE);
                    return;
                } else if (state instanceof ProfileSettingUseCase.State.Loaded) {
                    profileSettingViewModel.getProfileSettingResponse().setValue(((ProfileSettingUseCase.State.Loaded) state).response);
                    return;
                } else if (!(state instanceof ProfileSettingUseCase.State.Failed)) {
                    return;
                } else {
                    // Builds the Error that is always posted to getError on failure, even when the
                    // throwable is neither an HttpException nor an Exception.
                    Error error = new Error();
                    Throwable throwable = ((ProfileSettingUseCase.State.Failed) state).throwable;
                    if (throwable instanceof HttpException) {
                        error.setCode(String.valueOf(((HttpException) throwable).code()));
                        error.setMessage(((HttpException) ((ProfileSettingUseCase.State.Failed) state).throwable).message());
                    } else if (throwable instanceof Exception) {
                        error.setCode("");
                        error.setMessage(((ProfileSettingUseCase.State.Failed) state).throwable.getMessage());
                    }
                    // This is the last emission path of accept.
                    profileSettingViewModel.getError().setValue(error);
                    return;
                }
            }
        }
    }
}
