/*
 * Carries one push message; every field except the alram flag may be null.
 */
package app.push

data class PushData   (
        val seq : Int?,
        val body : String?,
        val title : String?,
        val image : String?,
        val alram : Boolean
)
