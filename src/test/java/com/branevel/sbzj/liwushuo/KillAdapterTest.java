/*
 * Binds hand-built task rows through KillAdapter in a measured RecyclerView and reads the row
 * views back. Each row's times are set relative to the wall clock when the row is made, and
 * countdowns advance only as the main looper is idled forward. The tests check the overlay,
 * countdown, price, claimed-count and commission views, and that a row moves to status 0 once its
 * start time passes.
 */
package com.branevel.sbzj.liwushuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.branevel.sbzj.R;
import com.branevel.sbzj.liwushuo.model.TaskListModel;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KillAdapterTest {

    /**
     * The adapter receives these same DataBean objects, so any status change it makes can be read
     * back here.
     */
    private final List<TaskListModel.DataBean> items = new ArrayList<>();
    private RecyclerView list;

    /**
     * Publish and finish are millisecond offsets from now, and server time is set to now; a
     * publishIn of 5_000 puts the start five seconds ahead.
     */
    private TaskListModel.DataBean item(int status, long publishIn, long finishIn, String orderNumber, String residueNum) {
        long now = System.currentTimeMillis();
        TaskListModel.DataBean item = new TaskListModel.DataBean();
        item.setTaskStatus(status);
        item.setServerTime(now);
        item.setPublishTime(now + publishIn);
        item.setFinishTime(now + finishIn);
        item.setSharePictureType("1");
        item.setGiftName("礼品");
        item.setGiftPic("");
        item.setTransactionPrice("19.9");
        item.setReturnThePrice("5");
        item.setTheirPrice("29.9");
        item.setOrderNumber(orderNumber);
        item.setResidueNum(residueNum);
        items.add(item);
        return item;
    }

    private void show() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new KillAdapter(items));
        activity.setContentView(list);
        layout();
    }

    /**
     * A row gets a view holder only after layout; 4000 pixels of height is enough for these few
     * rows.
     */
    private void layout() {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
    }

    private String text(int row, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    private int visibility(int row, int id) {
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(id).getVisibility();
    }

    @Test
    public void rowsShowTheirStatusPricesAndClaims() throws InterruptedException {
        // Claimed counts are order minus residue: row 0 has 100 minus 25 = 75, which is also its
        // progress, and row 1 has 100 minus 100 = 0.
        item(0, 0, 3_600_000, "100", "25");
        item(1, 0, 3_600_000, "100", "100");
        item(2, 5_000, 3_600_000, "10", "12").setSharePictureType("2");
        items.get(2).setSharePictureCommission("3");
        show();

        assertEquals(View.GONE, visibility(0, R.id.blur_frame));
        assertEquals("01:00:00结束", text(0, R.id.tv_end_time));
        // Prices show two decimals: 19.9 becomes 19.90 and 5 becomes 5.00.
        assertEquals("付19.90", text(0, R.id.tv_transactionPrice));
        assertEquals("返5.00", text(0, R.id.tv_returnThePrice));
        assertEquals("已抢75", text(0, R.id.tv_yq));
        assertEquals(75, ((ProgressBar) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.progressbar2)).getProgress());
        assertEquals(View.GONE, visibility(0, R.id.ll_st));

        assertEquals(View.VISIBLE, visibility(1, R.id.blur_frame));
        assertEquals("礼品准备中...", text(1, R.id.tv_title));
        assertEquals("请稍等", text(1, R.id.tv_wait));
        assertEquals("已抢0", text(1, R.id.tv_yq));

        assertEquals(View.VISIBLE, visibility(2, R.id.blur_frame));
        assertEquals("00:00:05开抢", text(2, R.id.tv_title));
        assertEquals("已抢完", text(2, R.id.tv_yq));
        assertEquals(View.VISIBLE, visibility(2, R.id.ll_st));
        assertEquals("3.00元", text(2, R.id.tv_st));

        // A real second passes because times come from the wall clock, and the looper is idled one
        // second so scheduled ticks run. After rebinding, both countdowns must have moved.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.getAdapter().notifyDataSetChanged();
        layout();
        assertNotEquals("00:00:05开抢", text(2, R.id.tv_title));
        assertNotEquals("01:00:00结束", text(0, R.id.tv_end_time));

        // Five more looper seconds take row 2 past its start, which was five seconds ahead, so its
        // status must now be 0 and its overlay gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        layout();
        assertEquals(0, items.get(2).getTaskStatus());
        assertEquals(View.GONE, visibility(2, R.id.blur_frame));
        assertTrue(text(2, R.id.tv_end_time).endsWith("结束"));
    }

    @Test
    public void pastTimesEndAtOnce() {
        // Row 0 has status 2 but started a second ago and finishes in two seconds; row 1 has
        // status 0 and finished a second ago.
        item(2, -1_000, 2_000, "1", "1");
        item(0, 0, -1_000, "1", "1");
        show();
        assertEquals(0, items.get(0).getTaskStatus());
        assertEquals(View.GONE, visibility(0, R.id.blur_frame));
        assertTrue(text(0, R.id.tv_end_time).endsWith("结束"));
        assertEquals("活动已结束", text(1, R.id.tv_end_time));

        // There is no relayout here: row 0's bound text must switch to the ended text by itself
        // once its finish time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("活动已结束", text(0, R.id.tv_end_time));
    }
}
