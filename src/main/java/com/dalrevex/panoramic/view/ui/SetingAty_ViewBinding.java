/*
 * Wires SetingAty to its layout. rvCertification and tvUpdate are assigned to fields, and ten
 * clickable views, rvCertification among them, get debounced listeners that pass the clicked view
 * to onViewClicked, which tells them apart by id. Each clickable view is also kept in a private
 * field so unbind can detach its listener. unbind clears the two fields, removes every listener
 * and nulls target, so it can run only once. Every lookup is required, so the layout must hold all
 * eleven ids, with rvCertification as a RelativeLayout and tvUpdate as a TextView.
 */
package com.dalrevex.panoramic.view.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrevex.panoramic.R;

public class SetingAty_ViewBinding<T extends SetingAty> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the listeners, one field per clickable id.
     */
    private View rvCertificationView;
    private View btnPrivateView;
    private View btnProtocolView;
    private View rvAboutView;
    private View rvQuestionView;
    private View rvServiceView;
    private View rvChangePwdView;
    private View rvScoreView;
    private View rvLoginOutView;
    private View rvVersionView;

    public SetingAty_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // rvCertification is both a field and a click source, so it is found once, cast for the
        // field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.rvCertification, "field 'rvCertification' and method 'onViewClicked'");
        target.rvCertification = Utils.castView(view, R.id.rvCertification, "field 'rvCertification'", RelativeLayout.class);
        rvCertificationView = view;
        // The debouncing listener ignores rapid repeat clicks, so one tap cannot start the same
        // screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is final so the anonymous listeners can capture it; all ten call the same
                // method.
                target.onViewClicked(p0);
            }
        });
        // tvUpdate is bound as a field only and gets no click listener.
        target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tvUpdate, "field 'tvUpdate'", TextView.class);
        // The remaining clickable views are not stored on SetingAty; their ids matter only inside
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.btn_private, "method 'onViewClicked'");
        btnPrivateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_protocol, "method 'onViewClicked'");
        btnProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rvAbout, "method 'onViewClicked'");
        rvAboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rvQuestion, "method 'onViewClicked'");
        rvQuestionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rvService, "method 'onViewClicked'");
        rvServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rvChangePwd, "method 'onViewClicked'");
        rvChangePwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rvScore, "method 'onViewClicked'");
        rvScoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rvLoginOut, "method 'onViewClicked'");
        rvLoginOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rvVersion, "method 'onViewClicked'");
        rvVersionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields leaves the activity holding no views after unbind.
        target.rvCertification = null;
        target.tvUpdate = null;

        // Removing each listener drops the target reference it captured.
        rvCertificationView.setOnClickListener(null);
        rvCertificationView = null;
        btnPrivateView.setOnClickListener(null);
        btnPrivateView = null;
        btnProtocolView.setOnClickListener(null);
        btnProtocolView = null;
        rvAboutView.setOnClickListener(null);
        rvAboutView = null;
        rvQuestionView.setOnClickListener(null);
        rvQuestionView = null;
        rvServiceView.setOnClickListener(null);
        rvServiceView = null;
        rvChangePwdView.setOnClickListener(null);
        rvChangePwdView = null;
        rvScoreView.setOnClickListener(null);
        rvScoreView = null;
        rvLoginOutView.setOnClickListener(null);
        rvLoginOutView = null;
        rvVersionView.setOnClickListener(null);
        rvVersionView = null;

        this.target = null;
    }
}
