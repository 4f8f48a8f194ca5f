// Stand-in for com.google.android.libraries.places.api.model.TypeFilter (the Places SDK 3.x API,
// not served at that version by any registry here): GEOCODE takes addresses and regions, ADDRESS
// street addresses and areas, ESTABLISHMENT businesses and landmarks.
package com.google.android.libraries.places.api.model;

public enum TypeFilter { GEOCODE, ADDRESS, ESTABLISHMENT }
