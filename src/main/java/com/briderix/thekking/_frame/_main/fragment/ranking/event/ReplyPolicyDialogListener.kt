/*
 * Handles the reply policy message box: accepting stores "REPLY_POLICY" as true through SPUtil,
 * then calls the activity's writeReply.
 */
package com.briderix.thekking._frame._main.fragment.ranking.event

import com.briderix.thekking.common.dialog.MsgBox
import com.briderix.thekking.util.SPUtil

class ReplyPolicyDialogListener(private val activity: EventArtistActivity) : MsgBox.OnMsgBoxClickListener {
    override fun OnYes() {
        SPUtil.write("REPLY_POLICY", true)
        activity.writeReply()
    }

    /**
     * Declining stores nothing and calls no activity method.
     */
    override fun OnNo() {}
}
