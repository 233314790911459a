/*
 * RecyclerView adapter that shows calibration tool records (ClsTcalListAlat) as cards and narrows
 * them through TcalListAlatFilter. Two list fields share the work: allItems keeps the full list
 * given to the constructor, and items is what is shown, which the filter replaces on each query.
 * Each bind fills the card's texts and shows the signature block only when a PIC value exists. It
 * then picks one of three status layouts by comparing the next calibration date with today. Clicks
 * on a card go to AlatClickListener with the item, and clicks on rootLayout go to
 * ToolActionClickListener with the position.
 */
package app.tcal.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.mtbu.tcal.model.ClsTcalListAlat;
import com.calnovik.onepama.general.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TcalListAlatAdapter extends RecyclerView.Adapter implements Filterable {

    public Context context;
    /**
     * Rows currently displayed. getItemCount and onBindViewHolder read this list, and
     * TcalListAlatFilter.publishResults swaps it for the filtered list.
     */
    public List<ClsTcalListAlat> items;
    /**
     * Full list. Both constructors set it to the same list object as items, so the filter always
     * searches the original set and an empty query brings it back.
     */
    public List<ClsTcalListAlat> allItems;

    public String label;
    /**
     * Passed to AlatClickListener for every bound row; it stays null when the two-argument
     * constructor is used.
     */
    public ItemClickListener clickListener;
    /**
     * Holds the most recently inflated row view; each onCreateViewHolder call overwrites it.
     */
    public View rootView;

    /**
     * Rebuilt on each bind; the same instance formats today and parses both the stored next
     * calibration date and today's text.
     */
    public SimpleDateFormat dateFormat;
    /**
     * Scratch values reset on every bind, so after binding they hold the last bound row's dates.
     */
    public Date nextCalibrationDate = new Date();
    public Date todayDate = new Date();

    /**
     * This form leaves label and clickListener null.
     */
    public TcalListAlatAdapter(Context context, List<ClsTcalListAlat> items) {
        this.context = context;
        this.items = items;
        this.allItems = items;
    }


    public TcalListAlatAdapter(Context context, List<ClsTcalListAlat> items, String label, ItemClickListener clickListener) {
        this.context = context;
        this.items = items;
        this.allItems = items;
        this.label = label;
        this.clickListener = clickListener;
    }


    @Override
    public Filter getFilter() {
        // A new filter is created on each call; it reads allItems and writes its result back into
        // items on this adapter.
        return new TcalListAlatFilter(this);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns this class's ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;


        // A null or empty PIC value hides the signature title, value and icon; otherwise all three
        // show and the value is filled in. Both branches set visibility because a recycled holder
        // keeps the state of the row it showed before.
        if (items.get(position).getPicsertifikasi() == null || items.get(position).getPicsertifikasi().equals("")) {

            viewHolder.signatureTitle.setVisibility(View.GONE);
            viewHolder.signatureValue.setVisibility(View.GONE);
            viewHolder.signatureIcon.setVisibility(View.GONE);

        } else {
            viewHolder.signatureTitle.setVisibility(View.VISIBLE);
            viewHolder.signatureValue.setVisibility(View.VISIBLE);
            viewHolder.signatureValue.setText(items.get(position).getPicsertifikasi());
            viewHolder.signatureIcon.setVisibility(View.VISIBLE);

        }


        // The text reads as the district followed by the work order number in parentheses, for
        // example "North ( No. Wo: 12 )".
        viewHolder.districtText.setText(items.get(position).getDistrict() + " ( No. Wo: " + items.get(position).getNo_wo() + " )");
        viewHolder.toolNameText.setText(items.get(position).getNama_alat());
        viewHolder.brandText.setText(items.get(position).getMerk());
        viewHolder.snText.setText(items.get(position).getSn());
        viewHolder.positionText.setText(items.get(position).getKeterangan());
        // The overdue count gets the suffix " Hari Lagi", so a value of 3 shows as "3 Hari Lagi".
        viewHolder.overdueText.setText(items.get(position).getOverdue() + " Hari Lagi");
        viewHolder.calibrationDateText.setText(ViewUtils.newBuilder("Tanggal Kalibrasi: ")
                .append(items.get(position).getTanggal_kalibrasi())
                .toString());
        viewHolder.nextCalibrationText.setText(ViewUtils.newBuilder("Kalibrasi Selanjutnya: ")
                .append(items.get(position).getKalibrasi_selanjutnya())
                .toString());


        // The certificate status text is shown or hidden explicitly in both branches, so a
        // recycled row never keeps the previous row's state.
        if (items.get(position).getStatussertifikasi()) {
            viewHolder.certificateStatusText.setVisibility(View.VISIBLE);
        } else {
            viewHolder.certificateStatusText.setVisibility(View.GONE);
        }


        Date date = new Date();

        // The pattern uses English month abbreviations, as the dates come, whatever the device locale.
        dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
        // Today is formatted and then parsed back so its time of day drops to midnight. The
        // comparison then works per day: a next date equal to today is not before it and does not
        // count as overdue.
        String today = dateFormat.format(date);

        // On a parse failure both dates stay at the current time, so the row counts as not overdue
        nextCalibrationDate = date;
        todayDate = date;
        try {
            nextCalibrationDate = dateFormat.parse(items.get(position).getKalibrasi_selanjutnya());
            todayDate = dateFormat.parse(today);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Overdue
        if (nextCalibrationDate.before(todayDate)) {

            // Only the overdue branch clears approvedText.
            viewHolder.approvedText.setText("");
            viewHolder.greenIndicator.setVisibility(View.GONE);
            viewHolder.redIndicator.setVisibility(View.VISIBLE);
            viewHolder.statusLayout.setVisibility(View.GONE);
            viewHolder.statusLayout3.setVisibility(View.GONE);
            viewHolder.statusLayout2.setVisibility(View.VISIBLE);

        }

        // Calibrated externally
        else if (items.get(position).getIskalibrasiluar() != null && items.get(position).getIskalibrasiluar().toString().equals("1")) {

            // Because iskalibrasiluar is compared through toString, whatever its type only a value
            // whose string form is exactly "1" selects this branch.
            viewHolder.greenIndicator.setVisibility(View.VISIBLE);
            viewHolder.redIndicator.setVisibility(View.GONE);
            viewHolder.statusLayout3.setVisibility(View.VISIBLE);
            viewHolder.statusLayout.setVisibility(View.GONE);
            viewHolder.statusLayout2.setVisibility(View.GONE);

        }

        // Normal
        else {

            viewHolder.greenIndicator.setVisibility(View.VISIBLE);
            viewHolder.redIndicator.setVisibility(View.GONE);
            viewHolder.statusLayout.setVisibility(View.VISIBLE);
            viewHolder.statusLayout3.setVisibility(View.GONE);
            viewHolder.statusLayout2.setVisibility(View.GONE);

        }


        ClsTcalListAlat alat = items.get(position);
        // New listeners are attached on every bind because holders are reused for other rows. The
        // card passes the item object itself, while rootLayout passes the position captured at
        // bind time.
        viewHolder.itemView.setOnClickListener(new AlatClickListener(this, clickListener, alat));
        viewHolder.rootLayout.setOnClickListener(new ToolActionClickListener(this, position));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        rootView = ViewUtils.inflateLayout(parent, R.layout.rv_tcal_list_alat, parent, false);
        return new ViewHolder(rootView);

    }

    /**
     * Callback for a tapped tool, handed to AlatClickListener on each bind.
     */
    public interface ItemClickListener {
        void onItemClick(ClsTcalListAlat tcalListAlat);
    }


    /**
     * Holds one row's views, looked up once per inflated layout so binding avoids repeated
     * findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView districtText;
        public TextView toolNameText;
        public TextView brandText;
        public TextView snText;
        public TextView positionText;
        public TextView overdueText;
        public TextView calibrationDateText;
        public TextView nextCalibrationText;
        public TextView approvedText;
        public TextView certificateStatusText;
        public TextView signatureTitle;
        public TextView signatureValue;
        public TextView signatureIcon;

        public View greenIndicator;
        public View redIndicator;

        public RelativeLayout statusLayout;
        public RelativeLayout statusLayout2;
        public RelativeLayout statusLayout3;

        public RelativeLayout rootLayout;

        public ViewHolder(View view) {

            super(view);
            Context context = itemView.getContext();

            signatureIcon = view.findViewById(R.id.t6);
            signatureTitle = view.findViewById(R.id.stxt_signature);
            signatureValue = view.findViewById(R.id.txt_signature);

            districtText = view.findViewById(R.id.txt_district);
            toolNameText = view.findViewById(R.id.txt_jenistools);
            brandText = view.findViewById(R.id.txt_brand);
            overdueText = view.findViewById(R.id.txt_overdue);
            snText = view.findViewById(R.id.txt_sn);
            rootLayout = view.findViewById(R.id.rv_master);
            positionText = view.findViewById(R.id.txt_posisi);

            greenIndicator = view.findViewById(R.id.v_indicatorhijau);
            redIndicator = view.findViewById(R.id.v_indicatormerah);

            statusLayout = view.findViewById(R.id.lnr_status);
            statusLayout2 = view.findViewById(R.id.lnr_status2);
            statusLayout3 = view.findViewById(R.id.lnr_status3);
            approvedText = view.findViewById(R.id.txt_approved);

            TextView dateText = view.findViewById(R.id.tv_tgl);
            TextView monthText = view.findViewById(R.id.tv_bln);
            TextView yearText = view.findViewById(R.id.tv_thn);

            calibrationDateText = view.findViewById(R.id.txt_tgl_kalibrasi);
            nextCalibrationText = view.findViewById(R.id.txt_next_kalibrasi);
            certificateStatusText = view.findViewById(R.id.txt_statussertifikatsi);

        }
    }

}
