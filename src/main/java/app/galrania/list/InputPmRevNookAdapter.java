/*
 * Binds ClsInputPM rows into a separate card layout, showing the same action, reference number,
 * standard, value and numbered description texts as InputPmAdapter. Unlike InputPmAdapter, it has
 * no checkbox, no selection coloring, no click handling and no static list for filtering. items is
 * read directly on each bind and count, so a caller that changes the list must notify the adapter
 * itself.
 */
package app.galrania.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.kpcs.galrania.model.ClsInputPM;
import com.calnovik.onepama.general.R;

import java.util.List;

public class InputPmRevNookAdapter extends RecyclerView.Adapter<InputPmRevNookAdapter.InputPmRevNookHolder> {
    public List<ClsInputPM> items;
    public Context context;

    public class InputPmRevNookHolder extends RecyclerView.ViewHolder {
        public TextView activity, reffNo, standard, text, value;

        public InputPmRevNookHolder(View v) {
            super(v);
            reffNo = v.findViewById(R.id.reff_no);
            activity = v.findViewById(R.id.activity);
            value = v.findViewById(R.id.value);
            standard = v.findViewById(R.id.standart);
            text = v.findViewById(R.id.tv);
            v.findViewById(R.id.v_indicator);
        }
    }

    /**
     * Stores the caller's list without copying; later changes to that list appear only after the
     * adapter is notified.
     */
    public InputPmRevNookAdapter(List<ClsInputPM> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final InputPmRevNookHolder holder, int position) {
        holder.activity.setText(new StringBuilder("Action : ").append(items.get(position).getActivity()).toString());
        holder.reffNo.setText(new StringBuilder("Reff No : ").append(items.get(position).getReff_no()).toString());
        holder.standard.setText(new StringBuilder("STD : ").append(items.get(position).getStd()).toString());
        holder.value.setText(new StringBuilder("Value : ").append(items.get(position).getValue()).toString());
        // Text is built as form, space, sequence number, period, space, description, for example
        // "B 12. Check belt".
        holder.text.setText(items.get(position).getForm() + " " + items.get(position).getNo_urut() + ". " + items.get(position).getDeskripsi());
    }

    @Override
    public InputPmRevNookHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_galrania_input_pm_revnook, parent, false);
        return new InputPmRevNookHolder(view);
    }

}
