/*
 * Opens ArtistActivity for the clicked vote entry's code; VoteUnitFragment.isCompleted attaches it
 * to the result card's thumbnail.
 */
package app.vote.unit

import android.view.View

import com.briderix.thekking._frame.artist.ArtistActivity
import com.briderix.thekking.network.model.VoteContents

class VoteThumbClickListener(private val vote: VoteContents, private val fragment: VoteUnitFragment, private val itemView: View): View.OnClickListener {
	override fun onClick(view: View?) {
		ArtistActivity.open(fragment.mContext, vote.code)
	}
}
