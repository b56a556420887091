/*
 * Shows one member image per item in the header's nested member list and opens that member's
 * artist page on tap. onCreateViewHolder always inflates the same member binding, so
 * onBindViewHolder can cast without checking the view type.
 */
package com.briderix.thekking._frame.artist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.briderix.thekking._frame.artist.ArtistActivity
import com.briderix.thekking.common.activity._BaseActivity
import com.briderix.thekking.common.adapter._BaseRecyclerViewAdapter
import com.briderix.thekking.common.extension.intoArtist
import com.briderix.thekking.databinding.ItemArtistHeaderMemberBinding
import com.briderix.thekking.network.model.ArtistMember

class ArtistMemberAdapter(val mContext: _BaseActivity) : _BaseRecyclerViewAdapter<ArtistMember>() {

    private val inflater: LayoutInflater = LayoutInflater.from(mContext)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder {
        val binding = ItemArtistHeaderMemberBinding.inflate(inflater, parent, false)

        return MemberViewHolder(binding)
    }

    override fun getItemId(position: Int): Long {
        // Ids come from the hash of code, so two members with the same code share an id.
        return getItem(position).code.hashCode().toLong()
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)

        val item = getItem(position)
        val binding = (viewHolder as MemberViewHolder).binding

        binding.ivProfile.intoArtist(item.pic, true, false)

        // The listener captures item.code and opens ArtistActivity for that member.
        binding.root.setOnClickListener {
            ArtistActivity.open(mContext, item.code)
        }
    }

    inner class MemberViewHolder(val binding: ItemArtistHeaderMemberBinding) : RecyclerView.ViewHolder(binding.root)
}
