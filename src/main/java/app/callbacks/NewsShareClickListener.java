/*
 * Shares a news item as plain text through the system chooser.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.calnovik.onepama.UpdateNews;
import com.calnovik.onepama.model.ClsDetailUpdateNews;

public class NewsShareClickListener implements View.OnClickListener {
    public final UpdateNews news;
    public final ClsDetailUpdateNews detail;

    public NewsShareClickListener(UpdateNews news, ClsDetailUpdateNews detail){
        this.news = news;
        this.detail = detail;
    }


    @Override
    public void onClick(View v) {
        try {
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            // The subject names the category, so a category of "Safety" gives "Headline from
            // Safety".
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Headline from " + detail.getData().getContent().getCategory());
            // The body is the title, link and PDF path, each followed by a blank line, then a
            // closing credit line.
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, news.newsTitle + "\n\n" + news.newsLink + "\n\n" + detail.getData().getContent().getPath_pdf() + "\n\n" + "Shared via Acme App" + "\n");
            news.startActivity(Intent.createChooser(sharingIntent, "Share with:"));
        } catch (Exception e) {
            Toast.makeText(news, "Something went wrong with sharing", Toast.LENGTH_SHORT).show();
        }
    }
}
