/*
 * Handles CommonResponse updates for ProfileFieldsFragment, with type picking the branch. Type 0
 * appends the industry list from the response to fragment.industries. Any other type ends the
 * submit button's loading state. For a non-null response, it then confirms the update with a
 * snackbar, notifies the fragment, and saves designation and organisation in PreferenceStore.
 */
package app.settings;

import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.torritra.hrtech.R;
import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;
import com.torritra.models.onboarding.IndustryItem;
import com.torritra.models.onboarding.IndustryListResponse;
import com.torritra.models.onboarding.ProfileSettingResponse;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import util.PreferenceStore;
import app.util.SnackbarHelper;

public final class ResponseObserver implements Observer<Object> {
    /**
     * 0 selects the industry branch; every other value selects the profile-update branch.
     */
    public final int type;
    public final ProfileFieldsFragment fragment;

    public ResponseObserver(ProfileFieldsFragment profileFieldsFragment, int i) {
        this.type = i;
        this.fragment = profileFieldsFragment;
    }

    @Override
    public final void onChanged(Object value) {
        int i = this.type;
        List list = null;
        ProfileFieldsFragment fragment = this.fragment;
        // A non-null value that is not a CommonResponse throws ClassCastException; null passes
        // through and each branch handles it.
        CommonResponse commonResponse = (CommonResponse) value;
        switch (i) {
            case 0:
                int i2 = ProfileFieldsFragment.REQUEST_CODE;
                ArrayList arrayList = fragment.industries;
                List<IndustryItem> industry = null;
                if (commonResponse != null) {
                    Success success = commonResponse.getSuccess();
                    if (success != null) {
                        IndustryListResponse industryListResponse = (IndustryListResponse) success.getData();
                        if (industryListResponse != null) {
                            industry = industryListResponse.getIndustry();
                        }
                    }
                }
                // A null at any step (response, success, data or list) yields an empty list, so
                // addAll adds nothing.
                if (industry == null) {
                    list = EmptyList.INSTANCE;
                } else {
                    list = industry;
                }
                // Appends without clearing or removing duplicates: two emissions of the same three
                // industries leave six items.
                arrayList.addAll(list);
                return;
            default:
                int i3 = ProfileFieldsFragment.REQUEST_CODE;
                // Runs before the null check, so a null response also ends the loading state.
                fragment.setButtonLoading(fragment.getBinding().submitButton, false);
                if (commonResponse != null) {
                    SnackbarHelper.show$default(SnackbarHelper.INSTANCE, fragment.requireActivity(), fragment.getString(R.string.UPDATED_SUCCESSFULY_MSG), (ViewGroup) fragment.requireActivity().getWindow().getDecorView(), 3000, false, false, 48);
                    fragment.onProfileUpdated();
                    PreferenceStore inst = PreferenceStore.getInstance(fragment.requireContext());
                    if (inst != null) {
                        // Saved values come from the fragment's own profileResponse, not from this
                        // response; a null profileResponse stores null.
                        ProfileSettingResponse profileResponse = fragment.profileResponse;
                        inst.putString("LoggedInUserDesignation", profileResponse == null ? null : profileResponse.getDesignation());
                    }
                    // The store is fetched and null-checked again, so each key is written
                    // independently.
                    PreferenceStore inst2 = PreferenceStore.getInstance(fragment.requireContext());
                    if (inst2 != null) {
                        ProfileSettingResponse profileResponse = fragment.profileResponse;
                        inst2.putString("LoggedInUserOrganization", profileResponse == null ? null : profileResponse.getOrganisationName());
                    }
                }
                return;
        }
    }
}
