/*
 * Backs an ExpandableListView whose groups are named lists of codes, with one child row per group
 * holding a GridView of that group's codes. Group headers show the total number of codes and how
 * many have isSelect set. Each child row gets a new CodeGridAdapter over the group's list, a
 * delete callback that forwards to the OnCodeSelectListener, the current highlight code, and a
 * CodeItemClickListener bound to this adapter and the group index. The code lists are held by
 * reference, so changes made through a grid show in the headers the next time they are drawn.
 */
package com.sl.animalquarantine.ui.distribute;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.bean.OneCodeBean;

import java.util.List;

public class CodeExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * Both holder fields keep only the most recently built holder and are overwritten by each
     * getGroupView or getChildView call.
     */
    public ChildViewHolder childHolder = null;
    public GroupViewHolder groupHolder = null;
    /**
     * Holds the grid of whichever group was bound last, not the grid of any particular group.
     */
    CodeGridAdapter gridAdapter;
    OnCodeSelectListener codeSelectListener;
    /**
     * Reset to -1 each time a delete is reported.
     */
    int selectedPosition;
    Handler handler;
    public boolean multiSelect = false;
    List<List<OneCodeBean>> childCodes;
    private List<String> groupNames;
    private Context context;
    int lastPosition;


    public void setOnCodeSelectListener(OnCodeSelectListener codeSelectListener) {
        this.codeSelectListener = codeSelectListener;
    }

    public CodeExpandableAdapter(Context context, List<String> groupNames, List<List<OneCodeBean>> childCodes, Handler handler) {
        this.context = context;
        this.groupNames = groupNames;
        this.childCodes = childCodes;
        this.handler = handler;
    }

    /**
     * The full highlight code, whose tail is compared with each code in the grids; null turns
     * highlighting off. It reaches only grids built after it is set.
     */
    private String highlightCode = null;

    public void setHighlightCode(String code) {
        this.highlightCode = code;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A new group view is inflated on every call and convertView is ignored, so each header is
        // rebuilt with current counts.
        groupHolder = new GroupViewHolder();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        convertView = inflater.inflate(R.layout.expandablelist_group, null);
        groupHolder.indicator = convertView.findViewById(R.id.iv_group);
        groupHolder.nameText = convertView.findViewById(R.id.tv_group);
        groupHolder.selectedCountText = convertView.findViewById(R.id.group_select);
        groupHolder.countText = convertView.findViewById(R.id.group_num);
        convertView.setTag(groupHolder);
        // For a group whose codes are selected, unselected and selected, the header shows 3 in
        // total and 2 selected.
        groupHolder.countText.setText(childCodes.get(groupPosition).size() + "");
        int count = 0;
        for (OneCodeBean bean : childCodes.get(groupPosition)) {
            if (bean.isSelect) count++;
        }
        groupHolder.selectedCountText.setText(count + "");
        if (isExpanded) {
            groupHolder.indicator.setImageResource(R.mipmap.ic_open);
        } else {
            groupHolder.indicator.setImageResource(R.mipmap.ic_close);
        }
        groupHolder.nameText.setText(groupNames.get(groupPosition));
        return convertView;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupNames.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.groupNames.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return this.childCodes.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Always 0, since each group has exactly one child.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            childHolder = new ChildViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.expandable_item, null);
            childHolder.gridView = convertView.findViewById(R.id.Gv);
            convertView.setTag(childHolder);
        } else {
            childHolder = ((ChildViewHolder) convertView.getTag());
        }
        // A new grid adapter is created each time the row is bound, even when the view is reused,
        // so the grid always reflects the current list and highlight code.
        CodeGridAdapter groupGrid = gridAdapter = new CodeGridAdapter(context, groupPosition, childCodes.get(groupPosition),true);
        childHolder.gridView.setAdapter(gridAdapter);
        // codeSelectListener must be set before a delete tap. selectedPosition is reset to -1
        // after the delete is reported. The listener gets this group's grid, not the latest one.
        gridAdapter.setOnDeleteListener((groupIndex, codeIndex) -> {
            codeSelectListener.onCodeSelected(groupGrid, groupIndex, codeIndex);
            selectedPosition = -1;
        });
        if (highlightCode != null) gridAdapter.setHighlightCode(highlightCode);


        // A fresh click listener is set on each bind so that a reused grid reports the right
        // group.
        childHolder.gridView.setOnItemClickListener(new CodeItemClickListener(this,groupPosition));
        return convertView;

    }


    class GroupViewHolder {
        ImageView indicator;
        TextView nameText;
        TextView countText;
        TextView selectedCountText;

        private GroupViewHolder() {}
    }

    private class ChildViewHolder {
        public GridView gridView;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group has exactly one child, which is the grid holding all of its codes.
        return 1;
    }

    public interface OnCodeSelectListener {
         /**
          * Receives the grid that raised the delete, plus the group index and code index.
          */
         void onCodeSelected(CodeGridAdapter adapter, int groupIndex, int codeIndex);
    }
}
