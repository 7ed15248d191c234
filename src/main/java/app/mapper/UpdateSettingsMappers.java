/*
 * A single RxJava function that turns an update's Throwable into ProfileRepository.Status.Failed,
 * which keeps the cause in its throwable field.
 */
package app.mapper;

import app.repository.ProfileRepository;

import io.reactivex.functions.Function;

/** A failed update of the web settings: its Failed status. */
public final class UpdateSettingsMappers {
    public static final Function<Throwable, ProfileRepository.Status> UPDATE_ERROR = ProfileRepository.Status.Failed::new;

    private UpdateSettingsMappers() {
    }
}
