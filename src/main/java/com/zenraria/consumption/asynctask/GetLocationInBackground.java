/*
 * Converts the Retrofit response passed first to execute into a string on the AsyncTask worker
 * thread and delivers it to getLocationInBackGround on that thread. When doInBackground returns,
 * updateLocationUI is invoked on the main thread, so the two callback methods always run in that
 * order.
 */
package com.zenraria.consumption.asynctask;

import android.content.Context;
import android.os.AsyncTask;

import com.zenraria.consumption.utils.Utils;

import java.lang.ref.WeakReference;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class GetLocationInBackground extends AsyncTask<Object, Object, Object> {
    GetResultCallback callback;
    WeakReference<Context> weakReference;

    public interface GetResultCallback {
        void getLocationInBackGround(String result);

        void updateLocationUI();
    }

    public GetLocationInBackground(GetResultCallback getResultCallback) {
        this.callback = getResultCallback;
    }

    @Override
    protected Object doInBackground(Object... objects) {
        if (this.callback != null) {
            Response<ResponseBody> response = (Response) objects[0];
            String dataFromSupplier = Utils.convertStreamToString(response.body().byteStream());
            // The body is closed right after it has been read in full, before the callback sees
            // the text.
            response.body().close();
            this.callback.getLocationInBackGround(dataFromSupplier);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
        if (this.callback != null) {
            this.callback.updateLocationUI();
        }
    }
}
