/*
 * Backs an ExpandableListView where each group is a named list of OneCodeBean codes, and the
 * group's single child row is a GridView showing all of that group's codes. getGroupView inflates
 * a new header on each call and counts how many of the group's codes have isSelect set.
 * getChildView builds a new CodeGridAdapter for the group and attaches a CodeGridClickListener,
 * which edits the same childItems lists. The package-visible selecting, selectedGroup,
 * selectedChild, gridAdapter and handler fields are shared with that listener to do range
 * selection and to signal the owner.
 */
package com.sl.animalquarantine.ui.assign;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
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

public class CodeExpandableListAdapter extends BaseExpandableListAdapter {
    /**
     * Holds the header built by the latest getGroupView call and is replaced on every call.
     */
    public GroupViewHolder groupHolder = null;
    /**
     * Holds the holder of the latest child row that was bound.
     */
    public ChildViewHolder childHolder = null;
    /**
     * True after a first code has been tapped, while a second tap in the same group can still
     * complete a range. CodeGridClickListener sets and clears it.
     */
    public boolean selecting = false;
    /**
     * Group and child index of the range start, meaningful only while selecting is true.
     */
    int selectedGroup;
    int selectedChild;
    /**
     * Gets an empty message from the click listener after every tap, so the owner can react to the
     * selection change.
     */
    Handler handler;
    /**
     * Parallel to groupNames: index g holds the codes shown in group g's grid.
     */
    List<List<OneCodeBean>> childItems;
    /**
     * Grid adapter created by the latest getChildView call. The click listener calls
     * notifyDataSetChanged on this one after each tap.
     */
    CodeGridAdapter gridAdapter;
    /**
     * When null, no code is highlighted in newly built grids.
     */
    private String keyword = null;
    private Context context;
    private List<String> groupNames;


    /**
     * Keeps the caller's lists by reference without copying them, so later edits by the caller or
     * the click listener show on the next redraw.
     */
    public CodeExpandableListAdapter(Context context, List<String> groupNames, List<List<OneCodeBean>> childItems, Handler handler) {

        this.context = context;
        this.groupNames = groupNames;
        this.childItems = childItems;
        this.handler = handler;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // childPosition indexes a code within the group's list, although the list view shows only
        // one child row per group.
        return this.childItems.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupIndex, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        // Reuses a recycled row's holder when one is given. Only a fresh inflate needs the
        // GridView lookup.
        if (view == null) {
            childHolder = new ChildViewHolder();
            view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.expandable_item, null);
            childHolder.gridView = view.findViewById(R.id.Gv);
            view.setTag(childHolder);
        } else {
            childHolder = (ChildViewHolder) view.getTag();
        }
        // A new grid adapter is built on every bind, so the grid always reflects the group's
        // current isSelect flags.
        gridAdapter = new CodeGridAdapter(context, groupIndex, this.childItems.get(groupIndex), false);
        childHolder.gridView.setAdapter(gridAdapter);
        Log.i("qwe", "getChildView: ");
        // The highlight is applied after the adapter is attached to the grid, and only when a
        // keyword is set.
        if (keyword != null)
            gridAdapter.setHighlightCode(keyword);
        //添加监听
        childHolder.gridView.setOnItemClickListener(new CodeGridClickListener(this, groupIndex));

        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group has exactly one child row, the grid holding all its codes; a group with 25
        // codes still reports 1 here.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.groupNames.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public int getGroupCount() {
        return this.groupNames.size();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {

        // Ignores the recycled view and inflates a new header layout on every call.
        groupHolder = new GroupViewHolder();
        view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.expandablelist_group, null);
        groupHolder.icon = view.findViewById(R.id.iv_group);
        groupHolder.title = view.findViewById(R.id.tv_group);
        groupHolder.selectCount = view.findViewById(R.id.group_select);
        groupHolder.countText = view.findViewById(R.id.group_num);

        view.setTag(groupHolder);
        // Shows the group's total code count. selectCount below shows how many of them are marked,
        // such as 3 of 10.
        groupHolder.countText.setText(childItems.get(groupPosition).size() + "");

        // Recounted from the isSelect flags on each redraw, so the number follows clicks once the
        // list is refreshed.
        int selectCount = 0;
        for (OneCodeBean c : childItems.get(groupPosition)) {
            if (c.isSelect)
                selectCount++;
        }
        groupHolder.selectCount.setText(selectCount + "");


        // Open or closed icon, following the expansion state passed in by the list view.
        if (isExpanded) {
            groupHolder.icon.setImageResource(R.mipmap.ic_open);
        } else {
            groupHolder.icon.setImageResource(R.mipmap.ic_close);
        }
        groupHolder.title.setText(groupNames.get(groupPosition));

        Log.i("qwe", "getGroupView: ");

        return view;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they do not stay attached to the same item when the data
        // changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    /**
     * Cached in a child row's tag so a recycled row skips findViewById.
     */
    private class ChildViewHolder {
        public GridView gridView;
    }


    /**
     * Header views of one group row, set as the view's tag.
     */
    private class GroupViewHolder {
        ImageView icon;
        TextView title;
        TextView countText;
        TextView selectCount;
    }
}
