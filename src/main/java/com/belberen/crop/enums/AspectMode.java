/*
 * Two crop aspect modes, FREE and ASPECT, with no attached data.
 */
package com.belberen.crop.enums;

public enum AspectMode {
    FREE,
    ASPECT

}
