/*
 * Base activity that themes itself and lays out edge to edge before subclass views are built.
 * onCreate first calls applyTheme, which generates dynamic color resources from a seed color,
 * applies a dynamic color overlay, or sets one of eight fixed overlays chosen by
 * AppPrefs.getStartPage, and then calls super.onCreate. onCreate then inflates the binding and
 * picks a day or night system bar style from the configuration. It applies edge-to-edge styling
 * through an API-level-specific helper, sets the binding root as content, attaches a
 * WindowInsetsListener to the view with id main and finally calls setupViews. getBinding only
 * works after inflateBinding has run inside onCreate.
 */
package app.ui.actions;

import android.app.UiModeManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.loader.ResourcesLoader;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.system.Os;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.viewbinding.ViewBinding;

import builders.ThemeBindingFactory;

import colors.ColorResources;
import colors.ColorThemeConfig;
import colors.DynamicColorFactory;
import app.theme.DynamicColorSupport;

import com.oblator.mp3musicplayer.R;

import app.compat.BaseActivity;

import display.EdgeToEdgeImpl;

import edge.EdgeToEdgeApi26;
import edge.EdgeToEdgeApi28;
import edge.EdgeToEdgeApi29;
import edge.EdgeToEdgeApi30;
import edge.EdgeToEdgeBase;
import edge.EdgeToEdgeDefaults;
import edge.SystemBarStyle;
import edge.SystemBarStyles;

import kotlin.jvm.functions.Function1;

import loaders.ResourcesLoaderOps;

import memory.MemoryFile;

import app.media3.AppPrefs;

import scheme.ColorValue;
import scheme.DynamicColor;
import scheme.DynamicScheme;
import scheme.HueChroma;

import app.util.CoreUtils;

import androidx.core.view.ViewCompat;

import com.google.android.material.color.ThemeUtils;
import com.google.android.material.resources.MaterialAttributes;

import helpers.ViewUtils;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.Function;

/**
 * Activity with edge-to-edge window insets support and theme selection.
 *
 * <p>Subclasses implement {@link #inflateBinding()} to provide a
 * {@link ViewBinding} and {@link #setupViews()} for view wiring.
 * WindowInsets are applied automatically during {@link #onCreate}.
 */
public abstract class ThemedActivity extends BaseActivity {

    /**
     * Assigned once in onCreate from inflateBinding; it is null until then, and getBinding turns
     * that into an exception.
     */
    private ViewBinding binding;

    /**
     * Inflates the binding for this Activity.
     */
    public abstract ViewBinding inflateBinding();

    /**
     * Initializes views after the content view has been set.
     */
    public abstract void setupViews();

    /**
     * Returns true if top window insets (status bar) should be applied as padding.
     */
    public boolean shouldApplyTopInset(boolean initial) {
        // onCreate passes true, so by default the top system bar inset becomes padding; subclasses
        // return false to skip it.
        return initial;
    }

    /**
     * Returns true if bottom window insets should be applied as padding to
     * the main content view.
     */
    public boolean shouldApplyBottomInset(boolean initial) {
        // Same contract as shouldApplyTopInset, for the bottom system bar inset.
        return initial;
    }

    /**
     * Returns the {@link ViewBinding} for this Activity.
     */
    public ViewBinding getBinding() {
        ViewBinding binding = this.binding;
        if (binding == null) {
            // Reaching this point means onCreate has not yet assigned the binding.
            CoreUtils.throwUninitializedProperty("binding");
            throw null;
        }
        return binding;
    }

