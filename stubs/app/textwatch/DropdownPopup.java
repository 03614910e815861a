// Stand-in for appcompat's AppCompatSpinner.DropdownPopup (private in appcompat): a spinner's drop-down list, as app.compat.ItemClickListener reads it.
package app.textwatch;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import androidx.appcompat.widget.ListPopupWindow;

/** The drop-down list of adapterView, showing adapter's items. */
public class DropdownPopup extends ListPopupWindow {
    public final AdapterView adapterView;
    public ListAdapter adapter;

    public DropdownPopup(Context context, AdapterView adapterView) {
        super(context);
        this.adapterView = adapterView;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        this.adapter = adapter;
    }
}
