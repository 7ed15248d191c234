/*
 * Lifecycle Observer for a ChatFragment whose constructor kind picks the handler in onChanged.
 * Kind 0 takes an error result: it ends the loading state and, if an error is present, shows it in
 * a snackbar. Any other kind takes an organisation-list CommonResponse: on success it refills the
 * fragment's organisation list, builds one filter tag per organisation, refreshes the host
 * activity's filters and opens a FilterBottomSheet holding those tags, the selected dates and the
 * selected count; on failure it shows the error message in a snackbar.
 */
package app.event;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.schedule.FilterBottomSheet;
import app.util.SnackbarHelper;

import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;
import com.torritra.models.feeds.Tags;
import com.torritra.models.userinteraction.OrganisationListItem;
import com.torritra.models.userinteraction.UserInteractionResponse;
import com.torritra.ui.activity.ViewAllNavigationActivity;
import com.torritra.ui.activity.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

public final class OrganisationResultObserver implements Observer<Object> {
 public final int kind;
 public final ChatFragment fragment;

 @Override
 public final void onChanged(Object object) {
  int n2 = this.kind;
  int n3 = 0;
  switch (n2) {
   case 0: {
    ChatFragment chatFragment = this.fragment;
    // Cast without a check, so a kind-0 observer must only receive Error values or null.
    com.torritra.models.error.Error error = (com.torritra.models.error.Error) object;
    int n4 = ChatFragment.REQUEST_CODE;
    Intrinsics.checkNotNullParameter((Object) chatFragment, (String) "this$0");
    chatFragment.hideLoading();
    // The empty view is hidden and loading cleared whether or not an error arrived; null only
    // skips the snackbar.
    chatFragment.getBinding().emptyView.setVisibility(8);
    chatFragment.isLoading = false;
    if (error != null) {
     System.out.println((Object) "Error room");
     SnackbarHelper snackbarHelper = SnackbarHelper.INSTANCE;
     FragmentActivity fragmentActivity = chatFragment.requireActivity();
     Intrinsics.checkNotNullExpressionValue((Object) fragmentActivity, (String) "requireActivity()");
     snackbarHelper.showError(fragmentActivity, error, "", false);
    }
    return;
   }
   default: {
    ChatFragment chatFragment = this.fragment;
    // Other kinds must receive CommonResponse values; a null here throws at getError below.
    CommonResponse commonResponse = (CommonResponse) object;
    int n5 = ChatFragment.REQUEST_CODE;
    Intrinsics.checkNotNullParameter((Object) chatFragment, (String) "this$0");
    // Dismissed and flagged before the response is inspected, so both happen on success and on
    // error.
    chatFragment.getProgressBinding().progressDialog.dismiss();
    chatFragment.isResponseHandled = true;
    if (commonResponse.getError() == null) {
     Success success = commonResponse.getSuccess();
     // The checkNotNull that follows throws if the success part or its data is missing even though
     // no error was reported.
     object = success == null ? null : (UserInteractionResponse) success.getData();
     Intrinsics.checkNotNull(object);
     Bundle bundle = new Bundle();
     // organisationNames is replaced by the new list, while the tags built below are appended to
     // organisationTags.
     chatFragment.organisationNames.clear();
     ArrayList<OrganisationListItem> arrayList = chatFragment.organisationNames;
     List<OrganisationListItem> list = ((UserInteractionResponse) object).getOrganisationList();
     Intrinsics.checkNotNull(list);
     arrayList.addAll(list);
     // Last index: an empty list gives -1 and skips the loop; with three organisations n3 runs 0,
     // 1, 2 and the loop breaks once n5 reaches 3.
     int n6 = ((UserInteractionResponse) object).getOrganisationList().size() - 1;
     if (n6 >= 0) {
      do {
       n5 = n3 + 1;
       Object idItem = ((UserInteractionResponse) object).getOrganisationList().get(n3);
       Intrinsics.checkNotNull(idItem);
       String selectedId = ((OrganisationListItem) idItem).getId();
       Intrinsics.checkNotNull(selectedId);
       // A tag starts selected when its organisation id is already in selectedOrganisationIds.
       boolean bl2 = chatFragment.selectedOrganisationIds.contains(selectedId);
       ArrayList<Tags> arrayList2 = chatFragment.organisationTags;
       Object nameItem = ((UserInteractionResponse) object).getOrganisationList().get(n3);
       Intrinsics.checkNotNull(nameItem);
       String string = ((OrganisationListItem) nameItem).getName();
       Intrinsics.checkNotNull(string);
       Object tagIdItem = ((UserInteractionResponse) object).getOrganisationList().get(n3);
       Intrinsics.checkNotNull(tagIdItem);
       String string2 = ((OrganisationListItem) tagIdItem).getId();
       Intrinsics.checkNotNull(string2);
       Object typeItem = ((UserInteractionResponse) object).getOrganisationList().get(n3);
       Intrinsics.checkNotNull(typeItem);
       String string3 = ((OrganisationListItem) typeItem).getType();
       Intrinsics.checkNotNull(string3);
       // Each tag takes the organisation's name, that selected flag, its id and its type, each
       // checked non-null before use.
       arrayList2.add(new Tags(string, bl2, string2, "", "", string3, false, false, 192, null));
       if (n5 > n6) break;
       n3 = n5;
      } while (true);
     }
     bundle.putSerializable("ROOM_ORGANISATION_SERIALIZABLE", chatFragment.organisationTags);
     bundle.putSerializable("ROOM_DATE_SERIALIZABLE", chatFragment.selectedDates);
     // The applied-filter count is the size of selectedOrganisationIds.
     bundle.putInt("APPLIED_FILTER_COUNT", chatFragment.selectedOrganisationIds.size());
     // Set true at the start of this branch.
     if (chatFragment.isResponseHandled) {
      // Only these two host activity types get a filter refresh; any other host still gets the
      // sheet.
      if (chatFragment.requireActivity() instanceof MainActivity) {
       ((MainActivity) chatFragment.requireActivity()).refreshFilters();
      } else if (chatFragment.requireActivity() instanceof ViewAllNavigationActivity) {
       ((ViewAllNavigationActivity) chatFragment.requireActivity()).refreshFilters();
      }
      // The sheet gets ChatFragment-bound click, dismiss and apply listeners, and the bundle built
      // above as its arguments.
      FilterBottomSheet filterBottomSheet = new FilterBottomSheet(ChatFragment.class.getSimpleName(), new ChatFilterClickListener(chatFragment), new ChatFilterCallback(), new ChatFilterDismissListener(chatFragment), new ChatFilterApplyListener(chatFragment), "ROOM_ORGANISATION_SERIALIZABLE", null, null, 192);
      filterBottomSheet.setArguments(bundle);
      FragmentManager childFragmentManager = chatFragment.getChildFragmentManager();
      // Shown through the child fragment manager, so the sheet belongs to this fragment.
      filterBottomSheet.show(childFragmentManager, FilterBottomSheet.TAG);
      return;
     }
     return;
    }
    // Failure path: the error message must be non-null, and it is shown over the activity's decor
    // view.
    String message = commonResponse.getError().getMessage();
    Intrinsics.checkNotNull(message);
    SnackbarHelper snackbarHelper = SnackbarHelper.INSTANCE;
    FragmentActivity fragmentActivity = chatFragment.requireActivity();
    Intrinsics.checkNotNullExpressionValue((Object) fragmentActivity, (String) "requireActivity()");
    SnackbarHelper.showSnackbar(fragmentActivity, message, (ViewGroup) chatFragment.requireActivity().getWindow().getDecorView(), 3000);
   }
  }
 }

 /**
  * kind chooses the branch in onChanged: 0 for error results, anything else for organisation
  * responses.
  */
 public OrganisationResultObserver(ChatFragment chatFragment, int n2) {
  this.kind = n2;
  this.fragment = chatFragment;
 }
}
