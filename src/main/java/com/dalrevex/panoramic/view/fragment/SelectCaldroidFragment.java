/*
 * A Caldroid calendar fragment whose month grids are built by SelectCaldroidAdapter, passing
 * month, year, the calendar's current data and extraData.
 */
package com.dalrevex.panoramic.view.fragment;

import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidGridAdapter;
import com.dalrevex.panoramic.view.adapter.SelectCaldroidAdapter;

public class SelectCaldroidFragment extends CaldroidFragment {

    @Override
    public CaldroidGridAdapter getNewDatesGridAdapter(int month, int year) {
        return new SelectCaldroidAdapter(getActivity(), month, year,
                getCaldroidData(), extraData);
    }


}
