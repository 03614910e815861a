/*
 * Wraps a StartGuideActivity so SwitchTask can reach it and call onAdClosed.
 */
package app.click;

import com.oblator.mp3musicplayer.StartGuideActivity;

public final class StartGuideHolder {
    public final StartGuideActivity activity;

    public StartGuideHolder(final StartGuideActivity surface) {
        this.activity = surface;
    }
}
