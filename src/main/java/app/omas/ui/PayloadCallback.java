/*
 * Retrofit callback for a list of ClsPayload records, built with a PayloadInputPlanPica activity.
 * The constructor keeps nothing from the activity it receives. A successful response only has its
 * body read and its size checked, and onFailure does nothing, so neither outcome changes any view.
 */
package app.omas.ui;

import com.calnovik.omas.activity.PayloadInputPlanPica;
import com.calnovik.omas.model.ClsPayload;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayloadCallback implements Callback<List<ClsPayload>>
{
    public PayloadCallback(PayloadInputPlanPica activity)
    {}

    @Override
    public void onResponse(Call<List<ClsPayload>> call,
                           Response<List<ClsPayload>> response)
    {
        if (response.isSuccessful())
        {
            try
            {
                List<ClsPayload> PayloadList = response.body();

                if (PayloadList.size() > 0)
                {
                    if (PayloadList.size() > 0)
                    {
                    }
                }
            }
            catch (Exception ex) {}


        }
    }

    @Override
    public void onFailure(Call<List<ClsPayload>> call, Throwable t)
    {

    }
}
