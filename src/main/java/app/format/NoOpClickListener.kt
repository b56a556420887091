/*
 * Shared click listener whose onClick does nothing when a view is tapped.
 */
package app.format

import android.view.View

object NoOpClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
    }
}
