/*
 * Shows ClsListDocument rows in a RecyclerView, each with a date, document name and quantity with
 * unit, plus a status panel chosen from the row's status string. Two lists back the adapter: item
 * keeps the list handed to the constructor, and items is what is shown, which the Filter replaces
 * with name matches or restores to item on an empty query. onCreateViewHolder inflates rows.
 * onBindViewHolder fills them and wires clicks that open FormDetailListDocument or send an Accept
 * or Reject status through ListDocument.instance. It then points the shared view field at the
 * current row and calls bind().
 */
package com.calnovik.general.mtbu.appin.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.util.ApiContainer;

import com.calnovik.general.mtbu.appin.activity.FormDetailListDocument;
import com.calnovik.general.mtbu.appin.activity.ListDocument;
import com.calnovik.general.mtbu.appin.model.ClsListDocument;
import com.calnovik.onepama.general.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AdapterListDocument extends RecyclerView.Adapter <AdapterListDocument.ViewHolder> implements Filterable {
    public Context context;
    /**
     * Rows currently shown; getItemCount, every bind and every click handler index into this list,
     * so it must match what the RecyclerView was last notified about.
     */
    public List<ClsListDocument> items;
    /**
     * Unfiltered source list, starting as the same object as items; each filter pass searches this
     * one, so deleting characters from the query brings back rows that a longer query removed.
     */
    public List<ClsListDocument> item;

    public SharedPreferences pref;
    public Date date_start = new Date();
    public Date skrg = new Date();
    public SimpleDateFormat dateFormat;
    public View view;
    public String hasil;
    public String list;

    /**
     * Use this constructor when row clicks should reach a listener, because bind() skips the call
     * when listener is null.
     */
    public AdapterListDocument(Context context, List<ClsListDocument> items, OnItemClickListener listener,String hasil){
        this.context = context;
        this.items = items;
        this.item = items;
        this.list = list;
        this.listener = listener;
        this.hasil = hasil;
    }

    /**
     * No listener is set here, so a row click through bind() reaches no listener with this
     * constructor.
     */
    public AdapterListDocument(Context context, List<ClsListDocument> items, String hasil){
        this.context = context;
        this.items = items;
        this.item = items;
        this.hasil = hasil;
    }

    public OnItemClickListener listener;
    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout lnr_thumb_up,lnr_thumb_down,lnr_master;
        public LinearLayout lnr_button;
        public TextView txt_nama_dokumen, txt_jumlah, txt_tanggal,tv_status_reject;
        public RadioButton rb_accept,rb_reject;
        public Context mcontext = itemView.getContext();
        public RelativeLayout lnr_progress,lnr_closed,lnr_reject;
        public CharSequence reject_label;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_status_reject   = itemView.findViewById(R.id.tv_status_reject);
            // Read once, right after inflation and before any bind sets text, so it keeps the
            // layout's own label even after the "Reject" branch overwrites the TextView.
            reject_label = tv_status_reject.getText();
            txt_tanggal         = itemView.findViewById(R.id.txt_tanggal);
            txt_nama_dokumen    = itemView.findViewById(R.id.txt_nama_dokumen);
            txt_jumlah          = itemView.findViewById(R.id.txt_jumlah);
            lnr_closed          = itemView.findViewById(R.id.lnr_closed);
            lnr_progress        = itemView.findViewById(R.id.lnr_progress);
            lnr_reject          = itemView.findViewById(R.id.lnr_reject);
            lnr_master          = itemView.findViewById(R.id.lnr_master);
            lnr_button          = itemView.findViewById(R.id.lnr_button);
            lnr_thumb_up        = itemView.findViewById(R.id.lnr_thumb_up);
            lnr_thumb_down      = itemView.findViewById(R.id.lnr_thumb_down);
        }
    }

    // Clicking listener
    public interface OnItemClickListener {
        /**
         * Receives the ClsListDocument bound to the tapped row, passed in by the handler that
         * bind() attaches to the row view.
         */
        void onItemClick(ClsListDocument item);
    }

    //method for binding list
    public void bind(final ClsListDocument item, final OnItemClickListener listener) {
        // view is set to the bound holder's itemView in onBindViewHolder before this is called.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onItemClick(item);
            }
        });
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                // toString is called on the constraint, so a null constraint throws here.
                String pcharSequence = charSequence.toString();
                if(pcharSequence.isEmpty()){
                    // An empty query makes the shown list the full source list again, the same
                    // object rather than a copy.
                    items = item;

                }else{
                    ArrayList<ClsListDocument> filternama = new ArrayList<>();
                    // A match is a case-insensitive substring test on the document name: name
                    // "Surat" matches query "RAT" because both sides are lowercased. A row with an
                    // empty name reaches the else branch, where "" contains no non-empty query, so
                    // it is dropped; a null name throws NullPointerException there.
                    for(ClsListDocument row : item){
                        if (!TextUtils.isEmpty(row.getNama_dokumne())) {
                            //filter by document name
                            if (row.getNama_dokumne().toLowerCase().contains(pcharSequence.toLowerCase())) {
                                filternama.add(row);
                            }

                        }else if (row.getNama_dokumne().toLowerCase().contains(pcharSequence.toLowerCase())) {
                            filternama.add(row);
                        }
                    }
                    // items is assigned here as well as in publishResults, and both assignments
                    // store the same list.
                    items = filternama;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = items;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                items = (ArrayList<ClsListDocument>) filterResults.values;
                // Redraws every row, because the filtered list can differ from the old one at any
                // position.
                notifyDataSetChanged();
            }
        };

    }

    @Override
    public int getItemCount() {
        // Follows items, so after filtering only the matching rows are counted.
        return items.size();
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The status test is exact and case-sensitive. "Accept" shows only the closed panel,
        // "Progress" only the progress panel, and "Reject" the reject panel with a fixed label.
        // Any other value shows the reject panel with the layout's label plus the action buttons.
        // A null status throws on equals. Every branch sets all four panels, because recycled
        // holders would otherwise keep a previous row's visibility.
        if(items.get(position).getStatus_dokumen().equals("Accept")) {
            holder.txt_tanggal.setText(ViewUtils.newBuilder("Tanggal : ").append(items.get(position).getTanggal()).toString());
            holder.txt_nama_dokumen.setText(ViewUtils.newBuilder("Nama Dokumen : ").append(items.get(position).getNama_dokumne()).toString());
            // Quantity and unit are joined by one space: jumlah 5 with satuan "pcs" shows "Jumlah
            // : 5 pcs" after the padded label.
            holder.txt_jumlah.setText(ViewUtils.newBuilder("Jumlah                 : ").append(items.get(position).getJumlah()).append(" ").append(items.get(position).getSatuan()).toString());

            holder.lnr_closed.setVisibility(View.VISIBLE);
            holder.lnr_progress.setVisibility(View.GONE);
            holder.lnr_reject.setVisibility(View.GONE);
            holder.lnr_button.setVisibility(View.GONE);


        }else if(items.get(position).getStatus_dokumen().equals("Progress")){
            holder.txt_tanggal.setText(ViewUtils.newBuilder("Tanggal : ").append(items.get(position).getTanggal()).toString());
            holder.txt_nama_dokumen.setText(ViewUtils.newBuilder("Nama Dokumen : ").append(items.get(position).getNama_dokumne()).toString());
            holder.txt_jumlah.setText(ViewUtils.newBuilder("Jumlah                 : ").append(items.get(position).getJumlah()).append(" ").append(items.get(position).getSatuan()).toString());

            holder.lnr_closed.setVisibility(View.GONE);
            holder.lnr_progress.setVisibility(View.VISIBLE);
            holder.lnr_reject.setVisibility(View.GONE);
            holder.lnr_button.setVisibility(View.GONE);
        }else if(items.get(position).getStatus_dokumen().equals("Reject")){
            holder.txt_tanggal.setText(ViewUtils.newBuilder("Tanggal : ").append(items.get(position).getTanggal()).toString());
            holder.txt_nama_dokumen.setText(ViewUtils.newBuilder("Nama Dokumen : ").append(items.get(position).getNama_dokumne()).toString());
            holder.txt_jumlah.setText(ViewUtils.newBuilder("Jumlah                 : ").append(items.get(position).getJumlah()).append(" ").append(items.get(position).getSatuan()).toString());

            holder.lnr_closed.setVisibility(View.GONE);
            holder.lnr_progress.setVisibility(View.GONE);
            holder.lnr_reject.setVisibility(View.VISIBLE);
            // This branch sets the reject label, and the pending branch restores the layout's
            // label.
            holder.tv_status_reject.setText("Reject");
            holder.lnr_button.setVisibility(View.GONE);
        }else{
            holder.txt_tanggal.setText(ViewUtils.newBuilder("Tanggal : ").append(items.get(position).getTanggal()).toString());
            holder.txt_nama_dokumen.setText(ViewUtils.newBuilder("Nama Dokumen : ").append(items.get(position).getNama_dokumne()).toString());
            holder.txt_jumlah.setText(ViewUtils.newBuilder("Jumlah                 : ").append(items.get(position).getJumlah()).append(" ").append(items.get(position).getSatuan()).toString());

            holder.lnr_closed.setVisibility(View.GONE);
            holder.lnr_progress.setVisibility(View.GONE);
            holder.lnr_reject.setVisibility(View.VISIBLE);
            holder.tv_status_reject.setText(holder.reject_label);
            // Only this branch shows lnr_button, while the thumb click handlers below are attached
            // in every branch.
            holder.lnr_button.setVisibility(View.VISIBLE);

        }

        // Each click reads the holder's current adapter position, so a list change before a rebind
        // does not leave a stale index.
        holder.lnr_master.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                Intent newIntent = new Intent(context, FormDetailListDocument.class);
                // Both "tanggal" and "insertat" are built from getInsertat, each passed to
                // ApiContainer.reformatDate with its own input pattern and the output pattern
                // "dd-MMM-yyyy".
                newIntent.putExtra("tanggal",ApiContainer.reformatDate("yyyyMMdd","dd-MMM-yyyy",items.get(position).getInsertat()));
                newIntent.putExtra("namadokumen",items.get(position).getNama_dokumne());
                // Joined the same way as on the row, quantity then a space then unit.
                newIntent.putExtra("jumlah",items.get(position).getJumlah()+" "+items.get(position).getSatuan());
                newIntent.putExtra("dept",items.get(position).getDept());
                newIntent.putExtra("pic",items.get(position).getPic());
                newIntent.putExtra("statusdokumen",items.get(position).getStatus_dokumen());
                newIntent.putExtra("insertat",ApiContainer.reformatDate("yyyy-MM-dd'T'hh:mm:ss","dd-MMM-yyyy",items.get(position).getInsertat()));

                context.startActivity(newIntent);
            }
        });

        holder.lnr_thumb_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;

                // Sends the row's pid with "Accept" through the static ListDocument.instance,
                // which must be non-null when the button is tapped.
                ListDocument.instance.rubahstatus(items.get(position).getPid(),"Accept");
            }
        });

        holder.lnr_thumb_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;

                // The same call as the thumb-up handler, with "Reject" as the new status.
                ListDocument.instance.rubahstatus(items.get(position).getPid(),"Reject");
            }
        });

        // bind() reads the shared view field rather than the holder, so the assignment must come
        // right before the call.
        view = holder.itemView;
        bind(items.get(position), listener);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The field is overwritten on every inflate and again before every bind().
        view = ViewUtils.inflateLayout(parent, R.layout.rv_list_document, parent, false);
        return new ViewHolder(view);
    }
}
