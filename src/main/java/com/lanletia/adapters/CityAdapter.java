/*
 * Lists plain strings as tappable rows and reports the tapped string to a CityAdapterListener.
 * Only one row layout is ever inflated, so every holder is a CityViewHolder and the cast in
 * onBindViewHolder always holds.
 */
package com.lanletia.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.R;

import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> cityList;
    private CityAdapterListener listener;

    public CityAdapter(List<String> contactList, CityAdapterListener listener) {
        this.cityList = contactList;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CityViewHolder(
                    LayoutInflater
                            .from(parent.getContext())
                            .inflate(R.layout.item_city_state, parent, false)

            );
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CityViewHolder viewHolder = (CityViewHolder) holder;
        String selectedCity = cityList.get(position);

        // The listener is replaced on each bind, so a recycled row reports the string at its
        // current position and not the one it showed before.
        viewHolder.llItem.setOnClickListener(view -> {
            listener.onSelectCity(selectedCity);
        });
        viewHolder.tvCityName.setText(selectedCity);
    }

    @Override
    public int getItemCount() {
        return cityList.size();
    }

    public interface CityAdapterListener {
        void onSelectCity(String state);
    }

    public static class CityViewHolder extends RecyclerView.ViewHolder {
        private TextView tvCityName;
        private LinearLayout llItem;

        /**
         * Looks up the clickable container and the label once per inflated row.
         */
        public CityViewHolder(View itemView) {
            super(itemView);
            llItem = itemView.findViewById(R.id.view_item);
            tvCityName = itemView.findViewById(R.id.tv_advanced_city_state);
        }
    }

}
