/*
 * Binds each Contact to an inflated ItemContactBinding row and forwards a tap on the row to the
 * listener. filter replaces the list reference and redraws every row, so the current list decides
 * both the row count and what each position shows.
 */
package com.lanletia.ui.contacts_v2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.databinding.ItemContactBinding;
import com.lanletia.models.Contact;
import com.lanletia.ui.contacts_v2.listener.ContactAdapterListener;

import java.util.List;

/**
 * The office list of the contacts screen: each office's name and city; a tap selects it. filter
 * shows another list (the search result) in place of the current one.
 */
public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ViewHolder> {

    private List<Contact> contacts;
    private final ContactAdapterListener listener;

    public ContactAdapter(List<Contact> contacts, ContactAdapterListener listener) {
        this.contacts = contacts;
        this.listener = listener;
    }

    /**
     * The new list is held as given, not copied, and notifyDataSetChanged redraws all rows because
     * no diff is worked out.
     */
    public void filter(List<Contact> filteredContacts) {
        this.contacts = filteredContacts;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemContactBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Contact contact = contacts.get(position);
        holder.binding.tvName.setText(contact.getName());
        holder.binding.tvCityState.setText(contact.getCityState());
        // The lambda captures this bind's contact; a recycled holder gets a new listener on its
        // next bind.
        holder.itemView.setOnClickListener(view -> listener.onContactSelected(contact));
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Keeps the binding so onBindViewHolder reaches the views without findViewById.
         */
        final ItemContactBinding binding;

        ViewHolder(ItemContactBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
