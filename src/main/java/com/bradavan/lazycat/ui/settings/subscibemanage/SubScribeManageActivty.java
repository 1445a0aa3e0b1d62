/*
 * Lists auto-subscribe entries from AutoSubLoader in a RecyclerView and writes each switch toggle
 * back through AutoSubLoader.updateAutoSubInfo. initView builds the adapter and wires the toggle
 * callback. initData then loads the list and either hands it to the adapter or shows an
 * empty-state layout, so it relies on initView having created the adapter first. Views come from
 * findViewCached, which remembers findViewById results per id.
 */
package com.bradavan.lazycat.ui.settings.subscibemanage;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradavan.lazycat.bean.AutoSubBean;
import com.bradavan.lazycat.bean.data.AutoSubLoader;
import com.bradavan.lazycat.ui.base.BaseActivity;
import com.pelrito.audioapp.R;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import app.di.SubScribeManageInjector;

public final class SubScribeManageActivty extends BaseActivity<SubScribeManagePresenter> implements SubScribeManageView {

    public static final Companion Companion = new Companion(null);
    private List<AutoSubBean> subscribeList;
    private AutoSubscribeAdapter adapter;


    public final AutoSubscribeAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected void initInjector() {
        SubScribeManageInjector.inject(this);
    }

    @Override
    protected void initView() {
        ((Toolbar) this.findViewCached(R.id.tool_bar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                finish();
            }
        });
        TextView titleView = (TextView) this.findViewCached(R.id.tv_bar_title);
        titleView.setText("自动订购");
        RecyclerView recyclerView = (RecyclerView) this.findViewCached(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter starts with whatever subscribeList holds at this point; initData replaces
        // the data through setNewData.
        adapter = new AutoSubscribeAdapter(R.layout.lcat_auto_subscribe_item, subscribeList);
        ((RecyclerView) this.findViewCached(R.id.mRecyclerView)).setHasFixedSize(true);
        RecyclerView recyclerView2 = (RecyclerView) this.findViewCached(R.id.mRecyclerView);
        recyclerView2.setAdapter(adapter);

        adapter.setOnItemCheckedListener(new AutoSubscribeAdapter.OnItemCheckedListener() {
            @Override
            public void onCheckedChanged(int pos, boolean val) {
                // Reads the bean from the adapter's current data at the reported position; only
                // the stored setting is updated, and the bean's own subscribe flag is not changed
                // here.
                AutoSubBean itemData = getAdapter().getData().get(pos);
                AutoSubLoader.INSTANCE.updateAutoSubInfo(itemData.getAlbumId(), itemData.getBook_name(), val, itemData.getB_name());
            }
        });

    }

    private HashMap viewCache;

    /**
     * A view that is not found is stored as null but looked up again on the next call, because get
     * cannot tell a stored null from an absent key.
     */
    public View findViewCached(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    public final void showEmptyView() {
        // Does nothing if initView has not yet created the adapter.
        if (adapter != null)
            adapter.setEmptyView(R.layout.view_song_empty, (RecyclerView) findViewCached(R.id.mRecyclerView));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lcat_activity_presenration_log;
    }

    @Override
    protected void initData() {
        subscribeList = AutoSubLoader.INSTANCE.getAllSearchInfo();
        // A null or empty result shows the empty view instead; setNewData is skipped, so the
        // adapter keeps its initial list.
        if (subscribeList != null && !subscribeList.isEmpty()) {
            adapter.setNewData(subscribeList);
        } else {
            showEmptyView();
        }
    }

    public static final class Companion {
        public final void start(Context context) {
            // Plain intent with no extras; the screen loads its own data in initData.
            context.startActivity(new Intent(context, SubScribeManageActivty.class));
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
