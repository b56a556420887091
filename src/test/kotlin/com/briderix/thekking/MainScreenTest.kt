/*
 * These Robolectric tests drive the app's main screen through Host and the in-process server state
 * it exposes: each test logs in with Flows, steps the looper until a condition holds, and then
 * checks both the views and the server's JSON records. Tests that change data use an account of
 * their own or undo their additions in finally blocks, so later tests see the seed data. Helpers
 * walk the whole view tree of the top screen or a dialog to find shown text, rows and lists,
 * instead of relying on ids that repeat across pager pages and list rows. Most tests first close
 * the notice popup that covers the main screen after login.
 */
package com.briderix.thekking

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.briderix.thekking._frame._main.MainActivity
import com.briderix.thekking._frame._main.fragment.ranking.adapter.RankingSectionVoteAdapter
import com.briderix.thekking._frame._main.fragment.ranking.event.EventVoteAcitvity
import com.briderix.thekking._frame._main.fragment.ranking.vote.VoteAcitvity
import com.briderix.thekking._frame.artist.ArtistActivity
import com.briderix.thekking._frame.board.BoardActivity
import com.briderix.thekking._frame.web.WebActivity
import com.briderix.thekking.common.adapter.BannerPagerAdapter
import com.briderix.thekking.common.model.EventBusMsg
import com.briderix.thekking.common.model.NoticeIgnore
import com.briderix.thekking.network.model.BannerResponse
import com.briderix.thekking.util.SPUtil
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.messaging.FirebaseMessaging
import com.tnkfactory.ad.rwd.TnkSdkController
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.host.Host

