/*
 * Declares the contract for sending a reward postback with a session id.
 */
package com.zenvitec.buzzvideo.domain

import uh.b_2

interface RequestRewardPostbackUsecase {
    fun requestRewardPostback(postbackUrl: String, sessionId: String) : b_2
}
