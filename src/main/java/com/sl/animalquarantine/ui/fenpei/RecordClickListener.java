/*
 * Click handler for a policy row's record button. It opens BindAssignEarAcitivty with the farm id,
 * the policy id, the row's assigned and insured counts, and the list screen's type.
 */
package com.sl.animalquarantine.ui.fenpei;

import android.content.Intent;
import android.view.View;

import com.sl.animalquarantine.util.ToastUtil;

class RecordClickListener implements View.OnClickListener {
  final DistributionAdapter adapter;
  final int position;

  RecordClickListener(DistributionAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    // Taps inside the fast-click window are dropped, so one press opens one screen.
    if (ToastUtil.isFastClick()) return;

    //分配记录
    Intent intent = new Intent(adapter.context, BindAssignEarAcitivty.class);
    intent.putExtra("farm_id", adapter.farm.getFarmId());
    intent.putExtra("policy_id", adapter.policies.get(position).getPolicyId());
    intent.putExtra("AssignQty", adapter.policies.get(position).getAssignQty());
    intent.putExtra("PolicyQty", adapter.policies.get(position).getPolicyQty());
    // The cast needs the adapter's context to be OfficerDistributionActivity; a missing extra
    // gives type 0.
    intent.putExtra("type", ((OfficerDistributionActivity) adapter.context).getIntent().getIntExtra("type", 0));
    adapter.context.startActivity(intent);
  }
}
