/*
 * Builds the pages of a two-slot image pager for CreateDetailDescriptionActivity. Each page shows
 * a "No image" add tile or a photo loaded with Glide from the photo directory. Tapping the add
 * tile opens a non-cancelable dialog whose camera, gallery and close buttons are wired to the
 * listener classes with the 1-based slot number. Tapping remove blanks that slot's fields on the
 * activity's detail record, saves it and calls initImage. The context passed in must be that
 * activity, because both click handlers cast it; any other context fails with a ClassCastException
 * on the first tap.
 */
package h.x.i.imagepager;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.calnovik.general.jiep.tsmi.activity.CreateDetailDescriptionActivity;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.table.general.tsmi_tbl_t_detail;

import h.x.i.imagepager.listeners.CameraClickListener;
import h.x.i.imagepager.listeners.DismissClickListener;
import h.x.i.imagepager.listeners.GalleryClickListener;
import app.util.DateFormatter;
import app.text.ViewUtils;

import java.io.File;
import java.util.List;

/**
 * Pager adapter with one page per entry in items. An entry equal to "No image" (any case) shows an
 * add-image tile. Any other entry is treated as a file name under DateFormatter.getPhotoDirectory().
 */
public class ImagePagerAdapter extends PagerAdapter {

    /**
     * The same list object the caller passed in is kept, not a copy. ViewPager reads its size
     * through getCount, so after changing it the caller must call notifyDataSetChanged.
     */
    public Context context;
    public List<String> items;

    public ImagePagerAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Detaches background drawables from every view in the tree so they no longer call back into
     * the views. Children are recursed into before removeAllViews runs; in the other order
     * getChildCount would already be 0 and the children would be skipped.
     */
    public void recycleViewTree(View v) {
        if (v.getBackground() != null) {
            v.getBackground().setCallback(null);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                recycleViewTree(((ViewGroup) v).getChildAt(i));
            }
            ((ViewGroup) v).removeAllViews();
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);

        //hapus image dari memory ...
        try {
            // Exceptions from the cleanup below are swallowed, so a page without an R.id.img view
            // is still dropped without crashing the pager.
            container.removeView((View) object);
            View pageImage = ((View) object).findViewById(R.id.img);
            // Clearing the Glide target cancels any load still running for this page and lets
            // Glide free the bitmap it was showing.
            Glide.with(pageImage.getContext()).clear(pageImage);
            recycleViewTree((View) object);
        } catch (Exception e) {}
    }

    @Override
    public int getCount() { //Mengembalikan Nilai yang menunjukan seberapa banyak jumlah page pada ViewPager
        return items.size();
    }

    @SuppressLint("InflateParams")
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final String item = items.get(position);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, which is why the lint warning is suppressed. The pager adds
        // the view itself below.
        View v = inflater.inflate(R.layout.item_img_tsmi, null);
        ImageView image = v.findViewById(R.id.img);
        ImageView remove = v.findViewById(R.id.remove);
        TextView judul = v.findViewById(R.id.txv_text);
        // Position 0 is labelled "Image 1" and every later position "Image 2", matching the two
        // slots handled in the remove handler.
        if (position == 0) {
            judul.setText("Image 1");
        } else {
            judul.setText("Image 2");
        }

        // The comparison ignores case, so "NO IMAGE" also gives the add tile.
        if (item.equalsIgnoreCase("No image")) {
            remove.setVisibility(View.GONE);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // dialog to pick the image source (camera or gallery)
                    CreateDetailDescriptionActivity act = (CreateDetailDescriptionActivity) context;
                    // Converts the 0-based page index to the slot number the listeners expect,
                    // e.g. page 0 becomes slot 1.
                    int imageNumber = position + 1;
                    Dialog dialog = new Dialog(act);
                    // With cancel disabled, back presses and outside taps do not close the dialog.
                    // Only the close button, or a camera or gallery action that goes ahead,
                    // dismisses it.
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.window_pick_image_tsmi);
                    ImageView close = dialog.findViewById(R.id.close);
                    View camera = dialog.findViewById(R.id.camera);
                    View gallery = dialog.findViewById(R.id.galery);
                    camera.setOnClickListener(new CameraClickListener(act, imageNumber, dialog));
                    gallery.setOnClickListener(new GalleryClickListener(act, imageNumber, dialog));
                    close.setOnClickListener(new DismissClickListener(act, dialog));
                    dialog.show();
                }
            });

            // Uses the same fade animation, 0.2f value and placeholder as the photo branch, so
            // both kinds of page load the same way.
            ViewUtils.loadImage(R.anim.temp_fade_in,
                    Glide.with(context).asBitmap()
                            .load(R.drawable.temp_picture_add)
                            .format(DecodeFormat.PREFER_ARGB_8888)
                            .placeholder(R.drawable.temp_placeholder_image), 0.2f, image);

        } else {
            remove.setVisibility(View.VISIBLE);
            remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // clear the stored image of this slot
                    CreateDetailDescriptionActivity act = (CreateDetailDescriptionActivity) context;
                    // Slot 1, page 0, clears image_1 and image1_status. Any other page clears the
                    // slot 2 fields.
                    if (position + 1 == 1) {
                        tsmi_tbl_t_detail detail = act.detail;
                        detail.image_1 = "";
                        detail.image1_status = "";
                    } else {
                        tsmi_tbl_t_detail detail = act.detail;
                        detail.image_2 = "";
                        detail.image2_status = "";
                    }
                    // Saves the record before initImage so the refresh reads the blanked slot.
                    act.detail.save();
                    act.initImage();
                }
            });

            RequestBuilder<Bitmap> imgr = Glide.with(context)
                    .asBitmap();
            // Path is the photo directory, a separator and the entry, e.g. entry "a.jpg" gives
            // "<photo dir>/a.jpg". A missing file shows no error here; Glide handles the failed
            // load.
            imgr.load(Uri.fromFile(new File(ViewUtils.appendTwo(new StringBuilder().append(DateFormatter.getPhotoDirectory()), File.separator, item))));
            ViewUtils.loadImage(R.anim.temp_fade_in,
                    imgr.format(DecodeFormat.PREFER_ARGB_8888)
                    .placeholder(R.drawable.temp_placeholder_image), 0.2f, image);
        }
        ViewPager vp = (ViewPager) container;

        // Added at index 0 rather than appended. The view itself is returned as the page key,
        // which isViewFromObject relies on.
        vp.addView(v, 0);

        return v;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the page view, so identity comparison is enough.
        return view == object;
    }

}
