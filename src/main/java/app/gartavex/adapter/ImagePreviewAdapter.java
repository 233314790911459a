/*
 * Pages through a list of unit photos in a ViewPager, one inflated page per ClsListImages entry.
 * instantiateItem builds each page: it loads the photo from the stored urlPhoto prefix plus the
 * entry's path into the page's image view, and turns the entry's remarks key into a caption. The
 * inflated page view is both added to the container and returned as the page key, which is why
 * isViewFromObject compares by identity. destroyItem detaches the page, releases the image load
 * tied to its image view and strips its view tree.
 */
package app.gartavex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calnovik.general.jiep.mon_unit_standby.model.ClsListImages;
import com.calnovik.general.jiep.mon_unit_standby.model.ClsListGartaVex;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import java.util.List;

public class ImagePreviewAdapter extends PagerAdapter{

    public Context context;
    /**
     * Held by reference, not copied; getCount and instantiateItem read it live, so the pager must
     * be notified after the list changes.
     */
    public List<ClsListImages> images;
    /**
     * Source of the urlPhoto prefix that every page's image address starts with.
     */
    public SecurePreferences preferences;

    public ImagePreviewAdapter(Context context, List<ClsListImages> images, ClsListGartaVex headerData) {
        this.context = context;
        this.images = images;
        this.preferences = new SecurePreferences(context);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View v, Object o) {
        // instantiateItem returns the page view itself as the key, so a view belongs to a key only
        // when both are the same object.
        return v == o;
    }


    /**
     * Walks the tree depth first, clearing each background drawable's callback so it no longer
     * points back at its view, then empties every ViewGroup. Children are visited before
     * removeAllViews; reversed, getChildCount would already be zero and the whole subtree would be
     * skipped.
     */
    public void releaseViewTree(View view) {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }

        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                releaseViewTree(child);
            }

            group.removeAllViews();
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);

        try {
            ((ViewPager) container).removeView((View) object);
            com.bumptech.glide.Glide.c(((View) object).findViewById(R.id.img).getContext()).a(((View) object).findViewById(R.id.img));
            // Stripping the tree comes last so the lookups of R.id.img above still find the image
            // view; any exception in this block is caught and ignored, and the page has already
            // been removed from the pager before it.
            releaseViewTree((View) object);
        }catch (Exception ex){

        }


    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // position comes from the pager and stays below getCount, that is images.size().
        ClsListImages image = images.get(position);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the root's XML layout params are not resolved against the
        // container; the page is attached below with addView at index 0.
        View imageLayout = inflater.inflate(R.layout.activity_mon_unit_standby_image_preview, null);

        ImageView imageView = (ImageView) imageLayout.findViewById(R.id.img);
        FrameLayout layoutKeterangan = (FrameLayout) imageLayout.findViewById(R.id.layoutKeterangan);
        TextView txtKeterangan = (TextView)imageLayout.findViewById(R.id.tv_keterangan);
        final LinearLayout video_frame = (LinearLayout) imageLayout.findViewById(R.id.video_frame);
        final ImageView playBmp = (ImageView) imageLayout.findViewById(R.id.playback);

        com.bumptech.glide.RequestBuilder match = com.bumptech.glide.Glide.c(context).b();
        // The address is the urlPhoto preference joined straight to the path with no separator
        // added, so the prefix must carry any separator the path lacks.
        match.a(preferences.getString("urlPhoto")+image.getPath_img());
        match.a(com.bumptech.glide.load.DecodeFormat.PREFER_ARGB_8888);
        match.b(R.drawable.temp_placeholder_image);
        match.a(R.drawable.temp_picture_error);
        match.a(com.bumptech.glide.GenericTransitionOptions.a(R.anim.temp_fade_in));
        match.b(0.2f);
        match.a(imageView);

        // Maps the remarks key to a fixed caption by exact, case-sensitive comparison, e.g.
        // img_kanan gives TAMPAK SAMPING KANAN and img_uc_tyre_pos_3 gives UC TYRE POS 3; any key
        // not listed, including a differently cased one, shows NO IMAGE.
        txtKeterangan.setText(image.getRemarks().equals("img_depan")? "TAMPAK DEPAN" :
                image.getRemarks().equals("img_belakang")? "TAMPAK BELAKANG" :
                        image.getRemarks().equals("img_kanan")? "TAMPAK SAMPING KANAN" :
                                image.getRemarks().equals("img_kiri")? "TAMPAK SAMPING KIRI" :
                                        image.getRemarks().equals("img_area_engine")? "AREA ENGINE" :
                                                image.getRemarks().equals("img_area_transmisi")? "AREA TRANSMISI" :
                                                        image.getRemarks().equals("img_area_kabin")? "AREA KABIN" :
                                                                image.getRemarks().equals("img_area_battery")? "AREA BATTERY" :
                                                                        image.getRemarks().equals("img_lokasi_unit_standby_1")? "LOKASI UNIT STANDBY 1" :
                                                                                image.getRemarks().equals("img_lokasi_unit_standby_2")? "LOKASI UNIT STANDBY 2" :
                                                                                        image.getRemarks().equals("img_attachment_1")? "ATTACHMENT 1" :
                                                                                                image.getRemarks().equals("img_attachment_2")? "ATTACHMENT 2" :
                                                                                                        image.getRemarks().equals("img_hm_dashboard")? "HM DASHBOARD" :
                                                                                                                image.getRemarks().equals("img_uc_tyre_pos_1")? "UC TYRE POS 1" :
                                                                                                                        image.getRemarks().equals("img_uc_tyre_pos_2")? "UC TYRE POS 2" :
                                                                                                                                image.getRemarks().equals("img_uc_tyre_pos_3")? "UC TYRE POS 3" :
                                                                                                                                        image.getRemarks().equals("img_uc_tyre_pos_4")? "UC TYRE POS 4" :
                                                                                                                                                image.getRemarks().equals("img_bucket_vessel")? "BUCKET VESSEL" : "NO IMAGE");
        // The caption strip gets its background and is made visible on every page, whatever
        // caption was chosen.
        layoutKeterangan.setBackground(context.getResources().getDrawable( R.drawable.background17));
        layoutKeterangan.setVisibility(View.VISIBLE);
        ((ViewPager) container).addView(imageLayout, 0);

        // Returned as the page key that isViewFromObject and destroyItem later receive.
        return imageLayout;
    }
}
