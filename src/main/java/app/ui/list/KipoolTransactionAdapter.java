/*
 * Lists transaction records with their time, a status sentence, a description and a star rating.
 * On every bind, the status code string is mapped to fixed text and the rating string is parsed
 * into the RatingBar value.
 */
package app.ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.model.ClsKipoolTransaksi;
import com.calnovik.onepama.general.R;

import java.util.List;

import app.text.ViewUtils;

public class KipoolTransactionAdapter extends RecyclerView.Adapter {


    public List<ClsKipoolTransaksi> transactions;

    /**
     * The context argument is not kept; the adapter only holds the list reference.
     */
    public KipoolTransactionAdapter(Context parent, List<ClsKipoolTransaksi> transactions) {
        this.transactions = transactions;
    }

    @Override public int getItemCount() {
        return transactions.size();
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        KipoolTransactionViewHolder kipoolTransactionViewHolder = (KipoolTransactionViewHolder) holder;

        final ClsKipoolTransaksi clsKipoolTransactionTemp = transactions.get(position);
        kipoolTransactionViewHolder.dateText.setText(clsKipoolTransactionTemp.getWaktu());
        // Status is compared by calling equals on the stored string, so a null status throws
        // NullPointerException during bind.
        String dataStatus = clsKipoolTransactionTemp.getStatus();
        if (dataStatus.equals("98")) {
            kipoolTransactionViewHolder.statusText.setText("status : cancel");
        }else if (dataStatus.equals("99")){
            kipoolTransactionViewHolder.statusText.setText("status : close by user");
        }else{
            // Every status other than "98" and "99", including an empty string, shows the
            // completed text.
            kipoolTransactionViewHolder.statusText.setText("status : transaksi selesai");
        }
        kipoolTransactionViewHolder.descText.setText(clsKipoolTransactionTemp.getKeperluan());
        // Float.parseFloat turns a string such as "4.5" into four and a half stars. A non-numeric
        // rating throws NumberFormatException and a null one throws NullPointerException; either
        // breaks the bind.
        kipoolTransactionViewHolder.ratingBar.setRating(Float.parseFloat(clsKipoolTransactionTemp.getRating()));
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = ViewUtils.inflateLayout(parent, R.layout.rv_kipool_mytransaction, parent, false);
        return new KipoolTransactionViewHolder(itemView);
    }

    /**
     * Static nested class, so holders keep no reference to an adapter instance.
     */
    public static class KipoolTransactionViewHolder extends RecyclerView.ViewHolder {
        public TextView dateText, statusText, descText;
        public RatingBar ratingBar;
        public KipoolTransactionViewHolder(View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.txt_tanggal);
            statusText = itemView.findViewById(R.id.txt_statustransaksi);
            descText = itemView.findViewById(R.id.txt_desc);
            ratingBar = itemView.findViewById(R.id.ratingstar);
        }
    }
}
