/*
 * Handles the ads response: only when the call succeeds, the status is true and the image URL is
 * non-empty does it act, either handing the URL to ModuleLauncher or showing the image in a dialog
 * kept in the activity's dialog field. The dialog path loads the image with Glide and wires
 * AdsCloseListener to the close icon, which later dismisses that same shared dialog. Failures and
 * every other response leave the screen untouched.
 */
package app.callbacks;

import android.app.Dialog;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calnovik.onepama.MainActivity;
import com.calnovik.onepama.R;
import com.calnovik.onepama.model.ClsAds;

import app.auth.account.ModuleLauncher;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdsCallback implements Callback<ClsAds> {
    private final MainActivity activity;

    public AdsCallback(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<ClsAds> call, Response<ClsAds> response) {
        ClsAds responses = response.body();
        if (response.isSuccessful() && responses != null && responses.getData() != null){
            if (responses.isStatus() && !TextUtils.isEmpty(responses.getData().getImg_url())){
                String imgUrl = responses.getData().getImg_url();
                // The extension is the text after the last dot, compared case-insensitively below;
                // "a/b.PNG" gives "PNG", and a URL with no dot yields lastIndexOf -1, so the whole
                // URL is taken.
                String extension = imgUrl.substring(imgUrl.lastIndexOf('.') + 1);
                // anything that is not an image is opened outside the ads dialog
                if (!extension.equalsIgnoreCase("jpg") && !extension.equalsIgnoreCase("jpeg") && !extension.equalsIgnoreCase("png")){
                    // Sets the same "show_ads" flag that AdsCloseListener sets when the dialog is
                    // closed.
                    activity.preferences.putBoolean2("show_ads", true);
                    new ModuleLauncher(activity, imgUrl);
                }else{
                    // Stored on the activity so AdsCloseListener can dismiss this instance; a
                    // later response replaces the reference.
                    activity.dialog = new Dialog(activity);
                    activity.dialog.setContentView(R.layout.dialog_ads);
                    ImageView imgAds = activity.dialog.findViewById(R.id.img_ads);
                    ImageView imgClose = activity.dialog.findViewById(R.id.img_close);
                    imgAds.layout(0, 0, 0, 0);
                    Glide.with(activity).load(imgUrl).into(imgAds);
                    imgClose.setOnClickListener(new AdsCloseListener(activity));
                    activity.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    activity.dialog.show();
                }
            }
        }
    }

    @Override
    public void onFailure(Call<ClsAds> call, Throwable t) {

    }
}
