/*
 * Exposes one method that returns the application Context to its callers.
 */
package context;

import android.content.Context;

/**
 * Gives the application's context.
 */
public interface ContextProvider {
    Context applicationContext();
}
