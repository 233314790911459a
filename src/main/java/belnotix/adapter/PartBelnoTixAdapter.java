/*
 * Shows ClsPartBelnoTix records in rv_tower_lamp_list rows with the tlid, tanggal, a status text,
 * keterangan and kendala. Like BelnoTixAdapter, it keeps allItems as the full list and items as
 * the shown one, which PartBelnoTixFilter replaces. The four-argument constructor supplies the
 * mode read by BelnoTixAssignClickListener and the listener called by BelnoTixPartClickListener;
 * the two-argument one leaves both null. Each bind attaches one handler to the row view and
 * another to its master layout.
 */
package belnotix.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.mtbu.belnotix.model.ClsPartBelnoTix;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PartBelnoTixAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable{
    public Context context;
    public List<ClsPartBelnoTix> items;
    public List<ClsPartBelnoTix> allItems;
    /**
     * Chooses the screen in BelnoTixAssignClickListener: "list", "mio", or anything else.
     */
    public String mode;
    public PartSelectListener listener;
    /**
     * Recreated on every bind; what it formats and parses is not shown in the row.
     */
    public SimpleDateFormat dateFormat;

    public View rowView;

    public PartBelnoTixAdapter(Context context, List<ClsPartBelnoTix> items) {
        ViewUtils.createTwoDates();
        this.context = context;
        this.items = items;
        allItems = items;
    }


    public PartBelnoTixAdapter(Context context, List<ClsPartBelnoTix> items, String mode, PartSelectListener listener) {
        ViewUtils.createTwoDates();
        this.context = context;
        this.items = items;
        allItems = items;
        this.mode = mode;
        this.listener = listener;
    }

    public interface PartSelectListener{
        void onPartSelected(ClsPartBelnoTix cls);
    }

    @Override
    public Filter getFilter() {
        return new PartBelnoTixFilter(this);
    }

    public class PartBelnoTixViewHolder extends RecyclerView.ViewHolder {

        public TextView belnoTixText, tanggalText, statusText, keteranganText, kendalaText;
        public LinearLayout masterLayout;

        public PartBelnoTixViewHolder(View itemView) {
            super(itemView);
            Context context = itemView.getContext();
            belnoTixText = itemView.findViewById(R.id.txttowerlamp);
            kendalaText = itemView.findViewById(R.id.txtkendalamekanik);
            statusText = itemView.findViewById(R.id.txtstatus);
            keteranganText = itemView.findViewById(R.id.txtketerangan);
            tanggalText = itemView.findViewById(R.id.txttanggal);
            masterLayout = itemView.findViewById(R.id.rv_master);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        rowView = ViewUtils.inflateLayout(parent, R.layout.rv_tower_lamp_list, parent, false);
        return new PartBelnoTixAdapter.PartBelnoTixViewHolder(rowView);
    }

    @Override

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates PartBelnoTixViewHolder instances.
        PartBelnoTixAdapter.PartBelnoTixViewHolder viewHolder = (PartBelnoTixAdapter.PartBelnoTixViewHolder) holder;

        viewHolder.belnoTixText.setText(items.get(position).getTlid());
        viewHolder.tanggalText.setText(items.get(position).getTanggal());

        // The first matching check sets the status. A non-null donemek gives "Done" even if no
        // approval flag is set; otherwise apprvmek, then apprvgl, then apprvmio are tried. For
        // example, apprvmek false and apprvgl true gives "Mekanik Assigned", and all false gives
        // "Pending MIO".
        if (items.get(position).getDonemek() != null) {
            viewHolder.statusText.setText("Done");
        } else if (items.get(position).getApprvmek()) {
            viewHolder.statusText.setText("Takeup Mekanik");
        } else if (items.get(position).getApprvgl()) {
            viewHolder.statusText.setText("Mekanik Assigned");
        } else if (items.get(position).getApprvmio()) {
            viewHolder.statusText.setText("Pending GL");
        } else {
            viewHolder.statusText.setText("Pending MIO");
        }
        viewHolder.keteranganText.setText(items.get(position).getKeterangan());
        try
        {
            // Any failure, such as a null kendala, is swallowed and clears the text.
            viewHolder.kendalaText.setText(items.get(position).getKendala().toString());
        }
        catch (Exception e)
        {
            viewHolder.kendalaText.setText("");
        }
        Date myDate = new Date();
        dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
        String myDateString = dateFormat.format(myDate);
        try {
            dateFormat.parse(myDateString);

        } catch (ParseException pe) {
            pe.printStackTrace();
        }

        // Holds the row object and this adapter's listener; with the two-argument constructor the
        // listener is null and a click on the row throws.
        BelnoTixPartClickListener clickListener = new BelnoTixPartClickListener(PartBelnoTixAdapter.this, listener, items.get(position));
        // The handler goes on the bound row's own view.
        viewHolder.itemView.setOnClickListener(clickListener);
        // Taps on masterLayout go to this handler, which opens an assign screen chosen by mode and
        // looks the row up by position rather than holding the row object.
        viewHolder.masterLayout.setOnClickListener(new BelnoTixAssignClickListener(PartBelnoTixAdapter.this, position));
    }

    @Override
    public int getItemCount() {
        // Counts the currently filtered list.
        return items.size();
    }
}
