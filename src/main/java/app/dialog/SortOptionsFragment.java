/*
 * Shows a sort dialog whose option list depends on a numeric category, and marks the option that
 * matches a saved sort value. initView fills the radioName group through addRadioButton, which
 * also records each button in radioButtons, keyed by its sort type. initView then wires the
 * listeners, looks up the saved value and checks the matching button through that map. The saved
 * value comes from AppPrefs for categories 2, 4, 5 and 8, from the sortType constructor argument
 * for category 7, and from per-category keys handed to checkRadioForType for categories 71 to 74.
 * The confirm and cancel buttons get ConfirmDialogClickListener with the indexes 0 and 1.
 */
package app.dialog;

import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentActivity;
import app.player.flow.UiCallback;
import com.oblator.mp3musicplayer.R;
import com.oblator.mp3musicplayer.bean.SortBean;
import androidx.core.content.res.ResourcesCompat;
import app.media3.AppPrefs;
import app.ui.binding.SortDialogBinding;
import app.util.CoreUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Extends InjectableDialog, whose getBinding supplies the SortDialogBinding cast throughout
 * initView. Each use passes the binding through CoreUtils.checkNotNull first, so initView must run
 * only after the view is bound.
 */
public final class SortOptionsFragment extends InjectableDialog {
    public static final int DEFAULT_TYPE = 0;
    /**
     * Chooses both the option list and the source of the saved value in initView. The values 2, 4,
     * 5, 7, 8 and 71 to 74 are handled; any other value adds no options and checks nothing.
     */
    public final int sortCategory;
    /**
     * In initView, only the category 7 branch reads this. The no-argument and two-argument
     * constructors set it to 17, which that branch maps to the time-added option.
     */
    public final int sortType;
    /**
     * The no-argument constructor fills this with DefaultSortCallback.INSTANCE, and the
     * two-argument constructor passes its UiCallback straight through.
     */
    public final kotlin.jvm.functions.Function1 sortState;
    public int lastSelected = 0;
    /**
     * Maps each option's sort type, boxed as the Integer button tag, to its RadioButton in
     * insertion order. addRadioButton fills it, and initView and checkRadioForType read it, so
     * lookups find nothing until the buttons are added. A repeated type replaces the earlier
     * entry, while both buttons stay in the group.
     */
    public final LinkedHashMap radioButtons = new LinkedHashMap();

    /**
     * Uses category 2 with saved value 17 and the default callback.
     */
    public SortOptionsFragment() {
        this(2, 17, DefaultSortCallback.INSTANCE);
    }

    /**
     * Keeps the given category but fixes the sort value at 17, so a category 7 dialog built here
     * starts on time added.
     */
    public SortOptionsFragment(int sortCategory, UiCallback callback) {
        this(sortCategory, 17, callback);
    }

    public SortOptionsFragment(int sortCategory, int sortType, kotlin.jvm.functions.Function1 sortState) {
        SortDialogInflater inflater = SortDialogInflater.INSTANCE;
        this.sortCategory = sortCategory;
        this.sortType = sortType;
        this.sortState = sortState;
    }

