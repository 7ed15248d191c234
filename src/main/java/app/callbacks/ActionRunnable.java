/*
 * Packages small deferred UI actions as Runnable objects. Each constructor takes one specific
 * target type, stores it and fixes a matching action code; run() switches on that code, casts the
 * target back to that type and acts on it. Most branches re-enable a clickable view: a list row's
 * itemView, a binding's clickable view, a label, a table layout or a room card. Three branches
 * instead scroll a feed detail screen to the top, resume a barcode scanner, or show an
 * upload-success status. Because action and target are final and assigned together, the cast in
 * each branch matches the object that was passed in.
 */
package app.callbacks;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import kotlin.jvm.internal.Intrinsics;

import app.bindings.ActionRowBinding;
import app.bindings.ExhibitorProductBinding;
import app.bindings.FeedDetailBinding;
import app.bindings.LabelItemBinding;
import app.bindings.LayoutBottomSheetBinding;
import app.bindings.ProductItemBinding;
import app.bindings.RowItemBinding;
import app.bindings.TagItemBinding;
import bindings.ItemRoomBinding;
import app.exhibitor.ExhibitorProductAdapter;
import app.product.ProductItemAdapter;
import app.product.ProductMediaAdapter;
import app.schedule.AttendeeActionCallback;
import app.timezone.CellAdapter;
import app.timezone.ChoiceAdapter;
import app.timezone.EntryAdapter;
import app.timezone.LabelAdapter;
import app.timezone.LoungeTablesAdapter;
import app.timezone.OptionAdapter;
import app.timezone.RecordAdapter;
import app.timezone.RowAdapter;
import app.timezone.TagAdapter;
import app.timezone.TileAdapter;

import com.torritra.hrtech.R;
import com.torritra.ui.activity.feed.FeedDetailActivity;
import com.torritra.ui.activity.scan_lead.ScanLeadActivity;
import com.torritra.ui.activity.survey.SurveyQuestionActivity;


/**
 * Runs one of several deferred actions, selected by {@link #action}, on {@link #target}.
 */
public final class ActionRunnable implements Runnable {
    /**
     * Action code from 11 to 29, one per constructor; it chooses the branch taken in run().
     */
    public final int action;
    /**
     * Object the action works on; its runtime type is always the one accepted by the constructor
     * that set action, so the cast in run() cannot fail for any instance built here.
     */
    public final Object target;

