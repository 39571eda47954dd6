/*
 * Shows a success screen that the user cannot leave with the back button. After the view has been
 * resumed for 2000 ms, it moves on to the timesheet destination by itself. onCreateView inflates
 * the binding. onViewCreated resolves the NavController, blocks back presses and starts the
 * delayed navigation. The blocking and the timer are both tied to the view lifecycle, so they end
 * when the view is destroyed.
 */
package com.lanletia.ui.timekeeping_v2.timesheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.lanletia.R
import com.lanletia.databinding.FragmentTkSuccessScreenBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SuccessFragment : Fragment() {

    private lateinit var b: FragmentTkSuccessScreenBinding

    private lateinit var navController: NavController

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        b = FragmentTkSuccessScreenBinding.inflate(inflater, container, false)
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resolved from the view, so it exists only after onViewCreated; the coroutine below
        // depends on it being set first.
        navController = Navigation.findNavController(view)

        // Registered with viewLifecycleOwner, so the callback is removed with the view; while it
        // is enabled it consumes every back press.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Disable back press
                }
            })

        // The coroutine runs on the view's lifecycle and only while resumed; the delay starts
        // again when the screen comes back to the foreground.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                delay(2000)
                // If the screen is paused before the delay finishes, this call never runs for that
                // resume.
                navController.navigate(R.id.action_success_to_timesheet)
            }
        }
    }
}
