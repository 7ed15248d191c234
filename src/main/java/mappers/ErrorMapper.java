/*
 * A single shared, stateless function that wraps a failed notes call's throwable in
 * BriefcaseNoteUseCase's Failed state.
 */
package mappers;

import io.reactivex.functions.Function;
import profileusecase.BriefcaseNoteUseCase;

/** A notes call that failed: its Failed state. */
public final class ErrorMapper implements Function<Throwable, BriefcaseNoteUseCase.State> {
    public static final ErrorMapper INSTANCE = new ErrorMapper();

    @Override
    public BriefcaseNoteUseCase.State apply(Throwable throwable) {
        return new BriefcaseNoteUseCase.State.Failed(throwable);
    }
}
