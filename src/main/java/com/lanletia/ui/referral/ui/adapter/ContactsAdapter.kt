/*
 * Shows a list of contact strings and reports the one the user taps through a listener; each
 * holder shows one string and passes that exact string to the listener.
 */
package com.lanletia.ui.referral.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lanletia.databinding.ItemEmailContactsBinding

class ContactsAdapter(
    private val contacts: List<String> = listOf(),
    private val onSelectListener: OnSelectContactListener
) :
    RecyclerView.Adapter<ContactsAdapter.ContactViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        val binding =
            ItemEmailContactsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ContactViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        // Position indexes the list directly; with the default empty list the count is zero, so no
        // row is ever bound.
        holder.bind(contacts[position])
    }

    override fun getItemCount(): Int = contacts.size

    inner class ContactViewHolder(private val binding: ItemEmailContactsBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(contact: String) {
            binding.tvContactName.text = contact
            // Set anew on every bind, so a recycled holder reports the contact it shows now, not
            // one it showed before.
            binding.tvContactName.setOnClickListener {
                onSelectListener.onSelectContact(contact)
            }
        }
    }

    interface OnSelectContactListener {
        fun onSelectContact(contact: String)
    }
}