/** The main screen, the ranking home, the notice popup at start, the board. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    /**
     * A getter rather than a stored value, so each use reads the server's current state.
     */
    private val state get() = Host.server.state()

    /** A fresh account of its own, so that changes stay out of the seed accounts. */
    private fun ownAccount(name: String) = state.addAccount("$name@example.com", "pw123456", name)

    /**
     * Flattens the tree depth first, root before children, hidden views included; callers filter
     * on isShown themselves.
     */
    private fun views(root: View = Host.top().window.decorView): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Matches the whole text exactly and only on shown views; passing a dialog's decor view as
     * root checks the dialog instead of the screen.
     */
    private fun shownText(text: String, root: View = Host.top().window.decorView) =
        views(root).any { it is TextView && it.isShown && it.text.toString() == text }

    /**
     * The tab pager of the top screen: the point tab is page 1 and the store tab page 2.
     */
    private fun pager() = Host.top().findViewById<ViewPager>(R.id.main_pager)

    /**
     * A banner record without a clicks field counts as 0, so a first click still reads as before +
     * 1.
     */
    private fun clicks(id: String) = state.find("banners", "_id", id).get("clicks")?.asLong ?: 0L

    /** Lets the answers of a screen just opened arrive within this test, not in the next one. */
    private fun rest() = repeat(60) { Host.step() }

    /**
     * Cancels the dialog instead of tapping its button, so no "ignore for today" entry is written
     * and the popup keeps showing on later starts.
     */
    private fun closePopup() {
        Host.waitUntil { Host.dialog()?.findViewById<View>(R.id.btn_cancel) != null }
        Host.dialog()!!.cancel()
        // One step lets the dismissal settle before the test taps the screen beneath.
        Host.step()
    }

    @Test
    fun mainScreenSendsItsStartCallsAndSwitchesPagesByTab() {
        // Both static values are set before login, because the start calls read them then; the
        // test waits until the server's account record holds both.
        FirebaseMessaging.token = "token-main-6"
        AdvertisingIdClient.advertisingId = "adid-main-6"
        val a = ownAccount("main6")
        try {
            val main = Flows.loginByEmail("main6@example.com", "pw123456")
            Host.waitUntil { a.get("adid")?.asString == "adid-main-6" && a.get("token")?.asString == "token-main-6" }
            // The reward SDK user name is the account's seq, read back from the server record.
            assertEquals(a.get("seq").asString, TnkSdkController.getUserName(main))

            Flows.tap(R.id.btn_point)
            assertEquals(1, pager().currentItem)
            assertTrue(Flows.shown(R.id.btn_point_select))
            Flows.tap(R.id.btn_store)
            assertEquals(2, pager().currentItem)
            // The play button leaves the pager on page 2, the same page the store button opened.
            Flows.tap(R.id.btn_play)
            assertEquals(2, pager().currentItem)
            rest()
        } finally {
            // Restores the static values that other tests expect.
            FirebaseMessaging.token = "stand-in-fcm-token"
            AdvertisingIdClient.advertisingId = "00000000-0000-0000-0000-000000000000"
        }
    }

    @Test
    fun busMessagesRefreshTheCustomerAndMoveTheTab() {
        val a = ownAccount("bus6")
        Flows.loginByEmail("bus6@example.com", "pw123456")
        // Changed on the server only: the screen shows it after the refresh message, and 4321
        // appears with grouping as "4,321".
        a.addProperty("point1", 4321)
        EventBus.getDefault().post(EventBusMsg.CustomerDataRefresh())
        Host.waitUntil { (Flows.view(R.id.tv_point1) as TextView).text == "4,321" }

        // The tab move takes effect after one looper step.
        EventBus.getDefault().post(EventBusMsg.MoveTabEvent(1))
        Host.step()
        assertEquals(1, pager().currentItem)
    }

    @Test
    fun rankingHomeShowsTheLoungeAndABannerOpensItsVote() {
        Flows.loginByEmail()
        closePopup()
        // The lounge loads after the popup closes; waiting for its banner title shows the home has
        // bound its sections.
        Host.waitUntil { shownText("Monthly vote is open") }
        assertTrue(shownText(Host.top().getString(R.string.title_section_rank)))
        val before = clicks("7a0000000000000000000001")

        // Several iv_banner views can be in the tree, so the banner is picked by the title in its
        // own parent.
        val banner = views().first { it.id == R.id.iv_banner && it.isShown &&
            ((it.parent as View).findViewById<TextView>(R.id.tv_title)).text == "Monthly vote is open" }
        banner.performClick()
        Host.waitUntil { Host.top() is VoteAcitvity }

        // The vote screen receives the whole lounge list plus an index; the vote is the item at
        // vote_index.
        assertEquals("6c0000000000000000000001", (Host.top().intent.getParcelableArrayListExtra<com.briderix.thekking.network.model.LoungeResponse>("data")
            ?: emptyList()).let { list -> list[Host.top().intent.getIntExtra("vote_index", -1)]._id })
        // The click is counted by a server call that runs apart from opening the screen, so the
        // test waits for it.
        Host.waitUntil { clicks("7a0000000000000000000001") == before + 1 }
        rest()
    }

    @Test
    fun eachBannerTypeOpensItsTargetAndCountsTheClick() {
        val main = Flows.loginByEmail()
        closePopup()
        // The shadow application records started activities, which lets each banner type be
        // checked by the intent it fires.
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        // The adapter gets no banners; bannerAction is called directly with built responses, so
        // each type is tested apart from the pager.
        val adapter = BannerPagerAdapter(main, emptyList())
        val id = "7a0000000000000000000003"
        val before = clicks(id)
        fun open(type: Int, vid: String?, url: String?): Intent? {
            // Drains intents left over from earlier steps, so the next read returns the one this
            // bannerAction started.
            while (app.nextStartedActivity != null) { }
            adapter.bannerAction(BannerResponse(id, type, vid, url, "t", "p"))
            return app.nextStartedActivity
        }
        // Type mapping checked here: 1 web screen, 2 vote, 3 event vote, 4 and 7 an outside
        // ACTION_VIEW, 5 board, 6 artist.
        assertEquals(WebActivity::class.java.name, open(1, null, "http://127.0.0.1/")!!.component!!.className)
        assertEquals(VoteAcitvity::class.java.name, open(2, "6c0000000000000000000001", null)!!.component!!.className)
        assertEquals(EventVoteAcitvity::class.java.name, open(3, "6e0000000000000000000001", null)!!.component!!.className)
        assertEquals(Intent.ACTION_VIEW, open(4, null, "http://127.0.0.1/x")!!.action)
        assertEquals(BoardActivity::class.java.name, open(5, "7c0000000000000000000001", null)!!.component!!.className)
        assertEquals(ArtistActivity::class.java.name, open(6, null, "A001")!!.component!!.className)
        assertEquals(Intent.ACTION_VIEW, open(7, null, "http://127.0.0.1/y")!!.action)
        // The empty id opens nothing, but the click still counts.
        assertNull(open(2, "000000000000000000000000", null))
        // Type 0 opens a dialog with an image, found by its iv_image, instead of starting a
        // screen.
        open(0, "7b0000000000000000000001", null)
        // Nine bannerAction calls on the same banner id (seven targets, the empty id and type 0)
        // each add a click, so the count rises by 9.
        Host.waitUntil { Host.dialog()?.findViewById<View>(R.id.iv_image) != null && clicks(id) == before + 9 }
    }

    /** The ranking home's vote tiles, the home scrolled down to them. */
    private fun voteTiles(): RecyclerView {
        // The vote section's inner list counts only once it is bound and has items.
        fun tiles() = views().firstOrNull { it is RecyclerView && it.adapter is RankingSectionVoteAdapter && it.adapter!!.itemCount > 0 } as RecyclerView?
        val home = views().first { it is RecyclerView && it.id == R.id.list } as RecyclerView
        var at = 0
        // If the tiles are not bound, the lambda scrolls the home list to the next position and
        // returns false; with 5 rows it visits 0,1,2,3,4,0 and so on, and the ?: 1 keeps the
        // modulo from dividing by zero while the adapter is unset.
        Host.waitUntil { tiles() != null || false.also { home.scrollToPosition(at++ % (home.adapter?.itemCount ?: 1)) } }
        return tiles()!!
    }

    @Test
    fun rankingHomeReloadsTheLoungeWhenTheScreenComesBack() {
        val a = ownAccount("back6")
        Flows.loginByEmail("back6@example.com", "pw123456")
        closePopup()
        // The tile count before the server gains a vote, compared after the return.
        val count = voteTiles().adapter!!.itemCount
        // The tile's layout_frame carries the click that opens the vote screen.
        voteTiles().getChildAt(0).findViewById<View>(R.id.layout_frame).performClick()
        Host.waitUntil { Host.top() is VoteAcitvity }

        // While the vote screen is on top, the server gets a new vote and the account more hearts.
        a.addProperty("vr1", 77)
        // A copy of the first vote under a new id and title, so it is a valid vote the home can
        // list.
        val added = state.all("votes")[0].deepCopy().apply { addProperty("_id", "6c00000000000000000000ff"); addProperty("title", "Vote of the week") }
        state.list("votes").add(added)
        try {
            // Going back to the main screen makes the ranking home reload the lounge; the wait
            // checks for one more tile.
            Host.top().onBackPressed()
            Host.waitUntil { Host.top() is MainActivity && voteTiles().adapter!!.itemCount == count + 1 }
            voteTiles().scrollToPosition(count)
            // tv_point2 showing 77 proves the account's hearts were reloaded along with the
            // lounge.
            Host.waitUntil { shownText("Vote of the week") && (Flows.view(R.id.tv_point2) as TextView).text == "77" }
            // Its tile opens that vote.
            voteTiles().findViewHolderForAdapterPosition(count)!!.itemView.findViewById<View>(R.id.layout_frame).performClick()
            Host.waitUntil { Host.top() is VoteAcitvity }
            val votes = Host.top().intent.getParcelableArrayListExtra<com.briderix.thekking.network.model.LoungeResponse>("data")!!
            assertEquals("Vote of the week", votes.getOrNull(Host.top().intent.getIntExtra("vote_index", -1))?.title)
            rest()
        } finally {
            // Takes the added vote back off the server so other tests see the seed list.
            state.list("votes").remove(added)
        }
    }

    @Test
    fun noticePopupDismissedForTodayStaysAwayOnTheNextStart() {
        Flows.loginByEmail()
        // The popup's cancel button is the "never" button checked next; waiting for it shown means
        // the popup is laid out.
        Host.waitUntil { Host.dialog()?.findViewById<View>(R.id.btn_cancel)?.isShown == true }
        assertTrue(shownText(Host.top().getString(R.string.never), Host.dialog()!!.window!!.decorView))
        // Tapping the button, unlike closePopup's cancel, stores today's date and notice seq 1 as
        // JSON under IGNORE_NOTICE_POPUP.
        Flows.tap(R.id.btn_cancel)
        assertNull(Host.dialog())
        val kept = Gson().fromJson(SPUtil.getString("IGNORE_NOTICE_POPUP"), NoticeIgnore::class.java)
        assertEquals(SimpleDateFormat("yyyyMMdd").format(Date()), kept.date)
        assertEquals(listOf(1L), kept.ignore_list)

        // A fresh start of the app; the 40 steps give a popup time to appear before the test
        // asserts that none did.
        Host.launch()
        Host.waitUntil { Host.top() is MainActivity && shownText("Monthly vote is open") }
        repeat(40) { Host.step() }
        assertTrue(Host.dialog()?.findViewById<View>(R.id.btn_cancel) == null)
    }

    @Test
    fun noticePopupsDismissedOnAnotherDayComeBackAndItsVoteButtonOpensTheVote() {
        // A second notice, without a vote; notice 1 was dismissed on another day.
        val second = JsonObject().apply {
            // Notice 2 has no vote field, so its popup hides btn_ok.
            addProperty("seq", 2); addProperty("_id", "7b0000000000000000000002"); addProperty("status", 1)
            addProperty("pic", "popup.png"); addProperty("type", 0)
        }
        state.list("popups").add(second)
        try {
            // The stored dismissal dates from another day, so it no longer applies and both
            // notices show.
            SPUtil.write("IGNORE_NOTICE_POPUP", "{\"date\":\"20000101\",\"ignore_list\":[1]}")
            Flows.loginByEmail()
            // Every shown dialog with a cancel button, which here means the notice popups.
            fun popups() = ShadowDialog.getShownDialogs().filter { it.isShowing && it.findViewById<View>(R.id.btn_cancel) != null }
            Host.waitUntil { popups().size == 2 }
            // Notice 2 dismissed today: today's list holds it alone, so notice 1 shows on the next start.
            popups().first { !it.findViewById<View>(R.id.btn_ok).isShown }.findViewById<View>(R.id.btn_cancel).performClick()
            Host.waitUntil { popups().size == 1 }
            // Notice 1 is cancelled without recording, so it comes back on the next start.
            popups().single().cancel()
            Host.step()
            Host.launch()
            // After the restart only notice 1 shows, with its vote button; notice 2 stays away
            // because today's list holds it.
            Host.waitUntil { Host.dialog()?.findViewById<View>(R.id.btn_ok)?.isShown == true }
            repeat(20) { Host.step() }
            assertEquals(1, popups().size)
            // The vote button opens the vote and closes its popup, checked just below.
            Flows.tap(R.id.btn_ok)
            Host.waitUntil { Host.top() is VoteAcitvity }
            assertNull(Host.dialog()?.takeIf { it.findViewById<View>(R.id.btn_ok) != null })
            rest()
        } finally {
            // Removes notice 2 so later starts show the seed popups alone.
            state.list("popups").remove(second)
        }
    }

    /** The list row that holds the text, as a user taps it. */
    private fun row(text: String): View {
        // Finds the exact shown text, then climbs to the item view that is a direct child of a
        // RecyclerView; it throws if the text is missing.
        var v: View = views().first { it is TextView && it.isShown && it.text.toString() == text }
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }

    @Test
    fun boardListOpensFromTheRankingHomeWithItsRowsToOpen() {
        val main = Flows.loginByEmail()
        closePopup()
        // The ranking home list; scrolling to its last row binds the notice section near its end.
        val list = views().first { it is RecyclerView && it.id == R.id.list } as RecyclerView
        Host.waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        Host.waitUntil { shownText("★ Support votes are open") }

        // A notice row of the ranking home opens the board at that notice, opened.
        row("★ Support votes are open").performClick()
        // Opening from a notice row shows the board at that notice with its content expanded.
        Host.waitUntil { Host.top() is BoardActivity && shownText("Start a support vote in the Mall tab.") }
        rest()
        assertTrue(!shownText("★ Welcome to the vote"))
        // The board opened from the row lists only that notice, once.
        assertEquals(1, views().count { it is TextView && it.isShown && it.text.toString() == "★ Support votes are open" })
        // Finishing the board returns to the main screen for the "More" path.
        Host.top().finish()
        Host.step()

        // "More" opens the whole notice board; a tapped row opens.
        val more = views().first { it.id == R.id.btn_more && it.isShown &&
            (it.parent as View).findViewById<TextView>(R.id.tv_section_title)?.text == main.getString(R.string.title_notice) }
        // Several sections have btn_more; this one is picked by its section title, the notice
        // title.
        more.performClick()
        Host.waitUntil { Host.top() is BoardActivity && shownText("★ Welcome to the vote") }
        // In the full board the rows start collapsed: a notice's content stays hidden until its
        // row is tapped.
        assertTrue(shownText("★ Support votes are open") && !shownText("Vote for your artists every day."))
        row("★ Welcome to the vote").performClick()
        // One step lets the tapped row expand.
        Host.step()
        assertTrue(shownText("Vote for your artists every day."))
    }

    @Test
    fun boardListOpensFromTheProfileAndAnEmptyBoardSaysSo() {
        Flows.loginByEmail()
        closePopup()
        // The profile's policy menu opens a board with no rows, which shows layout_empty under the
        // policy title.
        Flows.tap(R.id.iv_profile)
        Host.waitUntil { Flows.shown(R.id.btn_menu_policy) }
        Flows.tap(R.id.btn_menu_policy)
        Host.waitUntil { Host.top() is BoardActivity && Flows.shown(R.id.layout_empty) }
        assertTrue(shownText(Host.top().getString(R.string.title_policy)))
    }

    @Test
    fun theQnaBoardPagesThroughEveryRow() {
        // Forty QnA rows, seq 100 to 139; the id is "7c" plus the number padded to 22 digits, e.g.
        // 100 gives a 24 character id.
        val qna = (100 until 140).map { JsonObject().apply {
            addProperty("_id", "7c%022d".format(it)); addProperty("seq", it); addProperty("type", 3); addProperty("status", 1)
            addProperty("title", "Question $it"); addProperty("content", "Answer $it"); add("pics", com.google.gson.JsonArray())
            addProperty("adate", "2026-12-12T00:00:00.000Z")
        } }
        qna.forEach { state.list("boards").add(it) }
        try {
            Flows.loginByEmail()
            closePopup()
            Flows.tap(R.id.iv_profile)
            Host.waitUntil { Flows.shown(R.id.btn_menu_qna) }
            // The server answers under its state's lock: held, the first page comes after the board's first layout, as on a device.
            synchronized(state) {
                Flows.tap(R.id.btn_menu_qna)
                Host.waitUntil { Host.top() is BoardActivity && (Flows.view(R.id.list) as RecyclerView).childCount > 0 }
            }
            Host.waitUntil { shownText("Question 139") }
            val list = Flows.view(R.id.list) as RecyclerView
            // Each scroll to the last row asks for the next page; two rounds of 20 steps load the
            // rest.
            repeat(2) { list.scrollToPosition(list.adapter!!.itemCount - 1); repeat(20) { Host.step() } }
            assertEquals(40 + 1, list.adapter!!.itemCount) // every question and the QnA bottom row
        } finally {
            // Removes the forty rows so other board tests see the seed boards.
            qna.forEach { state.list("boards").remove(it) }
        }
    }
}
