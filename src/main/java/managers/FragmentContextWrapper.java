/*
 * Wraps a fragment's host context so that layout inflation goes through an inflater bound to this
 * wrapper, while every other system service comes straight from the base context.
 */
package managers;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

/**
 * The context a fragment with a component hands to its views: the host's context, with a layout
 * inflater cloned into it.
 */
public class FragmentContextWrapper extends ContextWrapper {
    private final Fragment fragment;
    /**
     * Made on the first inflater request and then reused.
     */
    private LayoutInflater inflater;
    private final LayoutInflater baseInflater;

    public FragmentContextWrapper(Context base, Fragment fragment) {
        super(base);
        this.fragment = fragment;
        this.baseInflater = null;
    }

    public FragmentContextWrapper(LayoutInflater baseInflater, Fragment fragment) {
        super(baseInflater.getContext());
        this.fragment = fragment;
        this.baseInflater = baseInflater;
    }

    @Override
    public Object getSystemService(String name) {
        if (!LAYOUT_INFLATER_SERVICE.equals(name)) {
            return getBaseContext().getSystemService(name);
        }
        if (inflater == null) {
            LayoutInflater from = baseInflater != null ? baseInflater : LayoutInflater.from(getBaseContext());
            // cloneInContext makes views inflated through it see this wrapper as their context; an
            // inflater given to the constructor is cloned in preference to the base context's own.
            inflater = from.cloneInContext(this);
        }
        return inflater;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
