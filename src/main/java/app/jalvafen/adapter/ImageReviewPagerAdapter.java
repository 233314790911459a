/*
 * Shows a swipeable pager of images fetched from the file server, with each page labelled by the
 * image's name, and lets the user save the shown image into the public Downloads folder.
 * instantiateItem builds each page and loads its image with Glide, and destroyItem releases it.
 * Tapping a page opens a confirm dialog. Its Yes button sets the adapter's downloadFileName and
 * downloading fields and starts a DownloadImageTask. That task reads those fields and drives the
 * adapter's shared progressDialog, whose Cancel button stops it by clearing downloading.
 */
package app.jalvafen.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.callbacks.ServerConfig;
import app.text.ViewUtils;

import com.calnovik.general.adro.blast.model.ClsJalvafenImage;
import com.calnovik.onepama.general.R;
import com.calnovik.onepama.helper.SecurePreferences;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.yarolegovich.lovelydialog.AbsLovelyDialog;
import com.yarolegovich.lovelydialog.LovelyStandardDialog;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

public class ImageReviewPagerAdapter extends PagerAdapter {
    public Context context;
    public List<ClsJalvafenImage> images;
    /**
     * The download loop polls this on the worker thread and the Cancel button clears it on the UI
     * thread, hence volatile. It must be set back to true before each new download, or the loop
     * exits at once.
     */
    public volatile boolean downloading = true;
    /**
     * Name of the file written into Downloads. DownloadImageTask reads it when it runs, so it has
     * to be set before execute.
     */
    public String downloadFileName;

    /**
     * Each DownloadImageTask creates this afresh in onPreExecute, and the same task's callbacks
     * update and dismiss it.
     */
    public ProgressDialog progressDialog;

    public ImageReviewPagerAdapter(Context context, List<ClsJalvafenImage> images) {
        this.context = context;
        this.images = images;

        SecurePreferences userInfo = new SecurePreferences(context);
    }


