/*
 * Lets the user type a location, pick an autocomplete suggestion and confirm it as a job filter
 * carrying latitude and longitude. onCreateDialog sets up the Places SDK and a PlaceArrayAdapter
 * on the text field. Picking a suggestion creates a fresh JobFilterPreference from the
 * suggestion's text and starts an asynchronous fetch by place id. A successful fetch stores the
 * result in place. Confirm later reads that stored place, so it depends on the fetch having
 * finished first.
 */
package com.lanletia.ui.job.job_list.dialogs

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.widget.AdapterView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lanletia.R
import com.lanletia.databinding.DialogEnterLocationBinding
import com.lanletia.models.JobFilterPreference
import com.lanletia.models.PlaceDataModel
import com.lanletia.ui.job.job_list.adapters.PlaceArrayAdapter
import com.lanletia.ui.job.job_list.listener.EnterLocationDialogListener

/**
 * Dialog that lets the user pick a place by autocomplete and hands its coordinates to the listener
 * as a job filter. The listener is a constructor argument, so a copy the system recreates closes
 * itself instead of showing.
 */
class EnterLocationDialog(private val listener: EnterLocationDialogListener? = null) : DialogFragment() {

    /**
     * Last successfully fetched Place. It stays null until a fetch succeeds, and a new suggestion
     * click does not clear it.
     */
    private var place: Place? = null
    /**
     * Assigned on each suggestion click. Confirm only touches it when place is non-null, which can
     * happen only after a click has run.
     */
    private lateinit var jobFilterPreference: JobFilterPreference

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // re-created by the system without its caller's listener: close instead of showing
        if (listener == null) { showsDialog = false; dismiss() }
    }

    override fun getTheme(): Int {
        return R.style.RoundedCornersDialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return activity?.let {
            val builder = MaterialAlertDialogBuilder(it)
            val binding = DialogEnterLocationBinding.inflate(layoutInflater)

            // Closes without calling the listener, so no filter is reported.
            binding.btnSkip.setOnClickListener { dismiss() }

            binding.btnConfirm.setOnClickListener {
                // The toast branch runs when no place has been fetched yet or the fetched place
                // has no location.
                place?.location?.let { latLng ->
                    jobFilterPreference.latitude = latLng.latitude.toString()
                    jobFilterPreference.longitude = latLng.longitude.toString()
                    listener?.onConfirm(jobFilterPreference)
                } ?: Toast.makeText(requireContext(), "Location not found.", Toast.LENGTH_LONG)
                    .show()
                // Runs on both branches, so a confirm without coordinates still closes the dialog
                // after the toast.
                dismiss()
            }


            // Initialize the SDK
            Places.initializeWithNewPlacesApiEnabled(requireContext(), getString(R.string.map_places_api_keys))
            // Create a new PlacesClient instance
            val placesClient = Places.createClient(requireContext())
            // The adapter queries suggestions through this client. Its items are PlaceDataModel,
            // as the click handler's cast requires.
            val adapter = PlaceArrayAdapter(requireContext(), placesClient)
            binding.etLocation.setAdapter(adapter)
            binding.etLocation.onItemClickListener =
                AdapterView.OnItemClickListener { parent, view, position, id ->
                    val placeDataModel = parent.getItemAtPosition(position) as PlaceDataModel
                    // Replaces the typed text with the chosen suggestion and moves the cursor to
                    // the end.
                    binding.etLocation.apply {
                        setText(placeDataModel.location)
                        setSelection(length())
                    }
                    // Latitude and longitude stay unset here and are filled in on Confirm. With a
                    // null placeId no fetch starts, and place keeps whatever an earlier fetch
                    // stored.
                    jobFilterPreference = JobFilterPreference(placeDataModel.location).also {
                        placeDataModel.placeId?.let {
                            getLatLng(it, placesClient)
                        }
                    }
                }

            builder.setView(binding.root)
            builder.create()
        } ?: run {
            // Reached when the fragment has no host activity to build the dialog with.
            throw IllegalStateException("Activity cannot be null")
        }
    }


    /**
     * Only LOCATION and DISPLAY_NAME are requested. The result is delivered solely through the
     * place field, not returned.
     */
    private fun getLatLng(placeId: String, placesClient: PlacesClient) {
        Log.d(TAG, "getLatLng placeId:$placeId ")
        val placeFields: List<Place.Field> =
            listOf(Place.Field.LOCATION, Place.Field.DISPLAY_NAME)
        val request = FetchPlaceRequest.newInstance(placeId, placeFields)
        val task: Task<FetchPlaceResponse> = placesClient.fetchPlace(request)
        // Overwrites place with the newest response, so the latest completed fetch wins.
        task.addOnSuccessListener { response: FetchPlaceResponse ->
            place = response.place
            Log.i(TAG, "LatLng: ${place?.location}")
        }.addOnFailureListener { exception: Exception ->
            if (exception is ApiException) {
                // Only ApiException failures are logged and shown, and any other exception is
                // ignored.
                Log.e(TAG, "Place not found: " + exception.message)
                // context is null once the fragment is detached, so the toast is skipped if the
                // fetch finishes after the dialog closed.
                context?.let { Toast.makeText(it, exception.message, Toast.LENGTH_LONG).show() }
                exception.statusCode
            }
        }
    }

    companion object {
        private const val TAG = "EnterLocationDialog"
    }
}
