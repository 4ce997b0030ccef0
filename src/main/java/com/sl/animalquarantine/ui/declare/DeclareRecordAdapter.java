/*
 * Binds each declaration record to a row showing the owner, the status (or the draft label for
 * list type 2), the animal type with amount and unit, the creation time and the farmer count. tags
 * picks the row's action labels from listType and Status. DeclareRecordTagAdapter draws the labels
 * and DeclareRecordTagClickListener handles taps on them by label and row position. Row taps and
 * long taps go to DeclareRecordItemListener. recordList is the caller's own list, read live, so
 * the caller must notify after changing it.
 */
package com.sl.animalquarantine.ui.declare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sl.animalquarantine.R;
import com.sl.animalquarantine.base.ItemClickListener;
import com.sl.animalquarantine.bean.result.DeclareRecordResult;
import com.sl.animalquarantine.greendao.DeclareBean;
import com.sl.animalquarantine.greendao.DeclareDaoHelper;
import com.sl.animalquarantine.util.DateUtil;
import com.sl.animalquarantine.util.EditTextUtils;
import com.sl.animalquarantine.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * Declarations, each with its farmers (a tap lists them) and the actions its state allows as a row of
 * tags. listType 2 lists the local drafts; the others the server's records (Status 1 待受理, 2 已受理,
 * 3 已驳回, 4 已出证).
 */
public class DeclareRecordAdapter extends RecyclerView.Adapter<DeclareRecordAdapter.MyViewHolder> {

    final Context context;
    /**
     * 2 means local drafts; DeclareRecordFragment passes 1 and DeclareRecordLocalActivity passes
     * 2.
     */
    final int listType;
    final List<DeclareRecordResult.MyModelBean> recordList;
    private final ItemClickListener itemClickListener = new DeclareRecordItemListener(this);

    public DeclareRecordAdapter(Context context, int listType, List<DeclareRecordResult.MyModelBean> recordList) {
        this.context = context;
        this.listType = listType;
        this.recordList = recordList;
    }

    /**
     * Status 0, or any value other than 1 to 3, falls to the default labels, the same as 4.
     */
    private List<String> tags(DeclareBean bean) {
        // Drafts ignore Status entirely and never offer 复制.
        if (listType == 2) {
            return Arrays.asList("编辑", "申报详情");
        }
        switch (bean.getStatus()) {
            case 1:
                return Arrays.asList("复制", "编辑", "申报详情");
            case 2:
                return Arrays.asList("复制", "受理详情", "申报详情", "检疫拍照", "戴标");
            case 3:
                return Arrays.asList("复制", "重新申报", "查看驳回原因");
            default:
                return Arrays.asList("复制", "受理详情", "申报详情");
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_declare_record, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        DeclareBean bean = recordList.get(position).getDeclarationAnimal();
        holder.tvOwner.setText(EditTextUtils.nullToEmpty(bean.getOwnerName()));
        holder.tvStatus.setText(listType == 2 ? context.getString(R.string.declare_draft) : EditTextUtils.nullToEmpty(bean.getStatusName()));
        // Null names print as empty; type 猪, amount 10 and unit 头 give "猪 10头".
        holder.tvAnimal.setText(EditTextUtils.nullToEmpty(bean.getAnimalTypeName()) + " " + bean.getAmount() + EditTextUtils.nullToEmpty(bean.getAmountUnitName()));
        holder.tvTime.setText(EditTextUtils.nullToEmpty(bean.getTimeCreated()));
        DeclareRecordResult.MyModelBean record = recordList.get(position);
        // getDeclarationAndFarmers must not be null, because its size is read here.
        holder.tvFarmer.setText(context.getString(R.string.declare_farmers, record.getDeclarationAndFarmers().size()));
        // The lists are copied into ArrayLists because putParcelableArrayListExtra takes that
        // type. The record is the one captured at this bind.
        holder.tvFarmer.setOnClickListener(v -> context.startActivity(new Intent(context, DeclareFarmActivity.class)
                .putParcelableArrayListExtra("farmer", new ArrayList<>(record.getDeclarationAndFarmers()))
                .putParcelableArrayListExtra("earmark", new ArrayList<>(record.getDeclarationEarmarks()))));
        List<String> tags = tags(bean);
        holder.fly.setAdapter(new DeclareRecordTagAdapter(this, tags, holder));
        // Tags and position are fixed at bind time, and the listener gets the same list the tag
        // adapter draws, so index i names the same label in both.
        holder.fly.setOnTagClickListener(new DeclareRecordTagClickListener(this, tags, position));
        // Unlike the tag listener's captured position, this position is read at click time.
        holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(v, holder.getAdapterPosition()));
        holder.itemView.setOnLongClickListener(v -> {
            itemClickListener.onItemLongClick(v, holder.getAdapterPosition());
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return recordList.size();
    }

    /**
     * A new draft with this record's content under a new guid.
     */
    void copyDeclare(int position) {
        Gson gson = new Gson();
        // The Gson round trip gives a copy that shares no objects with the shown record. Only the
        // declaration is copied; its farmers and ear marks are not.
        DeclareBean copy = gson.fromJson(gson.toJson(recordList.get(position).getDeclarationAnimal()), DeclareBean.class);
        // The new guid, id 0 and status 0 detach the stored copy from the original record, and the
        // guid is how AddDeclareActivity is told which one to open.
        copy.setDeclarationGuid(UUID.randomUUID().toString());
        copy.setDeclarationID(0);
        copy.setStatus(0);
        copy.setTimeCreated(DateUtil.getCurrentTime());
        // Stored before the activity starts, so the row exists when AddDeclareActivity is opened
        // with its guid.
        DeclareDaoHelper.getInstance().addDeclareBean(copy);
        context.startActivity(new Intent(context, AddDeclareActivity.class)
                .putExtra("DeclarationGuid", copy.getDeclarationGuid()).putExtra("fromCopy", true));
    }

    void editDeclare(int position) {
        context.startActivity(new Intent(context, AddDeclareActivity.class)
                .putExtra("DeclarationGuid", recordList.get(position).getDeclarationAnimal().getDeclarationGuid()));
    }

    void showRejectReason(int position) {
        // A null or empty reason shows the no-data text instead of an empty dialog.
        String reason = recordList.get(position).getDeclarationAnimal().getRejectReason();
        new AlertDialog.Builder(context).setTitle(R.string.reject_reason)
                .setMessage(TextUtils.isEmpty(reason) ? context.getString(R.string.no_data) : reason)
                .setPositiveButton(R.string.ok, null).show();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        final TextView tvOwner;
        final TextView tvStatus;
        final TextView tvAnimal;
        final TextView tvTime;
        final TextView tvFarmer;
        final TagFlowLayout fly;

        MyViewHolder(View itemView) {
            super(itemView);
            tvOwner = itemView.findViewById(R.id.tv_item_declare_owner);
            tvStatus = itemView.findViewById(R.id.tv_item_declare_status);
            tvAnimal = itemView.findViewById(R.id.tv_item_declare_animal);
            tvTime = itemView.findViewById(R.id.tv_item_declare_time);
            tvFarmer = itemView.findViewById(R.id.tv_item_declare_farmer);
            fly = itemView.findViewById(R.id.fly);
        }
    }
}
