/*
 * Picks a typeface from the app's assets by the language in PrefsManager and sets it on a view:
 * English gets one file and any other language another. The three entry points differ in the asset
 * files they load and the view types they check. applyBoldFont also requests bold style. Every
 * call loads the font from assets again, and a null view is only logged.
 */
package com.zenraria.consumption.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatTextView;

public class FontManager {

    /**
     * Uses the given context's assets rather than the view's own context.
     */
    public static void applyFont(Context context, View view) {
        if (view != null) {
            final Typeface tf;
            // Any language other than Constant.ENGLISH, not only Arabic, gets the second font.
            if (PrefsManager.getLanguage(context).equals(Constant.ENGLISH)) {
                tf = Typeface.createFromAsset(context.getAssets(), "fonten.otf");
            } else {
                tf = Typeface.createFromAsset(context.getAssets(), "fontar.ttf");

            }
            // Button, EditText and CheckBox all extend TextView, so this branch already sets the
            // font on them; the later checks set the same typeface again.
            if (view instanceof TextView) {
                ((TextView) view).setTypeface(tf);
            }
            if (view instanceof Button) {
                ((Button) view).setTypeface(tf);
            }
            if (view instanceof EditText) {
                ((EditText) view).setTypeface(tf);
            }
            if (view instanceof CheckBox) {
                ((CheckBox) view).setTypeface(tf);
            }

        } else {
            Log.e("View", " View is null");
        }
    }

    /**
     * Reads the language and assets through the view's own context and loads asset files different
     * from the context overload's.
     */
    public static void applyFont(View view) {
        if (view != null) {
            Typeface tf;
            if (PrefsManager.getLanguage(view.getContext()).equals(Constant.ENGLISH)) {
                tf = Typeface.createFromAsset(view.getContext().getAssets(), "sf_ui_display_bold.otf");
            } else {
                tf = Typeface.createFromAsset(view.getContext().getAssets(), "Poppins_Regular.ttf");
            }
            if (view instanceof TextView) {
                ((TextView) view).setTypeface(tf);
            }

            // AppCompatTextView, RadioButton and ToggleButton are also TextView subclasses, so
            // these branches repeat the first assignment.
            if (view instanceof AppCompatTextView) {
                ((AppCompatTextView) view).setTypeface(tf);
            }
            if (view instanceof Button) {
                ((Button) view).setTypeface(tf);
            }

            if (view instanceof EditText) {
                ((EditText) view).setTypeface(tf);
            }
            if (view instanceof CheckBox) {
                ((CheckBox) view).setTypeface(tf);
            }
            if (view instanceof RadioButton) {
                ((RadioButton) view).setTypeface(tf);
            }
            if (view instanceof ToggleButton) {
                ((ToggleButton) view).setTypeface(tf);
            }
        } else {
            Log.e("View", " View is null");
        }
    }

    /**
     * Passing Typeface.BOLD makes TextView synthesize bold when the loaded font has no bold face.
     */
    public static void applyBoldFont(View view) {
        if (view != null) {
            Typeface tf;
            if (PrefsManager.getLanguage(view.getContext()).equals(Constant.ENGLISH)) {
                // Asset paths are case-sensitive, so the extension's case must match the stored
                // file exactly or createFromAsset throws.
                tf = Typeface.createFromAsset(view.getContext().getAssets(), "fonten.TTF");
            } else {
                tf = Typeface.createFromAsset(view.getContext().getAssets(), "fontar.otf");
            }
            if (view instanceof TextView) {
                ((TextView) view).setTypeface(tf, Typeface.BOLD);
            }

            if (view instanceof AppCompatTextView) {
                ((AppCompatTextView) view).setTypeface(tf, Typeface.BOLD);
            }
            if (view instanceof Button) {
                ((Button) view).setTypeface(tf, Typeface.BOLD);
            }

            if (view instanceof EditText) {
                ((EditText) view).setTypeface(tf, Typeface.BOLD);
            }
            if (view instanceof CheckBox) {
                ((CheckBox) view).setTypeface(tf, Typeface.BOLD);
            }
            if (view instanceof RadioButton) {
                ((RadioButton) view).setTypeface(tf, Typeface.BOLD);
            }
        } else {
            Log.e("View", " View is null");
        }
    }
}
