package app.event;

/**
 * The screens that HiltBaseFragmentSeven injects implement this; the fragment component
 * (ComponentBuilderSix) hands each one its members.
 */
public interface CallbackTargetSix {
}
