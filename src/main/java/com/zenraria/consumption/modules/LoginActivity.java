/*
 * Signs the user in with company code, username and password, prefilled from storage when
 * remember-me was set. performLogin validates the fields. callLoginServiceNew then posts them with
 * the "consumption" tag through a Retrofit client built for the portal URL, and updateUiNew acts
 * on the reply. Status 1 with the mobile consumption flag stores the session, credentials and
 * settings in both PrefsManager and prefs, then opens HomeActivity and finishes. Status 1 without
 * that flag shows a not-subscribed dialog, and the forgot-password button opens its own screen on
 * top of this one.
 */
package com.zenraria.consumption.modules;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.zenraria.consumption.R;
import com.zenraria.consumption.databinding.ActivityLoginBinding;
import com.zenraria.consumption.interfaces.RequestInterface;
import com.zenraria.consumption.model.LoginResult;
import com.zenraria.consumption.utils.Constant;
import com.zenraria.consumption.utils.PrefsManager;
import com.zenraria.consumption.utils.prefs;
import com.zenraria.consumption.widgets.ErrorDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    ActivityLoginBinding binding;
    LoginResult loginResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        binding.login.setOnClickListener(this);
        binding.forgotPassowrd.setOnClickListener(this);
        // The username box is filled from the stored email because a successful login saves the
        // typed username under that key.
        if (PrefsManager.getRememberme(this)) {
            binding.username.setText(PrefsManager.getEmail(this));
            binding.password.setText(PrefsManager.getPassword(this));
            binding.companyCode.setText(PrefsManager.getCompanyCode(this));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login:
                performLogin();
                break;
            case R.id.forgot_passowrd:
                startActivity(new Intent(this, ForgotPasswordActivity.class));
                break;
            default:
                break;
        }
    }

    private void performLogin() {
        // The order is company code, username, password, and only the first blank field is
        // flagged. Input that is only whitespace counts as blank.
        if (binding.companyCode.getText().toString().trim().length() == 0) {
            ErrorDialog.showToast(this, getString(R.string.error_company_code_empty));
            binding.companyCode.setError(getString(R.string.error_company_code_empty));
        } else if (binding.username.getText().toString().trim().length() == 0) {
            ErrorDialog.showToast(this, getString(R.string.error_username_empty));
            binding.username.setError(getString(R.string.error_username_empty));
        } else if (binding.password.getText().toString().trim().length() == 0) {
            ErrorDialog.showToast(this, getString(R.string.error_password_empty));
            binding.password.setError(getString(R.string.error_password_empty));
        } else {
            // Catches exceptions thrown while building or queueing the request; errors inside the
            // callbacks are handled there.
            try {
                callLoginServiceNew();
            } catch (Exception e) {
                Log.e("E_la", "" + e.getMessage());
            }
        }
    }
    private void callLoginServiceNew() {
        // A new Retrofit instance is built on each attempt. The base URL comes from
        // Constant.getPortalUrl, not from the company domain saved after login.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.getPortalUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        RequestInterface requestInterface = retrofit.create(RequestInterface.class);
        Call<LoginResult> call = requestInterface.signIn(
                binding.companyCode.getText().toString(),
                binding.username.getText().toString(),
                binding.password.getText().toString()
                ,
                "consumption"
        );
        call.enqueue(new Callback<LoginResult>() {
            @Override
            public void onResponse(Call<LoginResult> call, Response<LoginResult> response) {
                // the request body carries the password, so only the URL is logged
                Log.e("urlBase: ", response.raw().request().url().toString());
                // A non-2xx reply hides the spinner and shows a toast. A successful reply with a
                // null body throws inside updateUiNew after the spinner is hidden, and that ends
                // in the toast in the catch.
                if (response.isSuccessful()) {
                    try {
                        updateUiNew(response.body());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Toast.makeText(LoginActivity.this, "Some error occured\n Please try again later...", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    binding.progressBar.setVisibility(View.GONE);
                    Toast.makeText(LoginActivity.this, "Some error occured\n Please try again later...", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LoginResult> call, Throwable t) {
                // A network or conversion failure is only logged and hides the spinner; the user
                // sees no message.
                Log.e("Error_Login: ", "" + t.getMessage());
                binding.progressBar.setVisibility(View.GONE);
            }
        });
    }

    private void updateUiNew(LoginResult loginResult) {
        if (binding.progressBar != null) {
            binding.progressBar.setVisibility(View.GONE);
            // Status 0 shows a toast. Any status other than 0 or 1 only hides the spinner.
            if (loginResult.getStatus() == 0) {
                ErrorDialog.showToast(this, "Wrong Credentials");
            }
            // A reply without consumption settings does not subscribe the user to the app.
            if (loginResult.getStatus() == 1 && loginResult.getConsumption_stngs_arr() != null && loginResult.getConsumption_stngs_arr().isMOBCONSUM()) {
                ErrorDialog.showToast(this, "Login successful");
                // The typed company code and username are saved, not values from the reply. The
                // api key becomes the stored login value.
                PrefsManager.setName(this, loginResult.getName());
                PrefsManager.setCompanyCode(this, binding.companyCode.getText().toString());
                PrefsManager.setEmail(this, binding.username.getText().toString());
                PrefsManager.setUserLogIn(this, loginResult.getApi_key());
                // A second store, prefs, gets the api key and the credentials under string keys.
                prefs p = new prefs();
                p.setString("apiKeyCode", loginResult.getApi_key());
                p.setString("companyCode", binding.companyCode.getText().toString());
                p.setString("unameCode", binding.username.getText().toString());
                p.setString("passCode", binding.password.getText().toString());
                // The saved base URL gets a trailing slash, so a domain d is stored as d plus "/".
                // A missing or empty domain leaves any earlier value in place.
                if (loginResult.getCmp_domain() != null && !loginResult.getCmp_domain().isEmpty()) {
                    p.setString("baseurl", loginResult.getCmp_domain() + "/");
                }
                // Unlike the prefs copy, this is assigned without the slash, and it is assigned
                // even when the domain is null or empty.
                Constant.Baseurl = loginResult.getCmp_domain();
                if (loginResult.getConsumption_stngs_arr() != null) {  //setting issue and cost
                    PrefsManager.setConissdep(this, loginResult.getConsumption_stngs_arr().isCONISSDEP());
                    PrefsManager.setConcost(this, loginResult.getConsumption_stngs_arr().isCONCOST());
                    PrefsManager.setCONENBJOB(this, loginResult.getConsumption_stngs_arr().isCONENBJOB());

                    //set on prefs for later use
                    if (loginResult.getConsumption_stngs_arr().isCONENBJOB()) {
                        p.setString("isJobWise", "true");
                    } else {
                        p.setString("isJobWise", "false");
                    }
                }
                PrefsManager.setPassword(this, binding.password.getText().toString());
                // Decides whether onCreate prefills the fields on the next visit.
                PrefsManager.setRememberme(this, binding.rememberMe.isChecked());

                // HomeActivity replaces this screen, so Back does not return to login.
                callHomeActivity();
            } else if (loginResult.getStatus() == 1 && (loginResult.getConsumption_stngs_arr() == null || !loginResult.getConsumption_stngs_arr().isMOBCONSUM())) {
                showNotSubscribedDialog();
            }
        }
    }

    /**
     * Dismissing the dialog leaves the user on the login screen with the fields as typed.
     */
    private void showNotSubscribedDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle("You have Not Subscribed to this App!");
        alertDialog.setMessage("To use this app Subscribe it from www.vendor-portal.example/");
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        alertDialog.show();
    }

    private void callHomeActivity() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }
}
