/*
 * Binds SelectCityAty's etInput and scView fields to views found by id in the given root view, and
 * clears them again on unbind. Both lookups are required and type-checked, so the layout must keep
 * both ids with these view types.
 */
package com.dalrevex.panoramic.view.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.view.widget.SelectCityView;

public class SelectCityAty_ViewBinding<T extends SelectCityAty> implements Unbinder {
    protected T target;

    public SelectCityAty_ViewBinding(T target, View source) {
        this.target = target;

        target.etInput = Utils.findRequiredViewAsType(source, R.id.etInput, "field 'etInput'", EditText.class);
        target.scView = Utils.findRequiredViewAsType(source, R.id.scView, "field 'scView'", SelectCityView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etInput = null;
        target.scView = null;

        this.target = null;
    }
}
