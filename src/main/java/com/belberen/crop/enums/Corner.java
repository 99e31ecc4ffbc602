/*
 * Four crop corners plus NONE, the value for no corner.
 */
package com.belberen.crop.enums;

public enum Corner {
    NONE,
    TOP_RIGHT,
    TOP_LEFT,
    BOTTOM_RIGHT,
    BOTTOM_LEFT
}
