package app.event;

/**
 * The screens that HiltBaseFragmentTwo injects implement this; the fragment component hands each
 * one its members through FragmentInjectionEntryPoint.
 */
public interface ComponentTargetFragment {
}
