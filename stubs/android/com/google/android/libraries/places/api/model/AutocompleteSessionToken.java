// Stand-in for com.google.android.libraries.places.api.model.AutocompleteSessionToken (the Places
// SDK 3.x API, not served at that version by any registry here): groups the requests of one search.
package com.google.android.libraries.places.api.model;

import java.util.UUID;

public class AutocompleteSessionToken {
    private final String id = UUID.randomUUID().toString();

    private AutocompleteSessionToken() {
    }

    public static AutocompleteSessionToken newInstance() {
        return new AutocompleteSessionToken();
    }

    @Override
    public String toString() {
        return id;
    }
}
