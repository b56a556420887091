/*
 * These Robolectric tests cover the mall: its banners, support votes (voting, refunds, writing a
 * vote with the artist and date pickers) and birthday ad votes. Each test logs in through Flows,
 * closes the start popup and moves between screens by tapping shown text, which tapText finds by
 * walking the view tree and scrolling every shown list until the text appears. Results are checked
 * against the server's JSON records read through Host.server.state(), such as the fan's vr1 and
 * vr3 points, a vote's progress and a birthday total. num reads a missing or null field as 0, so
 * before and after sums work on any record, and tests that change seed records put them back in
 * finally blocks.
 */
package com.briderix.thekking

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.briderix.thekking._frame._main.fragment.mall.birthday.RenteLioAcitvity
import com.briderix.thekking._frame._main.fragment.mall.birthday.RenteLioDetailActivity
import com.briderix.thekking._frame._main.fragment.mall.support.SupportActivity
import com.briderix.thekking._frame._main.fragment.mall.support.SupportVoteAcitvity
import com.briderix.thekking._frame._main.fragment.mall.support.SupportVoteDetailAcitvity
import com.briderix.thekking._frame._main.fragment.mall.support.SupportVoteWriteAcitvity
import com.briderix.thekking._frame.board.BoardActivity
import com.briderix.thekking._frame.profile.FavoriteActivity
import com.briderix.thekking._frame.web.WebActivity
import com.google.gson.JsonObject
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.host.Host

/** The mall tab, support votes (vote, refund, write) and birthday ads. */
@RunWith(RobolectricTestRunner::class)
class MallTest {

