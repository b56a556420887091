package com.briderix.thekking._frame._main.fragment.mall.support

import com.briderix.thekking._frame.point.PointActivity
import com.briderix.thekking.common.dialog.MessageDialog

/**
 * Yes opens the main point screen so the user can get more vr3. No just closes.
 */
class PointDialogListener(private val activity: SupportVoteDetailAcitvity) : MessageDialog.ChoiceListener {
    override fun OnYes() {
        PointActivity.open(activity.mContext, PointActivity.PointType.MAIN)
    }

    override fun OnNo() {}
}
