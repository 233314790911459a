/*
 * Binds ClsIzin records to selectable rows that add a read-only remark field and an approval
 * checkbox to the check-in layout. The adapter keeps izinList as the source and filteredList as
 * the shown rows, which CheckInMultiFilter replaces. On each bind, mode decides whether the
 * checkbox area shows, and three listeners are attached: OpenFormClickListener on the root layout,
 * ApprovalCheckedListener on the checkbox and IzinActionClickListener on the row. Those listeners
 * read filteredList, mode and context back from this adapter, so these fields are read from
 * outside the class.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
 * Raw adapter type; the cast in onBindViewHolder holds because onCreateViewHolder only returns
 * CheckInMultiViewHolder.
 */
public class CheckInMultiAdapter extends RecyclerView.Adapter implements Filterable {
    public Context context;
    public List<ClsIzin> izinList;
    public List<ClsIzin> filteredList;
    public OnMultiIzinClickListener listener;
    /**
     * Read by OpenFormClickListener as well as onBindViewHolder: a value containing "review" hides
     * the checkbox, and a value equal to "ijin" opens the other form.
     */
    public String mode;
    public View itemView;

    /**
     * Both list fields start as the same reference; nothing is copied.
     */
    public CheckInMultiAdapter(Context context, List<ClsIzin> izinList, String mode, OnMultiIzinClickListener listener) {
        this.context = context;
        this.filteredList = izinList;
        this.izinList = izinList;
        this.listener = listener;
        this.mode = mode;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        CheckInMultiViewHolder checkInMultiViewHolder = (CheckInMultiViewHolder) holder;
        // Uses contains, not equals, so any mode with "review" in it hides rdCheckLayout. Both
        // branches set visibility, which a recycled row needs in order to undo the state left by
        // its previous bind.
        if(mode.contains("review")){
            checkInMultiViewHolder.rdCheckLayout.setVisibility(View.GONE) ;
        }
        else{
            checkInMultiViewHolder.rdCheckLayout.setVisibility(View.VISIBLE) ;
        }

        // Only "both true" turns the badge green and only "both false" shows REJECT. Mixed values
        // reset the row to the layout's default badge. A null flag shows Need Approval.
        try {
            // Both flags are checked for null first because the next line unboxes them; a null
            // there would throw into the catch.
            if (filteredList.get(position).getApp_atasan_status() != null && filteredList.get(position).getApp_pm_status() != null) {
                if (filteredList.get(position).getApp_atasan_status() && filteredList.get(position).getApp_pm_status()) {
                    checkInMultiViewHolder.statusGreenLayout.setVisibility(View.VISIBLE);
                    checkInMultiViewHolder.statusRedLayout.setVisibility(View.GONE);
                    checkInMultiViewHolder.indicatorGreen.setVisibility(View.VISIBLE);
                    checkInMultiViewHolder.indicatorRed.setVisibility(View.GONE);


                } else if (!filteredList.get(position).getApp_atasan_status() && !filteredList.get(position).getApp_pm_status()) {
                    checkInMultiViewHolder.statusGreenLayout.setVisibility(View.GONE);
                    checkInMultiViewHolder.statusRedLayout.setVisibility(View.VISIBLE);
                    checkInMultiViewHolder.indicatorGreen.setVisibility(View.GONE);
                    checkInMultiViewHolder.indicatorRed.setVisibility(View.VISIBLE);
                    checkInMultiViewHolder.statusRedText.setText("REJECT");
                } else {
                    // One true and one false flag shows the red layout and indicator with an empty
                    // label.
                    checkInMultiViewHolder.statusGreenLayout.setVisibility(View.GONE);
                    checkInMultiViewHolder.statusRedLayout.setVisibility(View.VISIBLE);
                    checkInMultiViewHolder.indicatorGreen.setVisibility(View.GONE);
                    checkInMultiViewHolder.indicatorRed.setVisibility(View.VISIBLE);
                    checkInMultiViewHolder.statusRedText.setText("");
                }
            }else{
                checkInMultiViewHolder.statusGreenLayout.setVisibility(View.GONE);
                checkInMultiViewHolder.statusRedLayout.setVisibility(View.VISIBLE);
                checkInMultiViewHolder.indicatorGreen.setVisibility(View.GONE);
                checkInMultiViewHolder.indicatorRed.setVisibility(View.VISIBLE);
                checkInMultiViewHolder.statusRedText.setText("Need Approval " +filteredList.get(position).getStatusizin());
            }
        } catch (Exception e) {
        }
        // Null fields render as the text "null" through concatenation.
        checkInMultiViewHolder.areaText.setText(filteredList.get(position).getTujuan() + " - " + filteredList.get(position).getKeperluan());

        checkInMultiViewHolder.nameText.setText(filteredList.get(position).getNrp() + " - " + filteredList.get(position).getNama());
        // The remark is shown but disabled and not clickable, so it cannot be edited from the
        // list.
        checkInMultiViewHolder.remarkEdit.setText(filteredList.get(position).getKeterangan());
        checkInMultiViewHolder.remarkEdit.setEnabled(false);
        checkInMultiViewHolder.remarkEdit.setClickable(false);
        try {
            // Text is "<tanggal date><cek_out time> / <tanggal_in date><cek_in time>". On any
            // exception the view keeps its previous text.
            checkInMultiViewHolder.checkInText.setText(ApiContainer.reformatDate("yyyyMMdd","dd MM yyyy ",filteredList.get(position).getTanggal())+ApiContainer.reformatDate("yyyy-MM-dd'T'HH:mm:ss", "HH:mm:ss", filteredList.get(position).getCek_out())+" / "+ApiContainer.reformatDate("yyyyMMdd","dd MM yyyy ",filteredList.get(position).getTanggal_in()) +  ApiContainer.reformatDate("yyyy-MM-dd'T'HH:mm:ss", "HH:mm:ss", filteredList.get(position).getCek_in()));
        } catch (Exception e) {
        }

        try {
            // Always blank here, because both times already appear in checkInText.
            checkInMultiViewHolder.checkOutText.setText("");
        } catch (Exception e) {
        }
        // Duration is cek_in minus cek_out in the device zone. Example: 95,400,000 ms gives "1
        // hari 2 jam 30 menit". On failure, the text is cleared.
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date date1 = dateFormat.parse(filteredList.get(position).getCek_in());
            Date date2 = dateFormat.parse(filteredList.get(position).getCek_out());

            // A cek_out later than cek_in makes this negative, and Java's / and % keep the sign,
            // so every part comes out negative or zero.
            long difference = date1.getTime() - date2.getTime();
            // Tracing the 95,400,000 ms example: days = 1, hours = 26 % 24 = 2, mins = 1590 % 60 =
            // 30.
            int days = (int) (difference / (1000 * 60 * 60 * 24));
            // Sisa jam dan menit setelah hari/jam penuh
            int hours = (int) (difference / (1000 * 60 * 60) % 24);
            int mins = (int) (difference / (1000 * 60) % 60);


            // Zero leading units are dropped. Under one minute clears the text.
            if (days != 0) {
                checkInMultiViewHolder.durationText.setText(days + " hari " + hours + " jam " + mins + " menit");
            } else if (hours != 0) {
                checkInMultiViewHolder.durationText.setText(hours + " jam " + mins+ " menit");
            } else if (mins != 0) {
                checkInMultiViewHolder.durationText.setText(mins+ " menit");
            } else {
                checkInMultiViewHolder.durationText.setText("");
            }
        } catch (Exception e) {
            checkInMultiViewHolder.durationText.setText("");
        }

