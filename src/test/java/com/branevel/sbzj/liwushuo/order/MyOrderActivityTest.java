/*
 * Tests the order list screen against the stub server after signing a test phone in. Each tab's
 * list lives in a pager fragment, and shownList() fetches the current tab's fragment and waits for
 * its first page. The tests cover the status shown per tab and after recreation, the spinner's
 * fans' orders, paging at the end of the list, pull to refresh, opening an order's screen by its
 * type, a refresh with the server paused, and the empty view.
 */
package com.branevel.sbzj.liwushuo.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branevel.sbzj.R;
import com.branevel.sbzj.ServerDown;
import com.branevel.sbzj.SignIn;
import com.branevel.sbzj.host.App;
import com.branevel.sbzj.liwushuo.gift.GiftDetailActivity;
import com.branevel.sbzj.liwushuo.gift.GiftOrderOtherActivity;
import com.branevel.sbzj.liwushuo.gift.GiftUploadScreenshotActivity;
import com.branevel.sbzj.liwushuo.model.OrderListModel;

import java.util.List;

import lib.demo.spinner.MaterialSpinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {

    private final App app = new App();
    private MyOrderActivity orders;

    private void open(String phone) {
        SignIn.as(phone);
        orders = (MyOrderActivity) app.start(MyOrderActivity.class);
    }

    private void selectTab(int index) {
        ((TabLayout) orders.findViewById(R.id.tablayout)).getTabAt(index).select();
        app.settle();
    }

    /** The list of the tab shown now, once its first page has arrived. */
    private RecyclerView shownList() {
        ViewPager pager = orders.findViewById(R.id.in_viewpager);
        // instantiateItem returns the fragment for the current position, and finishUpdate
        // completes the pager adapter's update, so the fragment has a view to search.
        Fragment fragment = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        pager.getAdapter().finishUpdate(pager);
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        // A tab with no orders still passes, because its adapter then counts the empty view as one
        // item.
        assertTrue(app.waitUntil(() -> list.getAdapter().getItemCount() > 0, 10000));
        return list;
    }

    private List<OrderListModel.DataBean.ListBean> rows(RecyclerView list) {
        // Holds only the loaded rows, which can be fewer than getItemCount: 45 rows show as 46
        // items.
        return ((KillAdapter) list.getAdapter()).getData();
    }

    /**
     * Lays out at 480 by 800 so the last position gets bound, then lets 300 ms pass.
     */
    private void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        app.pass(300);
    }

    /** A pull on the list's refresh layout while the list is at its top. */
    private void pull(RecyclerView list) {
        // The refresh layout is the list's parent, and the list must be laid out at position 0
        // first.
        list.scrollToPosition(0);
        list.layout(0, 0, 480, 800);
        App.pull((View) list.getParent());
    }

    @Test
    public void tabsLoadTheirFirstPageOfTheirStatus() {
        open("13800000001");
        TabLayout tabs = orders.findViewById(R.id.tablayout);
        // Seven tabs; tab 3 holds expired orders, which must all be type 5 and number fewer than a
        // full page of 20.
        assertEquals(7, tabs.getTabCount());
        assertEquals("我的订单", ((TextView) orders.findViewById(R.id.nav_title)).getText().toString());
        assertEquals("已失效", tabs.getTabAt(3).getText().toString());
        assertEquals(20, rows(shownList()).size());

        selectTab(3);
        List<OrderListModel.DataBean.ListBean> expired = rows(shownList());
        assertTrue(expired.size() > 0 && expired.size() < 20);
        for (OrderListModel.DataBean.ListBean row : expired) {
            assertEquals(5, row.getOrderType());
        }

        // The recreated activity must show the same tab with the same number of expired rows.
        orders.recreate();
        app.settle();
        orders = (MyOrderActivity) app.top();
        List<OrderListModel.DataBean.ListBean> restored = rows(shownList());
        assertEquals(expired.size(), restored.size());
        for (OrderListModel.DataBean.ListBean row : restored) {
            assertEquals(5, row.getOrderType());
        }
    }

    @Test
    public void spinnerRebuildsTheTabsForFansOrders() {
        open("13800000001");
        RecyclerView own = shownList();
        MaterialSpinner spinner = orders.findViewById(R.id.spinner);
        spinner.performClick();
        app.settle();
        // Choosing row 1 of the spinner popup must rebuild the pager with a new list, whose first
        // page has 6 rows starting at id 50101.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().performItemClick(1);
        app.settle();
        assertEquals(1, spinner.getSelectedIndex());
        RecyclerView fans = shownList();
        assertTrue(fans != own);
        assertEquals(6, rows(fans).size());
        assertEquals("50101", rows(fans).get(0).getId());
    }

    @Test
    public void scrollingPagesToTheEndAndPullingReloads() {
        open("13800000001");
        selectTab(1);
        RecyclerView list = shownList();
        scrollToEnd(list);
        // Paging runs 20 rows, then 40, then 45 after the second scroll, shown as 46 items; a
        // third scroll with 500 ms passed adds none.
        assertTrue(app.waitUntil(() -> rows(list).size() == 40, 10000));
        scrollToEnd(list);
        assertTrue(app.waitUntil(() -> rows(list).size() == 45, 10000));
        assertEquals(46, list.getAdapter().getItemCount());
        scrollToEnd(list);
        app.pass(500);
        assertEquals(45, rows(list).size());

        // A pull reloads from page one, bringing the list back to 20 rows.
        pull(list);
        assertTrue(app.waitUntil(() -> rows(list).size() == 20, 10000));
    }

    @Test
    public void tappedOrdersOpenTheScreenOfTheirType() {
        open("13800000001");
        // Parallel arrays: a type-0 order on tab 1, a type-2 order on tab 4 and a type-1 order on
        // tab 2, each expected to open its own screen.
        int[] tabs = {1, 4, 2};
        int[] types = {0, 2, 1};
        Class<?>[] screens = {GiftDetailActivity.class, GiftUploadScreenshotActivity.class, GiftOrderOtherActivity.class};
        for (int i = 0; i < types.length; i++) {
            selectTab(tabs[i]);
            RecyclerView list = shownList();
            List<OrderListModel.DataBean.ListBean> rows = rows(list);
            // Round one loads the second page before searching, so rows 20 to 39 can match too,
            // and it expects the tab back at 20 rows after returning.
            if (i == 0) {
                scrollToEnd(list);
                assertTrue(app.waitUntil(() -> rows.size() == 40, 10000));
            }
            int position = 0;
            while (rows.get(position).getOrderType() != types[i]) {
                position++;
            }
            OrderListModel.DataBean.ListBean order = rows.get(position);
            // Scrolled to and laid out so the row has a view holder to click.
            list.scrollToPosition(position);
            list.layout(0, 0, 480, 800);
            list.findViewHolderForAdapterPosition(position).itemView.performClick();
            app.settle();
            assertEquals(screens[i], app.top().getClass());
            // Ids go as string extras; type 2 also passes its seven-day timestamp as a string.
            assertEquals(order.getId(), app.top().getIntent().getStringExtra("orderId"));
            assertEquals(order.getTaskId(), app.top().getIntent().getStringExtra("taskId"));
            if (types[i] == 2) {
                assertEquals("" + order.getSevenDayTimestamp(), app.top().getIntent().getStringExtra("sevenDayTimestamp"));
            }
            app.top().finish();
            app.settle();
            assertEquals(orders, app.top());
            if (i == 0) {
                assertTrue(app.waitUntil(() -> rows.size() == 20, 10000));
            }
        }
    }

    @Test
    public void refreshWithTheServerStoppedEndsAndTheScreenStays() throws Exception {
        open("13800000001");
        RecyclerView list = shownList();
        ViewGroup refresh = (ViewGroup) list.getParent();
        // The header is the refresh layout's other child: index 1 when the list comes first,
        // otherwise 0.
        View header = refresh.getChildAt(refresh.indexOfChild(list) == 0 ? 1 : 0);
        // With the server paused, the header must show and then hide within 30 seconds; afterwards
        // the screen and its 20 rows must be unchanged.
        ServerDown.during(() -> {
            pull(list);
            assertEquals(View.VISIBLE, header.getVisibility());
            assertTrue(app.waitUntil(() -> header.getVisibility() == View.GONE, 30000));
        });
        assertEquals(orders, app.top());
        assertEquals(20, rows(list).size());
    }

    @Test
    public void anOwnerWithoutOrdersSeesTheEmptyView() {
        // This phone has no orders, so the list's first child holds the empty text.
        open("13800000003");
        RecyclerView list = shownList();
        assertEquals(0, rows(list).size());
        list.layout(0, 0, 480, 800);
        TextView empty = (TextView) ((ViewGroup) list.getChildAt(0)).getChildAt(0);
        assertEquals("暂无订单", empty.getText().toString());
    }
}
