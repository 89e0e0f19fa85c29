/*
 * Shows VerifyIdBean.SellectListBean entries in a RecyclerView as rows with an icon, an account
 * and an account name. The list arrives through the constructor and is held by reference, and no
 * setter for it exists here. The adapter also carries a map from row position to a checked flag.
 * Callers can read that map or replace it, and the private helpers act on whichever map is
 * current.
 */
package com.dalvivia.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.dalvivia.R;
import com.dalvivia.model.net.VerifyAccountBean;
import com.dalvivia.model.net.VerifyIdBean;

import java.util.ArrayList;

public class VerifyIdRecycleViewAdapter extends RecyclerView.Adapter {
    public Context context;
    public VerifyAccountBean.SellectListBean sellectListBean;
    public ArrayList<VerifyIdBean.SellectListBean> idArrayList = new ArrayList<>();
    public int checkamount = 0;
    /**
     * Keyed by row position. Any position that was never put reads as false.
     */
    public SparseBooleanArray mSelectedPositions=new SparseBooleanArray();
    /**
     * Returns the live map and not a copy, so changes a caller makes through it are seen by the
     * adapter.
     */
    public SparseBooleanArray getmSelectedPositions() {
        return mSelectedPositions;
    }

    /**
     * Replaces the map completely. Later calls to setItemChecked, deleteItemCheck and
     * isItemChecked use the new instance.
     */
    public void setmSelectedPositions(SparseBooleanArray mSelectedPositions) {
        this.mSelectedPositions = mSelectedPositions;
    }
    /**
     * Stores an explicit true or false for the position. An existing entry for the same position
     * is overwritten.
     */
    private void setItemChecked(int position, boolean isChecked) {
        mSelectedPositions.put(position, isChecked);
    }

    /**
     * Removes the entry, so isItemChecked then returns false for that position.
     */
    private void deleteItemCheck(int position) {
        mSelectedPositions.delete(position);
    }

    /**
     * Returns false both for unchecked positions and for positions that have no entry.
     */
    private boolean isItemChecked(int position) {
        return mSelectedPositions.get(position);
    }

    /**
     * A null list is accepted here. getItemCount then reports 0, so no bind reads from it.
     */
    public VerifyIdRecycleViewAdapter(Context context, ArrayList<VerifyIdBean.SellectListBean> idArrayList) {
        this.context = context;
        this.idArrayList = idArrayList;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_verifyid, null);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This load has no resize, unlike the other adapters. The placeholder drawable shows until
        // the icon arrives.
        Picasso.with(context).load(idArrayList.get(position).getIcon()).placeholder(R.drawable.taisecuritylogosmall).into(((ViewHolder) holder).ivVerifyloginicon);
        ((ViewHolder) holder).tvVerifyidacount.setText(idArrayList.get(position).getAccount());
        ((ViewHolder) holder).tvVerifyidname.setText(idArrayList.get(position).getAccountname());

    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows. Otherwise there is one row per entry.
        return idArrayList == null ? 0 : idArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_verifyloginicon)
        ImageView ivVerifyloginicon;
        @Bind(R.id.tv_verifyidname)
        TextView tvVerifyidname;
        @Bind(R.id.tv_verifyidacount)
        TextView tvVerifyidacount;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
