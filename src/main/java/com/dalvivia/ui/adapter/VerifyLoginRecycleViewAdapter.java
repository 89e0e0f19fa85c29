/*
 * Shows VerifyAccountBean.SellectListBean entries in a RecyclerView as rows that each show an icon
 * and an account name. The list arrives through the constructor and is held by reference.
 * RecyclerView reads it by position in getItemCount and onBindViewHolder. A SparseBooleanArray
 * maps row positions to checked flags. Callers can fetch it or swap it out, and the private
 * helpers put, delete and read entries in it.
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

import java.util.ArrayList;

public class VerifyLoginRecycleViewAdapter extends RecyclerView.Adapter{
    public Context context;
    public VerifyAccountBean.SellectListBean sellectListBean;
    public int checkamount=0;
    public ArrayList<VerifyAccountBean.SellectListBean> accountArrayList=new ArrayList<>();
    /**
     * Keyed by row position. Reading a position that has no entry gives false.
     */
    public SparseBooleanArray mSelectedPositions=new SparseBooleanArray();
    public ArrayList<String> checkedList=new ArrayList<>();
    private String data="";
    /**
     * Hands out the live map itself, so a caller's edits show up inside the adapter.
     */
    public SparseBooleanArray getmSelectedPositions() {
        return mSelectedPositions;
    }

    /**
     * Replaces the map. The private helpers below then work on the replacement.
     */
    public void setmSelectedPositions(SparseBooleanArray mSelectedPositions) {
        this.mSelectedPositions = mSelectedPositions;
    }
    /**
     * Writes an explicit flag for the position and overwrites any earlier value.
     */
    private void setItemChecked(int position, boolean isChecked) {

        mSelectedPositions.put(position, isChecked);
    }

    /**
     * Drops the entry, which makes the position read as unchecked again.
     */
    private void deleteItemCheck(int position) {
        mSelectedPositions.delete(position);
    }

    /**
     * Gives false for a position with no entry as well as for one set to false.
     */
    private boolean isItemChecked(int position) {
        return mSelectedPositions.get(position);
    }
    /**
     * The list is stored as given, not copied. If it is null, getItemCount reports 0 rows.
     */
    public VerifyLoginRecycleViewAdapter(Context context,ArrayList<VerifyAccountBean.SellectListBean> accountArrayList) {
        this.context = context;
        this.accountArrayList=accountArrayList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context,R.layout.item_verifylogin, null);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The placeholder drawable shows while Picasso loads the icon, which is scaled to 150
            // by 150 pixels.
            Picasso.with(context).load(accountArrayList.get(position).getIcon()).resize(150,150).placeholder(R.drawable.taisecuritylogosmall).into(((ViewHolder) holder).ivVerifyloginicon);
            ((ViewHolder) holder).tvVerifyloginicon.setText(accountArrayList.get(position).getAccountname());

    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows, which means onBindViewHolder never indexes into it.
        return accountArrayList ==null? 0: accountArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.tv_verifylogintext)
        TextView tvVerifyloginicon;
        @Bind(R.id.iv_verifyloginicon)
        ImageView ivVerifyloginicon;
        ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
