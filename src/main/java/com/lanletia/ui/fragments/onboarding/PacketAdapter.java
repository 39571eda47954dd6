/*
 * Binds AssignedPackets rows from a list the caller owns, inflating with the context given at
 * construction rather than the parent's. The status label is worked out on each bind from the
 * packet's status string. Taps go straight to the listener with the packet.
 */
package com.lanletia.ui.fragments.onboarding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.R;
import com.lanletia.models.AssignedPackets;

import java.util.List;

/**
 * Rows of the assigned onboarding packets: the form's name and whether it is still to complete
 * ("active" or "processing") or done; a tap opens the form.
 */
public class PacketAdapter extends RecyclerView.Adapter<PacketAdapter.ViewHolder> {

    /** A tap on a packet. */
    public interface OnPacketClickListener {
        void onClick(AssignedPackets assignedPackets);
    }

    private final Context context;
    private final List<AssignedPackets> packetsList;
    private final OnPacketClickListener listener;

    public PacketAdapter(Context context, List<AssignedPackets> packetsList, OnPacketClickListener listener) {
        this.context = context;
        this.packetsList = packetsList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_onboarding_packet, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AssignedPackets packet = packetsList.get(position);
        // Exact, case-sensitive match: "active" or "processing" shows the open label, while any
        // other value, such as "completed" or "Active", shows done.
        boolean open = packet.getStatus().equals("active") || packet.getStatus().equals("processing");
        holder.tvName.setText(packet.getName());
        holder.tvStatus.setText(open ? R.string.onboarding_status_open : R.string.onboarding_status_done);
        // The listener is replaced on each bind, so a recycled row reports the packet it was last
        // bound to.
        holder.itemView.setOnClickListener(view -> listener.onClick(packet));
    }

    @Override
    public int getItemCount() {
        return packetsList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvStatus;

        ViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder; every bind reuses these views.
            tvName = itemView.findViewById(R.id.tv_packet_name);
            tvStatus = itemView.findViewById(R.id.tv_packet_status);
        }
    }
}
