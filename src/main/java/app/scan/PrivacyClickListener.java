/*
 * Click handler for the privacy screen that shows the given WebFragment either as the policy page
 * or as the terms-of-service page.
 */
package app.scan;

import android.view.View;

import app.util.CoreUtils;

import com.oblator.mp3musicplayer.setting.PrivacyActivity;

public final class PrivacyClickListener implements View.OnClickListener {

    public final int page;
    public final PrivacyActivity activity;
    public final WebFragment targetFragment;

    public PrivacyClickListener(PrivacyActivity activity, WebFragment targetFragment, int page) {
        this.page = page;
        this.activity = activity;
        this.targetFragment = targetFragment;
    }

    @Override
    public final void onClick(View view) {

        // Page 0 shows the fragment as the policy page, and every other value, not only 1, shows
        // it as the terms of service. Both the activity and the fragment are null-checked first.
        switch (page){
            case 0:{
                CoreUtils.checkParameterIsNotNull(activity, "this$0");
                CoreUtils.checkParameterIsNotNull(targetFragment, "$policyFragment");
                activity.showPolicyFragment(targetFragment);
                break;
            }
            default:{
                CoreUtils.checkParameterIsNotNull(activity, "this$0");
                CoreUtils.checkParameterIsNotNull(targetFragment, "$termOfServiceFragment");
                activity.showTermOfServiceFragment(targetFragment);
                break;
            }
        }
    }
}
