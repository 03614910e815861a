/*
 * Shows the privacy policy or the terms of use in a WebFragment inside fragment_container, with
 * two text tabs to switch between them. setupViews builds both fragments up front, each with its
 * page address stored under "ARG_URL". It opens one of them based on the "privacy_type" extra. The
 * tab click listeners get those same two instances, so switching tabs reuses them instead of
 * building new ones. showPrivacyPolicy and showTerms do the same three things for their page: set
 * the toolbar title, swap which tab is selected, and replace the container's fragment.
 */
package com.oblator.mp3musicplayer.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.appbar.MaterialToolbar;
import com.oblator.mp3musicplayer.R;

import helpers.CoroutineHelpers;

import app.scan.PrivacyClickListener;
import app.scan.WebFragment;

import androidx.viewbinding.ViewBinding;

import app.ui2.ClickDispatcher;

import app.ui.actions.ThemedActivity;

import helpers.ViewFinder;

import app.ui.binding.PrivacyBinding;

public final class PrivacyActivity extends ThemedActivity {

    public static final int DEFAULT_INT_VALUE = 0;

    // Inflates the layout and binds its views, reporting the first one that is missing.
    @Override
    public final ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_privacy, null, false);
        // missingId tracks the next view to check so the exception names the first absent one;
        // tab_view and textView3 are only tested for presence and are not bound.
        int missingId = R.id.fragment_container;
        FrameLayout fragmentContainer = (FrameLayout) ViewFinder.findChildViewById(view, R.id.fragment_container);
        if (fragmentContainer != null) {
            ConstraintLayout root = (ConstraintLayout) view;
            missingId = R.id.privacy_toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, R.id.privacy_toolbar);
            if (toolbar != null) {
                missingId = R.id.tab_view;
                if (ViewFinder.findChildViewById(view, R.id.tab_view) != null) {
                    missingId = R.id.textView3;
                    if (ViewFinder.findChildViewById(view, R.id.textView3) != null) {
                        missingId = R.id.tv_privacy;
                        TextView tvPrivacy = (TextView) ViewFinder.findChildViewById(view, R.id.tv_privacy);
                        if (tvPrivacy != null) {
                            missingId = R.id.tv_term_of_service;
                            TextView tvTermOfService = (TextView) ViewFinder.findChildViewById(view, R.id.tv_term_of_service);
                            if (tvTermOfService != null) {
                                return new PrivacyBinding(root, fragmentContainer, toolbar, tvPrivacy, tvTermOfService);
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
    public final void setupViews() {
        // Both fragments are created before either is shown, because the tab listeners below need
        // the same instances.
        WebFragment privacyPolicy = new WebFragment();
        Bundle privacyArgs = new Bundle();
        privacyArgs.putString("ARG_URL", "https://app-docs.example/privacy-policy");
        privacyPolicy.setArguments(privacyArgs);

        WebFragment termsFragment = new WebFragment();
        Bundle termsArgs = new Bundle();
        termsArgs.putString("ARG_URL", "https://app-docs.example/terms-of-use");
        termsFragment.setArguments(termsArgs);

        ((PrivacyBinding) getBinding()).toolbar.setTitleTextAppearance(this, R.style.ManropeBoldTextAppearance);
        ((PrivacyBinding) getBinding()).toolbar.setNavigationOnClickListener(new ClickDispatcher(24, this));

        // A missing extra reads as 0, so the policy opens; a value of 1, or any other non-zero
        // value, opens the terms.
        if (getIntent().getIntExtra("privacy_type", DEFAULT_INT_VALUE) == DEFAULT_INT_VALUE) {
            this.showPrivacyPolicy(privacyPolicy);
        } else {
            this.showTerms(termsFragment);
        }

        ((PrivacyBinding) getBinding()).tvPrivacy.setOnClickListener(new PrivacyClickListener(this, privacyPolicy, 0));
        ((PrivacyBinding) getBinding()).tvTermOfService.setOnClickListener(new PrivacyClickListener(this, termsFragment, 1));
    }

    /**
     * Marks tvPrivacy selected and clears tvTermOfService, so only one tab shows as active.
     */
    public final void showPrivacyPolicy(WebFragment fragment) {
        ((PrivacyBinding) getBinding()).toolbar.setTitle(getString(R.string.privacy_policy));
        ((PrivacyBinding) getBinding()).tvPrivacy.setSelected(true);
        ((PrivacyBinding) getBinding()).tvTermOfService.setSelected(false);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment is in the container and adds this one without a tag.
        // commit only schedules the change, and it throws if called after the activity's state has
        // been saved.
        transaction.replace(R.id.fragment_container, fragment, null);
        transaction.commit();
    }

    /**
     * The mirror of showPrivacyPolicy: terms title, tvTermOfService selected and tvPrivacy
     * cleared.
     */
    public final void showTerms(WebFragment fragment) {
        ((PrivacyBinding) getBinding()).toolbar.setTitle(getString(R.string.terms_of_use));
        ((PrivacyBinding) getBinding()).tvTermOfService.setSelected(true);
        ((PrivacyBinding) getBinding()).tvPrivacy.setSelected(false);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragment, null);
        transaction.commit();
    }

    // The names the tab click listener (PrivacyClickListener) calls.
    public final void showPolicyFragment(WebFragment fragment) {
        showPrivacyPolicy(fragment);
    }

    /**
     * Delegates unchanged to showTerms.
     */
    public final void showTermOfServiceFragment(WebFragment fragment) {
        showTerms(fragment);
    }

    @Override
    public final void finish() {
        super.finish();
        // The window is closed after super.finish().
        CoroutineHelpers.closeWindow(this);
    }
}
