/*
 * Static helpers that show a message either as a short toast or as an alert, with or without a
 * title, whose single OK button only closes it.
 */
package com.zenraria.consumption.widgets;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

public class ErrorDialog {

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showInfo(Context context, String message, String title) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton("OK", null).show();
    }

    public static void show(Context context, String message) {
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton("OK", null).show();
    }
}
