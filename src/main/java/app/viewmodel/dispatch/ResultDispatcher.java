/*
 * Routes each state object emitted by a use case's RxJava stream to the view model this consumer
 * was built for, turning the state into updates of that view model's observable fields and
 * streams. Each of the 23 constructors stores one view model and a fixed kind number from 0 to 22,
 * and accept switches on that number to pick the matching cast and branch. Several kinds share one
 * pattern: Loading raises the loading flag, and Loaded publishes the response, first persisting
 * its data when the response has no error part. In that pattern, Cached wraps stored data in a
 * fresh success response, and Failed becomes an Error or an event. Kinds 18 and 22 instead pass
 * the whole state to a handler method on the view model.
 */
package app.viewmodel.dispatch;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;

import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;
import com.torritra.models.error.Error;
import com.torritra.models.feeds.CommentResponse;
import com.torritra.models.joinroom.JoinRoomResponse;
import com.torritra.models.leaderboard.LeaderBoardResponse;
import com.torritra.models.lounge.LoungeResponse;
import com.torritra.models.meeting.MeetingJoinResponse;
import com.torritra.models.navigate.NavigateCallResponse;
import com.torritra.models.people.PeopleFilterResponse;
import com.torritra.models.dorteRex.CreatePollResponse;
import com.torritra.models.dorteRex.ExhibitorCategoryListResponse;
import com.torritra.models.dorteRex.ExhibitorListResponse;
import com.torritra.models.dorteRex.ExhibitorTagListResponse;
import com.torritra.models.dorteRex.GetQnAVoteListResponse;
import com.torritra.viewmodels.exhibitor.CreatePollViewModel;
import com.torritra.viewmodels.exhibitor.CreateQnAQuestionsViewModel;
import com.torritra.viewmodels.exhibitor.ExhibitorCategoryListViewModel;
import com.torritra.viewmodels.exhibitor.ExhibitorListViewModel;
import com.torritra.viewmodels.exhibitor.ExhibitorTagListViewModel;
import com.torritra.viewmodels.exhibitor.GetQnAQuestionsViewModel;
import com.torritra.viewmodels.exhibitor.GetQnAVoteViewModel;
import com.torritra.viewmodels.feed.FeedPostViewModel;
import com.torritra.viewmodels.leaderboard.LeaderBoardViewModel;
import com.torritra.viewmodels.lounge.LoungeViewModel;
import com.torritra.viewmodels.meeting.MeetingInteractionViewModel;
import com.torritra.viewmodels.meeting.MeetingJoinViewModel;
import com.torritra.viewmodels.navigation.LiveStatusViewModel;
import com.torritra.viewmodels.navigation.NavigationCallViewModel;
import com.torritra.viewmodels.people.PeopleFilterViewModel;
import com.torritra.viewmodels.profile.BriefcaseDownloadViewModel;
import com.torritra.viewmodels.profile.FilesActionViewModel;
import com.torritra.viewmodels.room.RoomViewModel;
import com.torritra.viewmodels.session.SessionViewModel;
import com.torritra.viewmodels.sponsorAd.SponsorAdAnalyticsViewModel;
import com.torritra.viewmodels.user.ProfileSettingViewModel;
import com.torritra.viewmodels.user.UserLanguageViewModel;
import com.torritra.viewmodels.userinteraction.UserInteractionViewModel;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import java.util.Objects;

import usecases.CreatePollUseCase;
import usecases.CreateQnAQuestionsUseCase;
import usecases.ExhibitorCategoryListUseCase;
import usecases.ExhibitorListUseCase;
import usecases.ExhibitorTagListUseCase;
import usecases.FeedPostUseCase;
import usecases.GetQnAQuestionsUseCase;
import usecases.GetQnAVoteUseCase;
import usecases.LeaderBoardUseCase;
import usecases.LiveStatusUseCase;
import usecases.LoungeUseCase;
import usecases.MeetingInteractionUseCase;
import usecases.MeetingJoinUseCase;
import usecases.NavigationCallUseCase;
import usecases.PeopleFilterUseCase;
import usecases.ProfileSettingUseCase;
import usecases.RoomUseCase;
import usecases.SessionUseCase;
import usecases.SponsorAdAnalyticsUseCase;
import usecases.UserInteractionUseCase;

import profileusecases.BriefcaseDownloadUseCase;
import profileusecases.FilesActionUseCase;

import userusecases.UserLanguageUseCase;

/**
 * Forwards use-case states to the view model it was created for; {@code kind} selects that view model.
 */
public final class ResultDispatcher implements io.reactivex.functions.Consumer<Object> {

  /**
   * The view model this consumer writes to, held as Object so one field serves all 23
   * constructors. accept casts it back by kind, and because each constructor sets both fields
   * together and both are final, the runtime class always matches the cast chosen for that kind.
   */
  public final Object viewModel;
  /**
   * Selects the branch in accept. Values 0 to 21 each have their own case, and 22 falls to the
   * default branch. The value never changes after construction, so a given dispatcher always
   * handles the same view-model type.
   */
  public final int kind;

  /**
   * Overload resolution on the argument's static type picks the constructor, so passing a
   * CreatePollViewModel yields kind 0. Each constructor below follows the same shape with the next
   * number.
   */
  public ResultDispatcher(CreatePollViewModel viewModel) {
    kind = 0;
    this.viewModel = viewModel;
  }

  public ResultDispatcher(CreateQnAQuestionsViewModel viewModel) {
    kind = 1;
    this.viewModel = viewModel;
  }

  public ResultDispatcher(ExhibitorCategoryListViewModel viewModel) {
    kind = 2;
    this.viewModel = viewModel;
  }

  public ResultDispatcher(ExhibitorListViewModel viewModel) {
    kind = 3;
    this.viewModel = viewModel;
  }

  public ResultDispatcher(ExhibitorTagListViewModel viewModel) {
    kind = 4;
    this.viewModel = viewModel;
  }

  public ResultDispatcher(GetQnAQuestionsViewModel viewModel) {
    kind = 5;
    this.viewModel = viewModel;
  }

  public ResultDispatcher(GetQnAVoteViewModel viewModel) {
    kind = 6;
    this.viewModel = viewModel;
  }

  /**
   * Kind 7 covers a view model whose use case has no Cached state handled here, unlike kinds 0 and
   * 2 to 6.
   */
  public ResultDispatcher(FeedPostViewModel viewModel) {
    kind = 7;
    this.viewModel = viewModel;
  }

  public ResultDispatcher(LeaderBoardViewModel viewModel) {
    kind = 8;
    this.viewModel = viewModel;
  }

