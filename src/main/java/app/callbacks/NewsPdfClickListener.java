/*
 * On click, passes the news item's PDF path to AnswerDialog.show on the UpdateNews screen, then
 * sets news.isDownloaded to true. The flag is raised as soon as the dialog is requested.
 */
package app.callbacks;

import android.view.View;

import com.calnovik.onepama.UpdateNews;
import com.calnovik.onepama.model.ClsDetailUpdateNews;

import app.auth.account.AnswerDialog;

public class NewsPdfClickListener implements View.OnClickListener {
    public final UpdateNews news;
    public final ClsDetailUpdateNews detail;

    public NewsPdfClickListener(UpdateNews news, ClsDetailUpdateNews detail){
        this.news = news;
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        new AnswerDialog().show(news, detail.getData().getContent().getPath_pdf());
        news.isDownloaded = true;
    }
}
