package mappers;

import com.torritra.models.common.CommonResponse;
import com.torritra.models.profile.BriefcaseNoteResponse;

import io.reactivex.functions.Function;
import profileusecase.BriefcaseNoteUseCase;

/** A page of notes, answered: the notes call's Loaded state. */
public final class ResponseMapper implements Function<CommonResponse<BriefcaseNoteResponse>, BriefcaseNoteUseCase.State> {
    public static final ResponseMapper INSTANCE = new ResponseMapper();

    @Override
    public BriefcaseNoteUseCase.State apply(CommonResponse<BriefcaseNoteResponse> response) {
        return new BriefcaseNoteUseCase.State.Loaded(response);
    }
}
