/*
 * Concrete VagueAdapter that uses def_date_layout unless the caller passes another layout
 * resource.
 */
package com.cydario.calendar.adapter;

import com.cydario.calendar.R;

public class SampleVagueAdapter extends VagueAdapter {

    public SampleVagueAdapter() {
        super(R.layout.def_date_layout);
    }

    public SampleVagueAdapter(int layoutResId) {
        super(layoutResId);
    }
}
