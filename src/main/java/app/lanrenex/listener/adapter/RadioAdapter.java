package app.lanrenex.listener.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import app.lanrenex.listener.RadioListener;
import com.calnovik.general.jiep.three_ci.model.ClsRadio;
import com.calnovik.onepama.general.R;

import java.util.List;

/**
 * The options of one 3CI inspection item as a row of radio buttons: one of them is picked at a time, and the
 * pick is handed to the item's listener (which scores it).
 */
public class RadioAdapter extends RecyclerView.Adapter<RadioAdapter.Holder> {

    public final Context context;
    public final List<ClsRadio> options;
    public final RadioListener listener;

    public RadioAdapter(Context context, List<ClsRadio> options, RadioListener listener) {
        this.context = context;
        this.options = options;
        this.listener = listener;
    }

    /** Marks the option of that value picked (a saved record reopened), without calling the listener. */
    public void setSelectedValue(String value) {
        for (ClsRadio option : options) option.setSelected(option.getValue().equals(value));
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_three_ci_radio, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final ClsRadio option = options.get(position);
        holder.radio.setText(option.getText());
        holder.radio.setChecked(option.isSelected());
        holder.radio.setOnClickListener(view -> {
            for (ClsRadio other : options) other.setSelected(other == option);
            notifyDataSetChanged();
            listener.onRadio(option);
        });
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final RadioButton radio;

        public Holder(View itemView) {
            super(itemView);
            radio = itemView.findViewById(R.id.rb_option);
        }
    }
}
