/*
 * Holds one reference to each view of the people-profile layout, each looked up by id once in the
 * constructor. inflate builds the view tree and hands it to bind, which creates the binding with
 * no DataBindingComponent. Every field is final and assigned once, so each reference stays fixed
 * to the view present when the binding was made.
 */
package app.schedule;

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
import com.torritra.hrtech.databinding.LayoutProfileShimmerBinding;

/**
 * Binding of layout/layout_people_profile.
 */
public class LayoutPeopleProfileBinding extends LayoutBinding {
    /**
     * Each field is null when root's tree holds no view with its id, since findViewById returns
     * null on a miss.
     */
    public final RelativeLayout relNotch;
    public final ImageView imgClose;
    public final TextView txtSpeakerTitle;
    /**
     * This is a nested binding rather than a view, and the shimmer's own children are reached
     * through it.
     */
    public final LayoutProfileShimmerBinding layShimmer;
    public final ImageView imgProfileBackground;
    public final ImageView imgProfile;
    public final TextView txtSpeakerName;
    public final TextView txtCategory;
    public final TextView txtShortDescription;
    public final LinearLayout layActions;
    public final LinearLayout btnBookmark;
    public final ImageView imgBookmark;
    /** The same view as imgBookmark, under the name other callers use. */
    public final ImageView ivBookmark;
    public final LinearLayout btnNote;
    public final LinearLayout btnChat;
    public final LinearLayout btnSetupMeeting;
    public final LinearLayout laySocialLinks;
    public final FrameLayout flFacebook;
    public final FrameLayout flTwitter;
    public final FrameLayout flLinkedin;
    public final FrameLayout flInstagram;
    public final FrameLayout flWebsite;
    public final TextView txtAbout;
    public final TextView txtIndustryTitle;
    public final TextView txtIndustry;
    public final LinearLayout layLookingFor;
    public final TextView txtLookingFor;
    /**
     * It is typed as a plain View, so only View methods are available on it.
     */
    public final View viewLookingForDivider;
    public final LinearLayout layOffering;
    public final TextView txtOffering;
    /**
     * The binding only finds the RecyclerViews and sets no layout manager or adapter on them.
     */
    public final RecyclerView rvInterests;
    public final LinearLayout layProfileFields;
    public final LinearLayout layGroupFields;
    public final LinearLayout layExhibitor;
    public final ImageView imgExhibitor;
    public final TextView txtExhibitorName;
    public final TextView txtSessionsFor;
    public final RecyclerView rvAgendas;
    public final RecyclerView rvFiles;
    public final LinearLayout layMeetingHeader;
    public final TextView txtSlotsTitle;
    public final TextView txtTimeZone;
    public final LinearLayout layMeeting;
    public final RecyclerView rvSlots;

    /**
     * The constructor is public, so a caller holding a view already inflated from this layout can
     * build the binding directly instead of through bind.
     */
    public LayoutPeopleProfileBinding(DataBindingComponent bindingComponent, View root) {
        // The base constructor runs first, as Java requires, before any lookup.
        super(bindingComponent, root);
        // Each lookup searches root and all its descendants by id.
        relNotch = root.findViewById(R.id.relNotch);
        imgClose = root.findViewById(R.id.imgClose);
        txtSpeakerTitle = root.findViewById(R.id.txtSpeakerTitle);
        // The included layout's root is found by its include id and then wrapped in its own
        // binding.
        layShimmer = LayoutProfileShimmerBinding.bind(root.findViewById(R.id.layShimmer));
        imgProfileBackground = root.findViewById(R.id.imgProfileBackground);
        imgProfile = root.findViewById(R.id.imgProfile);
        txtSpeakerName = root.findViewById(R.id.txtSpeakerName);
        txtCategory = root.findViewById(R.id.txtCategory);
        txtShortDescription = root.findViewById(R.id.txtShortDescription);
        layActions = root.findViewById(R.id.layActions);
        btnBookmark = root.findViewById(R.id.btnBookmark);
        imgBookmark = root.findViewById(R.id.imgBookmark);
        // It is assigned from imgBookmark instead of a second lookup, so both names always hold
        // the same object.
        ivBookmark = imgBookmark;
        btnNote = root.findViewById(R.id.btnNote);
        btnChat = root.findViewById(R.id.btnChat);
        btnSetupMeeting = root.findViewById(R.id.btnSetupMeeting);
        laySocialLinks = root.findViewById(R.id.laySocialLinks);
        flFacebook = root.findViewById(R.id.flFacebook);
        flTwitter = root.findViewById(R.id.flTwitter);
        flLinkedin = root.findViewById(R.id.flLinkedin);
        flInstagram = root.findViewById(R.id.flInstagram);
        flWebsite = root.findViewById(R.id.flWebsite);
        txtAbout = root.findViewById(R.id.txtAbout);
        txtIndustryTitle = root.findViewById(R.id.txtIndustryTitle);
        txtIndustry = root.findViewById(R.id.txtIndustry);
        layLookingFor = root.findViewById(R.id.layLookingFor);
        txtLookingFor = root.findViewById(R.id.txtLookingFor);
        viewLookingForDivider = root.findViewById(R.id.viewLookingForDivider);
        layOffering = root.findViewById(R.id.layOffering);
        txtOffering = root.findViewById(R.id.txtOffering);
        rvInterests = root.findViewById(R.id.rvInterests);
        layProfileFields = root.findViewById(R.id.layProfileFields);
        layGroupFields = root.findViewById(R.id.layGroupFields);
        layExhibitor = root.findViewById(R.id.layExhibitor);
        imgExhibitor = root.findViewById(R.id.imgExhibitor);
        txtExhibitorName = root.findViewById(R.id.txtExhibitorName);
        txtSessionsFor = root.findViewById(R.id.txtSessionsFor);
        rvAgendas = root.findViewById(R.id.rvAgendas);
        rvFiles = root.findViewById(R.id.rvFiles);
        layMeetingHeader = root.findViewById(R.id.layMeetingHeader);
        txtSlotsTitle = root.findViewById(R.id.txtSlotsTitle);
        txtTimeZone = root.findViewById(R.id.txtTimeZone);
        layMeeting = root.findViewById(R.id.layMeeting);
        rvSlots = root.findViewById(R.id.rvSlots);
    }

    public static LayoutPeopleProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, LayoutInflater returns parent rather than the new layout,
        // so bind then searches the parent's whole tree.
        return bind(inflater.inflate(R.layout.layout_people_profile, parent, attachToParent));
    }

    public static LayoutPeopleProfileBinding bind(View view) {
        // The view passed must be the layout's root or contain its views, and no data-binding
        // component is used.
        return new LayoutPeopleProfileBinding(null, view);
    }
}
