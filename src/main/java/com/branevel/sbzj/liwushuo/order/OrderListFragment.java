/*
 * Shows one paged, pull-to-refresh list of orders filtered by an order type and an order model,
 * both carried in the fragment arguments. onViewCreated calls initFragment, which restores those
 * arguments, binds the RecyclerView to a KillAdapter over the shared listArray, wires clicks,
 * refresh and load-more in initClick, then requests page 1. getOrderList sends the request
 * asynchronously, and its callback either replaces or appends to listArray, advances pageNo and
 * records the page count in pageNoTotal, which the load-more listener checks before asking for the
 * next page. Order screens opened for a result trigger a refresh when they return.
 */
package com.branevel.sbzj.liwushuo.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.branevel.sbzj.R;
import com.branevel.sbzj.base.BasePlmFragment;
import com.branevel.sbzj.liwushuo.gift.GiftDetailActivity;
import com.branevel.sbzj.liwushuo.gift.GiftOrderOtherActivity;
import com.branevel.sbzj.liwushuo.gift.GiftUploadScreenshotActivity;
import com.branevel.sbzj.liwushuo.http.ApiService;
import com.branevel.sbzj.liwushuo.model.OrderListModel;
import com.branevel.sbzj.liwushuo.utils.AppUtils;
import com.branevel.sbzj.liwushuo.utils.ToastTools;
import com.branevel.sbzj.widget.head.ClassicsHeader;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class OrderListFragment extends BasePlmFragment {

    RecyclerView recyclerView;
    SmartRefreshLayout mSwipeRefreshLayout;
    View rootView;
    /**
     * Backing list handed to KillAdapter; getOrderList changes it in place and then notifies the
     * adapter, so it must stay the same instance.
     */
    List<OrderListModel.DataBean.ListBean> listArray = new ArrayList<>();
    /**
     * Next page to request, starting at 1; a refresh resets it to 1 and each handled response
     * increments it.
     */
    private int pageNo = 1;
    /**
     * Page count reported by the last handled response; the load-more listener compares it with
     * pageNo.
     */
    private int pageNoTotal = 1;
    /**
     * Sent as the order type and order model query values; initFragment restores both from the
     * arguments.
     */
    private String orderType;
    private String orderModel;

    private KillAdapter killAdapter;

    public OrderListFragment() {
    }

    /**
     * Both values are kept in fields and in the fragment arguments, from which initFragment reads
     * them back when the system recreates the fragment with the no-argument constructor.
     */
    @SuppressLint("ValidFragment")
    public OrderListFragment(String orderType, String orderModel) {
        this.orderType = orderType;
        this.orderModel = orderModel;
        Bundle args = new Bundle();
        args.putString("orderType", orderType);
        args.putString("orderModel", orderModel);
        setArguments(args);
    }


    public static OrderListFragment newInstance(String orderType, String orderModel) {
        return new OrderListFragment(orderType, orderModel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The inflated view is kept in rootView and returned again if the view is recreated, so
        // the layout is inflated once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_order_list, container, false);
        }

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getView() is non-null from here on, which initFragment needs in order to find the list
        // and refresh views.
        initFragment();
    }


    /**
     * killAdapter, recyclerView and mSwipeRefreshLayout must already be set, so initFragment calls
     * this only after creating them.
     */
    public void initClick() {


        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLinearLayoutManager);

        killAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Routes by the item's orderType: 0 opens the detail screen, 2, 4, 5, 9 and 11
                // open the screenshot upload screen with the seven-day timestamp, and any other
                // value opens the other-order screen. Only the first two are started with request
                // code 1, so only their return refreshes the list.
                if (listArray.get(position).getOrderType() == 0) {
                    Intent intent = new Intent(getActivity(), GiftDetailActivity.class);
                    intent.putExtra("orderId", "" + listArray.get(position).getId());
                    intent.putExtra("taskId", "" + listArray.get(position).getTaskId());
                    startActivityForResult(intent, 1);
                } else if (listArray.get(position).getOrderType() == 2 || listArray.get(position).getOrderType() == 4 || listArray.get(position).getOrderType() == 5) {//晒图点评
                    Intent intent = new Intent(getActivity(), GiftUploadScreenshotActivity.class);
                    intent.putExtra("orderId", "" + listArray.get(position).getId());
                    intent.putExtra("taskId", "" + listArray.get(position).getTaskId());
                    intent.putExtra("sevenDayTimestamp", "" + listArray.get(position).getSevenDayTimestamp());
                    startActivityForResult(intent, 1);
                } else if (listArray.get(position).getOrderType() == 9 || listArray.get(position).getOrderType() == 11) {//上传截图
                    Intent intent = new Intent(getActivity(), GiftUploadScreenshotActivity.class);
                    intent.putExtra("orderId", "" + listArray.get(position).getId());
                    intent.putExtra("taskId", "" + listArray.get(position).getTaskId());
                    intent.putExtra("sevenDayTimestamp", "" + listArray.get(position).getSevenDayTimestamp());
                    startActivityForResult(intent, 1);
                } else {
                    Intent intent = new Intent(getActivity(), GiftOrderOtherActivity.class);
                    intent.putExtra("orderId", "" + listArray.get(position).getId());
                    intent.putExtra("taskId", "" + listArray.get(position).getTaskId());
                    startActivity(intent);
                }
            }
        });

        mSwipeRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        //没有加载更多
        mSwipeRefreshLayout.setEnableLoadMore(false);
        //下拉刷新
        mSwipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting to page 1 makes the response replace listArray instead of appending to
                // it.
                pageNo = 1;
                getOrderList();
            }
        });

        // Paging is driven by the adapter's load-more on recyclerView, since load-more on the
        // refresh layout is turned off above.
        killAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNoTotal is the page count from the last response. With 3 pages, loading page
                // 3 moves pageNo to 4, so no further request is made and loading ends.
                if (pageNoTotal >= pageNo) {
                    getOrderList();
                } else {
                    killAdapter.loadMoreEnd(true);
                    killAdapter.setFooterView(LayoutInflater.from(getActivity()).inflate(R.layout.widget_custom_adapter_footer, null));
                }
            }
        }, recyclerView);


    }

    private void initFragment() {

        setContentView(R.layout.fragment_order_list);
        if (getArguments() != null) {
            orderType = getArguments().getString("orderType");
            orderModel = getArguments().getString("orderModel");
        }
        recyclerView = getView().findViewById(R.id.recyclerView);
        mSwipeRefreshLayout = getView().findViewById(R.id.swipe_refresh);

        // The adapter must exist before initClick, which registers its listeners on it.
        killAdapter = new KillAdapter(listArray);
        recyclerView.setAdapter(killAdapter);
        initClick();


        // Only errors thrown while building or enqueuing the request reach this catch; failures of
        // the asynchronous call arrive in onFailure instead.
        try {
            getOrderList();
        } catch (Exception e) {
            ToastTools.showLong(getActivity(), "数据异常，请稍后");
        }


    }

    /**
     * 获取订单列表
     */
    private void getOrderList() {
        // The progress indicator shown here is hidden again in both onResponse and onFailure.
        showProgressMum();
        // A new client is built on every call; its interceptor adds the user's token as the
        // MLMPAPPTOKEN header to each request and logs the request.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectionPool(new ConnectionPool(5, 1, TimeUnit.SECONDS))
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request()
                                .newBuilder()
                                .addHeader("MLMPAPPTOKEN", AppUtils.getToken(getActivity()))
                                .build();
                        Log.e(">>>>", request.toString());
                        return chain.proceed(request);
                    }
                })
                .build();

        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://app.shop.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
        ApiService.orderList orderList = retrofit.create(ApiService.orderList.class);
        Log.e(">>>>>>", pageNo + " " + orderType);
        // Requests page pageNo with a fixed page size of 20 for the current user, order type and
        // order model; onResponse checks the returned count against the same 20.
        Call<OrderListModel> call = orderList.get(AppUtils.getUserId(getActivity()), orderType, orderModel, pageNo + "", "20");
        call.enqueue(new Callback<OrderListModel>() {
            @Override
            public void onResponse(Call<OrderListModel> call, retrofit2.Response<OrderListModel> response) {

                hideProgressMum();
                // Stops the refresh animation based only on the HTTP status, before the body is
                // checked.
                mSwipeRefreshLayout.finishRefresh(response.isSuccessful());
                // The body is used only when it and its data are present and the fragment still
                // has an activity; otherwise the else branch marks load-more as failed.
                if (response.body() != null && response.body().getData() != null && getActivity() != null) {
                    Log.e(">>>>>>orderList ", new Gson().toJson(response.body()));
                    // Page 1 replaces the list; later pages are appended only while the reported
                    // page count is at least pageNo.
                    if (pageNo == 1) {
                        listArray.clear();
                        listArray.addAll(response.body().getData().getList());
                    } else {
                        if (response.body().getData().getPages() >= pageNo) {
                            listArray.addAll(response.body().getData().getList());
                            killAdapter.loadMoreComplete();
                        } else {
                            killAdapter.loadMoreEnd(true);
                            killAdapter.setFooterView(LayoutInflater.from(getActivity()).inflate(R.layout.widget_custom_adapter_footer, null));
                        }
                    }
                    // A short page means nothing more to load. For example, page 1 with 7 items
                    // replaces the list and ends load-more at once with the footer, while a full
                    // page of 20 leaves load-more open.
                    if (response.body().getData().getList().size() < 20) {
                        killAdapter.loadMoreEnd(true);
                        killAdapter.setFooterView(LayoutInflater.from(getActivity()).inflate(R.layout.widget_custom_adapter_footer, null));
                    }
                    // pageNo advances even when the page was not appended, and pageNoTotal takes
                    // the latest page count from the response.
                    pageNo++;
                    pageNoTotal = response.body().getData().getPages();
                    killAdapter.notifyDataSetChanged();

                    if (listArray.size() == 0) {

                        try {
                            if (getActivity() != null) {
                                killAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.view_list_empty, null));
                            }

                        } catch (Exception e) {

                        }

                    }
                } else {
                    // A missing body, missing data or absent activity fails load-more; the empty
                    // view is shown only if nothing is loaded yet, and the list is redrawn.
                    killAdapter.loadMoreFail();
                    try {

                        if (listArray.size() == 0) {
                            if (getActivity() != null) {
                                killAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.view_list_empty, null));
                            }

                        }
                        killAdapter.notifyDataSetChanged();


                    } catch (Exception e) {

                    }
                }

            }

            @Override
            public void onFailure(Call<OrderListModel> call, Throwable throwable) {
                // Network or conversion errors end both refresh and load-more as failed, leaving
                // listArray and pageNo unchanged.
                throwable.printStackTrace();
                hideProgressMum();
                mSwipeRefreshLayout.finishRefresh(false);
                killAdapter.loadMoreFail();
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 comes from the detail and screenshot screens; autoRefresh runs the
        // refresh listener, which resets pageNo and reloads page 1.
        if (requestCode == 1) {//刷新列表
            mSwipeRefreshLayout.autoRefresh();
        }

    }
}
