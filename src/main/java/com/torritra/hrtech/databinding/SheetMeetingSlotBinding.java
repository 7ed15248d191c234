/*
 * Inflates or wraps the meeting slot sheet and exposes a LinearLayout named calendarView, hour and
 * minute NumberPickers, a meridiem RadioGroup and a confirm button. The binding only holds the
 * views; values and the confirm action are set by callers. Both inflate overloads lead to bind,
 * which passes the library's default component.
 */
package com.torritra.hrtech.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/sheet_meeting_slot: picking a meeting slot.
 */
public class SheetMeetingSlotBinding extends LayoutBinding {
    public final android.widget.LinearLayout calendarView;
    public final android.widget.NumberPicker npHour;
    public final android.widget.NumberPicker npMinute;
    public final android.widget.RadioGroup rgMeridiem;
    public final android.widget.Button btnConfirmSlot;

    public SheetMeetingSlotBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        calendarView = root.findViewById(R.id.calendarView);
        npHour = root.findViewById(R.id.npHour);
        npMinute = root.findViewById(R.id.npMinute);
        rgMeridiem = root.findViewById(R.id.rgMeridiem);
        btnConfirmSlot = root.findViewById(R.id.btnConfirmSlot);
    }

    public static SheetMeetingSlotBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SheetMeetingSlotBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation. The root is added below once,
        // and only for a true flag with a non-null parent.
        View view = inflater.inflate(R.layout.sheet_meeting_slot, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SheetMeetingSlotBinding bind(View view) {
        return new SheetMeetingSlotBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
