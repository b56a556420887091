/*
 * Extension functions that load a remote image into an ImageView, one for each kind of picture the
 * screens show. Each function first checks the url. A null url or the sentinel id sets a bundled
 * drawable right away and starts no request. Any other url is used to build a Glide request. Most
 * functions add the url to the end of a StorageUrls base path; into uses the url as given. The
 * request then gets a placeholder, an error drawable, a crop or transform, a disk cache strategy
 * and an optional cross-fade. The functions share no state, and each call starts its own request
 * for the view it is called on.
 */
package app.format

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import app.config.ImageResources
import app.network.StorageUrls
import app.util.CLog
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import app.request.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.briderix.thekking.R

// An all-zero id stands for "no image"; the default resource is shown instead.
@SuppressLint("CheckResult")
fun ImageView.into(url: String?, placeHolderId: Int? = null, transition: Boolean = true): ImageView {
    if (url == null || url == "000000000000000000000000") {
        this.setImageResource(ImageResources.DEFAULT)
    } else {
        // Unlike the other loaders, url is loaded exactly as passed, with no StorageUrls prefix,
        // and the request is tied to the view's context instead of the view.
        var request = Glide.with(this.context).load(url)
        // A placeholder is attached only when the caller passes a resource id; there is no default
        // one here.
        placeHolderId?.let {
            request = request.placeholder(it)
        }
        request.error(ImageResources.ERROR)
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)

        // With transition false, the loaded drawable replaces the current one without a cross-fade
        // animation.
        if (transition) {
            request = request.transition(DrawableTransitionOptions.withCrossFade())
        }

        // The same view is returned as soon as the request is queued, so calls can be chained; the
        // image itself arrives later.
        request.into(this)
    }
    return this
}

fun ImageView.intoBanner(url: String?, placeHolderId: Int? = null, transition: Boolean = true) {
    if (url == null || url == "000000000000000000000000") {
        this.setImageResource(ImageResources.BANNER_ERROR)
    } else {
        // The fragment is appended to FS_BANNER, so "a.jpg" loads FS_BANNER + "a.jpg". A null
        // placeHolderId falls back to the BANNER resource.
        var request = Glide.with(this).load(StorageUrls.FS_BANNER + url)
                .placeholder(placeHolderId ?: ImageResources.BANNER)
                .error(ImageResources.BANNER_ERROR)
                .centerCrop()

        // ALL keeps both the downloaded source and the transformed result on disk. RESOURCE, used
        // by the profile, artist and vote loaders, keeps only the transformed image.
        request = request.diskCacheStrategy(DiskCacheStrategy.ALL)

        if (transition) {
            request = request.transition(DrawableTransitionOptions.withCrossFade())
        }
        request.into(this)
    }
}


fun ImageView.intoProfile(url: String?) {

    if (url == null || url == "000000000000000000000000") {
        // Only the fallback branch logs; the network branch writes nothing to the log.
        CLog("Profile  setImageResource")
        this.setImageResource(ImageResources.PROFILE)
    } else {
        // This context check runs only before a network request; the fallback branch above sets
        // the resource without it.
        if (this.context == null) {
            return
        }
        val requestUrl = StorageUrls.FS_PROFILE + url
        Glide.with(this)
                .load(requestUrl)
                .placeholder(ImageResources.PROFILE)
                .error(ImageResources.PROFILE_ERROR)
                .circleCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(this)
    }
}

fun ImageView.intoSupportGroup(url: String?) {

    if (url == null || url == "000000000000000000000000") {
        // One drawable serves as the fallback, the placeholder and the error image, so a failed
        // load looks the same as a missing url.
        this.setImageResource(R.drawable.img_bg_vote_sum1)
    } else {
        val requestUrl = StorageUrls.FS_SUPPORT_GROUP + url

        Glide.with(this)
                .load(requestUrl)
                .placeholder(R.drawable.img_bg_vote_sum1)
                .error(R.drawable.img_bg_vote_sum1)
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(this)
    }
}

fun ImageView.intoArtist(url: String?, thumb: Boolean = false, isRound: Boolean = true) {
    if (url == null || url == "000000000000000000000000") {
        this.setImageResource(ImageResources.PROFILE)
    } else {

        // thumb picks the FS_VOTE_THUMB base over FS_VOTE; the fragment appended to it is the same
        // in both cases.
        val base = if (thumb) StorageUrls.FS_VOTE_THUMB else StorageUrls.FS_VOTE

        val requestUrl = base + url

        // CenterInside runs first and RoundedCorners rounds its output. When isRound is false the
        // radius is 1, not 0, because RoundedCorners rejects a radius below 1.
        Glide.with(this)
                .load(requestUrl)
                .placeholder(ImageResources.PROFILE)
                .error(ImageResources.PROFILE_ERROR)
                .transform(
                        CenterInside(),
                        RoundedCorners(if (isRound) this.resources.getDimensionPixelSize(R.dimen.size_artist_round) else 1)
                )
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(this)
    }
}

