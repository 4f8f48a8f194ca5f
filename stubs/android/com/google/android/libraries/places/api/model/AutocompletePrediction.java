// Stand-in for com.google.android.libraries.places.api.model.AutocompletePrediction (the Places SDK
// 3.x API, not served at that version by any registry here): a suggested place for the typed text,
// whose texts carry the given style on the parts that match it.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

import java.util.List;
import java.util.Locale;

public class AutocompletePrediction {
    private final String placeId;
    private final String primaryText;
    private final String secondaryText;
    private final List<String> matched;

    public AutocompletePrediction(String placeId, String primaryText, String secondaryText, List<String> matched) {
        this.placeId = placeId;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.matched = matched;
    }

    public String getPlaceId() {
        return placeId;
    }

    public SpannableString getPrimaryText(CharacterStyle matchStyle) {
        return styled(primaryText, matchStyle);
    }

    public SpannableString getSecondaryText(CharacterStyle matchStyle) {
        return styled(secondaryText, matchStyle);
    }

    public SpannableString getFullText(CharacterStyle matchStyle) {
        return styled(secondaryText.isEmpty() ? primaryText : primaryText + ", " + secondaryText, matchStyle);
    }

    private SpannableString styled(String text, CharacterStyle style) {
        SpannableString s = new SpannableString(text);
        if (style == null) return s;
        String lower = text.toLowerCase(Locale.ROOT);
        for (String m : matched) {
            for (int i = lower.indexOf(m); i >= 0; i = lower.indexOf(m, i + m.length())) {
                s.setSpan(CharacterStyle.wrap(style), i, i + m.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return s;
    }
}
