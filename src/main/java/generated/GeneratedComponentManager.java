/*
 * Contract for an owner that returns its dependency component, typed by T.
 */
package generated;

/**
 * An object that owns a dependency component and hands it out.
 */
public interface GeneratedComponentManager<T> {
    T generatedComponent();
}
