package app.base;

import android.content.Context;

import androidx.databinding.b_2;

import callbacks.AppFragment;

public final class FragmentContextHelper {
    public static Context getFragmentContext(AppFragment fragment, String expression, String extra) {
        // requireContext throws IllegalStateException when the fragment is not attached, so call
        // this only while it is attached.
        Context requireContext = fragment.requireContext();
        b_2.r(requireContext, expression);
        return requireContext;
    }
}
