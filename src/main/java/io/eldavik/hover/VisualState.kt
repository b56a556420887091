/*
 * Extends the base view saved state with an optional side position, written into the parcel after
 * the inherited state.
 */
package io.eldavik.hover

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import dock.Sides

/**
 * Saved view state that remembers the side position.
 */
class VisualState : View.BaseSavedState {

    constructor(superState: Parcelable) : super(superState)

    private var sidePosition: Sides.Position? = null

    fun setSidePosition(sidePosition: Sides.Position) {
        this.sidePosition = sidePosition
    }

    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        super.writeToParcel(parcel, flags)

        // When no position was set, nothing extra is written, so the parcel holds only the base
        // state.
        sidePosition?.let { position ->
            parcel?.writeInt(position.index())
            // The offset follows the index, so a reader must take the int before the float.
            parcel?.writeFloat(position.offset())
        }
    }
}
