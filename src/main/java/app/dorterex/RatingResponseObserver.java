/*
 * LiveData observer for an ExhibitorProfileFragment, whose constructor type picks one of four
 * handlers. Type 0 passes the CommonResponse to the fragment's static handleExhibitorResponse.
 * Type 1 handles a rating result: it changes the rating title, stores the new rating on the cached
 * exhibitorDetail and redraws the stars through updateRatingStars. Type 2 handles an added
 * bookmark, the counterpart of BookmarkResponseObserver's type 0, setting the selected icon and
 * sending "BOOKMARK_ADDED". Any other type toasts the success message. Types 1 and 2 show a server
 * error in a snackbar.
 */
package app.dorterex;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.torritra.hrtech.R;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;
import com.torritra.models.dorteRex.ExhibitorDetailResponse;
import com.torritra.models.dorteRex.ExhibitorRatingResponse;

import binding.FragmentVirtualBoothViewProfileBinding;
import app.callbacks.LanguageCallback;
import app.util.SnackbarHelper;

public final class RatingResponseObserver implements Observer {
    /**
     * 0 to 2 pick fixed handlers; every other value falls to the toast branch.
     */
    public final int type;
    public final ExhibitorProfileFragment fragment;

    public RatingResponseObserver(ExhibitorProfileFragment exhibitorProfileFragment, int i) {
        this.type = i;
        this.fragment = exhibitorProfileFragment;
    }

    @Override  // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {

        switch (this.type) {
            case 0:
                // All checks and view updates for this type are left to the fragment.
                ExhibitorProfileFragment.handleExhibitorResponse(this.fragment, (CommonResponse) obj);
                return;

            case 1:
                ExhibitorProfileFragment this_apply2 = (ExhibitorProfileFragment) this.fragment;
                CommonResponse commonResponse2 = (CommonResponse) obj;
                ExhibitorProfileFragment.Companion companionVar2 = ExhibitorProfileFragment.Companion;
                Intrinsics.checkNotNullParameter(this_apply2, "this$0");
                // On success, the payload must be an ExhibitorRatingResponse. A missing Success or
                // null data throws NullPointerException at the check, and data of another type
                // throws ClassCastException at the cast.
                if (commonResponse2.getError() == null) {
                    Success ratingSuccess = commonResponse2.getSuccess();
                    ExhibitorRatingResponse exhibitorRatingResponse = ratingSuccess != null ? (ExhibitorRatingResponse) ratingSuccess.getData() : null;
                    Intrinsics.checkNotNull(exhibitorRatingResponse);
                    FragmentVirtualBoothViewProfileBinding binding = this_apply2.fragmentDorteRexViewProfileBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                        throw null;
                    }
                    // The title changes even when exhibitorDetail is null; only the stored rating
                    // and the stars depend on it.
                    binding.ratingTitle.setText(this_apply2.getResources().getString(R.string.YOU_RATED_US));
                    ExhibitorDetailResponse exhibitorDetailResponse = this_apply2.exhibitorDetail;
                    if (exhibitorDetailResponse != null) {
                        // String.valueOf stores the rating's text form, so an int 4 becomes "4".
                        exhibitorDetailResponse.setRating(String.valueOf(exhibitorRatingResponse.getRating()));
                    }
                    ExhibitorDetailResponse exhibitorDetailResponse2 = this_apply2.exhibitorDetail;

                    // Stars are redrawn only when the cached detail exists and holds a rating. The
                    // rating is then read again, and a null is turned into "" before
                    // updateRatingStars receives it.
                    if ((exhibitorDetailResponse2 != null ? exhibitorDetailResponse2.getRating() : null) != null) {
                        String rating = null;
                        ExhibitorDetailResponse exhibitorDetailResponse3 = this_apply2.exhibitorDetail;
                        if (exhibitorDetailResponse3 != null) {
                            rating = exhibitorDetailResponse3.getRating();
                        }
                        if (rating == null) {
                            rating = "";
                        }

                       this_apply2.updateRatingStars(rating);

                    }
                } else {
                    String message2 = commonResponse2.getError().getMessage();
                    // An error without a message throws NullPointerException here, and no snackbar
                    // shows.
                    Intrinsics.checkNotNull(message2);

                    SnackbarHelper.show(
                            SnackbarHelper.instance,
                            this_apply2.requireActivity(),
                            message2,
                            ((ViewGroup) this_apply2.requireActivity().getWindow().getDecorView()),
                            3000, false, false, 48);
                }
                return;

            case 2:
                ExhibitorProfileFragment this_apply3 = (ExhibitorProfileFragment) this.fragment;
                CommonResponse commonResponse3 = (CommonResponse) obj;
                ExhibitorProfileFragment.Companion companionVar3 = ExhibitorProfileFragment.Companion;
                Intrinsics.checkNotNullParameter(this_apply3, "this$0");
                if (commonResponse3.getError() == null) {
                    // The icon and callback change only while isLoading is clear; a missing
                    // profileCallback just skips the notice.
                    if (!this_apply3.isLoading) {
                        FragmentVirtualBoothViewProfileBinding binding = this_apply3.fragmentDorteRexViewProfileBinding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                            throw null;
                        }
                        binding.bookmarkIcon.setImageResource(R.drawable.ic_bookmark_selected);
                        LanguageCallback languageCallback = this_apply3.profileCallback;
                        if (languageCallback != null) {
                            languageCallback.onSelected("BOOKMARK_ADDED");
                        }
                    }
                } else {
                    String message3 = commonResponse3.getError().getMessage();
                    Intrinsics.checkNotNull(message3);

                    SnackbarHelper.show(
                            SnackbarHelper.instance,
                            this_apply3.requireActivity(),
                            message3,
                            ((ViewGroup) this_apply3.requireActivity().getWindow().getDecorView()),
                            3000, false, false, 48);
                }

                // Reached after success or error, so the bookmark container is enabled again
                // either way while isLoading is clear.
                if (!this_apply3.isLoading) {
                    FragmentVirtualBoothViewProfileBinding binding = this_apply3.fragmentDorteRexViewProfileBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewProfileBinding");
                        throw null;
                    }
                    binding.bookmarkContainer.setEnabled(true);
                    return;
                }
                return;

            default:
                Fragment this_apply4 = this.fragment;
                CommonResponse commonResponse4 = (CommonResponse) obj;
                ExhibitorProfileFragment.Companion companionVar4 = ExhibitorProfileFragment.Companion;
                Intrinsics.checkNotNullParameter(this_apply4, "this$0");
                // requireActivity throws IllegalStateException if the fragment is detached; the
                // next line throws if it returned null.
                Activity requireActivity = this_apply4.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "this.requireActivity()");
                Success success = commonResponse4.getSuccess();

                // A response without Success, or with a null message, throws NullPointerException
                // at the check below.
                String message4 = success != null ? success.getMessage() : null;
                Intrinsics.checkNotNull(message4);
                boolean hasMessage = true;
                // An empty message of length 0 shows no toast; a message such as "Saved", of
                // length 5, is toasted briefly.
                if (message4.length() <= 0) {
                    hasMessage = false;
                }
                if (hasMessage) {
                    Toast.makeText(requireActivity, message4, Toast.LENGTH_SHORT).show();
                    return;
                }
                return;

        }
    }
}
