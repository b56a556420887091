/*
 * Carries the BuzzVideoComponent that LandingManager registers for the landing screen.
 */
package com.zenvitec.buzzvideo.landing

import com.zenvitec.buzzvideo.di.BuzzVideoComponent

data class LandingData(val buzzVideoComponent: BuzzVideoComponent)
