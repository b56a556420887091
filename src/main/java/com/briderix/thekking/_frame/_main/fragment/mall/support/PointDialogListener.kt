/*
 * Handles a MsgBox's two buttons for a SupportVoteDetailAcitvity: Yes opens PointActivity with
 * type MAIN from that activity's context; No does nothing.
 */
package com.briderix.thekking._frame._main.fragment.mall.support

import com.briderix.thekking._frame.point.PointActivity
import com.briderix.thekking.common.dialog.MsgBox

class PointDialogListener(private val activity: SupportVoteDetailAcitvity) : MsgBox.OnMsgBoxClickListener {
    override fun OnYes() {
        PointActivity.open(activity.mContext, PointActivity.TYPE.MAIN)
    }

    override fun OnNo() {}
}
