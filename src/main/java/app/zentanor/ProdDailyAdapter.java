/*
 * Lists daily production entries, one row per ClsProdDaily, each showing its material code and a
 * percentage followed by a percent sign. Rows come straight from the list given to the
 * constructor, which is read again on every count and bind.
 */
package app.zentanor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.auth.account.ThousandsFormatter;
import app.text.ViewUtils;

import com.calnovik.excavator_control.model.ClsProdDaily;
import com.calnovik.onepama.excavator_control.R;

import java.util.List;

public class ProdDailyAdapter extends RecyclerView.Adapter{

    /**
     * Indexed directly by position, so it must not be null.
     */
    public List<ClsProdDaily> prodDailies;

    public class ProdDailyViewHolder extends RecyclerView.ViewHolder{
        public TextView materialText, presentaseText;

        public ProdDailyViewHolder(View itemView) {
            super(itemView);

            materialText = itemView.findViewById(R.id.tv_material_kode);
            presentaseText = itemView.findViewById(R.id.tv_presentase_mat);

        }
    }

    /**
     * Stores the list by reference, so later changes to it appear once the adapter is notified.
     */
    public ProdDailyAdapter(Context mContext, List<ClsProdDaily> prodDailyList) {
        super();

        this.prodDailies = prodDailyList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_summarry_excon_prod_daily, parent, false);
        return new ProdDailyViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows.
        return prodDailies.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProdDailyViewHolder prodHolder = (ProdDailyViewHolder) holder;

        prodHolder.materialText.setText(prodDailies.get(position).getMaterialkode());

        // The percentage value is turned into a string, passed through ThousandsFormatter, and
        // shown with "%" added to the result.
        ThousandsFormatter preFormat = new ThousandsFormatter(String.valueOf(prodDailies.get(position).getPresentase_mat()));
        prodHolder.presentaseText.setText(preFormat.format()+"%");

    }

}