    @Override
    public final void initView() {
        // Each branch collects SortBean entries in display order and then adds them one by one to
        // radioName, so the order of the add calls is the order shown on screen.
        int i = sortCategory;
        // Add one radio button per sort option offered for this category
        if (i == 2) {
            // Category 2 offers six options: song, artist, album, time added, duration and size.
            ArrayList<SortBean> arrayList = new ArrayList<>();
            String name = getString(R.string.song_name);
            // Each label is checked non-null before it is wrapped, with the call text as the
            // message suffix.
            CoreUtils.checkNotNullWithSuffix(name, "getString(R.string.song_name)");
            SortBean.Companion companion = SortBean.Companion;
            arrayList.add(new SortBean(name, companion.getNAME_SONG()));
            name = getString(R.string.artist_name);
            CoreUtils.checkNotNullWithSuffix(name, "getString(R.string.artist_name)");
            arrayList.add(new SortBean(name, companion.getNAME_ARTIST()));
            name = getString(R.string.album_name);
            CoreUtils.checkNotNullWithSuffix(name, "getString(R.string.album_name)");
            arrayList.add(new SortBean(name, companion.getNAME_ALBUM()));
            name = getString(R.string.time_added);
            CoreUtils.checkNotNullWithSuffix(name, "getString(R.string.time_added)");
            arrayList.add(new SortBean(name, companion.getNAME_TIME_ADDED()));
            name = getString(R.string.duration);
            CoreUtils.checkNotNullWithSuffix(name, "getString(R.string.duration)");
            arrayList.add(new SortBean(name, companion.getNAME_DURATION()));
            name = getString(R.string.size);
            CoreUtils.checkNotNullWithSuffix(name, "getString(R.string.size)");
            arrayList.add(new SortBean(name, companion.getNAME_SIZE()));
            for (SortBean bean6 : arrayList) {
                androidx.viewbinding.ViewBinding genericBinding = getBinding();
                CoreUtils.checkNotNull(genericBinding);
                RadioGroup radioGroup = ((SortDialogBinding) genericBinding).radioName;
                CoreUtils.checkNotNullWithSuffix(radioGroup, "binding.radioName");
                addRadioButton(bean6, radioGroup);
            }
        } else if (i == 4) {
            // Category 4 offers only album and artist, in that order.
            ArrayList<SortBean> arrayList = new ArrayList<>();
            String name = getString(R.string.album_name);
            CoreUtils.checkNotNullWithSuffix(name, "getString(R.string.album_name)");
            SortBean.Companion companion = SortBean.Companion;
            arrayList.add(new SortBean(name, companion.getNAME_ALBUM()));
            name = getString(R.string.artist_name);
            CoreUtils.checkNotNullWithSuffix(name, "getString(R.string.artist_name)");
            arrayList.add(new SortBean(name, companion.getNAME_ARTIST()));
            for (SortBean bean : arrayList) {
                androidx.viewbinding.ViewBinding genericBinding = getBinding();
                CoreUtils.checkNotNull(genericBinding);
                RadioGroup radioGroup = ((SortDialogBinding) genericBinding).radioName;
                CoreUtils.checkNotNullWithSuffix(radioGroup, "binding.radioName");
                addRadioButton(bean, radioGroup);
            }
        } else if (i == 5) {
            // Category 5 offers artist plus the album and song counts.
            ArrayList<SortBean> arrayList = new ArrayList<>();
            String name = getString(R.string.artist_name);
            CoreUtils.checkNotNullWithSuffix(name, "getString(R.string.artist_name)");
            SortBean.Companion companion = SortBean.Companion;
            arrayList.add(new SortBean(name, companion.getNAME_ARTIST()));
            name = getString(R.string.number_of_albums);
            CoreUtils.checkNotNullWithSuffix(name, "getString(R.string.number_of_albums)");
            arrayList.add(new SortBean(name, companion.getNAME_NUM_OF_ALBUMS()));
            name = getString(R.string.number_of_songs);
            CoreUtils.checkNotNullWithSuffix(name, "getString(R.string.number_of_songs)");
            arrayList.add(new SortBean(name, companion.getNAME_NUM_OF_SONGS()));
            for (SortBean bean2 : arrayList) {
                androidx.viewbinding.ViewBinding genericBinding = getBinding();
                CoreUtils.checkNotNull(genericBinding);
                RadioGroup radioGroup = ((SortDialogBinding) genericBinding).radioName;
                CoreUtils.checkNotNullWithSuffix(radioGroup, "binding.radioName");
                addRadioButton(bean2, radioGroup);
            }
        } else if (i == 7 || i == 71 || i == 72 || i == 73 || i == 74) {
            ArrayList<SortBean> arrayList = new ArrayList<>();
            String name = getString(R.string.song_name);
            CoreUtils.checkNotNullWithSuffix(name, "getString(R.string.song_name)");
            SortBean.Companion companion = SortBean.Companion;
            arrayList.add(new SortBean(name, companion.getNAME_SONG()));
            name = getString(R.string.artist_name);
            CoreUtils.checkNotNullWithSuffix(name, "getString(R.string.artist_name)");
            arrayList.add(new SortBean(name, companion.getNAME_ARTIST()));
            name = getString(R.string.album_name);
            CoreUtils.checkNotNullWithSuffix(name, "getString(R.string.album_name)");
            arrayList.add(new SortBean(name, companion.getNAME_ALBUM()));
            name = getString(R.string.time_added);
            CoreUtils.checkNotNullWithSuffix(name, "getString(R.string.time_added)");
            arrayList.add(new SortBean(name, companion.getNAME_TIME_ADDED()));
            name = getString(R.string.duration);
            CoreUtils.checkNotNullWithSuffix(name, "getString(R.string.duration)");
            arrayList.add(new SortBean(name, companion.getNAME_DURATION()));
            name = getString(R.string.size);
            CoreUtils.checkNotNullWithSuffix(name, "getString(R.string.size)");
            arrayList.add(new SortBean(name, companion.getNAME_SIZE()));
            for (SortBean bean3 : arrayList) {
                androidx.viewbinding.ViewBinding genericBinding = getBinding();
                CoreUtils.checkNotNull(genericBinding);
                RadioGroup radioGroup = ((SortDialogBinding) genericBinding).radioName;
                CoreUtils.checkNotNullWithSuffix(radioGroup, "binding.radioName");
                addRadioButton(bean3, radioGroup);
            }
        } else if (i == 8) {
            // Category 8 offers time added, video, duration and size, with time added first.
            ArrayList<SortBean> arrayList = new ArrayList<>();
            String name = getString(R.string.time_added);
            CoreUtils.checkNotNullWithSuffix(name, "getString(R.string.time_added)");
            SortBean.Companion companion = SortBean.Companion;
            arrayList.add(new SortBean(name, companion.getNAME_TIME_ADDED()));
            name = getString(R.string.video_name);
            CoreUtils.checkNotNullWithSuffix(name, "getString(R.string.video_name)");
            arrayList.add(new SortBean(name, companion.getNAME_VIDEO()));
            name = getString(R.string.duration);
            CoreUtils.checkNotNullWithSuffix(name, "getString(R.string.duration)");
            arrayList.add(new SortBean(name, companion.getNAME_DURATION()));
            name = getString(R.string.size);
            CoreUtils.checkNotNullWithSuffix(name, "getString(R.string.size)");
            arrayList.add(new SortBean(name, companion.getNAME_SIZE()));
            for (SortBean bean5 : arrayList) {
                androidx.viewbinding.ViewBinding genericBinding = getBinding();
                CoreUtils.checkNotNull(genericBinding);
                RadioGroup radioGroup = ((SortDialogBinding) genericBinding).radioName;
                CoreUtils.checkNotNullWithSuffix(radioGroup, "binding.radioName");
                addRadioButton(bean5, radioGroup);
            }
        }
        // The second argument, 0 for radioName and 1 for radioOrder, is the only difference
        // between the two listeners. Both are attached before the saved option is checked below,
        // so those programmatic checks also raise the radioName group's change event.
        final int i4 = 0;
        androidx.viewbinding.ViewBinding genericBinding2 = getBinding();
        CoreUtils.checkNotNull(genericBinding2);
        ((SortDialogBinding) genericBinding2).radioName.setOnCheckedChangeListener(new SortRadioListener(this, i4));
        genericBinding2 = getBinding();
        CoreUtils.checkNotNull(genericBinding2);
        ((SortDialogBinding) genericBinding2).radioOrder.setOnCheckedChangeListener(new SortRadioListener(this, 1));
        // Check the radio button matching the saved sort type
        LinkedHashMap map = radioButtons;
        CompoundButton savedButton;
        // Two consecutive saved values share one option button: 11/12 song, 13/14 album, 15/16
        // artist, 17/18 time added, 19/20 duration, 21/22 size. For example, a stored 18 checks
        // the time-added button.
        if (i == 2) {
            CompoundButton optionButton;
            // Category 2 takes its saved value from AppPrefs.getColorIndex(). It calls that twice,
            // here and again for the direct lookup below.
            switch (AppPrefs.getColorIndex()) {
                case 11:
                case 12:
                    optionButton = (RadioButton) map.get(SortBean.Companion.getNAME_SONG());
                    if (optionButton != null) {
                        optionButton.setChecked(true);
                    }
                    break;
                case 13:
                case 14:
                    optionButton = (RadioButton) map.get(SortBean.Companion.getNAME_ALBUM());
                    if (optionButton != null) {
                        optionButton.setChecked(true);
                    }
                    break;
                case 15:
                case 16:
                    optionButton = (RadioButton) map.get(SortBean.Companion.getNAME_ARTIST());
                    if (optionButton != null) {
                        optionButton.setChecked(true);
                    }
                    break;
                case 17:
                case 18:
                    optionButton = (RadioButton) map.get(SortBean.Companion.getNAME_TIME_ADDED());
                    if (optionButton != null) {
                        optionButton.setChecked(true);
                    }
                    break;
                case 19:
                case 20:
                    optionButton = (RadioButton) map.get(SortBean.Companion.getNAME_DURATION());
                    if (optionButton != null) {
                        optionButton.setChecked(true);
                    }
                    break;
                case 21:
                case 22:
                    optionButton = (RadioButton) map.get(SortBean.Companion.getNAME_SIZE());
                    if (optionButton != null) {
                        optionButton.setChecked(true);
                    }
                    break;
                default:
                    break;
            }
            // A second lookup uses the raw saved value as a map key. When that value equals some
            // button's type, that button is checked last, and because a RadioGroup keeps only one
            // child checked, it overrides the pair mapping above. If neither lookup finds a
            // button, nothing is checked.
            savedButton = (RadioButton) map.get(AppPrefs.getColorIndex());
            if (savedButton != null) {
                savedButton.setChecked(true);
            }
        } else if (i == 4) {
            SharedPreferences prefs = AppPrefs.prefs;
            CompoundButton optionButton;
            // Category 4 reads BASE_KEY2 with default 13, which maps to album. The values 15 and
            // 16 map to artist, and other values check nothing here.
            switch (prefs.getInt("BASE_KEY2", 13)) {
                case 13:
                case 14:
                    optionButton = (RadioButton) map.get(SortBean.Companion.getNAME_ALBUM());
                    if (optionButton != null) {
                        optionButton.setChecked(true);
                    }
                    break;
                case 15:
                case 16:
                    optionButton = (RadioButton) map.get(SortBean.Companion.getNAME_ARTIST());
                    if (optionButton != null) {
                        optionButton.setChecked(true);
                    }
                    break;
                default:
                    break;
            }
            savedButton = (RadioButton) map.get(prefs.getInt("BASE_KEY2", 13));
            if (savedButton != null) {
                savedButton.setChecked(true);
            }
        } else if (i == 5) {
            SharedPreferences prefs = AppPrefs.prefs;
            // Category 5 reads BASE_KEY3 with default 15. The values 15 and 16 pick artist, 23/24
            // pick the album count and 25/26 pick the song count.
            int savedType = prefs.getInt("BASE_KEY3", 15);
            CompoundButton optionButton;
            if (savedType != 15 && savedType != 16) {
                switch (savedType) {
                    case 23:
                    case 24:
                        optionButton = (RadioButton) map.get(SortBean.Companion.getNAME_NUM_OF_ALBUMS());
                        if (optionButton != null) {
                            optionButton.setChecked(true);
                        }
                        break;
                    case 25:
                    case 26:
                        optionButton = (RadioButton) map.get(SortBean.Companion.getNAME_NUM_OF_SONGS());
                        if (optionButton != null) {
                            optionButton.setChecked(true);
                        }
                        break;
                    default:
                        break;
                }
            } else {
                optionButton = (RadioButton) map.get(SortBean.Companion.getNAME_ARTIST());
                if (optionButton != null) {
                    optionButton.setChecked(true);
                }
            }
            savedButton = (RadioButton) map.get(prefs.getInt("BASE_KEY3", 15));
            if (savedButton != null) {
                savedButton.setChecked(true);
            }
        } else if (i == 7) {
            // Category 7 uses the constructor's sortType instead of a stored preference, with the
            // same pair mapping as category 2.
            int savedType = sortType;
            CompoundButton optionButton;
            switch (savedType) {
                case 11:
                case 12:
                    optionButton = (RadioButton) map.get(SortBean.Companion.getNAME_SONG());
                    if (optionButton != null) {
                        optionButton.setChecked(true);
                    }
                    break;
                case 13:
                case 14:
                    optionButton = (RadioButton) map.get(SortBean.Companion.getNAME_ALBUM());
                    if (optionButton != null) {
                        optionButton.setChecked(true);
                    }
                    break;
                case 15:
                case 16:
                    optionButton = (RadioButton) map.get(SortBean.Companion.getNAME_ARTIST());
                    if (optionButton != null) {
                        optionButton.setChecked(true);
                    }
                    break;
                case 17:
                case 18:
                    optionButton = (RadioButton) map.get(SortBean.Companion.getNAME_TIME_ADDED());
                    if (optionButton != null) {
                        optionButton.setChecked(true);
                    }
                    break;
                case 19:
                case 20:
                    optionButton = (RadioButton) map.get(SortBean.Companion.getNAME_DURATION());
                    if (optionButton != null) {
                        optionButton.setChecked(true);
                    }
                    break;
                case 21:
                case 22:
                    optionButton = (RadioButton) map.get(SortBean.Companion.getNAME_SIZE());
                    if (optionButton != null) {
                        optionButton.setChecked(true);
                    }
                    break;
                default:
                    break;
            }
            savedButton = (RadioButton) map.get(savedType);
            if (savedButton != null) {
                savedButton.setChecked(true);
            }
        } else if (i == 8) {
            SharedPreferences prefs = AppPrefs.prefs;
            // Category 8 reads BASE_KEY18 with default 17. The values 27/28 pick video, 17/18 time
            // added, 19/20 duration and 21/22 size; for example, a stored 20 checks duration.
            int savedType = prefs.getInt("BASE_KEY18", 17);
            CompoundButton optionButton;
            if (savedType != 27 && savedType != 28) {
                switch (savedType) {
                    case 17:
                    case 18:
                        optionButton = (RadioButton) map.get(SortBean.Companion.getNAME_TIME_ADDED());
                        if (optionButton != null) {
                            optionButton.setChecked(true);
                        }
                        break;
                    case 19:
                    case 20:
                        optionButton = (RadioButton) map.get(SortBean.Companion.getNAME_DURATION());
                        if (optionButton != null) {
                            optionButton.setChecked(true);
                        }
                        break;
                    case 21:
                    case 22:
                        optionButton = (RadioButton) map.get(SortBean.Companion.getNAME_SIZE());
                        if (optionButton != null) {
                            optionButton.setChecked(true);
                        }
                        break;
                    default:
                        break;
                }
            } else {
                optionButton = (RadioButton) map.get(SortBean.Companion.getNAME_VIDEO());
                if (optionButton != null) {
                    optionButton.setChecked(true);
                }
            }
            savedButton = (RadioButton) map.get(prefs.getInt("BASE_KEY18", 17));
            if (savedButton != null) {
                savedButton.setChecked(true);
            }
        } else {
            // Categories 71 to 74 each read their own key, BASE_KEY14 to BASE_KEY17, with default
            // 11 (song), and leave the pair mapping to checkRadioForType. Any other category
            // reaches the default and checks nothing.
            switch (i) {
                case 71: {
                    SharedPreferences prefs = AppPrefs.prefs;
                    checkRadioForType(prefs.getInt("BASE_KEY14", 11));
                    savedButton = (RadioButton) map.get(prefs.getInt("BASE_KEY14", 11));
                    if (savedButton != null) {
                        savedButton.setChecked(true);
                    }
                    break;
                }
                case 72: {
                    SharedPreferences prefs = AppPrefs.prefs;
                    checkRadioForType(prefs.getInt("BASE_KEY15", 11));
                    savedButton = (RadioButton) map.get(prefs.getInt("BASE_KEY15", 11));
                    if (savedButton != null) {
                        savedButton.setChecked(true);
                    }
                    break;
                }
                case 73: {
                    SharedPreferences prefs = AppPrefs.prefs;
                    checkRadioForType(prefs.getInt("BASE_KEY16", 11));
                    savedButton = (RadioButton) map.get(prefs.getInt("BASE_KEY16", 11));
                    if (savedButton != null) {
                        savedButton.setChecked(true);
                    }
                    break;
                }
                case 74: {
                    SharedPreferences prefs = AppPrefs.prefs;
                    checkRadioForType(prefs.getInt("BASE_KEY17", 11));
                    savedButton = (RadioButton) map.get(prefs.getInt("BASE_KEY17", 11));
                    if (savedButton != null) {
                        savedButton.setChecked(true);
                    }
                    break;
                }
                default:
                    break;
            }
        }
        // Confirm gets index 0 and cancel gets 1 on the same listener class, and each listener
        // holds this fragment.
        androidx.viewbinding.ViewBinding genericBinding5 = getBinding();
        CoreUtils.checkNotNull(genericBinding5);
        ((SortDialogBinding) genericBinding5).confirmButton.setOnClickListener(new ConfirmDialogClickListener(this, 0));
        genericBinding5 = getBinding();
        CoreUtils.checkNotNull(genericBinding5);
        ((SortDialogBinding) genericBinding5).cancelButton.setOnClickListener(new ConfirmDialogClickListener(this, 1));
    }

