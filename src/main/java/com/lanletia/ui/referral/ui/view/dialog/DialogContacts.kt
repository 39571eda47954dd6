/*
 * Shows a closable dialog that lists contacts; tapping one hands it to the caller's callback and
 * closes the dialog. The caller must call configureDialog before the dialog is shown, because
 * onCreate checks for the callback and the list is read when the view is built.
 */
package com.lanletia.ui.referral.ui.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment

import com.lanletia.databinding.DialogContactsBinding
import com.lanletia.helpers.DividerItemDecoration
import com.lanletia.ui.referral.ui.adapter.ContactsAdapter

/**
 * The list and callback live only in fields, not in arguments, so a copy that the system recreates
 * closes itself.
 */
class DialogContacts : DialogFragment() {

    private var binding: DialogContactsBinding? = null
    private var contactsList: List<String> = listOf()
    private var onSelectContactCallback: ((String) -> Unit)? = null

    /**
     * A list set after the view exists is not shown, because the adapter keeps the list it was
     * built with; the callback is read only at tap time.
     */
    fun configureDialog(contacts: List<String>, callback: (String) -> Unit) {
        this.contactsList = contacts
        this.onSelectContactCallback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system without its caller's list and callback: close instead of showing
        if (onSelectContactCallback == null) { showsDialog = false; dismiss() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must run before the dialog gets its content, which is why it sits here and not in
        // onViewCreated.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        binding = DialogContactsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupCloseButton()
    }

    private fun setupRecyclerView() {
        binding?.rvContactsEmail?.apply {
            addItemDecoration(DividerItemDecoration(requireContext(), 1))
            adapter = ContactsAdapter(
                contacts = contactsList,
                onSelectListener = object : ContactsAdapter.OnSelectContactListener {
                    override fun onSelectContact(contact: String) {
                        // Callback first, then dismiss, so the caller gets the contact even though
                        // the dialog closes right after.
                        onSelectContactCallback?.invoke(contact)
                        dismiss()
                    }
                }
            )
        }
    }

    private fun setupCloseButton() {
        binding?.ivClose?.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so dropping the binding keeps the old views from
        // being held.
        binding = null
    }
}
