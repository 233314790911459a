package app.ui.common.feature.mediacenter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.general.jiep.media_center.model.ClsMcContact;
import com.calnovik.onepama.general.R;

import java.util.List;

/**
 * The media-center contacts of MediaCenter: each contact's name and phone number.
 */
public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ContactHolder> {
    public List<ClsMcContact> items;

    public ContactAdapter(Context context, List<ClsMcContact> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public ContactHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent, R.layout.rv_mc_contact, parent, false);
        return new ContactHolder(v);
    }

    @Override
    public void onBindViewHolder(ContactHolder holder, int position) {
        holder.nameView.setText(items.get(position).getNama());
        holder.phoneView.setText(items.get(position).getNo_telp());
    }

    public static class ContactHolder extends RecyclerView.ViewHolder {
        public TextView nameView, phoneView;

        public ContactHolder(View v) {
            super(v);
            nameView = v.findViewById(R.id.txt_mc_nama);
            phoneView = v.findViewById(R.id.txt_mc_telp);
        }
    }
}
