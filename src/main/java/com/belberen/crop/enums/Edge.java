/*
 * Four crop edges plus NONE, the value for no edge.
 */
package com.belberen.crop.enums;

public enum Edge {
    NONE,
    LEFT,
    TOP,
    RIGHT,
    BOTTOM

}
