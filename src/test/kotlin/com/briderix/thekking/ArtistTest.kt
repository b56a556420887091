/*
 * Robolectric tests that drive the event vote screens and the artist page with real clicks and
 * typed text, then check both the shown views and the records in Host.server's state. Private
 * helpers walk the view tree of the showing dialog or top activity, find a shown text and the list
 * row that holds it, and seed replies from the admin account into the server's "replies" list.
 * Tests that seed replies do so before opening the page, and they read reply counts before an
 * action so that they can compare them after it. Each click is followed by a fixed number of host
 * steps so the app's answers settle before any assertion.
 */
package com.briderix.thekking

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.TransitionDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.briderix.thekking._frame._main.fragment.ranking.event.EventArtistActivity
import com.briderix.thekking._frame._main.fragment.ranking.event.EventVoteAcitvity
import com.briderix.thekking._frame._main.fragment.ranking.event.EventVoteDetailActivity
import com.briderix.thekking._frame.artist.ArtistActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.host.Host

/** Event votes with the event artist page, and the artist page; replies, likes, reports. */
@RunWith(RobolectricTestRunner::class)
class ArtistTest {

    /**
     * A getter, not a stored value, so each read asks Host.server for its state again.
     */
    private val state get() = Host.server.state()

    /**
     * Lists the root first and then every descendant, depth first. While a dialog is showing, its
     * decor view is the default root, so text() and row() see only the dialog and not the screen
     * under it.
     */
    private fun views(root: View = Host.dialog()?.window?.decorView ?: Host.top().window.decorView): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The shown text view holding [text] on the top screen. */
    private fun text(text: String): TextView? = views().filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }

    /** The row of the top screen's list that shows [text]. */
    private fun row(text: String): View {
        // The row is the direct child of the top screen's R.id.list.
        val list = Host.top().findViewById<RecyclerView>(R.id.list)
        // Throws if no shown text view holds the text, for example when the row has not been bound
        // yet.
        var v: View = text(text)!!
        // Climbs one parent at a time. If the text sits outside the list, the climb reaches the
        // window's non-View root and the cast throws.
        while (v.parent !== list) v = v.parent as View
        return v
    }

    /** The image view shows a picture that the server served, not one of the app's drawables. */
    private fun served(iv: View?): Boolean {
        // A crossfade leaves a TransitionDrawable, and layer 1 is the image faded in, so that
        // layer is the one checked.
        val d = (iv as ImageView).drawable.let { if (it is TransitionDrawable) it.getDrawable(1) else it }
        // The shadow records the resource id a bitmap was decoded from. A value of 0 or less means
        // it came from no app resource, so the image was served.
        return d is BitmapDrawable && shadowOf(d).createdFromResId <= 0
    }

    /**
     * Runs 20 host steps after the click, the same count Flows.tap uses.
     */
    private fun click(v: View) {
        v.performClick()
        repeat(20) { Host.step() }
    }

    /**
     * Picks replies by both kind ("event" or "artist") and target code, so replies to other pages
     * are not counted.
     */
    private fun replies(kind: String, code: String) =
        state.all("replies").filter { it.get("kind").asString == kind && it.get("code").asString == code }

    /** Another account's replies, as the server would hold them. */
    private fun seedReplies(kind: String, code: String, n: Int) {
        // Written under the admin's seq, so the replies belong to another account and can be
        // reported by the logged-in fan.
        val admin = state.account("admin@example.com")
        repeat(n) {
            state.list("replies").add(JsonObject().apply {
                // Each seeded reply gets a fresh id and the message "hello N", with N counting
                // from 0.
                addProperty("_id", state.newId()); addProperty("kind", kind); addProperty("code", code)
                addProperty("seq", admin.get("seq").asLong); addProperty("msg", "hello $it")
                addProperty("adate", standin.server.State.now())
            })
        }
    }

    /** The event section of the ranking home, its vote list, then an entry's event artist page. */
    private fun openEventArtist(name: String): Activity {
        val main = login()
        val home = main.findViewById<RecyclerView>(R.id.list)
        // The home list must hold more than one item before the scroll; the event section is
        // reached only at its end.
        Host.waitUntil { home.adapter?.itemCount ?: 0 > 1 }
        home.scrollToPosition(home.adapter!!.itemCount - 1)
        Host.waitUntil { text("Winter Event") != null }
        click(row("Winter Event"))
        // Waits for exactly 3 entries, the number the event list is expected to hold.
        Host.waitUntil { Host.top() is EventVoteAcitvity && Host.top().findViewById<RecyclerView>(R.id.list).adapter!!.itemCount == 3 }
        // Position 2 is the last entry; scrolling there makes its row bound so row() can find it.
        Host.top().findViewById<RecyclerView>(R.id.list).scrollToPosition(2)
        Host.waitUntil { text(name) != null }
        click(row(name).findViewById(R.id.btn_vote))
        Host.waitUntil { Host.top() is EventArtistActivity && text(name) != null }
        return Host.top()
    }

    /** Login, then the notice popup of the start closed for today. */
    private fun login(): Activity {
        val main = Flows.loginByEmail()
        Host.waitUntil { Host.dialog() != null }
        // Closes the notice popup that follows login, so later lookups do not run inside that
        // dialog.
        Flows.tap(R.id.btn_cancel)
        return main
    }

    private fun send(msg: String) {
        Flows.type(R.id.ed_text, msg)
        Flows.tap(R.id.btn_send)
    }

    @Test
    fun eventVoteListDetailAndEventArtistReplyWrittenAfterThePolicyDialog() {
        login()
        val home = Host.top().findViewById<RecyclerView>(R.id.list)
        Host.waitUntil { home.adapter?.itemCount ?: 0 > 1 }
        home.scrollToPosition(home.adapter!!.itemCount - 1)
        Host.waitUntil { text("Winter Event") != null }
        click(row("Winter Event"))
        Host.waitUntil { Host.top() is EventVoteAcitvity && text("Winter song") != null }
        assertEquals("Winter Event", (Flows.view(R.id.tv_sub_title) as TextView).text.toString())
        Host.top().findViewById<RecyclerView>(R.id.list).scrollToPosition(2)
        Host.waitUntil { text("Chris") != null && text("Winter film") != null }
        Host.top().findViewById<RecyclerView>(R.id.list).scrollToPosition(0)
        // The banner is clicked only after it holds a served bitmap.
        Host.waitUntil { Flows.shown(R.id.iv_banner) && served(Flows.view(R.id.iv_banner)) }

        click(Flows.view(R.id.iv_banner)!!)
        Host.waitUntil { Host.top() is EventVoteDetailActivity && text("Winter event vote: the winner gets a subway ad.") != null }
        // Back from the detail page must return to the vote list before that list's rows are used
        // again.
        Host.top().onBackPressed()
        Host.waitUntil { Host.top() is EventVoteAcitvity }

        click(row("Alice").findViewById(R.id.btn_vote))
        Host.waitUntil { Host.top() is EventArtistActivity && text("Alice") != null }
        // Counting before the send lets the later check prove that exactly one reply was added.
        val before = replies("event", "A001").size
        send("Go Alice")
        // The first send shows the reply policy dialog instead of sending. The reply reaches the
        // server only after btn_ok.
        assertEquals(Host.top().getString(R.string.msg_reply_policy), (Flows.view(R.id.tv_msg) as TextView).text.toString())
        Flows.tap(R.id.btn_ok)
        Host.waitUntil { text("Go Alice") != null }
        assertEquals(before + 1, replies("event", "A001").size)
        assertEquals("Go Alice", replies("event", "A001").last().get("msg").asString)

        // Once accepted, the policy is not asked again.
        send("Again")
        assertNull(Host.dialog())
        Host.waitUntil { text("Again") != null }
    }

    @Test
    fun eventArtistRepliesArePagedUnderOneHeader() {
        // 25 seeded replies are more than one page holds.
        seedReplies("event", "A003", 25)
        openEventArtist("Chris")
        val list = Host.top().findViewById<RecyclerView>(R.id.list)
        // 21 items are one header plus a first page of 20 replies.
        assertEquals(21, list.adapter!!.itemCount)
        list.scrollToPosition(20)
        // Scrolling to the last item loads the remaining 5 replies: 21 + 5 = 26.
        Host.waitUntil { list.adapter!!.itemCount == 26 }
        // The extra steps and the second check show that no further page or header gets added once
        // all replies are in.
        repeat(20) { Host.step() }
        assertEquals(26, list.adapter!!.itemCount)
    }

    @Test
    fun aReportedReplyIsHiddenAndKeptByTheServer() {
        seedReplies("event", "A001", 1)
        openEventArtist("Alice")
        val target = replies("event", "A001").last()
        val id = target.get("_id").asString
        val reply = row(target.get("msg").asString)
        click(reply.findViewById(R.id.iv_report))
        Flows.tap(R.id.btn_ok)
        // The reported row's frame is hidden in place, and the row object captured before the
        // report is checked.
        Host.waitUntil { !reply.findViewById<View>(R.id.layout_frame).isShown }
        val report = state.all("reports").last()
        assertEquals(id, report.get("tid").asString)
        // Report type 1 belongs to an event reply; the artist page test expects 0.
        assertEquals(1, report.get("type").asInt)
    }

    @Test
    fun anEmptyReplyIsRefusedBeforeThePolicyDialog() {
        openEventArtist("Alice")
        val before = state.all("replies").size
        // A text of only spaces is refused before any dialog, and the reply count over all kinds
        // stays the same.
        send("   ")
        assertNull(Host.dialog())
        assertEquals(before, state.all("replies").size)
    }

    @Test
    fun artistPageShowsDetailAndMembersTakesRepliesLikesAndReports() {
        seedReplies("artist", "A002", 1)
        // The seeded reply's id is taken now, because later sends add more replies.
        val other = state.all("replies").last().get("_id").asString
        val main = login()
        val art = state.find("artists", "code", "A002")
        // The like count comes from the server's own artist record.
        val likes = art.get("like_count").asInt
        ArtistActivity.open(main, "A002")
        Host.waitUntil { Host.top() is ArtistActivity && text("Bella") != null }
        assertEquals("Nova", (Flows.view(R.id.tv_team) as TextView).text.toString())
        assertEquals("Alice, Bella", (Flows.view(R.id.tv_member) as TextView).text.toString())
        assertEquals(2, Host.top().findViewById<RecyclerView>(R.id.list_member).adapter!!.itemCount)

        Flows.tap(R.id.btn_like)
        Host.waitUntil { (Flows.view(R.id.tv_like) as TextView).text.toString() == "${likes + 1}" }
        // art is read again after the tap, so this check relies on the server changing that same
        // record.
        assertEquals(likes + 1, art.get("like_count").asInt)
        assertTrue(state.account("fan@example.com").getAsJsonArray("likes").any { it.asString == "A002" })

        send("Bella best")
        Flows.tap(R.id.btn_ok)
        Host.waitUntil { text("Bella best") != null }
        assertEquals("Bella best", replies("artist", "A002").last().get("msg").asString)

        // The page opened again shows the like and the reply count that the server keeps.
        val page = Host.top()
        ArtistActivity.open(page, "A002")
        // Until the new page shows tv_like, the safe call yields the text "null", so the wait
        // keeps going instead of throwing.
        Host.waitUntil { Host.top() !== page && (Flows.view(R.id.tv_like) as TextView?)?.text.toString() == "${likes + 1}" }
        assertEquals("${replies("artist", "A002").size}", (Flows.view(R.id.tv_reply) as TextView).text.toString())
        // A second tap on the reopened page takes the like back: the count returns to its first
        // value and the account's likes lose the code.
        Flows.tap(R.id.btn_like)
        Host.waitUntil { (Flows.view(R.id.tv_like) as TextView).text.toString() == "$likes" }
        assertFalse(state.account("fan@example.com").getAsJsonArray("likes").any { it.asString == "A002" })

        // Another fan's reply, reported, is hidden and the server keeps the report.
        val list = Host.top().findViewById<RecyclerView>(R.id.list)
        // The seeded reply sits at the end of the list, so the list is scrolled there to bind its
        // row.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        Host.waitUntil { text("hello 0") != null }
        val reply = row("hello 0")
        click(reply.findViewById(R.id.iv_report))
        Flows.tap(R.id.btn_ok)
        Host.waitUntil { !reply.findViewById<View>(R.id.layout_frame).isShown }
        assertEquals(other, state.all("reports").last().get("tid").asString)
        // Type 0 marks a report on an artist reply, unlike the 1 used for event replies.
        assertEquals(0, state.all("reports").last().get("type").asInt)

        // An actor's page shows the actor's own banner picture.
        ArtistActivity.open(Host.top(), "A003")
        // The first row of the actor's list must show a served profile picture.
        Host.waitUntil { Host.top() is ArtistActivity && text("Chris") != null &&
            served(Host.top().findViewById<RecyclerView>(R.id.list).getChildAt(0).findViewById(R.id.iv_profile)) }
    }
}
