package app.ui;

/**
 * Single-method callback that is handed a ResultData.
 */
public interface ResultListener {
    public void onResult(ResultData resultData);
}
