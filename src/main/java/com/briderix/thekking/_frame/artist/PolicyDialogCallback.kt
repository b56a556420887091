package com.briderix.thekking._frame.artist

import com.briderix.thekking.common.dialog.MessageDialog
import com.briderix.thekking.util.Prefs

class PolicyDialogCallback(private val activity: ArtistActivity) : MessageDialog.ChoiceListener {

    /**
     * Acceptance is stored so the dialog never reappears; the pending reply is then sent.
     */
    override fun OnYes() {
        Prefs.write("REPLY_POLICY", true)
        activity.writeReply()
    }

    override fun OnNo() {}
}
