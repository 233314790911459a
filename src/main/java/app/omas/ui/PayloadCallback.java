package app.omas.ui;

import com.calnovik.omas.activity.PayloadInputPlanPica;
import com.calnovik.omas.model.ClsPayload;

import java.util.List;

import v.b;
import v.d_2;
import v.n_2;

/**
 * Response handler for the payload list; the activity it receives is not stored.
 */
public class PayloadCallback implements d_2<List<ClsPayload>>
{
    public PayloadCallback(PayloadInputPlanPica activity)
    {}

    @Override
    public void onResponse(b<List<ClsPayload>> call,
                           n_2<List<ClsPayload>> response)
    {
        // A successful response with a non-empty list leads to no action, and failures are
        // ignored, so this callback changes no state.
        if (response.b())
        {
            try
            {
                List<ClsPayload> PayloadList = response.b;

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
    public void onFailure(b<List<ClsPayload>> call, Throwable t)
    {

    }
}
