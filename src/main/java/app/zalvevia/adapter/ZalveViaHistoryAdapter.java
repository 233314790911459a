/*
 * Shows each ClsHistoryZalveVia record as a card of text fields, a status badge, an optional PDF
 * link and an expandable ticket list. onBindViewHolder fills the holder and creates a
 * TicketDetailAdapter for the record's tickets. It also attaches TiketToggleListener,
 * ArrowRotateListener and PdfOpenListener, which read context, items or the holder from here. The
 * optional maxItems cap limits how many records appear. Because holders are recycled, each
 * visibility and badge branch sets both the shown and the hidden state, so nothing carries over
 * from a previous record.
 */
package app.zalvevia.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.TicketDetailAdapter;
import com.calnovik.general.jiep.surat_tugas.model.ClsHistoryZalveVia;
import com.calnovik.onepama.general.R;

import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

public class ZalveViaHistoryAdapter extends RecyclerView.Adapter<ZalveViaHistoryAdapter.HistoryViewHolder> {

    public final Context context;
    public List<ClsHistoryZalveVia> items;

    /**
     * A value of 0 shows every item; otherwise getItemCount returns the smaller of the list size
     * and this value.
     */
    public int maxItems = 0;

    public ZalveViaHistoryAdapter(Context context, List<ClsHistoryZalveVia> items) {
        this.context = context;
        this.items = items;
    }

    public ZalveViaHistoryAdapter(Context context, List<ClsHistoryZalveVia> items, int maxItems) {
        this.context = context;
        this.items = items;
        this.maxItems = maxItems;
    }

