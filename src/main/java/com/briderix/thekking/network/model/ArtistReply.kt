package com.briderix.thekking.network.model

/**
 * A reply on an artist page: the same record as a reply on an event artist page.
 */
typealias ArtistReply = EventReply
