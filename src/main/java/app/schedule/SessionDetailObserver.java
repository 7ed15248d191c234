/*
 * Observes data for the session detail sheet and does one of two jobs, chosen by the type given at
 * construction. Type 0 receives an error and shows it in a snackbar. Any other type receives a
 * CommonResponse; on success it either fills the sheet's files list or hides that section, and on
 * failure it shows the response's error message. It writes to the sheet's binding and
 * speakerAdapter, and throws when the binding is still null.
 */
package app.schedule;

import android.content.Context;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.timezone.BoothCallback;

import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;
import com.torritra.models.session.AgendaInfoDetail;
import com.torritra.models.session.MultipleFileItemDetail;
import com.torritra.models.session.SessionDetailResponse;
import com.torritra.models.dorteRex.ProductFilesModel;

import java.util.ArrayList;
import java.util.List;

import databinding.LayoutSessionListDetailBottomSheetBinding;
import app.util.SnackbarHelper;

public final class SessionDetailObserver implements Observer {
   /**
    * 0 selects the error branch; every other value selects the response branch.
    */
   public final int type;
   public final SessionDetailSheet sheet;

   public SessionDetailObserver(SessionDetailSheet sheet, int type) {
      this.type = type;
      this.sheet = sheet;
   }

   @Override
   public final void onChanged(Object value) {
      switch(this.type) {
      case 0:
         com.torritra.models.error.Error error = (com.torritra.models.error.Error)value;
         final Fragment self = this.sheet;
         final SessionDetailSheet.Companion companion = SessionDetailSheet.Companion;
         Intrinsics.checkNotNullParameter(self, "this$0");
         // A null error shows nothing.
         if (error != null) {
            SnackbarHelper snackbarHelper = SnackbarHelper.instance;
            FragmentActivity activity = self.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            snackbarHelper.showError(activity, error, "", false);
         }
         break;
      default:
         CommonResponse response = (CommonResponse)value;
         final SessionDetailSheet sessionSheet = this.sheet;
         final SessionDetailSheet.Companion sheetCompanion = SessionDetailSheet.Companion;
         Intrinsics.checkNotNullParameter(sessionSheet, "this$0");
         // An error in the response takes priority over any success data it carries.
         if (response.getError() == null) {
            Success success = response.getSuccess();
            SessionDetailResponse detail;
            if (success == null) {
               detail = null;
            } else {
               Object data = success.getData();
               detail = (SessionDetailResponse)data;
            }

            SessionDetailResponse sessionDetail;
            // A missing success or missing data becomes an empty SessionDetailResponse, so the
            // code below never works on a null detail.
            if (detail == null) {
               sessionDetail = new SessionDetailResponse(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1048575, null);
            } else {
               sessionDetail = detail;
            }

            AgendaInfoDetail agendaInfo = sessionDetail.getAgendaInfo();
            List<MultipleFileItemDetail> files;
            if (agendaInfo == null) {
               files = null;
            } else {
               files = agendaInfo.getMultipleFile();
            }

            // The files section is shown only for a non-empty list; a null agenda, a null list or
            // an empty list hides it.
            if (files != null && !files.isEmpty()) {
               LayoutSessionListDetailBottomSheetBinding binding = sessionSheet.binding;
               if (binding != null) {
                  binding.filesLayout.setVisibility(0);
                  binding = sessionSheet.binding;
                  if (binding != null) {
                     // Orientation 1 is vertical, and the layout is not reversed.
                     binding.filesRecyclerView.setLayoutManager(new LinearLayoutManager(sessionSheet.requireContext(), 1, false));
                     ArrayList<ProductFilesModel> productFiles = new ArrayList<>();
                     FragmentActivity activity = sessionSheet.requireActivity();
                     Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                     Context context = sessionSheet.requireContext();
                     Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                     // The adapter gets an empty product list plus the session's files, with
                     // ProductFilesCallback holding the sheet. It is stored on the sheet before
                     // being attached to the list.
                     sessionSheet.speakerAdapter = new BoothCallback(productFiles, activity, context, "SessionDetailActivity", files, ProductFilesAction.INSTANCE, new ProductFilesCallback(sessionSheet), "");
                     LayoutSessionListDetailBottomSheetBinding adapterBinding = sessionSheet.binding;
                     if (adapterBinding != null) {
                        adapterBinding.filesRecyclerView.setAdapter(sessionSheet.speakerAdapter);
                        break;
                     }
                  }
               }

               // Reached only when the binding was null at one of the checks above; it throws
               // UninitializedPropertyAccessException.
               Intrinsics.throwUninitializedPropertyAccessException("layoutBottomSheetBinding");
               throw null;
            } else {
               LayoutSessionListDetailBottomSheetBinding binding = sessionSheet.binding;
               if (binding != null) {
                  binding.filesLayout.setVisibility(8);
                  break;
               } else {
                  Intrinsics.throwUninitializedPropertyAccessException("layoutBottomSheetBinding");
                  throw null;
               }
            }
         } else {
            String message = response.getError().getMessage();
            String text;
            // A missing message is shown as empty snackbar text rather than skipped. The snackbar
            // is placed in the activity window's decor view.
            if (message == null) {
               text = "";
            } else {
               text = message;
            }

            SnackbarHelper snackbarHelper = SnackbarHelper.instance;
            FragmentActivity activity = sessionSheet.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            FragmentActivity hostActivity = sessionSheet.requireActivity();
            SnackbarHelper.showSnackbar(activity, text, (ViewGroup)hostActivity.getWindow().getDecorView(), 3000, false, false);
         }
      }

   }
}
