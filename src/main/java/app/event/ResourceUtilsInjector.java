package app.event;

/**
 * The injector of ResourceUtils: InjectableHostBase casts its fragment's component to this on the first attach and
 * hands it the screen. The fragment component implements it.
 */
public interface ResourceUtilsInjector {
    void injectResourceUtils(ResourceUtils resourceUtils);
}
