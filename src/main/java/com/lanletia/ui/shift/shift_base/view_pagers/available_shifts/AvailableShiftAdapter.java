/*
 * Binds a list of shifts to card rows for the available-shifts page. A null entry shows a spinner.
 * Any other entry shows the shift's date, rate, bonus and interest state, plus, for a verified
 * account, the distance from the last location passed to setCurrentLocation. Clicks are forwarded
 * to an AvailableShiftListener together with the shift and its bound position. The constructor
 * stores the caller's list itself, so later changes to that list show up in getItemCount.
 */
package com.lanletia.ui.shift.shift_base.view_pagers.available_shifts;

import android.location.Location;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.lanletia.R;
import com.lanletia.databinding.ItemRapidDeploymentAvailableShiftBinding;
import com.lanletia.helpers.Commons;
import com.lanletia.ui.fragments.rapid_deployment.model.Shift;

import java.util.List;

public class AvailableShiftAdapter extends RecyclerView.Adapter<AvailableShiftAdapter.ViewHolder> {

    private static final String TAG = "AvailableShiftAdapter";
    /**
     * The list may contain null entries, which render as loading rows. Whoever changes the list
     * must notify the adapter, since nothing here does.
     */
    private List<Shift> shiftList;
    private boolean isAccountVerified;
    private AvailableShiftListener listener;
    /**
     * Stays null until setCurrentLocation is called, and while it is null no row shows a distance.
     * Setting it does not rebind any rows, so only rows bound afterwards use the new value.
     */
    private LatLng currentLocation;

    public AvailableShiftAdapter(boolean isAccountVerified,
                                 List<Shift> shiftList,
                                 AvailableShiftListener listener) {
        this.isAccountVerified = isAccountVerified;
        this.shiftList = shiftList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemRapidDeploymentAvailableShiftBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_rapid_deployment_available_shift,
                parent,
                false);
        return new ViewHolder(binding.getRoot(), binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(shiftList.get(position), isAccountVerified, currentLocation, position, listener);
    }

    @Override
    public int getItemCount() {
        return shiftList.size();
    }

    public void setCurrentLocation(LatLng currentLocation) {
        this.currentLocation = currentLocation;
    }

    /**
     * Keeps the row's data binding. bind() reuses it for every shift this row shows, and the
     * geocode callback compares against it to drop stale results.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemRapidDeploymentAvailableShiftBinding binding;

        public ViewHolder(@NonNull View itemView,
                          ItemRapidDeploymentAvailableShiftBinding binding) {
            super(itemView);
            this.binding = binding;
        }

        public void bind(Shift shift,
                         boolean isAccountVerified,
                         LatLng currentLocation,
                         int position,
                         AvailableShiftListener listener) {
            // A null entry shows only the progress view and skips every shift binding and click
            // listener.
            if (shift == null) {
                binding.progress.setVisibility(View.VISIBLE);
                binding.cardParent.setVisibility(View.GONE);
            } else {
                binding.progress.setVisibility(View.GONE);
                binding.cardParent.setVisibility(View.VISIBLE);
                binding.setShift(shift);

                binding.tvDate.setText(shift.date());

                binding.cardInterested.setVisibility(shift.hastInterest() ? View.VISIBLE : View.GONE);

                // The click listeners capture the position at bind time, so a row that moves
                // without being rebound still reports its old position.
                binding.cardInterested.setOnClickListener(v -> listener.onCancelInterest(shift, position));
                binding.btnInterested.setOnClickListener(v -> listener.onInterested(shift, position));
                binding.llLocation.setOnClickListener(v -> {
                    // Directions are requested only when the shift has a non-empty location;
                    // otherwise the tap is just logged.
                    if (!shift.getLocation().isEmpty()) {
                        listener.onGetDirection(shift, position);
                    } else {
                        Log.d(TAG, "shift location is empty");
                    }
                });
                // The flag passed here is the negation of isAccountVerified, so it is true when
                // the account is not verified.
                binding.btnViewDetails.setOnClickListener(v -> listener.onSelectShift(!isAccountVerified, shift, position));

                // The interest button shows only for a verified account on a shift that has no
                // interest yet. Shifts that already have interest show the cancel card instead.
                if (!shift.hastInterest() && isAccountVerified) {
                    binding.btnInterested.setVisibility(View.VISIBLE);
                } else {
                    binding.btnInterested.setVisibility(View.GONE);
                }

                // Unverified accounts never see the location or the distance.
                if (!isAccountVerified) {
                    binding.llLocation.setVisibility(View.GONE);
                    binding.lottieDistance.setVisibility(View.GONE);
                } else {
                    Log.d(TAG, "shift address: " + shift.locationCityState());
                    // Show the distance only when the current location and the shift's city/state are known
                    if ((currentLocation != null) && (shift.locationCityState() != null && !shift.locationCityState().isEmpty())) {
                        // INVISIBLE keeps the distance's space reserved while the address is
                        // geocoded, so the row does not change height when the result arrives.
                        binding.llDistance.setVisibility(View.INVISIBLE);
                        binding.llLocation.setVisibility(View.VISIBLE);

                        // The callback may run after the holder is recycled for another shift, so
                        // it is ignored unless the row still shows this shift.
                        Commons.getLatLngFromAddress(binding.getRoot().getContext(), shift.getAddress(), (latLng) -> {
                            if (binding.getShift() != shift) {
                                return;
                            }
                            if (latLng != null) {
                                // Location.distanceTo returns metres along the earth's surface,
                                // and Commons.distanceDisplay turns that into the shown text.
                                Location startLocation = new Location("Point A");
                                startLocation.setLatitude(currentLocation.latitude);
                                startLocation.setLongitude(currentLocation.longitude);

                                Location endLocation = new Location("Point B");
                                endLocation.setLatitude(latLng.latitude);
                                endLocation.setLongitude(latLng.longitude);
                                float distance = startLocation.distanceTo(endLocation);
                                binding.tvDistance.setText(Commons.distanceDisplay(distance));
                                binding.llDistance.setVisibility(View.VISIBLE);
                            } else {
                                // A failed geocode leaves the distance hidden but keeps its space
                                // reserved.
                                binding.llDistance.setVisibility(View.INVISIBLE);
                            }
                        });
                    } else {
                        binding.llDistance.setVisibility(View.GONE);
                        binding.lottieDistance.setVisibility(View.GONE);
                        binding.llLocation.setVisibility(View.GONE);
                    }
                }

                // The rate and bonus lines are hidden when their text is empty.
                binding.tvRate.setVisibility(shift.rate().length() == 0 ? View.GONE : View.VISIBLE);
                binding.tvBonus.setVisibility(shift.bonus().length() == 0 ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * Each callback receives the shift and the adapter position captured when the row was bound.
     */
    public interface AvailableShiftListener {
        void onGetDirection(Shift shift, int itemPosition);

        void onCancelInterest(Shift shift, int itemPosition);

        void onInterested(Shift shift, int itemPosition);

        void onSelectShift(boolean isAccountVerified, Shift shift, int itemPosition);
    }
}
