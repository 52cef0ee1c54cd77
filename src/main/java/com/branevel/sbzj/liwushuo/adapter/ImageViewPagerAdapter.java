/*
 * Loads String image URLs into pager ImageViews as bitmaps with Glide and sizes each view once its
 * bitmap arrives. Width is set to the screen width and height to two fifths of that. The height is
 * raised to maxHeight, the tallest scaled image height seen so far across all pages, capped at the
 * screen width. When it is raised, the view's parent gets the same height, so the pager grows to
 * fit its tallest image.
 */
package com.branevel.sbzj.liwushuo.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.branevel.sbzj.liwushuo.utils.UIScreen;
import com.branevel.sbzj.liwushuo.weiget.AutoScrollViewPager.BaseViewPagerAdapter;

import java.util.List;

public class ImageViewPagerAdapter<T> extends BaseViewPagerAdapter {
    private Context  context;
    /**
     * Shared by every page of this adapter, so a page loaded later can be given the height reached
     * by an earlier, taller image; pages already sized are not revisited.
     */
    private int maxHeight;
    public ImageViewPagerAdapter(Context context) {
        super(context);
        this.context=context;
    }

    public ImageViewPagerAdapter(Context context, List dataList) {
        super(context, dataList);
        this.context=context;
    }

    @Override
    public void loadImage(final ImageView imgView, int index, Object url) {
        // Non-String URLs and a null view are ignored.
        if (url instanceof String&&imgView!=null){
            // No load is started once the context is gone or its activity is finishing.
            if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
                return;
            }
            Glide.with(context).load((String) url)
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            int w = resource.getWidth();
                            int h = resource.getHeight();
                            ViewGroup.LayoutParams layoutParams = imgView.getLayoutParams();
                            layoutParams.width= UIScreen.screenWidth;
                            layoutParams.height= layoutParams.width*2/5;
                            // For example, a 1000×600 bitmap on a 1080-wide screen scales to 648,
                            // above the 432 base, so the view and its parent become 648 tall; a
                            // 1000×3000 bitmap scales to 3240 and is capped to 1080.
                            float scaledHeight = h * ((float) layoutParams.width / w);
                            if(maxHeight<scaledHeight) maxHeight= (int) scaledHeight;
                            if(maxHeight>UIScreen.screenWidth)maxHeight=UIScreen.screenWidth;
                            imgView.setImageBitmap(resource);
                            if(layoutParams.height<maxHeight) {
                                layoutParams.height=maxHeight;
                                imgView.setLayoutParams(layoutParams);
                                if(imgView.getParent() instanceof ViewGroup){
                                    ViewGroup parent= (ViewGroup) imgView.getParent();
                                    ViewGroup.LayoutParams parentParams = parent.getLayoutParams();
                                    parentParams.height=maxHeight;
                                    parent.setLayoutParams(parentParams);
                                }
                            }
                        }
                    });
        }
    }

}
