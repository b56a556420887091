/*
 * Tests the point screens end to end, mostly through the UI and the server's account fields.
 * openPoints writes the fan's balances into the server's account, logs in, cancels every startup
 * dialog, opens the Point tab and one point kind, and then steps the UI until PointActivity has
 * loaded. The tests then buy, exchange and watch ads through taps, raw touch presses and row
 * clicks. They check the texts on screen and the balances and view counts on the server
 * afterwards. The helpers step the UI a fixed number of times after acting, so each assertion sees
 * the screen after it has finished updating.
 */
package com.briderix.thekking

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.briderix.thekking._frame._main.fragment.point.PointFragment
import com.briderix.thekking._frame.point.PointActivity
import com.briderix.thekking._frame.point.activity.GoogleBilling
import com.google.gson.JsonObject
import com.tnkfactory.ad.TnkOfferwall
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standin.host.Host
import standin.server.State

/** The point hub, buying and exchanging points, earning them through ads. */
@RunWith(RobolectricTestRunner::class)
class PointTest {

    /**
     * A getter, so every use returns the live account object; addProperty on it changes the
     * server's data directly.
     */
    private val fan: JsonObject get() = Host.server.state().account("fan@example.com")

    /**
     * The field must exist on the account, or asLong has nothing to read.
     */
    private fun balance(field: String) = fan.get(field).asLong

    /** Sets the fan's balances on the server, then logs in and opens one kind on the Point tab. */
    private fun openPoints(kind: Int, vararg balances: Pair<String, Long>): PointFragment {
        Host.server
        // Balances are written before login, so the app loads them already changed.
        balances.forEach { (field, value) -> fan.addProperty(field, value) }
        Flows.loginByEmail()
        // Login always shows at least one dialog here; each one is cancelled, or the tab tap would
        // land on the dialog.
        Host.waitUntil { Host.dialog() != null }
        while (Host.dialog() != null) Flows.tap(R.id.btn_cancel)
        Flows.tap(R.id.btn_point)
        // single() fails unless exactly one PointFragment is attached, so the hub is found without
        // knowing its tag.
        val hub = (Host.top() as AppCompatActivity).supportFragmentManager.fragments.filterIsInstance<PointFragment>().single()
        // kind is the id of a kind's button on the hub, such as R.id.layout_blue.
        Flows.tap(kind)
        Host.waitUntil { Host.top() is PointActivity }
        // Twenty steps give PointActivity time to finish its server loads before the caller reads
        // its views.
        repeat(20) { Host.step() }
        return hub
    }

    private fun text(id: Int) = (Flows.view(id) as TextView).text.toString()

    /** A short press, as a finger gives it (the exchange buttons count touches, not clicks). */
    private fun press(id: Int) {
        val v = Flows.view(id)!!
        val t = SystemClock.uptimeMillis()
        // DOWN and UP at the same point 50 ms apart. performClick would skip the touch handling
        // that these buttons count.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        Host.step()
    }

