/*
 * Shows a list of ClsManifested records in a RecyclerView, one rv_manifest row per item with its
 * nama, the first ten characters of its tanggal and its keperluan. The adapter keeps the caller's
 * list reference, so the item count and the rows follow that list. getItemCount also logs the list
 * size at debug level on every call.
 */
package app.talrevio.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.onepama.R;
import com.calnovik.onepama.aria.hrga.model.ClsManifested;
import com.calnovik.onepama.helper.SecurePreferences;

import java.util.List;

public class ManifestAdapter extends RecyclerView.Adapter {
    public List<ClsManifested> manifests;

    public class ManifestViewHolder extends RecyclerView.ViewHolder {
        public TextView namaText;
        public TextView tanggalText;
        public TextView perjalananText;

        public ManifestViewHolder(View view) {
            super(view);
            this.namaText = view.findViewById(R.id.nama);
            this.tanggalText = view.findViewById(R.id.tanggal);
            this.perjalananText = view.findViewById(R.id.perjalanan);
            TextView textView = view.findViewById(R.id.txt_no_st);
            ImageView imageView = view.findViewById(R.id.iv_loading);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ManifestViewHolder(ViewUtils.inflateLayout(parent, R.layout.rv_manifest, parent, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ManifestViewHolder manifestViewHolder = (ManifestViewHolder) holder;
        // The item is read by position at bind time, so the list must still hold at least as many
        // items as the count RecyclerView last received.
        ClsManifested clsManifested = this.manifests.get(position);
        manifestViewHolder.namaText.setText(clsManifested.getNama());
        // Keeps only the first ten characters, such as the yyyy-MM-dd part of a longer timestamp.
        // Nothing catches here, so a null or shorter tanggal throws out of the bind.
        manifestViewHolder.tanggalText.setText(clsManifested.getTanggal().substring(0, 10));
        manifestViewHolder.perjalananText.setText(clsManifested.getKeperluan());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        Log.d("Azz", String.valueOf(this.manifests.size()));
        return this.manifests.size();
    }

    /**
     * Stores the given list itself, not a copy, so later changes to it show once the adapter is
     * notified.
     */
    public ManifestAdapter(Context context, List<ClsManifested> list) {
        this.manifests = list;
        new SecurePreferences(context);
    }
}
