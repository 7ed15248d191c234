package app.event;

/**
 * The optimised build's name for an injector of app.event's fragments: it stands for
 * ResourceUtilsInjector, which the fragment component implements through it.
 */
public interface FragmentComponentBuilder extends ResourceUtilsInjector {
}
