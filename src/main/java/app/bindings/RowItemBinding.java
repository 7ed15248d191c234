/*
 * Binds a row view passed in by the caller and keeps just its clickableView, found once by id.
 * Nothing is inflated, and the field is null if the id is not there.
 */
package app.bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of one of RowAdapter's rows: the one view ActionRunnable kind 21 enables again. The recovered code
 * inflates no layout of its own for it, so it binds a row view that has that id.
 */
public class RowItemBinding extends LayoutBinding {
    public final View clickableView;

    public RowItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        clickableView = root.findViewById(R.id.clickableView);
    }
}
