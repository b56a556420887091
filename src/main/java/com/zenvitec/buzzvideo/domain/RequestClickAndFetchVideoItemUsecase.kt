/*
 * Declares the contract that requests a campaign click and fetches a VideoItem.
 */
package com.zenvitec.buzzvideo.domain

import com.zenvitec.buzzvideo.model.VideoItem
import uh.u_2

interface RequestClickAndFetchVideoItemUsecase {
    fun requestClickAndFetchVideoItem(campaignId: Long, rawClickUrl: String, extraJsonString: String, payload: String) : u_2<VideoItem>
}
