package components;

/**
 * Creates the components of the activities; the screens' injectors join as they are written.
 */
public interface ComponentManager {
    interface Factory {
    }
}
