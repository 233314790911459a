/*
 * Shows ClsMess rows in a RecyclerView and filters them by NRP. items is the list being shown and
 * allItems is the full list; both start as the same list passed to the constructor, and filtering
 * replaces only items. Each bind attaches a TorritiaItemClickListener, which reads its row from
 * items when clicked.
 */
package adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.mtbu.mess.model.ClsMess;
import com.calnovik.onepama.general.R;

import java.util.ArrayList;
import java.util.List;

public class MessBarcodeAdapter extends RecyclerView.Adapter implements Filterable {
    public View itemLayout;
    public Context context;
    /**
     * This is the list currently displayed. publishResults replaces it, and getItemCount,
     * onBindViewHolder and TorritiaItemClickListener all read it.
     */
    public List<ClsMess> items;
    /**
     * Every filter pass starts from this unfiltered list, and it is never reassigned after
     * construction.
     */
    public List<ClsMess> allItems;

    public MessBarcodeAdapter(Context context, List<ClsMess> items, String mode, SelectionListener listener) {
        ViewUtils.createDates();
        this.context = context;
        this.items = items;
        this.allItems = items;
    }

    public MessBarcodeAdapter(Context context, List<ClsMess> items) {
        ViewUtils.createDates();
        this.context = context;
        this.items = items;
        this.allItems = items;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                String query;
                List<ClsMess> result;
                // constraint must not be null, since toString is called on it directly. An empty
                // query returns the full list object itself, not a copy.
                if ((query = constraint.toString()).isEmpty()) {
                    // The result is built on the filter worker thread; items is replaced only in
                    // publishResults on the main thread.
                    result = MessBarcodeAdapter.this.allItems;
                } else {
                    ArrayList<ClsMess> filtered = new ArrayList<>();

                    // A non-empty query matches case-insensitively anywhere in the NRP: query "12"
                    // keeps NRPs "A123" and "912" but not "321".
                    for (ClsMess mess : MessBarcodeAdapter.this.allItems) {
                        // An entry with empty or null NRP matches no non-empty query.
                        if (TextUtils.isEmpty(mess.getNrp())) {
                            if (mess.getNrp() != null && mess.getNrp().toLowerCase().contains(query.toLowerCase())) {
                                filtered.add(mess);
                            }
                        } else if (mess.getNrp().toLowerCase().contains(query.toLowerCase()) || mess.getNrp().toLowerCase().contains(query.toLowerCase())) {
                            filtered.add(mess);
                        }
                    }

                    result = filtered;
                }

                FilterResults results;
                (results = new FilterResults()).values = result;
                return results;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // This runs on the main thread, so swapping items and notifying here keeps the
                // list and the adapter's count in step.
                MessBarcodeAdapter.this.items = (ArrayList) results.values;
                MessBarcodeAdapter.this.notifyDataSetChanged();
            }
        };
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // itemLayout is overwritten on every inflation, so it only ever refers to the most
        // recently created row view.
        this.itemLayout = ViewUtils.inflateLayout(parent, R.layout.rv_list_mess_ex_barcode, parent, false);
        return new MessBarcodeViewHolder(this.itemLayout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MessBarcodeViewHolder holder = (MessBarcodeViewHolder) viewHolder;
        holder.dateView.setText(this.items.get(position).getTanggal());
        holder.nrpView.setText(this.items.get(position).getNrp());
        holder.namaView.setText(this.items.get(position).getNama());
        holder.periodeView.setText(this.items.get(position).getSesi());
        holder.lokasiView.setText(this.items.get(position).getGedung());

        // A new listener carrying this bind's position is attached on every bind. After
        // publishResults, the full rebind gives every row a listener with its position in the new
        // list.
        holder.showButton.setOnClickListener(new TorritiaItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        // This counts items, not allItems, so the row count follows the current filter.
        return this.items.size();
    }

    public class MessBarcodeViewHolder extends RecyclerView.ViewHolder {
        public TextView dateView;
        public TextView lokasiView;
        public TextView namaView;
        public TextView nrpView;
        public TextView periodeView;
        public Button showButton;

        public MessBarcodeViewHolder(View view) {
            super(view);
            view.getContext();
            this.showButton = view.findViewById(R.id.btn_show);
            this.dateView = view.findViewById(R.id.tanggal);
            this.nrpView = view.findViewById(R.id.nrp);
            this.namaView = view.findViewById(R.id.nama);
            this.periodeView = view.findViewById(R.id.periode);
            this.lokasiView = view.findViewById(R.id.lokasi);
            LinearLayout rootLayout = view.findViewById(R.id.rv_master);
        }
    }

    public interface SelectionListener {
    }
}
