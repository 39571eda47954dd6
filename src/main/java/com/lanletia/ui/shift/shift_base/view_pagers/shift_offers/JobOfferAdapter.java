/*
 * Renders each job offer Shift as a data-bound card with accept and details buttons, hiding the
 * location, rate and bonus views when their text is empty. When a device position has been set,
 * each card also shows the straight-line distance to the shift's coordinates. The adapter reads a
 * list owned by its caller, and it passes both button taps back through JobOfferAdapterListener
 * with the shift and its bound position. The caller must call setCurrentLocation and then refresh
 * the rows before any distances appear.
 */
package com.lanletia.ui.shift.shift_base.view_pagers.shift_offers;

import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.lanletia.R;
import com.lanletia.databinding.ItemRapidDeploymentMyShiftBinding;
import com.lanletia.helpers.Commons;
import com.lanletia.ui.fragments.rapid_deployment.model.Shift;

import java.util.List;

public class JobOfferAdapter extends RecyclerView.Adapter<JobOfferAdapter.ViewHolder> {
    /**
     * The list is kept by reference, not copied. The owning fragment clears, refills and removes
     * from this same object and then calls the notify methods, so the item count and binding
     * follow its changes.
     */
    private List<Shift> list;
    private JobOfferAdapterListener listener;
    /**
     * This is the device position used for the distance row. It is null until setCurrentLocation
     * is called, and while it is null every row hides its distance.
     */
    private LatLng currentLocation;

    public JobOfferAdapter(List<Shift> list, JobOfferAdapterListener listener) {
        this.listener = listener;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemRapidDeploymentMyShiftBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.item_rapid_deployment_my_shift, parent, false);
        return new ViewHolder(binding.getRoot(), binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(list.get(position), position, currentLocation, listener);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * This only stores the value. Rows already on screen keep their old distance until they are
     * rebound, so the fragment follows this call with notifyDataSetChanged.
     */
    public void setCurrentLocation(LatLng currentLocation) {
        this.currentLocation = currentLocation;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemRapidDeploymentMyShiftBinding binding;

        public ViewHolder(@NonNull View itemView, ItemRapidDeploymentMyShiftBinding binding) {
            super(itemView);
            this.binding = binding;
        }

        /**
         * Both click lambdas capture position at bind time. After a removal, the rows behind it
         * must be rebound for their callbacks to carry correct indices.
         */
        public void bind(Shift shift, int position, LatLng currentLocation, JobOfferAdapterListener listener) {
            binding.setShift(shift);
            binding.btnAcceptJobOffer.setVisibility(View.VISIBLE);
            binding.btnAcceptJobOffer.setOnClickListener(view -> listener.onAcceptJobOffer(shift, position));
            binding.btnViewDetails.setOnClickListener(v -> listener.onSelectShift(shift, position));

            if (shift.locationCityState() == null || shift.locationCityState().isEmpty()) {
                binding.llLocation.setVisibility(View.GONE);
            } else {
                binding.llLocation.setVisibility(View.VISIBLE);
            }
            binding.tvDate.setText(shift.date());

            // An empty rate or bonus string hides its view, and any other value shows it.
            if (shift.rate().length() == 0) {
                binding.tvRate.setVisibility(View.GONE);
            } else {
                binding.tvRate.setVisibility(View.VISIBLE);
            }
            if (shift.bonus().length() == 0) {
                binding.tvBonus.setVisibility(View.GONE);
            } else {
                binding.tvBonus.setVisibility(View.VISIBLE);
            }

            // The distance row is shown only when the device location and both shift coordinate
            // strings are present. Otherwise the row and its animation are hidden.
            if (currentLocation != null) {
                if (shift.getLongitude() == null || shift.getLongitude().isEmpty() || shift.getLatitude() == null || shift.getLatitude().isEmpty()) {
                    binding.lottieDistance.setVisibility(View.GONE);
                    binding.llDistance.setVisibility(View.GONE);
                } else {
                    // The coordinates are stored as strings. Double.parseDouble throws if either
                    // one is not numeric.
                    LatLng shiftLatLng = new LatLng(Double.parseDouble(shift.getLatitude()), Double.parseDouble(shift.getLongitude()));
                    Location locationA = new Location("Point A");
                    locationA.setLatitude(currentLocation.latitude);
                    locationA.setLongitude(currentLocation.longitude);
                    Location locationB = new Location("Point B");
                    locationB.setLatitude(shiftLatLng.latitude);
                    locationB.setLongitude(shiftLatLng.longitude);
                    // distanceTo returns metres. For example, points about 0.01 degrees of
                    // latitude apart give roughly 1,110 m, which Commons.distanceDisplay turns
                    // into the shown text.
                    float distance = locationA.distanceTo(locationB);
                    binding.tvDistance.setText(Commons.distanceDisplay(distance));
                    binding.llDistance.setVisibility(View.VISIBLE);
                }
            } else {
                binding.lottieDistance.setVisibility(View.GONE);
                binding.llDistance.setVisibility(View.GONE);
            }
        }
    }

    public interface JobOfferAdapterListener {
        void onSelectShift(Shift shift, int position);
        void onAcceptJobOffer(Shift shift, int position);
    }
}
