/*
 * Records the weekday on which a step milestone was reached, storing it in DataStore under a
 * single key. shouldShowNotificationDot reports true only while the current weekday equals the
 * stored one, and clearing the key turns the dot off.
 */
package com.zenvitec.buzzad.benefit.pop.pedometer

import com.zenvitec.buzzad.benefit.core.io.DataStore
import java.util.Calendar

class PedometerStateUseCase(val dataStore: DataStore) {
    companion object {
        val KEY_PEDOMETER_MILESTONE_REACH_DAY_OF_WEEK =
            "com.zenvitec.buzzad.benefit.pop.pedometer.KEY_PEDOMETER_MILESTONE_REACH_DAY_OF_WEEK"
    }

    fun clearMilestoneReachDayOfWeek() {
        dataStore.delete(KEY_PEDOMETER_MILESTONE_REACH_DAY_OF_WEEK)
    }

    fun getDayOfWeek(): Int {
        // Uses the default time zone. DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday).
        val calendar = Calendar.getInstance()
        return calendar.get(Calendar.DAY_OF_WEEK)
    }

    fun getMilestoneReachDayOfWeek(): Int {
        // Returns -1 when nothing is stored.
        return dataStore.get(KEY_PEDOMETER_MILESTONE_REACH_DAY_OF_WEEK, Int::class.java) ?: -1
    }

    fun saveMilestoneReachDayOfWeek() {
        dataStore.set(KEY_PEDOMETER_MILESTONE_REACH_DAY_OF_WEEK, getDayOfWeek())
    }

    fun shouldShowNotificationDot(): Boolean {
        val milestoneReachDayOfWeek = getMilestoneReachDayOfWeek()

        // For example, if the milestone was saved on a Monday (2), checking on a Monday gives true
        // and checking on a Tuesday (3) gives false.
        return milestoneReachDayOfWeek != -1 && milestoneReachDayOfWeek == getDayOfWeek()
    }
}
