/*
 * Binds favorite entries into RecyclerView rows inflated from item_favorite, showing each entry's
 * name, comma-formatted like count and profile image. Row clicks depend on the mode given to the
 * constructor. In FAVORITE mode the whole row opens the artist screen. In any other mode,
 * including null, the profile image opens the artist and the row hands its item to the optional
 * listener. Item storage and paging come from LoadMoreAdapter, whose getItem supplies each bound
 * entry.
 */
package app.favorite.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.briderix.thekking.R
import com.briderix.thekking._frame.artist.ArtistActivity
import com.briderix.thekking._frame.profile.FavoriteActivity
import com.briderix.thekking.network.model.CustomerData
import com.briderix.thekking.network.model.FavoriteData
import app.activity.AnimatedActivity
import app.adapter.LoadMoreAdapter
import app.config.CustomerStore
import app.format.toComma
import app.format.intoArtist
import org.koin.android.ext.android.inject

class FavoriteAdapter(val mContext: AnimatedActivity, val mode: FavoriteActivity.Mode?, val listener: ((FavoriteData) -> Unit)? = null) : LoadMoreAdapter<FavoriteData>() {

    private val inflater: LayoutInflater = LayoutInflater.from(mContext)

    /**
     * Resolved lazily through Koin from the activity, but the user initializer below reads it, so
     * it is resolved when the adapter is constructed.
     */
    val app: CustomerStore by mContext.inject()

    /**
     * Read once at construction, so a later change in the store is not seen here unless this
     * property is reassigned.
     */
    var user: CustomerData? = app.get()

    override fun getItemId(position: Int): Long {
        // The row id is derived from the hash of _id, so entries with equal _id values get equal
        // ids.
        return getItem(position)._id.hashCode().toLong()
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)

        val item = getItem(position)

        (viewHolder as FavoriteViewHolder).itemView.run {
            findViewById<TextView>(R.id.tv_name).text = item.name
            findViewById<TextView>(R.id.tv_like).text = toComma(item.like_count)
            findViewById<ImageView>(R.id.iv_profile).intoArtist(item.pic, false)

            // In favorite mode the whole row opens the artist; otherwise only the
            // profile image does and the row is reported to the listener.
            val listenerOnClick = when (mode) {
                // The listener captures this bind's item, so a recycled row opens the artist of
                // its current entry.
                FavoriteActivity.Mode.FAVORITE -> View.OnClickListener {
                    ArtistActivity.open(mContext, item.code)
                }
                else -> {
                    findViewById<ImageView>(R.id.iv_profile).setOnClickListener {
                        ArtistActivity.open(mContext, item.code)
                    }

                    View.OnClickListener {
                        listener?.invoke(item)
                    }
                }
            }

            // Each bind replaces the row's previous listener, so a recycled view never reports the
            // item it showed before.
            this.setOnClickListener(listenerOnClick)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteViewHolder {
        return FavoriteViewHolder(inflater.inflate(R.layout.item_favorite, parent, false))
    }

    /**
     * Holds no view references, so every bind looks up its views again with findViewById.
     */
    inner class FavoriteViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }
}
