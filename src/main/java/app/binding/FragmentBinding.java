/*
 * Holds the Reception tab's views, each found once by id in the inflated root: a progress bar, the
 * banner pager, the agenda and speakers sections with their titles and lists, and the
 * view-all-booths text. The fields are final and set only in the constructor, so they keep the
 * views found at creation.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/fragment, the Reception tab (app.event.FragmentInjectable).
 */
public class FragmentBinding extends LayoutBinding {
    public final ProgressBar progressBar;
    public final ViewPager2 bannerViewPager;
    public final LinearLayout agendaLayout;
    public final TextView tvAgendaTitle;
    public final RecyclerView agendaRecyclerView;
    public final LinearLayout speakersLayout;
    public final TextView tvSpeakersTitle;
    public final RecyclerView speakersRecyclerView;
    public final TextView tvViewAllBooths;

    public FragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // findViewById returns null for an id that is not in this root, so a layout without one of
        // these views leaves its field null.
        progressBar = root.findViewById(R.id.progressBar);
        bannerViewPager = root.findViewById(R.id.bannerViewPager);
        agendaLayout = root.findViewById(R.id.agendaLayout);
        tvAgendaTitle = root.findViewById(R.id.tvAgendaTitle);
        agendaRecyclerView = root.findViewById(R.id.agendaRecyclerView);
        speakersLayout = root.findViewById(R.id.speakersLayout);
        tvSpeakersTitle = root.findViewById(R.id.tvSpeakersTitle);
        speakersRecyclerView = root.findViewById(R.id.speakersRecyclerView);
        tvViewAllBooths = root.findViewById(R.id.tvViewAllBooths);
    }

    public static FragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // No data-binding component is passed, so the base binding receives null for it.
        return new FragmentBinding(null, inflater.inflate(R.layout.fragment, parent, attachToParent));
    }
}
