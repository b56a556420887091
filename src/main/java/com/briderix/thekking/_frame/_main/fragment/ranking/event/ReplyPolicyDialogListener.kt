package com.briderix.thekking._frame._main.fragment.ranking.event

import com.briderix.thekking.common.dialog.MessageDialog
import com.briderix.thekking.util.Prefs

class ReplyPolicyDialogListener(private val activity: EventArtistActivity) : MessageDialog.ChoiceListener {
    override fun OnYes() {
        // Stored so the policy dialog is skipped on later sends.
        Prefs.write("REPLY_POLICY", true)
        activity.writeReply()
    }

    override fun OnNo() {}
}
