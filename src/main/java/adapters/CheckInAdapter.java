/*
 * Binds each ClsIzin record to a check-in row: a badge from two approval flags, tujuan and
 * keperluan, nrp and nama, the combined out/in time text and the stay duration. The adapter keeps
 * the source in izinList and the shown rows in filteredList. Both start as the same list, and
 * CheckInFilter later replaces filteredList with the result of a worker-thread search. Every read
 * during binding goes through filteredList, so getItemCount and onBindViewHolder always work from
 * the same list. Each bind attaches a GeoFormClickListener to the root layout and an
 * IzinClickListener carrying the bound record to the whole row.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import app.util.ApiContainer;

import com.calnovik.general.mtbu.mess.model.ClsIzin;
import com.calnovik.onepama.general.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Raw RecyclerView.Adapter, so onBindViewHolder receives a plain ViewHolder and casts it; the cast
 * holds because onCreateViewHolder only returns CheckInViewHolder.
 */
public class CheckInAdapter extends RecyclerView.Adapter implements Filterable {
    public Context context;
    public List<ClsIzin> izinList;
    /**
     * Shown rows. It starts as the same reference as izinList and is replaced in
     * CheckInFilter.publishResults.
     */
    public List<ClsIzin> filteredList;
    public OnIzinClickListener listener;
    public String mode;
    public View itemView;

    /**
     * Stores izinList as both source and shown list without copying, so a null izinList simply
     * gives getItemCount 0.
     */
    public CheckInAdapter(Context context, List<ClsIzin> izinList, String mode, OnIzinClickListener listener) {
        this.context = context;
        this.filteredList = izinList;
        this.izinList = izinList;
        this.listener = listener;
        this.mode = mode;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        CheckInViewHolder checkInViewHolder = (CheckInViewHolder) holder;

        // Only two approval patterns draw a badge: both true (green) or both false (REJECT). A mix
        // of true and false resets the row to the layout's default badge. Any exception is
        // swallowed and the row keeps its old state.
        try {
            // Both flags are checked for null first because the next line unboxes them. A null
            // flag goes to the Need Approval branch.
            if (filteredList.get(position).getApp_atasan_status() != null && filteredList.get(position).getApp_pm_status() != null) {
                if (filteredList.get(position).getApp_atasan_status() && filteredList.get(position).getApp_pm_status()) {
                    checkInViewHolder.statusGreenLayout.setVisibility(View.VISIBLE);
                    checkInViewHolder.statusRedLayout.setVisibility(View.GONE);
                    checkInViewHolder.indicatorGreen.setVisibility(View.VISIBLE);
                    checkInViewHolder.indicatorRed.setVisibility(View.GONE);


                } else if (!filteredList.get(position).getApp_atasan_status() && !filteredList.get(position).getApp_pm_status()) {
                    checkInViewHolder.statusGreenLayout.setVisibility(View.GONE);
                    checkInViewHolder.statusRedLayout.setVisibility(View.VISIBLE);
                    checkInViewHolder.indicatorGreen.setVisibility(View.GONE);
                    checkInViewHolder.indicatorRed.setVisibility(View.VISIBLE);
                    checkInViewHolder.statusRedText.setText("REJECT");
                } else {
                    // One true and one false flag shows the red layout and indicator with an empty
                    // label.
                    checkInViewHolder.statusGreenLayout.setVisibility(View.GONE);
                    checkInViewHolder.statusRedLayout.setVisibility(View.VISIBLE);
                    checkInViewHolder.indicatorGreen.setVisibility(View.GONE);
                    checkInViewHolder.indicatorRed.setVisibility(View.VISIBLE);
                    checkInViewHolder.statusRedText.setText("");
                }
            }else{
                checkInViewHolder.statusGreenLayout.setVisibility(View.GONE);
                checkInViewHolder.statusRedLayout.setVisibility(View.VISIBLE);
                checkInViewHolder.indicatorGreen.setVisibility(View.GONE);
                checkInViewHolder.indicatorRed.setVisibility(View.VISIBLE);
                // Example: statusizin "X" gives "Need Approval X"; a null statusizin gives "Need
                // Approval null" through string concatenation.
                checkInViewHolder.statusRedText.setText("Need Approval " +filteredList.get(position).getStatusizin());
            }
        } catch (Exception e) {
        }
        checkInViewHolder.areaText.setText(filteredList.get(position).getTujuan() + " - " + filteredList.get(position).getKeperluan());

        checkInViewHolder.nameText.setText(filteredList.get(position).getNrp() + " - " + filteredList.get(position).getNama());
        try {
            // Builds "<tanggal date><cek_out time> / <tanggal_in date><cek_in time>"; the trailing
            // space in "dd MM yyyy " separates date from time. If any reformatDate call throws,
            // the view keeps whatever text it held before.
            checkInViewHolder.checkInText.setText(ApiContainer.reformatDate("yyyyMMdd","dd MM yyyy ",filteredList.get(position).getTanggal())+ApiContainer.reformatDate("yyyy-MM-dd'T'HH:mm:ss", "HH:mm:ss", filteredList.get(position).getCek_out())+" / "+ApiContainer.reformatDate("yyyyMMdd","dd MM yyyy ",filteredList.get(position).getTanggal_in()) +  ApiContainer.reformatDate("yyyy-MM-dd'T'HH:mm:ss", "HH:mm:ss", filteredList.get(position).getCek_in()));
        } catch (Exception e) {
        }

        try {
            // Always blanked, since both times already appear in checkInText.
            checkInViewHolder.checkOutText.setText("");
        } catch (Exception e) {
        }
        // The stay duration is cek_in minus cek_out. If either value is missing or unparsable, the
        // exception is swallowed and durationText is left empty.
        try {
            checkInViewHolder.durationText.setText("");
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date date1 = dateFormat.parse(filteredList.get(position).getCek_in());
            Date date2 = dateFormat.parse(filteredList.get(position).getCek_out());

            // Example: cek_out 08:00:00 and cek_in 09:30:00 on the same day give 5,400,000 ms, so
            // days 0, hours 1, mins 30 and the text "1 jam 30 menit". A cek_out later than cek_in
            // makes the difference negative, and Java's / and % keep that sign in every part.
            long difference = date1.getTime() - date2.getTime();
            int days = (int) (difference / (1000 * 60 * 60 * 24));
            // Sisa jam dan menit setelah hari/jam penuh
            int hours = (int) (difference / (1000 * 60 * 60) % 24);
            int mins = (int) (difference / (1000 * 60) % 60);


            // Zero leading units are dropped. A total under one minute leaves the text empty.
            if (days != 0) {
                checkInViewHolder.durationText.setText(days + " hari " + hours + " jam " + mins + " menit");
            } else if (hours != 0) {
                checkInViewHolder.durationText.setText(hours + " jam " + mins+ " menit");
            } else if (mins != 0) {
                checkInViewHolder.durationText.setText(mins+ " menit");
            }
        } catch (Exception e) {
        }

        // The root layout gets its own listener, built from the position at bind time rather than
        // from the record.
        checkInViewHolder.rootLayout.setOnClickListener(new adapters.GeoFormClickListener(this,position));

        // The click listener is set on this row's own view.
        final ClsIzin izin = filteredList.get(position);
        // Replaced on every bind, so a recycled row carries the record it now shows.
        holder.itemView.setOnClickListener(new IzinClickListener(this, listener, izin));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Keeps only the most recently inflated view in a shared field.
        itemView = ViewUtils.inflateLayout(parent, R.layout.rv_mess_ex_check_in, parent, false);

        return new CheckInViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        if (filteredList != null) {
            return filteredList.size();
        }

        return 0;
    }

