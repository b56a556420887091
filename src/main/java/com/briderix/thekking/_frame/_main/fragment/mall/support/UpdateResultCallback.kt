/*
 * Callable with a SupportVoteResponse: stores it as the activity's mData, then refreshes the shown
 * info with updateInfo.
 */
package com.briderix.thekking._frame._main.fragment.mall.support

import com.briderix.thekking.network.model.SupportVoteResponse
import com.briderix.thekking.defined.IntentCode

// 업데이트 콜백
class UpdateResultCallback(private val activity: SupportVoteDetailAcitvity) : (SupportVoteResponse) -> Unit {
    override fun invoke(data: SupportVoteResponse) {
        activity.mData = data
        activity.updateInfo()
        // Passes REFRESH back as the result code to whatever started this screen.
        activity.mContext.setResult(IntentCode.RESULT.REFRESH)
    }
}
