/*
 * Drives the ranking's vote screens through their views and checks them against the JSON in the
 * server's state, which each test reads for expected values and changes in place. Most tests that
 * change that state set the old values back in finally. Helpers find views by id in the top dialog
 * or activity, tap them and then step the app, and locate a list row by scrolling until its name
 * appears. openVoteList chains login, the ranking home's frame and the vote screen. Counts on
 * screen are compared in the %,d grouped form.
 */
package com.briderix.thekking

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.briderix.thekking._frame._main.fragment.ranking.season.SeasonAcitvity
import com.briderix.thekking._frame._main.fragment.ranking.vote.VoteAcitvity
import com.briderix.thekking._frame._main.fragment.ranking.vote.VoteDetailActivity
import com.briderix.thekking._frame.artist.ArtistActivity
import com.briderix.thekking._frame.point.PointActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.host.Host

/** The vote list and its search, casting a vote, vote detail, season ranking. */
@RunWith(RobolectricTestRunner::class)
class VoteTest {

    private val state get() = Host.server.state()
    private fun vote(n: Int): JsonObject = state.list("votes")[n].asJsonObject
    private fun entry(v: JsonObject, code: String) =
        v.getAsJsonArray("contents").map { it.asJsonObject }.first { it.get("code").asString == code }
    private fun fan() = state.account("fan@example.com")

    /** Every shown view of the top screen (the showing dialog first) with this id. */
    private fun all(id: Int): List<View> {
        val out = ArrayList<View>()
        fun walk(v: View) {
            // isShown is false when the view or any ancestor is not visible, so the whole subtree
            // is skipped; the walk is pre-order, so first() gets the earliest match in tree order.
            if (!v.isShown) return
            if (v.id == id) out.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        // While a dialog shows, only its window is searched, so ids shared with the screen beneath
        // resolve to the dialog.
        walk(dialog()?.window?.decorView ?: Host.top().window.decorView)
        return out
    }

    /** The dialog on top: the last shown that still shows (the loading dialog hides over the others). */
    private fun dialog() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }

    private fun shown(id: Int) = all(id).isNotEmpty()

    private fun tap(id: Int) {
        all(id).first().performClick()
        // A fixed twenty Host.step calls follow each click, unlike the waits below, which are each
        // given a condition.
        repeat(20) { Host.step() }
    }

    private fun type(id: Int, text: String) = (all(id).first() as android.widget.EditText).setText(text)

    private fun text(id: Int) = (all(id).first() as TextView).text.toString()

    /** The list row that shows this name. */
    private fun row(name: String): View {
        // Once per adapter item, the loop looks among the rows shown, and otherwise scrolls one
        // position on and steps; the lookup after the loop covers the last scroll and throws if
        // the name never showed.
        for (i in 0 until list().adapter!!.itemCount) {
            // The row is the name's parent, so tv_rank, tv_vote_count and btn_vote are found only
            // if they sit under that same parent.
            all(R.id.tv_name).firstOrNull { (it as TextView).text == name }?.let { return it.parent as View }
            list().scrollToPosition(i)
            Host.step()
        }
        return all(R.id.tv_name).first { (it as TextView).text == name }.parent as View
    }

