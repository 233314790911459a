package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.cdo.model.registrasi.Kategori;
import com.calnovik.onepama.cdo.R;

import java.util.List;

/**
 * Adapter untuk menampilkan daftar kategori.
 */
public class KategoriAdapter extends RecyclerView.Adapter {

    /** Context aplikasi */
    public Context context;

    /** List data kategori */
    public List<Kategori> kategoris;

    /**
     * Konstruktor adapter.
     *
     * @param context  Context aplikasi
     * @param kategoris Data kategori yang akan ditampilkan
     */
    public KategoriAdapter(Context context, List<Kategori> kategoris) {
        // The list is kept by reference; KategoriSelectListener reads the same list at click time,
        // not a snapshot.
        this.context = context;
        this.kategoris = kategoris;
    }

    /**
     * Membuat ViewHolder baru.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_select_registrasi, parent, false);
        return new KategoriViewHolder(view);
    }

    /**
     * Mengikat data kategori ke ViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        KategoriViewHolder kategoriViewHolder = (KategoriViewHolder) holder;

        // Set nama kategori ke item
        kategoriViewHolder.nameView.setText(kategoris.get(position).getTEXT_());

        // Event klik pada item → kirim ke KategoriSelectListener
        kategoriViewHolder.itemView.setOnClickListener(
                new KategoriSelectListener(this, position)
        );
    }

    /**
     * Jumlah item yang ditampilkan.
     */
    @Override
    public int getItemCount() {
        return kategoris.size();
    }

    /**
     * ViewHolder untuk item kategori.
     */
    public class KategoriViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;

        public KategoriViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.tvNamaSel);
        }
    }
}
