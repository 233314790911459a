/*
 * Shows fatigue-check records for review in a RecyclerView, one row per record, with name, unit,
 * remark and operator-number fields and eight check boxes filled from the model. Binding fills a
 * row from items, locks the check boxes and the operator-number field, and attaches click
 * listeners and text watchers that write changes back into the record at the bound position. items
 * is the list that is drawn and counted. item keeps the list given to the constructor; the filter
 * searches item by name or unit and swaps the matches into items before redrawing. The view field
 * holds the row inflated most recently, and bind attaches its click handler to that row.
 */
package com.calnovik.general.mtbu.ftw.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.model.ClsFTWCheckFatigue;
import com.calnovik.onepama.general.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AdapterFTWCheckFatigueIFCReview extends RecyclerView.Adapter<AdapterFTWCheckFatigueIFCReview.ViewHolder> implements Filterable {
    /**
     * List that rows are drawn and counted from; publishResults replaces it with each filter
     * result.
     */
    public List<ClsFTWCheckFatigue> items;
    /**
     * Full list from the constructor; the filter searches this one and never reassigns it.
     */
    public List<ClsFTWCheckFatigue> item;
    public Context context;
    /**
     * Set by onCreateViewHolder to the row it inflated last; null until the first row is created.
     */
    public View view;
    public OnItemClickListener listener;
    public ArrayAdapter<String> spin;
    public ArrayAdapter<String> spin2;

    @Override
    public void onBindViewHolder(final AdapterFTWCheckFatigueIFCReview.ViewHolder holder, final int position) {
        // data is read from items at this position, like every field bound below.
        final ClsFTWCheckFatigue data = items.get(position);
        holder.rv_x.setVisibility(View.GONE);
        // On a holder's first bind these watcher fields are still null, and TextView ignores a
        // request to remove a watcher it does not hold.
        holder.txt_nrpnama.removeTextChangedListener(holder.wNama);
        holder.txt_unit.removeTextChangedListener(holder.wUnit);
        holder.remarks.removeTextChangedListener(holder.wRemarks);
        holder.edt_nrp.removeTextChangedListener(holder.wNrp);

        // Each value comes straight from the record at this position; a null string from a getter
        // shows as empty text.
        holder.txt_nrpnama.setText(items.get(position).getOprnama());
        holder.txt_unit.setText(items.get(position).getUnit());
        holder.checkboxfatigue.setChecked(items.get(position).getIsfatigue());
        holder.checkboxcek.setChecked(items.get(position).isStatus());
        holder.checkboxhujan.setChecked(items.get(position).isHujan());
        holder.checkboxkonsentrasi.setChecked(items.get(position).isKonsentrasi());
        holder.checkboxkondisivisual.setChecked(items.get(position).isVisualtubuh());
        holder.checkboxresponse.setChecked(items.get(position).isResponse());
        holder.checkboxsiapbekerja.setChecked(items.get(position).isSiapbekerja());
        holder.checkboxnapping.setChecked(items.get(position).isNapping());
        holder.remarks.setText(items.get(position).getUpdateremark());
        holder.edt_nrp.setText(items.get(position).getNrpoperator());
        // Made read-only on every bind, so a recycled row never carries an enabled state over from
        // an earlier record.
        holder.edt_nrp.setClickable(false);
        holder.edt_nrp.setEnabled(false);

        holder.lnr_master.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Records with addstatus true get editable name and unit fields, so their watchers can
        // take typed edits; other records get both fields locked.
        if(items.get(position).isAddstatus() == true){
            holder.indikatorhijau.setVisibility(View.GONE);
            holder.indikatormerah.setVisibility(View.GONE);
            holder.indikatorbiru.setVisibility(View.VISIBLE);
            holder.txt_unit.setEnabled(true);
            holder.txt_nrpnama.setEnabled(true);
        }else{
            holder.indikatorhijau.setVisibility(View.GONE);
            holder.indikatormerah.setVisibility(View.VISIBLE);
            holder.indikatorbiru.setVisibility(View.GONE);
            holder.txt_unit.setEnabled(false);
            holder.txt_nrpnama.setEnabled(false);
        }

        // All eight check boxes are made read-only on every bind, whatever state the recycled row
        // had before.
        holder.checkboxcek.setEnabled(false);
        holder.checkboxfatigue.setEnabled(false);
        holder.checkboxhujan.setEnabled(false);
        holder.checkboxkonsentrasi.setEnabled(false);
        holder.checkboxresponse.setEnabled(false);
        holder.checkboxsiapbekerja.setEnabled(false);
        holder.checkboxkondisivisual.setEnabled(false);
        holder.checkboxnapping.setEnabled(false);

        holder.indikatorhijau.setVisibility(View.VISIBLE);
        holder.indikatormerah.setVisibility(View.GONE);
        holder.indikatorbiru.setVisibility(View.GONE);

        holder.checkboxcek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time, so this listener writes to whatever
                // record sits at that index of items when it is clicked.
                if(holder.checkboxcek.isChecked()){
                    holder.checkboxhujan.setEnabled(true);
                    items.get(position).setStatus(true);
                }else {
                    // Emptying the number and remark fields fires their watchers below, which
                    // write empty strings into the record; the emptied number field is also hidden
                    // and btn_nrp shown.
                    items.get(position).setStatus(false);
                    holder.checkboxhujan.setChecked(false);
                    items.get(position).setIsfatigue(false);
                    holder.edt_nrp.setText("");
                    holder.remarks.setText("");
                }
            }
        });

        // Checking fatigue also checks checkboxcek, and unchecking clears it; only the fatigue
        // flag is written to the record here.
        holder.checkboxfatigue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(holder.checkboxfatigue.isChecked()){
                    items.get(position).setIsfatigue(true);
                    holder.checkboxcek.setChecked(true);
                }else {
                    items.get(position).setIsfatigue(false);
                    holder.checkboxcek.setChecked(false);
                }
            }
        });

        // Checking rain forces checkboxcek on and locks it, with status and rain both true in the
        // record; unchecking unlocks and clears checkboxcek and sets both flags false.
        holder.checkboxhujan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(holder.checkboxhujan.isChecked()){
                    holder.checkboxcek.setEnabled(false);
                    holder.checkboxcek.setChecked(true);
                    items.get(position).setStatus(true);
                    items.get(position).setHujan(true);
                }else{
                    holder.checkboxcek.setEnabled(true);
                    holder.checkboxcek.setChecked(false);
                    items.get(position).setStatus(false);
                    items.get(position).setHujan(false);
                }
            }
        });

        // This and the three listeners after it each copy one box's checked state into one record
        // flag; for example, checking checkboxnapping sets napping to true.
        holder.checkboxkonsentrasi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(holder.checkboxkonsentrasi.isChecked()){
                    items.get(position).setKonsentrasi(true);
                }else {
                    items.get(position).setKonsentrasi(false);
                }
            }
        });

        holder.checkboxsiapbekerja.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(holder.checkboxsiapbekerja.isChecked()){
                    items.get(position).setSiapbekerja(true);
                }else {
                    items.get(position).setSiapbekerja(false);
                }
            }
        });

        holder.checkboxresponse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(holder.checkboxresponse.isChecked()){
                    items.get(position).setResponse(true);
                }else {
                    items.get(position).setResponse(false);
                }
            }
        });

        holder.checkboxkondisivisual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(holder.checkboxkondisivisual.isChecked()){
                    items.get(position).setVisualtubuh(true);
                }else {
                    items.get(position).setVisualtubuh(false);
                }
            }
        });

        holder.checkboxnapping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(holder.checkboxnapping.isChecked()){
                    items.get(position).setNapping(true);
                }else {
                    items.get(position).setNapping(false);
                }
            }
        });

        // Each bind removes the watcher added by the previous bind before setting text, so only
        // the watcher for the current position writes to the model.
        holder.txt_nrpnama.addTextChangedListener(holder.wNama = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Copies the field's whole text into the record after each edit; any exception is
                // discarded and the record is left as it was.
                try{
                    items.get(position).setOprnama(holder.txt_nrpnama.getText().toString());
                }catch (Exception e){

                }
            }
        });

        // Same pattern as the name watcher, writing the text into the record's unit.
        holder.txt_unit.addTextChangedListener(holder.wUnit = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try{
                    items.get(position).setUnit(holder.txt_unit.getText().toString());
                }catch (Exception e){

                }
            }
        });

        // Same pattern again, writing the remark text into updateremark.
        holder.remarks.addTextChangedListener(holder.wRemarks = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try{
                    items.get(position).setUpdateremark(holder.remarks.getText().toString());
                }catch (Exception e){

                }
            }
        });

        holder.edt_nrp.addTextChangedListener(holder.wNrp = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Writes the number, then decides whether btn_nrp replaces edt_nrp; each step has
                // its own try, so a failure in one does not skip the next.
                try{
                    items.get(position).setNrpoperator(holder.edt_nrp.getText().toString());
                }catch (Exception e){

                }

                try{
                    // Empty text hides the number field and shows the button in its place.
                    if(holder.edt_nrp.getText().toString().equals("")){
                        holder.btn_nrp.setVisibility(View.VISIBLE);
                        holder.edt_nrp.setVisibility(View.GONE);
                    }
                }catch (Exception e){

                }

                try{
                    // A non-empty oprnrp that differs from the stored nrpoperator also swaps in
                    // the button; for example, oprnrp "123" against "12" swaps, while "123"
                    // against "123" keeps the field. A null oprnrp throws here and is caught, so
                    // visibility stays as it is.
                    if(!items.get(position).getOprnrp().equals("")){
                        if(!items.get(position).getOprnrp().equals(items.get(position).getNrpoperator())){
                            holder.btn_nrp.setVisibility(View.VISIBLE);
                            holder.edt_nrp.setVisibility(View.GONE);
                        }
                    }
                }catch (Exception e){

                }
            }
        });

        holder.btn_nrp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Unlike the watcher above, this comparison is not wrapped, so a null getOprnrp is checked
        // first.
        if (items.get(position).getOprnrp() != null && items.get(position).getOprnrp().equals(items.get(position).getNrpoperator())){
            holder.edt_nrp.setEnabled(false);
        }
    }

    /**
     * Holds the views looked up once per inflated row, plus the four watchers that each bind
     * detaches and replaces.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        /**
         * Field initializers run after super(itemView), so itemView is already set when the
         * context is read.
         */
        public Context mcontext = itemView.getContext();
        public EditText txt_fatigue, txt_jam_fatigue, txt_status_fatigue, txt_shift, txt_fleet, txt_pit,
                txt_sudah_fatigue_check, edt_jamstart, edt_jamstop, txt_nrpnama, txt_unit, edt_nrp, remarks;
        public SwitchCompat switch_fatigue, switch_sudah_fatigue;
        public Button btn_simpan, btn_nrp;
        public Spinner spn_tpmdisposal, spn_lokasi;
        public RelativeLayout datestart, datestop, merah, hijau, rv_x, rv_master;
        public LinearLayout lnr_master;
        public View v_checkboxcek, v_checkboxfatigue, indikatorbiru, indikatorhijau, indikatormerah;
        public CheckBox checkboxcek, checkboxfatigue, checkboxkonsentrasi, checkboxkondisivisual, checkboxnapping,
                checkboxhujan, checkboxresponse, checkboxsiapbekerja;

        public Calendar myCalendar = Calendar.getInstance();
        /**
         * The watchers currently attached to txt_nrpnama, txt_unit, remarks and edt_nrp, kept so
         * that the next bind can remove them.
         */
        public TextWatcher wNama, wUnit, wRemarks, wNrp;

        public ViewHolder(View itemView) {
            super(itemView);
            txt_nrpnama = itemView.findViewById(R.id.txt_nama);
            txt_unit = itemView.findViewById(R.id.txt_unit);
            v_checkboxcek = itemView.findViewById(R.id.v_checkbox);
            v_checkboxfatigue = itemView.findViewById(R.id.v_checkboxfatigue);
            checkboxcek = itemView.findViewById(R.id.checkbox);
            checkboxkonsentrasi = itemView.findViewById(R.id.checkboxkonsentrasi);
            checkboxkondisivisual = itemView.findViewById(R.id.checkboxkondisivisual);
            checkboxnapping = itemView.findViewById(R.id.checkboxnapping);
            checkboxresponse = itemView.findViewById(R.id.checkboxresponse);
            checkboxsiapbekerja = itemView.findViewById(R.id.checkboxsiapbekerja);
            remarks = itemView.findViewById(R.id.edt_remark);
            edt_nrp = itemView.findViewById(R.id.edt_nrp);
            checkboxcek = itemView.findViewById(R.id.checkboxcek);
            checkboxfatigue = itemView.findViewById(R.id.checkboxfatigue);
            checkboxhujan = itemView.findViewById(R.id.checkboxhujan);
            rv_master = itemView.findViewById(R.id.rv_master);
            lnr_master = itemView.findViewById(R.id.lnr_master);
            indikatorhijau = itemView.findViewById(R.id.v_indicatorhijau);
            indikatormerah = itemView.findViewById(R.id.v_indicatormerah);
            indikatorbiru = itemView.findViewById(R.id.v_indicatorbiru);
            rv_x = itemView.findViewById(R.id.rv_x);
            btn_nrp = itemView.findViewById(R.id.btn_nrp);
        }

    }

    /**
     * Puts the click handler on the view field, that is, the row onCreateViewHolder inflated last.
     * It passes the given record to the given listener rather than the listener field.
     */
    public void bind(final ClsFTWCheckFatigue data, final OnItemClickListener listener){
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                listener.onItemClick(data);
            }
        });
    }

    @Override
    public AdapterFTWCheckFatigueIFCReview.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each inflation overwrites view, so it refers to the newest row, not to the row whose
        // holder is returned later.
        view = ViewUtils.inflateLayout(parent, R.layout.rv_cek_fatigue_gl_disposal, parent, false);
        return new ViewHolder(view);
    }

    public interface OnItemClickListener {
        void onItemClick(ClsFTWCheckFatigue item);
    }

    /**
     * These three hold the time at which the adapter was created.
     */
    public Date date_start = new Date();
    public Date date_end = new Date();
    public Date skrg = new Date();

    /**
     * This constructor leaves glListFilter, listener, spin and spin2 null. onBindViewHolder reads
     * items.
     */
    public AdapterFTWCheckFatigueIFCReview(Context context, List<ClsFTWCheckFatigue> items) {
        this.context = context;
        this.items = items;
        this.item = items;
    }

    /**
     * items, item and glListFilter start as the same list; a filter later points items at a new
     * list while item and glListFilter keep the original.
     */
    public AdapterFTWCheckFatigueIFCReview(Context context, List<ClsFTWCheckFatigue> items, ArrayAdapter<String> spin, ArrayAdapter<String> spin2, OnItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.item = items;
        this.glListFilter = items;
        this.listener = listener;
        this.spin = spin;
        this.spin2 = spin2;
    }

    @Override
    public int getItemCount() {
        // Counts the list currently shown, which is shorter after a non-empty query.
        return items.size();
    }

    public SimpleDateFormat dateFormat;
    public SharedPreferences pref;
    public List<ClsFTWCheckFatigue> glListFilter;

    @Override
    public Filter getFilter(){
        // Under Android's Filter, performFiltering runs on a worker thread and publishResults runs
        // on the main thread.
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence){
                String chg = charSequence.toString();
                List<ClsFTWCheckFatigue> result;
                // An empty query returns item itself, which brings back the full list.
                if (chg.isEmpty()){
                    result = item;
                }else{
                    List<ClsFTWCheckFatigue> list_filter = new ArrayList<>();
                    for (ClsFTWCheckFatigue get_item : item) {
                        // Both branches apply the same match; the second skips a null name or
                        // unit when matching.
                        if (!TextUtils.isEmpty(get_item.getOprnama()) && !TextUtils.isEmpty(get_item.getUnit())) {
                            // Example: a record with name "Ali" and unit "DT12" is kept for the
                            // query "dt", because the unit matches once both are lower-cased.
                            if (get_item.getOprnama().toLowerCase().contains(chg.toLowerCase()) ||
                                    get_item.getUnit().toLowerCase().contains(chg.toLowerCase())){
                                list_filter.add(get_item);
                            }
                        }else{
                            if ((get_item.getOprnama() != null && get_item.getOprnama().toLowerCase().contains(chg.toLowerCase())) ||
                                    (get_item.getUnit() != null && get_item.getUnit().toLowerCase().contains(chg.toLowerCase()))){
                                list_filter.add(get_item);
                            }
                        }
                    }
                    result = list_filter;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults){
                // The cast needs an ArrayList: a search result is always one, and for an empty
                // query item is passed, so the constructor's list must be one too. Every row is
                // redrawn because the whole list may change.
                items = (ArrayList<ClsFTWCheckFatigue>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
