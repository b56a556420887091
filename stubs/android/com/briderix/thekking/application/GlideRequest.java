// Generated-code equivalent (not an SDK stand-in): the GlideRequest that Glide's annotation processor
// makes beside the app's @GlideModule, written by hand as this build runs no kapt. GlideRequests
// builds every typed request as one.
package com.briderix.thekking.application;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {
    GlideRequest(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }
}
