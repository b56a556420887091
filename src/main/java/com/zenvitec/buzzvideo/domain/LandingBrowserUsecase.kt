/*
 * Declares the contract for opening a landing URL, returning b_2.
 */
package com.zenvitec.buzzvideo.domain

import uh.b_2

interface LandingBrowserUsecase {
    fun landing(landingUrl: String) : b_2
}
