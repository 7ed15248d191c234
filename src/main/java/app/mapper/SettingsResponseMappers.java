/*
 * Two shared RxJava mapping functions that turn web-settings call outcomes into
 * ProfileRepository.Status values.
 */
package app.mapper;

import app.repository.ProfileRepository;
import com.torritra.models.common.CommonResponse;

import io.reactivex.functions.Function;

/** A failed fetch of the web settings (its Failed status), and an update's answer (its Loaded status). */
public final class SettingsResponseMappers {
    /**
     * A stream that maps its error with this emits a Failed status holding the cause, rather than
     * ending in an error.
     */
    public static final Function<Throwable, ProfileRepository.Status> FETCH_ERROR = ProfileRepository.Status.Failed::new;

    /**
     * Loaded accepts any CommonResponse, so this untyped update answer shares one status type with
     * fetch results.
     */
    public static final Function<CommonResponse<Object>, ProfileRepository.Status> UPDATE_RESULT =
            ProfileRepository.Status.Loaded::new;

    private SettingsResponseMappers() {
    }
}
