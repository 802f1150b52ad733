/*
 * Lets the user type a filter and pick a city from a SelectCityView, then hands the pick back to
 * the activity that started it. Each text change in etInput is pushed into scView.filterData. The
 * view calls back onItemCallBack with the chosen city, which is put in the "city" extra with
 * RESULT_OK before the activity finishes.
 */
package com.dalrevex.panoramic.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.view.ui.base.BaseActivity;
import com.dalrevex.panoramic.view.widget.SelectCityView;

public class SelectCityAty extends BaseActivity implements SelectCityView.OnItemCallBack{

    EditText etInput;
    SelectCityView scView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreateView(R.layout.activity_select_city);
    }

    @Override
    protected void findWidgets() {
        scView.setOnItemCallBack(this);
    }

    @Override
    protected void initComponent() {

    }

    @Override
    public void onItemCallBack(String city) {
        Intent intent = new Intent();
        intent.putExtra("city",city);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    protected void initListener() {
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = etInput.getText().toString();
                scView.filterData(str);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
