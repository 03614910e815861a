package functions;

import android.graphics.ColorFilter;

import com.airbnb.lottie.SimpleColorFilter;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;

/**
 * Value callback of the scan animations: every matched layer is drawn through a colour filter of
 * the given ARGB colour. The kind tells the calling screen (9 ScanActivity, 10 ScanVideoActivity)
 * and does not change the result.
 */
public final class IntProvider implements SimpleLottieValueCallback<ColorFilter> {
    public final int color;
    public final int kind;

    public IntProvider(int color, int kind) {
        this.color = color;
        this.kind = kind;
    }

    @Override
    public ColorFilter getValue(LottieFrameInfo<ColorFilter> frameInfo) {
        return new SimpleColorFilter(color);
    }
}