    /** Taps the charge-list row with this title (the heart tab's list has no exchange beside it). */
    private fun tapRow(title: String) {
        // The heart tab uses layout_list_items1 and the other tabs layout_list_items, so the first
        // id that exists wins.
        val rows = (Flows.view(R.id.layout_list_items1) ?: Flows.view(R.id.layout_list_items)) as ViewGroup
        (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_name).text == title }.performClick()
        repeat(20) { Host.step() }
    }

    private fun waitForMessage(part: String) = Host.waitUntil { Host.dialog() != null && Host.screen().contains(part) }

    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_text)?.text?.toString()

    /**
     * reward_views on the server is keyed by the date (the first 10 characters of State.now())
     * plus "/ad/type". A missing object or key counts as 0.
     */
    private fun todayViews(ad: Int, type: Int) =
        fan.getAsJsonObject("reward_views")?.get(State.now().substring(0, 10) + "/$ad/$type")?.asLong ?: 0

    @Test
    fun pointHubShowsTheProductsAndABuyGetsTheUnpaidAnswer() {
        val hub = openPoints(R.id.layout_blue, "point1" to 500)
        // The hub's lounge brought the server's point banners.
        assertEquals(View.VISIBLE, hub.bind.layoutPager.visibility)

        val screen = Host.screen()
        assertTrue(screen.contains("Blue points"))
        // Every product in the server's point_products must show its name on screen.
        Host.server.state().all("point_products").forEach { assertTrue(screen.contains(it.get("name").asString)) }

        Flows.view(R.id.btn_buy)!!.performClick()
        Host.waitUntil { Host.top() is GoogleBilling }
        repeat(40) { Host.step() }
        // Billing answers unavailable: the code starts no purchase flow and shows nothing more.
        assertFalse((Host.top() as GoogleBilling).billingClient.isReady)
        assertNull(Host.dialog())
        // Because billing never became ready, the balance stays 500 and no payment with seq 2 is
        // recorded.
        assertEquals(500, balance("point1"))
        assertTrue(Host.server.state().all("payments").none { it.get("seq").asLong == 2L })
    }

    @Test
    fun exchangingBluePointsForHeartVotesAtTheShownRate() {
        openPoints(R.id.layout_blue, "point1" to 500, "vr1" to 100)
        Flows.tap(R.id.tv_tab2)
        Flows.tap(R.id.btn_menu_policy)

        // Each press adds 10, so two presses use 20 blue points and the screen shows 8 heart votes
        // in return.
        press(R.id.btn_plus)
        press(R.id.btn_plus)
        assertEquals("20", text(R.id.tv_use_point))
        // Only the digits are kept, because the result label carries words around the number.
        assertEquals("8", text(R.id.tv_result_point).filter { it.isDigit() })

        Flows.tap(R.id.btn_ok)
        waitForMessage("8")
        // 500 − 20 = 480 blue points and 100 + 8 = 108 heart votes, matching what the screen
        // promised.
        assertEquals(480, balance("point1"))
        assertEquals(108, balance("vr1"))
    }

    @Test
    fun exchangeRefusesNothingChosenAndMoreThanTheUserHas() {
        openPoints(R.id.layout_pink, "point2" to 15, "vr1" to 100)
        Flows.tap(R.id.tv_tab2)
        (Flows.view(R.id.layout_list_exchange) as ViewGroup).getChildAt(0).performClick()
        repeat(20) { Host.step() }

        // Confirming with nothing chosen gives the empty-amount toast.
        Flows.tap(R.id.btn_ok)
        assertEquals(Host.top().getString(R.string.error_empty_point), toast())

        // 10 pink points a heart vote: a second step would pass the 15 the user has.
        press(R.id.btn_plus)
        press(R.id.btn_plus)
        // After two presses the amount is still 10, so the step limit is the balance.
        assertEquals("10", text(R.id.tv_use_point))

        // Spent elsewhere meanwhile: the server refuses and nothing changes.
        fan.addProperty("point2", 5)
        Flows.tap(R.id.btn_ok)
        // The screen still offers 10, so only the server's check against the new balance of 5 can
        // produce this message.
        assertEquals(Host.top().getString(R.string.error_not_enough_point), toast())
        assertEquals(5, balance("point2"))
        assertEquals(100, balance("vr1"))
    }

    @Test
    fun rewardAdOnThePinkTabPaysPinkPointsAndCountsTheView() {
        // Clears today's views so the count starts at zero; the "5 left" text and the later count
        // of 1 depend on it.
        fan.remove("reward_views")
        openPoints(R.id.layout_pink, "point2" to 300)

        tapRow("Watch an ad")
        assertTrue(Host.screen().contains("(5 left today)"))
        Flows.tap(R.id.btn_ok)

        // The reward message carries the amount 10, and the balance moves from 300 to 310.
        waitForMessage(Host.top().getString(R.string.msg_reward_pink, 10))
        assertEquals(310, balance("point2"))
        assertEquals(1, todayViews(0, 1))
    }

    @Test
    fun rewardLimitReachedShowsTheBlockMessageAndNoAd() {
        Host.server
        // Writes 5 views for ad 0, type 1 today, which is the count at which the previous test's
        // "5 left" is used up.
        fan.add("reward_views", JsonObject().also { it.addProperty(State.now().substring(0, 10) + "/0/1", 5) })
        openPoints(R.id.layout_pink, "point2" to 300)

        tapRow("Watch an ad")
        assertTrue(Host.screen().contains(Host.top().getString(R.string.msg_question_reward_limit_block)))
        Flows.tap(R.id.btn_ok)
        repeat(20) { Host.step() }
        // With the limit reached, OK closes the box without opening an ad or a reward message, and
        // the balance stays 300.
        assertNull(Host.dialog())
        assertEquals(300, balance("point2"))
    }

    @Test
    fun unityAdOnTheHeartTabPaysHeartVotes() {
        fan.remove("reward_views")
        openPoints(R.id.layout_vr, "vr1" to 100)

        tapRow("Watch an ad_2")
        Flows.tap(R.id.btn_ok)

        waitForMessage(Host.top().getString(R.string.msg_reward_vr1, 5))
        assertEquals(105, balance("vr1"))
        // The view is counted under ad 2, type 2, unlike the pink tab's ad 0, type 1.
        assertEquals(1, todayViews(2, 2))
    }

    @Test
    fun tapjoyOfferwallOpensAndLeavesNoLoadingBehind() {
        openPoints(R.id.layout_pink)

        tapRow("Free charge")
        Flows.tap(R.id.btn_ok)
        repeat(20) { Host.step() }

        // Neither a loading dialog nor an error toast may remain after the offerwall is opened.
        assertNull(Host.dialog())
        assertNull(toast())
    }

    @Test
    @Config(qualifiers = "ko")
    fun tnkOfferwallOpensForTheUserOnKoreanScreens() {
        // Reset first, so a value left by an earlier test cannot satisfy the assertion.
        TnkOfferwall.shownForUser = null
        openPoints(R.id.layout_pink)

        tapRow(Host.top().getString(R.string.title_offerwall_1) + " 2")
        Flows.tap(R.id.btn_ok)

        // The offerwall must be shown for the logged-in account, identified by its seq as a
        // string.
        assertEquals(fan.get("seq").asString, TnkOfferwall.shownForUser)
    }
}
