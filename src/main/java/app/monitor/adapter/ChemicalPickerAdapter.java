/*
 * Backs a single-choice list of chemical names: getView draws each name with a checked or
 * unchecked radio icon, while callers set selectedPosition and hasSelection, call
 * notifyDataSetChanged, and read the chosen name back with getSelectedItem. items has to be
 * assigned before the list is shown, since the count and every row read it.
 */
package app.monitor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calnovik.onepama.reids.R;

import java.util.List;

public class ChemicalPickerAdapter extends BaseAdapter {
    /**
     * Lets the checked icon be hidden without losing selectedPosition; while false, no row is
     * drawn as checked, not even row 0, which selectedPosition points at by default.
     */
    public boolean hasSelection = false;
    public List<String> items;
    public final Context context;
    public int selectedPosition;

    public ChemicalPickerAdapter(Context context) {
        this.context = context;
    }

    public String getSelectedItem() {
        return items.get(selectedPosition);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the index boxed as an Integer, not the name; the name comes from getSelectedItem
        // or items.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChemicalPickerViewHolder chemicalPickerViewHolder;
        if (convertView == null) {
            chemicalPickerViewHolder = new ChemicalPickerViewHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.item_chemical_picker, null);
            chemicalPickerViewHolder.titleText = convertView.findViewById(R.id.tv_chemical_title);
            convertView.setTag(chemicalPickerViewHolder);
        } else {
            // A reused row view already carries the holder stored in its tag when it was first
            // inflated.
            chemicalPickerViewHolder = (ChemicalPickerViewHolder) convertView.getTag();
        }
        chemicalPickerViewHolder.titleText.setText(items.get(position));
        if (selectedPosition == position && hasSelection) {
            chemicalPickerViewHolder.titleText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_button_chemical_checked_24, 0, 0, 0);
        } else {
            chemicalPickerViewHolder.titleText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_button_chemical_unchecked_24, 0, 0, 0);
        }
        return convertView;
    }

    public static class ChemicalPickerViewHolder {
        public TextView titleText;
    }
}