    /**
     * Inner (non-static) class, so each holder keeps a reference to its adapter; views are looked
     * up once by id.
     */
    public class CheckInViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout rootLayout;
        public TextView nameText;
        public TextView durationText;
        public TextView checkOutText;
        public TextView checkInText;
        public TextView areaText;
        public TextView statusGreenText;
        public TextView statusRedText;
        public LinearLayout statusGreenLayout;
        public LinearLayout statusRedLayout;
        public View indicatorGreen;
        public View indicatorRed;

        public CheckInViewHolder(View itemView) {
            super(itemView);

            indicatorRed = itemView.findViewById(R.id.v_indicatormerah);
            indicatorGreen = itemView.findViewById(R.id.v_indicatorhijau);
            statusGreenText = itemView.findViewById(R.id.txt_status_green);
            statusRedText = itemView.findViewById(R.id.txt_status_red);
            statusGreenLayout = itemView.findViewById(R.id.lnr_status_green);
            statusRedLayout = itemView.findViewById(R.id.lnr_status_red);
            areaText = itemView.findViewById(R.id.txt_area);
            checkInText = itemView.findViewById(R.id.txt_jam_check_in);
            checkOutText = itemView.findViewById(R.id.txt_jam_check_out);
            durationText = itemView.findViewById(R.id.txt_durasi);
            nameText = itemView.findViewById(R.id.txt_nama);
            rootLayout = itemView.findViewById(R.id.rv_master);
        }
    }

    /**
     * Callback type kept by the adapter and handed to IzinClickListener with the bound record.
     */
    public interface OnIzinClickListener {
        void onIzinSelected(ClsIzin izin);
    }

    /**
     * A new CheckInFilter per call; every instance writes back into this adapter's filteredList.
     */
    @Override
    public Filter getFilter() {
        return new CheckInFilter(this);
    }
}
