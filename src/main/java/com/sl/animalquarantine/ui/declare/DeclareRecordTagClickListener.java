/*
 * Handles a tap on one of a declaration record's action tags, chosen by the tag's Chinese label,
 * for the record at a fixed position. Copy, view-reject-reason and list-type-2 edits are passed
 * back to the adapter. Other edits and re-declaring first write the record's declaration, farmers
 * and earmarks into the local DAO tables, then open AddDeclareActivity by declaration GUID. The
 * remaining tags open detail, web, farm-selection or photo screens, with the record's ID or GUID
 * as extras.
 */
package com.sl.animalquarantine.ui.declare;

import android.content.Intent;
import android.view.View;

import com.sl.animalquarantine.bean.ImageConfig;
import com.sl.animalquarantine.greendao.DeclareBean;
import com.sl.animalquarantine.greendao.DeclareDaoHelper;
import com.sl.animalquarantine.greendao.EarmarkBean;
import com.sl.animalquarantine.greendao.EarmarkDaoHelper;
import com.sl.animalquarantine.greendao.FarmerBean;
import com.sl.animalquarantine.greendao.FarmerDaoHelper;
import com.sl.animalquarantine.ui.distribute.SelectFarmActivity;
import com.sl.animalquarantine.util.DateUtil;
import com.sl.animalquarantine.util.SpHelper;
import com.sl.animalquarantine.view.flowlayout.FlowLayout;
import com.sl.animalquarantine.view.flowlayout.TagFlowLayout;

import java.util.List;
import java.util.UUID;

class DeclareRecordTagClickListener implements TagFlowLayout.OnTagClickListener {
    final DeclareRecordAdapter adapter;
    final List<String> tagsList;
    final int position;

    DeclareRecordTagClickListener(DeclareRecordAdapter adapter, List<String> tagsList, int position) {
        this.adapter = adapter;
        this.tagsList = tagsList;
        this.position = position;
    }