fun ImageView.intoArtistGroup(url: String?, isRound: Boolean = true) {
    if (url == null || url == "000000000000000000000000") {
        this.setImageResource(ImageResources.BANNER)
    } else {

        // Images come from FS_VOTE_SUB. No placeholder is set, so BANNER appears only for a
        // missing url or a failed load.
        val requestUrl = StorageUrls.FS_VOTE_SUB + url

        Glide.with(this)
                .load(requestUrl)
                .error(ImageResources.BANNER)
                .centerCrop()
                .transform(
                        CenterInside(),
                        RoundedCorners(if (isRound) this.resources.getDimensionPixelSize(R.dimen.size_artist_round) else 1)
                )
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(this)
    }
}


fun ImageView.intoVote(url: String?, isThumb: Boolean = false) {
    // The url is logged before the null check, so null values are logged as well.
    CLog(url)
    if (url == null || url == "000000000000000000000000") {
        this.setImageResource(ImageResources.PROFILE)
    } else {

        val base = if (isThumb) StorageUrls.FS_VOTE_THUMB else StorageUrls.FS_VOTE
        val requestUrl = base + url

        // Uses the same sources as intoArtist, but the result is circle-cropped instead of given
        // rounded corners.
        Glide.with(this)
                .load(requestUrl)
                .placeholder(ImageResources.PROFILE)
                .error(ImageResources.PROFILE_ERROR)
                .circleCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(this)
    }
}

fun ImageView.intoSupportVote(url: String?, isThumb: Boolean = false) {
    CLog(url)

    if (url == null || url == "000000000000000000000000") {
        this.setImageResource(ImageResources.PROFILE)

    } else {

        val base = if (isThumb) StorageUrls.FS_VOTE_THUMB else StorageUrls.FS_VOTE
        val requestUrl = base + url

        // No crop or transform is applied, and the placeholder and error use the banner drawables,
        // not PROFILE.
        Glide.with(this)
                .load(requestUrl)
                .placeholder(ImageResources.BANNER)
                .error(ImageResources.BANNER_ERROR)
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(this)
    }
}


fun ImageView.intoVoteBanner(url: String?, placeHolderId: Int? = null, transition: Boolean = true) {
    if (url == null || url == "000000000000000000000000") {
        this.setImageResource(ImageResources.BANNER_ERROR)
    } else {
        // VOTE_BANNER serves as both the default placeholder and the error image, while a missing
        // url shows BANNER_ERROR.
        var request = Glide.with(this)
                .load(StorageUrls.FS_VOTE_BANNER + url)
                .placeholder(placeHolderId ?: ImageResources.VOTE_BANNER)
                .error(ImageResources.VOTE_BANNER)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)

        if (transition) {
            request = request.transition(DrawableTransitionOptions.withCrossFade())
        }

        request.into(this)
    }
}

/**
 * 이벤트 배너
 */
fun ImageView.intoEvent(url: String?, placeHolderId: Int? = null, transition: Boolean = true) {
    if (url == null || url == "000000000000000000000000") {
        this.setImageResource(ImageResources.BANNER_ERROR)
    } else {
        // No crop is set here, so how the event image fits depends on the view's own scaleType.
        var request = Glide.with(this)
                .load(StorageUrls.FS_EVENT + url)
                .placeholder(placeHolderId ?: ImageResources.EVENT_BANNER)
                .error(ImageResources.EVENT_BANNER)
                .diskCacheStrategy(DiskCacheStrategy.ALL)

        if (transition) {
            request = request.transition(DrawableTransitionOptions.withCrossFade())
        }
        request.into(this)
    }
}

fun ImageView.intoSupportProductBanner(url: String?, transition: Boolean = true) {
    if (url == null || url == "000000000000000000000000") {
        // A missing url shows BANNER_ERROR, but a failed load shows VOTE_BANNER.
        this.setImageResource(ImageResources.BANNER_ERROR)
    } else {
        // CenterCrop runs before RoundedCorners, whose radius comes from size_support_banner_round.
        var request = Glide.with(this)
                .load(StorageUrls.FS_SUPPORT_PRODUCT + url)
                .error(ImageResources.VOTE_BANNER)
                .transform(
                        CenterCrop(),
                        RoundedCorners(this.resources.getDimensionPixelSize(R.dimen.size_support_banner_round))
                )
                .diskCacheStrategy(DiskCacheStrategy.ALL)

        if (transition) {
            request = request.transition(DrawableTransitionOptions.withCrossFade())
        }
        request.into(this)
    }
}

/**
 * Replaces any existing click listener with NoOpClickListener, so taps do nothing; context and url
 * are not read. Returns the view for chaining.
 */
fun ImageView.setViewer(context: Context, url: String?): ImageView {
    this.setOnClickListener(NoOpClickListener)
    return this
}
