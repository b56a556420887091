/*
 * Saves the policy consent flag when the dialog is accepted, then asks the activity to write its
 * reply.
 */
package com.briderix.thekking._frame.artist

import com.briderix.thekking.common.dialog.MsgBox
import com.briderix.thekking.util.SPUtil

class PolicyDialogCallback(private val activity: ArtistActivity) : MsgBox.OnMsgBoxClickListener {

    override fun OnYes() {
        SPUtil.write("REPLY_POLICY", true)
        activity.writeReply()
    }

    /**
     * Declining stores no consent and writes no reply.
     */
    override fun OnNo() {}
}
