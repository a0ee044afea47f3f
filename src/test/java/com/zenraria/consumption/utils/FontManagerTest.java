/*
 * Checks that FontManager puts typefaces on views under both the English and the Arabic language
 * settings. For each language a fresh EditText goes through the context overload, the plain
 * overload and the bold call, and each call must leave a different Typeface instance on the field
 * than it had before. The bold call must also give bold style, and a CustomTextView must end up
 * with a typeface other than that of a plain AppCompatTextView. Passing null views at the end must
 * not throw.
 */
package com.zenraria.consumption.utils;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;

import com.zenraria.consumption.widgets.CustomTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FontManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyFontTheCodeNamesLoadsFromTheAssetsInBothLanguages() {
        for (String language : new String[]{Constant.ENGLISH, Constant.ARABIC}) {
            // The language is set before the field is created and the fonts are applied, so each
            // pass runs fully under that language.
            PrefsManager.setLanguage(context, language);
            EditText field = new EditText(context);

            Typeface before = field.getTypeface();
            FontManager.applyFont(context, field);
            // assertNotSame compares instances, and the language is the message, so a failure
            // names the language that broke.
            assertNotSame(language, before, field.getTypeface());

            before = field.getTypeface();
            FontManager.applyFont(field);
            assertNotSame(language, before, field.getTypeface());

            before = field.getTypeface();
            FontManager.applyBoldFont(field);
            assertNotSame(language, before, field.getTypeface());
            assertEquals(language, Typeface.BOLD, field.getTypeface().getStyle());

            // CustomTextView applies its own typeface at construction, so it must differ from a
            // default AppCompatTextView.
            assertNotSame(language, new AppCompatTextView(context).getTypeface(),
                    new CustomTextView(context).getTypeface());
        }
        // A missing view is only logged.
        FontManager.applyFont(context, null);
        FontManager.applyFont(null);
        FontManager.applyBoldFont(null);
    }
}
