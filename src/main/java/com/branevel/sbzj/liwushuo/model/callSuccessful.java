/*
 * Listener with separate success and error methods, each receiving a message string.
 */
package com.branevel.sbzj.liwushuo.model;

public interface callSuccessful {
    void onSuccessful(String message);

    void onError(String message);
}
