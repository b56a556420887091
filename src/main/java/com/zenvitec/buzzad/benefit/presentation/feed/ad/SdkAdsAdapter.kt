/*
 * Binds an SDK-rendered native ad into a RecyclerView item, delegating holder creation and binding
 * to a swappable design chosen by setNewUiEnabled. Callers use the three-argument
 * onBindViewHolder; the standard override binds nothing. sessionId and launcher are passed to the
 * design on every bind.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.ad

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.adnadloader.SdkRenderer
import com.zenvitec.buzzad.benefit.presentation.Launcher
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd

class SdkAdsAdapter(
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var sessionId: String? = null
    var launcher: Launcher? = null
    /**
     * Used for both creating and binding holders, so switch it before holders are created to keep
     * layouts and binding in step.
     */
    private var design: SdkAdsAdapterDesign = SdkAdsAdapterOriginal()

    interface SdkAdsAdapterDesign {
        fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
        fun onBindViewHolder(
            parent : ViewGroup,
            sdkRenderer: SdkRenderer,
            nativeAd: NativeAd,
            sessionId: String?,
            launcher: Launcher?
        )
    }

    override fun getItemCount() = 0
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

    fun setNewUiEnabled(newUiEnabled: Boolean) {
        design = if (newUiEnabled) SdkAdsAdapterNew() else SdkAdsAdapterOriginal()
    }

    /**
     * Hiding sets GONE and a 0x0 size so the item takes no space in the list. Showing restores
     * MATCH_PARENT width and WRAP_CONTENT height.
     */
    private fun setViewVisible(view: View, visible: Boolean) {
        val layoutParams: ViewGroup.LayoutParams = view.layoutParams
        if (visible) {
            view.visibility = View.VISIBLE
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            view.visibility = View.GONE
            layoutParams.width = 0
            layoutParams.height = 0
        }
        view.layoutParams = layoutParams
    }

    fun onBindViewHolder(holder: RecyclerView.ViewHolder, sdkRenderer: SdkRenderer?, nativeAd: NativeAd) {
        // The cast requires the design's item view to be a ViewGroup.
        val view = holder.itemView as ViewGroup
        // A null renderer collapses the item instead of binding it.
        if (sdkRenderer != null) {
            design.onBindViewHolder(view, sdkRenderer, nativeAd, sessionId, launcher)
            setViewVisible(view, true)
        } else {
            setViewVisible(view, false)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return design.onCreateViewHolder(parent, viewType)
    }
}
