package app.event;

/**
 * The screens that HiltBaseFragmentNine injects implement this; the fragment component hands each
 * one its members through FragmentTargetRegistry.
 */
public interface RegistryTargetFragment {
}
