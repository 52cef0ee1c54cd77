/*
 * Adds only constructors to ViewPager. Its nested abstract adapter gives each item a full-size,
 * center-cropped ImageView page and leaves filling it to loadImage in a subclass.
 */
package com.branevel.sbzj.liwushuo.weiget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class AutoScrollViewPager extends ViewPager {

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * One ImageView page per item; loadImage fills each page from its item.
     */
    public abstract static class BaseViewPagerAdapter<T> extends PagerAdapter {
        private final Context context;
        /**
         * A private copy, so changes to the caller's list after construction don't reach the
         * adapter, and a null list gives zero pages.
         */
        private final List<T> dataList = new ArrayList<>();

        public BaseViewPagerAdapter(Context context) {
            this(context, null);
        }

        public BaseViewPagerAdapter(Context context, List<T> dataList) {
            this.context = context;
            if (dataList != null) {
                this.dataList.addAll(dataList);
            }
        }

        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so identity is the match.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The view is added to the container before loadImage runs, and loadImage receives the
            // page's position and its item as a plain Object.
            loadImage(imageView, position, dataList.get(position));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removing the view lets ViewPager drop pages beyond its offscreen limit; a page that
            // comes back gets a fresh ImageView.
            container.removeView((View) object);
        }

        public abstract void loadImage(ImageView imgView, int index, Object url);
    }
}