  public ResultDispatcher(LoungeViewModel viewModel) {
    kind = 9;
    this.viewModel = viewModel;
  }

  public ResultDispatcher(MeetingInteractionViewModel viewModel) {
    kind = 10;
    this.viewModel = viewModel;
  }

  public ResultDispatcher(MeetingJoinViewModel viewModel) {
    kind = 11;
    this.viewModel = viewModel;
  }

  /**
   * Kind 12, like kinds 1, 7, 10, 20 and 21, publishes loaded results without persisting them.
   */
  public ResultDispatcher(LiveStatusViewModel viewModel) {
    kind = 12;
    this.viewModel = viewModel;
  }

  public ResultDispatcher(NavigationCallViewModel viewModel) {
    kind = 13;
    this.viewModel = viewModel;
  }

  public ResultDispatcher(PeopleFilterViewModel viewModel) {
    kind = 14;
    this.viewModel = viewModel;
  }

  public ResultDispatcher(BriefcaseDownloadViewModel viewModel) {
    kind = 15;
    this.viewModel = viewModel;
  }

  public ResultDispatcher(FilesActionViewModel viewModel) {
    kind = 16;
    this.viewModel = viewModel;
  }

  public ResultDispatcher(RoomViewModel viewModel) {
    kind = 17;
    this.viewModel = viewModel;
  }

  /**
   * Kind 18 does no mapping of its own; accept forwards every item to
   * SessionViewModel.handleState.
   */
  public ResultDispatcher(SessionViewModel viewModel) {
    kind = 18;
    this.viewModel = viewModel;
  }

  public ResultDispatcher(SponsorAdAnalyticsViewModel viewModel) {
    kind = 19;
    this.viewModel = viewModel;
  }

  public ResultDispatcher(ProfileSettingViewModel viewModel) {
    kind = 20;
    this.viewModel = viewModel;
  }

  public ResultDispatcher(UserLanguageViewModel viewModel) {
    kind = 21;
    this.viewModel = viewModel;
  }

  /**
   * Kind 22 is the only value that reaches the default branch of accept, since no constructor sets
   * a number above 22.
   */
  public ResultDispatcher(UserInteractionViewModel viewModel) {
    kind = 22;
    this.viewModel = viewModel;
  }