    /**
     * Applies either dynamic colors or the selected theme overlay, then calls the parent onCreate.
     */
    public final void applyTheme(Bundle savedInstanceState) {
        // Dynamic colors are used only when both AppPrefs.isAdEnabled() and
        // DynamicColorSupport.isSupported() are true; otherwise a fixed overlay is chosen from
        // AppPrefs.getStartPage().
        if (AppPrefs.isAdEnabled() && DynamicColorSupport.isSupported()) {
            ThemeBindingFactory options = new ThemeBindingFactory(4);
            ColorThemeConfig config = new ColorThemeConfig(options);
            if (DynamicColorSupport.isSupported()) {
                Integer seedColor = config.seedColor;
                int themeOverlay;
                // Without a seed color, the overlay comes from the config, or from the first
                // attribute of THEME_ATTRS in the current theme when the config value is 0. With a
                // seed color the overlay is left at 0, because colors are generated instead.
                if (seedColor == null) {
                    themeOverlay = config.themeOverlay;
                    if (themeOverlay == 0) {
                        TypedArray array = obtainStyledAttributes(DynamicColorSupport.THEME_ATTRS);
                        themeOverlay = array.getResourceId(0, 0);
                        // The TypedArray is recycled right after reading because the framework
                        // pools these arrays.
                        array.recycle();
                    }
                } else {
                    themeOverlay = 0;
                }
                // Calling getClass() on the field throws NullPointerException if it is null, so
                // this line works as a non-null check; the same applies to the callback field
                // below.
                config.precondition.getClass();
                if (seedColor != null) {
                    int seed = seedColor;
                    ColorValue sourceColor = new ColorValue(seed);
                    // Dark is the opposite of isLightTheme, which defaults to true when the
                    // attribute is missing.
                    boolean isDark = !MaterialAttributes.resolveBoolean(this, R.attr.isLightTheme, true);
                    UiModeManager uiModeManager = (UiModeManager) getSystemService("uimode");
                    // Contrast is read from UiModeManager only on API 34 and above; older devices,
                    // or a missing service, use 0.
                    float contrast = uiModeManager != null && Build.VERSION.SDK_INT >= 34 ? uiModeManager.getContrast()
                            : 0.0F;
                    // The scheme combines seed, darkness and contrast, and it also serves as the
                    // cache key for each color role below.
                    DynamicScheme scheme = new DynamicScheme(sourceColor, isDark, contrast);
                    int sdk = Build.VERSION.SDK_INT;
                    ResourcesLoaderOps loaderOps = DynamicColorFactory.LOADER_OPS;
                    ResourcesLoader loader = null;
                    // Color resources are only replaced through a loader on API 30 and above.
                    if (((30 > sdk || sdk > 33) && sdk < 34 ? null : loaderOps) != null) {
                        Map colorRoles = ColorResources.COLOR_ROLES;
                        HashMap resolvedColors = new HashMap();
                        // Resolves every entry of COLOR_ROLES to an ARGB int stored under the same
                        // Integer key.
                        for (Map.Entry entry : (Set<Map.Entry>) ColorResources.COLOR_ROLES.entrySet()) {
                            Integer key = (Integer) entry.getKey();
                            DynamicColor color = (DynamicColor) entry.getValue();
                            HashMap cache = color.cache;
                            ColorValue value = (ColorValue) cache.get(scheme);
                            // On a cache miss, the color is built from the palette's hue and
                            // chroma plus the tone for this scheme.
                            if (value == null) {
                                double tone = color.getTone(scheme);
                                HueChroma palette = (HueChroma) color.palette.apply(scheme);
                                value = ColorValue.from(palette.hue, palette.chroma, tone);
                                // A cache that already holds more than 4 entries is emptied before
                                // the new entry goes in, so it never holds more than 5.
                                if (cache.size() > 4) {
                                    cache.clear();
                                }
                                cache.put(scheme, value);
                            }
                            int argb = value.argb;
                            Function opacity = color.opacity;
                            if (opacity != null) {
                                // Opacity is scaled to 0 to 255, rounded and clamped; for example,
                                // 0.5 gives round(127.5) = 128, and 1.2 would give 306, which is
                                // clamped to 255.
                                int alpha = (int) Math.round(((Double) opacity.apply(scheme)).doubleValue() * 255.0);
                                if (alpha < 0) {
                                    alpha = 0;
                                } else if (alpha > 255) {
                                    alpha = 255;
                                }
                                // The computed alpha replaces the top byte: 0xFF112233 with alpha
                                // 128 becomes 0x80112233.
                                argb = argb & 0xffffff | alpha << 24;
                            }
                            resolvedColors.put(key, argb);
                        }
                        // The resolved map is passed on as a read-only view.
                        Map colorMap = Collections.unmodifiableMap(resolvedColors);
                        try {
                            byte[] table = DynamicColorFactory.createTable(this, colorMap);
                            Log.i("ColorResLoaderCreator", "Table created, length: " + table.length);
                            // An empty table leaves the loader null, so the overlay step below is
                            // skipped.
                            if (table.length != 0) {
                                ResourcesLoader created = null;
                                FileDescriptor descriptor = null;
                                try {
                                    // A null descriptor only logs a warning and leaves created
                                    // null.
                                    descriptor = MemoryFile.createFileDescriptor();
                                    if (descriptor == null) {
                                        Log.w("ColorResLoaderCreator", "Cannot create memory file descriptor.");
                                    } else {
                                        // The table is written to an in-memory file and served to the loader from there.
                                        try (OutputStream stream = new FileOutputStream(descriptor)) {
                                            stream.write(table);
                                            // The provider is built from a duplicate of the
                                            // descriptor, which try-with-resources closes after
                                            // addProvider returns.
                                            try (ParcelFileDescriptor parcelDescriptor = ParcelFileDescriptor.dup(descriptor)) {
                                                MemoryFile.prepare();
                                                created = MemoryFile.newLoader();
                                                created.addProvider(MemoryFile.loadProvider(parcelDescriptor));
                                            }
                                        }
                                    }
                                } finally {
                                    // The original descriptor is closed on every path, whether the
                                    // loader was built or creation failed.
                                    if (descriptor != null) {
                                        Os.close(descriptor);
                                    }
                                }
                                loader = created;
                            }
                        } catch (Exception e) {
                            // Any exception while building the table or the loader is logged and
                            // leaves loader null, so the branch below is skipped.
                            Log.e("ColorResLoaderCreator", "Failed to create the ColorResourcesTableCreator.", e);
                        }
                        if (loader != null) {
                            // The generated colors are added to this activity's Resources first,
                            // then the PersonalizedColors overlay is applied on top.
                            getResources().addLoaders(loader);
                            ThemeUtils.applyThemeOverlay(this, R.style.ThemeOverlay_Material3_PersonalizedColors);
                            config.callback.getClass();
                        }
                    }
                } else {
                    // With no seed color, the overlay chosen above is applied directly.
                    ThemeUtils.applyThemeOverlay(this, themeOverlay);
                    config.callback.getClass();
                }
            }
        } else {
            // Start page values 0 to 7 each select one fixed color overlay; any other value keeps
            // the current theme.
            switch (AppPrefs.getStartPage()) {
                case 0:
                    setTheme(R.style.Theme_Overlay_Purple);
                    break;

                case 1:
                    setTheme(R.style.Theme_Overlay_Green);
                    break;

                case 2:
                    setTheme(R.style.Theme_Overlay_Rose_Red);
                    break;

                case 3:
                    setTheme(R.style.Theme_Overlay_Orange);
                    break;

                case 4:
                    setTheme(R.style.Theme_Overlay_Brown);
                    break;

                case 5:
                    setTheme(R.style.Theme_Overlay_Blue);
                    break;

                case 6:
                    setTheme(R.style.Theme_Overlay_Pink);
                    break;

                case 7:
                    setTheme(R.style.Theme_Overlay_Gray);
                    break;

                default:
                    break;
            }
        }

        // This runs on every path, after theming, because the theme must be set before
        // super.onCreate and before content is inflated; onCreate therefore never calls
        // super.onCreate itself.
        super.onCreate(savedInstanceState);
    }

