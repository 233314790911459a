/*
 * Lists ClsFTWBelumInput rows in a RecyclerView, numbering each row from 1 and marking it "BELUM
 * FTW" or "SUDAH FTW" according to its input flag. Rows are read from filteredList, which starts
 * as the same list as originalList and is swapped by the BelumFtwFilter returned from getFilter.
 * Each bind attaches an FtwBelumClickListener built from this adapter, the stored click listener
 * and that row's data.
 */
package app.ui.list;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.model.ClsFTWBelumInput;
import com.calnovik.onepama.general.R;

import java.util.List;

public class BelumFtwAdapter extends RecyclerView.Adapter implements Filterable {

    public ItemClickListener clickListener;

    public List<ClsFTWBelumInput> filteredList;
    public List<ClsFTWBelumInput> originalList;
    /**
     * Overwritten by every onCreateViewHolder call, so it refers only to the most recently
     * inflated row, not to any particular position.
     */
    public View inflatedView;

    public BelumFtwAdapter(List<ClsFTWBelumInput> masterData, ItemClickListener clickListener) {
        this.filteredList = masterData;
        this.originalList = masterData;
        this.clickListener = clickListener;
    }

    /**
     * This constructor leaves clickListener null, and that null is what each row's
     * FtwBelumClickListener receives.
     */
    public BelumFtwAdapter(Context context, List<ClsFTWBelumInput> masterData) {
        this.originalList = masterData;
        this.filteredList = masterData;
    }

    public class BelumFtwViewHolder extends RecyclerView.ViewHolder {
        public TextView noText,tanggalText,keteranganText;

        public BelumFtwViewHolder(View itemView) {
            super(itemView);

            itemView.getContext();

            noText = itemView.findViewById(R.id.txt_no);
            tanggalText = itemView.findViewById(R.id.txt_tanggal);
            keteranganText = itemView.findViewById(R.id.txt_keterangan);

            View myIndicator = itemView.findViewById(R.id.v_indicator);

        }
    }

    @Override public Filter getFilter() {
        // A new filter object is built on every call, and each one holds this adapter so it can
        // reassign filteredList directly.
        return new BelumFtwFilter(this);
    }

    @Override
    public int getItemCount() {
        return filteredList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        inflatedView = inflater.inflate(R.layout.rv_ftw_belum_lengkap, parent, false);
        return new BelumFtwViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BelumFtwViewHolder belumFtwViewHolder = (BelumFtwViewHolder) holder;
        Context context = belumFtwViewHolder.itemView.getContext();

        // The shown number is the position in the current list plus one, so position 0 shows "1"
        // and numbering follows the filtered order.
        Integer tempno = position + 1;
        belumFtwViewHolder.noText.setText(""+tempno);
        belumFtwViewHolder.tanggalText.setText(filteredList.get(position).getTanggal());
        String tempKet = "-";
        // Only the exact string "1" counts as not yet input; any other value, such as "0", shows
        // "SUDAH FTW".
        if(filteredList.get(position).getIsinputftw().equals("1")){
            tempKet = "BELUM FTW";
            // Both branches set tempKet, which the final setText below applies.
            belumFtwViewHolder.keteranganText.setText("BELUM FTW");
        } else {
            tempKet = "SUDAH FTW";
            belumFtwViewHolder.keteranganText.setText("SUDAH FTW");
        }
        // Colour and bold style are set on every bind, so recycled rows keep the same styling
        // whatever their state.
        belumFtwViewHolder.keteranganText.setTextColor(Color.parseColor("#1E90FF"));
        belumFtwViewHolder.keteranganText.setTypeface(null, Typeface.BOLD);

        SpannableString keterangan = new SpannableString(tempKet);
        belumFtwViewHolder.keteranganText.setText(keterangan);

        // The data object is taken from the bound position, so the listener refers to this record
        // without looking the position up again at click time.
        ClsFTWBelumInput clickedData = filteredList.get(position);

        belumFtwViewHolder.itemView.setOnClickListener(new FtwBelumClickListener(this, clickListener, clickedData));
    }

    /**
     * Declares no methods; it serves only as the type stored in clickListener and passed to each
     * row's click handler.
     */
    public interface ItemClickListener {}

}
