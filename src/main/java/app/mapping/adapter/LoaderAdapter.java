/*
 * RecyclerView adapter that shows the loader mapping rows of the detail screen, one line per
 * loader code with a delete icon. Each delete icon gets a DeleteLoaderListener holding this
 * adapter and the row position. When a deletion is confirmed, that listener reads this adapter's
 * loaders list and uses its context for the confirmation banner.
 */
package app.mapping.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;
import com.calnovik.general.jiep.mds_ocr.model.ClsListMappingGlLoaderNew;
import com.calnovik.onepama.general.R;

import java.util.List;

public class LoaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Passed on through DeleteLoaderListener to the confirmation banner.
     */
    public Context context;
    /**
     * Held by reference, so rows added to or removed from the passed list appear here after
     * notifyDataSetChanged.
     */
    public List<ClsListMappingGlLoaderNew> loaders;

    public LoaderAdapter(Context con, List<ClsListMappingGlLoaderNew> listMappings) {
        this.context = con;
        this.loaders = listMappings;
    }

    public class LoaderViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public ImageView deleteIcon;

        public LoaderViewHolder(View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.tv_cn_loader);
            deleteIcon = itemView.findViewById(R.id.img_delete);

        }

    }

    @Override
    public int getItemCount() {
        return loaders.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns LoaderViewHolder.
        LoaderViewHolder vh = (LoaderViewHolder) holder;
        vh.nameText.setText(loaders.get(position).getCn_loader());
        // A new listener is attached on each bind, so a recycled row's icon refers to the position
        // it currently displays.
        vh.deleteIcon.setOnClickListener(new DeleteLoaderListener(this, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // rv_list_loader must contain tv_cn_loader and img_delete for the holder.
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_list_loader, parent, false);
        return new LoaderViewHolder(view);
    }

}
