package app.adapter2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.cdo.model.filter.Filter;
import com.calnovik.onepama.cdo.R;

import java.util.List;

/**
 * Adapter untuk menampilkan daftar filter pada halaman Pustaka Risalah.
 * Mendukung seleksi item, warna highlight, dan event klik.
 */
public class PustakaDistrictFilterAdapter extends RecyclerView.Adapter {

    /** Context dari aplikasi */
    public Context context;

    /** List filter yang akan ditampilkan */
    public List<Filter> filters;

    /** Posisi item yang dipilih */
    public int selectedPosition;

    /** Tipe halaman (PustakaRisalah/Atasan/User) */
    public String source = "";

    /**
     * Konstruktor adapter PustakaFilter.
     *
     * @param context Context aplikasi
     * @param filters Daftar filter
     * @param selectedPosition Posisi awal highlight
     * @param source Sumber pemanggilan (PustakaRisalah / Atasan / User)
     */
    public PustakaDistrictFilterAdapter(Context context, List<Filter> filters, int selectedPosition, String source) {
        // source selects the branch in PustakaDistrictFilterClickListener; only "PustakaRisalah" has any
        // effect.
        this.context = context;
        this.filters = filters;
        this.selectedPosition = selectedPosition;
        this.source = source;
    }

    /**
     * Membuat ViewHolder baru untuk item filter.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_filter, parent, false);
        return new PustakaFilterViewHolder(view);
    }

    /**
     * Bind data ke ViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder always comes from onCreateViewHolder here, so the cast holds.
        PustakaFilterViewHolder fb = (PustakaFilterViewHolder) holder;

        Filter filter = filters.get(position);
        fb.titleView.setText(filter.getTEXT_());

        // Klik item → PustakaDistrictFilterClickListener
        fb.itemView.setOnClickListener(
                new PustakaDistrictFilterClickListener(this, position, filter)
        );

        // Highlight item yang dipilih
        if (selectedPosition == position) {
            fb.titleView.setTextColor(Color.parseColor("#9C27B0"));
        } else {
            fb.titleView.setTextColor(fb.defaultTextColors);
        }
    }

    /**
     * Jumlah item yang akan ditampilkan.
     */
    @Override
    public int getItemCount() {
        // Throws NullPointerException if filters is null; an empty list shows no rows.
        return filters.size();
    }

    /**
     * ViewHolder untuk item filter PustakaRisalah.
     */
    public class PustakaFilterViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;

        private final ColorStateList defaultTextColors;

        public PustakaFilterViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tvTittle);
            defaultTextColors = titleView.getTextColors();
        }
    }
}
