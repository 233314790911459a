/*
 * Handles the Retrofit reply to a QA status update for one list row. On a successful HTTP
 * response, it builds a fresh tbl_galrania_item_qa from the original item, a status label, the
 * remark and the adapter's id fields. It places that object at the stored position in the
 * adapter's list and refreshes the whole list. On an error response or a transport failure, it
 * shows a short toast with the message.
 */
package app.galrania.list;

import android.view.View;
import android.widget.Toast;

import java.io.IOException;

import com.calnovik.general.kpcs.galrania.model.ClsGalraniaArray;
import com.calnovik.onepama.table.general.tbl_galrania_item_qa;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QaUpdateCallback implements Callback<ClsGalraniaArray>    {
    public final String status;
    public final tbl_galrania_item_qa item;
    public final String remark;
    public final int position;
    public final Qa7ItemAdapter adapter;
    public final View view;

    public QaUpdateCallback(Qa7ItemAdapter adapter, String status, tbl_galrania_item_qa item, String remark, int position, View view) {
        this.adapter = adapter;
        this.status = status;
        this.item = item;
        this.remark = remark;
        this.position = position;
        this.view = view;
    }

    @Override
    public void onResponse(Call<ClsGalraniaArray> call, Response<ClsGalraniaArray> response) {
        if (response.isSuccessful()) {

            String st = status == "1" ? "OK" : "NOT_OK";
            tbl_galrania_item_qa data = new tbl_galrania_item_qa();
            data.item = item.item;
            data.desc = item.desc;
            data.qa7 = st;
            data.id_ps = adapter.idPs;
            data.remark = remark;
            data.id = item.id;
            data.id_trans = adapter.idTrans;
            // position must still index the same row. Replacing the element, rather than changing
            // item in place, means anyone still holding the old object keeps its old values.
            adapter.adapter.items.set(position, data);
            adapter.adapter.notifyDataSetChanged();

        } else {
            System.out.println(response.errorBody());
            String message;
            try {
                // Reading the error body can throw IOException; that exception's text then becomes
                // the toast message instead.
                message = response.errorBody().string();
            } catch (IOException e) {
                message = e.toString();
            }
            Toast.makeText(this.view.getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<ClsGalraniaArray> call, Throwable t) {
        Toast.makeText(this.view.getContext(), new StringBuilder("OnFailure ").append(t.toString()).toString(), Toast.LENGTH_SHORT).show();
    }
}
