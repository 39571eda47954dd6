/*
 * Shows a searchable, selectable list of the choices in a CustomFilter passed through the intent,
 * and returns the user's selection as the activity result. onCreate reads the CustomFilter and any
 * previously selected filters from the extras, then initViews wires up the adapter, the search box
 * and the buttons. Each keystroke in the search field restarts a delayed coroutine that refills
 * the shared filteredItems list from allItems and refreshes the adapter. Each change in selection
 * stores the field name with the selected options in data, which finishWithResult packs into the
 * result intent when the user taps back or presses back.
 */
package com.lanletia.ui.job.job_list.ui.view

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.lanletia.databinding.ActivityJobFilterBinding
import com.lanletia.ui.fragments.job.custom_filter.CustomFilter
import com.lanletia.ui.job.job_list.ui.adapter.JobFilterAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class JobFilterActivity : AppCompatActivity() {

    companion object {
        private const val TAG = "JobFilterActivity"
        const val SELECTED_FILTERS = "selected_filters"
        const val CUSTOM_FILTER = "custom_filter"
        const val PREVIOUS_SELECTED_FILTERS = "previous_selected_filters"
    }

    private lateinit var binding: ActivityJobFilterBinding
    private lateinit var customFilter: CustomFilter
    private lateinit var allItems: List<String>
    private val filteredItems = mutableListOf<String>()
    private lateinit var jobFilterAdapter: JobFilterAdapter

    // Track the job for debouncing
    private var searchJob: Job? = null

    /**
     * Stays null until the adapter reports a selection change; while it is null, the result intent
     * carries no SELECTED_FILTERS extra.
     */
    private var data: Pair<String, Array<String>>? = null
    private var previousSelectedFilters: Array<String>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityJobFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // API 33+ uses the typed getSerializable, while older versions use a safe cast; if the
        // extra is missing or has the wrong type, a default CustomFilter() is used.
        customFilter = intent.extras?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable(CUSTOM_FILTER, CustomFilter::class.java)
            } else {
                @Suppress("DEPRECATION") getSerializable(CUSTOM_FILTER) as? CustomFilter
            }
        } ?: CustomFilter()
        previousSelectedFilters = intent.extras?.getStringArray(PREVIOUS_SELECTED_FILTERS)

        binding.customFilter = customFilter

        // Null and empty choices are dropped here; allItems stays the fixed source that every
        // search filters from.
        allItems = customFilter.choices.filter { !it.isNullOrEmpty() }

        initViews()
    }

    private fun initViews() {
        binding.ivBack.setOnClickListener {
            finishWithResult()
        }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishWithResult()
            }
        })

        // This same filteredItems list is later cleared and refilled in place by filterList before
        // updateFilters is called.
        jobFilterAdapter = JobFilterAdapter(
            filteredItems,
            previousSelectedFilters?.toMutableSet(),
            onSelectionChanged = { selectedOptions ->
                data = customFilter.getFieldName() to selectedOptions
            })

        binding.rvFilters.adapter = jobFilterAdapter
        binding.rvFilters.layoutManager = FlexboxLayoutManager(this).apply {
            justifyContent = JustifyContent.FLEX_START
        }

        // At first every non-empty choice is listed, before any search text is entered.
        filteredItems.addAll(allItems)
        jobFilterAdapter.updateFilters(filteredItems)

        binding.btnClear.setOnClickListener {
            jobFilterAdapter.clearAllSelections(binding.rvFilters)
        }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Debounce the filtering operation
                debounceSearch(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun debounceSearch(query: String) {
        // Cancelling the pending job means only the last change within 300 ms runs filterList;
        // typing "dev" quickly runs one filter, for "dev". The Main dispatcher keeps view updates
        // on the main thread.
        searchJob?.cancel()
        searchJob = CoroutineScope(Dispatchers.Main).launch {
            delay(300)
            filterList(query)
        }
    }

    private fun filterList(query: String) {
        // An empty query restores the full list; otherwise the match is a case-insensitive
        // substring, so "Dev" matches "Android developer".
        val filteredList = if (query.isEmpty()) {
            allItems
        } else {
            allItems.filter { it.contains(query, ignoreCase = true) }
        }

        filteredItems.clear()
        filteredItems.addAll(filteredList)

        jobFilterAdapter.updateFilters(filteredItems)
        binding.tvNoResults.visibility = if (filteredItems.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun finishWithResult() {
        val intent = Intent().apply {
            // The Pair is stored under the keys "first" and "second", so the caller must read it
            // back with those exact keys.
            this@JobFilterActivity.data?.let {
                putExtra(
                    SELECTED_FILTERS,
                    Bundle().apply {
                        putString("first", it.first)
                        putStringArray("second", it.second)
                    })
            }
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