    /**
     * Works depth-first: it detaches each background drawable's callback and empties every
     * ViewGroup, so a destroyed page's drawables stop referring to its views. Children are visited
     * before removeAllViews, because removing them first would leave the loop with a child count
     * of zero.
     */
    public void clearViewHierarchy(View v) {
        if (v.getBackground() != null)
            v.getBackground().setCallback(null);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                clearViewHierarchy(((ViewGroup) v).getChildAt(i));
            ((ViewGroup) v).removeAllViews();
        }
    }

    @Override
    public void destroyItem(ViewGroup container,int position, Object object) {
        ViewPager pager = ((ViewPager) container);
        View view = (View) object;
        pager.removeView(view);
        // Failures while releasing the page are swallowed. The view has already been removed from
        // the pager above, so the page is gone either way.
        try {
            ((ViewPager) container).removeView((View) object);
            View iconImage = view.findViewById(R.id.img);
            // Clears any pending or finished Glide load on the page's image view.
            Glide.with(iconImage.getContext()).clear(iconImage);
            clearViewHierarchy((View) object);
        }catch (Exception e){
        }
    }

    @Override
    public int getCount() {
        return images.size();
    }
    @Override
    public Object instantiateItem(ViewGroup container,int position) {
        // Each page shows images.get(position), so position has to lie within the list that
        // getCount reports.
        ClsJalvafenImage image = images.get(position);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; it is attached to the pager explicitly at the end of this
        // method.
        View v = inflater.inflate(R.layout.item_sap_image_review, null);
        ImageView image_preview = v.findViewById(R.id.img);
        FrameLayout layoutKeterangan = v.findViewById(R.id.layoutKeterangan);
        TextView tv_keterangan = v.findViewById(R.id.tv_keterangan);
        LinearLayout llVideo = v.findViewById(R.id.video_frame);
        ImageView playback = v.findViewById(R.id.playback);

        Log.d("TAGS",ViewUtils.newBuilder("instantiateItem: ").append(ServerConfig.ApiUrls.fileBaseUrl+"files/"+image.getPath_image()).toString());
        RequestBuilder load = Glide.with(context).asDrawable();

        // The URL is fileBaseUrl plus "files/" plus the image path, the same URL the download
        // later fetches.
        load.load(ServerConfig.ApiUrls.fileBaseUrl+"files/"+image.getPath_image());

        // Decodes at full 32-bit colour, shows a placeholder while loading and an error drawable
        // if the load fails.
        RequestBuilder preferArgb8888 = (RequestBuilder)load.format(DecodeFormat.PREFER_ARGB_8888);
        RequestBuilder placeholder = (RequestBuilder)preferArgb8888.placeholder(R.drawable.temp_placeholder_image);
        RequestBuilder error1 = (RequestBuilder)placeholder.error(R.drawable.temp_picture_error);
        RequestBuilder crossFade = error1;


        crossFade.transition(GenericTransitionOptions.with(R.anim.temp_fade_in));
        // Loads a copy at 20% of full size first, so something appears before the full image
        // arrives.
        crossFade.thumbnail(0.2F);
        crossFade.into(image_preview);

        // Only "Before" gets background17; "After" and every other name get background16, and the
        // label is visible in all cases. A null name throws NullPointerException here.
        if (image.getImage_name().equals("Before")){
            layoutKeterangan.setBackground(context.getResources().getDrawable(R.drawable.background17));
            layoutKeterangan.setVisibility(View.VISIBLE);
        }else if(image.getImage_name().equals("After")){
            layoutKeterangan.setBackground(context.getResources().getDrawable(R.drawable.background16));
            layoutKeterangan.setVisibility(View.VISIBLE);
        }else {
            layoutKeterangan.setBackground(context.getResources().getDrawable(R.drawable.background16));
            layoutKeterangan.setVisibility(View.VISIBLE);
        }

        tv_keterangan.setText(image.getImage_name());



        // The video frame is hidden on every page.
        llVideo.setVisibility(View.GONE);


        // Tapping anywhere on the page asks whether to download that page's image.
        v.setOnClickListener(new ImageClickListener(this,image));



        ((ViewPager) container).addView(v, 0);
        // Returning the page view itself lets isViewFromObject match pages by identity.
        return v;
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    /**
     * Runs one download in three steps. onPreExecute shows the progress dialog, doInBackground
     * streams the URL into Downloads and publishes percentages, and onPostExecute closes the
     * dialog. The result is null on success and the exception text on failure.
     */
    public class DownloadImageTask extends AsyncTask<String, String, String> {


        @Override
        protected String doInBackground(String... urls) {
            InputStream input = null;
            OutputStream output = null;
            File file = null;
            try {
                URL url = new URL(urls[0]);
                // This connection is used only to learn the content length for the percentage; the
                // bytes are read from the separate stream opened by url.openStream().
                URLConnection conection = url.openConnection();
                conection.connect();
                int lenghtOfFile = conection.getContentLength();

                input = new BufferedInputStream(url.openStream(), 8192);

                // The file goes into the shared public Downloads directory, which is created if
                // missing.
                File mediaStorageDir= new File( Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());


                if (!mediaStorageDir.exists()) {
                    mediaStorageDir.mkdirs();
                }


                file=new File(mediaStorageDir,downloadFileName);
                output = new FileOutputStream(file);

                byte data[] = new byte[4096];

                long total = 0;

                int count;
                // downloading is checked before every 4096-byte read, so Cancel stops the copy
                // after at most one more chunk.
                while (downloading && (count = input.read(data)) != -1) {
                    total += count;
                    // Percentage of bytes received so far: 8192 of 16384 bytes gives
                    // 8192*100/16384 = 50. total is a long, so total*100 stays in range for large
                    // files.
                    publishProgress(""+(int)((total*100)/lenghtOfFile));
                    output.write(data, 0, count);



                }

                // A cancelled download leaves only part of the image, so the partial file is
                // deleted.
                if(!downloading && file.exists()) {
                    try {
                        file.delete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                output.flush();
                output.close();
                input.close();



            } catch (Exception e) {
                // Any I/O failure is logged and the partial file removed; onPostExecute dismisses
                // the dialog and tells the user.
                ViewUtils.logException(e, "Error: ");
                if (file != null && file.exists()) {
                    file.delete();
                }
                // A non-null result makes onPostExecute show the failure toast.
                return e.toString();
            } finally {
                // The streams are closed again here so they are released even when an exception
                // skipped the closes above; any error from closing is ignored.
                try { if (output != null) output.close(); } catch (Exception ignored) { }
                try { if (input != null) input.close(); } catch (Exception ignored) { }
            }

            return null;
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            progressDialog.setProgress(Integer.parseInt(progress[0]));
        }


        /**
         * After Cancel, AsyncTask calls onCancelled instead of this method, which is why the
         * Cancel button dismisses the dialog itself.
         */
        @Override
        protected void onPostExecute(String unused) {
            progressDialog.setProgress(0);
            progressDialog.dismiss();
            if (unused != null) {
                Toast.makeText(context, "Download failed", Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The bar is determinate, from 0 to 100, to match the published percentages. It is not
            // cancelable, so back or outside taps do nothing; only Cancel or the end of the task
            // closes it.
            progressDialog = new ProgressDialog(context,R.style.AppCompatAlertDialogStyle);
            progressDialog.setMessage("File is Downloading. Please wait...");
            progressDialog.setIndeterminate(false);
            progressDialog.setMax(100);
            progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Clearing the flag ends the read loop and leads to deletion of the partial
                    // file; cancel(true) also interrupts the worker thread.
                    downloading = false;
                    DownloadImageTask.this.cancel(true);
                    dialog.dismiss();
                }
            });
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    /**
     * Holds the tapped page's image, so the confirm dialog downloads that image rather than
     * whichever page is current when Yes is pressed.
     */
    public class ImageClickListener implements View.OnClickListener {
        public final ImageReviewPagerAdapter adapter;
        public final ClsJalvafenImage image;

        public ImageClickListener(ImageReviewPagerAdapter adapter, ClsJalvafenImage image){
            this.adapter = adapter;
            this.image = image;
        }

        @Override
        public void onClick(View view) {
            AbsLovelyDialog<LovelyStandardDialog> prompt = new LovelyStandardDialog(adapter.context, LovelyStandardDialog.ButtonLayout.HORIZONTAL);
            int color = R.color.colorPrimary;
            prompt.setTopColorRes(color);
            LovelyStandardDialog promptBinder = (LovelyStandardDialog)prompt;

            promptBinder.setButtonsColorRes(R.color.colorPrimary);
            promptBinder.setIcon(com.calnovik.onepama.R.drawable.ic_problem);
            promptBinder.setTitle("Confirm");

            promptBinder.setMessage("Are you sure download this image?");

            // Only Yes starts a download; No has no listener.
            promptBinder.setPositiveButton("Yes", new ImageDownloadConfirmListener(this));
            promptBinder.setNegativeButton("No", null);

            promptBinder.show();
        }

        public class ImageDownloadConfirmListener implements  View.OnClickListener {
            public final ImageClickListener clickListener;
            public ImageDownloadConfirmListener(ImageClickListener clickListener){
                this.clickListener = clickListener;
            }

            @Override
            public void onClick(View v) {
                // Reset here because an earlier Cancel leaves downloading false, which would end
                // the new download's loop before it reads anything.
                adapter.downloading = true;
                // The file name is the last path segment: "photos/unit/a.jpg" gives "a.jpg". A
                // path without '/' gives lastIndexOf -1, so the whole path is kept.
                adapter.downloadFileName = clickListener.image.getPath_image().substring(clickListener.image.getPath_image().lastIndexOf('/') + 1);
                // A new task is created each time, since an AsyncTask can be executed only once.
                clickListener.adapter.new DownloadImageTask().execute(ServerConfig.ApiUrls.fileBaseUrl+"files/"+clickListener.image.getPath_image());
            }
        }
    }
}
