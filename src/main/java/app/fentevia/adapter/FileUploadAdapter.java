/*
 * Lists ClsFileNoBa upload entries, each row numbered and labelled with unit, HM and EGI, request
 * and Ellipse status, district, and a note shown in an expandable panel. Binding wires three
 * helpers: FileDeleteClickListener on the delete icon, FileToggleClickListener on the row and
 * ExpansionRotateListener on the panel, and they read this adapter's items and source. source
 * decides which upload screen handles a delete, while prefs supplies the stored district that sets
 * each row's circle colour.
 */
package app.fentevia.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.jiep.off_hire.model.ClsFileNoBa;
import com.calnovik.onepama.general.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.text.ViewUtils;

import static app.text.ViewUtils.inflateLayout;
import static app.text.ViewUtils.newBuilder;

import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

public class FileUploadAdapter extends RecyclerView.Adapter<FileUploadAdapter.FileViewHolder> {

    /**
     * The delete and toggle listeners index this list by their bound position, so changes must be
     * followed by a notify call that rebinds rows.
     */
    public List<ClsFileNoBa> items;

    public Context context;
    /**
     * Taken from the constructor's extra argument; FileDeleteClickListener acts only for "ba_site"
     * or "ba_ho".
     */
    public String source;
    /**
     * The "opage" preferences, read at bind time for the "district" key.
     */
    public SharedPreferences prefs;

    public FileUploadAdapter(Context context, List<ClsFileNoBa> items, String extra) {
        this.context = context;
        this.items = items;
        this.source = extra;
        prefs = context.getApplicationContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull FileViewHolder holder, final int i) {

        ViewUtils.setSumText(i, 1, holder.noText);
        holder.info1Text.setText(newBuilder("CN Unit: ").append(items.get(i).getCn_unit()).toString());
        holder.info2Text.setText(newBuilder("HM: ").append(items.get(i).getHm()).append("  |  EGI: ").append(items.get(i).getEgi()).toString());
        holder.info3Text.setText(newBuilder("Status Request: ").append(items.get(i).getSubmission_status()).append("  |  Status Ellipse: ").append(items.get(i).getStatus_ellipse()).toString());
        holder.info4Text.setText(newBuilder("Distrik: ").append(items.get(i).getDstrct()).toString());
        holder.info5Text.setText(newBuilder("Keterangan: ").append(items.get(i).getSite_note()).toString());

        // An empty note hides the arrow and collapses the panel without animation, so a recycled
        // row that was left open does not show an empty panel.
        if (TextUtils.isEmpty(items.get(i).getSite_note())) {
            holder.arrowIcon.setVisibility(View.GONE);
            holder.expandableLayout.setExpanded(false, false);
        } else holder.arrowIcon.setVisibility(View.VISIBLE);

        // The listeners are rebuilt on each bind with the current index i, so after
        // notifyDataSetChanged their positions match the list again.
        holder.deleteIcon.setOnClickListener(new FileDeleteClickListener(
                FileUploadAdapter.this,
                i));

        holder.layout.setOnClickListener(new FileToggleClickListener(
                FileUploadAdapter.this,
                i,
                holder));

        holder.expandableLayout.setOnExpansionUpdateListener(new ExpansionRotateListener(
                FileUploadAdapter.this,
                holder
        ));

        // A district equal to the stored "district" gives colorPrimary with a colorPrimarySoft
        // border, and any other district gives merah with merahsoft. An empty or null district
        // skips both, so the row keeps whatever colour the recycled view last had.
        if (!TextUtils.isEmpty(items.get(i).getDstrct())) {
            if (items.get(i).getDstrct().equals(prefs.getString("district", ""))) {
                holder.circleImage.setImageResource(R.color.colorPrimary);
                holder.circleImage.setBorderColor(context.getResources().getColor(R.color.colorPrimarySoft));
            } else {
                holder.circleImage.setImageResource(R.color.merah);
                holder.circleImage.setBorderColor(context.getResources().getColor(R.color.merahsoft));
            }
        }

    }

    @NonNull
    @Override
    public FileViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false; RecyclerView adds the row to its parent itself.
        final View view = inflateLayout(viewGroup, R.layout.rv_preview_file_upload_ba, viewGroup, false);

        return new FileViewHolder(view);
    }

    /**
     * Holds every view a bind touches; the toggle and rotate listeners reach expandableLayout and
     * arrowIcon through it.
     */
    public class FileViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout layout;
        public TextView noText, info1Text, info2Text, info3Text;
        public ImageView deleteIcon;

        public TextView info4Text, info5Text;
        public ImageView arrowIcon;
        public ExpandableLayout expandableLayout;
        public CircleImageView circleImage;

        public FileViewHolder(@NonNull View itemView) {
            super(itemView);

            layout = itemView.findViewById(R.id.lnr_master);
            noText = itemView.findViewById(R.id.tv_no);
            info1Text = itemView.findViewById(R.id.tv_info1);
            info2Text = itemView.findViewById(R.id.tv_info2);
            info3Text = itemView.findViewById(R.id.tv_info3);
            deleteIcon = itemView.findViewById(R.id.img_hapus);

            info4Text = itemView.findViewById(R.id.tv_info4);
            info5Text = itemView.findViewById(R.id.tv_info5);
            arrowIcon = itemView.findViewById(R.id.img_arrow);
            expandableLayout = itemView.findViewById(R.id.exp_info4);
            circleImage = itemView.findViewById(R.id.circle_img);
        }
    }
}
