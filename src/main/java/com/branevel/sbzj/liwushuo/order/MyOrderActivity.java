/*
 * Hosts a tabbed pager of order lists, one OrderListFragment per status tab, plus a spinner whose
 * choice is shared by all tabs as their order model. onCreate publishes the instance in a static
 * field, finds the views in initView, and getData builds the first set of fragments with model "0"
 * to match the spinner's initial index 0. Choosing another spinner item clears the fragment list
 * and sets a fresh adapter whose fragments all carry that item's index as their model.
 */
package com.branevel.sbzj.liwushuo.order;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;

import com.branevel.sbzj.R;
import com.branevel.sbzj.base.BaseLwsActivity;

import java.util.ArrayList;
import java.util.List;

import lib.demo.spinner.MaterialSpinner;

public class MyOrderActivity extends BaseLwsActivity {

    private ViewPager mViewpager;
    private FragmentAdapter fragmentAdapter;
    private TabLayout tabLayout;
    private List<String> mTitles;
    private List<OrderListFragment> fragmentList = new ArrayList<OrderListFragment>();
    /**
     * Tab labels; titleID holds the order type sent for the tab at the same index, so both arrays
     * must keep the same length and order. The first tab sends an empty type.
     */
    private String[] title = {"全部", "待操作", "待审核", "已失效", "待发货", "已发货", "已完成"};
    private String[] titleID = {"", "0", "1", "5", "2", "3", "4"};

    /**
     * Set in onCreate and cleared in onDestroy, so it is non-null only while an instance is alive;
     * readers must check for null.
     */
    public static MyOrderActivity myOrderActivity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        myOrderActivity=this;
        setTitle("我的订单");
        initView();
        getData();
    }

    private void getData() {
        mTitles = new ArrayList<>();
        for (int i = 0; i < title.length; i++) {
            mTitles.add(title[i]);
            // Model "0" matches setSelectedIndex(0) in initView, which runs before this.
            fragmentList.add(OrderListFragment.newInstance(titleID[i], "0"));
        }
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList, mTitles);
        mViewpager.setAdapter(fragmentAdapter);
        // Must follow setAdapter so the tabs are built from the pager's adapter.
        tabLayout.setupWithViewPager(mViewpager);
        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.e(">>>", "" + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initView() {
        mViewpager = findViewById(R.id.in_viewpager);
        tabLayout = findViewById(R.id.tablayout);
        MaterialSpinner spinner = findViewById(R.id.spinner);
        spinner.setItems(getResources().getStringArray(R.array.identify_types));
        spinner.setSelectedIndex(0);
        spinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {

            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                // Rebuilds every tab's fragment with the selected position as its model, e.g.
                // picking index 2 gives each tab orderModel "2", then installs a new adapter over
                // the rebuilt list.
                fragmentList.clear();
                mTitles = new ArrayList<>();
                for (int i = 0; i < title.length; i++) {
                    mTitles.add(title[i]);
                    fragmentList.add(OrderListFragment.newInstance(titleID[i], "" + position));
                }
                fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList, mTitles);
                mViewpager.setAdapter(fragmentAdapter);
            }
        });

        spinner.setOnNothingSelectedListener(new MaterialSpinner.OnNothingSelectedListener() {
            @Override
            public void onNothingSelected(MaterialSpinner spinner) {
                spinner.getSelectedIndex();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        myOrderActivity=null;
    }


}