    /**
     * Each branch first passes its target through Kotlin's Intrinsics null checks, which throw
     * NullPointerException naming the parameter, and then does its work and returns.
     */
    @Override
    public final void run() {

        switch (action) {

            // Scrolls the feed detail screen back to its top.
            case 11: {
                final FeedDetailActivity activity = (FeedDetailActivity) this.target;
                final int classInit = FeedDetailActivity.CLASS_INIT;

                Intrinsics.checkNotNullParameter(activity, "this$0");
                final FeedDetailBinding binding = activity.binding;
                // If the activity's binding or its scroll view is null, the action does nothing
                // instead of throwing.
                if (binding != null) {
                    final NestedScrollView scrollView = binding.nestedScrollView;
                    if (scrollView != null) {
                        // 33 is View.FOCUS_UP, so fullScroll moves to the top of the content.
                        scrollView.fullScroll(33);
                    }
                }
            }
            return;

            case 12: {
                final ScanLeadActivity activity = (ScanLeadActivity) this.target;
                final int none = ScanLeadActivity.NONE;

                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Resumes the scanner; unlike case 11, the binding returned here is not
                // null-checked.
                activity.getBinding().barcodeScanner.resume();
            }
            return;

            case 13: {
                final SurveyQuestionActivity activity = (SurveyQuestionActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                final int classInit = SurveyQuestionActivity.CLASS_INIT;

                // The loading indicator is hidden first, then the status icon and text are shown.
                activity.hideLoading();
                final ImageView statusIcon = activity.uploadStatusIcon;
                if (statusIcon != null) {
                    // 0 is View.VISIBLE; a null icon is skipped rather than failing.
                    statusIcon.setVisibility(0);
                }
                final TextView statusText = activity.uploadStatusText;
                if (statusText != null) {
                    // The message comes from a string resource looked up through the activity, so
                    // it follows the app's resources and locale.
                    statusText.setText(activity.getString(R.string.UPLOADED_SUCCESSFULLY));
                }
            }
            return;

            case 14: {
                final EntryAdapter.ViewHolder holder = (EntryAdapter.ViewHolder) this.target;

                Intrinsics.checkNotNullParameter(holder, "$holder");
                // Turns the row back on so it accepts clicks again; the same pattern repeats in
                // cases 15, 16, 17, 20, 22 and 28.
                holder.itemView.setEnabled(true);
            }
            return;

            case 15: {
                final OptionAdapter.ViewHolder holder = (OptionAdapter.ViewHolder) this.target;
                final int classInit = OptionAdapter.ViewHolder.CLASS_INIT;

                Intrinsics.checkNotNullParameter(holder, "this$0");
                holder.itemView.setEnabled(true);
            }
            return;

            case 16: {
                final ChoiceAdapter.ViewHolder holder = (ChoiceAdapter.ViewHolder) this.target;
                Intrinsics.checkNotNullParameter(holder, "$holder");
                holder.itemView.setEnabled(true);
            }
            return;

            case 17: {
                final CellAdapter.ViewHolder holder = (CellAdapter.ViewHolder) this.target;
                Intrinsics.checkNotNullParameter(holder, "$holder");
                holder.itemView.setEnabled(true);
            }
            return;

            case 18: {
                final TagItemBinding binding = (TagItemBinding) this.target;
                final int classInit = TagAdapter.ViewHolder.CLASS_INIT;

                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                // For a tag item, the binding's clickable view is re-enabled rather than the
                // holder's itemView.
                binding.clickableView.setEnabled(true);
            }
            return;

            case 19: {
                final LabelAdapter.ViewHolder holder = (LabelAdapter.ViewHolder) this.target;
                Intrinsics.checkNotNullParameter(holder, "$holder");
                final LabelItemBinding binding = holder.binding;
                // A null binding yields a null label, and the step is then skipped.
                final TextView label = (binding != null) ? binding.labelText : null;
                if (label != null) {
                    label.setEnabled(true);
                }
            }
            return;

            case 20: {
                final RecordAdapter.ViewHolder holder = (RecordAdapter.ViewHolder) this.target;

                Intrinsics.checkNotNullParameter(holder, "$holder");
                holder.itemView.setEnabled(true);
            }
            return;

            case 21: {
                final RowAdapter.ViewHolder holder = (RowAdapter.ViewHolder) this.target;
                final int classInit = RowAdapter.ViewHolder.CLASS_INIT;

                Intrinsics.checkNotNullParameter(holder, "this$0");
                final RowItemBinding binding = holder.binding;
                // Unlike case 19, a null binding here throws NullPointerException instead of being
                // skipped.
                Intrinsics.checkNotNull(binding);
                binding.clickableView.setEnabled(true);
            }
            return;

            case 22: {
                final TileAdapter.ViewHolder holder = (TileAdapter.ViewHolder) this.target;

                Intrinsics.checkNotNullParameter(holder, "$holder");
                holder.itemView.setEnabled(true);
            }
            return;

            case 23: {
                final ExhibitorProductAdapter.ViewHolder holder = (ExhibitorProductAdapter.ViewHolder) this.target;

                Intrinsics.checkNotNullParameter(holder, "$holder");
                final ExhibitorProductBinding binding = holder.binding;
                // Same rule as case 21: the binding must be set, or checkNotNull throws.
                Intrinsics.checkNotNull(binding);
                binding.clickableView.setEnabled(true);
            }
            return;

            case 24: {
                final LoungeTablesAdapter.LoungeTableViewHolder holder = (LoungeTablesAdapter.LoungeTableViewHolder) this.target;

                Intrinsics.checkNotNullParameter(holder, "this$0");
                // Re-enables the table layout inside the lounge table row; binding is used
                // directly without a null check.
                holder.binding.layoutTable.setEnabled(true);
            }
            return;

            // Re-enables the room card; this branch makes no Intrinsics check on the target.
            case 25: {
                ((ItemRoomBinding) this.target).cardRoom.setEnabled(true);
            }
            return;

            case 26: {
                final ActionRowBinding binding = (ActionRowBinding) this.target;

                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                // Action rows re-enable their clickable view through the binding, like tag items
                // in case 18.
                binding.clickableView.setEnabled(true);
            }
            return;

            case 27: {
                final ProductItemAdapter.ViewHolder holder = (ProductItemAdapter.ViewHolder) this.target;

                Intrinsics.checkNotNullParameter(holder, "$holder");
                final ProductItemBinding binding = holder.binding;
                Intrinsics.checkNotNull(binding);
                // Product items require a non-null binding, as in cases 21 and 23.
                binding.clickableView.setEnabled(true);
            }
            return;

            case 28: {
                final ProductMediaAdapter.ViewHolder holder = (ProductMediaAdapter.ViewHolder) this.target;

                Intrinsics.checkNotNullParameter(holder, "$holder");
                // Product media rows re-enable the whole itemView.
                holder.itemView.setEnabled(true);
            }
            return;

            // Only action 29 reaches this branch, because the constructors assign every other
            // value from 11 to 28 to its own case.
            default: {
                final AttendeeActionCallback callback = (AttendeeActionCallback) this.target;
                final AttendeeActionCallback instance = AttendeeActionCallback.instance;
                Intrinsics.checkNotNullParameter(callback, "this$0");
                final LayoutBottomSheetBinding layoutBottomSheetBinding = callback.layoutBottomSheetBinding;
                // When the bottom-sheet binding is present, its clickable view is re-enabled and
                // run() returns.
                if (layoutBottomSheetBinding != null) {
                    layoutBottomSheetBinding.clickableView.setEnabled(true);
                    return;
                }
                // If the binding was never assigned, this helper throws
                // UninitializedPropertyAccessException naming the property, so the next line is
                // not reached.
                Intrinsics.throwUninitializedPropertyAccessException("layoutBottomSheetBinding");
                throw null;
            }
        }

    }

    /**
     * Each constructor pairs one target type with its code; for example, a
     * ProductItemAdapter.ViewHolder gets code 27, and run() then re-enables that holder's product
     * clickable view.
     */
    public ActionRunnable(final ProductItemAdapter.ViewHolder target) {
        this.action = 27;
        this.target = target;
    }

    public ActionRunnable(final ProductMediaAdapter.ViewHolder target) {
        this.action = 28;
        this.target = target;
    }

    /**
     * Code 29 has no case label and is handled by the default branch.
     */
    public ActionRunnable(final AttendeeActionCallback target) {
        this.action = 29;
        this.target = target;
    }

    /**
     * Code 11 selects the scroll-to-top branch.
     */
    public ActionRunnable(final FeedDetailActivity target) {
        this.action = 11;
        this.target = target;
    }

    /**
     * Code 12 selects the scanner-resume branch.
     */
    public ActionRunnable(final ScanLeadActivity target) {
        this.action = 12;
        this.target = target;
    }

    /**
     * Code 13 selects the upload-success branch.
     */
    public ActionRunnable(final SurveyQuestionActivity target) {
        this.action = 13;
        this.target = target;
    }

    public ActionRunnable(final TagItemBinding target) {
        this.action = 18;
        this.target = target;
    }

    public ActionRunnable(final ActionRowBinding target) {
        this.action = 26;
        this.target = target;
    }

    /**
     * Code 25 selects the room-card branch, the one branch without a null check.
     */
    public ActionRunnable(final ItemRoomBinding target) {
        this.action = 25;
        this.target = target;
    }

    public ActionRunnable(final ChoiceAdapter.ViewHolder target) {
        this.action = 16;
        this.target = target;
    }

    public ActionRunnable(final LabelAdapter.ViewHolder target) {
        this.action = 19;
        this.target = target;
    }

    public ActionRunnable(final TileAdapter.ViewHolder target) {
        this.action = 22;
        this.target = target;
    }

    public ActionRunnable(final CellAdapter.ViewHolder target) {
        this.action = 17;
        this.target = target;
    }

    public ActionRunnable(final EntryAdapter.ViewHolder target) {
        this.action = 14;
        this.target = target;
    }

    public ActionRunnable(final RecordAdapter.ViewHolder target) {
        this.action = 20;
        this.target = target;
    }

    public ActionRunnable(final RowAdapter.ViewHolder target) {
        this.action = 21;
        this.target = target;
    }

    public ActionRunnable(final OptionAdapter.ViewHolder target) {
        this.action = 15;
        this.target = target;
    }

    public ActionRunnable(final ExhibitorProductAdapter.ViewHolder target) {
        this.action = 23;
        this.target = target;
    }

    public ActionRunnable(final LoungeTablesAdapter.LoungeTableViewHolder target) {
        this.action = 24;
        this.target = target;
    }

}
