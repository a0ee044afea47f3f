/*
 * Collects a company code and a username, checks that neither is blank, and sends both to the
 * "we_forgotpass_mail" service through Utils.getParmeterJsonResult. On success, the GetResult
 * callback hands the HTTP response to a GetInBackground task, with this activity as its callback
 * target. getInBackGround parses the reply text into statusMessage, and updateUI hides the spinner
 * and shows that message. Both kinds of failure hide the spinner and show a generic toast.
 */
package com.zenraria.consumption.modules;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.zenraria.consumption.R;
import com.zenraria.consumption.asynctask.GetInBackground;
import com.zenraria.consumption.databinding.ActivityForgotpasswordBinding;
import com.zenraria.consumption.model.StatusMessage;
import com.zenraria.consumption.utils.Utils;
import com.zenraria.consumption.widgets.ErrorDialog;

import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class ForgotPasswordActivity extends AppCompatActivity implements View.OnClickListener, GetInBackground.GetResultCallback {

    ActivityForgotpasswordBinding binding;
    /**
     * Written by getInBackGround and read by updateUI. It stays null until a reply has been
     * parsed, and while it is null updateUI only hides the spinner.
     */
    StatusMessage statusMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgotpassword);
        binding.submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                performSubmit();
                break;
            default:
                break;
        }
    }

    private void performSubmit() {
        // The checks run in order and stop at the first blank field, so each tap flags at most one
        // field. A field holding only spaces counts as blank because of trim().
        if (binding.companyCode.getText().toString().trim().length() == 0) {
            ErrorDialog.showToast(this, getString(R.string.error_company_code_empty));
            binding.companyCode.setError(getString(R.string.error_company_code_empty));
        } else if (binding.username.getText().toString().trim().length() == 0) {
            ErrorDialog.showToast(this, getString(R.string.error_username_empty));
            binding.username.setError(getString(R.string.error_username_empty));
        } else {
            callForgotPasswordService();
        }
    }

    private void callForgotPasswordService() {
        binding.progressBar.setVisibility(View.VISIBLE);
        Map<String, String> valuePairs = new HashMap<>();
        // Values are sent untrimmed, so "  ab " passes the check and goes out with its spaces.
        valuePairs.put("bukrs", binding.companyCode.getText().toString());
        valuePairs.put("uname", binding.username.getText().toString());
        Utils.getParmeterJsonResult("we_forgotpass_mail", this, valuePairs, new GetResult());
    }

    @Override
    public void getInBackGround(String result) {
        Gson gson = new Gson();
        statusMessage = gson.fromJson(result, StatusMessage.class);
    }

    @Override
    public void updateUI() {
        if (binding.progressBar != null) {
            binding.progressBar.setVisibility(View.GONE);
            if (statusMessage != null) {
                ErrorDialog.showInfo(this, statusMessage.getMsg(), "Message");
            }
        }
    }

    private class GetResult implements Utils.GetJsonResult {
        @Override
        public void onSuccess(Response<ResponseBody> result) {

            // Uses the thread pool executor instead of the default serial one, so this parse need
            // not wait behind other AsyncTasks.
            new GetInBackground(ForgotPasswordActivity.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, result);
        }

        @Override
        public void onFailure(Throwable t) {
            // When the progress bar is absent, the toast and the stack trace are skipped along
            // with the hiding.
            if (binding.progressBar != null) {
                binding.progressBar.setVisibility(View.GONE);
                ErrorDialog.showToast(ForgotPasswordActivity.this, "Some error occured\n Please try again later...");
                t.printStackTrace();
            }
        }

        @Override
        public void onFailure(String msg) {
            if (binding.progressBar != null) {
                binding.progressBar.setVisibility(View.GONE);
                ErrorDialog.showToast(ForgotPasswordActivity.this, "Some error occured\n Please try again later...");
            }
        }
    }
}
