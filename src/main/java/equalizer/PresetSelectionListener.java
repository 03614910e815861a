/*
 * Listens for preset selections in a list widget. It saves the chosen position under "PRESET" in
 * the given preferences, then runs a kind 0 EqPresetTask on the calling thread to apply the preset
 * and refresh the bars. Selections made while EQActivity.equalizer is null are neither saved nor
 * applied.
 */
package equalizer;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import app.util.CoreUtils;

import com.oblator.mp3musicplayer.equalizer.EQActivity;

public final class PresetSelectionListener implements AdapterView.OnItemSelectedListener {

    public final SharedPreferences prefs;

    public final EQActivity activity;

    public final int offset;
 
    public PresetSelectionListener(SharedPreferences sharedPreferences, EQActivity activity, int ofs) {
        prefs = sharedPreferences;
        this.activity = activity;
        offset = ofs;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        CoreUtils.checkParameterIsNotNull(view, "view");
        if (EQActivity.equalizer != null) {
            prefs.edit().putInt("PRESET", position).apply();
            // Position 0 is still saved, but the task applies no preset for it.
            new EqPresetTask(position, activity, offset).run();
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
    }
}
