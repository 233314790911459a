/*
 * On a tap, copies the image, title, name, created date and body of the adapter's item at the
 * stored position into a new tbl_news row. The row goes into an Intent extra under "data_object",
 * and the News activity is started with the adapter's context.
 */
package app.news.adapter;

import android.content.Intent;
import android.view.View;

import com.calnovik.onepama.News;
import com.calnovik.onepama.table.app.tbl_news;

public class NewsClickListener implements View.OnClickListener{

    public final int position;
    public final NewsAdapter adapter;

    public NewsClickListener(NewsAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The adapter holds tbl_news_mtbu items, so a tbl_news row is built here, and only these
        // five fields are carried over.
        final tbl_news row = new tbl_news();
        row.setFile_img(adapter.items.get(position).getFile_img());
        row.setJudul(adapter.items.get(position).getJudul());
        row.setNama(adapter.items.get(position).getNama());
        row.setCreated_date(adapter.items.get(position).getCreated_date());
        row.setBody(adapter.items.get(position).getBody());

        final Intent intent = new Intent(adapter.context, News.class);
        intent.putExtra("data_object", row);
        adapter.context.startActivity(intent);
    }
}