    /**
     * Override onCreate method of {@link android.app.Activity}. Edge-to-edge display is enabled. Default WindowInsets is
     * applied to the content View.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Theming and super.onCreate happen first, so inflateBinding already sees the chosen
        // theme.
        applyTheme(savedInstanceState);

        ViewBinding created = inflateBinding();
        CoreUtils.checkParameterIsNotNull(created, "<set-?>");
        binding = created;

        // 0x30 masks the night bits: 16 means night off and 32 means night on, and any other
        // value, such as 0 (undefined), throws. For example, uiMode 0x21 masks to 32 and picks the
        // night style.
        int nightMode = getResources().getConfiguration().uiMode & 0x30;
        SystemBarStyle style;
        if (nightMode != 16) {
            if (nightMode != 32) {
                throw new IllegalStateException(("Illegal State, current mode is " + nightMode).toString());
            }
            style = new SystemBarStyle(2, SystemBarStyles.NIGHT_MODE);
        } else {
            style = new SystemBarStyle(1, SystemBarStyles.DAY_MODE);
        }
        int scrim = EdgeToEdgeDefaults.DEFAULT_SCRIM_NIGHT;
        View decorView = getWindow().getDecorView();
        CoreUtils.checkNotNullWithSuffix(decorView, "window.decorView");
        Resources resources = decorView.getResources();
        CoreUtils.checkNotNullWithSuffix(resources, "view.resources");
        Function1 detectDarkMode = style.detectDarkMode;
        // The same detectDarkMode function, evaluated on the decor view's resources, decides
        // darkness for both the status bar and the navigation bar.
        boolean statusBarDark = (Boolean) detectDarkMode.invoke(resources);
        Resources navigationResources = decorView.getResources();
        CoreUtils.checkNotNullWithSuffix(navigationResources, "view.resources");
        boolean navigationBarDark = (Boolean) detectDarkMode.invoke(navigationResources);
        int sdk = Build.VERSION.SDK_INT;
        EdgeToEdgeImpl edgeToEdge;
        // Picks the most specific helper for the running API level: 30 and up, 29, 28, 26 to 27,
        // or the base version below 26.
        if (sdk >= 30) {
            edgeToEdge = new EdgeToEdgeApi30();
        } else if (sdk >= 29) {
            edgeToEdge = new EdgeToEdgeApi29();
        } else if (sdk >= 28) {
            edgeToEdge = new EdgeToEdgeApi28();
        } else if (sdk >= 26) {
            edgeToEdge = new EdgeToEdgeApi26();
        } else {
            edgeToEdge = new EdgeToEdgeBase();
        }
        Window window = getWindow();
        CoreUtils.checkNotNullWithSuffix(window, "window");
        // The same style object is passed for both bars.
        edgeToEdge.applyStyles(style, style, window, decorView, statusBarDark, navigationBarDark);
        Window layoutWindow = getWindow();
        CoreUtils.checkNotNullWithSuffix(layoutWindow, "window");
        edgeToEdge.adjustLayout(layoutWindow);
        // getBinding cannot throw here because the binding was assigned above.
        setContentView(getBinding().getRoot());

        // The subclass hooks, given true as the default, decide whether the top and bottom system
        // bar insets become padding.
        boolean applyTop = shouldApplyTopInset(true);
        boolean applyBottom = shouldApplyBottomInset(true);
        View mainView = findViewById(R.id.main);
        WindowInsetsListener listener = new WindowInsetsListener(applyTop, applyBottom);
        WeakHashMap viewMap = ViewUtils.VIEW_MAP;
        // Inset padding goes on the view with id main in the bound layout, not on the decor view.
        ViewCompat.setOnApplyWindowInsetsListener(mainView, listener);

        // setupViews runs last, after content, edge-to-edge styling and inset handling are in
        // place.
        setupViews();
    }
}
