/*
 * Listener that CustomCountDown calls from onFinish after writing the finish text.
 */
package com.branevel.sbzj.liwushuo.model;

public interface onTimeFinish {
    void onFinish();
}
