/*
 * A marker object with no fields; the private constructor leaves INSTANCE as the only instance, so
 * it can be compared by identity.
 */
package app.network.state;

/** The first item of a profile-section call: it has been sent and is loading. */
public final class LoadingState {
    public static final LoadingState INSTANCE = new LoadingState();

    private LoadingState() {
    }
}
