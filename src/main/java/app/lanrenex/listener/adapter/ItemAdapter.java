package app.lanrenex.listener.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnovik.onepama.general.R;

import java.io.File;
import java.util.List;

/**
 * The photo grid of an inspection form: each cell shows one photo, a file taken or picked on the
 * phone or the address of one already uploaded, and with type 1 its file name under it.
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.Holder> {

    public final Context context;
    public final List<String> photos;
    public final int type;

    public ItemAdapter(Context context, List<String> photos, int type) {
        this.context = context;
        this.photos = photos;
        this.type = type;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_three_ci_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        String photo = photos.get(position);
        boolean remote = photo.startsWith("http://") || photo.startsWith("https://");
        Glide.with(context).load(remote ? photo : new File(photo)).into(holder.photo);
        holder.name.setText(photo.substring(photo.lastIndexOf('/') + 1));
        holder.name.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView photo;
        public final TextView name;

        public Holder(View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.img_photo_item);
            name = itemView.findViewById(R.id.tv_photo_name);
        }
    }
}
