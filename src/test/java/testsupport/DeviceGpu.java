package testsupport;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's GPU as the image cropper (com.canhub.cropper) sees it: the cropper asks the OpenGL
 * driver (EGL) for the largest picture it may load, and Robolectric has no EGL driver (the call
 * fails to link), so here the question is answered as a phone's GPU does: {@link #MAX_SIZE}
 * pixels. Use it with {@code @Config(shadows = DeviceGpu.class)}.
 */
@Implements(className = "com.canhub.cropper.BitmapUtils", isInAndroidSdk = false)
public class DeviceGpu {
    public static final int MAX_SIZE = 4096;

    @Implementation
    protected int getMaxTextureSize() {
        return MAX_SIZE;
    }
}
