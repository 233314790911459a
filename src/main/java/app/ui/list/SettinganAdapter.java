/*
 * Lists today's loader setting records in a RecyclerView and colours each row by attendance status
 * and by whether the attendance location matches. It binds from filteredList, which
 * SettinganFilter replaces with matches taken from originalList, the list given at construction.
 * Each bind attaches two click listeners: one on the whole row with the record itself, and one on
 * the master layout with the position. Operator entries, found by the word "operator" in the
 * loader name, get no attendance text and a fixed set of colours.
 */
package app.ui.list;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.model.ClsFTWSettinganToday;
import com.calnovik.onepama.general.R;

import java.util.List;

public class SettinganAdapter extends RecyclerView.Adapter implements Filterable{
    public Context context;
    public List<ClsFTWSettinganToday> originalList, filteredList;
    public ItemListener itemListener;
    public View rootView;

    /**
     * The two constructors differ only in the listener; with the second one, itemListener stays
     * null, and each row's SettingantodayClickListener receives that null.
     */
    public SettinganAdapter(Context c, List<ClsFTWSettinganToday> originalList, ItemListener itemListener){
        this.context = c;
        // Both lists start as the same object, so the displayed list and the source list are
        // identical until a filter runs.
        this.filteredList = originalList;
        this.originalList = originalList;
        this.itemListener = itemListener;
    }

    public SettinganAdapter(Context c, List<ClsFTWSettinganToday> originalList){
        this.context = c;
        this.originalList = originalList;
        this.filteredList = originalList;
    }

    public Filter getFilter(){
        return new SettinganFilter(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // rootView is overwritten by each inflated row, so it only refers to the latest row view.
        rootView = ViewUtils.inflateLayout(parent, R.layout.rv_report_result_ftw_settingan_unit, parent,false);

        return new SettinganHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,int position) {
        final SettinganHolder h = (SettinganHolder) holder;

        // The name line is the NRP, a " - " separator and the loader name, for example "123 - X".
        h.nameText.setText(filteredList.get(position).getNrp_loader()+" - "+filteredList.get(position).getNama_loader());
        // The unit line is built from the location, a " - " separator, the loader and the DT
        // count, in that order.
        h.unitText.setText(ViewUtils.newBuilder("").append(filteredList.get(position).getLocation_desc()).append(" - ").append(filteredList.get(position).getLoader()).append("").append(filteredList.get(position).getJumlah_dt()).toString());
        // Operator rows get no status text and other rows show the attendance location; any
        // exception here, such as a null loader name, also leaves the status blank.
        try {
            if(filteredList.get(position).getNama_loader().toLowerCase().contains("operator")){
                h.statusText.setText("");
            }else{
                h.statusText.setText("Lokasi Absen : "+filteredList.get(position).getLokasi_absen());
            }

        }catch (Exception e){
            h.statusText.setText("");
        }

        // The row listener receives the record object itself, while the master-layout listener
        // receives this adapter and the bound position.
        ClsFTWSettinganToday clsGLOPRDisposal = filteredList.get(position);
        h.itemView.setOnClickListener(new SettingantodayClickListener(this, this.itemListener, clsGLOPRDisposal));
        h.masterLayout.setOnClickListener(new SettinganItemClickListener(this, position));
        try {
            if(filteredList.get(position).getNama_loader().toLowerCase().contains("operator")){
                h.unitText.setBackgroundColor(Color.parseColor(""));
                h.nameText.setBackgroundColor(Color.parseColor(""));
            }else {
                // A statusabsen of 0 shows gray and 1 shows green; the other listed codes each
                // have their own branch, and any unlisted code, including 6, falls through to
                // gray.
                if (filteredList.get(position).getStatusabsen() == 0) {
                    h.unitText.setBackgroundColor(Color.GRAY);
                    h.nameText.setBackgroundColor(Color.GRAY);
                } else if (filteredList.get(position).getStatusabsen() == 1) {
                    h.unitText.setBackgroundColor(Color.GREEN);
                    h.nameText.setBackgroundColor(Color.GREEN);
                }else if (filteredList.get(position).getStatusabsen() == 2) {
                    h.unitText.setBackgroundColor(Color.parseColor(""));
                    h.nameText.setBackgroundColor(Color.parseColor(""));
                }else if (filteredList.get(position).getStatusabsen() == 3) {
                    h.unitText.setBackgroundColor(Color.parseColor(""));
                    h.nameText.setBackgroundColor(Color.parseColor(""));
                }else if (filteredList.get(position).getStatusabsen() == 4) {
                    h.unitText.setBackgroundColor(Color.parseColor(""));
                    h.nameText.setBackgroundColor(Color.parseColor(""));
                }else if (filteredList.get(position).getStatusabsen() == 5) {
                    h.unitText.setBackgroundColor(Color.parseColor(""));
                    h.nameText.setBackgroundColor(Color.parseColor(""));
                }else if (filteredList.get(position).getStatusabsen() == 7) {
                    h.unitText.setBackgroundColor(Color.parseColor(""));
                    h.nameText.setBackgroundColor(Color.parseColor(""));
                }else if (filteredList.get(position).getStatusabsen() == 8) {
                    h.unitText.setBackgroundColor(Color.parseColor(""));
                    h.nameText.setBackgroundColor(Color.parseColor(""));
                } else {
                    h.unitText.setBackgroundColor(Color.GRAY);
                    h.nameText.setBackgroundColor(Color.GRAY);
                }
            }
        }catch (Exception e){
            // Any exception in the checks above leaves both the unit field and the name field
            // gray.
            h.unitText.setBackgroundColor(Color.GRAY);
            h.nameText.setBackgroundColor(Color.GRAY);
        }

        try {
            if (filteredList.get(position).getNama_loader().toLowerCase().contains("operator")){
                h.statusText.setBackgroundColor(Color.parseColor(""));
            }else {

                // A location match takes priority: a record with lokasi_absen_sesuai 1 is green
                // even when statusabsen is 0, and only a record without a match and with status 0
                // is gray.
                if (filteredList.get(position).getLokasi_absen_sesuai() == 1) {
                    h.statusText.setBackgroundColor(Color.GREEN);
                } else if (filteredList.get(position).getStatusabsen() == 0) {
                    h.statusText.setBackgroundColor(Color.GRAY);
                } else {
                    h.statusText.setBackgroundColor(Color.parseColor(""));
                }
            }
        }catch (Exception e){
            h.statusText.setBackgroundColor(Color.parseColor(""));
        }
    }

    @Override
    public int getItemCount() {
        // filteredList must not be null, since size() is called on it directly.
        return filteredList.size();
    }

    /**
     * Holds the name, unit and status text views and the clickable master layout, found by id in
     * the row layout.
     */
    public class SettinganHolder extends RecyclerView.ViewHolder{
        public TextView nameText,unitText,statusText;
        public RelativeLayout masterLayout;
        public SettinganHolder(View itemView) {
            super(itemView);

            itemView.getContext();
            nameText = itemView.findViewById(R.id.txt_nama);
            unitText = itemView.findViewById(R.id.txt_unit);
            statusText = itemView.findViewById(R.id.txt_status_fatigue);
            masterLayout=itemView.findViewById(R.id.rv_master);

        }
    }

    public interface ItemListener{
    }
}
