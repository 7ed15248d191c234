/*
 * Reacts to LiveData results for an ExhibitorProfileFragment, and the type given at construction
 * picks the handler. Type 0 takes a CommonResponse from removing a bookmark. On success it shows
 * the unselected bookmark icon and reports "BOOKMARK_REMOVED" to profileCallback. On error it
 * shows the server message in a snackbar. In both cases it then re-enables the bookmark container.
 * Any other type takes a BriefcaseActionResponse and toasts its message when there is one.
 */
package app.dorterex;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.torritra.hrtech.R;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.profile.BriefcaseActionResponse;

import binding.FragmentVirtualBoothViewProfileBinding;
import app.callbacks.LanguageCallback;
import app.util.SnackbarHelper;

public final class BookmarkResponseObserver implements Observer {
    /**
     * 0 selects the bookmark removal handler; any other value selects the briefcase message
     * handler.
     */
    public final int type;
    public final ExhibitorProfileFragment fragment;

    public BookmarkResponseObserver(ExhibitorProfileFragment exhibitorProfileFragment, int i) {
        this.type = i;
        this.fragment = exhibitorProfileFragment;
    }

    @Override  // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                ExhibitorProfileFragment this_apply = (ExhibitorProfileFragment) this.fragment;
                CommonResponse commonResponse = (CommonResponse) obj;
                ExhibitorProfileFragment.Companion companionVar = ExhibitorProfileFragment.Companion;
                Intrinsics.checkNotNullParameter(this_apply, "this$0");
                // A null error counts as success; while isLoading is set, the icon and callback
                // are left as they are.
                if (commonResponse.getError() == null) {
                    if (!this_apply.isLoading) {
                        FragmentVirtualBoothViewProfileBinding binding = this_apply.fragmentDorteRexViewProfileBinding;
                        // A null binding throws UninitializedPropertyAccessException naming the
                        // field, so the icon is never set on a missing view.
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                            throw null;
                        }
                        binding.bookmarkIcon.setImageResource(R.drawable.ic_bookmark);
                        // The callback is optional; with none set, only the icon changes.
                        LanguageCallback languageCallback = this_apply.profileCallback;
                        if (languageCallback != null) {
                            languageCallback.onSelected("BOOKMARK_REMOVED");
                        }
                    }
                } else {
                    String message = commonResponse.getError().getMessage();
                    // An error must carry a message; a null one throws NullPointerException before
                    // any snackbar shows.
                    Intrinsics.checkNotNull(message);

                    SnackbarHelper.show(
                            SnackbarHelper.instance,
                            this_apply.requireActivity(),
                            message,
                            ((ViewGroup) this_apply.requireActivity().getWindow().getDecorView()),
                            3000, false, false, 48);
                }

                // This runs after either branch, so the container is enabled again on success and
                // on error alike, but not while isLoading is set.
                if (!this_apply.isLoading) {
                    FragmentVirtualBoothViewProfileBinding binding = this_apply.fragmentDorteRexViewProfileBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                        throw null;
                    }
                    binding.bookmarkContainer.setEnabled(true);
                    return;
                }
                return;

            default:
                Activity activity;
                ExhibitorProfileFragment this_apply2 = (ExhibitorProfileFragment) this.fragment;
                BriefcaseActionResponse briefcaseActionResponse = (BriefcaseActionResponse) obj;
                ExhibitorProfileFragment.Companion companionVar2 = ExhibitorProfileFragment.Companion;
                Intrinsics.checkNotNullParameter(this_apply2, "this$0");
                // A null response or a null message ends here with no feedback.
                if ((briefcaseActionResponse != null ? briefcaseActionResponse.getMessage() : null) != null) {
                    activity = this_apply2.getActivityToPass();
                    String message2 = briefcaseActionResponse.getMessage();
                    Intrinsics.checkNotNullParameter(message2, "message");
                    boolean hasMessage = true;
                    // Empty text such as "" has length 0 and shows no toast; any message of length
                    // 1 or more is toasted briefly.
                    if (message2.length() <= 0) {
                        hasMessage = false;
                    }
                    if (hasMessage) {
                        Toast.makeText(activity, message2, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    return;
                }
                return;

        }
    }
}
