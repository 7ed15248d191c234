/*
 * Holds three views of fragment_contest, found by id in the root: the outer nested scroll view,
 * the tag list and the contest list. Both inflate overloads end in bind, which passes a null
 * binding component to the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of layout/fragment_contest.
 */
public class ContestFragmentBinding extends LayoutBinding {
    public final androidx.core.widget.NestedScrollView nsvParent;
    public final androidx.recyclerview.widget.RecyclerView tagList;
    public final app.widget.ShimmerRecyclerView contestList;

    public ContestFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        nsvParent = root.findViewById(R.id.nsvParent);
        tagList = root.findViewById(R.id.tagList);
        contestList = root.findViewById(R.id.contestList);
    }

    public static ContestFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the layout's own root is returned; it is added to parent
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_contest, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ContestFragmentBinding inflate(LayoutInflater inflater) {
        // Returns a binding whose root has no parent.
        return inflate(inflater, null, false);
    }

    public static ContestFragmentBinding bind(View root) {
        return new ContestFragmentBinding(null, root);
    }
}
