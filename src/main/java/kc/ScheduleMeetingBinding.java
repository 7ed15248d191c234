/*
 * Holds the meeting-scheduling sheet's views, found once by id in the constructor, so the sheet's
 * code reads fields instead of searching the tree. Three views are exposed under two names each,
 * and both fields point to one object, so a change through either shows in the other. Build it
 * with inflate, which inflates the layout and then calls bind, or with bind over a view already
 * inflated.
 */
package kc;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/layout_schedule_meeting.
 */
public class ScheduleMeetingBinding extends LayoutBinding {
    public final RelativeLayout relNotch;
    public final ImageView imgClose;
    public final LinearLayout layoutContent;
    public final TextView txtTimezone;
    public final LinearLayout layoutSlots;
    public final RecyclerView rvDates;
    /** The same view as rvDates, under the name other callers use. */
    public final RecyclerView datesRecyclerView;
    public final RadioGroup radioGrpMeetingSlot;
    public final TextView txtNoLocations;
    /** The same view as txtNoLocations, under the name other callers use. */
    public final TextView locationWarning;
    public final LinearLayout layoutMessageBox;
    public final TextInputLayout tilMessage;
    public final TextInputEditText etMessage;
    /** The same view as etMessage, under the name other callers use. */
    public final TextInputEditText edtMessage;
    public final TextView txtCharCount;
    public final TextView txtSubmit;

    /**
     * Each findViewById returns null if the layout has no view with that id, and the field then
     * stays null; bindingComponent is passed on untouched.
     */
    public ScheduleMeetingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        relNotch = root.findViewById(R.id.relNotch);
        imgClose = root.findViewById(R.id.imgClose);
        layoutContent = root.findViewById(R.id.layoutContent);
        txtTimezone = root.findViewById(R.id.txtTimezone);
        layoutSlots = root.findViewById(R.id.layoutSlots);
        rvDates = root.findViewById(R.id.rvDates);
        // Copies the reference just looked up, so it has to follow that lookup: Java refuses to
        // read a final field before it is assigned.
        datesRecyclerView = rvDates;
        radioGrpMeetingSlot = root.findViewById(R.id.radioGrpMeetingSlot);
        txtNoLocations = root.findViewById(R.id.txtNoLocations);
        locationWarning = txtNoLocations;
        layoutMessageBox = root.findViewById(R.id.layoutMessageBox);
        tilMessage = root.findViewById(R.id.tilMessage);
        etMessage = root.findViewById(R.id.etMessage);
        edtMessage = etMessage;
        txtCharCount = root.findViewById(R.id.txtCharCount);
        txtSubmit = root.findViewById(R.id.txtSubmit);
    }

    public static ScheduleMeetingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Goes through the plain LayoutInflater, not DataBindingUtil. With attachToParent true,
        // inflate returns the parent, which bind then takes as the sheet's root.
        return bind(inflater.inflate(R.layout.layout_schedule_meeting, parent, attachToParent));
    }

    public static ScheduleMeetingBinding bind(View view) {
        // Passes a null binding component.
        return new ScheduleMeetingBinding(null, view);
    }

    /** The sheet's content (all of it), which shows once the meeting location check has answered. */
    public View getContentLayout() {
        // Returns the root, not layoutContent, so hiding it also hides the close icon and the
        // notch.
        return getRoot();
    }
}
