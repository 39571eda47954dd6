/*
 * Backs an autocomplete dropdown with place predictions from a PlacesClient. Filtering sends a
 * blocking prediction request and maps each prediction to a PlaceDataModel of full text and place
 * id. publishResults then swaps that list into resultList. getCount, getItem and getView read only
 * resultList, not ArrayAdapter's own storage. Each row shows the item's location text through a
 * ViewHolder kept in the view's tag.
 */
package com.lanletia.ui.job.job_list.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import com.lanletia.R
import com.lanletia.models.PlaceDataModel
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class PlaceArrayAdapter(
    private val context: Context,
    private val placesClient: PlacesClient,
) : ArrayAdapter<PlaceDataModel>(context, R.layout.item_text_view), Filterable {
    private var mContext: Context? = null
    /**
     * Current suggestions; the whole list is replaced on each published filter result.
     */
    private var resultList: ArrayList<PlaceDataModel> = ArrayList()

    init {
        mContext = context
    }

    override fun getCount(): Int {
        // Both branches give resultList.size, so the count always matches the list.
        return if (resultList.isEmpty()) 0 else resultList.size
    }

    override fun getItem(position: Int): PlaceDataModel? {
        // Returns null only when there are no suggestions; otherwise position must lie in 0 until
        // resultList.size.
        return if (resultList.isEmpty()) null else resultList[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        val holder: ViewHolder
        // A recycled row already carries its ViewHolder in its tag, so only new rows are inflated
        // and searched for the TextView.
        if (convertView == null) {
            holder = ViewHolder()
            view = LayoutInflater.from(context).inflate(R.layout.item_text_view, parent, false)
            holder.description = view.findViewById<View>(R.id.textview_location) as TextView
            view.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }
        bindView(holder, resultList, position)

        return view!!
    }

    override fun getFilter(): Filter {
        return object : Filter() {

            /**
             * Runs on the filter's background thread, which is why the blocking wait is allowed;
             * it builds a new list that publishResults hands to getView on the main thread.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val results = FilterResults()
                val predictions: List<AutocompletePrediction>;
                if (constraint != null) {
                    val filtered = ArrayList<PlaceDataModel>()
                    // Blocks this thread until the request ends or the wait runs out; a failure
                    // yields an empty list and so a count of 0.
                    predictions = getAutocomplete(placesClient, constraint)

                    for (prediction in predictions) {
                        filtered.add(
                            PlaceDataModel(
                                prediction.getFullText(null).toString(),
                                prediction.placeId
                            )
                        )
                    }
                    results.values = filtered
                    results.count = filtered.size
                }
                // A null constraint leaves values null and count 0, so resultList is kept and the
                // adapter is invalidated.
                return results
            }

            override fun publishResults(
                constraint: CharSequence?,
                results: FilterResults?,
            ) {
                if (results?.values != null) {
                    // The cast relies on performFiltering storing an ArrayList<PlaceDataModel> in
                    // values.
                    resultList = results.values as ArrayList<PlaceDataModel>
                }
                // A query with no matches still replaces resultList with an empty list, then takes
                // the invalidate branch. For example, with no predictions getCount drops to 0.
                if (results != null && results.count > 0) {
                    notifyDataSetChanged()
                } else {
                    notifyDataSetInvalidated()
                }
            }
        }
    }

    fun getAutocomplete(
        mPlacesClient: PlacesClient,
        constraint: CharSequence,
    ): List<AutocompletePrediction> {
        var predictions: List<AutocompletePrediction> = emptyList()

        // A new session token is made for every call, so each query is sent with its own token.
        val token = AutocompleteSessionToken.newInstance()
        val request =
            FindAutocompletePredictionsRequest.builder()
                .setSessionToken(token)
                .setQuery(constraint.toString())
                .build()
        val task = mPlacesClient.findAutocompletePredictions(request)

        try {
            // Waits at most two minutes. A timeout, interruption or failed task is only printed,
            // and the isSuccessful check below decides what is returned.
            Tasks.await(task, 2, TimeUnit.MINUTES)
        } catch (e: ExecutionException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        } catch (e: TimeoutException) {
            e.printStackTrace()
        }

        // A task still running after a timeout is not successful, so predictions stays empty.
        if (task.isSuccessful) {
            val result: FindAutocompletePredictionsResponse? = task.result
            if (result != null) {
                predictions = task.result!!.autocompletePredictions
            }
        }

        return predictions
    }

    private fun bindView(viewHolder: ViewHolder, place: ArrayList<PlaceDataModel>, position: Int) {
        // When the list is empty, the row keeps whatever text it last showed.
        if (place.isNotEmpty()) {
            // Make sure data is available before accessing
            viewHolder.description?.text = place[position].location
        }
    }


    companion object {
        private const val TAG = "PlaceArrayAdapter"
    }

    class ViewHolder {
        /**
         * Set once when the row is inflated and reused on every later bind of that view.
         */
        var description: TextView? = null
    }
}
