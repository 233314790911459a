/*
 * Shows crack inspection details per row: a spot-side label, crack length against spot length, a
 * color-coded crack percentage, direct-repair and reinforce checkboxes, a description and a photo.
 * The photo is loaded with Glide from the file server, and tapping it opens a full-screen preview
 * through CheatPreviewClickListener wrapped in ClickCountListener. The context field serves color
 * lookups, Glide and the preview listener, which reads it through the adapter.
 */
package app.cheat.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnovik.general.baya.cheat.model.ClsCrackItem;
import com.calnovik.onepama.general.R;

import app.text.ViewUtils;
import app.util.ApiContainer;
import app.net.insecure.ApiUrls;
import app.auth.account.ClickCountListener;

import java.text.DecimalFormat;
import java.util.List;

public class CrackInspectAdapter extends RecyclerView.Adapter {
    /**
     * Read by CheatPreviewClickListener through its adapter reference as well as by this class.
     */
    public Context context;

    public List<ClsCrackItem> crackItems;
    public DecimalFormat percentFormat = new DecimalFormat("0.00");

    public CrackInspectAdapter(Context context, List<ClsCrackItem> crackItems) {
        this.crackItems = crackItems;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return crackItems.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        CrackInspectHolder adapterHolder = (CrackInspectHolder) holder;

        // Spot and side joined with " - ", e.g. spot "A" and side "L" give "A - L".
        String sideNumber = crackItems.get(position).getSpot() + " - " +
                crackItems.get(position).getSide();
        adapterHolder.spotText.setText(sideNumber);

        // Crack length shown against spot length, e.g. 12 and 40 give "12 / 40".
        String crack = crackItems.get(position).getCrack_length() +  " / "
                + crackItems.get(position).getSpot_length() + "";

        adapterHolder.crackText.setText(crack);

        // Two fixed decimals, then passed to ApiContainer.firstNonEmpty with "-" as the second
        // choice before " %" is appended, e.g. 12.5 gives "12.50 %".
        String percent = String.valueOf(percentFormat.format(crackItems.get(position)
                .getCrack_percent()));
        percent = ApiContainer.firstNonEmpty(percent, "-") + " %";
        adapterHolder.percentText.setText(percent);

        double ratio = crackItems.get(position).getCrack_percent();
        // Bands: above 0 and below 10 uses colorIcon4, 10 or more is red, and 0 or a negative
        // value uses text1. For example 4.2 is colorIcon4, 10.0 is red, 0.0 is text1.
        if (ratio > 0 && ratio < 10) {
            adapterHolder.percentText.setTextColor(androidx.core.content.ContextCompat.getColor(
                    context, R.color.colorIcon4));
        } else if (ratio >= 10) {
            adapterHolder.percentText.setTextColor(Color.RED);
        } else {
            adapterHolder.percentText.setTextColor(androidx.core.content.ContextCompat.getColor(
                    context, R.color.text1));
        }

        // Each box is set in both branches so a reused row never keeps the previous item's check
        // state.
        if (crackItems.get(position).getDirect_repair()) {
            adapterHolder.directRepairBox.setChecked(true);
        } else {
            adapterHolder.directRepairBox.setChecked(false);
        }
        if (crackItems.get(position).getReinforce()) {
            adapterHolder.reinforceBox.setChecked(true);
        } else {
            adapterHolder.reinforceBox.setChecked(false);
        }

        adapterHolder.descText.setText(
                ApiContainer.firstNonEmpty(crackItems.get(position).getDescription(), "no description"));

        String imageName = crackItems.get(position).getImage();
        // A Glide request is built only when an image name exists.
        if (!TextUtils.isEmpty(imageName)) {
            com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide.with(context).asBitmap();
            // the source is set on the request itself; the returned value is not used
            request.load(ApiUrls.fileBaseUrl + "PreviewCheat/" + imageName);
            // The request decodes as ARGB_8888 with placeholder and error drawables and is handed
            // to ViewUtils.loadImage with a fade-in animation, 0.2F and the target view.
            ViewUtils.loadImage(R.anim.temp_fade_in,
                    (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) request.format(com.bumptech.glide.load.DecodeFormat.PREFER_ARGB_8888))
                            .placeholder(R.drawable.temp_placeholder_image)).error(R.drawable.temp_picture_error),
                    0.2F,
                    adapterHolder.photoView);
        }

        // Attached on every bind, even with no image name; CheatPreviewClickListener then does
        // nothing on click.
        adapterHolder.photoView.setOnClickListener(new ClickCountListener(
                new CheatPreviewClickListener(this, imageName)));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = ViewUtils.inflateLayout(viewGroup, R.layout.rv_cheat_inspect_detail, viewGroup, false);
        return new CrackInspectHolder(view);
    }

    public class CrackInspectHolder extends RecyclerView.ViewHolder {
        public TextView spotText;
        public TextView crackText;
        public TextView percentText;
        public CheckBox directRepairBox;
        public CheckBox reinforceBox;
        public ImageView photoView;
        public TextView descText;

        public CrackInspectHolder(View view) {
            super(view);
            spotText = view.findViewById(R.id.tv_cht_spot);
            crackText = view.findViewById(R.id.tv_cht_crack);
            percentText = view.findViewById(R.id.tv_cht_crack_percent);
            directRepairBox = view.findViewById(R.id.cb_cht_perbaikan);
            reinforceBox = view.findViewById(R.id.cb_cht_reinforce);
            photoView = view.findViewById(R.id.iv_cht_photo);
            descText = view.findViewById(R.id.tv_cht_desc);
        }
    }
}
