/*
 * Lists Acount_Item entries in a RecyclerView as rows that show an icon and an account name.
 * setData swaps in a new list and triggers a full redraw. RecyclerView then sizes the list through
 * getItemCount and fills each row in onBindViewHolder by looking up its position. The icon image
 * is fetched by Picasso, and the text is set directly.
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
import com.dalvivia.model.dao.bean.Acount_Item;
import com.dalvivia.ui.activity.UaP_Protect;

import java.util.ArrayList;

public class UapRecycleViewAdapter extends RecyclerView.Adapter {
    private Context context;
    private UaP_Protect uaP_protect;
    private ArrayList<Acount_Item> acountList=new ArrayList<>();
    /**
     * Both fields start empty and are overwritten on each bind with the values of the row being
     * bound.
     */
    private String acountName = "";
    private String imgUrl = "";

    public UapRecycleViewAdapter(Context context, UaP_Protect uaP_protect) {
        this.context = context;
        this.uaP_protect = uaP_protect;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_acount, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        acountName = acountList.get(position).getAcount_name();
        imgUrl = acountList.get(position).getImgUrl();
        // The placeholder drawable shows until the image arrives, and the loaded image is then
        // scaled to 150 by 150 pixels.
        Picasso.with(context).load(imgUrl).placeholder(R.drawable.taisecuritylogosmall).resize(150, 150).into(((ViewHolder) holder).ivIcon);
        ((ViewHolder) holder).tvAcountname.setText(acountName);

    }

    @Override
    public int getItemCount() {
        // A null list reports 0 items, and an empty list also falls through to 0.
        if (acountList != null && acountList.size() > 0) {
            return acountList.size();

        }
        return 0;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_icon)
        ImageView ivIcon;
        @Bind(R.id.tv_acountname)
        TextView tvAcountname;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * The list is stored by reference, so the caller's later edits to it show up on the next
     * redraw.
     */
    public void setData(ArrayList<Acount_Item> list) {
        acountList = list;
        notifyDataSetChanged();
    }
}
