/*
 * Wraps the session detail sheet's views, each looked up once by id into a final field: the header
 * and close button, the live badge, the add, calendar and note frames, the registration row, the
 * files list and the status, countdown and join texts. Unlike the DataBindingUtil-based bindings,
 * inflate here uses the plain LayoutInflater and passes the result to bind, which always builds
 * the wrapper with a null binding component. The started notice is the one view not cached; its
 * getter searches on every call.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;
import com.torritra.theme.views.CustomThemeTextView;

/**
 * Binding of layout/layout_session_list_detail_bottom_sheet.
 */
public class LayoutSessionListDetailBottomSheetBinding extends LayoutBinding {
    public final RelativeLayout relNotch;
    public final LinearLayout headerView;
    public final ImageView cancelBtn;
    public final TextView txtLiveBadge;
    public final FrameLayout frmAdd;
    public final ImageView imgAddSchedule;
    public final FrameLayout frmCalendar;
    public final FrameLayout frmNote;
    public final LinearLayout registrationContainer;
    public final TextView txtRegistrationStatus;
    public final TextView seatsIndicator;
    public final TextView txtRegister;
    public final LinearLayout filesLayout;
    public final RecyclerView filesRecyclerView;
    public final CustomThemeTextView txtSessionStatus;
    public final CustomThemeTextView txtTimeRemaining;
    public final CustomThemeTextView txtJoinSession;

    /**
     * Every field stays null when its id is absent from the tree under root, including
     * filesRecyclerView and the three custom-theme texts.
     */
    public LayoutSessionListDetailBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        relNotch = root.findViewById(R.id.relNotch);
        headerView = root.findViewById(R.id.headerView);
        cancelBtn = root.findViewById(R.id.cancelBtn);
        txtLiveBadge = root.findViewById(R.id.txtLiveBadge);
        frmAdd = root.findViewById(R.id.frmAdd);
        imgAddSchedule = root.findViewById(R.id.imgAddSchedule);
        frmCalendar = root.findViewById(R.id.frmCalendar);
        frmNote = root.findViewById(R.id.frmNote);
        registrationContainer = root.findViewById(R.id.registrationContainer);
        txtRegistrationStatus = root.findViewById(R.id.txtRegistrationStatus);
        seatsIndicator = root.findViewById(R.id.seatsIndicator);
        txtRegister = root.findViewById(R.id.txtRegister);
        filesLayout = root.findViewById(R.id.filesLayout);
        filesRecyclerView = root.findViewById(R.id.filesRecyclerView);
        txtSessionStatus = root.findViewById(R.id.txtSessionStatus);
        txtTimeRemaining = root.findViewById(R.id.txtTimeRemaining);
        txtJoinSession = root.findViewById(R.id.txtJoinSession);
    }

    public static LayoutSessionListDetailBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // LayoutInflater returns the parent itself when attachToParent is true, so bind then roots
        // the binding at the parent and searches for the ids from there.
        return bind(inflater.inflate(R.layout.layout_session_list_detail_bottom_sheet, parent, attachToParent));
    }

    public static LayoutSessionListDetailBottomSheetBinding bind(View view) {
        return new LayoutSessionListDetailBottomSheetBinding(null, view);
    }

    /** The "session started" notice, shown once the countdown to the session's start has run out. */
    public View getSessionStartedView() {
        // Unlike the fields, this view is looked up again on each call, and the result is null if
        // the id is missing.
        return getRoot().findViewById(R.id.sessionStartedView);
    }
}
