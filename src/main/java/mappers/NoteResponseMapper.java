/*
 * A single shared, stateless function that wraps a notes page response in BriefcaseNoteUseCase's
 * Loaded state, whether or not the response carries an error. BriefcaseNoteResultConsumer later
 * separates the error from the data.
 */
package mappers;

import com.torritra.models.common.CommonResponse;
import com.torritra.models.profile.BriefcaseNoteResponse;

import io.reactivex.functions.Function;
import profileusecase.BriefcaseNoteUseCase;

/** A page of notes, answered: the notes call's Loaded state (NotesFragment reaches it as ResponseMapper.INSTANCE). */
public final class NoteResponseMapper implements Function<CommonResponse<BriefcaseNoteResponse>, BriefcaseNoteUseCase.State> {
    public static final NoteResponseMapper INSTANCE = new NoteResponseMapper();

    @Override
    public BriefcaseNoteUseCase.State apply(CommonResponse<BriefcaseNoteResponse> response) {
        return new BriefcaseNoteUseCase.State.Loaded(response);
    }
}
