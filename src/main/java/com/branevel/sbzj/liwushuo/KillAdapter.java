/*
 * Binds flash-sale gift rows into a list item layout: each row's task status picks between a
 * blurred overlay counting down to its publish time, a preparing notice, or an unblurred view
 * counting down to its finish time. Both countdowns measure delays with serverNow, which keeps one
 * server-minus-device clock offset per item for the adapter's life. When the start countdown ends,
 * its callback sets the row to status 0 and refreshes the whole list, so the next bind shows the
 * end countdown. The rest of the row is filled from price, stock and picture fields.
 */
package com.branevel.sbzj.liwushuo;

import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branevel.sbzj.R;
import com.branevel.sbzj.liwushuo.model.CustomCountDown;
import com.branevel.sbzj.liwushuo.model.LiwushuoViewHolder;
import com.branevel.sbzj.liwushuo.model.TaskListModel;
import com.branevel.sbzj.liwushuo.model.onTimeFinish;
import com.branevel.sbzj.liwushuo.utils.AppUtils;
import com.branevel.sbzj.liwushuo.utils.GlideUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class KillAdapter extends BaseQuickAdapter<TaskListModel.DataBean, LiwushuoViewHolder> {

    // Server time minus device time, taken when a row is first bound, so a rebound row counts down
    // from the time actually left and not again from its stale server time.
    private final Map<TaskListModel.DataBean, Long> clockOffsets = new HashMap<>();

    public KillAdapter(List<TaskListModel.DataBean> data) {
        super(R.layout.adapter_seconds_kill_goods, data);
    }

    @Override
    protected void convert(final LiwushuoViewHolder helper, TaskListModel.DataBean item) {

        // Each status branch cancels the holder's previous timer first, because holders are
        // recycled and an old countdown would keep writing into a view that now shows another row.
        if (item.getTaskStatus() == 0) {
            helper.setVisible(R.id.blur_frame, false);

        } else if (item.getTaskStatus() == 1) {
            helper.setVisible(R.id.blur_frame, true);
            helper.setText(R.id.tv_title, "礼品准备中...");
            helper.setText(R.id.tv_wait, "请稍等");
            if (helper.timer != null) {
                helper.timer.cancel();
            }
        } else if (item.getTaskStatus() == 2) {
            helper.setVisible(R.id.blur_frame, true);

            helper.setText(R.id.tv_wait, "");
            if (helper.timer != null) {
                helper.timer.cancel();
            }
            final long delay = item.getPublishTime() - serverNow(item);
            if (delay <= 0) {
                helper.timer = null;
                helper.setVisible(R.id.blur_frame, false);
                // A publish time already passed makes the row live at once; when the list entry at
                // this position is this item, the status-0 block below then runs in the same bind
                // and shows the end countdown.
                getData().get(helper.getAdapterPosition()).setTaskStatus(0);
            } else {
                helper.setText(R.id.tv_title, AppUtils.readableTimeInterval(delay) + "开抢");
                helper.timer = new CustomCountDown(delay, 1000, helper.getView(R.id.tv_title), "开抢", "即将开始,请刷新");
                // The position at start is kept on the timer, and the finish callback reads it to
                // pick the list entry to update.
                helper.timer.index = helper.getAdapterPosition();
                helper.timer.setOnFinish(new onTimeFinish() {
                    @Override
                    public void onFinish() {
                        getData().get(helper.timer.index).setTaskStatus(0);
                        // Records the device time of the start; the rebind measures its delay
                        // with serverNow.
                        getData().get(helper.timer.index).setServerTime(System.currentTimeMillis());
                        notifyDataSetChanged();
                    }
                });
                helper.timer.start();
            }
        }
        if (item.getTaskStatus() == 0) {
            if (helper.timer != null) {
                helper.timer.cancel();
            }
            final long delay = item.getFinishTime() - serverNow(item);
            if (delay <= 0) {
                helper.timer = null;
                helper.setText(R.id.tv_end_time, "活动已结束");
            } else {
                helper.setText(R.id.tv_end_time, AppUtils.readableTimeInterval(delay) + "结束");
                helper.timer = new CustomCountDown(delay, 1000, helper.getView(R.id.tv_end_time));
                helper.timer.start();
            }
        }
        if(item.getSharePictureType().equals("2")){
            helper.setVisible(R.id.ll_st,true);
            helper.setText(R.id.tv_st, AppUtils.getStringAfterTwo(item.getSharePictureCommission())+"元");
        }else{
            helper.setVisible(R.id.ll_st,false);
        }
        helper.setText(R.id.tv_commodityTitle, item.getGiftName());
        helper.setText(R.id.tv_transactionPrice, "付" + AppUtils.getAfterTwo(item.getTransactionPrice()));
        helper.setText(R.id.tv_returnThePrice, "返" + AppUtils.getAfterTwo(item.getReturnThePrice()));
        helper.setText(R.id.tv_residueNum, "/剩余" + item.getResidueNum());
        helper.setText(R.id.tv_theirPrice, "￥" + item.getTheirPrice());
        // The sold count is order number minus remaining; a negative result shows the sold-out
        // text instead of a count.
        if(AppUtils.parseInt(item.getOrderNumber()) - AppUtils.parseInt(item.getResidueNum())<0){
            helper.setText(R.id.tv_yq, "已抢完");
        }else{
            helper.setText(R.id.tv_yq, "已抢" + (AppUtils.parseInt(item.getOrderNumber()) - AppUtils.parseInt(item.getResidueNum())));
        }

        //已抢数量占总数的百分比
        ((ProgressBar) helper.getView(R.id.progressbar2)).setProgress((int) ((AppUtils.parseFloat(item.getOrderNumber()) - AppUtils.parseFloat(item.getResidueNum())) / AppUtils.parseFloat(item.getOrderNumber()) * 100));

        GlideUtils.loadCache(mContext, item.getGiftPic(), helper.getView(R.id.iv_img));
    }

    /**
     * Returns the device clock shifted by the offset cached for this item on its first call: a
     * serverTime of 1,000,000 read at device time 400,000 stores 600,000, so a later call at
     * device time 410,000 returns 1,010,000, and a publish time of 1,070,000 then leaves a 60,000
     * ms delay.
     */
    private long serverNow(TaskListModel.DataBean item) {
        long now = System.currentTimeMillis();
        if (!clockOffsets.containsKey(item)) {
            clockOffsets.put(item, item.getServerTime() - now);
        }
        return now + clockOffsets.get(item);
    }
}
