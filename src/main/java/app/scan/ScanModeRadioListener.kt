/*
 * Saves the tag of the checked radio button as an int preference: under BASE_KEY7 when type is 0,
 * and under BASE_KEY8 for any other type.
 */
package app.scan

import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.edit
import app.media3.AppPrefs

class ScanModeRadioListener(
    private val type: Int
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // -1 means the selection was cleared
        if (checkedId != -1) {
            val radioButton = group.findViewById<RadioButton>(checkedId)!!
            // Every button in the group must carry an Int tag; a missing or non-Int tag throws at
            // this cast.
            val tag = radioButton.tag as Int

            when (this.type) {
                0 -> AppPrefs.prefs.edit {
                    putInt("BASE_KEY7", tag)
                }
                else -> AppPrefs.prefs.edit {
                    putInt("BASE_KEY8", tag)
                }
            }
        }
    }
}
