/*
 * ListView adapter for ChoiceBoxBean rows, each showing a checkbox, a code and a number with the
 * unit 枚. The checked state lives in the beans, not the views: getView copies it into the
 * checkbox, and a ChoiceBoxItemClickListener for that position flips it on click. That listener
 * also writes allChecked and listener here and reports through OnSelectionChangeListener, so the
 * context passed in must implement that interface or the cast on click fails.
 */
package com.sl.animalquarantine.ui.assign;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.bean.ChoiceBoxBean;

import java.util.List;

public class ChoiceBoxAdapter extends BaseAdapter {

    Context context;
    List<ChoiceBoxBean> items;

    public ChoiceBoxAdapter(Context context, List<ChoiceBoxBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as the item id.
        return position;
    }

    /**
     * Written by ChoiceBoxItemClickListener after each click; it is true only when every item is
     * checked.
     */
    boolean allChecked = false;
    /**
     * Set from the context on each click rather than in the constructor.
     */
    OnSelectionChangeListener listener;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when no view is recycled, and its child views are cached in a
        // ViewHolder kept as the view's tag; recycled views reuse that holder.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_choice_box, parent, false);
            holder.checkBox = convertView.findViewById(R.id.cb_item_choice_box);
            holder.codeText = convertView.findViewById(R.id.tv_code_choice_box);
            holder.numberText = convertView.findViewById(R.id.tv_number_choice_box);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }
        // State is reapplied on every bind, because a recycled checkbox still shows its previous
        // row's state.
        holder.checkBox.setChecked(items.get(position).isChecked());
        holder.numberText.setText(items.get(position).getNumber() + "枚");
        holder.codeText.setText(items.get(position).getCode());

        // A new click listener is attached on each bind, so a recycled checkbox reports its
        // current position rather than the one it was created for.
        holder.checkBox.setOnClickListener(new ChoiceBoxItemClickListener(this, position));

        return convertView;
    }

    class ViewHolder {
        private CheckBox checkBox;
        private TextView codeText;
        private TextView numberText;
    }

    public interface OnSelectionChangeListener {
        /**
         * 所有复选框都被选中时回调此方法
         *
         * @param isAllSelected 是否都被选定
         */
        void onAllCheckedChanged(boolean isAllSelected);
        /**
         * Called after each item click, always after onAllCheckedChanged.
         */
        void onSelectionUpdated();
    }
}
