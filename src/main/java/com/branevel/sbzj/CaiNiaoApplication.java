/*
 * Stores the application object in a static field during onCreate so getContext can return it
 * anywhere, and records the screen width in pixels in UIScreen. getContext returns null until
 * onCreate has run.
 */
package com.branevel.sbzj;

import android.app.Application;
import android.content.Context;

import com.branevel.sbzj.bean.UserBean;
import com.branevel.sbzj.liwushuo.utils.UIScreen;

public class CaiNiaoApplication extends Application {

    private static Context context;
    private static UserBean userBean;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        UIScreen.screenWidth = getResources().getDisplayMetrics().widthPixels;
    }

    public static Context getContext() {
        return context;
    }

    public static void setUserBean(UserBean userBean) {
        CaiNiaoApplication.userBean = userBean;
    }
}
