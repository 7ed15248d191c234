/*
 * Holds the event page's partner text and partner button, each found by id once in the
 * constructor. Unlike the bindings that add the root by hand, inflate leaves inflating and
 * attaching fragment_event_detail to DataBindingUtil, which returns the binding registered for
 * that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/fragment_event_detail: the event page's partner booth and the button to its
 * profile.
 */
public class EventDetailBinding extends LayoutBinding {
    public final TextView tvEventPartner;
    public final Button partnerButton;

    public EventDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvEventPartner = root.findViewById(R.id.tvEventPartner);
        partnerButton = root.findViewById(R.id.partnerButton);
    }

    public static EventDetailBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_event_detail, parent, attachToParent);
    }
}
