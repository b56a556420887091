/*
 * Opens the profile form for the unit id carried in the launching intent, both on creation and on
 * each new intent, through ProfileFormViewManager. ProfileFormFragment finishes this activity when
 * its dialog is dismissed, so this screen lives only as long as the form.
 */
package com.zenvitec.buzzad.benefit.profile.presentation.view

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zenvitec.buzzad.benefit.base.R
import com.zenvitec.buzzad.benefit.profile.presentation.ProfileFormViewManager
import com.zenvitec.lib.BuzzLog

class ProfileFormDummyActivity : AppCompatActivity() {

    companion object {
        /**
         * Intent extra key whose string value is the unit id passed to ProfileFormViewManager.
         */
        const val KEY_UNIT_ID = "com.zenvitec.buzzad.benefit.profile.presentation.view.ProfileFormDummyActivity.KEY_UNIT_ID"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        BuzzLog.d("ProfileFormDummyActivity", "onCreate")
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bz_profile_form_dummy_activity)
        openProfileForm()
    }

    override fun onDestroy() {
        super.onDestroy()
        BuzzLog.d("ProfileFormDummyActivity", "onDestroy")
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        openProfileForm()
    }

    fun openProfileForm() {
        // Without the extra nothing is opened and the activity stays on its own layout until
        // something else finishes it.
        intent.getStringExtra(KEY_UNIT_ID)?.let { unitId ->
            ProfileFormViewManager.openProfileForm(this, unitId)
        }
    }
}