    private val state get() = Host.server.state()
    /**
     * The seed account that every mall test logs in as and spends points from.
     */
    private fun fan() = state.account("fan@example.com")
    private fun supportVote(id: String) = state.find("support_votes", "_id", id)
    private fun text(id: Int) = (Flows.view(id) as TextView).text.toString()
    private fun str(id: Int) = Host.top().getString(id)
    /**
     * The text of the app's custom toast view; with no toast shown, toString on null gives the
     * string "null", which matches no message.
     */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_text)?.text.toString()

    /** The first shown text on the top screen that holds [label]. */
    private fun find(label: String): View? {
        // Depth first, it skips whole hidden subtrees and matches any text that contains the
        // label, returning the first hit.
        fun walk(v: View): View? {
            if (!v.isShown) return null
            if (v is TextView && v.text.toString().contains(label)) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))?.let { return it }
            return null
        }
        return walk(Host.top().window.decorView)
    }

    /**
     * Collects every shown RecyclerView under v into the same out list through the recursion.
     */
    private fun lists(v: View, out: MutableList<RecyclerView> = ArrayList()): List<RecyclerView> {
        if (v is RecyclerView && v.isShown) out.add(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) lists(v.getChildAt(i), out)
        return out
    }

    /** Taps the row (or [id] inside it) that shows [label], scrolling the lists until it shows. */
    private fun tapText(label: String, id: Int = 0) {
        // Each failed check scrolls every shown list by 200 pixels, so rows below the screen get
        // bound until the label appears.
        Host.waitUntil {
            find(label) != null || false.also { lists(Host.top().window.decorView).forEach { it.scrollBy(0, 200) } }
        }
        var v: View = find(label)!!
        // From the text it climbs to the first ancestor that holds id, or with no id to the first
        // ancestor with a click listener; it throws if it runs past the root.
        while (if (id != 0) v.findViewById<View>(id) == null else !v.hasOnClickListeners()) v = v.parent as View
        (if (id != 0) v.findViewById(id) else v).performClick()
        // The 20 steps let the screen or dialog opened by the click settle.
        repeat(20) { Host.step() }
    }

    private fun login() {
        Flows.loginByEmail()
        // After login the notice popup is the first dialog; its cancel button closes it.
        Host.waitUntil { Host.dialog() != null }
        Flows.tap(R.id.btn_cancel)
    }

    /**
     * Reified so the class check uses T's class at run time.
     */
    private inline fun <reified T> waitFor() = Host.waitUntil { T::class.java.isInstance(Host.top()) }

    /** Support group on the ranking home, then the product, then the in-progress vote list. */
    private fun openSupportVotes() {
        login()
        // The support group row of the ranking home, then the product row, lead to the vote list.
        tapText("Subway ads")
        waitFor<SupportActivity>()
        tapText("Subway screen (1 week)")
        waitFor<SupportVoteAcitvity>()
    }

    /** The open vote box: adds 100, then OK and the confirmation's yes. */
    private fun vote100() {
        // btn_plus_2 adds 100; the first OK submits, the second confirms, and the message that
        // follows has its own OK.
        Host.waitUntil { Flows.shown(R.id.btn_plus_2) }
        Flows.tap(R.id.btn_plus_2)
        Flows.tap(R.id.btn_ok)
        Flows.tap(R.id.btn_ok)
        Host.waitUntil { Flows.shown(R.id.tv_msg) }
        Flows.tap(R.id.btn_ok)
    }

    @Test
    fun mallTabShowsItsBannersAndABannerOpensItsBoard() {
        // Banner 4 is the one titled "Support your artist", checked through its click count.
        val banner = state.find("banners", "_id", "7a0000000000000000000004")!!
        val clicks = num(banner, "clicks")
        login()
        Flows.tap(R.id.btn_store)

        // The tap goes to the iv_banner in the row that shows the title, since the title text has
        // no click listener of its own.
        tapText("Support your artist", R.id.iv_banner)

        waitFor<BoardActivity>()
        Host.waitUntil { find("Welcome to the vote") != null }
        assertEquals(clicks + 1, num(banner, "clicks"))
    }

    @Test
    fun supportVoteSpendsPointsAndRaisesTheProgress() {
        // Support vote 1 is still recruiting and gets the 100 points.
        val id = "7f0000000000000000000001"
        val vr3 = num(fan(), "vr3")
        val progress = num(supportVote(id), "progress")
        openSupportVotes()

        tapText("Alice_" + str(R.string.request_1))
        waitFor<SupportVoteDetailAcitvity>()
        Host.waitUntil { find("Central Station") != null }
        // A recruiting vote has no result to show.
        assertFalse(Flows.shown(R.id.btn_detail))
        Flows.tap(R.id.btn_vote)
        vote100()

        assertEquals(vr3 - 100, num(fan(), "vr3"))
        assertEquals(progress + 100, num(supportVote(id), "progress"))
        Host.waitUntil { !Flows.shown(R.id.btn_plus_2) }
        // The percent uses integer division: with progress 2400, (2400 + 100) * 100 / 10000 gives
        // 25 and shows "25%".
        assertEquals("%,d%%".format((progress + 100) * 100 / 10000), text(R.id.tv_progress))
    }

    @Test
    fun tooFewRightsOffersPointsInsteadOfTheVoteBox() {
        val vr3 = num(fan(), "vr3")
        // Five rights are too few for the vote, so the app shows a message instead of the box; the
        // finally puts back the seed value.
        fan().addProperty("vr3", 5)
        try {
            openSupportVotes()
            tapText("Alice_" + str(R.string.request_1))
            waitFor<SupportVoteDetailAcitvity>()
            Host.waitUntil { find("Central Station") != null }
            Flows.tap(R.id.btn_vote)

            assertEquals(str(R.string.msg_min_vote_not_enough), text(R.id.tv_msg))
            assertTrue(!Flows.shown(R.id.btn_plus_2))
        } finally {
            fan().addProperty("vr3", vr3)
        }
    }

    @Test
    fun aRecruitingEndWithoutItsTimeStillListsAndOpensTheVote() {
        val vote = supportVote("7f0000000000000000000001")
        val edate = vote.get("edate")
        // An end date without a time part; the range then shows the start date and an empty end.
        vote.addProperty("edate", "2027-06-30")
        try {
            openSupportVotes()
            tapText("Alice_" + str(R.string.request_1))
            waitFor<SupportVoteDetailAcitvity>()
            Host.waitUntil { find("Central Station") != null }
            assertEquals(str(R.string.desc_recruit_range).format("2026.12.01", ""), text(R.id.tv_date))
        } finally {
            // add rather than addProperty, because the saved value is a JsonElement.
            vote.add("edate", edate)
        }
    }

    @Test
    fun aFailedSupportVoteRefundsItsPointsOnce() {
        val id = "7f0000000000000000000002"
        val vr3 = num(fan(), "vr3")
        // A closed vote with a result URL shows a detail button that loads it.
        val result = Host.server.url() + "privacy_policy.html"
        supportVote(id).addProperty("result", result)
        openSupportVotes()
        // The completed tab lists the closed votes, among them Chris's.
        tapText(str(R.string.completed))

        tapText("Chris_")
        waitFor<SupportVoteDetailAcitvity>()
        // The refund label appears once the closed vote's detail has loaded.
        Host.waitUntil { text(R.id.tv_complete) == str(R.string.request_refund) }
        Flows.tap(R.id.tv_complete)
        Host.waitUntil { Flows.shown(R.id.tv_msg) }
        // The message holds the 200 points this account put into the vote, which the next step
        // returns to vr3.
        assertEquals(str(R.string.msg_refund).format(200L), text(R.id.tv_msg))
        Flows.tap(R.id.btn_ok)

        assertEquals(vr3 + 200, num(fan(), "vr3"))
        assertEquals(str(R.string.completed_refund), text(R.id.tv_complete))
        // The server records the refund in the vote's refunded array, and the button changes to
        // the refunded label.
        assertTrue(supportVote(id).getAsJsonArray("refunded").any { it.asString == "2" })

        // The closed vote's result opens in the web screen.
        Flows.tap(R.id.btn_detail)
        Host.waitUntil { Host.top() is WebActivity }
        assertEquals(result, shadowOf((Flows.view(R.id.container) as ViewGroup).getChildAt(0) as WebView).lastLoadedUrl)
        // Clears the result again so other tests see the vote without one.
        supportVote(id).add("result", com.google.gson.JsonNull.INSTANCE)
    }

    @Test
    fun writeASupportVoteWithTheArtistPicker() {
        val items = listOf(R.id.btn_item1, R.id.btn_item2, R.id.btn_item3, R.id.btn_item4)
        val vr3 = num(fan(), "vr3")
        val count = state.list("support_votes").size()
        openSupportVotes()
        val list = Host.top().findViewById<RecyclerView>(R.id.list)
        Host.waitUntil { list.adapter!!.itemCount > 0 }
        val rows = list.adapter!!.itemCount
        Flows.tap(R.id.btn_write)
        waitFor<SupportVoteWriteAcitvity>()
        // "-100" is the price shown once the write screen has loaded.
        Host.waitUntil { text(R.id.tv_price) == "-100" }
        // Before an artist is picked, each option shows once.
        assertFalse(Flows.shown(R.id.btn_dummy))

        // No artist yet: the option buttons say so.
        Flows.tap(R.id.btn_item2)
        assertEquals(str(R.string.error_empty_favorite_artist), toast())

        // Bella may have any option: each chosen one lights up alone; debut and "..." pick from their lists first.
        Flows.tap(R.id.layout_artist)
        waitFor<FavoriteActivity>()
        Flows.tap(R.id.tv_tab2)
        Flows.type(R.id.ed_search, "bella")
        Flows.tap(R.id.btn_search)
        tapText("Bella")
        waitFor<SupportVoteWriteAcitvity>()
        // Item 2 is chosen twice, so the loop checks that choosing again still leaves one lit
        // option; when an option opens a picker dialog, its first row is taken.
        for (item in listOf(R.id.btn_item2, R.id.btn_item3, R.id.btn_item4, R.id.btn_item2, R.id.btn_item1)) {
            Flows.tap(item)
            Host.dialog()?.findViewById<RecyclerView>(R.id.list)?.let { it.getChildAt(0).performClick(); Host.step() }
            // Only the chosen option button has white text.
            assertEquals(listOf(item), items.filter { (Flows.view(it) as TextView).currentTextColor == Color.WHITE })
        }

        Flows.tap(R.id.layout_artist)
        waitFor<FavoriteActivity>()
        tapText("Alice")
        waitFor<SupportVoteWriteAcitvity>()
        // Alice's birthday support vote for this product is still open: the server refuses another.
        Flows.tap(R.id.btn_item1)
        assertEquals(str(R.string.error_exist_support_vote), toast())
        // Item 2 is accepted for Alice and stays chosen for the write.
        Flows.tap(R.id.btn_item2)


        // No date yet: nothing is sent.
        Flows.tap(R.id.btn_write)
        // With an artist and option but no date, the write stops before any call, so the vote
        // count is unchanged.
        assertEquals(str(R.string.error_empty_parameter), toast())
        assertEquals(count, state.list("support_votes").size())

        // The calendar button shows the date picker under the tag "Datepickerdialog", found here
        // to pick a day 40 days ahead.
        Flows.tap(R.id.btn_calander)
        val day = Calendar.getInstance().apply { add(Calendar.DATE, 40) }
        val picker = Host.top().let { it as SupportVoteWriteAcitvity }.supportFragmentManager
            .findFragmentByTag("Datepickerdialog") as DatePickerDialog
        picker.onDayOfMonthSelected(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH])
        // The day only counts once the picker's OK is tapped.
        Flows.tap(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok)
        Flows.tap(R.id.btn_write)

        waitFor<SupportVoteAcitvity>()
        assertEquals(count + 1, state.list("support_votes").size())
        // The new vote is the last record: Alice's code, the chosen option sent as request 1 and
        // the picked date.
        val added = state.list("support_votes").last().asJsonObject
        assertEquals("A001", added.get("code").asString)
        assertEquals(1, added.get("request").asInt)
        // Calendar months start at 0, so the expected date adds 1 to the month.
        assertEquals("%04d-%02d-%02d".format(day[Calendar.YEAR], day[Calendar.MONTH] + 1, day[Calendar.DAY_OF_MONTH]),
            added.get("edate").asString.substring(0, 10))
        // Writing a vote costs 100 points.
        assertEquals(vr3 - 100, num(fan(), "vr3"))
        // The write's REFRESH result reloads the list beneath, which now holds the new vote.
        Host.waitUntil { list.adapter!!.itemCount == rows + 1 }
    }

    @Test
    fun anOptionChosenForOneArtistIsNotSentForTheNext() {
        val vr3 = num(fan(), "vr3")
        val count = state.list("support_votes").size()
        openSupportVotes()
        Flows.tap(R.id.btn_write)
        waitFor<SupportVoteWriteAcitvity>()
        Host.waitUntil { text(R.id.tv_price) == "-100" }
        Flows.tap(R.id.btn_calander)
        val day = Calendar.getInstance().apply { add(Calendar.DATE, 40) }
        ((Host.top() as SupportVoteWriteAcitvity).supportFragmentManager.findFragmentByTag("Datepickerdialog") as DatePickerDialog)
            .onDayOfMonthSelected(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH])
        Flows.tap(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok)
        // Picks an artist through the search tab of the favorite screen, then waits to return to
        // the write screen.
        fun pick(name: String) {
            Flows.tap(R.id.layout_artist)
            waitFor<FavoriteActivity>()
            Flows.tap(R.id.tv_tab2)
            Flows.type(R.id.ed_search, name.lowercase())
            Flows.tap(R.id.btn_search)
            tapText(name)
            waitFor<SupportVoteWriteAcitvity>()
        }
        pick("Bella")
        Flows.tap(R.id.btn_item1) // validated for Bella
        // Changing the artist drops the option validated for Bella.
        pick("Chris")

        // Chris has no option chosen: nothing is sent.
        Flows.tap(R.id.btn_write)
        assertEquals(str(R.string.error_empty_parameter), toast())
        assertEquals(count, state.list("support_votes").size())
        // Nothing was sent, so no points were spent.
        assertEquals(vr3, num(fan(), "vr3"))
    }

    @Test
    fun birthdayAdsStartedByIntentListDetailAndVote() {
        val birth = state.find("births", "_id", "8a0000000000000000000001")!!
        // Alice's entry is the first item of the birthday ad's contents, which holds its total.
        val alice = birth.getAsJsonArray("contents")[0].asJsonObject
        val total = num(alice, "total")
        val vr1 = num(fan(), "vr1")
        val main = Flows.loginByEmail()
        // The birthday ad screen is started by intent from the main screen, not through a menu.
        main.startActivity(Intent(main, RenteLioAcitvity::class.java))
        waitFor<RenteLioAcitvity>()
        Host.waitUntil { find("Birthday ads of December") != null }
        assertTrue(find("2026.12.01 ~ 2026.12.24") != null)

        // Too few rights: OK with nothing added only shakes the box.
        tapText("Alice", R.id.btn_vote)
        // OK with nothing added shows the empty-vote message and leaves the box open, so the
        // cancel that follows closes it.
        Flows.tap(R.id.btn_ok)
        assertEquals(str(R.string.error_empty_voting), toast())
        Flows.tap(R.id.btn_cancel)

        tapText("Alice", R.id.btn_vote)
        // The birthday vote spends vr1, unlike the support votes, which spend vr3.
        vote100()
        assertEquals(total + 100, num(alice, "total"))
        assertEquals(vr1 - 100, num(fan(), "vr1"))
        // The list shows the new total with grouping, e.g. 1,500.
        Host.waitUntil { find("%,d".format(total + 100)) != null }

        // The ad's banner opens the detail screen with its ad place and goal text.
        tapText("Birthday ads of December", R.id.iv_banner)
        waitFor<RenteLioDetailActivity>()
        assertTrue(find("City Square screen") != null)
        assertTrue(find("reaches the goal") != null)
    }

    @Test
    fun aBirthdayAdsRefundButtonKeepsNoVoteClickAfterTheRecruitmentFails() {
        val birth = state.find("births", "_id", "8a0000000000000000000001")!!
        // The voters map of the second entry, Dana's, keyed by account seq.
        val voters = birth.getAsJsonArray("contents")[1].asJsonObject.getAsJsonObject("voters")
        val main = Flows.loginByEmail()
        main.startActivity(Intent(main, RenteLioAcitvity::class.java))
        waitFor<RenteLioAcitvity>()
        // Dana's row is bound while the vote runs.
        Host.waitUntil { find("Dana") != null || false.also { lists(Host.top().window.decorView).forEach { it.scrollBy(0, 200) } } }
        birth.addProperty("status", 3)
        // Sets status 3, which this test uses as a failed recruitment, and adds a 100 point vote
        // by this account.
        voters.addProperty(fan().get("seq").asString, 100)
        try {
            // The user pulls the list to refresh it, and the same rows are bound again.
            val swipe = Flows.view(R.id.swipe)
            // SwipeRefreshLayout keeps its listener in the private field mListener; calling
            // onRefresh on it reloads the list as a pull would.
            val listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener")
            listener.isAccessible = true
            (listener.get(swipe) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
            // The failed label shows that the rows were bound again with the new status.
            Host.waitUntil { find(str(R.string.recruitment_failed)) != null }

            // The refund button asks nothing of the closed vote.
            ShadowToast.reset()
            tapText("Dana", R.id.btn_vote)
            assertEquals(null, ShadowToast.getLatestToast())
            assertEquals(null, Host.dialog())
        } finally {
            // Puts back the running status and removes this account's vote.
            birth.addProperty("status", 1)
            voters.remove(fan().get("seq").asString)
        }
    }

    /**
     * Missing objects, absent fields and JSON nulls all read as 0, so a record without a field
     * still gives a number to compare.
     */
    private fun num(o: JsonObject?, f: String) = if (o == null || !o.has(f) || o.get(f).isJsonNull) 0L else o.get(f).asLong
}
