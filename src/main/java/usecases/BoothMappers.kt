/*
 * Shared, stateless RxJava functions that turn booth call results into the matching use case's
 * sealed states. Each holder object groups functions by source. Server answers wrap a
 * CommonResponse in Loaded, kept copies wrap the bare response in Cached or Local, and a throwable
 * becomes Failed. ResultMapper.ratingLocalError is the exception: it drops the throwable and
 * returns the Cancelled singleton.
 */
package usecases

import com.torritra.models.common.CommonResponse
import com.torritra.models.dorteRex.ExhibitorRatingResponse
import com.torritra.models.dorteRex.ExhibitorRemoveBookmarkResponse
import com.torritra.models.dorteRex.ExhibitorTeamMemberResponse
import com.torritra.models.dorteRex.GetQnAQuestionsResponse
import com.torritra.models.dorteRex.SubmitQnAAnswerResponse
import com.torritra.models.feeds.CommentResponse
import io.reactivex.functions.Function
import usecases.ExhibitorRatingStateHolder.RatingState
import usecases.ExhibitorRemoveBookmarkStateHolder.RemoveBookmarkState

// The functions the booth view models map their answers and failures with, into their states.

/** The kept rating, read offline. */
object RatingMapper {
    /**
     * Wraps a kept rating in Data. No function here produces Completed, the state for the server's
     * answer.
     */
    @JvmField
    val instance = Function<ExhibitorRatingResponse, RatingState> { RatingState.Data(it) }
}

/**
 * Despite its name, this holds one rating function and one removal function. The first discards
 * the error, so its cause is not passed on.
 */
object ResultMapper {
    /** No kept rating could be read. */
    @JvmField
    val ratingLocalError = Function<Throwable, RatingState> { RatingState.Cancelled }

    /** The kept removal answer, read offline. */
    @JvmField
    val removeBookmarkLocal = Function<ExhibitorRemoveBookmarkResponse, RemoveBookmarkState> { RemoveBookmarkState.Local(it) }
}

/** The server's answer to a removal. */
object RemoveBookmarkMapper {
    /**
     * Wraps the answer unchanged, including an answer that carries a server error.
     */
    @JvmField
    val instance = Function<CommonResponse<ExhibitorRemoveBookmarkResponse>, RemoveBookmarkState> { RemoveBookmarkState.Loaded(it) }
}

/** A removal that failed. */
object RemoveMapper {
    @JvmField
    val instance = Function<Throwable, RemoveBookmarkState> { RemoveBookmarkState.Failed(it) }
}

/** The server's answers. */
object RemoteResponseMappers {
    /**
     * Both remote functions keep the whole CommonResponse, so any error field in it reaches the
     * state.
     */
    @JvmField
    val teamMembers = Function<CommonResponse<ExhibitorTeamMemberResponse>, ExhibitorTeamMemberUseCase.Result> {
        ExhibitorTeamMemberUseCase.Result.Loaded(it)
    }

    @JvmField
    val qnaQuestions = Function<CommonResponse<GetQnAQuestionsResponse>, GetQnAQuestionsUseCase.Result> {
        GetQnAQuestionsUseCase.Result.Loaded(it)
    }
}

/**
 * Despite its name, this holds two error functions and also the success function for a question's
 * answers.
 */
object RemoteResponseFunctions {
    /** A team-member fetch that failed. */
    @JvmField
    val teamMembersError = Function<Throwable, ExhibitorTeamMemberUseCase.Result> { ExhibitorTeamMemberUseCase.Result.Failed(it) }

    /** A question fetch that failed. */
    @JvmField
    val qnaQuestionsError = Function<Throwable, GetQnAQuestionsUseCase.Result> { GetQnAQuestionsUseCase.Result.Failed(it) }

    /** The server's answers of a question. */
    @JvmField
    val qnaAnswers = Function<CommonResponse<CommentResponse>, GetQnAQuestionsUseCase.AnswerResult> {
        // AnswerResult is a family separate from Result, so a question's answers are tracked apart
        // from the question list.
        GetQnAQuestionsUseCase.AnswerResult.Loaded(it)
    }
}

/** A fetch of a question's answers that failed. */
object RemoteErrorMappers {
    @JvmField
    val qnaAnswers = Function<Throwable, GetQnAQuestionsUseCase.AnswerResult> { GetQnAQuestionsUseCase.AnswerResult.Failed(it) }
}

/** The kept copies, read offline. */
object CachedResponseMappers {
    /**
     * Cached carries the bare response, without the CommonResponse wrapper that a server answer
     * has.
     */
    @JvmField
    val teamMembers = Function<ExhibitorTeamMemberResponse, ExhibitorTeamMemberUseCase.Result> { ExhibitorTeamMemberUseCase.Result.Cached(it) }

    @JvmField
    val qnaQuestions = Function<GetQnAQuestionsResponse, GetQnAQuestionsUseCase.Result> { GetQnAQuestionsUseCase.Result.Cached(it) }
}

/** A kept copy that could not be read. */
object CachedErrorMappers {
    /**
     * A failed read of a kept copy becomes the same Failed state as a failed fetch, so only the
     * throwable tells the two apart.
     */
    @JvmField
    val teamMembers = Function<Throwable, ExhibitorTeamMemberUseCase.Result> { ExhibitorTeamMemberUseCase.Result.Failed(it) }

    @JvmField
    val qnaQuestions = Function<Throwable, GetQnAQuestionsUseCase.Result> { GetQnAQuestionsUseCase.Result.Failed(it) }
}

/** The server's answer to answering a question. */
object SubmitResponseMappers {
    /**
     * Result here is SubmitQnAAnswerUseCase's, not GetQnAQuestionsUseCase's; SubmitErrorMappers
     * supplies its Failed half.
     */
    @JvmField
    val qnaAnswer = Function<CommonResponse<SubmitQnAAnswerResponse>, SubmitQnAAnswerUseCase.Result> { SubmitQnAAnswerUseCase.Result.Loaded(it) }
}

/** Answering a question that failed. */
object SubmitErrorMappers {
    @JvmField
    val qnaAnswer = Function<Throwable, SubmitQnAAnswerUseCase.Result> { SubmitQnAAnswerUseCase.Result.Failed(it) }
}
