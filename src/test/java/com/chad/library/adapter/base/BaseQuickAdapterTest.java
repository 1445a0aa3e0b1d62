package com.chad.library.adapter.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseQuickAdapterTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static class TitleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        TitleAdapter(List<String> data) {
            super(android.R.layout.simple_list_item_1, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(android.R.id.text1, item).addOnClickListener(android.R.id.text1);
        }
    }

    private RecyclerView layOut(BaseQuickAdapter<?, ?> adapter) {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter.bindToRecyclerView(recyclerView);
        relayout(recyclerView);
        return recyclerView;
    }

    private static void relayout(RecyclerView recyclerView) {
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 2000);
    }

    @Test
    public void bindsItemsBelowHeaderAndReportsDataPositions() {
        TitleAdapter adapter = new TitleAdapter(new ArrayList<>(Arrays.asList("one", "two")));
        adapter.addHeaderView(new View(context));
        List<String> clicks = new ArrayList<>();
        adapter.setOnItemChildClickListener((a, view, position) -> clicks.add((String) a.getData().get(position)));
        RecyclerView recyclerView = layOut(adapter);

        assertEquals(3, recyclerView.getChildCount());
        TextView second = (TextView) recyclerView.getChildAt(2);
        assertEquals("two", second.getText().toString());
        second.performClick();
        assertEquals(Arrays.asList("two"), clicks);
    }

    @Test
    public void showsEmptyViewThenPagesUntilLoadMoreEnd() {
        TitleAdapter adapter = new TitleAdapter(null);
        View empty = new View(context);
        adapter.setEmptyView(empty);
        int[] requests = new int[1];
        adapter.setOnLoadMoreListener(() -> requests[0]++);
        RecyclerView recyclerView = layOut(adapter);
        assertEquals(1, adapter.getItemCount());
        assertEquals(empty, ((android.view.ViewGroup) recyclerView.getChildAt(0)).getChildAt(0));

        adapter.setNewData(new ArrayList<>(Arrays.asList("a")));
        relayout(recyclerView);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, requests[0]);

        adapter.addData("b");
        adapter.loadMoreEnd();
        relayout(recyclerView);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, adapter.getItemCount());
        assertEquals(1, requests[0]);
    }
}
