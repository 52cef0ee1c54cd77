/*
 * Single-method listener that hands a URL string to a click handler.
 */
package com.branevel.sbzj.liwushuo.model;

public interface callBack {
    void onClick(String url);
}
