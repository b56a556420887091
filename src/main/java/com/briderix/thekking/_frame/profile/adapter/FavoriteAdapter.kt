/*
 * Shows a list of FavoriteData as rows of item_favorite, each with name, comma-formatted like
 * count and artist picture, and sets the row's tap behaviour from the mode given at construction.
 * Items come from the base adapter through getItem. In FAVORITE mode rows only lead to the artist
 * page. In any other mode the row tap goes to the caller's listener, and only the picture opens
 * the artist page.
 */
package com.briderix.thekking._frame.profile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briderix.thekking._frame.artist.ArtistActivity
import com.briderix.thekking._frame.profile.FavoriteActivity
import com.briderix.thekking.application.AppData
import com.briderix.thekking.common.activity._BaseActivity
import com.briderix.thekking.common.adapter._BaseRecyclerViewAdapter
import com.briderix.thekking.common.extension.intoArtist
import com.briderix.thekking.common.extension.toComma
import com.briderix.thekking.databinding.ItemFavoriteBinding
import com.briderix.thekking.network.model.FavoriteData

class FavoriteAdapter(val mContext: _BaseActivity, val mode: FavoriteActivity.TYPE_MODE, val listener:((FavoriteData) -> Unit)?= null)
    : _BaseRecyclerViewAdapter<FavoriteData>(){

    private val inflater : LayoutInflater = LayoutInflater.from(mContext)
    var user = AppData.get()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteViewHolder {
        val binding = ItemFavoriteBinding.inflate(inflater, parent, false)
        return FavoriteViewHolder(binding)
    }

    override fun getItemId(position: Int): Long {
        // The id is the hash of _id widened to Long, so an item keeps the same id wherever it sits
        // in the list. The !! throws if getItem returns null for this position.
        return getItem(position)!!._id.hashCode().toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = getItem(position)
        val viewHolder : FavoriteViewHolder = holder as FavoriteViewHolder

        viewHolder.binding.tvName.text = item!!.name
        viewHolder.binding.tvLike.text = item.like_count.toComma()

        viewHolder.binding.ivProfile.intoArtist(item.pic, false)

        // In FAVORITE mode the whole row opens ArtistActivity with item.code and listener is never
        // called. Otherwise the picture keeps that navigation and a tap anywhere else on the row
        // hands the item to listener, which does nothing when listener is null.
        if( mode == FavoriteActivity.TYPE_MODE.FAVORITE ){
            viewHolder.binding.root.setOnClickListener { ArtistActivity.open(mContext, item.code) }
        }else{
            viewHolder.binding.ivProfile.setOnClickListener { ArtistActivity.open(mContext, item.code) }
            viewHolder.binding.root.setOnClickListener {
                listener?.invoke(item)
            }
        }


    }

    inner class FavoriteViewHolder(val binding : ItemFavoriteBinding ) : RecyclerView.ViewHolder(binding.root)




}
