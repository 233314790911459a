/*
 * Lists blast codes for the BlastBoom activity. Each row shows the code, its location, the date
 * part of its timestamp and four check icons for the validation steps. getCheckIcon turns each
 * integer flag into a drawable id, and onBindViewHolder calls it once per icon. Tapping a row
 * triggers BlastcodeDetailListener, which reads activity and items from this adapter to build the
 * task dialog.
 */
package app.jalvafen.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.adro.blast.activity.BlastBoom;
import com.calnovik.general.adro.blast.model.ClsJalvafenBlastcode;
import com.calnovik.onepama.general.R;

import java.util.List;

/**
 *
 * Adapter untuk Blastcode Jalvafen yang melakukan aktifitas
 * bind data model ke Recyclerview pada activity BlastBoom.
 *
 * @see BlastBoom
 */
public class BlastcodeAdapter extends RecyclerView.Adapter {

    /**
     * Needed by getCheckIcon to reach resources and the package name when it resolves drawables.
     */
    public Context context;
    public BlastBoom activity;
    public List<ClsJalvafenBlastcode> items;

    public BlastcodeAdapter(Context context,BlastBoom activity, List<ClsJalvafenBlastcode> items) {
        this.context = context;
        this.items = items;
        context.getApplicationContext().
                getSharedPreferences("opage", Context.MODE_PRIVATE);
        this.activity = activity;
    }

    /**
     * Resolves the drawable by name at runtime: a value of 1 gives ic_check_circle_true, and any
     * other value, such as 0 or 2, gives ic_check_circle_false. value must be non-null because
     * equals is called on it. getIdentifier returns 0 when no drawable has that name.
     */
    public static int getCheckIcon(Context context, Integer value) {
        String icon;

        // Integer.equals(1) compares the numeric values after autoboxing the literal, so it does
        // not depend on object identity.
        if (value.equals(1)) {
            icon = "drawable/ic_check_circle_true";
        } else {
            icon = "drawable/ic_check_circle_false";
        }

        return context.getResources().getIdentifier(icon, null, context.getPackageName());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BlastcodeViewHolder viewHolder = (BlastcodeViewHolder) holder;

            viewHolder.blastcode.setText(items.get(position).getBlastcode());
            viewHolder.lokasi.setText(String.format("Loc   : %s", items.get(position).getLokasi()));
            // Keeps only the text before the first "T", so a timestamp in the form
            // yyyy-MM-ddTHH:mm:ss becomes yyyy-MM-dd. A value with no "T" is shown whole.
            viewHolder.tanggal.setText(String.format("Date : %s", items.get(position).getTanggal().split("T")[0]));
            viewHolder.validasiLokasi.setImageResource(getCheckIcon(context, items.get(position).getValidasi_lokasi()));
            viewHolder.aksesorisIcon.setImageResource(getCheckIcon(context, items.get(position).getAksesoris_peledakan()));
            viewHolder.chargingIcon.setImageResource(getCheckIcon(context, items.get(position).getCharging_sheet()));
            viewHolder.validasiAfter.setImageResource(getCheckIcon(context, items.get(position).getValidasi_after()));

            // The listener holds this adapter so that it can reach the activity and the list when
            // the row is clicked.
            viewHolder.container.setOnClickListener(new BlastcodeDetailListener(this,position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_jalvafen_blastcode, parent, false);
        return new BlastcodeViewHolder(view);
    }

    public class BlastcodeViewHolder extends RecyclerView.ViewHolder {
        public TextView blastcode, lokasi, tanggal;
        public ImageView validasiLokasi, aksesorisIcon, chargingIcon, validasiAfter;
        public RelativeLayout container;

        public BlastcodeViewHolder(View view) {
            super(view);

            blastcode = view.findViewById(R.id.blastcode);
            lokasi = view.findViewById(R.id.lokasi);
            tanggal = view.findViewById(R.id.tanggal);
            validasiLokasi = view.findViewById(R.id.iv_validasilokasi);
            aksesorisIcon = view.findViewById(R.id.iv_aksesoris);
            chargingIcon = view.findViewById(R.id.iv_charging);
            validasiAfter = view.findViewById(R.id.iv_validasiafter);
            container = view.findViewById(R.id.rl_blastcode);
        }
    }
}
