/*
 * Declares the contract for requesting a collection of click beacon URLs.
 */
package com.zenvitec.buzzvideo.domain

import uh.b_2

interface RequestEventUrlsUsecase {
    fun requestEventUrls(clickBeacons : Collection<String>) : b_2
}