  /**
   * Called once for each item the subscribed stream emits. The method dispatches first on kind and
   * then on the runtime class of result. A result matching none of the instanceof tests in its
   * case is ignored, except in kinds 18 and 22, where it is cast directly and a mismatch throws
   * ClassCastException.
   */
  @Override
  public final void accept(Object result) {
    // Every case ends with return, so there is no fall-through between cases.
    switch (kind) {
      case 0: {
        // This cast cannot fail, because only the CreatePollViewModel constructor sets kind 0.
        CreatePollViewModel vm = (CreatePollViewModel) viewModel;
        {
          // Kotlin's checkNotNullParameter throws NullPointerException naming "this$0" if the view
          // model is null, and checkNotNullExpressionValue does the same for a null result under
          // the name "it". Every case runs this pair before reading either value.
          Intrinsics.checkNotNullParameter(vm, "this$0");
          Intrinsics.checkNotNullExpressionValue(result, "it");
          // Loading only sets the loading flag to true. No branch in this class sets it back to
          // false.
          if (result instanceof CreatePollUseCase.State.Loading) {
            vm.getLoading().setValue(true);
          } else if (result instanceof CreatePollUseCase.State.Loaded) {
            // The Loaded state carries the whole CommonResponse, with either its error part or its
            // success part filled in.
            CommonResponse<CreatePollResponse> createPollResponse = ((CreatePollUseCase.State.Loaded) result).response;
            // Only a response whose error part is null is persisted. A response carrying an error
            // skips the insert but is still published below, so observers receive both outcomes
            // through the same field.
            if (createPollResponse.getError() == null) {
              Success<CreatePollResponse> success = createPollResponse.getSuccess();
              CreatePollResponse data;
              if (success != null) {
                data = success.getData();
              } else {
                data = null;
              }
              // If the error part is null but the success part or its data is also null, this
              // throws NullPointerException out of accept. The response is then never published.
              Intrinsics.checkNotNull(data);
              // store the fetched data locally
              CreatePollUseCase createPollUseCase = vm.getCreatePollUseCase();
              // The use case is read through the view model's getter each time, and requireNonNull
              // throws NullPointerException before the dao is touched if the getter returns null.
              Objects.requireNonNull(createPollUseCase);
              // The insert is subscribed on the RxJava io scheduler and observed on the Android
              // main thread. Because subscribe() is called with no callbacks, publishing the
              // response on the next statement does not wait for the write to finish.
              createPollUseCase.dao.insertCreatePoll(data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
            }
            // The response is published unchanged, error part included, after any insert has only
            // been scheduled.
            vm.getCreatePollResponse().setValue(createPollResponse);
          } else if (result instanceof CreatePollUseCase.State.Cached) {
            // Stored data arrives without a wrapper, so this builds a response with only its
            // success part set. Observers of createPollResponse can then treat cached and fresh
            // results the same way. No error part is set here, and the dao is not written to
            // again.
            CommonResponse<CreatePollResponse> createPollResponse = new CommonResponse<>();
            Success<CreatePollResponse> success = new Success<>();
            success.setData(((CreatePollUseCase.State.Cached) result).getData());
            createPollResponse.setSuccess(success);
            vm.getCreatePollResponse().setValue(createPollResponse);
          } else if (result instanceof CreatePollUseCase.State.Failed) {
            // Failure emits true on pollEvents instead of building an Error. The throwable's
            // message is only printed to standard output: a message of "timeout" prints "Poll
            // create exception => timeout", and a null message prints "null" after the arrow.
            vm.getPollEvents().onNext(true);
            String poll_create_exception;
            poll_create_exception = Intrinsics.stringPlus("Poll create exception => ",
                ((CreatePollUseCase.State.Failed) result).getThrowable().getMessage());
            System.out.println(poll_create_exception);
          }
        }
        return;
      }

      case 1: {
        CreateQnAQuestionsViewModel vm = (CreateQnAQuestionsViewModel) viewModel;
        {
          Intrinsics.checkNotNullParameter(vm, "this$0");
          Intrinsics.checkNotNullExpressionValue(result, "it");
          if (result instanceof CreateQnAQuestionsUseCase.State.Loading) {
            // Question creation has no Cached state; only Loading, Loaded and Failed have effects
            // in this case.
            vm.getLoading().setValue(true);
          } else if (result instanceof CreateQnAQuestionsUseCase.State.Loaded) {
            // The created-question response is published as received, with no check of its error
            // part and no persistence.
            vm.getGenericResponse().setValue(((CreateQnAQuestionsUseCase.State.Loaded) result).response);
          } else if (result instanceof CreateQnAQuestionsUseCase.State.Failed) {
            // Failure is reported only as true on qnaEvents, and the throwable itself is dropped.
            vm.getQnaEvents().onNext(true);
          }
        }
        return;
      }

      case 2: {
        ExhibitorCategoryListViewModel vm = (ExhibitorCategoryListViewModel) viewModel;
        {
          Intrinsics.checkNotNullParameter(vm, "this$0");
          Intrinsics.checkNotNullExpressionValue(result, "it");
          if (result instanceof ExhibitorCategoryListUseCase.State.Loading) {
            vm.getLoading().setValue(true);
          } else if (result instanceof ExhibitorCategoryListUseCase.State.Loaded) {
            // Category lists follow the kind 0 pattern. The error check and the non-null assertion
            // on the data both run before the dao insert.
            CommonResponse<ExhibitorCategoryListResponse> categoryListResponse = ((ExhibitorCategoryListUseCase.State.Loaded) result).response;
            if (categoryListResponse.getError() == null) {
              Success<ExhibitorCategoryListResponse> success = categoryListResponse.getSuccess();
              ExhibitorCategoryListResponse data;
              if (success != null) {
                data = success.getData();
              } else {
                data = null;
              }
              Intrinsics.checkNotNull(data);
              ExhibitorCategoryListUseCase categoryListUseCase = vm.getCategoryListUseCase();
              Objects.requireNonNull(categoryListUseCase);
              // The write runs on the io scheduler with no callbacks, as in kind 0, and does not
              // delay the publish below.
              categoryListUseCase.dao.insertCategoryList(data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
            }
            vm.getCategoryListResponse().setValue(categoryListResponse);
          } else if (result instanceof ExhibitorCategoryListUseCase.State.Cached) {
            // Cached categories are wrapped in a success-only response, so the Loaded and Cached
            // paths feed the same categoryListResponse field.
            CommonResponse<ExhibitorCategoryListResponse> categoryListResponse = new CommonResponse<>();
            Success<ExhibitorCategoryListResponse> success = new Success<>();
            success.setData(((ExhibitorCategoryListUseCase.State.Cached) result).getData());
            categoryListResponse.setSuccess(success);
            vm.getCategoryListResponse().setValue(categoryListResponse);
          } else if (result instanceof ExhibitorCategoryListUseCase.State.Failed) {
            // The Error is built from the throwable. An HttpException gives its status code as a
            // string and its status message, so a 404 response gives code "404". Any other
            // Exception gives an empty code and the throwable's message. A Throwable that is not
            // an Exception leaves both fields unset. Most Failed branches below repeat this
            // mapping.
            Error error = new Error();
            if (((ExhibitorCategoryListUseCase.State.Failed) result).getThrowable() instanceof HttpException) {
              error.setCode(String.valueOf(((HttpException) ((ExhibitorCategoryListUseCase.State.Failed) result).getThrowable()).code()));
              error.setMessage(((HttpException) ((ExhibitorCategoryListUseCase.State.Failed) result).getThrowable()).message());
            } else if (((ExhibitorCategoryListUseCase.State.Failed) result).getThrowable() instanceof Exception) {
              error.setCode("");
              error.setMessage(((ExhibitorCategoryListUseCase.State.Failed) result).getThrowable().getMessage());
            }
            // The Error is published even when neither branch above matched, in which case its
            // fields are left as constructed.
            vm.getError().setValue(error);
          }
        }
        return;
      }

      case 3: {
        ExhibitorListViewModel vm = (ExhibitorListViewModel) viewModel;
        {
          Intrinsics.checkNotNullParameter(vm, "this$0");
          Intrinsics.checkNotNullExpressionValue(result, "it");
          if (result instanceof ExhibitorListUseCase.State.Loading) {
            vm.getLoading().setValue(true);
          } else if (result instanceof ExhibitorListUseCase.State.Loaded) {
            // Exhibitor lists follow the same Loaded pattern, but persistence goes through the
            // view model rather than a dao held by the use case.
            CommonResponse<ExhibitorListResponse> exhibitorListResponse = ((ExhibitorListUseCase.State.Loaded) result).response;
            if (exhibitorListResponse.getError() == null) {
              Success<ExhibitorListResponse> success = exhibitorListResponse.getSuccess();
              ExhibitorListResponse data;
              if (success != null) {
                data = success.getData();
              } else {
                data = null;
              }
              Intrinsics.checkNotNull(data);
              // saveExhibitors receives the data before the response is published. It is reached
              // only when the error part is null and the data passed the non-null assertion.
              vm.saveExhibitors(data);
            }
            vm.getExhibitorListResponse().setValue(exhibitorListResponse);
          } else if (result instanceof ExhibitorListUseCase.State.Cached) {
            CommonResponse<ExhibitorListResponse> exhibitorListResponse = new CommonResponse<>();
            Success<ExhibitorListResponse> success = new Success<>();
            success.setData(((ExhibitorListUseCase.State.Cached) result).getData());
            exhibitorListResponse.setSuccess(success);
            vm.getExhibitorListResponse().setValue(exhibitorListResponse);
          } else if (result instanceof ExhibitorListUseCase.State.Failed) {
            // This uses the same HTTP-or-Exception mapping as kind 2. A status 500 failure yields
            // code "500" with the HTTP status message.
            Error error = new Error();
            if (((ExhibitorListUseCase.State.Failed) result).getThrowable() instanceof HttpException) {
              error.setCode(String.valueOf(((HttpException) ((ExhibitorListUseCase.State.Failed) result).getThrowable()).code()));
              error.setMessage(((HttpException) ((ExhibitorListUseCase.State.Failed) result).getThrowable()).message());
            } else if (((ExhibitorListUseCase.State.Failed) result).getThrowable() instanceof Exception) {
              error.setCode("");
              error.setMessage(((ExhibitorListUseCase.State.Failed) result).getThrowable().getMessage());
            }
            vm.getError().setValue(error);
          }
        }
        return;
      }

      case 4: {
        ExhibitorTagListViewModel vm = (ExhibitorTagListViewModel) viewModel;
        {
          Intrinsics.checkNotNullParameter(vm, "this$0");
          Intrinsics.checkNotNullExpressionValue(result, "it");
          if (result instanceof ExhibitorTagListUseCase.State.Loading) {
            vm.getLoading().setValue(true);
          } else if (result instanceof ExhibitorTagListUseCase.State.Loaded) {
            // Tag lists persist through insertTagList on the io scheduler. A response with an
            // error part skips the insert and is still published.
            CommonResponse<ExhibitorTagListResponse> tagListResponse = ((ExhibitorTagListUseCase.State.Loaded) result).response;
            if (tagListResponse.getError() == null) {
              Success<ExhibitorTagListResponse> success = tagListResponse.getSuccess();
              ExhibitorTagListResponse data;
              if (success != null) {
                data = success.getData();
              } else {
                data = null;
              }
              Intrinsics.checkNotNull(data);
              ExhibitorTagListUseCase tagListUseCase = vm.getTagListUseCase();
              Objects.requireNonNull(tagListUseCase);
              tagListUseCase.dao.insertTagList(data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
            }
            vm.getTagListResponse().setValue(tagListResponse);
          } else if (result instanceof ExhibitorTagListUseCase.State.Cached) {
            // Cached tags get the same success-only wrapper as the other Cached branches.
            CommonResponse<ExhibitorTagListResponse> tagListResponse = new CommonResponse<>();
            Success<ExhibitorTagListResponse> success = new Success<>();
            success.setData(((ExhibitorTagListUseCase.State.Cached) result).getData());
            tagListResponse.setSuccess(success);
            vm.getTagListResponse().setValue(tagListResponse);
          } else if (result instanceof ExhibitorTagListUseCase.State.Failed) {
            // Tag-list failures are reported only by emitting true on tagListEvents. No Error
            // object is built, and the throwable is dropped.
            vm.getTagListEvents().onNext(true);
          }
        }
        return;
      }

      case 5: {
        GetQnAQuestionsViewModel vm = (GetQnAQuestionsViewModel) viewModel;
        {
          Intrinsics.checkNotNullParameter(vm, "this$0");
          Intrinsics.checkNotNullExpressionValue(result, "it");
          // This case tests AnswerResult subclasses rather than State subclasses, but the Loading,
          // Loaded, Cached and Failed roles match the other kinds.
          if (result instanceof GetQnAQuestionsUseCase.AnswerResult.Loading) {
            vm.getLoading().setValue(true);
          } else if (result instanceof GetQnAQuestionsUseCase.AnswerResult.Loaded) {
            // Loaded questions are published as received, with no error check and no dao write.
            vm.getCommentResponse().setValue(((GetQnAQuestionsUseCase.AnswerResult.Loaded) result).response);
          } else if (result instanceof GetQnAQuestionsUseCase.AnswerResult.Cached) {
            // As in the other Cached branches, the cached questions are wrapped in a success part.
            CommonResponse<CommentResponse> commentResponse = new CommonResponse<>();
            Success<CommentResponse> success = new Success<>();
            success.setData(((GetQnAQuestionsUseCase.AnswerResult.Cached) result).data);
            commentResponse.setSuccess(success);
            vm.getCommentResponse().setValue(commentResponse);
          } else if (result instanceof GetQnAQuestionsUseCase.AnswerResult.Failed) {
            // A failure emits true on the paginator stream, the same signal kind 6 sends, and
            // carries no error detail.
            vm.getPaginator().onNext(true);
          }
        }
        return;
      }

      case 6: {
        GetQnAVoteViewModel vm = (GetQnAVoteViewModel) viewModel;
        {
          Intrinsics.checkNotNullParameter(vm, "this$0");
          Intrinsics.checkNotNullExpressionValue(result, "it");
          if (result instanceof GetQnAVoteUseCase.State.Loading) {
            vm.getLoading().setValue(true);
          } else if (result instanceof GetQnAVoteUseCase.State.Loaded) {
            // Despite its name, this variable holds the vote-list response. Votes are persisted
            // through insertQnAVotes only when the error part is null, then published on the view
            // model's response field.
            CommonResponse<GetQnAVoteListResponse> commentResponse = ((GetQnAVoteUseCase.State.Loaded) result).response;
            if (commentResponse.getError() == null) {
              Success<GetQnAVoteListResponse> success = commentResponse.getSuccess();
              GetQnAVoteListResponse data;
              if (success != null) {
                data = success.getData();
              } else {
                data = null;
              }
              Intrinsics.checkNotNull(data);
              GetQnAVoteUseCase getQnAVoteUseCase = vm.getGetQnAVoteUseCase();
              Objects.requireNonNull(getQnAVoteUseCase);
              getQnAVoteUseCase.dao.insertQnAVotes(data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
            }
            vm.getResponse().setValue(commentResponse);
          } else if (result instanceof GetQnAVoteUseCase.State.Cached) {
            CommonResponse<GetQnAVoteListResponse> commentResponse = new CommonResponse<>();
            Success<GetQnAVoteListResponse> success = new Success<>();
            // Cached votes are read from the state's data field directly and wrapped in a
            // success-only response.
            success.setData(((GetQnAVoteUseCase.State.Cached) result).data);
            commentResponse.setSuccess(success);
            vm.getResponse().setValue(commentResponse);
          } else if (result instanceof GetQnAVoteUseCase.State.Failed) {
            // Vote failures share the paginator signal with kind 5, so observers cannot tell a
            // failure from these two use cases apart by the value alone.
            vm.getPaginator().onNext(true);
          }
        }
        return;
      }

      case 7: {
        FeedPostViewModel vm = (FeedPostViewModel) viewModel;
        {
          Intrinsics.checkNotNullParameter(vm, "this$0");
          Intrinsics.checkNotNullExpressionValue(result, "it");
          if (result instanceof FeedPostUseCase.State.Loading) {
            vm.getLoading().setValue(true);
          } else if (result instanceof FeedPostUseCase.State.Loaded) {
            // Loaded feed results go to previewLinkResponse unchanged, and nothing is persisted.
            vm.getPreviewLinkResponse().setValue(((FeedPostUseCase.State.Loaded) result).response);
          } else if (result instanceof FeedPostUseCase.State.Failed) {
            Error error = new Error();
            // Kinds 7 onward read the throwable as a field rather than through getThrowable, but
            // the mapping matches kind 2.
            if (((FeedPostUseCase.State.Failed) result).throwable instanceof HttpException) {
              error.setCode(String.valueOf(((HttpException) ((FeedPostUseCase.State.Failed) result).throwable).code()));
              error.setMessage(((HttpException) ((FeedPostUseCase.State.Failed) result).throwable).message());
            } else if (((FeedPostUseCase.State.Failed) result).throwable instanceof Exception) {
              error.setCode("");
              error.setMessage(((FeedPostUseCase.State.Failed) result).throwable.getMessage());
            }
            vm.getError().setValue(error);
          }
        }
        return;
      }

      case 8: {
        LeaderBoardViewModel vm = (LeaderBoardViewModel) viewModel;
        {
          Intrinsics.checkNotNullParameter(vm, "this$0");
          Intrinsics.checkNotNullExpressionValue(result, "it");
          if (result instanceof LeaderBoardUseCase.State.Loading) {
            vm.getLoading().setValue(true);
          } else if (result instanceof LeaderBoardUseCase.State.Loaded) {
            // Leaderboard data is inserted through insertLeaderBoard on the io scheduler when the
            // error part is null, then the full response is published.
            CommonResponse<LeaderBoardResponse> leaderBoardResponse = ((LeaderBoardUseCase.State.Loaded) result).response;
            if (leaderBoardResponse.getError() == null) {
              Success<LeaderBoardResponse> success = leaderBoardResponse.getSuccess();
              LeaderBoardResponse data;
              if (success != null) {
                data = success.getData();
              } else {
                data = null;
              }
              Intrinsics.checkNotNull(data);
              LeaderBoardUseCase leaderBoardUseCase = vm.getLeaderBoardUseCase();
              Objects.requireNonNull(leaderBoardUseCase);
              leaderBoardUseCase.dao.insertLeaderBoard(data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
            }
            vm.getLeaderBoardResponse().setValue(leaderBoardResponse);
          } else if (result instanceof LeaderBoardUseCase.State.Cached) {
            CommonResponse<LeaderBoardResponse> leaderBoardResponse = new CommonResponse<>();
            Success<LeaderBoardResponse> success = new Success<>();
            // Cached leaderboard data is wrapped in a success-only response for the same observer
            // field as Loaded.
            success.setData(((LeaderBoardUseCase.State.Cached) result).data);
            leaderBoardResponse.setSuccess(success);
            vm.getLeaderBoardResponse().setValue(leaderBoardResponse);
          } else if (result instanceof LeaderBoardUseCase.State.Failed) {
            Error error = new Error();
            // These casts assume an HttpException. For any other throwable, the first cast throws
            // ClassCastException before either setter runs, and the catch absorbs it so the Error
            // below is still posted.
            try {
              error.setCode(String.valueOf(((HttpException) ((LeaderBoardUseCase.State.Failed) result).throwable).code()));
              error.setMessage(((HttpException) ((LeaderBoardUseCase.State.Failed) result).throwable).message());
            } catch (Exception e) {
              // non-HTTP failures leave the error empty
            }
            // The Error is posted in both outcomes: with code and message for an HTTP failure, and
            // blank otherwise.
            vm.getError().setValue(error);
          }
        }
        return;
      }

      case 9: {
        LoungeViewModel vm = (LoungeViewModel) viewModel;
        {
          Intrinsics.checkNotNullParameter(vm, "this$0");
          Intrinsics.checkNotNullExpressionValue(result, "it");
          if (result instanceof LoungeUseCase.State.Loading) {
            vm.getLoading().setValue(true);
          } else if (result instanceof LoungeUseCase.State.Loaded) {
            // Lounge data follows the dao pattern: error check, non-null assertion, an
            // insertLounge call scheduled on io, then publish.
            CommonResponse<LoungeResponse> loungeResponse = ((LoungeUseCase.State.Loaded) result).response;
            if (loungeResponse.getError() == null) {
              Success<LoungeResponse> success = loungeResponse.getSuccess();
              LoungeResponse data;
              if (success != null) {
                data = success.getData();
              } else {
                data = null;
              }
              Intrinsics.checkNotNull(data);
              LoungeUseCase loungeUseCase = vm.getLoungeUseCase();
              Objects.requireNonNull(loungeUseCase);
              loungeUseCase.dao.insertLounge(data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
            }
            vm.getLoungeResponse().setValue(loungeResponse);
          } else if (result instanceof LoungeUseCase.State.Cached) {
            CommonResponse<LoungeResponse> loungeResponse = new CommonResponse<>();
            Success<LoungeResponse> success = new Success<>();
            // Cached lounge data is wrapped in a success-only response.
            success.setData(((LoungeUseCase.State.Cached) result).data);
            loungeResponse.setSuccess(success);
            vm.getLoungeResponse().setValue(loungeResponse);
          } else if (result instanceof LoungeUseCase.State.Failed) {
            Error error = new Error();
            // This uses the kind 2 mapping, so an HttpException with status 401 gives code "401".
            if (((LoungeUseCase.State.Failed) result).throwable instanceof HttpException) {
              error.setCode(String.valueOf(((HttpException) ((LoungeUseCase.State.Failed) result).throwable).code()));
              error.setMessage(((HttpException) ((LoungeUseCase.State.Failed) result).throwable).message());
            } else if (((LoungeUseCase.State.Failed) result).throwable instanceof Exception) {
              error.setCode("");
              error.setMessage(((LoungeUseCase.State.Failed) result).throwable.getMessage());
            }
            vm.getError().setValue(error);
          }
        }
        return;
      }

      case 10: {
        MeetingInteractionViewModel vm = (MeetingInteractionViewModel) viewModel;
        {
          Intrinsics.checkNotNullParameter(vm, "this$0");
          Intrinsics.checkNotNullExpressionValue(result, "it");
          if (result instanceof MeetingInteractionUseCase.State.Loading) {
            vm.getLoading().setValue(true);
          } else if (result instanceof MeetingInteractionUseCase.State.Loaded) {
            // Interaction results are published as received. There is no Cached state here, and no
            // persistence.
            vm.getInteractionResponse().setValue(((MeetingInteractionUseCase.State.Loaded) result).response);
          } else if (result instanceof MeetingInteractionUseCase.State.Failed) {
            Error error = new Error();
            // The kind 2 mapping applies, and the Error goes to the view model's generic error
            // field.
            if (((MeetingInteractionUseCase.State.Failed) result).throwable instanceof HttpException) {
              error.setCode(String.valueOf(((HttpException) ((MeetingInteractionUseCase.State.Failed) result).throwable).code()));
              error.setMessage(((HttpException) ((MeetingInteractionUseCase.State.Failed) result).throwable).message());
            } else if (((MeetingInteractionUseCase.State.Failed) result).throwable instanceof Exception) {
              error.setCode("");
              error.setMessage(((MeetingInteractionUseCase.State.Failed) result).throwable.getMessage());
            }
            vm.getError().setValue(error);
          }
        }
        return;
      }

      case 11: {
        MeetingJoinViewModel vm = (MeetingJoinViewModel) viewModel;
        {
          Intrinsics.checkNotNullParameter(vm, "this$0");
          Intrinsics.checkNotNullExpressionValue(result, "it");
          if (result instanceof MeetingJoinUseCase.State.Loading) {
            vm.getLoading().setValue(true);
          } else if (result instanceof MeetingJoinUseCase.State.Loaded) {
            // Despite its name, this variable holds the meeting-join response. A successful join
            // is inserted through insertMeetingJoin before being published on meetingJoinResponse.
            CommonResponse<MeetingJoinResponse> leaderBoardResponse = ((MeetingJoinUseCase.State.Loaded) result).response;
            if (leaderBoardResponse.getError() == null) {
              Success<MeetingJoinResponse> success = leaderBoardResponse.getSuccess();
              MeetingJoinResponse data;
              if (success != null) {
                data = success.getData();
              } else {
                data = null;
              }
              Intrinsics.checkNotNull(data);
              MeetingJoinUseCase meetingJoinUseCase = vm.getMeetingJoinUseCase();
              Objects.requireNonNull(meetingJoinUseCase);
              meetingJoinUseCase.dao.insertMeetingJoin(data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
            }
            vm.getMeetingJoinResponse().setValue(leaderBoardResponse);
          } else if (result instanceof MeetingJoinUseCase.State.Cached) {
            CommonResponse<MeetingJoinResponse> leaderBoardResponse = new CommonResponse<>();
            Success<MeetingJoinResponse> success = new Success<>();
            // Cached join data is wrapped in a success-only response, so observers see the same
            // shape as a fresh join.
            success.setData(((MeetingJoinUseCase.State.Cached) result).data);
            leaderBoardResponse.setSuccess(success);
            vm.getMeetingJoinResponse().setValue(leaderBoardResponse);
          } else if (result instanceof MeetingJoinUseCase.State.Failed) {
            Error error = new Error();
            // The same cast-and-catch handling as kind 8 applies. Only an HttpException fills in
            // code and message, and any other throwable yields a blank Error.
            try {
              error.setCode(String.valueOf(((HttpException) ((MeetingJoinUseCase.State.Failed) result).throwable).code()));
              error.setMessage(((HttpException) ((MeetingJoinUseCase.State.Failed) result).throwable).message());
            } catch (Exception e) {
              // non-HTTP failures leave the error empty
            }
            vm.getError().setValue(error);
          }
        }
        return;
      }

      case 12: {
        LiveStatusViewModel vm = (LiveStatusViewModel) viewModel;
        {
          Intrinsics.checkNotNullParameter(vm, "this$0");
          Intrinsics.checkNotNullExpressionValue(result, "it");
          if (result instanceof LiveStatusUseCase.State.Loading) {
            vm.getLoading().setValue(true);
          } else if (result instanceof LiveStatusUseCase.State.Loaded) {
            // Live status results are published as received, with no error check or persistence.
            vm.getLiveStatusResponse().setValue(((LiveStatusUseCase.State.Loaded) result).response);
          } else if (result instanceof LiveStatusUseCase.State.Failed) {
            Error error = new Error();
            // The kind 2 mapping turns an HTTP failure into a code string such as "503" plus the
            // status message.
            if (((LiveStatusUseCase.State.Failed) result).throwable instanceof HttpException) {
              error.setCode(String.valueOf(((HttpException) ((LiveStatusUseCase.State.Failed) result).throwable).code()));
              error.setMessage(((HttpException) ((LiveStatusUseCase.State.Failed) result).throwable).message());
            } else if (((LiveStatusUseCase.State.Failed) result).throwable instanceof Exception) {
              error.setCode("");
              error.setMessage(((LiveStatusUseCase.State.Failed) result).throwable.getMessage());
            }
            vm.getError().setValue(error);
          }
        }
        return;
      }

      case 13: {
        NavigationCallViewModel vm = (NavigationCallViewModel) viewModel;
        {
          Intrinsics.checkNotNullParameter(vm, "this$0");
          Intrinsics.checkNotNullExpressionValue(result, "it");
          if (result instanceof NavigationCallUseCase.State.Loading) {
            vm.getLoading().setValue(true);
          } else if (result instanceof NavigationCallUseCase.State.Loaded) {
            // Navigation results are persisted only when the error part is null, and this is the
            // one kind that clears stored entries first.
            CommonResponse<NavigateCallResponse> navigateResponse = ((NavigationCallUseCase.State.Loaded) result).response;
            if (navigateResponse.getError() == null) {
              Success<NavigateCallResponse> success = navigateResponse.getSuccess();
              NavigateCallResponse data;
              if (success != null) {
                data = success.getData();
              } else {
                data = null;
              }
              Intrinsics.checkNotNull(data);
              NavigationCallUseCase navigationCallUseCase = vm.getNavigationCallUseCase();
              Objects.requireNonNull(navigationCallUseCase);
              // clearNavigateCalls is invoked on the calling thread before the insert is built.
              // Only the insert is placed on the io scheduler.
              navigationCallUseCase.dao.clearNavigateCalls();
              navigationCallUseCase.dao.insertNavigateCall(data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
            }
            vm.getNavigateResponse().setValue(navigateResponse);
          } else if (result instanceof NavigationCallUseCase.State.Cached) {
            CommonResponse<NavigateCallResponse> navigateResponse = new CommonResponse<>();
            Success<NavigateCallResponse> success = new Success<>();
            success.setData(((NavigationCallUseCase.State.Cached) result).data);
            navigateResponse.setSuccess(success);
            // Cached navigation data is wrapped in a success-only response for the same
            // navigateResponse field.
            vm.getNavigateResponse().setValue(navigateResponse);
          } else if (result instanceof NavigationCallUseCase.State.Failed) {
            // Here getError is a stream fed with onNext rather than a value holder. It receives a
            // blank Error whatever the throwable was, so no code or message reaches observers.
            vm.getError().onNext(new Error());
          }
        }
        return;
      }

      case 14: {
        PeopleFilterViewModel vm = (PeopleFilterViewModel) viewModel;
        {
          Intrinsics.checkNotNullParameter(vm, "this$0");
          Intrinsics.checkNotNullExpressionValue(result, "it");
          if (result instanceof PeopleFilterUseCase.State.Loading) {
            vm.getLoading().setValue(true);
          } else if (result instanceof PeopleFilterUseCase.State.Loaded) {
            // People-filter data follows the dao pattern, with insertPeopleFilter scheduled on io
            // when the error part is null.
            CommonResponse<PeopleFilterResponse> peopleFilterResponse = ((PeopleFilterUseCase.State.Loaded) result).response;
            if (peopleFilterResponse.getError() == null) {
              Success<PeopleFilterResponse> success = peopleFilterResponse.getSuccess();
              PeopleFilterResponse data;
              if (success != null) {
                data = success.getData();
              } else {
                data = null;
              }
              Intrinsics.checkNotNull(data);
              PeopleFilterUseCase peopleFilterUseCase = vm.getPeopleFilterUseCase();
              Objects.requireNonNull(peopleFilterUseCase);
              peopleFilterUseCase.dao.insertPeopleFilter(data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
            }
            vm.getPeopleFilterResponse().setValue(peopleFilterResponse);
          } else if (result instanceof PeopleFilterUseCase.State.Cached) {
            CommonResponse<PeopleFilterResponse> peopleFilterResponse = new CommonResponse<>();
            Success<PeopleFilterResponse> success = new Success<>();
            // Cached filter data is wrapped in a success-only response.
            success.setData(((PeopleFilterUseCase.State.Cached) result).data);
            peopleFilterResponse.setSuccess(success);
            vm.getPeopleFilterResponse().setValue(peopleFilterResponse);
          } else if (result instanceof PeopleFilterUseCase.State.Failed) {
            Error error = new Error();
            // The kind 2 mapping applies. A non-HTTP Exception gives an empty code with its own
            // message.
            if (((PeopleFilterUseCase.State.Failed) result).throwable instanceof HttpException) {
              error.setCode(String.valueOf(((HttpException) ((PeopleFilterUseCase.State.Failed) result).throwable).code()));
              error.setMessage(((HttpException) ((PeopleFilterUseCase.State.Failed) result).throwable).message());
            } else if (((PeopleFilterUseCase.State.Failed) result).throwable instanceof Exception) {
              error.setCode("");
              error.setMessage(((PeopleFilterUseCase.State.Failed) result).throwable.getMessage());
            }
            vm.getError().setValue(error);
          }
        }
        return;
      }

      case 15: {
        BriefcaseDownloadViewModel vm = (BriefcaseDownloadViewModel) viewModel;
        {
          Intrinsics.checkNotNullParameter(vm, "this$0");
          Intrinsics.checkNotNullExpressionValue(result, "it");
          if (result instanceof BriefcaseDownloadUseCase.State.Loading) {
            vm.getLoading().setValue(true);
          } else if (result instanceof BriefcaseDownloadUseCase.State.Loaded) {
            // Only the data inside the success part is published, or null when the success part is
            // missing. The response's error part is not read here, and nothing is persisted.
            vm.getBriefcaseDownloadResponse().setValue(((BriefcaseDownloadUseCase.State.Loaded) result).response.getSuccess() != null ? ((BriefcaseDownloadUseCase.State.Loaded) result).response.getSuccess().getData() : null);
          } else if (result instanceof BriefcaseDownloadUseCase.State.Failed) {
            Error error = new Error();
            // Briefcase download failures use the kind 2 mapping and go to the view model's error
            // field.
            if (((BriefcaseDownloadUseCase.State.Failed) result).throwable instanceof HttpException) {
              error.setCode(String.valueOf(((HttpException) ((BriefcaseDownloadUseCase.State.Failed) result).throwable).code()));
              error.setMessage(((HttpException) ((BriefcaseDownloadUseCase.State.Failed) result).throwable).message());
            } else if (((BriefcaseDownloadUseCase.State.Failed) result).throwable instanceof Exception) {
              error.setCode("");
              error.setMessage(((BriefcaseDownloadUseCase.State.Failed) result).throwable.getMessage());
            }
            vm.getError().setValue(error);
          }
        }
        return;
      }

      case 16: {
        FilesActionViewModel vm = (FilesActionViewModel) viewModel;
        {
          Intrinsics.checkNotNullParameter(vm, "this$0");
          Intrinsics.checkNotNullExpressionValue(result, "it");
          if (result instanceof FilesActionUseCase.State.Loading) {
            vm.getLoading().setValue(true);
          } else if (result instanceof FilesActionUseCase.State.Loaded) {
            // As in kind 15, the data is unwrapped from the success part, and null is published
            // when that part is absent.
            vm.getFileActionResponse().setValue(((FilesActionUseCase.State.Loaded) result).response.getSuccess() != null ? ((FilesActionUseCase.State.Loaded) result).response.getSuccess().getData() : null);
          } else if (result instanceof FilesActionUseCase.State.Failed) {
            Error error = new Error();
            // The kind 2 mapping applies, so observers get an HTTP code string such as "403", or
            // an empty code for other exceptions.
            if (((FilesActionUseCase.State.Failed) result).throwable instanceof HttpException) {
              error.setCode(String.valueOf(((HttpException) ((FilesActionUseCase.State.Failed) result).throwable).code()));
              error.setMessage(((HttpException) ((FilesActionUseCase.State.Failed) result).throwable).message());
            } else if (((FilesActionUseCase.State.Failed) result).throwable instanceof Exception) {
              error.setCode("");
              error.setMessage(((FilesActionUseCase.State.Failed) result).throwable.getMessage());
            }
            vm.getError().setValue(error);
          }
        }
        return;
      }

      case 17: {
        RoomViewModel vm = (RoomViewModel) viewModel;
        {
          Intrinsics.checkNotNullParameter(vm, "this$0");
          Intrinsics.checkNotNullExpressionValue(result, "it");
          if (result instanceof RoomUseCase.State.Loading) {
            vm.getLoading().setValue(true);
          } else if (result instanceof RoomUseCase.State.Loaded) {
            // Room joins have no Cached state. Loaded either starts the join or just publishes an
            // error response.
            CommonResponse<JoinRoomResponse> joinRoomResult = ((RoomUseCase.State.Loaded) result).response;
            if (joinRoomResult.getError() == null) {
              Success<JoinRoomResponse> success = joinRoomResult.getSuccess();
              JoinRoomResponse data;
              if (success != null) {
                data = success.getData();
              } else {
                data = null;
              }
              Intrinsics.checkNotNull(data);
              // joinRoom receives the room data before joinRoomResult is published, so the view
              // model acts on a successful join before observers see the response. It is skipped
              // when the error part is set.
              vm.joinRoom(data);
            }
            vm.getJoinRoomResult().setValue(joinRoomResult);
          } else if (result instanceof RoomUseCase.State.Failed) {
            Error error = new Error();
            if (((RoomUseCase.State.Failed) result).throwable instanceof HttpException) {
              error.setCode(String.valueOf(((HttpException) ((RoomUseCase.State.Failed) result).throwable).code()));
              error.setMessage(((HttpException) ((RoomUseCase.State.Failed) result).throwable).message());
            } else if (((RoomUseCase.State.Failed) result).throwable instanceof Exception) {
              error.setCode("");
              error.setMessage(((RoomUseCase.State.Failed) result).throwable.getMessage());
            }
            // Room failures go to roomError rather than a generic error field, but use the kind 2
            // mapping.
            vm.getRoomError().setValue(error);
          }
        }
        return;
      }

      case 18: {
        SessionViewModel vm = (SessionViewModel) viewModel;
        {
          Intrinsics.checkNotNullParameter(vm, "this$0");
          Intrinsics.checkNotNullExpressionValue(result, "it");
          // The whole state goes to handleState. The cast expects every item on this stream to be
          // a SessionUseCase.State, and anything else throws ClassCastException out of accept.
          vm.handleState((SessionUseCase.State) result);
        }
        return;
      }

      case 19: {
        SponsorAdAnalyticsViewModel vm = (SponsorAdAnalyticsViewModel) viewModel;
        {
          Intrinsics.checkNotNullParameter(vm, "this$0");
          Intrinsics.checkNotNullExpressionValue(result, "it");
          if (result instanceof SponsorAdAnalyticsUseCase.State.Loading) {
            vm.getLoading().setValue(true);
          } else if (result instanceof SponsorAdAnalyticsUseCase.State.Loaded) {
            // As in kinds 15 and 16, only the success data is published, and null is published
            // when the success part is missing.
            vm.getSponsorAdAnalyticsResponse().setValue(((SponsorAdAnalyticsUseCase.State.Loaded) result).response.getSuccess() != null ? ((SponsorAdAnalyticsUseCase.State.Loaded) result).response.getSuccess().getData() : null);
          } else if (result instanceof SponsorAdAnalyticsUseCase.State.Failed) {
            Error error = new Error();
            // Analytics failures use the kind 2 mapping and are published on the generic error
            // field.
            if (((SponsorAdAnalyticsUseCase.State.Failed) result).throwable instanceof HttpException) {
              error.setCode(String.valueOf(((HttpException) ((SponsorAdAnalyticsUseCase.State.Failed) result).throwable).code()));
              error.setMessage(((HttpException) ((SponsorAdAnalyticsUseCase.State.Failed) result).throwable).message());
            } else if (((SponsorAdAnalyticsUseCase.State.Failed) result).throwable instanceof Exception) {
              error.setCode("");
              error.setMessage(((SponsorAdAnalyticsUseCase.State.Failed) result).throwable.getMessage());
            }
            vm.getError().setValue(error);
          }
        }
        return;
      }

      case 20: {
        ProfileSettingViewModel vm = (ProfileSettingViewModel) viewModel;
        {
          Intrinsics.checkNotNullParameter(vm, "this$0");
          Intrinsics.checkNotNullExpressionValue(result, "it");
          if (result instanceof ProfileSettingUseCase.State.Loading) {
            vm.getLoading().setValue(true);
          } else if (result instanceof ProfileSettingUseCase.State.Loaded) {
            // Profile-setting results are published as received, with no error check or
            // persistence.
            vm.getProfileSettingResponse().setValue(((ProfileSettingUseCase.State.Loaded) result).response);
          } else if (result instanceof ProfileSettingUseCase.State.Failed) {
            Error error = new Error();
            if (((ProfileSettingUseCase.State.Failed) result).throwable instanceof HttpException) {
              error.setCode(String.valueOf(((HttpException) ((ProfileSettingUseCase.State.Failed) result).throwable).code()));
              error.setMessage(((HttpException) ((ProfileSettingUseCase.State.Failed) result).throwable).message());
            } else if (((ProfileSettingUseCase.State.Failed) result).throwable instanceof Exception) {
              error.setCode("");
              error.setMessage(((ProfileSettingUseCase.State.Failed) result).throwable.getMessage());
            }
            // Failures go to profileSettingError, a field separate from the generic error used by
            // most other kinds.
            vm.getProfileSettingError().setValue(error);
          }
        }
        return;
      }

      case 21: {
        UserLanguageViewModel vm = (UserLanguageViewModel) viewModel;
        {
          Intrinsics.checkNotNullParameter(vm, "this$0");
          Intrinsics.checkNotNullExpressionValue(result, "it");
          // Language states use the LanguagesLoading, LanguagesSuccess and LanguagesFailure
          // classes, and are mapped the same way as the State classes in other kinds.
          if (result instanceof UserLanguageUseCase.LanguagesResult.LanguagesLoading) {
            vm.getLoading().setValue(true);
          } else if (result instanceof UserLanguageUseCase.LanguagesResult.LanguagesSuccess) {
            // The success response is published unchanged. There is no Cached variant and no
            // persistence.
            vm.getLanguagesResponse().setValue(((UserLanguageUseCase.LanguagesResult.LanguagesSuccess) result).response);
          } else if (result instanceof UserLanguageUseCase.LanguagesResult.LanguagesFailure) {
            Error error = new Error();
            // The kind 2 mapping applies to the failure's throwable field.
            if (((UserLanguageUseCase.LanguagesResult.LanguagesFailure) result).throwable instanceof HttpException) {
              error.setCode(String.valueOf(((HttpException) ((UserLanguageUseCase.LanguagesResult.LanguagesFailure) result).throwable).code()));
              error.setMessage(((HttpException) ((UserLanguageUseCase.LanguagesResult.LanguagesFailure) result).throwable).message());
            } else if (((UserLanguageUseCase.LanguagesResult.LanguagesFailure) result).throwable instanceof Exception) {
              error.setCode("");
              error.setMessage(((UserLanguageUseCase.LanguagesResult.LanguagesFailure) result).throwable.getMessage());
            }
            vm.getError().setValue(error);
          }
        }
        return;
      }

      default: {
        // Reached only with kind 22, because every constructor sets a value from 0 to 22 and
        // values 0 to 21 have their own cases.
        UserInteractionViewModel vm = (UserInteractionViewModel) viewModel;
        {
          Intrinsics.checkNotNullParameter(vm, "this$0");
          Intrinsics.checkNotNullExpressionValue(result, "it");
          // As in kind 18, the state goes whole to the view model, and an item that is not a
          // UserInteractionUseCase.State throws ClassCastException here.
          vm.handleInteraction((UserInteractionUseCase.State) result);
        }
        return;
      }
    }
  }
}
