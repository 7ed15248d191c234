/*
 * Holds one shared RxJava mapping function that wraps a successful web-settings fetch response in
 * ProfileRepository.Status.Loaded, so the stream emits statuses instead of raw responses.
 */
package app.mapper;

import app.repository.ProfileRepository;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.profile.WebSettings;

import io.reactivex.functions.Function;

/** The web settings as fetched: the fetch's Loaded status. */
public final class FetchSettingsMappers {
    public static final Function<CommonResponse<WebSettings>, ProfileRepository.Status> FETCH_RESULT =
            ProfileRepository.Status.Loaded::new;

    private FetchSettingsMappers() {
    }
}
