package app.zentanor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.excavator_control.model.ClsPdty;
import com.calnovik.onepama.excavator_control.R;

import app.auth.account.ThousandsFormatter;
import app.text.ViewUtils;

import java.util.List;

/**
 * The productivity rows of the production summary: each loader with its production of the day and its
 * productivity (production per hour).
 */
public class PdtyAdapter extends RecyclerView.Adapter {

    public List<ClsPdty> pdtyList;

    public class PdtyViewHolder extends RecyclerView.ViewHolder {
        public TextView equipText, prodText, pdtyText;

        public PdtyViewHolder(View itemView) {
            super(itemView);
            equipText = itemView.findViewById(R.id.tv_equipno);
            prodText = itemView.findViewById(R.id.tv_prod);
            pdtyText = itemView.findViewById(R.id.tv_pdty);
        }
    }

    public PdtyAdapter(Context context, List<ClsPdty> pdtyList) {
        this.pdtyList = pdtyList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PdtyViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_summary_excon_pdty, parent, false));
    }

    @Override
    public int getItemCount() {
        return pdtyList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PdtyViewHolder row = (PdtyViewHolder) holder;
        ClsPdty pdty = pdtyList.get(position);
        row.equipText.setText(pdty.getEquipno());
        row.prodText.setText(new ThousandsFormatter(String.valueOf(pdty.getProd_actual())).format());
        row.pdtyText.setText(new ThousandsFormatter(String.valueOf(pdty.getPdty())).format());
    }
}
