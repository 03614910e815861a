/*
 * Shows every catalogue language in a RecyclerView with the stored choice marked, and a native ad
 * below it. setupViews sends toolbar navigation and menu clicks to dispatchers and copies
 * LanguageCatalog.languages into a new list. It flags the entry equal to AppPrefs.getLanguage()
 * and remembers that language as selectedLanguage. Then it submits the list to languageAdapter,
 * whose item clicks go to a UiCallback holding this activity.
 */
package com.oblator.mp3musicplayer.setting;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.player.flow.UiCallback;

import com.google.android.material.appbar.MaterialToolbar;
import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.bean.LanguageBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.media3.LanguageCatalog;
import app.media3.AppPrefs;

import androidx.viewbinding.ViewBinding;

import app.click.BaseActivity;

import app.ui.list.LanguageAdapter;

import app.ui2.ClickDispatcher;

import menu.MenuClickDispatcher;

import helpers.ViewFinder;

import app.ui.binding.LanguageBinding;

import ads.NativeAdHelper;

public final class LanguageActivity extends BaseActivity {

    public static final int DEFAULT_INT_VALUE = 0;

    public LanguageAdapter languageAdapter;

    /**
     * Takes the stored language in setupViews; if none is stored, it keeps its earlier value.
     */
    public LanguageBean selectedLanguage;

    // Inflates the layout and binds its views, reporting the first one that is missing.
    @Override
    public final ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_language, null, false);
        // The same missing-view tracking as elsewhere, but here the ad container is kept in the
        // binding for setupViews.
        int missingId = R.id.ad_container;
        LinearLayout adContainer = (LinearLayout) ViewFinder.findChildViewById(view, R.id.ad_container);
        if (adContainer != null) {
            ConstraintLayout root = (ConstraintLayout) view;
            missingId = R.id.rec_language_select;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.rec_language_select);
            if (recyclerView != null) {
                missingId = R.id.toolbar;
                MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                if (toolbar != null) {
                    return new LanguageBinding(root, adContainer, recyclerView, toolbar);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setupViews() {
        LanguageBinding binding = (LanguageBinding) getBinding();
        binding.toolbar.setTitleTextAppearance(this, R.style.ManropeBoldTextAppearance);
        ((LanguageBinding) getBinding()).toolbar.setNavigationOnClickListener(new ClickDispatcher(23, this));
        ((LanguageBinding) getBinding()).toolbar.setOnMenuItemClickListener(new MenuClickDispatcher(24, this));
        ((LanguageBinding) getBinding()).recyclerView.setAdapter(languageAdapter);
        // addAll copies references only, so setSelect below changes the LanguageBean objects
        // shared with LanguageCatalog.languages, not private copies.
        List<LanguageBean> languageList = new ArrayList<>();
        languageList.addAll(LanguageCatalog.languages);
        for (LanguageBean languageBean : languageList) {
            // AppPrefs.getLanguage() is called again for each entry. When it returns null,
            // Objects.equals is false for every non-null bean, so no entry is marked.
            languageBean.setSelect(Objects.equals(languageBean, AppPrefs.getLanguage()));
        }
        LanguageBean language = AppPrefs.getLanguage();
        if (language != null) {
            selectedLanguage = language;
        }
        // The list goes to the adapter only after every entry's selection flag is set.
        languageAdapter.submitList(languageList);
        languageAdapter.clickListener = new UiCallback(15, this);

        LinearLayout adContainer = ((LanguageBinding) getBinding()).adContainer;
        if (adContainer != null) {
            // The ad is shown in the container bound by inflateBinding, with null as the third
            // argument.
            NativeAdHelper.defaults.show(this, adContainer, null);
        }
    }

    public LanguageActivity() {
        super(2);
    }
}
