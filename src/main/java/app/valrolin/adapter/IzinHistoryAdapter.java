/*
 * Shows one row per history entry in a RecyclerView: document id, creation date trimmed to
 * year-month-day, transaction type text and status text. Edit and delete icons appear only for
 * draft rows. Edit opens the create form or the cancel form, depending on the transaction type,
 * and passes the entry's pid. Delete first asks for confirmation. It then uses the host activity's
 * loading dialog and stored token to send a delete request, and HistoryDeleteCallback handles the
 * reply. The list is kept by reference, so the owner changes it and must notify the adapter.
 */
package app.valrolin.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;
import app.text.ViewUtils;
import app.util.ApiContainer;
import com.calnovik.onepama.R;
import com.calnovik.onepama.jiep.hcis_site.activity.ValroLinBatal;
import com.calnovik.onepama.jiep.hcis_site.activity.ValroLinCreate;
import com.calnovik.onepama.jiep.hcis_site.activity.ValroLinHistory;
import com.calnovik.onepama.jiep.hcis_site.api.ServiceHcisSite;
import com.calnovik.onepama.jiep.hcis_site.models.ClsValroLin;

import app.valrolin.callback.HistoryDeleteCallback;

import java.util.List;

/**
 * Lists submitted requests; drafts can be edited or deleted from here, and the context must be an
 * ValroLinHistory for delete to work.
 */
public class IzinHistoryAdapter extends RecyclerView.Adapter {

    /**
     * Used to start the edit activities and, on delete, cast to the history activity to reach its
     * loading dialog and prefs.
     */
    public Context context;
    /**
     * The same list object the caller passed in; this adapter only reads it.
     */
    public List<ClsValroLin.ClsHistory> items;

    public IzinHistoryAdapter(Context context, List<ClsValroLin.ClsHistory> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the row's views once per inflated row, so binding only sets text, visibility and
     * listeners.
     */
    public class HistoryViewHolder extends RecyclerView.ViewHolder {

        public TextView noFormText, dateText, typeText, countText, positionText;
        public ImageView editIcon, deleteIcon;

        public HistoryViewHolder(View itemView) {
            super(itemView);

            noFormText = itemView.findViewById(R.id.tv_no_form);
            dateText = itemView.findViewById(R.id.tv_tgl);
            typeText = itemView.findViewById(R.id.tv_pilihan);
            countText = itemView.findViewById(R.id.tv_jml);
            positionText = itemView.findViewById(R.id.tv_posisi);
            editIcon = itemView.findViewById(R.id.img_edit);
            deleteIcon = itemView.findViewById(R.id.img_delete);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HistoryViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_izin_site_history, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HistoryViewHolder histHolder = (HistoryViewHolder) holder;
        histHolder.noFormText.setText(items.get(position).getId_dokumen());
        // Reparses the server timestamp with the full date-time pattern and writes back only the
        // year-month-day part, dropping the time.
        histHolder.dateText.setText(ApiContainer.formatDate("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd", items.get(position).getCreated_date()));
        histHolder.typeText.setText(items.get(position).getJenis_transaksi_desc());
        histHolder.countText.setText(String.valueOf(items.get(position).getId_dokumen()));
        histHolder.positionText.setText(items.get(position).getStatus_doc_desc());

        // Only drafts (status "0") can be edited or deleted
        if (items.get(position).getStatus_doc().equals("0")) {
            histHolder.editIcon.setVisibility(View.VISIBLE);
            histHolder.deleteIcon.setVisibility(View.VISIBLE);
        } else {
            // The else branch is needed because holders are recycled: without it, a row reused
            // from a draft would keep showing the icons.
            histHolder.editIcon.setVisibility(View.GONE);
            histHolder.deleteIcon.setVisibility(View.GONE);
        }

        // Listeners are set again on every bind, so each click reads the item at the position this
        // bind received.
        histHolder.editIcon.setOnClickListener(view -> {
            Intent in;
            // Transaction type "1" opens the create form; any other value opens the cancel form.
            if (items.get(position).getJenis_transaksi().equals("1"))
                in = new Intent(context, ValroLinCreate.class);
            else
                in = new Intent(context, ValroLinBatal.class);

            in.putExtra("pid", items.get(position).getPid());
            in.putExtra("history", true);
            context.startActivity(in);
        });

        // The lambda is the confirm handler of the dialog, so nothing is sent until the user
        // confirms.
        histHolder.deleteIcon.setOnClickListener(view ->
                ApiContainer.showProblemBanner(context, "Konfirmasi", "Apakah anda yakin ?", "Ya", "Batal", (SweetAlertDialog.OnSweetClickListener) (sDialog) -> {
                    // The cast throws unless this adapter was built with an ValroLinHistory
                    // context.
                    ValroLinHistory historyActivity = (ValroLinHistory) this.context;
                    String pid = items.get(position).getPid();
                    // HistoryDeleteCallback dismisses this loading dialog on both response and
                    // failure, so it is not left open.
                    historyActivity.loadingHelper.show("Mohon Tunggu", "Delete data...");
                    // The token from the activity's prefs goes with the request; enqueue returns
                    // at once, and on success the callback reloads the history.
                    ServiceHcisSite.getClientHcisSite().DeleteIzin(historyActivity.prefs.getString("token"), pid).enqueue(new HistoryDeleteCallback(historyActivity));
                }));
    }
}