    @Override
    public int getItemCount() {
        // With 10 records and maxItems 3 there are 3 rows; with 2 records and maxItems 3 there are
        // 2.
        return maxItems == 0 ? items.size() : Math.min(items.size(), maxItems);
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        holder.tujuanText.setText(items.get(position).getTUJUAN());
        holder.docStatusText.setText(items.get(position).getID_DOKUMEN());

        String kotaBerangkat = items.get(position).getBERANGKAT_DARI();
        // A null or empty origin shows "N/A" instead of a blank.
        if (TextUtils.isEmpty(kotaBerangkat)) {
            holder.kotaAwalText.setText("N/A");
        } else {
            holder.kotaAwalText.setText(items.get(position).getBERANGKAT_DARI());
        }

        String kotaTujuan = items.get(position).getBERANGKAT_TUJUAN();
        if (TextUtils.isEmpty(kotaTujuan)) {
            holder.kotaTujuanText.setText("N/A");
        } else {
            holder.kotaTujuanText.setText(items.get(position).getBERANGKAT_TUJUAN());
        }

        holder.tglBerangkatText.setText(items.get(position).getTGL_BERANGKAT());
        holder.tglKembaliText.setText(items.get(position).getTGL_KEMBALI());
        holder.keperluanText.setText(items.get(position).getKEPERLUAN());
        holder.statusText.setText(items.get(position).getKEPUTUSAN());

        // Ticket views and the arrow appear only when the record has tickets, matching the check
        // TiketToggleListener makes before toggling.
        if (items.get(position).getList_tiket().size() > 0) {
            holder.bodyView.setVisibility(View.VISIBLE);
            holder.ticketRecycler.setVisibility(View.VISIBLE);
            holder.arrowDown.setVisibility(View.VISIBLE);
        } else {
            holder.bodyView.setVisibility(View.GONE);
            holder.ticketRecycler.setVisibility(View.GONE);
            holder.arrowDown.setVisibility(View.GONE);
        }

        // A fresh ticket adapter per bind, kept on the holder, stops a recycled card from listing
        // the previous record's tickets.
        holder.ticketAdapter = new TicketDetailAdapter(context, items.get(position).getList_tiket());
        holder.ticketRecycler.setAdapter(holder.ticketAdapter);
        holder.ticketAdapter.notifyDataSetChanged();

        // The card, toggle and expansion listeners are replaced on every bind, so they always
        // point at this position and holder.
        holder.cardView.setOnClickListener(new NoOpClickListener(this));
        holder.moreLayout.setOnClickListener(new TiketToggleListener(this, position, holder));
        holder.expandableLayout.setOnExpansionUpdateListener(new ArrowRotateListener(this, holder));

        // STATUS_DOC values "99", "5", "6", "21", "23" and "25" get the back_accept badge with
        // hijau text. "98" and "8" get back_reject with merah. Any other value falls through to
        // back_waiting with orange.
        if (items.get(position).getSTATUS_DOC().equals("99") ||
                items.get(position).getSTATUS_DOC().equals("5") ||
                items.get(position).getSTATUS_DOC().equals("6") ||
                items.get(position).getSTATUS_DOC().equals("21") ||
                items.get(position).getSTATUS_DOC().equals("23") ||
                items.get(position).getSTATUS_DOC().equals("25")) {
            holder.statusText.setBackgroundResource(com.calnovik.onepama.R.drawable.back_accept);
            app.text.ViewUtils.setTextViewColor(context, R.color.hijau, holder.statusText);
        } else if (items.get(position).getSTATUS_DOC().equals("98") || items.get(position).getSTATUS_DOC().equals("8")) {
            holder.statusText.setBackgroundResource(com.calnovik.onepama.R.drawable.back_reject);
            app.text.ViewUtils.setTextViewColor(context, R.color.merah, holder.statusText);
        } else {
            holder.statusText.setBackgroundResource(com.calnovik.onepama.R.drawable.back_waiting);
            app.text.ViewUtils.setTextViewColor(context, R.color.orange, holder.statusText);
        }

        String uangMuka = items.get(position).getUANG_MUKA();
        // Spaces are removed before the emptiness test, so a value made only of spaces, such as "
        // ", also shows "N/A".
        if (TextUtils.isEmpty(uangMuka.replace(" ", ""))) {
            holder.uangMukaText.setText("N/A");
        } else {
            holder.uangMukaText.setText(items.get(position).getUANG_MUKA());
        }

        String stPath = items.get(position).getPath_pdf();
        // With no PDF path, the link row is hidden and "N/A" text is shown in its place; with a
        // path, the reverse applies.
        if (TextUtils.isEmpty(stPath)) {
            holder.fileStLayout.setVisibility(View.GONE);
            holder.fileStStatusText.setVisibility(View.VISIBLE);
            holder.fileStStatusText.setText("N/A");
        } else {
            holder.fileStLayout.setVisibility(View.VISIBLE);
            holder.fileStStatusText.setVisibility(View.GONE);
            // The label is the text after the last '/', so "docs/st/a.pdf" shows "a.pdf". A path
            // with no '/' gives lastIndexOf -1, plus 1 is 0, so the whole path is shown.
            String stFileName = items.get(position).getPath_pdf()
                    .substring(items.get(position).getPath_pdf().lastIndexOf('/') + 1);
            holder.fileStText.setText(stFileName);
        }

        // The listener is attached even when the link row is gone, and in that state it receives
        // no clicks.
        holder.fileStLayout.setOnClickListener(new PdfOpenListener(this, position));
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = app.text.ViewUtils.inflateLayout(parent, R.layout.rv_history_surat_tugas, parent, false);
        return new HistoryViewHolder(v);
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {

        public RecyclerView ticketRecycler;
        public TextView tujuanText;
        public TextView docStatusText;
        public TextView tglBerangkatText;
        public TextView tglKembaliText;
        public TextView keperluanText;
        public TextView kotaAwalText;
        public TextView kotaTujuanText;
        public TextView uangMukaText;
        public TextView statusText;
        public TextView fileStStatusText;
        public TextView fileStText;
        public ImageView arrowDown;
        public LinearLayout moreLayout;
        public LinearLayout fileStLayout;
        public TicketDetailAdapter ticketAdapter;
        public ExpandableLayout expandableLayout;
        public CardView cardView;
        public View bodyView;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            LinearLayout masterLayout = itemView.findViewById(R.id.lnr_master);
            LinearLayout uangLayout = itemView.findViewById(R.id.lnr_uang_muka);
            LinearLayout bookingLayout = itemView.findViewById(R.id.lnr_kode_booking);
            fileStLayout = itemView.findViewById(R.id.lnr_file_st);
            LinearLayout fileTixLayout = itemView.findViewById(R.id.lnr_file_e_ticket);
            tujuanText = itemView.findViewById(R.id.tv_tujuan);
            docStatusText = itemView.findViewById(R.id.tv_doc_status);
            tglBerangkatText = itemView.findViewById(R.id.tv_tgl_berangkat);
            tglKembaliText = itemView.findViewById(R.id.tv_tgl_kembali);
            keperluanText = itemView.findViewById(R.id.tv_keperluan);
            fileStText = itemView.findViewById(R.id.tv_file_st);
            fileStStatusText = itemView.findViewById(R.id.tv_stat_file_st);
            kotaAwalText = itemView.findViewById(R.id.tv_kota_awal);
            kotaTujuanText = itemView.findViewById(R.id.tv_kota_tujuan);
            moreLayout = itemView.findViewById(R.id.lnr_more);
            uangMukaText = itemView.findViewById(R.id.tv_uang_muka);
            statusText = itemView.findViewById(R.id.tv_status);
            arrowDown = itemView.findViewById(R.id.img_arrow_down);
            ImageView arrowRight = itemView.findViewById(R.id.img_arrow_right);
            ticketRecycler = itemView.findViewById(R.id.rv_detail_ticket_st);
            // The inner ticket list moves with the outer list instead of scrolling on its own, and
            // LinearLayoutManager lays it out vertically.
            ticketRecycler.setNestedScrollingEnabled(false);
            ticketRecycler.setHasFixedSize(true);
            // context is the outer adapter's final field, set in either constructor before any
            // holder exists.
            ticketRecycler.setLayoutManager(new LinearLayoutManager(context));
            expandableLayout = itemView.findViewById(R.id.expandable_layout);
            cardView = itemView.findViewById(R.id.cv_master);
            bodyView = itemView.findViewById(R.id.v_body);
        }
    }
}
