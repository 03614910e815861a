/*
 * Holds a mutable pair of a color name and an integer color code. The constructor and setColorName
 * pass the name through CoreUtils.checkParameterIsNotNull, while the code field accepts any int.
 */
package com.oblator.mp3musicplayer.bean;

import app.util.CoreUtils;

public final class ColorItem {
    private String colorName;

    private int colorCode;


    public ColorItem(String colorName, int colorCode) {
        CoreUtils.checkParameterIsNotNull(colorName, "colorName");
        this.colorName = colorName;
        this.colorCode = colorCode;
    }

    public final int getColorCode() {
        return this.colorCode;
    }

    public final String getColorName() {
        return this.colorName;
    }

    public final void setColorCode(int i) {
        this.colorCode = i;
    }

    public final void setColorName(String str) {
        CoreUtils.checkParameterIsNotNull(str, "<set-?>");
        this.colorName = str;
    }
}
