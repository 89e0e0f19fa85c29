/*
 * Shows a list of Id_Item entries in a RecyclerView, one row per entry with an icon, a name and an
 * account number. The owner hands over a list through setData, which replaces the backing list and
 * asks for a full redraw. RecyclerView then calls getItemCount, onCreateViewHolder and
 * onBindViewHolder, and each of them reads that list by position.
 */
package com.dalvivia.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.dalvivia.R;
import com.dalvivia.model.dao.bean.Id_Item;

import java.util.ArrayList;

public class LoginIdRecycleViewAdapter extends RecyclerView.Adapter {
    Context context;
    private  Id_Item id_item;
    private ArrayList<Id_Item> idList = new ArrayList<>();
    private String imgurl;

    public LoginIdRecycleViewAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent, and RecyclerView attaches it itself.
        View view = View.inflate(context, R.layout.item_loginid, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // id_item and imgurl are overwritten on every bind, so they hold the values of the row
            // bound last, not those of any particular visible row.
            id_item=idList.get(position);
            imgurl = idList.get(position).getImage();
            ((ViewHolder) holder).tvItemname.setText(idList.get(position).getId_name());
            ((ViewHolder) holder).tvItemacountnumber.setText(idList.get(position).getId_acountnumber());
            // Picasso loads the image asynchronously and scales it to 150 by 150 pixels before
            // putting it into the row's ImageView.
            Picasso.with(context).load(imgurl).resize(150, 150).into(((ViewHolder) holder).ivIditemicon);
    }

    @Override
    public int getItemCount() {
        // A null list, as after setData(null), gives a count of 0, so no bind reads from it.
        if (idList != null && idList.size() > 0) {
            return idList.size();

        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_iditemicon)
        ImageView ivIditemicon;
        @Bind(R.id.tv_itemname)
        TextView tvItemname;
        @Bind(R.id.tv_itemacountnumber)
        TextView tvItemacountnumber;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }


    }
    /**
     * The caller's list is kept by reference, not copied; notifyDataSetChanged makes every row
     * rebind against it.
     */
    public void setData(ArrayList<Id_Item> list) {
        idList = list;
        notifyDataSetChanged();
    }
}
