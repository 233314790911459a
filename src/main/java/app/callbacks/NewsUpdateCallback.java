package app.callbacks;

import com.calnovik.onepama.UpdateNews;
import com.calnovik.onepama.model.ClsReturnValue;

import app.auth.account.SnackbarHelper;
import app.core.callbacks.slider.dialog.ConfirmDialog;
import app.util.ApiContainer;

import v.b;
import v.d_2;
import v.n_2;

/**
 * Handles the comment submission reply for the news screen.
 */
public class NewsUpdateCallback implements d_2<ClsReturnValue> {
    public final UpdateNews news;

    public NewsUpdateCallback(UpdateNews news){
        this.news = news;
    }

    @Override
    public void onFailure(b<ClsReturnValue> call, Throwable t) {
        ApiContainer.showRetryDialog(news, new ConfirmDialog.DialogClickListener() {
            @Override
            public void onClick(ConfirmDialog dialog) {
                UpdateNews.submitComment(news);
            }
        });
    }

    @Override
    public void onResponse(b<ClsReturnValue> call, n_2<ClsReturnValue> response) {
        // A successful HTTP call with an empty body does nothing at all.
        if(response.b()){
            ClsReturnValue mainJSON = response.b;
            if(mainJSON != null){
                if(mainJSON.isStatus()){
                    // The input is cleared and the data reloaded only after the server accepts the
                    // comment.
                    news.commentInput.setText("");
                    news.getData();
                }else{
                    // A refusal shows the server remarks in a snackbar, with no retry.
                    new SnackbarHelper(news, mainJSON.getRemarks(), "merah");
                }
            }
        }else{
            // An HTTP error offers to resubmit the same comment.
            ApiContainer.showRetryDialog(news, new ConfirmDialog.DialogClickListener() {
                @Override
                public void onClick(ConfirmDialog dialog) {
                    UpdateNews.submitComment(news);
                }
            });
        }
    }
}
