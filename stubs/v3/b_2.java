// Stand-in for androidx.palette internals inlined by R8 (palette is not on the class path, and its quantizer and target fields are not public API).
// ColorCutQuantizer: reduces the pixels to at most maxColors swatches (field c) by median cut
// over a 5-bit-per-channel histogram.
package v3;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.PriorityQueue;

public final class b_2 {
    private static final int RED = -3, GREEN = -2, BLUE = -1;

    public final ArrayList c;
    private final int[] colors;
    private final int[] histogram;
    private final c_2[] filters;
    private final float[] tempHsl = new float[3];

    public b_2(int[] pixels, int maxColors, c_2[] filters) {
        this.filters = filters;
        int[] hist = histogram = new int[1 << 15];
        for (int i = 0; i < pixels.length; i++) {
            int quantized = quantizeFromRgb888(pixels[i]);
            pixels[i] = quantized;
            hist[quantized]++;
        }
        int distinct = 0;
        for (int color = 0; color < hist.length; color++) {
            if (hist[color] > 0 && shouldIgnoreColor(color)) {
                hist[color] = 0;
            }
            if (hist[color] > 0) {
                distinct++;
            }
        }
        colors = new int[distinct];
        int index = 0;
        for (int color = 0; color < hist.length; color++) {
            if (hist[color] > 0) {
                colors[index++] = color;
            }
        }
        c = new ArrayList();
        if (distinct <= maxColors) {
            for (int color : colors) {
                c.add(new d_2(approximateToRgb888(color), hist[color]));
            }
        } else {
            PriorityQueue<Vbox> queue = new PriorityQueue<>(maxColors, (l, r) -> r.volume() - l.volume());
            queue.offer(new Vbox(0, colors.length - 1));
            while (queue.size() < maxColors) {
                Vbox vbox = queue.poll();
                if (vbox == null || !vbox.canSplit()) {
                    // An unsplittable box goes back into the queue here, so its colours still
                    // produce a swatch. androidx's ColorCutQuantizer stops without re-offering the
                    // polled box, so that box gets no swatch there.
                    if (vbox != null) {
                        queue.offer(vbox);
                    }
                    break;
                }
                queue.offer(vbox.splitBox());
                queue.offer(vbox);
            }
            for (Vbox vbox : queue) {
                d_2 swatch = vbox.averageColor();
                if (!shouldIgnoreColor(swatch.d)) {
                    c.add(swatch);
                }
            }
        }
    }

    private boolean shouldIgnoreColor(int quantized) {
        int rgb = approximateToRgb888(quantized);
        ColorUtils.colorToHSL(rgb, tempHsl);
        if (filters != null) {
            for (c_2 filter : filters) {
                if (!filter.a(rgb, tempHsl)) {
                    return true;
                }
            }
        }
        return false;
    }

    private final class Vbox {
        private final int lower;
        private int upper;
        private int population;
        private int minRed, maxRed, minGreen, maxGreen, minBlue, maxBlue;

        Vbox(int lower, int upper) {
            this.lower = lower;
            this.upper = upper;
            fitBox();
        }

        int volume() {
            return (maxRed - minRed + 1) * (maxGreen - minGreen + 1) * (maxBlue - minBlue + 1);
        }

        boolean canSplit() {
            return upper + 1 - lower > 1;
        }

        void fitBox() {
            minRed = minGreen = minBlue = Integer.MAX_VALUE;
            maxRed = maxGreen = maxBlue = Integer.MIN_VALUE;
            int count = 0;
            for (int i = lower; i <= upper; i++) {
                int color = colors[i];
                count += histogram[color];
                int r = red(color), g = green(color), b = blue(color);
                maxRed = Math.max(maxRed, r);
                minRed = Math.min(minRed, r);
                maxGreen = Math.max(maxGreen, g);
                minGreen = Math.min(minGreen, g);
                maxBlue = Math.max(maxBlue, b);
                minBlue = Math.min(minBlue, b);
            }
            population = count;
        }

        Vbox splitBox() {
            int splitPoint = findSplitPoint();
            Vbox newBox = new Vbox(splitPoint + 1, upper);
            upper = splitPoint;
            fitBox();
            return newBox;
        }

        private int findSplitPoint() {
            int redLength = maxRed - minRed, greenLength = maxGreen - minGreen, blueLength = maxBlue - minBlue;
            int dimension = redLength >= greenLength && redLength >= blueLength ? RED
                    : greenLength >= redLength && greenLength >= blueLength ? GREEN : BLUE;
            modifySignificantOctet(dimension, lower, upper);
            Arrays.sort(colors, lower, upper + 1);
            modifySignificantOctet(dimension, lower, upper);
            int midPoint = population / 2;
            for (int i = lower, count = 0; i <= upper; i++) {
                count += histogram[colors[i]];
                if (count >= midPoint) {
                    return Math.min(upper - 1, i);
                }
            }
            return lower;
        }

        d_2 averageColor() {
            int redSum = 0, greenSum = 0, blueSum = 0, total = 0;
            for (int i = lower; i <= upper; i++) {
                int color = colors[i];
                int count = histogram[color];
                total += count;
                redSum += count * red(color);
                greenSum += count * green(color);
                blueSum += count * blue(color);
            }
            int r = Math.round(redSum / (float) total);
            int g = Math.round(greenSum / (float) total);
            int b = Math.round(blueSum / (float) total);
            return new d_2(approximateToRgb888(r, g, b), total);
        }
    }

    // Puts the chosen channel in the most significant bits so a plain sort orders by it; a second
    // call restores the layout.
    private void modifySignificantOctet(int dimension, int lower, int upper) {
        switch (dimension) {
            case GREEN:
                for (int i = lower; i <= upper; i++) {
                    int color = colors[i];
                    colors[i] = green(color) << 10 | red(color) << 5 | blue(color);
                }
                break;
            case BLUE:
                for (int i = lower; i <= upper; i++) {
                    int color = colors[i];
                    colors[i] = blue(color) << 10 | green(color) << 5 | red(color);
                }
                break;
            default:
                break;
        }
    }

    private static int quantizeFromRgb888(int color) {
        int r = modifyWordWidth(Color.red(color), 8, 5);
        int g = modifyWordWidth(Color.green(color), 8, 5);
        int b = modifyWordWidth(Color.blue(color), 8, 5);
        return r << 10 | g << 5 | b;
    }

    private static int approximateToRgb888(int r, int g, int b) {
        return Color.rgb(modifyWordWidth(r, 5, 8), modifyWordWidth(g, 5, 8), modifyWordWidth(b, 5, 8));
    }

    private static int approximateToRgb888(int color) {
        return approximateToRgb888(red(color), green(color), blue(color));
    }

    private static int red(int color) {
        return (color >> 10) & 31;
    }

    private static int green(int color) {
        return (color >> 5) & 31;
    }

    private static int blue(int color) {
        return color & 31;
    }

    private static int modifyWordWidth(int value, int currentWidth, int targetWidth) {
        int newValue = targetWidth > currentWidth ? value << (targetWidth - currentWidth) : value >> (currentWidth - targetWidth);
        return newValue & ((1 << targetWidth) - 1);
    }
}
