/*
 * Wraps a poll card's layout: the question field, character count, vote total, option container
 * and action buttons are all looked up once in the constructor and kept as final fields. A second
 * set of getters returns some of those same fields under other names, and three more getters find
 * their views by id on every call instead of caching them. Both inflate overloads go straight to
 * DataBindingUtil, and the class has no bind method.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/layout_poll_item.
 */
public class LayoutPollItemBinding extends LayoutBinding {
    public final TextView tvPollStatus;
    public final EditText edtCreatePoll;
    public final TextView tvCharCount;
    public final LinearLayout layoutVotes;
    public final TextView tvVotes;
    public final LinearLayout optionsContainer;
    public final TextView btnAddOption;
    public final TextView btnToggleResults;
    public final TextView btnPublishLabel;
    public final TextView btnSubmit;
    public final TextView btnEdit;
    public final TextView btnShare;
    public final TextView btnDelete;
    public final TextView btnCancel;
    public final ImageView btnMore;

    /**
     * Any id missing from the layout leaves its field null for good, since the fields are final
     * and set only here.
     */
    public LayoutPollItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvPollStatus = root.findViewById(R.id.tvPollStatus);
        edtCreatePoll = root.findViewById(R.id.edtCreatePoll);
        tvCharCount = root.findViewById(R.id.tvCharCount);
        layoutVotes = root.findViewById(R.id.layoutVotes);
        tvVotes = root.findViewById(R.id.tvVotes);
        optionsContainer = root.findViewById(R.id.optionsContainer);
        btnAddOption = root.findViewById(R.id.btnAddOption);
        btnToggleResults = root.findViewById(R.id.btnToggleResults);
        btnPublishLabel = root.findViewById(R.id.btnPublishLabel);
        btnSubmit = root.findViewById(R.id.btnSubmit);
        btnEdit = root.findViewById(R.id.btnEdit);
        btnShare = root.findViewById(R.id.btnShare);
        btnDelete = root.findViewById(R.id.btnDelete);
        btnCancel = root.findViewById(R.id.btnCancel);
        btnMore = root.findViewById(R.id.btnMore);
    }

    @NonNull
    public static LayoutPollItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_poll_item, parent, attachToParent);
    }

    @NonNull
    public static LayoutPollItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attach, so the card starts
        // detached and gets no layout parameters from a container.
        return DataBindingUtil.inflate(inflater, R.layout.layout_poll_item, null, false);
    }

    // The names a poll card's edit mode uses (FeedActionListener 7 and 8, as bindings.PollItemBinding).

    public EditText getEtPollQuestion() {
        // Returns the cached question field, so this getter and edtCreatePoll give one and the
        // same view.
        return edtCreatePoll;
    }

    public ImageView getIvPollHostMoreOption() {
        return btnMore;
    }

    public LinearLayout getLinPollOptions() {
        return optionsContainer;
    }

    public TextView getTvPollResponses() {
        return tvVotes;
    }

    public TextView getTvPollTimer() {
        // Searched under the binding's root on each call rather than stored, so it costs a tree
        // walk every time and returns null when the layout has no such id.
        return getRoot().findViewById(R.id.tvPollTimer);
    }

    public LinearLayout getLinEditPoll() {
        return getRoot().findViewById(R.id.linEditPoll);
    }

    public LinearLayout getLinEditActions() {
        return getRoot().findViewById(R.id.linEditActions);
    }
}
