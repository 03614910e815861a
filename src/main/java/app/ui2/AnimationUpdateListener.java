/*
 * One animator update listener shared by several views, where kind picks which target receives the
 * animator's current value and how that target redraws. Kind 0 drives the time bar, 1 the overlay
 * scrim, 2 the search icon's alpha, and any other value the lyrics view's offset. Each branch
 * casts getAnimatedValue to Float, so the animator must produce Float values or the cast throws.
 * Arrow cases do not fall through, so exactly one target is updated per frame.
 */
package app.ui2;

import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;

import androidx.media3.ui.DefaultTimeBar;

import com.oblator.mp3musicplayer.view.lrcview.LrcView;

import effects.FadeOverlay;
import fields.SearchField;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
   public final int kind;
   public final Object target;

   public AnimationUpdateListener(int kind, Object target) {
       this.kind = kind;
       this.target = target;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator valueAnimator) {
       switch(this.kind) {
         case 0 -> {
             DefaultTimeBar timeBar = (DefaultTimeBar) this.target;
             final int i2 = DefaultTimeBar.B0;
             timeBar.getClass();
             // The field is written before invalidate so the redraw uses the new value.
             timeBar.r0 = (Float) valueAnimator.getAnimatedValue();
             timeBar.invalidate(timeBar.i);
         }
         case 1 -> {
             final FadeOverlay overlay = (FadeOverlay) this.target;
             final ColorDrawable colorDrawable = FadeOverlay.COLOR_DRAWABLE;
             overlay.getClass();
             final float floatValue = (Float) valueAnimator.getAnimatedValue();
             // The animated fraction is scaled to the drawable's 0 to 255 alpha range; for example
             // 0.5f gives (int) 127.5 = 127.
             overlay.scrim.setAlpha((int) (floatValue * 255.0f));
             overlay.scrimFraction = floatValue;
         }
         case 2 -> {
             final SearchField searchField = (SearchField) this.target;
             searchField.getClass();
             final float floatValue2 = (Float) valueAnimator.getAnimatedValue();
             // Unlike the scrim, the view alpha takes the 0 to 1 fraction directly.
             searchField.iconView.setAlpha(floatValue2);
         }
         default -> {
             final LrcView lrcView = (LrcView) this.target;
             final int i = LrcView.DEFAULT_ID;
             lrcView.getClass();
             lrcView.animOffset = (Float) valueAnimator.getAnimatedValue();
             lrcView.invalidate();
         }
       }
   }
}
