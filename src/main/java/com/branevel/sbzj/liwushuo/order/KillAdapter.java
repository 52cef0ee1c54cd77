/*
 * Binds each order of a list to one row of adapter_seconds_kill_goods, filling the title, order
 * number, paid and returned prices and picture.
 */
package com.branevel.sbzj.liwushuo.order;

import android.widget.ImageView;

import com.branevel.sbzj.R;
import com.branevel.sbzj.liwushuo.model.OrderListModel;
import com.branevel.sbzj.liwushuo.utils.AppUtils;
import com.branevel.sbzj.liwushuo.utils.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * One order a row: gift name, order number, prices and picture.
 */
public class KillAdapter extends BaseQuickAdapter<OrderListModel.DataBean.ListBean, BaseViewHolder> {

    public KillAdapter(List<OrderListModel.DataBean.ListBean> data) {
        super(R.layout.adapter_seconds_kill_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListModel.DataBean.ListBean item) {
        // These three views are hidden on every bind, so no row shows them, whatever state a
        // reused row had.
        helper.setVisible(R.id.blur_frame, false);
        helper.setVisible(R.id.ll_st, false);
        helper.setVisible(R.id.progressbar2, false);
        helper.setText(R.id.tv_commodityTitle, item.getGiftName());
        helper.setText(R.id.tv_end_time, "订单号" + item.getId());
        // Prices pass through getAfterTwo, so 12.5 shows as 付12.50 and a missing or unparsable
        // price as 付0.00.
        helper.setText(R.id.tv_transactionPrice, "付" + AppUtils.getAfterTwo(item.getTransactionPrice()));
        helper.setText(R.id.tv_returnThePrice, "返" + AppUtils.getAfterTwo(item.getReturnThePrice()));
        // DiskCacheStrategy.ALL keeps both the source picture and the resized one on disk.
        GlideUtils.loadCache(mContext, item.getGiftPic(), (ImageView) helper.getView(R.id.iv_img));
    }
}