    @Override
    public boolean onTagClick(View view, int tagIndex, FlowLayout flowLayout) {
        // Matching is on the label text itself, so a label in tagsList with no matching case does
        // nothing.
        switch (tagsList.get(tagIndex)) {
            case "复制":
                adapter.copyDeclare(position);
                break;
            case "编辑":
                // For any list type other than 2, the record is first copied into local storage so
                // AddDeclareActivity can find it by its GUID.
                if (adapter.listType == 2) {
                    adapter.editDeclare(position);
                } else {
                    DeclareDaoHelper.getInstance().addDeclareBean(adapter.recordList.get(position).getDeclarationAnimal());
                    FarmerDaoHelper.getInstance().addFarmerList(adapter.recordList.get(position).getDeclarationAndFarmers());
                    EarmarkDaoHelper.getInstance().addEarmarkList(adapter.recordList.get(position).getDeclarationEarmarks());
                    Intent intent = new Intent(adapter.context, AddDeclareActivity.class);
                    intent.putExtra("DeclarationGuid", adapter.recordList.get(position).getDeclarationAnimal().getDeclarationGuid());
                    adapter.context.startActivity(intent);
                }

                break;
            case "重新申报":
                // Re-declaring clones the record under a fresh GUID. The record ID, status and
                // certificate fields are reset to 0, and the current user's name, login and SSO id
                // are read from preferences.
                String declarationGuid = UUID.randomUUID().toString();
                // The bean is changed in place, so the entry in the adapter's recordList also ends
                // up with the new GUID and reset fields.
                DeclareBean declareBean = adapter.recordList.get(position).getDeclarationAnimal();
                declareBean.setDeclarationID(0);
                declareBean.setStatus(0);
                declareBean.setCertificateType(0);
                declareBean.setCertificateStatus(0);
                declareBean.setDeclarationGuid(declarationGuid);
                declareBean.setDeclaraUserName(SpHelper.getInstance(adapter.context).getString("ObjName", ""));
                declareBean.setDeclaraUserTel(SpHelper.getInstance(adapter.context).getString("LoginName", ""));
                declareBean.setUpdatedBy(SpHelper.getInstance(adapter.context).getInt("SSOUserID", 0));
                declareBean.setTimeCreated(DateUtil.getCurrentTime());
                DeclareDaoHelper.getInstance().addDeclareBean(declareBean);
                List<FarmerBean> farmerBeans = adapter.recordList.get(position).getDeclarationAndFarmers();
                List<EarmarkBean> earmarkBeans = adapter.recordList.get(position).getDeclarationEarmarks();
                // Each farmer gets a new link GUID. Its earmarks are matched by the farmer's old
                // GUID and re-pointed to the new farmer and declaration GUIDs; for example,
                // earmarks linked to old GUID A move to new GUID N.
                for (FarmerBean farmerBean : farmerBeans) {
                    String farmerguid = UUID.randomUUID().toString();
                    for (EarmarkBean earmarkBean : earmarkBeans) {
                        if (earmarkBean.getDeclarationAndFarmerGuid().equals(farmerBean.getDeclarationAndFarmerGuid())) {
                            earmarkBean.setDeclarationAndFarmerGuid(farmerguid);
                            earmarkBean.setDeclarationGuid(declarationGuid);
                            earmarkBean.setTimeCreated(DateUtil.getCurrentTime());
                            EarmarkDaoHelper.getInstance().addEarmarkBean(earmarkBean);
                        }
                    }

                    // This must come after the earmark loop, because that loop still compares
                    // against the farmer's old GUID.
                    farmerBean.setDeclarationAndFarmerGuid(farmerguid);
                    farmerBean.setTimeCreated(DateUtil.getCurrentTime());
                    farmerBean.setDeclarationGuid(declarationGuid);
                    FarmerDaoHelper.getInstance().addFarmerBean(farmerBean);
                }
                Intent intent = new Intent(adapter.context, AddDeclareActivity.class);
                intent.putExtra("DeclarationGuid", declarationGuid);
                adapter.context.startActivity(intent);
                break;
            case "受理详情":
                // This reuses the intent variable declared in the re-declare case: all cases of a
                // switch share one scope, so it is reassigned here, not redeclared.
                intent = new Intent(adapter.context, ShouLiDetailActivity.class);
                intent.putExtra("DeclarationID", adapter.recordList.get(position).getDeclarationAnimal().getDeclarationID());
                intent.putExtra("CertificateType", adapter.recordList.get(position).getDeclarationAnimal().getCertificateType());
                adapter.context.startActivity(intent);
                break;
            case "申报详情":
                intent = new Intent(adapter.context, YLWebViewActivity.class);
                // The server ID is used only when it is non-null and positive; a null or 0 ID
                // falls back to the declaration GUID.
                if (adapter.recordList.get(position).getDeclarationAnimal().getDeclarationID() != null && adapter.recordList.get(position).getDeclarationAnimal().getDeclarationID() > 0) {
                    intent.putExtra("DeclarationID", adapter.recordList.get(position).getDeclarationAnimal().getDeclarationID());
                } else {
                    intent.putExtra("DeclarationGuid", adapter.recordList.get(position).getDeclarationAnimal().getDeclarationGuid());
                }

                adapter.context.startActivity(intent);
                break;
            case "查看驳回原因":
                adapter.showRejectReason(position);
                break;
            case "戴标":
                // The farmer list is stored in preferences under the key "farm" plus the GUID, and
                // SelectFarmActivity receives the same GUID as its id extra.
                SpHelper.getInstance(adapter.context).putList("farm" + adapter.recordList.get(position).getDeclarationAnimal().getDeclarationGuid(), adapter.recordList.get(position).getDeclarationAndFarmers());
                adapter.context.startActivity(new Intent(adapter.context, SelectFarmActivity.class).putExtra("id", adapter.recordList.get(position).getDeclarationAnimal().getDeclarationGuid()));
                break;
            case "检疫拍照":
                // Only the first config that is not deleted, with business type 4 and image type
                // 51, opens the photo screen. With no match, or an empty list, nothing opens.
                List<ImageConfig> configs = SpHelper.getInstance(adapter.context).getList("ImageConfig", ImageConfig.class);
                if (!configs.isEmpty()) {
                    for (ImageConfig imageConfig : configs) {
                        if (imageConfig.getIsDeleted() == 0 && imageConfig.getBusinessType() == 4 && imageConfig.getImageType() == 51) {
                            intent = new Intent(adapter.context, AddDeclareAcceptPicActivity.class);
                            intent.putExtra("title", imageConfig.getTopTitle());
                            intent.putExtra("DeclarationID", adapter.recordList.get(position).getDeclarationAnimal().getDeclarationID());
                            intent.putExtra("ImageType", imageConfig.getImageType());
                            intent.putExtra("BusinessType", imageConfig.getBusinessType());
                            intent.putExtra("MaxCount", imageConfig.getMaxCount());
                            adapter.context.startActivity(intent);
                            // This break exits only the for loop, so at most one screen starts;
                            // the outer break then ends the case.
                            break;
                        }
                    }
                }
                break;
        }

        return true;
    }
}
