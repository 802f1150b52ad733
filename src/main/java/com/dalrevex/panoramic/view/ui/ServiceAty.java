/*
 * Shows the activity_service layout and nothing more; the widget and component hooks that
 * BaseActivity requires are left empty.
 */
package com.dalrevex.panoramic.view.ui;

import android.os.Bundle;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.view.ui.base.BaseActivity;

public class ServiceAty extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreateView(R.layout.activity_service);
    }

    @Override
    protected void findWidgets() {

    }

    @Override
    protected void initComponent() {

    }
}
