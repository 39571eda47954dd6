/*
 * Hosts the timekeeping screens and exposes itself to them through the companion's static
 * instance. onCreate reads a required user profile and an optional time card from the intent
 * extras, then inflates the layout and publishes the instance. If there are no extras, it shows a
 * toast and finishes instead. The lambda fields are slots that other code fills in and then
 * invokes through the instance.
 */
package com.lanletia.ui.timekeeping_v2

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.lanletia.databinding.ActivityTimekeepingBinding
import com.lanletia.helpers.BasicUtils
import com.lanletia.helpers.Extensions
import com.lanletia.models.TimeSheetData
import com.lanletia.models.UserProfile

class TimekeepingActivity : AppCompatActivity() {

    lateinit var b: ActivityTimekeepingBinding
    lateinit var userProfile: UserProfile
    /**
     * Only onRefreshPendingTimesheet has a setter here; invoking any of these callbacks before it
     * is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var onSelectTimesheet: (TimeSheetData) -> Unit
    lateinit var onCreateTimesheet: () -> Unit
    lateinit var onRefreshApprovedTimesheet: () -> Unit
    lateinit var onRefreshPendingTimesheet: (TimeSheetData?) -> Unit

    /**
     * The rename keeps this function from clashing on the JVM with the setter Kotlin generates for
     * the property of the same name.
     */
    @JvmName("assignOnRefreshPendingTimesheet")
    fun setOnRefreshPendingTimesheet(callback: (TimeSheetData?) -> Unit) {
        onRefreshPendingTimesheet = callback
    }

    /**
     * Stays null unless the extras contain TIME_CARD.
     */
    var placementTimeCard: TimeSheetData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras
        if (extras != null) {
            userProfile =
                Extensions.getCustomSerializable(extras, USER_PROFILE, UserProfile::class.java)
            if (extras.containsKey(TIME_CARD)) {
                placementTimeCard =
                    Extensions.getCustomSerializable(extras, TIME_CARD, TimeSheetData::class.java)
            }

            b = ActivityTimekeepingBinding.inflate(layoutInflater)
            setContentView(b.root)

            // Assigned only on this path, after setContentView, so the layout exists before other
            // code can reach the activity through instance.
            instance = this

            BasicUtils.setSystemToolbarColor(this)
        } else {
            // With no extras, b and userProfile are never set and the instance keeps whatever
            // value it had before.
            Toast.makeText(this, "User profile not found", Toast.LENGTH_SHORT).show()
            finish()
        }
    }


    companion object {
        /**
         * Holds the activity from the most recent successful onCreate; reading it before any such
         * call throws.
         */
        lateinit var instance: TimekeepingActivity

        /**
         * Renamed so it does not collide with the getter Kotlin generates for instance.
         */
        @JvmName("requireInstance")
        fun getInstance(): TimekeepingActivity = instance
        const val USER_PROFILE = "user_profile"
        const val TIME_CARD = "time_card"
    }
}
