/*
 * Text view that picks its font at construction from the language saved in PrefsManager. The value
 * "en" loads fonten.otf from the app assets, and any other value loads fontar.ttf. All three
 * constructors call init after super, so this typeface replaces any typeface the XML attributes
 * set. The font is read from assets again for every new view.
 */
package com.zenraria.consumption.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zenraria.consumption.utils.PrefsManager;

/**
 * this class used to update typeFace of all text
 */
public class CustomTextView extends AppCompatTextView {
    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, context);
    }

    public CustomTextView(Context context) {
        super(context);
        init(null, context);
    }

    private void init(AttributeSet attrs, Context context) {
        String lang = PrefsManager.getLanguage(context);
        if (lang.equals("en")) {
            Typeface myTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonten.otf");
            setTypeface(myTypeface);
        } else {
            Typeface myTypeface = Typeface.createFromAsset(getContext().getAssets(), "fontar.ttf");
            setTypeface(myTypeface);

        }
    }
}
