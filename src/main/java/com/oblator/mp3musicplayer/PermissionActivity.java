/*
 * Screen that asks for storage access. inflateBinding checks each required view, and setupViews
 * fills the message with the app name. setupViews then disables the start button, gives the allow
 * button a handler built with a playlist and a music view model, wires the start button and loads
 * a native ad. permissionFlow wraps PermissionRequestTask in a flow that runs on the IO
 * dispatcher. onDestroy cancels only loadJob.
 */
package com.oblator.mp3musicplayer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.flow.FlowKt;
import androidx.lifecycle.FlowLiveDataConversions;

import app.playback.VideoLibraryProvider;


import app.media.SongCursorReader;
import app.media.PlaylistViewModel;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

import app.sync.MusicViewModel;

import app.click.ClickDispatcher;
import app.click.PermissionRequestTask;

import app.ui.actions.ThemedActivity;

import app.ui.binding.PermissionBinding;


import ads.NativeAdBinderHelper;

public final class PermissionActivity extends ThemedActivity {
    /**
     * Assigned 0 in the static block below, and it is final.
     */
    public static final int FLAGS;
    /** The same constant under the name the click handlers read. */
    public static final int NONE = 0;
    /** The music load and the video load started on grant, and the job waiting for both. */
    public Job songViewModel;
    public Job playlistViewModel;
    public Job loadJob;

    public final long timeoutMillis = 1000L;
    /**
     * volatile makes a write from one thread visible to reads on other threads.
     */
    public volatile int state;

    /**
     * FlowKt.flow builds a cold flow, so PermissionRequestTask runs only when something collects
     * it. Each collection runs it again. flowOn moves that upstream work onto the IO dispatcher.
     */
    public final Flow permissionFlow =
            FlowKt.flowOn(
                    FlowKt.flow(
                            (Function2) new PermissionRequestTask(PermissionActivity.this)
                    ),
                    Dispatchers.getIO()
            );

    static {
        FLAGS = 0;
    }

    /** The binding typed for this screen. */
    @Override
    public final PermissionBinding getBinding() {
        // Casts the base binding so callers reach this screen's views without casting.
        return (PermissionBinding) super.getBinding();
    }

    @Override
    public ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_permission, null, false);
        // missingId always names the view being checked, so the exception reports the first
        // missing one.
        int missingId = R.id.ad_container;
        LinearLayout adContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ad_container);
        if (adContainer != null) {
            ConstraintLayout root = (ConstraintLayout) view;
            missingId = R.id.progressBar;
            LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(view, R.id.progressBar);
            if (progressBar != null) {
                missingId = R.id.tv_allow;
                MaterialButton allowButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.tv_allow);
                if (allowButton != null) {
                    missingId = R.id.tv_app_name;
                    // tv_app_name, tv_must and view_line are only checked for presence. The
                    // binding doesn't keep them.
                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_app_name) != null) {
                        missingId = R.id.tv_must;
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_must) != null) {
                            missingId = R.id.tv_permission;
                            TextView permissionText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_permission);
                            if (permissionText != null) {
                                missingId = R.id.tv_start;
                                MaterialButton startButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.tv_start);
                                if (startButton != null) {
                                    missingId = R.id.view_line;
                                    if ((MaterialDivider) ViewBindings.findChildViewById(view, R.id.view_line) != null) {
                                        return new PermissionBinding(root, adContainer, progressBar, allowButton,
                                                permissionText, startButton);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void setupViews() {
        // The app name string fills the format argument of the storage message.
        String message = getString(R.string.allow_app_name_access_storage, getString(R.string.app_name));
        ((PermissionBinding) getBinding()).permissionText.setText(message);

        // Each setupViews call builds new view models, and only the allow button's handler
        // receives them. The start button is disabled before its handler is attached.
        PlaylistViewModel playlistViewModel =
                new PlaylistViewModel(new SongCursorReader(this));
        MusicViewModel musicViewModel =
                new MusicViewModel(new VideoLibraryProvider(this, 1));
        ((PermissionBinding) getBinding()).startButton.setEnabled(false);
        ((PermissionBinding) getBinding()).allowButton.setOnClickListener(
                new ClickDispatcher(
                        this,
                        playlistViewModel,
                        musicViewModel,
                        0
                )
        );
        ((PermissionBinding) getBinding()).startButton.setOnClickListener(
                new app.ui2.ClickDispatcher(9, this)
        );

        LinearLayout adContainer = ((PermissionBinding) getBinding()).adContainer;
        // The native ad loads only when a container is present, with null as the last argument.
        if (adContainer != null) {
            NativeAdBinderHelper.defaults.loadAd(this, adContainer, null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Copied to a local so the null check and the call use the same reference. Only
        // loadJob is handled here, not the two load jobs.
        Job request = loadJob;
        if (request != null) {
            // Cancels with no cause.
            request.cancel(null);
        }
    }
}
