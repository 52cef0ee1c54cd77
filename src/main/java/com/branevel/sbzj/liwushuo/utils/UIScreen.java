package com.branevel.sbzj.liwushuo.utils;

public class UIScreen {
    /** Set by CaiNiaoApplication at start, in pixels. */
    public static int screenWidth;
}
