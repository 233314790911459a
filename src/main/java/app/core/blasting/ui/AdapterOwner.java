package app.core.blasting.ui;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.blastmob.activity.InventoryFleet;
import com.calnovik.blastmob.activity.InventoryFleetForm;
import com.calnovik.blastmob.model.ClsInventoryFleet;
import com.calnovik.onepama.blastmob.R;

import app.auth.account.DateFormatter;

import java.util.List;
import java.util.Locale;

/**
 * The inventory-by-fleet list of InventoryFleet: one row a loader (unit, EGI, date, open, input and
 * actual inventory, inventory percentage); a tap opens the record in InventoryFleetForm to update
 * (action 2 with the record as "data", the extras the form reads).
 */
public class AdapterOwner extends RecyclerView.Adapter<AdapterOwner.InventoryViewHolder> {

    public final InventoryFleet activity;
    public final List<ClsInventoryFleet> items;

    public AdapterOwner(InventoryFleet activity, List<ClsInventoryFleet> items) {
        this.activity = activity;
        this.items = items;
    }

    @NonNull
    @Override
    public InventoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new InventoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_inventory_fleet, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull InventoryViewHolder holder, int position) {
        ClsInventoryFleet item = items.get(position);
        holder.unitText.setText(item.getEquipno());
        holder.egiText.setText(item.getEgi());
        holder.dateText.setText(DateFormatter.convertDate("yyyyMMdd", "yyyy-MM-dd", item.getTrans_date()));
        holder.openText.setText(String.format(Locale.ENGLISH, "%.2f", item.getOpen_inventory()));
        holder.inputText.setText(String.format(Locale.ENGLISH, "%.2f", item.getInput_inventory()));
        holder.actualText.setText(String.format(Locale.ENGLISH, "%.2f", item.getActual_inventory()));
        holder.percentageText.setText(String.format(Locale.ENGLISH, "%.2f %%", item.getInventory_perecentage()));
        holder.rootLayout.setOnClickListener(view -> {
            Intent intent = new Intent(activity, InventoryFleetForm.class);
            intent.putExtra("header", "Update Inventory");
            intent.putExtra("distrik", item.getDstrct_code());
            intent.putExtra("action", 2);
            intent.putExtra("data", item);
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class InventoryViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout rootLayout;
        public final TextView unitText, egiText, dateText, openText, inputText, actualText, percentageText;

        public InventoryViewHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.lnr_master);
            unitText = itemView.findViewById(R.id.tv_cn_unit);
            egiText = itemView.findViewById(R.id.tv_egi);
            dateText = itemView.findViewById(R.id.tv_tgl);
            openText = itemView.findViewById(R.id.tv_open_inventory);
            inputText = itemView.findViewById(R.id.tv_input_inventory);
            actualText = itemView.findViewById(R.id.tv_actual_inventory);
            percentageText = itemView.findViewById(R.id.tv_inventory_percentage);
        }
    }
}
