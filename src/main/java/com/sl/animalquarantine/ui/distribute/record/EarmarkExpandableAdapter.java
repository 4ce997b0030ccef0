/*
 * Expandable list adapter in which each group is a 12-character code prefix. Each group's only
 * child is a grid of that group's codes, drawn by a CodeGridAdapter built anew on every child
 * bind. Group rows show how many codes are selected. Grid deletes go to the OnChildClickListener
 * and grid long presses go to the OnChildLongClickListener, both set by the activity. The groups
 * and childItems lists are held by reference, so the owner edits them and calls
 * notifyDataSetChanged to redraw.
 */
package com.sl.animalquarantine.ui.distribute.record;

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
import com.sl.animalquarantine.ui.distribute.CodeGridAdapter;

import java.util.List;

/**
 * 戴标记录，可删可选
 */
public class EarmarkExpandableAdapter extends BaseExpandableListAdapter {
    private List<String> groups;// 一级列表的标题集
    private List<List<OneCodeBean>> childItems;// 二级列表的数据
    private Context context;
    /**
     * Overwritten on every getGroupView call, so it only refers to the most recently built group
     * row.
     */
    public GroupViewHolder groupHolder = null;
    /**
     * Likewise refers only to the last child row built or reused.
     */
    public ChildViewHolder childHolder = null;
    /**
     * Points to the grid adapter of the last child bound; the callbacks use the per-call groupGrid
     * instead.
     */
    private CodeGridAdapter gridAdapter;
    /**
     * Passed to every CodeGridAdapter; the record activity passes true.
     */
    private boolean selectable;
    /**
     * When non-null, each new grid adapter highlights this code.
     */
    private String selectedFilter = null;

    /**
     * groups and childItems must stay index-aligned: childItems.get(i) holds the codes of
     * groups.get(i).
     */
    public EarmarkExpandableAdapter(Context context, List<String> groups,
                                    List<List<OneCodeBean>> childItems, Handler mHandler, boolean selectable) {
        this.context = context;
        this.groups = groups;
        this.childItems = childItems;
        this.selectable = selectable;
    }

    /**
     * Must be set before any grid delete, because the delete callback calls it without a null
     * check.
     */
    OnChildClickListener childClickListener;

    public void setOnChildClickListener(OnChildClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    /**
     * May stay null; the long-press handler checks for it.
     */
    private OnChildLongClickListener childLongClickListener;

    public void setOnChildLongClickListener(OnChildLongClickListener childLongClickListener) {
        this.childLongClickListener = childLongClickListener;
    }

    // 重写ExpandableListAdapter中的各个方法，其中包含了许多getXxx()和isXxx()等方法
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childItems.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is the child position, which is always 0 because each group has one child.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The row holding the grid is inflated once and reused through its tag; only its adapter
        // and listeners are replaced.
        if (convertView == null) {
            childHolder = new ChildViewHolder();
            convertView = ((LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.expandable_item, null);
            childHolder.gridView = convertView.findViewById(R.id.Gv);
            convertView.setTag(childHolder);

        } else {
            childHolder = (ChildViewHolder) convertView.getTag();
        }
        // 每次重新为gridView生成一个adapter
        CodeGridAdapter groupGrid = gridAdapter = new CodeGridAdapter(context, groupPosition, childItems.get(groupPosition), selectable);
        childHolder.gridView.setAdapter(gridAdapter);
        if (selectedFilter != null) gridAdapter.setHighlightCode(selectedFilter);
        childHolder.gridView.setOnItemLongClickListener((parent1, view, position, id) -> {
            // The position passed on is the grid position inside the group's list, not the
            // expandable-list child index. Returning false leaves the long press unconsumed. With no
            // listener set (耳标详情, type 2 records) a long press does nothing.
            if (childLongClickListener != null) childLongClickListener.onChildLongClick(groupGrid, groupPosition, position);
            return false;
        });
        gridAdapter.setOnDeleteListener((group, dataPosition) -> {
            // group and dataPosition come from the grid adapter, which was given groupPosition and
            // that group's list, so the activity can index groupNames and groupedCodes with them.
            childClickListener.onChildClick(groupGrid, group, dataPosition);
        });

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // One child per group: the whole grid is that child, so expanding a group shows all of its
        // codes at once.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Group rows are inflated fresh on each call and convertView is ignored, so the counts
        // always reflect the current lists.
        groupHolder = new GroupViewHolder();
        convertView = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.expandablelist_group, null);
        groupHolder.icon = convertView.findViewById(R.id.iv_group);
        groupHolder.title = convertView.findViewById(R.id.tv_group);
        groupHolder.selectHint = convertView.findViewById(R.id.tv_group_select_xie);
        groupHolder.selectCount = convertView.findViewById(R.id.group_select);
        groupHolder.codeCount = convertView.findViewById(R.id.group_num);
        // 隐藏view
        groupHolder.selectHint.setVisibility(View.GONE);
        groupHolder.codeCount.setVisibility(View.GONE);
        convertView.setTag(groupHolder);
        groupHolder.codeCount.setText("" + childItems.get(groupPosition).size());
        // Counts the selected codes in the group; for example, 3 codes with 2 selected display 2.
        int selectedCnt = 0;
        for (OneCodeBean data : childItems.get(groupPosition)) {
            if (data.isSelect) {
                selectedCnt++;
            }
        }
        groupHolder.selectCount.setText("" + selectedCnt);
        // 判断isExpanded就可以控制是按下还是关闭，同时更换图片
        if (isExpanded) {
            groupHolder.icon.setImageResource(R.mipmap.ic_open);
        } else {
            groupHolder.icon.setImageResource(R.mipmap.ic_close);
        }
        groupHolder.title.setText(groups.get(groupPosition));
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, which shift when groups are added or removed, so they are not
        // stable.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    // 自定义的GroupHolder，保存该Group的各个控件
    private class GroupViewHolder {
        ImageView icon;
        TextView title;
        TextView selectHint;
        TextView selectCount;
        TextView codeCount;
    }

    // 同上，自定义ChildHolder用来保存该Child的各个控件
    private class ChildViewHolder {
        public GridView gridView;
    }

    interface OnChildClickListener {
        // 通过子条目删除进行回调
        void onChildClick(CodeGridAdapter adapter, int groupPosition, int childPosition);
    }

    interface OnChildLongClickListener {
        // 通过长按子条目进行回调
        void onChildLongClick(CodeGridAdapter adapter, int groupPosition, int childPosition);
    }
}
