/*
 * Gives every binding in this package a ViewDataBinding that tracks no observables and holds no
 * variables. Subclasses look up their views once in the constructor, and the overrides below turn
 * the data-binding cycle into no-ops, so calls such as executePendingBindings leave the views
 * unchanged.
 */
package com.torritra.hrtech.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the hand-written bindings: each layout's binding looks up its views once, and none
 * of them binds variables.
 */
public abstract class LayoutBinding extends ViewDataBinding {
    /**
     * A local field count of 0 means the base class watches no observable objects, so
     * onFieldChange is never given one to handle.
     */
    protected LayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false tells callers that the layout uses no variable with this id, so every
        // setVariable call is ignored.
        return false;
    }

    /**
     * Empty because these layouts have no expressions; whatever callers set on the views stays as
     * they set it.
     */
    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    /**
     * Always false, so pending-binding checks never find any work to run.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
