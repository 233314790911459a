/*
 * Handles the reply to posting a comment on the UpdateNews screen. A true status clears the
 * comment box and reloads the screen's data, and a false status shows the remarks in a snackbar.
 * Transport errors or unsuccessful replies offer to resend through UpdateNews.submitComment.
 */
package app.callbacks;

import com.calnovik.onepama.UpdateNews;
import com.calnovik.onepama.model.ClsReturnValue;

import app.auth.account.SnackbarHelper;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.util.ApiContainer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsUpdateCallback implements Callback<ClsReturnValue> {
    public final UpdateNews news;

    public NewsUpdateCallback(UpdateNews news){
        this.news = news;
    }

    @Override
    public void onFailure(Call<ClsReturnValue> call, Throwable t) {
        ApiContainer.showLostDialog(news, new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                UpdateNews.submitComment(news);
            }
        });
    }

    @Override
    public void onResponse(Call<ClsReturnValue> call, Response<ClsReturnValue> response) {
        if(response.isSuccessful()){
            ClsReturnValue mainJSON = response.body();
            // A successful reply with no body does nothing: no snackbar, no retry, and the comment
            // text stays in place.
            if(mainJSON != null){
                if(mainJSON.isStatus()){
                    // The input is cleared only after the server accepts the comment, so a
                    // rejected comment stays editable.
                    news.commentInput.setText("");
                    news.getData();
                }else{
                    new SnackbarHelper(news, mainJSON.getRemarks(), "merah");
                }
            }
        }else{
            ApiContainer.showLostDialog(news, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog dialog) {
                    UpdateNews.submitComment(news);
                }
            });
        }
    }
}
