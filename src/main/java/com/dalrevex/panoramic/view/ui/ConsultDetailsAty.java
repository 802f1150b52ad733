/*
 * Shows a consultation detail page whose save button appears only when the launching intent's
 * "type" extra is 0 or absent; tapping save opens WriteReportAty.
 */
package com.dalrevex.panoramic.view.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalrevex.panoramic.R;
import com.dalrevex.panoramic.tools.IntentUtils;
import com.dalrevex.panoramic.view.ui.base.BaseActivity;

public class ConsultDetailsAty extends BaseActivity {
  
  @BindView(R.id.tvSave)
  TextView tvSave;
  
  private int type = 0;
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    super.onCreateView(R.layout.activity_consult_details);
  }
  
  @Override
  protected void findWidgets() {
    // A missing extra defaults to 0, so the save button stays visible unless a nonzero type is
    // passed.
    type = getIntent().getIntExtra("type", 0);
    if (type == 0) {
      tvSave.setVisibility(View.VISIBLE);
    } else {
      tvSave.setVisibility(View.GONE);
    }
  }
  
  @Override
  protected void initComponent() {
  
  }
  
  @OnClick(R.id.tvSave)
  public void onViewClicked() {
    IntentUtils.startAty(this, WriteReportAty.class);
  }
}
