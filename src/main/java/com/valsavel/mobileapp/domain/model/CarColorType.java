/*
 * Fixed palette of car colours. Each constant carries a display hex colour, a second hex colour
 * for the selected state, a string resource for the localised name and an English name. The light
 * and dark variants of a hue share their selected colour, resource and name, so only the display
 * colour tells them apart. Several getters are aliases that return the same two hex values under
 * other names.
 */
package com.valsavel.mobileapp.domain.model;

import com.valsavel.mobileapp.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CarColorType
{
    /**
     * Arguments run display hex, selected hex, string resource, English name. Every hex value is
     * "#" plus six hex digits, and no two constants share a display colour.
     */
    WHITE( "#FFFFFF",
            "#7E7878",
            R.string.color_white, "White" ), BLACK( "#000000",
            "#9A9090",
            R.string.color_black, "Black" ), SILVER( "#BFBFBF",
                    "#C2BCBC",
                    R.string.color_silver,
                    "Silver" ), LIGHT_ORANGE( "#FF9D0B",
                    "#FFE1B5",
                    R.string.color_orange,
                    "Orange" ), DARK_ORANGE( "#E16C00",
                    "#FFE1B5",
                    R.string.color_orange,
                    "Orange" ), LIGHT_BLUE( "#1C33FF",
                    "#AEB6FF",
                    R.string.color_blue,
                    "Blue" ), DARK_BLUE( "#031081",
                    "#AEB6FF",
                    R.string.color_blue,
                    "Blue" ), LIGHT_RED( "#F20000",
                    "#ECB4B4",
                    R.string.color_red,
                    "Red" ), DARK_RED( "#CC0303",
                    "#ECB4B4",
                    R.string.color_red,
                    "Red" ), LIGHT_GREEN( "#03C444",
                    "#B2E3C2",
                    R.string.color_green,
                    "Green" ), DARK_GREEN( "#007A29",
                    "#B2E3C2",
                    R.string.color_green,
                    "Green" ), LIGHT_BROWN( "#CA9735",
                    "#E8DFCC",
                    R.string.color_brown,
                    "Brown" ), DARK_BROWN( "#634201",
                    "#E8DFCC",
                    R.string.color_brown,
                    "Brown" ), LIGHT_YELLOW( "#FFFD71",
                    "#FBFAAB",
                    R.string.color_yellow,
                    "Yellow" ), DARK_YELLOW( "#FFD701",
                    "#FBFAAB",
                    R.string.color_yellow,
                    "Yellow" );

    /**
     * Kotlin EnumEntries over values(), built once when the enum class initialises.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int colorNameStringRes;
    private final String colorName;
    private final String hexColor;
    private final String hexColorSelected;

    CarColorType(final String hex, final String hexSelected, int colorName, final String colorString) {
        this.hexColor = hex;
        this.hexColorSelected = hexSelected;
        this.colorNameStringRes = colorName;
        this.colorName = colorString;
    }
 
    /**
     * Not unique: the LIGHT_ and DARK_ variants of one hue return the same name and string
     * resource, so a name alone cannot pick between them.
     */
    public final String getColorName() {
        return this.colorName;
    }

    public final int getColorNameStringRes() {
        return this.colorNameStringRes;
    }

    public final String getHexColor() {
        return this.hexColor;
    }

    /**
     * Another alias for hexColor, alongside getCode and getAndroidColor.
     */
    public final String getColorHex() {
        return getHexColor();
    }

    /** The hex colour under the geofence request's name. */
    public final String getCode() {
        return this.hexColor;
    }

    /**
     * Shared within each light and dark pair, so two different constants can report the same
     * selected colour.
     */
    public final String getHexColorSelected() {
        return this.hexColorSelected;
    }

    /** The colours under the names the car colour swatch reads them by. */
    public final String getAndroidColor() {
        return getHexColor();
    }

    public final String getAndroidColorSelected() {
        return getHexColorSelected();
    }
    
}
