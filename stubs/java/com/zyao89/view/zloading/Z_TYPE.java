/*
 * Stand-in for com.zyao89.view.zloading (ZLoading), which no registry serves here: the loading
 * animations it names are all drawn as one plain spinner.
 */
package com.zyao89.view.zloading;

public enum Z_TYPE {
    STAR_LOADING
}
