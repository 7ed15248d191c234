/*
 * Keeps one view, clickableView, from a row view the caller has already inflated. No layout is
 * inflated here, and a row without that id leaves the field null.
 */
package app.bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of an action row: the one view ActionRunnable kind 26 enables again. The recovered code
 * inflates no layout of its own for it, so it binds a row view that has that id.
 */
public class ActionRowBinding extends LayoutBinding {
    public final View clickableView;

    public ActionRowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        clickableView = root.findViewById(R.id.clickableView);
    }
}
