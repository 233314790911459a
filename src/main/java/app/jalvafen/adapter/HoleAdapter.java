/*
 * Lists drill holes for the JalvafenChargingSheet activity. Each row shows the hole id with its
 * type when one is set, the depth and stemming in metres, the condition, the charge in kilograms,
 * and a bar whose color reflects the sync state. The mode given to the constructor is not used
 * here; HoleClickListener reads it together with the activity's selected type to decide whether a
 * tapped row opens the charge dialog. The list and the activity are public so that the listener
 * can reach both.
 */
package app.jalvafen.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.adro.blast.activity.JalvafenChargingSheet;
import com.calnovik.general.adro.blast.model.ClsJalvafenHole;
import com.calnovik.onepama.general.R;

import java.util.List;

/**
 *
 * Adapter untuk Hole Jalvafen yang melakukan aktifitas
 * bind data model ke Recyclerview pada activity JalvafenChargingSheet.
 *
 * @see JalvafenChargingSheet
 */
public class HoleAdapter extends RecyclerView.Adapter {

    public Context context;
    public JalvafenChargingSheet activity;
    /**
     * Read only by HoleClickListener: 0 lets a tap open the charge dialog, and any other value
     * leaves the rows read-only.
     */
    public int mode;
    public List<ClsJalvafenHole> items;

    public HoleAdapter(Context context, JalvafenChargingSheet activity, List<ClsJalvafenHole> items, int mode) {
        this.context = context;
        this.items = items;
        this.activity = activity;
        context.getApplicationContext().
                getSharedPreferences("opage", Context.MODE_PRIVATE);
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HoleViewHolder viewHolder = (HoleViewHolder) holder;

        String holeText = items.get(position).getHole_id();
        String jenisText = items.get(position).getJenis();
        // For example, hole "H1" with type "X" shows "H1 - X", while a null or empty type shows
        // just "H1".
        viewHolder.hole.setText(!TextUtils.isEmpty(jenisText) ? ViewUtils.concat(holeText," - ",jenisText) : holeText);

        // Depth and stemming must be non-null, since toString is called on them before the unit is
        // appended.
        viewHolder.depth.setText(items.get(position).getDepth().toString()+" m");
        viewHolder.stemming.setText(items.get(position).getStemming().toString()+" m");

        String kondisi = items.get(position).getKondisi();

        // A null or empty condition is shown as "-" so that the field never appears blank.
        if(TextUtils.isEmpty(kondisi))
            kondisi = "-";

            viewHolder.kondisi.setText(kondisi);

            viewHolder.isian.setText(items.get(position).getIsian().toString()+" Kg");

            int color;
            // The flag must be non-null because equals is called on it. Only the exact value "1"
            // counts as synced.
            String sync_flag = items.get(position).getSync_flag();

            // Logs the raw flag under the tag getColorId each time a row is bound.
            Log.i("getColorId","getColorId: "+sync_flag);

            // Synced holes are shown in the primary color, unsynced ones as rejected
            if(sync_flag.equals("1")){
                color = R.color.colorPrimary;
            }
            else{
                color = R.color.rejected;
            }
            // Uses the chosen color resource as the background of the status view.
            viewHolder.syncStatus.setBackgroundResource(color);

            viewHolder.container.setOnClickListener(new HoleClickListener(this,position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_jalvafen_hole, parent, false);
        return new HoleViewHolder(view);
    }

    public class HoleViewHolder extends RecyclerView.ViewHolder {
        public TextView hole, depth, isian, stemming,kondisi;
        public View syncStatus;
        public RelativeLayout container;

        public HoleViewHolder(View view) {
            super(view);
            hole = view.findViewById(R.id.hole);
            depth = view.findViewById(R.id.depth);
            stemming = view.findViewById(R.id.stemming);
            kondisi = (TextView) view.findViewById(R.id.kondisi);
            TextView sisa = view.findViewById(R.id.sisa);
            isian = view.findViewById(R.id.isi);
            syncStatus = view.findViewById(R.id.sync_status);
            container = view.findViewById(R.id.rl_hole);
        }
    }
}
