package generated;

/**
 * Marks a type as one of the program's dependency components.
 */
public interface ComponentAware {
}
