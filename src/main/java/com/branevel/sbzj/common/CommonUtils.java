/*
 * Reports whether an active network is connected, using the application's context so callers pass
 * none.
 */
package com.branevel.sbzj.common;

import com.branevel.sbzj.CaiNiaoApplication;
import com.branevel.sbzj.liwushuo.utils.AppUtils;

public class CommonUtils {

    public static boolean isNetworkAvailable() {
        return AppUtils.netWorkCheck(CaiNiaoApplication.getContext());
    }
}
