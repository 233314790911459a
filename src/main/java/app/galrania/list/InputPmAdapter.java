/*
 * Binds a list of ClsInputPM rows into RecyclerView cards. Each card shows the action, reference
 * number, standard, value and a numbered description, plus a checkbox and an indicator colored by
 * the row's selected flag. The constructor also publishes the list in the static allItems, which
 * InputPmFilter searches, while items is the currently shown list that the filter replaces. A
 * checkbox click goes through CheckItemClickListener, which flips the flag in items and recolors
 * the indicator.
 */
package app.galrania.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.kpcs.galrania.model.ClsInputPM;
import com.calnovik.onepama.general.R;

import java.util.List;

public class InputPmAdapter extends RecyclerView.Adapter<InputPmAdapter.InputPmHolder> {

    /**
     * This field is shared by every instance, so the filter searches the list of whichever adapter
     * was constructed last.
     */
    public static List<ClsInputPM> allItems;
    public List<ClsInputPM> items;
    public Context context;

    public class InputPmHolder extends RecyclerView.ViewHolder {
        public TextView activity, reffNo, standart, text, value;
        public CheckBox checkBox;
        public View indicator;

        public InputPmHolder(View v) {
            super(v);
            checkBox = v.findViewById(R.id.cb);
            reffNo = v.findViewById(R.id.reff_no);
            activity = v.findViewById(R.id.activity);
            value = v.findViewById(R.id.value);
            standart = v.findViewById(R.id.standart);
            text = v.findViewById(R.id.tv);
            indicator = v.findViewById(R.id.v_indicator);
        }
    }

    public InputPmAdapter(List<ClsInputPM> items) {
        this.context = context;
        this.items = items;
        // Both fields start out as the same list, so the unfiltered view and the filter source
        // share element objects and their selected flags.
        allItems = this.items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final InputPmHolder holder, int position) {

        holder.checkBox.setText("OK");
        holder.checkBox.setChecked(items.get(position).getSelected());
        holder.activity.setText(new StringBuilder("Action : ").append(items.get(position).getActivity()).toString());
        holder.reffNo.setText(new StringBuilder("Reff No : ").append(items.get(position).getReff_no()).toString());
        holder.standart.setText(new StringBuilder("STD : ").append(items.get(position).getStd()).toString());
        holder.value.setText(new StringBuilder("Value : ").append(items.get(position).getValue()).toString());
        // Example: form "A", number 3 and description "Oil level" give "A 3. Oil level".
        holder.text.setText(items.get(position).getForm() + " " + items.get(position).getNo_urut() + ". " + items.get(position).getDeskripsi());
        holder.checkBox.setTag(position);

        if (items.get(position).getSelected())
            holder.indicator.setBackgroundResource(R.drawable.background16);
        else
            holder.indicator.setBackgroundResource(R.drawable.background17);

        // A new listener is attached on every bind; it reads the position from the checkbox tag at
        // click time instead of capturing it here.
        holder.checkBox.setOnClickListener(new CheckItemClickListener(this, holder));
    }

    @Override
    public InputPmHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_galrania_input_pm, parent, false);
        return new InputPmHolder(view);
    }
}
