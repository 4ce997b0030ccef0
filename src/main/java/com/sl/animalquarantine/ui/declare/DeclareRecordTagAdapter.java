/*
 * Builds the views for a record row's action tags in a flow layout. Each tag string becomes a
 * TextView inflated from the tv layout and labelled with that string.
 */
package com.sl.animalquarantine.ui.declare;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.view.flowlayout.FlowLayout;
import com.sl.animalquarantine.view.flowlayout.TagAdapter;

import java.util.List;

class DeclareRecordTagAdapter extends TagAdapter<String> {
    final DeclareRecordAdapter adapter;
    final DeclareRecordAdapter.MyViewHolder holder;

    DeclareRecordTagAdapter(DeclareRecordAdapter adapter, List<String> list, DeclareRecordAdapter.MyViewHolder holder) {
        super(list);
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public View getView(FlowLayout flowLayout, int position, String tag) {
        // The holder's flow layout is passed as the parent for layout params, but attachToRoot is
        // false, so the view is returned unattached.
        TextView tagView = (TextView) LayoutInflater.from(adapter.context).inflate(R.layout.tv, holder.fly, false);
        tagView.setText(tag);
        return tagView;
    }
}
