/*
 * RxJava consumer that reports a failure in a BoothDetailDialog with the generic
 * SOMETHING_WENT_WRONG snackbar over the activity's decor view. Type 0 only shows the snackbar.
 * Any other type first re-enables the dialog's actionButton. If the binding is not set, this
 * throws UninitializedPropertyAccessException and no snackbar appears.
 */
package app.dorterex;

import kotlin.jvm.internal.Intrinsics;
import android.view.ViewGroup;

import com.torritra.hrtech.R;

import binding.FragmentVirtualBoothViewMoreBinding;
import app.util.SnackbarHelper;

public final class ViewMoreErrorHandler implements io.reactivex.functions.Consumer {
    /**
     * 0 means snackbar only; any other value also re-enables the action button.
     */
    public final int type;
    public final BoothDetailDialog fragment;

    @Override  // gh.c_2
    public final void accept(Object obj) {

        switch (this.type) {
            case 0: {
                BoothDetailDialog detail = (BoothDetailDialog) this.fragment;
                // The cast throws ClassCastException unless the value is a Boolean or null; the
                // value is not read.
                Boolean throwable = (Boolean) obj;

                Intrinsics.checkNotNullParameter(detail, "this$0");

                SnackbarHelper.show(
                        SnackbarHelper.instance,
                        detail.requireActivity(),
                        detail.getString(R.string.SOMETHING_WENT_WRONG),
                        (ViewGroup) detail.requireActivity().getWindow().getDecorView(),
                        3000, false, false, 48);
                break;
            }
            default:
                BoothDetailDialog dialog = (BoothDetailDialog) this.fragment;
                Boolean error = (Boolean) obj;

                Intrinsics.checkNotNullParameter(dialog, "this$0");
                FragmentVirtualBoothViewMoreBinding binding = dialog.fragmentDorteRexViewMoreBinding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentDorteRexViewMoreBinding");
                    throw null;
                }
                // The button is re-enabled before the snackbar call, so it is usable again
                // whatever the message says.
                binding.actionButton.setEnabled(true);


                SnackbarHelper.show(SnackbarHelper.instance, dialog.requireActivity(),
                        dialog.getString(R.string.SOMETHING_WENT_WRONG),
                        ((ViewGroup) dialog.requireActivity().getWindow().getDecorView()), 3000, false,
                        false, 48
                );
                break;

        }
    }

    /**
     * id is kept as type and decides the branch taken in accept.
     */
    public ViewMoreErrorHandler(BoothDetailDialog boothDetailDialog, int id) {
        this.type = id;
        this.fragment = boothDetailDialog;
    }
}