    /**
     * Builds one full-width, wrap-height radio button for a sort option and styles it from the
     * activity theme. It registers the button both in the group and in radioButtons under its type
     * tag. requireActivity is called four times here, so the fragment must stay attached
     * throughout.
     */
    public final void addRadioButton(SortBean sortBean, RadioGroup radioGroup) {
        FragmentActivity requireActivity = requireActivity();
        RadioButton rButton = new RadioButton(requireActivity);
        rButton.setText(sortBean.getName());
        // The tag is the boxed type and doubles as the radioButtons key, so lookups must use
        // Integer keys; an int argument is autoboxed to match.
        rButton.setTag(Integer.valueOf(sortBean.getType()));
        // The values -1 and -2 are the MATCH_PARENT and WRAP_CONTENT layout constants.
        ViewGroup.MarginLayoutParams layoutParams = new RadioGroup.LayoutParams(-1, -2);
        // The _6sdp dimension becomes the top and bottom margins; left and right stay 0.
        int margin = getResources().getDimensionPixelSize(R.dimen._6sdp);
        layoutParams.setMargins(0, margin, 0, margin);
        TypedValue typedValue = new TypedValue();
        FragmentActivity requireActivity2 = requireActivity();
        // The attribute is resolved with resolveRefs set to true, so typedValue.data holds the
        // final colour for colorPrimary.
        requireActivity2.getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
        TypedValue onSurface = new TypedValue();
        FragmentActivity requireFragmentActivity = requireActivity();
        requireFragmentActivity.getTheme().resolveAttribute(R.attr.colorOnSurface, onSurface, true);
        // This is a two-entry state list. The first state set takes the primary colour, and the
        // second is the negated form of the same state and takes the on-surface colour, so exactly
        // one entry applies at a time. The same list tints both the text and the button.
        ColorStateList colorStateList = new ColorStateList(new int[][]{new int[]{16842912}, new int[]{-16842912}}, new int[]{typedValue.data, onSurface.data});

        FragmentActivity activity = requireActivity();
        rButton.setTypeface(ResourcesCompat.getFont(activity, R.font.manrope_bold));

        rButton.setTextColor(colorStateList);
        rButton.setButtonTintList(colorStateList);
        rButton.setLayoutParams(layoutParams);
        radioGroup.addView(rButton);
        // The button is registered after it is added to the group, keyed by the tag set above;
        // initView finds buttons only through this map.
        radioButtons.put(rButton.getTag(), rButton);
    }

