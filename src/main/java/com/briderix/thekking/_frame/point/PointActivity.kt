/*
 * Hosts one point fragment chosen by a TYPE value that the caller passes as an intent extra when
 * starting it for a result. initActivity reads the type through ActivityUtil.getSerializable,
 * using the saved bundle and this activity. It then swaps the matching fragment into layout_frame
 * and sets the subtitle. onSaveInstanceState writes mType under the same key, so a recreated
 * activity shows the same fragment.
 */
package com.briderix.thekking._frame.point

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.briderix.thekking.R
import com.briderix.thekking._frame._main.fragment.point.PointFragment
import com.briderix.thekking._frame.point.fragment.point.fragment.Point1Fragment
import com.briderix.thekking._frame.point.fragment.point.fragment.Point2Fragment
import com.briderix.thekking._frame.point.fragment.point.fragment.Point3Fragment
import com.briderix.thekking._frame.point.fragment.point.fragment.Point4Fragment
import com.briderix.thekking._frame.point.fragment.point.fragment.Point5Fragment
import com.briderix.thekking.common.activity._BaseActivity
import com.briderix.thekking.common.extension.setClickAnimationListener
import com.briderix.thekking.databinding.ActivityPointBinding
import com.briderix.thekking.defined.IntentCode
import com.briderix.thekking.defined.MODEL
import com.briderix.thekking.util.ActivityUtil

class PointActivity : _BaseActivity(R.layout.activity_point, ACTIVITY_ANIMATION.FADE) {

    companion object {

        /**
         * Takes an AppCompatActivity because it is started with startActivityForResult and
         * IntentCode.REQUEST, so the caller gets the result back in its own onActivityResult.
         */
        fun open(context: AppCompatActivity, type: TYPE) {
            context.startActivityForResult(Intent(context, PointActivity::class.java).also {
                it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                it.putExtra(MODEL.TYPE, type)
            }, IntentCode.REQUEST)
        }
    }

    private lateinit var binding: ActivityPointBinding
    /**
     * MAIN is kept when no stored type is found, which selects PointFragment and the charge
     * station subtitle.
     */
    var mType: TYPE = TYPE.MAIN


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(MODEL.TYPE, mType)
    }

    override fun initActivity(savedInstanceState: Bundle?) {
        binding = ActivityPointBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ActivityUtil.getSerializable(this, savedInstanceState, MODEL.TYPE)?.let { mType = it as TYPE }
        binding.includeTopNavi.btnClose.setClickAnimationListener {
            onBackPressed()
        }

        // INVISIBLE hides the back button but keeps its space in the top bar, so the close button
        // is the only exit shown.
        binding.includeTopNavi.btnBack.visibility = View.INVISIBLE
        supportFragmentManager.beginTransaction().let {
            // Each TYPE maps to one fragment and one subtitle string; for example VR_GOLD gives
            // Point3Fragment with tab_point_3.
            when (mType) {
                TYPE.MAIN -> {
                    it.replace(R.id.layout_frame, PointFragment())
                    binding.includeTopSubTitle.tvSubTitle.text = getString(R.string.charge_station)
                }
                TYPE.BLUE -> {
                    it.replace(R.id.layout_frame, Point1Fragment())
                    binding.includeTopSubTitle.tvSubTitle.text = getString(R.string.tab_point_1)
                }
                TYPE.PINK -> {
                    it.replace(R.id.layout_frame, Point2Fragment())
                    binding.includeTopSubTitle.tvSubTitle.text = getString(R.string.tab_point_2)
                }
                TYPE.VR_GOLD -> {
                    it.replace(R.id.layout_frame, Point3Fragment())
                    binding.includeTopSubTitle.tvSubTitle.text = getString(R.string.tab_point_3)
                }
                TYPE.VR_STAR -> {
                    it.replace(R.id.layout_frame, Point4Fragment())
                    binding.includeTopSubTitle.tvSubTitle.text = getString(R.string.tab_point_4)
                }
                TYPE.VR_HEART -> {
                    it.replace(R.id.layout_frame, Point5Fragment())
                    binding.includeTopSubTitle.tvSubTitle.text = getString(R.string.tab_point_5)
                }
                else -> {}
            }
            // commitAllowingStateLoss lets the commit go ahead even after the state has been
            // saved, with the fragment change possibly lost if the activity is then recreated.
            it.commitAllowingStateLoss()
        }
    }

    override fun onBackPressed() {
        // The close button and the system back key both come here, so they exit through any
        // pending activity transition the same way.
        supportFinishAfterTransition()
    }


    enum class TYPE { MAIN, BLUE, PINK, VR_GOLD, VR_STAR, VR_HEART }
}
