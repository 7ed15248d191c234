/*
 * Three shared RxJava functions, each a stateless lambda that wraps its input unchanged. Two map a
 * throwable to a Failed state, and one maps a web settings update answer to an ActionEffect.
 */
package usecase

import com.torritra.models.common.CommonResponse
import io.reactivex.functions.Function
import profileusecase.BookmarksListUseCase
import profileusecase.ProfileSectionsUseCase
import profileusecases.FilesActionUseCase

/**
 * Turns a failed call into the failed state of its use case (bookmarks, file actions), and a web
 * settings update's answer into its loaded effect.
 */
object LoungeLeaveMapper {
    @JvmField
    val ON_BOOKMARKS_ERROR = Function<Throwable, BookmarksListUseCase.State> {
        BookmarksListUseCase.State.Failed(it)
    }

    @JvmField
    val ON_FILE_ACTION_ERROR = Function<Throwable, FilesActionUseCase.State> {
        FilesActionUseCase.State.Failed(it)
    }

    /**
     * The answer is typed CommonResponse<Any>, so its body is not inspected here.
     */
    @JvmField
    val TO_UPDATE_RESULT = Function<CommonResponse<Any>, ProfileSectionsUseCase.ActionEffect> {
        ProfileSectionsUseCase.ActionEffect.OnLoaded(it)
    }
}
