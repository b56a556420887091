package com.briderix.thekking.network.model

/**
 * Body of writeArtistReply and writeEventReply: data is the artist (or event artist) code, msg the
 * reply text.
 */
data class ArtistWriteReply(
    var data: String?,
    var msg: String?
)
