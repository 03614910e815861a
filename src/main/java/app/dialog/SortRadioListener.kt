/*
 * Reacts to checks in the sort dialog's radio groups, in one of two modes chosen by sortMode. In
 * mode 0 it listens to the sort-field group: each newly chosen field clears radioType, fills it
 * with that field's two order options through the fragment's addRadioButton, and then checks the
 * first one. Any other mode treats the group as the order list. The checked button's Int tag is
 * written to AppPrefs under a key picked by the fragment's sortCategory and copied into
 * lastSelected, so the fragment owns the binding and state that both modes read and write.
 */
package app.dialog

import android.widget.RadioButton
import android.widget.RadioGroup
import app.media3.AppPrefs
import app.ui.binding.SortDialogBinding
import com.oblator.mp3musicplayer.R
import com.oblator.mp3musicplayer.bean.SortBean

/**
 * A sortMode of 0 marks the field group; every other value takes the branch that saves the choice.
 */
class SortRadioListener(
    val fragment: SortOptionsFragment,
    val sortMode: Int
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, i: Int) {
        when (sortMode) {
            0 -> {
                // Rebuild the order options for the chosen sort field
                val binding = fragment.binding as SortDialogBinding
                // The order group is cleared even when i is -1, which RadioGroup reports when its
                // check is cleared, so in that case radioType is left empty.
                binding.radioType.removeAllViews()
                if (i != -1) {
                    // Both !! assume the id belongs to a child of the group; the tag is compared
                    // by equals against the SortBean name constants.
                    val tag = group!!.findViewById<RadioButton>(i)!!.tag
                    // Each field maps to its own consecutive pair of order codes between 11 and
                    // 28, and the first code of each pair is the option checked below; a tag that
                    // matches no constant adds nothing.
                    when {
                        tag == SortBean.NAME_SONG -> {
                            fragment.addRadioButton(SortBean(fragment.getString(R.string.from_a_to_z), 11), binding.radioType)
                            fragment.addRadioButton(SortBean(fragment.getString(R.string.from_z_to_a), 12), binding.radioType)
                        }
                        tag == SortBean.NAME_ARTIST -> {
                            fragment.addRadioButton(SortBean(fragment.getString(R.string.from_a_to_z), 15), binding.radioType)
                            fragment.addRadioButton(SortBean(fragment.getString(R.string.from_z_to_a), 16), binding.radioType)
                        }
                        tag == SortBean.NAME_ALBUM -> {
                            fragment.addRadioButton(SortBean(fragment.getString(R.string.from_a_to_z), 13), binding.radioType)
                            fragment.addRadioButton(SortBean(fragment.getString(R.string.from_z_to_a), 14), binding.radioType)
                        }
                        tag == SortBean.NAME_TIME_ADDED -> {
                            fragment.addRadioButton(SortBean(fragment.getString(R.string.from_new_to_old), 17), binding.radioType)
                            fragment.addRadioButton(SortBean(fragment.getString(R.string.from_old_to_new), 18), binding.radioType)
                        }
                        tag == SortBean.NAME_DURATION -> {
                            fragment.addRadioButton(SortBean(fragment.getString(R.string.from_short_to_long), 19), binding.radioType)
                            fragment.addRadioButton(SortBean(fragment.getString(R.string.from_long_to_short), 20), binding.radioType)
                        }
                        tag == SortBean.NAME_SIZE -> {
                            fragment.addRadioButton(SortBean(fragment.getString(R.string.from_small_to_large), 21), binding.radioType)
                            fragment.addRadioButton(SortBean(fragment.getString(R.string.from_large_to_small), 22), binding.radioType)
                        }
                        tag == SortBean.NAME_NUM_OF_ALBUMS -> {
                            fragment.addRadioButton(SortBean(fragment.getString(R.string.from_small_to_large), 23), binding.radioType)
                            fragment.addRadioButton(SortBean(fragment.getString(R.string.from_large_to_small), 24), binding.radioType)
                        }
                        tag == SortBean.NAME_NUM_OF_SONGS -> {
                            fragment.addRadioButton(SortBean(fragment.getString(R.string.from_small_to_large), 25), binding.radioType)
                            fragment.addRadioButton(SortBean(fragment.getString(R.string.from_large_to_small), 26), binding.radioType)
                        }
                        tag == SortBean.NAME_VIDEO -> {
                            fragment.addRadioButton(SortBean(fragment.getString(R.string.from_a_to_z), 27), binding.radioType)
                            fragment.addRadioButton(SortBean(fragment.getString(R.string.from_z_to_a), 28), binding.radioType)
                        }
                    }
                }
                // The childCount check keeps getChildAt(0) from returning null when the tag
                // matched no field and no buttons were added.
                if (i != -1 && binding.radioType.childCount > 0) {
                    // Once attached, the first order option of the new field is selected.
                    binding.radioType.post { (binding.radioType.getChildAt(0) as RadioButton).isChecked = true }
                }
            }
            else -> {
                // Persist the chosen order for the current screen
                if (i != -1) {
                    // The cast throws if the checked order button's tag is not an Int.
                    val tag = group!!.findViewById<RadioButton>(i)!!.tag as Int
                    // Each supported category has its own preference key; a category outside 2, 4,
                    // 5, 8 and 71 to 74 stores nothing but still updates lastSelected. For
                    // example, category 72 with tag 20 writes 20 under BASE_KEY15.
                    when (fragment.sortCategory) {
                        // apply() updates the in-memory preferences at once and writes to disk in
                        // the background, so the new value can be read back right away.
                        2 ->
                            AppPrefs.prefs.edit().putInt(
                                "BASE_KEY1",
                                tag
                            ).apply()
                        4 ->
                            AppPrefs.prefs.edit().putInt(
                                "BASE_KEY2",
                                tag
                            ).apply()
                        5 ->
                            AppPrefs.prefs.edit().putInt(
                                "BASE_KEY3",
                                tag
                            ).apply()
                        8 ->
                            AppPrefs.prefs.edit().putInt(
                                "BASE_KEY18",
                                tag
                            ).apply()
                        71 ->
                            AppPrefs.prefs.edit().putInt(
                                "BASE_KEY14",
                                tag
                            ).apply()
                        72 ->
                            AppPrefs.prefs.edit().putInt(
                                "BASE_KEY15",
                                tag
                            ).apply()
                        73 ->
                            AppPrefs.prefs.edit().putInt(
                                "BASE_KEY16",
                                tag
                            ).apply()
                        74 ->
                            AppPrefs.prefs.edit().putInt(
                                "BASE_KEY17",
                                tag
                            ).apply()
                    }
                    // This runs only when a button is checked, so clearing the group keeps the
                    // previous lastSelected.
                    fragment.lastSelected = tag
                }
            }
        }
    }
}
