package app.ui;

import app.event.ResultTarget;

/**
 * Single-method callback that is handed the agenda screen (ResultTarget): HiltInjectedBaseD casts
 * its fragment's component to this on the first attach. The fragment component implements it.
 */
public interface ResultListener {
    public void onResult(ResultTarget resultData);
}
