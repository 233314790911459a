/*
 * Shows the physical condition checklist of the photo form: one card per item, with a title, a
 * prompt, a fill state, an add-photo control and a horizontal photo strip. The context must be a
 * FormPhysicalConditionActivity, since binding and the add-photo listener cast it to reach the
 * activity's shared photo adapter and its dialog field. photoPaths here decides whether the strip
 * or the no-photo placeholder appears, and PhotoDeleteClickListener removes entries from it.
 */
package app.measurement.list;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewUtils;

import com.calnovik.onepama.R;
import com.calnovik.onepama.jiep.measurement.activity.FormPhysicalConditionActivity;
import com.calnovik.onepama.model.ClsDetailMeasurement;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class PhysicalConditionAdapter extends RecyclerView.Adapter {

    public Context context;

    public final ArrayList<ClsDetailMeasurement> items;
    /**
     * Rows at positions below this count are drawn as filled; for example, 2 marks positions 0 and
     * 1.
     */
    public int filledCount;
    /**
     * Starts empty; at bind time only its size chooses between the photo strip and the
     * placeholder.
     */
    public List<String> photoPaths = new ArrayList<>();

    public PhysicalConditionAdapter(Context context, ArrayList<ClsDetailMeasurement> items, int filledCount) {
        this.items = items;
        this.context = context;
        this.filledCount = filledCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder returns only to the position it was made
        // for, and the filled look applied below stays with that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class PhysicalConditionViewHolder extends RecyclerView.ViewHolder {

        public final TextView titleView;
        public final TextView subtitleView;
        public final ImageView addPhotoImage;
        public final ImageView fillStatusImage;
        public final RecyclerView photoList;
        public final RelativeLayout noPhotoLayout;
        public final Button submitButton;

        public PhysicalConditionViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title_egi);
            subtitleView = itemView.findViewById(R.id.tv_sub_title_egi);
            fillStatusImage = itemView.findViewById(R.id.img_fill_status);
            addPhotoImage = itemView.findViewById(R.id.img_add_photo);
            photoList = itemView.findViewById(R.id.rv_foto);
            noPhotoLayout = itemView.findViewById(R.id.no_data_foto);
            submitButton = itemView.findViewById(R.id.btn_submit);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        PhysicalConditionViewHolder viewHolder = (PhysicalConditionViewHolder) holder;

        viewHolder.titleView.setText(items.get(position).getTitle());
        // The prompt embeds the item title through MessageFormat's {0} placeholder.
        viewHolder.subtitleView.setText(MessageFormat.format("Cek kondisi fisik dari {0}",items.get(position).getTitle() ));

        // A filled row gets the ic_yes icon, the btn_measurement_green background and the "Edit"
        // label; other rows keep the layout's defaults.
        if (position < filledCount) {
            viewHolder.fillStatusImage.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.ic_yes));
            viewHolder.submitButton.setBackground(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.btn_measurement_green));
            viewHolder.submitButton.setText("Edit");
        }

        // A new listener on each bind; it needs no position, because it only opens the photo
        // source dialog on the activity.
        viewHolder.addPhotoImage.setOnClickListener(new PhysicalConditionClickListener(this));

        // Each row gets its own horizontal layout manager, because a layout manager can serve only
        // one RecyclerView. The adapter, by contrast, is the activity's single photoAdapter, so
        // every row's strip shows the same photos.
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        viewHolder.photoList.setLayoutManager(horizontalLayoutManager);
        viewHolder.photoList.setHasFixedSize(true);
        viewHolder.photoList.setAdapter(((FormPhysicalConditionActivity) context).photoAdapter);
        ((FormPhysicalConditionActivity) context).photoAdapter.notifyDataSetChanged();

        Log.d("Gambar", String.valueOf(photoPaths));
        // The strip is made visible first, so a strip hidden on an earlier bind shows again once
        // photos exist; the branch below hides it again while the list is empty.
        viewHolder.photoList.setVisibility(View.VISIBLE);

        if (photoPaths.size() > 0) {
            viewHolder.noPhotoLayout.setVisibility(View.GONE);
        } else {
            viewHolder.photoList.setVisibility(View.GONE);
            viewHolder.noPhotoLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.rv_form_physical_condition, parent, false);
        return new PhysicalConditionViewHolder(view);
    }

}
