/*
 * Host code calls getFilter().filter(text); the Filter runs performFiltering on its worker thread,
 * which calls getPredictions, and then publishResults on the main thread replaces predictions and
 * redraws. Rows read predictions by position. A tapped row starts an asynchronous fetchPlace whose
 * result goes to the listener stored by setClickListener. predictions is the one piece of state
 * the filter and the rows share, and it is swapped whole rather than edited.
 */
package com.app.freshcartz.buyer.ui.uiControllers.locationController

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.app.freshcartz.buyer.ui.base.LabelManager
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest

import java.util.concurrent.TimeUnit

/**
 * Place suggestions for the typed text (Places autocomplete, filtered off the main thread). A tap
 * fetches the place's details and hands the place to the ClickListener. Places.initialize must
 * have run before this adapter is built.
 */
class PlacesAdapter(private val ctx: Context, labelManager: LabelManager) :
    RecyclerView.Adapter<PlacesAdapter.ViewHolder>(), Filterable {

    interface ClickListener {
        /**
         * Called from the fetchPlace success callback; nothing is called when the fetch fails.
         */
        fun click(place: Place?)
    }

    /**
     * Used from the filter's worker thread for predictions and from the main thread for row taps.
     */
    private val placesClient = Places.createClient(ctx)
    private var predictions: List<AutocompletePrediction> = ArrayList()
    /**
     * Null until setClickListener runs; a tap before then still fetches the place, but the safe
     * call drops the result.
     */
    private var clickListener: ClickListener? = null

    fun setClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val results = FilterResults()
                // A null constraint leaves count at 0, which publishResults turns into an empty
                // list, clearing the rows.
                if (constraint != null) {
                    val found = getPredictions(constraint.toString())
                    results.values = found
                    results.count = found.size
                }
                return results
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // A failed query (an empty list from getPredictions) and a query with no matches
                // both reach the else branch, so old suggestions are cleared, not kept.
                predictions = if (results != null && results.count > 0) {
                    results.values as List<AutocompletePrediction>
                } else {
                    ArrayList()
                }
                notifyDataSetChanged()
            }
        }
    }

    // Runs on the filter's worker thread, so it may wait for the answer.
    private fun getPredictions(query: String): List<AutocompletePrediction> {
        val request = FindAutocompletePredictionsRequest.builder()
            .setQuery(query)
            .build()
        return try {
            // Tasks.await throws on task failure, on interruption or at the 60-second timeout;
            // every case ends in the catch below.
            Tasks.await(placesClient.findAutocompletePredictions(request), 60, TimeUnit.SECONDS).autocompletePredictions
        } catch (e: Exception) {
            e.printStackTrace()
            ArrayList()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(ctx).inflate(android.R.layout.simple_list_item_2, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return predictions.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val prediction = predictions[position]
        // A null style span returns the text without match highlighting.
        holder.area.text = prediction.getPrimaryText(null)
        holder.address.text = prediction.getFullText(null)
        // Set again on every bind because holders are recycled; the lambda captures this row's
        // prediction, not its position.
        holder.itemView.setOnClickListener {
            // Getters for fields not in this list return null on the fetched Place.
            val placeFields = listOf(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS)
            placesClient.fetchPlace(FetchPlaceRequest.newInstance(prediction.placeId, placeFields))
                .addOnSuccessListener { response -> clickListener?.click(response.place) }
                .addOnFailureListener { it.printStackTrace() }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var area: TextView = itemView.findViewById(android.R.id.text1)
        var address: TextView = itemView.findViewById(android.R.id.text2)
    }
}
