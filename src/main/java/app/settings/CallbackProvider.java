package app.settings;

/**
 * HiltFragmentBaseL's component is cast to this on first attach.
 */
public interface CallbackProvider {
    void addCallbackListener(CallbackListener listener);
}
