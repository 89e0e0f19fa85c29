/*
 * Shows the stored account items in a three-column grid and lets the user open, delete or add an
 * item, or reset the key. onCreate inflates the layout, binds views, injects uapPresenter through
 * setComponet, creates the account and tip presenters and asks them to load data for the current
 * token. It then wires click and long-click handlers on the grid. Both handlers index straight
 * into insertNewAcountPresenter.getList(), so the grid's item order must match that list. The
 * window is flagged secure, which keeps its contents out of screenshots and off non-secure
 * displays.
 */
package com.dalvivia.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivia.R;
import com.dalvivia.dagger.componet.activity.DaggerUapComponet;
import com.dalvivia.dagger.module.activity.UapPresenterModule;
import com.dalvivia.model.dao.bean.Acount_Item;
import com.dalvivia.presenter.activity.InsertNewAcountPresenter;
import com.dalvivia.presenter.activity.InsertTipAcountPresenter;
import com.dalvivia.presenter.activity.SetKeyTipPresenter;
import com.dalvivia.presenter.activity.UapPresenter;
import com.dalvivia.ui.adapter.UapRecycleViewAdapter;
import com.dalvivia.ui.base.BaseActivity;
import com.dalvivia.untils.Constant;
import com.dalvivia.untils.ItemClickSupport;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class UaP_Protect extends BaseActivity {


    /**
     * Filled by the Dagger injection in setComponet and null before it; in this class only the
     * delete confirmation uses it.
     */
    @Inject
    UapPresenter uapPresenter;


    @Bind(R.id.ib_addacount)
    Button ibAddacount;

    @Bind(R.id.rv_acount)
    RecyclerView rvAcount;
    @Bind(R.id.resetKey)
    Button resetKey;
    /**
     * Set on each long click and read later, when the delete dialog is confirmed.
     */
    private String appName;
    /**
     * Fetched on each item click and passed to AcountItem as the "value" extra.
     */
    private String value;

    InsertNewAcountPresenter insertNewAcountPresenter;
    InsertTipAcountPresenter insertTipAcountPresenter;
    SetKeyTipPresenter setKeyTipPresenter;
    /**
     * Replaced by the presenter's list after each confirmed delete; this class never reads the
     * empty list it starts with.
     */
    public ArrayList<Acount_Item> acountList = new ArrayList<Acount_Item>();
    public UapRecycleViewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uap_protect);
        // Binding must follow setContentView, because ButterKnife looks the views up in the
        // inflated layout, and rvAcount is used just below.
        ButterKnife.bind(this);
        setComponet();
        insertNewAcountPresenter = new InsertNewAcountPresenter(this);
        insertTipAcountPresenter = new InsertTipAcountPresenter();
        insertTipAcountPresenter.storeTipAcount(Constant.getToken());

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        adapter = new UapRecycleViewAdapter(this,this);
        rvAcount.setAdapter(adapter);
        // Three columns per row, so position n sits in row n / 3 and column n % 3; for example,
        // position 7 is row 2, column 1 (zero-based).
        rvAcount.setLayoutManager(new GridLayoutManager(this,3));
        insertNewAcountPresenter.storeNewAcount(Constant.getToken());

        ItemClickSupport.addTo(rvAcount)
                .setOnItemLongClickListener(new ItemClickSupport.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClicked(RecyclerView recyclerView, final int position, View v) {

                        // The position indexes the presenter's list directly, so a position past
                        // its size makes get throw IndexOutOfBoundsException.
                        List<Acount_Item> list = insertNewAcountPresenter.getList();
                        final Acount_Item item = list.get(position);
                        appName = item.getAcount_name();
                        AlertDialog.Builder builder = new AlertDialog.Builder(UaP_Protect.this);

                        builder.setMessage("确定删除?");
                        builder.setTitle("提示");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // remove(int) shrinks the presenter's list and returns the removed
                                // item. The null check only skips an entry stored as null, and a
                                // stale position throws instead.
                                Acount_Item acount_item = list.remove(position);
                                if (acount_item != null) {
                                    acountList = insertNewAcountPresenter.getList();
                                    String token = Constant.getToken();
                                    // The delete is keyed by the token and the account name saved
                                    // at long-click time, not by position.
                                    uapPresenter.acountDelete(token, appName);

                                }
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        builder.create().show();

                        // Returning true marks the long click as handled.
                        return true;
                    }
                });


        ItemClickSupport.addTo(rvAcount)
                .setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                    @Override
                    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                        Log.i("45", "onItemClicked: 55");
                        List<Acount_Item> list = insertNewAcountPresenter.getList();
                        Acount_Item acount_item = list.get(position);
                        String aname = acount_item.getAcount_name();
                        String imgUrl = acount_item.getImgUrl();
                        Intent intent = new Intent(UaP_Protect.this, AcountItem.class);
                        intent.putExtra("aname", aname);
                        intent.putExtra("img",imgUrl);
                        // The tip is read at click time rather than in onCreate, after
                        // storeTipAcount was called there.
                        value = insertTipAcountPresenter.getTip();
                        Log.i("444", "onCreate: tip:"+value);
                        intent.putExtra("value", value);
                        UaP_Protect.this.startActivity(intent);


                    }
                });

    }


    public UapRecycleViewAdapter getAdapter() {
        return adapter;
    }

    /**
     * 上一步
     *
     * @param view
     */
    public void pre(View view) {
        finish();
    }

    /**
     * 下一步
     *
     * @param view
     */
    public void next(View view) {

    }

    @Override
    public void setComponet() {
        // Builds the component with a module tied to this activity and injects its @Inject fields,
        // which sets uapPresenter.
        DaggerUapComponet.builder().uapPresenterModule(new UapPresenterModule(this)).build().in(this);
    }

    public void deleteTip(){
        // Each call creates a new presenter, replacing any earlier one, and sets the tip for the
        // current token to an empty string.
        setKeyTipPresenter = new SetKeyTipPresenter(this);
        setKeyTipPresenter.setKeyTip(Constant.getToken(),"");
    }

    @OnClick({R.id.ib_addacount, R.id.resetKey})
    public void onViewClicked(View view) {
        Intent intent;
        // Both bound buttons share this handler and are told apart by view id.
        switch (view.getId()) {
            case R.id.ib_addacount:

                intent = new Intent();
                intent.setClass(UaP_Protect.this, AddAcount.class);
                startActivity(intent);
                break;
            case R.id.resetKey:
                List<Acount_Item> list = insertNewAcountPresenter.getList();
                // ResetKey opens only when the presenter's list holds at least one account; an
                // empty list shows a toast instead.
                if (list.size() > 0) {
                    intent = new Intent();
                    intent.setClass(UaP_Protect.this, ResetKey.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(UaP_Protect.this, "账号密码列表为空,无法修改", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
