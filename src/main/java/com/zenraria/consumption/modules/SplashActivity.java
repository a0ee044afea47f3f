/*
 * Starting screen that chooses between HomeActivity and LoginActivity. When the device is online
 * and a stored login exists, it repeats the sign-in with the stored company code, email and
 * password. updateUIsp records whether the reply allows mobile consumption in MOBCON, refreshes
 * stored settings and schedules runnable after SPLASH_TIME_OUT. runnable opens HomeActivity only
 * when a company code is stored and MOBCON is true. Being offline, having no stored login, an HTTP
 * error and a network failure each lead to LoginActivity without the delay.
 */
package com.zenraria.consumption.modules;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zenraria.consumption.R;
import com.zenraria.consumption.interfaces.RequestInterface;
import com.zenraria.consumption.model.LoginResult;
import com.zenraria.consumption.utils.Constant;
import com.zenraria.consumption.utils.PrefsManager;
import com.zenraria.consumption.utils.prefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SplashActivity extends AppCompatActivity {
    /**
     * Delay in milliseconds between a handled reply and the navigation in runnable, so 3000 means
     * three seconds.
     */
    private static int SPLASH_TIME_OUT = 3000;
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (MOBCON) {
                Log.e("true", "true");
            } else {
                Log.e("trueelse", "false");
            }
            // Both conditions must hold. MOBCON becomes true only when updateUIsp saw status 1
            // with the consumption flag set.
            if (PrefsManager.getCompanyCode(SplashActivity.this) != null && MOBCON) {
                callHomeActivity();
            } else {
                callLoginActivity();
            }
            finish();
        }
    };
    /**
     * Stays false when the reply status is not 1, because updateUIsp sets it only inside that
     * branch.
     */
    boolean MOBCON;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // isOnline only checks the active network, so a network that is up but cannot reach the
        // server still sends the request and ends in onFailure.
        if (isOnline()) {
            if (PrefsManager.getLogin(this) != null) {
                callLoginService();
            } else {
                callLoginActivity();
            }
        } else {
            Toast.makeText(this, "Please Check your Internet Connection", Toast.LENGTH_LONG).show();
            callLoginActivity();
        }
    }

    private void callHomeActivity() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    private void callLoginActivity() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }


    private void callLoginService() {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.getPortalUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        RequestInterface requestInterface = retrofit.create(RequestInterface.class);
        Call<LoginResult> call = requestInterface.signIn(
                PrefsManager.getCompanyCode(SplashActivity.this),
                PrefsManager.getEmail(this),
                PrefsManager.getPassword(this)
                ,
                "consumption"
        );
        call.enqueue(new Callback<LoginResult>() {
            @Override
            public void onResponse(Call<LoginResult> call, Response<LoginResult> response) {
                // the request body carries the password, so only the URL is logged
                Log.e("base_url: ", response.raw().request().url().toString());
                // A null body throws inside updateUIsp and is caught below, which sends the user
                // to login.
                if (response.isSuccessful()) {
                    try {
                        updateUIsp(response.body());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        callLoginActivity();
                    }
                } else {
                    Toast.makeText(SplashActivity.this, "Some error occured\n Please try again later...", Toast.LENGTH_SHORT).show();
                    callLoginActivity();
                }
            }

            @Override
            public void onFailure(Call<LoginResult> call, Throwable t) {
                Log.e("Error_Login: ", "" + t.getMessage());
                callLoginActivity();
            }
        });
    }

    public void updateUIsp(LoginResult loginResult) {
        // On status 1, stored settings and credentials are refreshed as a manual login would
        // refresh them. The api key and base URL written to prefs come from this reply.
        if (loginResult.getStatus() == 1) {
            if (loginResult.getConsumption_stngs_arr() != null && loginResult.getConsumption_stngs_arr().isMOBCONSUM()) {
                MOBCON = true;
            } else {
                MOBCON = false;
            }
            if (loginResult.getConsumption_stngs_arr() != null) {  //setting issue and cost
                PrefsManager.setConissdep(this, loginResult.getConsumption_stngs_arr().isCONISSDEP());
                PrefsManager.setConcost(this, loginResult.getConsumption_stngs_arr().isCONCOST());
                PrefsManager.setCONENBJOB(this, loginResult.getConsumption_stngs_arr().isCONENBJOB());

                //set on prefs for later use
                prefs p = new prefs();
                if (loginResult.getConsumption_stngs_arr().isCONENBJOB()) {
                    p.setString("isJobWise", "true");
                } else {
                    p.setString("isJobWise", "false");
                }

                p.setString("apiKeyCode", loginResult.getApi_key());
                p.setString("companyCode", PrefsManager.getCompanyCode(this));
                p.setString("unameCode", PrefsManager.getEmail(this));
                p.setString("passCode", PrefsManager.getPassword(this));
                if (loginResult.getCmp_domain() != null && !loginResult.getCmp_domain().isEmpty()) {
                    p.setString("baseurl", loginResult.getCmp_domain() + "/");
                }
            }
        } else {
            Log.e("calllogin", "");
            // This path still reaches postDelayed below; onDestroy removes the pending runnable
            // when the finished activity is torn down.
            callLoginActivity();
        }
        handler.postDelayed(runnable, SPLASH_TIME_OUT);
    }
    @Override
    protected void onDestroy() {
        // Removing the callback stops a late runnable from starting another activity after the
        // splash is gone.
        super.onDestroy();
        if (handler != null)
            handler.removeCallbacks(runnable);
    }
    /**
     * Returns true while a connection is still being set up, not only once it is fully connected.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }


}