        // This listener and the checkbox listener capture position at bind time and index
        // filteredList only when fired, so that list must still hold the same record at that
        // index.
        checkInMultiViewHolder.rootLayout.setOnClickListener(new OpenFormClickListener(this,position));
        // Each bind replaces the previous listener, so a recycled checkbox writes to the record at
        // its new position.
        checkInMultiViewHolder.checkBox.setOnCheckedChangeListener(new ApprovalCheckedListener(this,checkInMultiViewHolder,position));


        // The listener goes onto the bound row's own view.
        final ClsIzin izin = filteredList.get(position);
        // Passes the adapter's listener, which IzinActionClickListener requires to be non-null
        // when the row is clicked.
        holder.itemView.setOnClickListener(new IzinActionClickListener(this, listener, izin));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the latest inflated view stays in the itemView field; each holder keeps its own
        // view.
        itemView = ViewUtils.inflateLayout(parent, R.layout.rv_mess_ex_check_in_multi, parent, false);

        return new CheckInMultiViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        if (filteredList != null) {
            return filteredList.size();
        }

        return 0;
    }

    /**
     * Looks up the same ids as the single-row holder plus rdCheck, edt_remark and the rlt_rd_check
     * wrapper that review mode hides.
     */
    public class CheckInMultiViewHolder extends RecyclerView.ViewHolder {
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
        public CheckBox checkBox;
        public EditText remarkEdit;
        public RelativeLayout rdCheckLayout;
        public CheckInMultiViewHolder(View itemView) {
            super(itemView);

            indicatorRed = itemView.findViewById(R.id.v_indicatormerah);
            indicatorGreen = itemView.findViewById(R.id.v_indicatorhijau);
            rdCheckLayout = itemView.findViewById(R.id.rlt_rd_check);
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
            checkBox = itemView.findViewById(R.id.rdCheck);
            remarkEdit = itemView.findViewById(R.id.edt_remark);
        }
    }

    /**
     * Declares no methods; it only gives a type to the listener carried into
     * IzinActionClickListener.
     */
    public interface OnMultiIzinClickListener  {
    }

    /**
     * A new CheckInMultiFilter per call, each writing back to this adapter.
     */
    @Override
    public Filter getFilter() {
        return new CheckInMultiFilter(this);
    }
}
