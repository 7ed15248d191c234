/*
 * Binds the message-list screen's views by id once, at construction, so the activity reads public
 * final fields instead of calling findViewById.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/activity_message_list.
 */
public class ActivityMessageListBinding extends LayoutBinding {
    public final android.widget.ImageView imgBack;
    /** Opens the search for someone to write to. */
    public final android.widget.ImageView imgNewChat;
    public final android.widget.TextView tvMessageCount;
    public final app.widget.ShimmerRecyclerView rvMessages;
    /** Shown instead of the list when there are no chats. */
    public final android.widget.LinearLayout layoutEmpty;

    /**
     * The DataBindingComponent only goes to the base class; bind passes null for it.
     */
    public ActivityMessageListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        imgBack = root.findViewById(R.id.imgBack);
        imgNewChat = root.findViewById(R.id.imgNewChat);
        tvMessageCount = root.findViewById(R.id.tvMessageCount);
        rvMessages = root.findViewById(R.id.rvMessages);
        layoutEmpty = root.findViewById(R.id.layoutEmpty);
    }

    public static ActivityMessageListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached, added to the parent by hand when asked, then
        // bound just as bind does.
        View root = inflater.inflate(R.layout.activity_message_list, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent; the one-argument inflate passes false,
            // so a null parent is fine there.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMessageListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Every view is looked up by id under root; an id the layout lacks leaves that field null.
     */
    public static ActivityMessageListBinding bind(View root) {
        return new ActivityMessageListBinding(null, root);
    }
}
