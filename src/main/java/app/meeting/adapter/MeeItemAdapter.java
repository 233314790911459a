/*
 * Renders each scoring item as a description with a pair of radio buttons, labelled "0" and "1",
 * that reflect the item's mee value. Taps go to MeeZeroClickListener or MeeOneClickListener, which
 * write the value and its weighted total back into the items list and tell the Mee activity to
 * recompute. Because those listeners call notifyDataSetChanged, the checked state shown is always
 * rebuilt from the model on rebind.
 */
package app.meeting.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.jiep.presensi_mobile.model.ClsMee;
import com.calnovik.onepama.general.R;

import java.util.List;

public class MeeItemAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<ClsMee> items;

    public MeeItemAdapter(Context context, List<ClsMee> list) {
        this.context = context;
        this.items = list;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MeeItemViewHolder vHolder = (MeeItemViewHolder) holder;

        // An empty or null description is displayed as the literal text "null".
        vHolder.descView.setText(TextUtils.isEmpty(items.get(position).getMee_item_desc())? "null" : items.get(position).getMee_item_desc());

        vHolder.okButton.setText("0");
        vHolder.notOkButton.setText("1");

        // Value 1 checks the second button, 0 checks the first, and any other value leaves both
        // unchecked, for example an item not scored yet.
        if(items.get(position).getMee_value() == 1){
            vHolder.okButton.setChecked(false);
            vHolder.notOkButton.setChecked(true);
        }else if(items.get(position).getMee_value() == 0){
            vHolder.okButton.setChecked(true);
            vHolder.notOkButton.setChecked(false);
        }else {
            vHolder.okButton.setChecked(false);
            vHolder.notOkButton.setChecked(false);
        }

        // New listeners on every bind replace those from the row's earlier position, so a recycled
        // row writes to the item it now shows.
        vHolder.okButton.setOnClickListener(new MeeZeroClickListener(this, vHolder, position));
        vHolder.notOkButton.setOnClickListener(new MeeOneClickListener(this, vHolder, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_sl_penilaian, parent, false);
        return new MeeItemViewHolder(view);
    }

    public class MeeItemViewHolder extends RecyclerView.ViewHolder{
        public TextView descView;
        public RadioButton okButton, notOkButton;

        public MeeItemViewHolder(@NonNull View itemView) {
            super(itemView);
            descView = itemView.findViewById(R.id.tv_desc);
            RadioGroup levelGroup = itemView.findViewById(R.id.rg_level);
            okButton = itemView.findViewById(R.id.rb_ok);
            notOkButton = itemView.findViewById(R.id.rb_not_ok);

        }
    }
}
