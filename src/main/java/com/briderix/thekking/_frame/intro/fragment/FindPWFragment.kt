package com.briderix.thekking._frame.intro.fragment

import com.briderix.thekking.common.enums.FT
import com.briderix.thekking.common.fragment._BaseFragment

/**
 * Takes a fragment type and a listener, and passes layout id 0 to the base.
 */
class FindPWFragment(fragmentType: FT, val mListener:(Any?)->Unit):_BaseFragment(0) {
}
