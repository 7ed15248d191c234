/*
 * Binds the bottom sheet of user actions. It holds a background, the card of actions, and the
 * notch, arrow and close icons. It also holds the rows llRaisedHands, llBeenSilenced,
 * llBandSpeaker, llBandedSpectator and llBlockedUsers, each with its icon, plus extra and bottom
 * action icons. Two fields are aliases copied from other fields, and getActionText exposes one
 * title view under a generic name. inflate and bind pass no data binding component.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/layout_more_user_action_bottom_sheet.
 */
public class LayoutMoreUserActionBottomSheetBinding extends LayoutBinding {
    public final View motionBackground;
    public final LinearLayout cardUserActionContainer;
    public final RelativeLayout relNotch;
    public final ImageView imgArrow;
    public final ImageView imgClose;
    /** The same view as imgClose, under the name other callers use. */
    public final ImageView closeButton;
    public final LinearLayout llRaisedHands;
    public final RelativeLayout relRaisedHandsIcon;
    public final TextView txtRaisedHandsTitle;
    public final LinearLayout llBeenSilenced;
    public final RelativeLayout relBeenSilencedIcon;
    public final LinearLayout llBandSpeaker;
    public final RelativeLayout relBandSpeakerIcon;
    public final LinearLayout llBandedSpectator;
    public final RelativeLayout relBandedSpectatorIcon;
    public final LinearLayout llBlockedUsers;
    public final RelativeLayout relBlockedUsersIcon;
    public final TextView txtBlockedUsersTitle;
    public final RelativeLayout relExtraActionIcon;
    public final RelativeLayout relBottomActionIcon;
    /** The user actions' container, disabled while an action is under way and enabled again after (DeferredAction, kind 0). */
    public final LinearLayout actionView;

    public LayoutMoreUserActionBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        motionBackground = root.findViewById(R.id.motionBackground);
        cardUserActionContainer = root.findViewById(R.id.cardUserActionContainer);
        relNotch = root.findViewById(R.id.relNotch);
        imgArrow = root.findViewById(R.id.imgArrow);
        imgClose = root.findViewById(R.id.imgClose);
        // This must come after the imgClose lookup, because Java will not read a final field
        // before it is assigned. The two names then share one view, so a click listener set
        // through either name replaces one set through the other.
        closeButton = imgClose;
        llRaisedHands = root.findViewById(R.id.llRaisedHands);
        relRaisedHandsIcon = root.findViewById(R.id.relRaisedHandsIcon);
        txtRaisedHandsTitle = root.findViewById(R.id.txtRaisedHandsTitle);
        llBeenSilenced = root.findViewById(R.id.llBeenSilenced);
        relBeenSilencedIcon = root.findViewById(R.id.relBeenSilencedIcon);
        llBandSpeaker = root.findViewById(R.id.llBandSpeaker);
        relBandSpeakerIcon = root.findViewById(R.id.relBandSpeakerIcon);
        llBandedSpectator = root.findViewById(R.id.llBandedSpectator);
        relBandedSpectatorIcon = root.findViewById(R.id.relBandedSpectatorIcon);
        llBlockedUsers = root.findViewById(R.id.llBlockedUsers);
        relBlockedUsersIcon = root.findViewById(R.id.relBlockedUsersIcon);
        txtBlockedUsersTitle = root.findViewById(R.id.txtBlockedUsersTitle);
        relExtraActionIcon = root.findViewById(R.id.relExtraActionIcon);
        relBottomActionIcon = root.findViewById(R.id.relBottomActionIcon);
        // The same ordering rule applies as for closeButton. actionView and
        // cardUserActionContainer are one object, the card that holds every action row.
        actionView = cardUserActionContainer;
    }

    public static LayoutMoreUserActionBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates the layout and binds it in one step. The binding gets no data binding
        // component.
        return bind(inflater.inflate(R.layout.layout_more_user_action_bottom_sheet, parent, attachToParent));
    }

    public static LayoutMoreUserActionBottomSheetBinding bind(View view) {
        return new LayoutMoreUserActionBottomSheetBinding(null, view);
    }

    public static LayoutMoreUserActionBottomSheetBinding inflate(LayoutInflater inflater) {
        // With no parent, the sheet root's layout_ attributes give no LayoutParams, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    /** The first action's label, which a one-action popup (unpin) shows. */
    public TextView getActionText() {
        // Returns the raised-hands row's title view. Text set through this method therefore
        // changes that row's label as well.
        return txtRaisedHandsTitle;
    }
}
