package components;

/**
 * The module that the application's component is built from.
 */
public abstract class ComponentModule {
}
