/*
 * Shows one group's codes as grid cells, each displaying the OneCodeBean's CodeInfo. A cell's
 * style depends on whether it is selected and whether it matches the highlight code. Selected
 * cells get an accent background, white text and a visible delete icon; unselected cells get a
 * grey background, dark text and no icon. A matching code is drawn in the accent colour when
 * unselected and in red when selected. A tap on the delete icon reports this adapter's group index
 * and the cell position to the OnDeleteListener.
 */
package com.sl.animalquarantine.ui.distribute;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.bean.OneCodeBean;

import java.util.List;

public class CodeGridAdapter extends BaseAdapter {

    public CodeViewHolder viewHolder = null;
    private Context context;
    private List<OneCodeBean> codes;
    private int groupIndex;
    OnDeleteListener listener;
    private String highlightCode=null;
    /**
     * When false, the delete icon is hidden in every cell, selected or not.
     */
    private boolean deletable;

    public CodeGridAdapter(Context context, int groupIndex, List<OneCodeBean> codes,boolean deletable) {
        this.context = context;
        this.groupIndex = groupIndex;
        this.codes = codes;
        this.deletable=deletable;
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        listener = onDeleteListener;
    }

    public void setHighlightCode(String code) {
        this.highlightCode = code;
    }

    @Override
    public int getCount() {
        return this.codes.size();
    }

    @Override
    public Object getItem(int position) {
        return this.codes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is simply the position, so ids change whenever the list changes.
        return position;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            this.viewHolder = new CodeViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.gridview_item, null);
            this.viewHolder.codeText = convertView.findViewById(R.id.tv_gridview);
            this.viewHolder.deleteIcon = convertView.findViewById(R.id.iv_gv_delete);
            convertView.setTag(this.viewHolder);
        } else {
            this.viewHolder = (CodeViewHolder) convertView.getTag();
        }
        this.viewHolder.codeText.setText(this.codes.get(position).CodeInfo);
        // setOnDeleteListener must be called before any delete icon can be tapped. The handler is
        // replaced on each bind, so a reused cell reports its new position.
        this.viewHolder.deleteIcon.setOnClickListener(v ->listener.onDelete(groupIndex,position));
        if (!codes.get(position).isSelect) {
            viewHolder.codeText.setBackgroundColor(context.getResources().getColor(R.color.grey_200));
            viewHolder.deleteIcon.setVisibility(View.GONE);
            if (highlightCode != null) {
                // Only the part of highlightCode from index 12 onward is compared, so it must be
                // at least 12 characters long or substring throws. For example, a 15-character
                // highlight compares its last 3 characters with CodeInfo.
                if (codes.get(position).CodeInfo.equals(highlightCode.substring(12))) {
                    this.viewHolder.codeText.setTextColor(context.getResources().getColor(R.color.colorAccent));
                }else {
                    viewHolder.codeText.setTextColor(context.getResources().getColor(R.color.black_3));
                }
            } else {
                this.viewHolder.codeText.setTextColor(context.getResources().getColor(R.color.black_3));
            }
        } else {
            viewHolder.deleteIcon.setVisibility(View.VISIBLE);
            viewHolder.codeText.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
            if (highlightCode != null) {
                if (codes.get(position).CodeInfo.equals(highlightCode.substring(12))) {
                    this.viewHolder.codeText.setTextColor(Color.RED);
                }else {
                    viewHolder.codeText.setTextColor(Color.parseColor("#ffffff"));
                }
            }else {
                viewHolder.codeText.setTextColor(Color.parseColor("#ffffff"));
            }
        }
        // This runs last so that it overrides the visibility set above for selected cells.
        if (!deletable){
            viewHolder.deleteIcon.setVisibility(View.GONE);
        }
                return convertView;
    }

    public interface OnDeleteListener {
        void  onDelete(int groupPosition, int itemPosition);
    }

    public class CodeViewHolder {
        public TextView codeText;
        public ImageView deleteIcon;
    }
}
