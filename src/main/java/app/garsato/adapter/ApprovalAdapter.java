/*
 * Binds a list of ClsGarsatoApproval records into rows of the rv_garsato_approval layout for a
 * RecyclerView. onCreateViewHolder inflates a row, and ApprovalViewHolder looks up its views once.
 * onBindViewHolder then fills those views from the item at the bound position and attaches an
 * ApprovalItemClickListener that carries this adapter and that position. The context and items
 * fields are public because the listener reads both when a row is tapped.
 */
package app.garsato.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.garsato.model.ClsGarsatoApproval;
import com.calnovik.onepama.general.R;

import app.documents.NumberFormatter;
import app.text.ViewUtils;

import java.util.List;

/**
 * Extends the raw RecyclerView.Adapter type, so each bind has to cast the holder back to
 * ApprovalViewHolder.
 */
public class ApprovalAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<ClsGarsatoApproval> items;

    public class ApprovalViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout master;
        public TextView number, name, info, nominal;

        public ApprovalViewHolder(View itemView) {
            super(itemView);

            master = itemView.findViewById(R.id.lnr_master);
            number = itemView.findViewById(R.id.tv_number);
            name = itemView.findViewById(R.id.tv_nama);
            info = itemView.findViewById(R.id.tv_info);
            nominal = itemView.findViewById(R.id.tv_nominal);
        }
    }

    public ApprovalAdapter(Context context, List<ClsGarsatoApproval> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ApprovalViewHolder approvalViewHolder = (ApprovalViewHolder) holder;
        // Passes the zero-based position together with 1 to ViewUtils.setSumText, which writes the
        // row's number label.
        ViewUtils.setSumText(position, 1, approvalViewHolder.number);
        approvalViewHolder.name.setText(items.get(position).getName());
        approvalViewHolder.info.setText(items.get(position).getDiv_code() + " - " + items.get(position).getPos_title());
        // The claim total is turned into a string and run through NumberFormatter.formatThousands
        // before it is shown as the amount.
        approvalViewHolder.nominal.setText(new NumberFormatter(String.valueOf(items.get(position).getTotal_pengajuan())).formatThousands());
        // A new listener is set on every bind, so a recycled row never keeps the listener of the
        // item it showed before.
        approvalViewHolder.master.setOnClickListener(new ApprovalItemClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_garsato_approval, parent, false);
        return new ApprovalViewHolder(view);
    }
}
