/*
 * Shows a point history menu with a top bar whose back button leaves the screen. Depending on
 * which of five history buttons is tapped, it opens the detail screen for one point type. Other
 * screens start it through open, which launches it for a result.
 */
package com.briderix.thekking._frame.history

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.briderix.thekking.R
import com.briderix.thekking.common.activity._BaseActivity
import com.briderix.thekking.common.enums.TYPE_POINT
import com.briderix.thekking.common.extension.setClickAnimationListener
import com.briderix.thekking.databinding.ActivityHistoryBinding
import com.briderix.thekking.defined.IntentCode

// 과거이력 화면
class HistoryActivity : _BaseActivity(R.layout.activity_history, ACTIVITY_ANIMATION.FADE), View.OnClickListener {

    private lateinit var binding: ActivityHistoryBinding

    override fun initActivity(savedInstanceState: Bundle?) {

        // The inflated binding becomes the content view, and onClick compares the tapped view
        // against the buttons it holds.
        binding = ActivityHistoryBinding.inflate(layoutInflater).apply {

            setContentView(root)


            includeTopNavi.apply {

                // INVISIBLE hides the close button but keeps its space in the top bar, so the
                // title layout does not shift.
                btnClose.visibility = View.INVISIBLE
                btnBack.setClickAnimationListener { onBackPressed() }

                tvTitle.text = getString(R.string.title_history_point)

            }

        }

    }

    /**
     * Each history button opens the detail screen with its own point type. Other views are
     * ignored.
     */
    override fun onClick(v: View?) {

        if( v == binding.btnHistory1 ) {
            HistoryDetailActivity.open(mContext, TYPE_POINT.BLUE)
        }
        else if( v == binding.btnHistory2 ) {
            HistoryDetailActivity.open(mContext, TYPE_POINT.PINK)
        }
        else if( v == binding.btnHistory3 ) {
            HistoryDetailActivity.open(mContext, TYPE_POINT.VOTE_NORMAL)
        }
        else if( v == binding.btnHistory4 ) {
            HistoryDetailActivity.open(mContext, TYPE_POINT.VOTE_SPECIAL)
        }
        else if( v == binding.btnHistory5 ) {
            HistoryDetailActivity.open(mContext, TYPE_POINT.VOTE_STAR)
        }

    }

    companion object {
        /**
         * Starts the screen for a result with IntentCode.REQUEST. FLAG_ACTIVITY_CLEAR_TOP clears
         * any activities above an existing instance of this screen in the task instead of stacking
         * another copy on top.
         */
        fun open(context: AppCompatActivity) {
            context.startActivityForResult(Intent(context, HistoryActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }, IntentCode.REQUEST)
        }
    }

}
