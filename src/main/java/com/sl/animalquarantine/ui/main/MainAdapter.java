/*
 * Backs the main menu grid: each row shows a menu title and an icon chosen by matching that title
 * against string resources. MainActivity supplies the list and UserLoginCallback can append
 * entries to it later, so the adapter reads the list live on every bind. Clicks go to the
 * ItemClickListener, which MainActivity sets to a MainMenuClickListener.
 */
package com.sl.animalquarantine.ui.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sl.animalquarantine.R;
import com.sl.animalquarantine.base.ItemClickListener;
import com.sl.animalquarantine.bean.login.PlatMenuBean;
import com.sl.animalquarantine.util.ToastUtil;

import java.util.List;

public class MainAdapter extends RecyclerView.Adapter<MainAdapter.MyViewHolder> {

    /**
     * The list is held by reference, not copied, so additions made elsewhere show up once
     * notifyDataSetChanged is called.
     */
    private List<PlatMenuBean.ObjMenusBean> menus;
    private Context context;

    /**
     * When null, rows are bound without click handlers, so the listener must be set before rows
     * are bound for taps to work.
     */
    ItemClickListener itemClickListener;

    public MainAdapter(List<PlatMenuBean.ObjMenusBean> menus, Context context) {
        this.menus = menus;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return menus.size();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_main, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (itemClickListener != null) {
            // The position is captured at bind time for the click handlers; it stays correct only
            // as long as the adapter is rebound after the list changes.
            holder.itemView.setOnClickListener(new ViewClickListener(this, position, holder));
            holder.itemView.setOnLongClickListener(new ViewLongClickListener(this, position, holder));
        }
        holder.tvItemMainTitle.setText(menus.get(position).getTitle());
        // The icon is chosen by comparing the displayed title with localized string resources, so
        // a menu title has to match its resource exactly; a title that matches none keeps whatever
        // image the view already shows.
        if (menus.get(position).getTitle().equals(ToastUtil.getString(R.string.main_string_jysb))) {
            holder.ivItemMain.setImageResource(R.mipmap.iv_main_1);
        } else if (menus.get(position).getTitle().equals(ToastUtil.getString(R.string.main_string_clba))) {
            holder.ivItemMain.setImageResource(R.mipmap.iv_main_2);
        } else if (menus.get(position).getTitle().equals(ToastUtil.getString(R.string.main_string_sz))) {
            holder.ivItemMain.setImageResource(R.mipmap.shouzheng);
        } else if (menus.get(position).getTitle().equals(ToastUtil.getString(R.string.main_string_fx))) {
            holder.ivItemMain.setImageResource(R.mipmap.fenxiao);
        } else if (menus.get(position).getTitle().equals(ToastUtil.getString(R.string.main_string_cpsb))) {
            holder.ivItemMain.setImageResource(R.mipmap.chanpin);
        } else if (menus.get(position).getTitle().equals(ToastUtil.getString(R.string.main_string_tscpsb))) {
            holder.ivItemMain.setImageResource(R.mipmap.specious);
        } else if (menus.get(position).getTitle().equals(ToastUtil.getString(R.string.main_string_ear))) {
            holder.ivItemMain.setImageResource(R.mipmap.eb_search);
        } else if (menus.get(position).getTitle().equals(ToastUtil.getString(R.string.main_string_whh))) {
            holder.ivItemMain.setImageResource(R.mipmap.iv_main_7);
        } else if (menus.get(position).getTitle().equals(ToastUtil.getString(R.string.main_string_qyh))) {
            holder.ivItemMain.setImageResource(R.mipmap.main_user);
        } else if (menus.get(position).getTitle().equals(ToastUtil.getString(R.string.main_string_zhy))) {
            // Both this title and the next one use the zhuanyi icon.
            holder.ivItemMain.setImageResource(R.mipmap.zhuanyi);
        } else if (menus.get(position).getTitle().equals(ToastUtil.getString(R.string.main_string_ebfp))) {
            holder.ivItemMain.setImageResource(R.mipmap.zhuanyi);
        }else if(menus.get(position).getTitle().equals(ToastUtil.getString(R.string.main_string_fyda))) {
            holder.ivItemMain.setImageResource(R.mipmap.fy_dangan);
        }else if(menus.get(position).getTitle().equals(ToastUtil.getString(R.string.main_string_yqpc))) {
            holder.ivItemMain.setImageResource(R.mipmap.yq_paicha);
        }

    }

    /**
     * Holds one menu row; ButterKnife fills the three fields through
     * MainAdapter$MyViewHolder_ViewBinding.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_main_title)
        TextView tvItemMainTitle;
        @BindView(R.id.tv_item_main_content)
        TextView tvItemMainContent;
        @BindView(R.id.iv_item_main)
        ImageView ivItemMain;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Binding has to happen here, before onBindViewHolder reads the fields.
            ButterKnife.bind(this, itemView);
        }
    }
}
