/*
 * Shared callback object whose invocation calls an empty private helper and does nothing.
 */
package com.briderix.thekking._frame.board

object NoOpUpdateListener : () -> Unit {

    override fun invoke() {
        doNothing()
    }

    private fun doNothing() {}
}
