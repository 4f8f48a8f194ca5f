// Stand-in for com.google.android.libraries.places.api.Places (the Places SDK 3.x API, not served at
// that version by any registry here; the Places server can't be reached): its clients answer
// predictions and place details from the small place list below, filtered by the typed text.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Unlike the real SDK, which asks Google's servers, this stub answers from the fixed PLACES table,
 * and createClient throws until initialize has stored a key. A query is lowercased and split on
 * spaces and commas, and an empty query gives no predictions. A place matches when every word
 * occurs in its name-plus-address text and it passes the country and type filters, so "dubai mall"
 * with no type filter finds The Dubai Mall. Places whose name holds every word come first, and at
 * most five are returned. fetchPlace fills only the requested fields and fails with an
 * ApiException for an unknown id.
 */
public final class Places {
    // id, name, rest of the address, country, kind (r region, a address, e establishment), lat, lng
    private static final Object[][] PLACES = {
            {"pl-in", "India", "", "IN", 'r', 22.3511, 78.6677},
            {"pl-delhi", "New Delhi", "Delhi, India", "IN", 'r', 28.6139, 77.2090},
            {"pl-cp", "Connaught Place", "New Delhi, Delhi 110001, India", "IN", 'a', 28.6315, 77.2167},
            {"pl-indiagate", "India Gate", "Kartavya Path, New Delhi, Delhi 110001, India", "IN", 'e', 28.6129, 77.2295},
            {"pl-mumbai", "Mumbai", "Maharashtra, India", "IN", 'r', 19.0760, 72.8777},
            {"pl-marine", "Marine Drive", "Mumbai, Maharashtra 400020, India", "IN", 'a', 18.9440, 72.8230},
            {"pl-bandra", "Bandra West", "Mumbai, Maharashtra 400050, India", "IN", 'a', 19.0596, 72.8295},
            {"pl-mgroad", "MG Road", "Bengaluru, Karnataka 560001, India", "IN", 'a', 12.9756, 77.6050},
            {"pl-uae", "United Arab Emirates", "", "AE", 'r', 23.4241, 53.8478},
            {"pl-szr", "Sheikh Zayed Road", "Dubai, United Arab Emirates", "AE", 'a', 25.2048, 55.2708},
            {"pl-dubaimall", "The Dubai Mall", "Financial Centre Road, Downtown Dubai, United Arab Emirates", "AE", 'e', 25.1972, 55.2796},
            {"pl-uk", "United Kingdom", "", "GB", 'r', 55.3781, -3.4360},
            {"pl-oxford", "Oxford Street", "London W1C, United Kingdom", "GB", 'a', 51.5154, -0.1410},
            {"pl-us", "United States", "", "US", 'r', 37.0902, -95.7129},
            {"pl-fifth", "Fifth Avenue", "New York, NY, USA", "US", 'a', 40.7746, -73.9653},
            {"pl-orchard", "Orchard Road", "Singapore", "SG", 'a', 1.3048, 103.8318},
    };

    private static String apiKey;

    private Places() {
    }

    public static void initialize(Context context, String apiKey) {
        if (apiKey.isEmpty()) throw new IllegalArgumentException("API Key must not be empty.");
        Places.apiKey = apiKey;
    }

    public static boolean isInitialized() {
        return apiKey != null;
    }

    public static PlacesClient createClient(Context context) {
        if (apiKey == null) throw new IllegalStateException("Places must be initialized first.");
        return new LocalPlacesClient();
    }

    private static String address(Object[] p) {
        return ((String) p[2]).isEmpty() ? (String) p[1] : p[1] + ", " + p[2];
    }

    private static boolean ofType(Object[] p, TypeFilter filter) {
        char kind = (Character) p[4];
        if (filter == TypeFilter.GEOCODE) return kind != 'e';
        if (filter == TypeFilter.ADDRESS) return kind == 'a';
        if (filter == TypeFilter.ESTABLISHMENT) return kind == 'e';
        return true;
    }

    private static class LocalPlacesClient implements PlacesClient {
        @Override
        public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
            List<String> words = new ArrayList<>();
            String query = request.getQuery() == null ? "" : request.getQuery().toLowerCase(Locale.ROOT);
            for (String w : query.split("[\\s,]+")) if (!w.isEmpty()) words.add(w);
            List<AutocompletePrediction> byName = new ArrayList<>();
            List<AutocompletePrediction> byAddress = new ArrayList<>();
            for (Object[] p : PLACES) {
                if (words.isEmpty() || !ofType(p, request.getTypeFilter())) continue;
                if (request.getCountry() != null && !request.getCountry().equalsIgnoreCase((String) p[3])) continue;
                String name = ((String) p[1]).toLowerCase(Locale.ROOT);
                String full = address(p).toLowerCase(Locale.ROOT);
                boolean all = true, inName = true;
                for (String w : words) {
                    all &= full.contains(w);
                    inName &= name.contains(w);
                }
                if (!all) continue;
                AutocompletePrediction prediction = new AutocompletePrediction((String) p[0], (String) p[1], (String) p[2], words);
                (inName ? byName : byAddress).add(prediction);
            }
            byName.addAll(byAddress);
            return Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(byName.subList(0, Math.min(5, byName.size()))));
        }

        @Override
        public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
            List<Place.Field> fields = request.getPlaceFields();
            for (Object[] p : PLACES) {
                if (!p[0].equals(request.getPlaceId())) continue;
                Place place = new Place(
                        fields.contains(Place.Field.ID) ? (String) p[0] : null,
                        fields.contains(Place.Field.NAME) ? (String) p[1] : null,
                        fields.contains(Place.Field.ADDRESS) ? address(p) : null,
                        fields.contains(Place.Field.LAT_LNG) ? new LatLng((Double) p[5], (Double) p[6]) : null);
                return Tasks.forResult(FetchPlaceResponse.newInstance(place));
            }
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.ERROR, "NOT_FOUND: " + request.getPlaceId())));
        }
    }
}
