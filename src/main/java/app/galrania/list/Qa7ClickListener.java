package app.galrania.list;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import com.calnovik.onepama.table.general.tbl_galrania_item_qa;

import java.util.HashMap;
import java.util.Map;

import app.data.remote.api.ApiClient;

/**
 * A tap on a QA row: asks for the item's result (OK or NOT OK, with a remark) and saves it
 * (Galrania_save_t_qa) for the row's QA stage; QA7 rows get the answer through QaUpdateCallback, which
 * replaces the row.
 */
public class Qa7ClickListener implements View.OnClickListener {
    /** Receives the result picked in the dialog: "1" for OK, "2" for NOT OK. */
    public interface Answer {
        void picked(String status, String remark);
    }

    public final Qa7ItemAdapter adapter;
    public final tbl_galrania_item_qa item;
    public final Qa7ItemAdapter.QaItemHolder holder;

    public Qa7ClickListener(Qa7ItemAdapter adapter, tbl_galrania_item_qa item, Qa7ItemAdapter.QaItemHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(final View view) {
        ask(view.getContext(), item, new Answer() {
            @Override
            public void picked(String status, String remark) {
                SharedPreferences prefs = view.getContext().getSharedPreferences("opage", Context.MODE_PRIVATE);
                ApiClient.getGalraniaService().saveQa(prefs.getString("token", ""), params(item, "2", status, remark))
                        .enqueue(new QaUpdateCallback(adapter, status, item, remark, holder.getAdapterPosition(), view));
            }
        });
    }

    /** The dialog of a QA row: the item, a remark field and the OK / NOT OK buttons. */
    public static void ask(Context context, tbl_galrania_item_qa item, final Answer answer) {
        final EditText remark = new EditText(context);
        remark.setHint("Remark");
        remark.setText(item.remark);
        new AlertDialog.Builder(context)
                .setTitle(item.item)
                .setMessage(item.desc)
                .setView(remark)
                .setPositiveButton("OK", (d, w) -> answer.picked("1", remark.getText().toString()))
                .setNegativeButton("NOT OK", (d, w) -> answer.picked("2", remark.getText().toString()))
                .show();
    }

    /** The saveQa body of a row: its transaction, pitstop, item, QA stage ("1" QA1, "2" QA7), result and remark. */
    public static Map<String, String> params(tbl_galrania_item_qa item, String qa, String status, String remark) {
        Map<String, String> params = new HashMap<>();
        params.put("id_trans", item.id_trans);
        params.put("id_ps", item.id_ps);
        params.put("id_item", item.id);
        params.put("id_qa", qa);
        params.put("nilai", status);
        params.put("remarks", remark);
        return params;
    }
}
