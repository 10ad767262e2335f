package com.mbm.ulib.image;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.Arrays;

public final class BlurUtils {
    private BlurUtils() {
    }

    /**
     * Blurs the bitmap with three box blurs of the radius on each axis, which come close to a
     * gaussian blur. Each pass keeps a running sum, so the cost does not grow with the radius. The
     * input is blurred in place only when reuseInput is set and it is mutable; otherwise a blurred
     * copy is returned.
     */
    public static Bitmap blur(Context context, Bitmap input, int radius, boolean reuseInput) {
        Bitmap output = reuseInput && input.isMutable() ? input : input.copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1) {
            return output;
        }
        int w = output.getWidth();
        int h = output.getHeight();
        int[] pixels = new int[w * h];
        int[] transposed = new int[w * h];
        output.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 3; pass++) {
            // Each call blurs the rows and writes them as columns, so two calls cover both axes.
            blurRows(pixels, transposed, w, h, radius);
            blurRows(transposed, pixels, h, w, radius);
        }
        output.setPixels(pixels, 0, w, 0, 0, w, h);
        return output;
    }

    private static void blurRows(int[] in, int[] out, int w, int h, int r) {
        int div = 2 * r + 1;
        int[] sum = new int[4];
        for (int y = 0; y < h; y++) {
            int row = y * w;
            Arrays.fill(sum, 0);
            // The window of x = 0 spans -r..r; the edge pixels stand in for those past the ends.
            int inside = Math.min(r, w - 1);
            add(sum, in[row], r + 1);
            for (int i = 1; i <= inside; i++) {
                add(sum, in[row + i], 1);
            }
            add(sum, in[row + w - 1], r - inside);
            for (int x = 0; x < w; x++) {
                out[x * h + y] = (sum[0] / div) << 24 | (sum[1] / div) << 16 | (sum[2] / div) << 8 | sum[3] / div;
                add(sum, in[row + Math.min(x + r + 1, w - 1)], 1);
                add(sum, in[row + Math.max(x - r, 0)], -1);
            }
        }
    }

    private static void add(int[] sum, int color, int times) {
        sum[0] += (color >>> 24) * times;
        sum[1] += (color >> 16 & 0xff) * times;
        sum[2] += (color >> 8 & 0xff) * times;
        sum[3] += (color & 0xff) * times;
    }
}
