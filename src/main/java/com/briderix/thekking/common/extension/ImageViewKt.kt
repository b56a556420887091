/*
 * Loads remote images into ImageViews with Glide, mostly as data-binding adapters driven by layout
 * attributes. Each loader treats a null id and def.OBJECT_ID_NULL as absent and then sets a fixed
 * drawable without making any request. Otherwise it appends the id to one of the API.URL bases. It
 * then chains a placeholder, an error drawable, a shape transform, an optional crossfade and a
 * disk-cache policy before calling into(). The loaders share no state; they differ in base URL,
 * fallback drawables, shape and caching, while into() takes a full URL and returns the view.
 */
package com.briderix.thekking.common.extension

import android.content.Context
import android.widget.ImageView

import androidx.annotation.CheckResult
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.briderix.thekking.R
import com.briderix.thekking.application.AppConfig.PLACEHOLDER
import com.briderix.thekking.defined.def
import com.briderix.thekking.network.API
import com.briderix.thekking.util.clog

/**
 * When a layout leaves an attribute unset, data binding passes that type's default (null or false)
 * instead of the Kotlin defaults, which apply only to direct calls.
 */
@BindingAdapter(value = ["src_url", "src_res", "transition"], requireAll = false)
fun ImageView.intoEvent(url: String?, @DrawableRes placeHolder: Int? = null, animation: Boolean = true) {
    // A null id or the OBJECT_ID_NULL sentinel skips Glide and shows the banner error image at
    // once.
    if (url != null && url != def.OBJECT_ID_NULL) {
        // No crop is requested, so Glide fits the image by the view's scaleType; ALL caches both
        // the downloaded data and the decoded result.
        Glide.with(this)
                .load(API.URL.FS_EVENT + url)
                .placeholder(placeHolder ?: PLACEHOLDER.EVENT_BANNER)
                .error(PLACEHOLDER.EVENT_BANNER)
                .run {
                    if (animation)
                        transition(withCrossFade())
                    else
                        this
                }
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(this)
    } else {
        setImageResource(PLACEHOLDER.BANNER_ERROR)
    }
}

@BindingAdapter(value = ["src_url", "src_res", "transition"], requireAll = false)
fun ImageView.intoBanner(url: String?, @DrawableRes placeHolder: Int? = null, animation: Boolean = true) {
    if (url != null && url != def.OBJECT_ID_NULL) {
        // Same flow as intoEvent with a fixed centerCrop; the error drawable differs from the
        // placeholder, so a failed load looks different from one still loading.
        Glide.with(this)
                .load(API.URL.FS_BANNER + url)
                .placeholder(placeHolder ?: PLACEHOLDER.BANNER)
                .error(PLACEHOLDER.BANNER_ERROR)
                .centerCrop()
                .run {
                    if (animation)
                        transition(withCrossFade())
                    else
                        this
                }
                .diskCacheStrategy(DiskCacheStrategy.ALL)

                .into(this)
    } else {
        setImageResource(PLACEHOLDER.BANNER_ERROR)
    }
}

@BindingAdapter(value = ["src_url", "src_res", "transition"], requireAll = false)
fun ImageView.intoVoteBanner(url: String?, @DrawableRes placeHolder: Int? = null, animation: Boolean = true) {
    if (url != null && url != def.OBJECT_ID_NULL) {
        // The vote banner drawable covers both loading and failure, while an absent id falls back
        // to BANNER_ERROR.
        Glide.with(this)
                .load(API.URL.FS_VOTE_BANNER + url)
                .placeholder(placeHolder ?: PLACEHOLDER.VOTE_BANNER)
                .error(PLACEHOLDER.VOTE_BANNER)
                .centerCrop()
                .run {
                    if (animation)
                        transition(withCrossFade())
                    else
                        this
                }
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(this)
    } else {
        setImageResource(PLACEHOLDER.BANNER_ERROR)
    }
}

@BindingAdapter(value = ["src_url", "transition"], requireAll = false)
fun ImageView.intoSupportProductBanner(url: String?, animation: Boolean = true) {
    if (url != null && url != def.OBJECT_ID_NULL) {
        // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped bitmap and
        // sit on its visible edges. No placeholder is set, so the view stays empty while loading.
        Glide.with(this)
                .load(API.URL.FS_SUPPORT_PRODUCT + url)
                .error(PLACEHOLDER.VOTE_BANNER)
                .transform(CenterCrop(), RoundedCorners(resources.getDimensionPixelSize(R.dimen.size_support_banner_round)))
                .run {
                    if (animation)
                        transition(withCrossFade())
                    else
                        this
                }
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(this)
    } else {
        setImageResource(PLACEHOLDER.BANNER_ERROR)
    }
}

