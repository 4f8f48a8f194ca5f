// Stand-in for com.google.android.libraries.places.api.net.PlacesClient (the Places SDK 3.x API,
// not served at that version by any registry here); Places.createClient gives one.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;

public interface PlacesClient {
    Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request);

    Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request);
}