    /**
     * Checks the option button for a saved value using the pair mapping 11/12 song, 13/14 album,
     * 15/16 artist, 17/18 time added, 19/20 duration, 21/22 size; for example, 12 checks song. Any
     * other value, or a type with no button in radioButtons, returns without changing the
     * selection.
     */
    public final void checkRadioForType(int savedType) {
        LinkedHashMap map = radioButtons;
        Integer id;
        CompoundButton radioButton;
        switch (savedType) {
            case 11:
            case 12:
                id = SortBean.Companion.getNAME_SONG();
                radioButton = (RadioButton) map.get(id);
                if (radioButton == null) {
                    return;
                }
                break;
            case 13:
            case 14:
                id = SortBean.Companion.getNAME_ALBUM();
                radioButton = (RadioButton) map.get(id);
                if (radioButton == null) {
                    return;
                }
                break;
            case 15:
            case 16:
                id = SortBean.Companion.getNAME_ARTIST();
                radioButton = (RadioButton) map.get(id);
                if (radioButton == null) {
                    return;
                }
                break;
            case 17:
            case 18:
                id = SortBean.Companion.getNAME_TIME_ADDED();
                radioButton = (RadioButton) map.get(id);
                if (radioButton == null) {
                    return;
                }
                break;
            case 19:
            case 20:
                id = SortBean.Companion.getNAME_DURATION();
                radioButton = (RadioButton) map.get(id);
                if (radioButton == null) {
                    return;
                }
                break;
            case 21:
            case 22:
                id = SortBean.Companion.getNAME_SIZE();
                radioButton = (RadioButton) map.get(id);
                if (radioButton == null) {
                    return;
                }
                break;
            default:
                return;
        }
        // Reached only when a mapped button exists; every other path has already returned above.
        radioButton.setChecked(true);
    }
}
