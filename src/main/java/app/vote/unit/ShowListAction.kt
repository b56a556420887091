/*
 * Makes the fragment's list RecyclerView visible; VoteListCallback schedules it through AsyncTimer
 * while the list is still hidden.
 */
package app.vote.unit

import androidx.recyclerview.widget.RecyclerView

import android.view.View

import com.briderix.thekking.R

class ShowListAction(private val callback: VoteListCallback): Function0<Unit> {
	override fun invoke() {
		callback.fragment.requireView().findViewById<RecyclerView>(R.id.list).visibility = View.VISIBLE
	}
}
