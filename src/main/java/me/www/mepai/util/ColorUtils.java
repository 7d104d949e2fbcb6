/*
 * Interpolates an opaque RGB color along evenly spaced color stops by a fraction from 0 to 1.
 */
package me.www.mepai.util;

import android.graphics.Color;

public class ColorUtils {

    /**
     * 根据fraction值来计算当前的颜色。
     */
    public static int getCurrentColor(float fraction, int[] colors) {
        // Splits each packed color into red, green and blue; alpha is dropped, so the result is
        // always opaque.
        float[][] rgbColors = new float[colors.length][3];
        for (int i = 0; i < colors.length; i++) {
            rgbColors[i][0] = (colors[i] & 0xFF0000) >> 16;
            rgbColors[i][1] = (colors[i] & 0xFF00) >> 8;
            rgbColors[i][2] = colors[i] & 0xFF;
        }
        float[] rgb = new float[3];
        for (int j = 0; j < 3; j++) {
            for (int i = 0; i <rgbColors.length; i++) {
                // Stop i sits at i/(n-1); e.g. two stops and fraction 0.5 land between stops 0 and
                // 1, giving each channel c0 - (c0 - c1) * 0.5. A single stop always wins; with
                // more stops, a fraction outside 0 to 1 matches nothing and yields black.
                if (rgbColors.length == 1
                        || fraction == (i / (float) (rgbColors.length - 1))) {
                    rgb = rgbColors[i];
                } else if (fraction > i / ((float) (rgbColors.length - 1))
                        && fraction < ((i + 1) / (float) (rgbColors.length - 1))) {
                    rgb[j] = rgbColors[i][j] - (rgbColors[i][j] - rgbColors[i + 1][j])
                            * (fraction - (i / (float) (rgbColors.length - 1)))
                            * (rgbColors.length - 1);
                }
            }
        }
        return Color.rgb((int) rgb[0], (int) rgb[1], (int) rgb[2]);
    }
}
