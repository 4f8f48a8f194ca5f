// Stand-in for com.rilixtech.widget.countrycodepicker.CountryCodePicker (the country code picker
// library, not served by any registry here): shows the selected country's dial code, lets the user
// choose another from the countries listed below, and tells its listener when the selection changes.
package com.rilixtech.widget.countrycodepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * Only the nineteen countries below can be found or chosen, where the library lists nearly every
 * country, so a default name code outside them is silently ignored. The default follows the device
 * locale's country if listed, else the United States; once a country is chosen it wins over any
 * later default unless the Apply form is used.
 */
public class CountryCodePicker extends RelativeLayout {
    private static final Country[] COUNTRIES = {
            new Country("ae", "971", "United Arab Emirates"),
            new Country("au", "61", "Australia"),
            new Country("bd", "880", "Bangladesh"),
            new Country("ca", "1", "Canada"),
            new Country("de", "49", "Germany"),
            new Country("eg", "20", "Egypt"),
            new Country("fr", "33", "France"),
            new Country("gb", "44", "United Kingdom"),
            new Country("in", "91", "India"),
            new Country("kw", "965", "Kuwait"),
            new Country("lk", "94", "Sri Lanka"),
            new Country("np", "977", "Nepal"),
            new Country("om", "968", "Oman"),
            new Country("pk", "92", "Pakistan"),
            new Country("qa", "974", "Qatar"),
            new Country("sa", "966", "Saudi Arabia"),
            new Country("sg", "65", "Singapore"),
            new Country("us", "1", "United States"),
            new Country("za", "27", "South Africa"),
    };

    public interface OnCountryChangeListener {
        void onCountrySelected(Country selectedCountry);
    }

    private final TextView codeView;
    private Country defaultCountry;
    private Country selectedCountry;
    private OnCountryChangeListener listener;

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        codeView = new TextView(context);
        addView(codeView);
        Country local = byNameCode(Locale.getDefault().getCountry());
        defaultCountry = local != null ? local : byNameCode("us");
        show();
        setOnClickListener(v -> {
            CharSequence[] names = new CharSequence[COUNTRIES.length];
            for (int i = 0; i < names.length; i++)
                names[i] = COUNTRIES[i].getName() + " (+" + COUNTRIES[i].getPhoneCode() + ")";
            new AlertDialog.Builder(getContext())
                    .setItems(names, (dialog, which) -> select(COUNTRIES[which]))
                    .show();
        });
    }

    private static Country byNameCode(String nameCode) {
        for (Country c : COUNTRIES) if (c.getIso().equalsIgnoreCase(nameCode)) return c;
        return null;
    }

    private Country current() {
        return selectedCountry != null ? selectedCountry : defaultCountry;
    }

    private void show() {
        codeView.setText(getSelectedCountryCodeWithPlus());
    }

    private void select(Country country) {
        selectedCountry = country;
        show();
        if (listener != null) listener.onCountrySelected(country);
    }

    public void setDefaultCountryUsingNameCode(String nameCode) {
        Country c = byNameCode(nameCode);
        if (c == null) return;
        defaultCountry = c;
        show();
    }

    public void setDefaultCountryUsingNameCodeAndApply(String nameCode) {
        Country c = byNameCode(nameCode);
        if (c == null) return;
        defaultCountry = c;
        select(c);
    }

    public String getSelectedCountryCodeWithPlus() {
        return "+" + current().getPhoneCode();
    }

    public String getSelectedCountryNameCode() {
        return current().getIso().toUpperCase(Locale.ROOT);
    }

    public void setOnCountryChangeListener(OnCountryChangeListener listener) {
        this.listener = listener;
    }

    public void setTextColor(int color) {
        codeView.setTextColor(color);
    }
}