@BindingAdapter(value = ["src_vote", "src_thumb"], requireAll = false)
fun ImageView.intoVote(id: String?, isThumb: Boolean = false) {
    clog(id)
    if (id != null && id != def.OBJECT_ID_NULL) {
        // isThumb picks the base, e.g. id "a1" with isThumb true loads FS_VOTE_THUMB + "a1".
        val baseUrl = if (isThumb) API.URL.FS_VOTE_THUMB else API.URL.FS_VOTE
        // RESOURCE stores only the decoded, circle-cropped image on disk, so loading the same URL
        // with another transform decodes it again.
        Glide.with(this)
                .load(baseUrl + id)
                .placeholder(PLACEHOLDER.PROFILE)
                .error(PLACEHOLDER.PROFILE_ERROR)
                .circleCrop()
                .transition(withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(this)
    } else {
        setImageResource(PLACEHOLDER.PROFILE)
    }
}

@BindingAdapter(value = ["src_vote", "src_thumb"], requireAll = false)
fun ImageView.intoSupportVote(id: String?, isThumb: Boolean = false) {
    clog(id)
    if (id != null && id != def.OBJECT_ID_NULL) {
        // Same URL scheme as intoVote, but uncropped and with banner drawables; an absent id still
        // falls back to the profile drawable.
        val baseUrl = if (isThumb) API.URL.FS_VOTE_THUMB else API.URL.FS_VOTE
        Glide.with(this)
                .load(baseUrl + id)
                .placeholder(PLACEHOLDER.BANNER)
                .error(PLACEHOLDER.BANNER_ERROR)
                .transition(withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(this)
    } else {
        setImageResource(PLACEHOLDER.PROFILE)
    }
}

@BindingAdapter(value = ["src_vote"], requireAll = false)
fun ImageView.intoSupportGroup(id: String?) {
    if (id != null && id != def.OBJECT_ID_NULL) {
        val baseUrl = API.URL.FS_SUPPORT_GROUP
        // One drawable serves as placeholder, error and absent-id image.
        Glide.with(this)
                .load(baseUrl + id)
                .placeholder(R.drawable.img_bg_vote_sum1)
                .error(R.drawable.img_bg_vote_sum1)
                .transition(withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(this)
    } else {
        setImageResource(R.drawable.img_bg_vote_sum1)
    }
}


@BindingAdapter(value = ["src_vote", "src_thumb", "src_round"], requireAll = false)
fun ImageView.intoArtist(id: String?, isThumb: Boolean = false, isRound: Boolean = true) {
    if (id != null && id != def.OBJECT_ID_NULL) {
        val baseUrl = if (isThumb) API.URL.FS_VOTE_THUMB else API.URL.FS_VOTE
        Glide.with(this)
                .load(baseUrl + id)
                .placeholder(PLACEHOLDER.PROFILE)
                .error(PLACEHOLDER.PROFILE_ERROR)
                .transform(CenterInside(), RoundedCorners(if (isRound) resources.getDimensionPixelSize(R.dimen.size_artist_round) else 1))
                .transition(withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(this)
    } else {
        setImageResource(PLACEHOLDER.PROFILE)
    }
}


@BindingAdapter(value = ["src_artist", "src_thumb"], requireAll = false)
fun ImageView.intoArtistGroup(id: String?, isRound: Boolean = true) {
    if (id != null && id != def.OBJECT_ID_NULL) {
        val baseUrl = API.URL.FS_VOTE_SUB
        // The later transform() replaces the centerCrop set before it, so the image is fitted with
        // CenterInside and then rounded.
        Glide.with(this)
                .load(baseUrl + id)
                .error(PLACEHOLDER.BANNER)
                .centerCrop()
                .transform(CenterInside(), RoundedCorners(if (isRound) resources.getDimensionPixelSize(R.dimen.size_artist_round) else 1))
                .transition(withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(this)
    } else {
        setImageResource(PLACEHOLDER.BANNER)
    }
}


@BindingAdapter("src_profile", requireAll = false)
fun ImageView.intoProfile(id: String?) {
    if (id != null && id != def.OBJECT_ID_NULL) {
        val url = API.URL.FS_PROFILE + id
        val context = context
        // When the view has no context, nothing is loaded and the view keeps whatever it showed
        // before.
        if (context != null) {
            Glide.with(this)
                    .load(url)
                    .placeholder(PLACEHOLDER.PROFILE)
                    .error(PLACEHOLDER.PROFILE_ERROR)
                    .circleCrop()
                    .transition(withCrossFade())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(this)
        }
    } else {
        clog("Profile  setImageResource")
        setImageResource(PLACEHOLDER.PROFILE)
    }
}

fun ImageView.setViewer(context: Context, url: String?) = apply {
    setOnClickListener {
    }
}

@CheckResult
fun ImageView.into(url: String?, @DrawableRes placeHolder: Int? = null, animation: Boolean = true) = this.apply {
    if (url != null && url != def.OBJECT_ID_NULL) {
        // Unlike the adapters, url is used as given with no base prefix, and the request is tied
        // to the view's context instead of the view.
        Glide.with(context).load(url)
                .run {
                    // A non-null placeHolder is used as the placeholder.
                    if (placeHolder != null)
                        placeholder(placeHolder)
                    else
                        this
                }
                .error(PLACEHOLDER.ERROR)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .run {
                    if (animation)
                        transition(withCrossFade())
                    else
                        this
                }
                .into(this)
    } else {
        // A missing url shows the default drawable without a request.
        setImageResource(PLACEHOLDER.DEFAULT)
    }
}
