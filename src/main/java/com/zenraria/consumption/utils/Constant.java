/*
 * Holds app-wide codes and key names, the portal URL lookup, a storage permission check and a
 * helper that posts a push token to the server. checkPermission casts its context to Activity, so
 * it needs one. sendRegistrationToServer goes through ServiceCall and only logs the parsed reply.
 */
package com.zenraria.consumption.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class Constant {

    public static final String SKIP = "skip";
    public static final int ADDRESS = 1;
    public static final int ORDERS = 2;
    public static final int ABOUT = 3;
    public static final int TANDC = 4;
    public static final int PRIVACY = 5;
    public static final String MYPROFILE = "myprofile";
    public static final String TERMSANDCONDITION = "TERMSANDCONDITION";
    public static final String PRIVACYPOLICY = "PRIVACYPOLICY";
    public static final String CONTACTUS = "CONTACTUS";
    public static final String PRODUCTGENERAL = "gen";
    public static final String PRODUCTDESC = "desc";

    public static final String ARABIC = "ar";
    public static final String ENGLISH = "en";
    /**
     * Passed as the request code to requestPermissions, so the permission result can be matched
     * back to this request.
     */
    public static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 123;
    public static String Baseurl;

    /**
     * The vendor portal that signs users in. A run on another host points it elsewhere with the
     * system property portal.url.
     */
    public static String getPortalUrl() {
        // The property is read on every call, so setting portal.url later still takes effect; when
        // it is unset, the default host is returned.
        return System.getProperty("portal.url", "https://www.vendor-portal.example/");
    }

    public static final String selectionMode="scanMode";
    public static final String modeManual="modeManual";
    public static final String modeScan="modeScan";
    public static final String unameCode="unameCode";
    public static final String passCode="passCode";
    public static final String apiKeyCode="apiKeyCode";
    public static final String companyCode="companyCode";
    public static final String isJobWise="isJobWise";
    public static final String consumptiontype="consumptiontype";

    public static final String CONSUmptionScan="consumptionScan";
    public static final String CONSUMPTION="consumption";
    public static final String CONSUMED="consumed";

    public static final String INVENTORY="inventory";
    public static final String SETTINGS="settings";

    /**
     * Returns true when the permission is already held or the device is older than API 23.
     * Otherwise it starts a request and returns false. The user's answer arrives later through the
     * Activity's permission result callback, so false means pending, not denied. A non-Activity
     * context throws ClassCastException.
     */
    public static boolean checkPermission(final Context context)
    {
        int currentAPIVersion = Build.VERSION.SDK_INT;
        // Below Marshmallow, permissions are granted at install time, so no runtime check is
        // needed.
        if(currentAPIVersion>=Build.VERSION_CODES.M)
        {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            {
                // This is true after an earlier denial without "don't ask again", so the dialog
                // explains the need before asking again.
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context,
                        Manifest.permission.READ_EXTERNAL_STORAGE))
                {
                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
                    alertBuilder.setCancelable(true);
                    alertBuilder.setTitle("Permission necessary");
                    alertBuilder.setMessage("External storage permission is necessary");
                    // The request fires only on the positive button; because the dialog is
                    // cancelable, dismissing it sends no request.
                    alertBuilder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which)
                        {
                            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                        }
                    });
                    AlertDialog alert = alertBuilder.create();
                    alert.show();
                } else {
                    ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                }
                // False is returned at once, even though the dialog or system prompt may still
                // grant access.
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }


    /**
     * Sends the token to token_register.php and reports nothing back to the caller.
     */
    public static void sendRegistrationToServer(String token, Context context) {
        ServiceCall.tokenRegisterData(context,"token_register.php",token, new Client.GetServiceResponce() {
            @Override
            public void onSuccess(Response<ResponseBody> response) {
                // The body is read fully into a string and parsed only to log it; a JSON parse
                // failure just prints the stack trace.
                String responceString = Utils.convertStreamToString(response.body().byteStream());
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(responceString);
                    Log.d("tokenresponce",""+jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            // Network errors and failure messages both end here with no log and no retry.
            @Override
            public void onFailure(Throwable t) {

            }

            @Override
            public void onFailure(String message) {

            }
        });
    }
}
