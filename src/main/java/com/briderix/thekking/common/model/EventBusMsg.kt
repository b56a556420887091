/*
 * Groups the small event classes posted through EventBus. Each one carries only the fields its
 * event needs.
 */
package com.briderix.thekking.common.model

class EventBusMsg {
    class MoveTabEvent (var index:Int)
    class ArtistLike (var liked:Boolean = false, var code:String, var like_count:Long = 0L)
    class openVote (var tid:String)
    class openEventVote (var tid:String)
    class CustomerDataUpdate
    class CustomerDataRefresh
    class RestartApp
}