    private fun tapIn(v: View, id: Int) {
        v.findViewById<View>(id).performClick()
        repeat(20) { Host.step() }
    }

    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_text)?.text?.toString()

    /** From the start: login, then the notice popups closed. */
    private fun login() {
        Flows.loginByEmail()
        Host.waitUntil { dialog() != null || all(R.id.layout_frame).isNotEmpty() }
        // Closes the notice popups one at a time through their cancel buttons until none shows.
        while (dialog() != null) tapIn(dialog()!!.window!!.decorView, R.id.btn_cancel)
    }

    /** The ranking home's vote section, as a user reaches it. */
    private fun openVoteList() {
        login()
        Host.waitUntil { all(R.id.layout_frame).isNotEmpty() }
        all(R.id.layout_frame).first().performClick()
        // More than one item is needed because the adapter holds one item besides the entries (1 +
        // 30 below), so this waits for at least one entry.
        Host.waitUntil { Host.top() is VoteAcitvity && list().adapter!!.itemCount > 1 && list().isShown }
    }

    /** The vote list of the tab shown. */
    private fun list(): RecyclerView {
        val screen = Host.top() as VoteAcitvity
        // The fragment at the pager's current index owns the list, so after a tab change list()
        // and row() read the new tab.
        return screen.mFragments[screen.bind.rankingPager.currentItem].bind.list
    }

    @Test
    fun voteListByTabWithPagingAndSearch() {
        // Adds 32 entries under code G001 to the first vote's live contents, each with total 1 and
        // a distinct _id formed from its index padded to 22 digits.
        val extra = (1..32).map { JsonObject().apply { addProperty("_id", "6e%022d".format(it)); addProperty("code", "G001"); addProperty("total", 1) } }
        extra.forEach { vote(0).getAsJsonArray("contents").add(it) }
        val rights = fan().get("vr1").asLong
        val total = entry(vote(0), "A001").get("total").asLong
        try {
            openVoteList()
            assertEquals(vote(0).get("title").asString, text(R.id.tv_sub_title))
            assertEquals("%,d".format(fan().get("vr1").asLong), text(R.id.tv_point))
            assertEquals("1", row("Alice").findViewById<TextView>(R.id.tv_rank).text)
            assertEquals("%,d".format(total), (row("Alice").findViewById<TextView>(R.id.tv_vote_count)).text)

            // paging: the first 30 entries, then the rest once the list is scrolled to its end
            val list = list()
            // The first vote then holds 35 entries, 3 of its own plus the 32 added. The first load
            // shows 30 of them plus the one other item, and scrolling to position 30 loads the
            // other 5, giving 36.
            assertEquals(1 + 30, list.adapter!!.itemCount)
            list.scrollToPosition(30)
            Host.waitUntil { list.adapter!!.itemCount == 1 + 35 }
            // a vote then reloads every page loaded so far
            tapIn(row("Alice"), R.id.btn_vote)
            Host.waitUntil { shown(R.id.btn_plus_2) }
            tap(R.id.btn_plus_2)
            tap(R.id.btn_ok)
            tap(R.id.btn_ok) // confirm
            Host.waitUntil { dialog() != null && text(R.id.tv_msg).contains("Alice") }
            tap(R.id.btn_ok) // the result
            Host.waitUntil { dialog() == null && row("Alice").findViewById<TextView>(R.id.tv_vote_count).text == "%,d".format(total + 10) }
            assertEquals(1 + 35, list.adapter!!.itemCount)

            // the second tab: the special vote, with its own rights
            (all(R.id.ranking_pager).first() as ViewPager).currentItem = 1
            Host.waitUntil { text(R.id.tv_sub_title) == vote(1).get("title").asString && list().adapter!!.itemCount > 1 }
            assertEquals("2", row("Dana").findViewById<TextView>(R.id.tv_rank).text)
            assertEquals("%,d".format(fan().get("vr2").asLong), text(R.id.tv_point))

            // search within the vote shown
            tap(R.id.btn_search)
            type(R.id.ed_search, "hri")
            tap(R.id.btn_ok)
            Host.waitUntil { all(R.id.btn_vote).size == 1 }
            // A part of a name is enough: the word hri leaves Chris as the only row.
            assertEquals(listOf("Chris"), all(R.id.tv_name).map { (it as TextView).text.toString() })
        } finally {
            // remove finds each added object by equality, and the total and rights go back to the
            // values read before the vote above changed them.
            extra.forEach { vote(0).getAsJsonArray("contents").remove(it) }
            entry(vote(0), "A001").addProperty("total", total)
            fan().addProperty("vr1", rights)
        }
    }

    @Test
    fun searchWithNoWordGivesTheMessage() {
        openVoteList()
        tap(R.id.btn_search)
        // Two spaces count as no word: a toast appears and the search box stays open.
        type(R.id.ed_search, "  ")
        tap(R.id.btn_ok)

        assertEquals(Host.top().getString(R.string.error_empty_search_keyword), toast())
        assertTrue(shown(R.id.ed_search))
    }

    @Test
    fun castAVoteRaisesTheCountAndLowersTheRights() {
        val rights = fan().get("vr1").asLong
        val total = entry(vote(0), "A001").get("total").asLong
        openVoteList()

        tapIn(row("Alice"), R.id.btn_vote)
        Host.waitUntil { shown(R.id.btn_plus_2) }
        assertEquals("Alice", text(R.id.tv_target))
        // btn_plus_2 adds 10 to the amount, the step that both the server's figures and the shown
        // count are checked against.
        tap(R.id.btn_plus_2)
        tap(R.id.btn_ok)
        tap(R.id.btn_ok) // confirm
        Host.waitUntil { dialog() != null && text(R.id.tv_msg).contains("Alice") }
        tap(R.id.btn_ok) // the result
        Host.waitUntil { dialog() == null && row("Alice").findViewById<TextView>(R.id.tv_vote_count).text == "%,d".format(total + 10) }

        // Both sides of the vote are read from the server state: the artist's total rose by 10 and
        // the fan's vr1 fell by 10.
        assertEquals(total + 10, entry(vote(0), "A001").get("total").asLong)
        assertEquals(rights - 10, fan().get("vr1").asLong)
        Host.waitUntil { text(R.id.tv_point) == "%,d".format(rights - 10) }
    }

    @Test
    fun voteBoxKeepsTheAmountWithinTheRightsAndRefusesNone() {
        val rights = fan().get("vr1").asLong
        openVoteList()
        tapIn(row("Bella"), R.id.btn_vote)
        Host.waitUntil { shown(R.id.btn_plus_3) }

        // OK with nothing chosen is refused with a toast, and the box stays open.
        tap(R.id.btn_ok)
        assertEquals(Host.top().getString(R.string.error_empty_voting), toast())
        repeat(2) { tap(R.id.btn_plus_3) }
        // Two taps on btn_plus_3 are expected to bring the box's amount to 200, or to the fan's
        // whole vr1 if that is less.
        assertEquals("%,d".format(minOf(200, rights)), text(R.id.tv_vr))
        tap(R.id.btn_cancel)

        assertNull(dialog())
        assertEquals(rights, fan().get("vr1").asLong)
    }

    @Test
    fun tooFewRightsLeadToThePointScreen() {
        val rights = fan().get("vr1").asLong
        fan().addProperty("vr1", 0)
        try {
            openVoteList()
            tapIn(row("Alice"), R.id.btn_vote)
            // With vr1 at 0, the tap gives a message dialog instead of the vote box, and its OK
            // opens PointActivity.
            Host.waitUntil { dialog() != null }
            assertEquals(Host.top().getString(R.string.msg_vote_not_enough), text(R.id.tv_msg))
            tap(R.id.btn_ok)
            Host.waitUntil { Host.top() is PointActivity }
        } finally {
            fan().addProperty("vr1", rights)
        }
    }

    @Test
    fun aClosedVoteGivesItsMessage() {
        val total = entry(vote(0), "A001").get("total").asLong
        openVoteList()
        // The status changes only after the list has loaded, so the toast shows that the tap
        // checks the vote's current state, not the list already shown.
        vote(0).addProperty("status", 3)
        try {
            tapIn(row("Alice"), R.id.btn_vote)
            Host.waitUntil { toast() == Host.top().getString(R.string.error_vote_closed) }
            assertNull(dialog())
            assertEquals(total, entry(vote(0), "A001").get("total").asLong)
        } finally {
            vote(0).addProperty("status", 1)
        }
    }

    @Test
    fun theServerRefusesMoreVotesThanTheRightsLeft() {
        val rights = fan().get("vr1").asLong
        val total = entry(vote(0), "A001").get("total").asLong
        openVoteList()
        tapIn(row("Alice"), R.id.btn_vote)
        Host.waitUntil { shown(R.id.btn_plus_2) }
        fan().addProperty("vr1", 5) // spent elsewhere meanwhile
        try {
            // The box was opened with the old rights, so it still allows 10; the server then
            // refuses, and neither the total nor the lowered vr1 changes.
            tap(R.id.btn_plus_2)
            tap(R.id.btn_ok)
            tap(R.id.btn_ok) // confirm
            Host.waitUntil { toast() == Host.top().getString(R.string.error_not_enough_vote) }
            assertEquals(total, entry(vote(0), "A001").get("total").asLong)
            assertEquals(5L, fan().get("vr1").asLong)
        } finally {
            fan().addProperty("vr1", rights)
        }
    }

    @Test
    fun aVoteEndWithoutItsTimeLeavesThatDateBlank() {
        val ndate = vote(0).get("ndate")
        // An end value with a date but no time; the range text below keeps its start and gets an
        // empty end.
        vote(0).addProperty("ndate", "2027-12-31")
        try {
            openVoteList()
            list().scrollToPosition(0)
            Host.waitUntil { shown(R.id.tv_date) }
            assertEquals(Host.top().getString(R.string.desc_vote_range).format("2026.12.01", ""), text(R.id.tv_date))
        } finally {
            vote(0).add("ndate", ndate)
        }
    }

    @Test
    fun voteDetailAndTheArtistPageFromTheList() {
        openVoteList()
        // The image in a row opens the artist page for that row's code, and finishing it returns
        // to the vote screen.
        tapIn(row("Alice"), R.id.iv_image)
        Host.waitUntil { Host.top() is ArtistActivity }
        assertEquals("A001", Host.top().intent.getStringExtra(com.briderix.thekking.defined.MODEL.CODE))
        Host.top().finish()

        Host.waitUntil { Host.top() is VoteAcitvity }
        // The banner belongs to the list's first item, so the list is scrolled back to it first.
        list().scrollToPosition(0)
        Host.waitUntil { shown(R.id.iv_banner) }
        all(R.id.iv_banner).first().performClick()
        Host.waitUntil { Host.top() is VoteDetailActivity && text(R.id.tv_contents) == vote(0).get("detail").asString }
        assertEquals(vote(0).get("title").asString, text(R.id.tv_name))
    }

    @Test
    fun seasonRankingStartedByIntent() {
        login()
        val main = Host.top()
        main.startActivity(Intent(main, SeasonAcitvity::class.java))
        Host.waitUntil { Host.top() is SeasonAcitvity && all(R.id.tv_top_gap).isNotEmpty() }

        // The expected season ranking comes from the server data: each artist code's totals are
        // summed over the season's votes, so totals of 40 and 25 for one code give 65, and the
        // sums are then sorted from highest.
        val sums = HashMap<String, Long>()
        state.db.getAsJsonObject("season").getAsJsonArray("votes").forEach { id ->
            state.find("votes", "_id", id.asString).getAsJsonArray("contents").forEach {
                val c = it.asJsonObject
                sums.merge(c.get("code").asString, c.get("total").asLong, Long::plus)
            }
        }
        val rank = sums.entries.sortedByDescending { it.value }
        val top = state.find("artists", "code", rank[0].key)
        assertEquals(top.get("name").asString, text(R.id.tv_name))
        assertEquals("%,d".format(rank[0].value), text(R.id.tv_total))
        // The first shown gap view lies in the second-place row, and its text is the first sum
        // minus the second.
        val second = all(R.id.tv_top_gap).first().parent as View
        assertEquals("2", second.findViewById<TextView>(R.id.tv_rank).text)
        assertEquals("%,d".format(rank[0].value - rank[1].value), (all(R.id.tv_top_gap).first() as TextView).text)
    }
}
