/*
 * Reads a Retrofit response body into a string on the AsyncTask worker thread and saves it as the
 * language string through PrefsManager, using a context that is held only weakly. The response
 * must be the first argument to execute, and its body is closed on both branches. After the
 * background step, onPostExecute drops the context reference.
 */
package com.zenraria.consumption.asynctask;

import android.content.Context;
import android.os.AsyncTask;

import com.zenraria.consumption.utils.PrefsManager;
import com.zenraria.consumption.utils.Utils;

import java.lang.ref.WeakReference;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class LanguageSaveAsyncTask extends AsyncTask<Object, Object, Object> {
    WeakReference<Context> weakReference;

    public LanguageSaveAsyncTask(Context context) {
        // Holding the context weakly lets it be collected while the task is still pending.
        this.weakReference = new WeakReference<>(context);
    }

    @Override
    protected Object doInBackground(Object... objects) {
        WeakReference<Context> contextReference = this.weakReference;
        // Nothing is read or saved once the context has been collected; the body is only closed.
        if (contextReference.get() != null) {
            Context context = contextReference.get();
            Response<ResponseBody> response = (Response) objects[0];
            String dataFromSupplier = Utils.convertStreamToString(response.body().byteStream());
            response.body().close();
            PrefsManager.setLanguageString(context, dataFromSupplier);
        } else {
            ((Response<ResponseBody>) objects[0]).body().close();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
        // Clears the reference once the save has run, so the task holds nothing more.
        if (this.weakReference.get() != null) {
            this.weakReference.clear();
        }
    }
}
