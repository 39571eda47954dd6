/*
 * Binds each Shift to a card row in a RecyclerView and reports taps on the details button and on
 * the timekeeping icon to a listener supplied by the host. The adapter holds the list, the
 * listener and an optional device position, and onBindViewHolder hands all three to the holder's
 * bind. bind fills the row and works out the straight-line distance to the shift. filter swaps the
 * whole list and redraws, while setCurrentLocation only stores the position for later binds.
 */
package com.lanletia.ui.shift.accepted_shifts;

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

public class MyShiftAdapter extends RecyclerView.Adapter<MyShiftAdapter.ViewHolder> {

    private List<Shift> list;
    private MyShiftAdapterListener listener;
    /**
     * Null until setCurrentLocation is called; while it is null, bind hides the distance row of
     * every card.
     */
    private LatLng currentLocation;

    public MyShiftAdapter(List<Shift> list, MyShiftAdapterListener listener) {
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemRapidDeploymentMyShiftBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_rapid_deployment_my_shift, parent, false);
        return new ViewHolder(binding.getRoot(), binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyShiftAdapter.ViewHolder holder, int position) {
        holder.bind(list.get(position), currentLocation, listener);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ItemRapidDeploymentMyShiftBinding binding;

        public ViewHolder(@NonNull View itemView, ItemRapidDeploymentMyShiftBinding binding) {
            super(itemView);
            this.binding = binding;
        }

        /**
         * Each view's state is set on both branches because holders are recycled, so a row last
         * bound to another shift does not keep its icon or distance.
         */
        public void bind(Shift shift, LatLng currentLocation, MyShiftAdapterListener listener) {
            binding.setShift(shift);

            binding.btnViewDetails.setOnClickListener(l -> listener.onSelectShift(shift));

            // The timekeeping icon appears only for a non-null, non-empty timesheet id, and a tap
            // passes that id rather than the shift.
            if (shift.getTimesheetId() != null && !shift.getTimesheetId().isEmpty()) {
                binding.ivTimeKeeping.setVisibility(View.VISIBLE);
                binding.ivTimeKeeping.setOnClickListener(l -> listener.onSelectTimeKeeping(shift.getTimesheetId()));
            } else
                binding.ivTimeKeeping.setVisibility(View.GONE);


            // The location row is hidden only for an empty string; a null location leaves it
            // visible.
            if (shift.getLocation() != null && shift.getLocation().isEmpty()) binding.llLocation.setVisibility(View.GONE);
            else binding.llLocation.setVisibility(View.VISIBLE);

            binding.tvDate.setText(shift.getListOfInterestDates());

            binding.tvRate.setVisibility(shift.rate().length() == 0 ? View.GONE : View.VISIBLE);
            binding.tvBonus.setVisibility(shift.bonus().length() == 0 ? View.GONE : View.VISIBLE);

            // A distance needs the device position, latitude and longitude; if any is null, or
            // either coordinate string is empty, the distance row and its animation are hidden.
            if (currentLocation != null && shift.getLatitude() != null && shift.getLongitude() != null) {
                Location pointA = new Location("Point A");
                pointA.setLatitude(currentLocation.latitude);
                pointA.setLongitude(currentLocation.longitude);

                Location pointB = new Location("Point B");

                if (!shift.getLatitude().isEmpty() && !shift.getLongitude().isEmpty()) {
                    double latShift = Double.parseDouble(shift.getLatitude());
                    double longShift = Double.parseDouble(shift.getLongitude());

                    pointB.setLatitude(latShift);
                    pointB.setLongitude(longShift);

                    // distanceTo returns metres, which Commons.distanceDisplay turns into the
                    // shown text.
                    float distance = pointA.distanceTo(pointB);
                    binding.tvDistance.setText(Commons.distanceDisplay(distance));
                    binding.llDistance.setVisibility(View.VISIBLE);
                } else {
                    binding.lottieDistance.setVisibility(View.GONE);
                    binding.llDistance.setVisibility(View.GONE);
                }
            } else {
                binding.lottieDistance.setVisibility(View.GONE);
                binding.llDistance.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Replaces the list reference instead of copying into it, and notifyDataSetChanged rebinds
     * every visible row.
     */
    public void filter(List<Shift> filteredList) {
        list = filteredList;
        notifyDataSetChanged();
    }

    /**
     * Nothing is redrawn here; the new position only affects rows bound afterwards, such as after
     * the next filter call.
     */
    public void setCurrentLocation(LatLng currentLocation) {
        this.currentLocation = currentLocation;
    }

    public interface MyShiftAdapterListener {
        void onSelectShift(Shift shift);

        void onSelectTimeKeeping(String timesheetId);
    }
}
