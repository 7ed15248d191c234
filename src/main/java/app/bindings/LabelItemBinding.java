/*
 * Wraps a label row view the caller already has and keeps its labelText, found once by id. Nothing
 * is inflated here, and a missing id leaves that field null.
 */
package app.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.torritra.hrtech.R;
import com.torritra.hrtech.databinding.LayoutBinding;

/**
 * Binding of one of LabelAdapter's rows: the one view ActionRunnable kind 19 enables again. The recovered code
 * inflates no layout of its own for it, so it binds a row view that has that id.
 */
public class LabelItemBinding extends LayoutBinding {
    public final TextView labelText;

    public LabelItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        labelText = root.findViewById(R.id.labelText);
    }
}
