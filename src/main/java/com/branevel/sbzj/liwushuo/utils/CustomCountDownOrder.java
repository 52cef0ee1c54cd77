/*
 * Declares a class with no fields or methods of its own.
 */
package com.branevel.sbzj.liwushuo.utils;

public class CustomCountDownOrder {
}
