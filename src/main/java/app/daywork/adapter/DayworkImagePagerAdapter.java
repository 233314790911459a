/*
 * Feeds a ViewPager with one page per daywork image record and picks the picture source for each
 * record: a server file in VIEW mode, a local photo file in any other mode, or a built-in drawable
 * for the "noimage" and "newimg" marker entries. Tapping the "newimg" page opens a
 * camera-or-gallery picker on the hosting DayworkCreate activity. In CREATE mode the remove icon
 * deletes entries from that activity's imageList and asks it to rebuild. instantiateItem creates
 * the pages, isViewFromObject matches them back by identity, and destroyItem tears them down and
 * clears their Glide loads and drawable callbacks.
 */
package app.daywork.adapter;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.text.ViewUtils;
import app.daywork.siteinstruction.CameraPermissionListener;
import app.daywork.siteinstruction.DialogDismissListener;
import app.daywork.siteinstruction.StoragePermissionListener;
import app.callbacks.ServerConfig;
import app.util.ApiContainer;
import app.util.DateFormatter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.calnovik.general.baya.daywork.activity.DayworkCreate;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;
import com.calnovik.onepama.table.general.tbl_dw_save_image;

import java.io.File;
import java.util.List;

public class DayworkImagePagerAdapter extends PagerAdapter {
    public Context context;
    public List<tbl_dw_save_image> images;
    /**
     * mode is compared case-insensitively against "VIEW" and "CREATE". It must not be null,
     * because instantiateItem calls equalsIgnoreCase on it.
     */
    public String mode;
    public DayworkImagePagerAdapter(Context context, List<tbl_dw_save_image> item, String mode) {
        this.context = context;
        this.images = item;
        new SecurePreferences(context);
        this.mode = mode;
    }

    @Override
    public int getCount() {
        return images.size(); //get listcontent size
    }

    /**
     * Walks the view tree depth-first and detaches each background drawable's callback so the
     * drawable no longer points back at its view. Every child is visited before its parent's
     * children are removed, so no descendant is skipped.
     */
    public void recycleView(View v) {
        if (v.getBackground() != null) {
            v.getBackground().setCallback(null);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                recycleView(((ViewGroup) v).getChildAt(i));
            }
            ((ViewGroup) v).removeAllViews();
        }

    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity check is enough
        // to pair a key with its view.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
        // Failures while clearing, such as a page without an img view, are caught here so teardown
        // errors do not propagate to the pager.
        try {
            container.removeView((View) object);
            // Cancels any Glide load into the page's image so its resources can be let go along
            // with the page.
            Glide.with(((View)object).findViewById(R.id.img).getContext()).clear((View) ((View)object).findViewById(R.id.img));
            recycleView((View) object);
        } catch (Exception e) {

        }

    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final tbl_dw_save_image image = images.get(position);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent; the view is attached by addView at the end of this method.
        View itemView = inflater.inflate(R.layout.item_daywork_image, null);
        ImageView img_ = itemView.findViewById(R.id.img);
        ImageView remove = itemView.findViewById(R.id.remove);

        if(image.getId_dw() != "newimg" && image.getId_dw() != "noimage"){
            // VIEW mode hides the remove icon and fetches the image from a URL built from
            // ServerConfig.fileUrl and the record's trimmed path_image.
            if(mode.equalsIgnoreCase("VIEW")){
                remove.setVisibility(View.GONE);

                RequestBuilder<?> safe = Glide.with(context).asDrawable();
                safe.load(ServerConfig.fileUrl+"Mobile/imageDaywork/"+image.getPath_image().trim());
                ViewUtils.loadImage(R.anim.temp_fade_in, safe
                                .format(DecodeFormat.PREFER_ARGB_8888)
                                .placeholder(R.drawable.temp_placeholder_image)
                                .error(R.drawable.temp_picture_error)
                        , 0.2f, img_);
            }else{
                // Other modes show the remove icon and load the photo by file name from the local
                // photo directory. Unlike the server load, this one sets no error drawable.
                remove.setVisibility(View.VISIBLE);

                RequestBuilder<?> safe = Glide.with(context).asDrawable();
                safe.load(Uri.fromFile(new File(
                        DateFormatter.getPhotoDirectory() + File.separator +
                        image.getName_image())));

                ViewUtils.loadImage(R.anim.temp_fade_in, safe
                                .format(DecodeFormat.PREFER_ARGB_8888)
                                .placeholder(R.drawable.temp_placeholder_image)
                        , 0.2f, img_);
            }

        }else if(image.getId_dw() == "noimage"){
            remove.setVisibility(View.GONE);

            RequestBuilder<?> safe = Glide.with(context).asDrawable();
            safe.load(Integer.valueOf(R.drawable.temp_picture_error));
            ViewUtils.loadImage(R.anim.temp_fade_in, safe
                            .format(DecodeFormat.PREFER_ARGB_8888)
                            .placeholder(R.drawable.temp_placeholder_image)
                    , 0.2f, img_);

        }else{
            remove.setVisibility(View.GONE);
            RequestBuilder<?> safe = Glide.with(context).asDrawable();
            safe.load(Integer.valueOf(R.drawable.temp_picture_add));
            ViewUtils.loadImage(R.anim.temp_fade_in, safe
                            .format(DecodeFormat.PREFER_ARGB_8888)
                            .placeholder(R.drawable.temp_placeholder_image)
                    , 0.2f, img_);
        }

        // Only the "newimg" entry gets a page click handler. It casts the context to
        // DayworkCreate, so any other host activity makes the click throw.
        if(image.getId_dw() == "newimg"){
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DayworkCreate dayworkCreate = (DayworkCreate)context;
                    String id_dw = image.getId_dw();
                    // photo source picker: camera or gallery, video option hidden
                    Dialog dialog = new Dialog(dayworkCreate);
                    // Back presses and outside touches do not close the picker; the close, camera
                    // and gallery handlers each receive the dialog.
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.window_photo_sap2);
                    ((ImageView) dialog.findViewById(R.id.close)).setOnClickListener(new DialogDismissListener(dayworkCreate, dialog));
                    dialog.findViewById(R.id.camera).setOnClickListener(new CameraPermissionListener(dayworkCreate, id_dw, dialog));
                    dialog.findViewById(R.id.layoutVideo).setVisibility(View.GONE);
                    dialog.findViewById(R.id.galery).setOnClickListener(new StoragePermissionListener(dayworkCreate, id_dw, dialog));
                    dialog.show();
                }
            });
        }

        if(mode.equalsIgnoreCase("CREATE")){
            remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(image.getId_dw()!="newimg"){
                        DayworkCreate dayworkCreate = (DayworkCreate)context;
                        ApiContainer.showMainProgress(dayworkCreate, "Menghapus gambar...");
                        // drops the last entry, then the selected image, before rebuilding
                        List<tbl_dw_save_image> imageList = dayworkCreate.imageList;
                        // position is captured when the page is created. Example: three photos
                        // plus a trailing entry (size 4), removing page 1: index 3 goes first,
                        // then index 1, which leaves the photos that were at 0 and 2 for initImage
                        // to rebuild from.
                        imageList.remove(imageList.size() - 1);
                        dayworkCreate.imageList.remove(position);
                        dayworkCreate.initImage();
                        try {
                            // The shared loading dialog may be absent or already closed, so any
                            // error from dismissing it is ignored.
                            ApiContainer.loadingDialog.dismiss();
                        } catch (Exception e) {

                        }
                    }
                }
            });
        }
        ((ViewPager) container).addView(itemView, 0);
        return itemView;
    }
}
