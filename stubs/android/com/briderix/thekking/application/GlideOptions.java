// Generated-code equivalent (not an SDK stand-in): the GlideOptions that Glide's annotation processor
// makes beside the app's @GlideModule, written by hand as this build runs no kapt. GlideRequests keeps
// its default options as one.
package com.briderix.thekking.application;

import com.bumptech.glide.request.RequestOptions;

public final class GlideOptions extends RequestOptions {
}
