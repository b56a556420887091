/*
 * Tests the profile area through the UI, with the server's account as the judge of what was saved.
 * openProfile logs in and taps the profile picture; the tests then use the edit, favourites,
 * history and level-guide screens from there. For the gallery and camera, the test plays the other
 * app's part: it writes a real PNG, hands the answer back through Robolectric's shadow and stands
 * in for the crop screen's result. Afterwards the tests compare the texts on screen with the
 * server's account, files, artists and history.
 */
package com.briderix.thekking

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.TransitionDrawable
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.briderix.thekking._frame._main.fragment.mall.support.SupportVoteWriteAcitvity
import com.briderix.thekking._frame.history.HistoryActivity
import com.briderix.thekking._frame.history.HistoryDetailActivity
import com.briderix.thekking._frame.level.LevelGuideActivity
import com.briderix.thekking._frame.profile.FavoriteActivity
import com.briderix.thekking._frame.profile.ProfileActivity
import com.briderix.thekking._frame.profile.ProfileEditActivity
import com.briderix.thekking.common.activity._BaseActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.host.Host
import java.io.File

/** Profile, edit profile and photo, favourites, history, level guide. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    /**
     * Looked up on every call, so each read sees the server's latest data for the fan.
     */
    private fun fan() = Host.server.state().account("fan@example.com")

    /**
     * Returns the ProfileActivity, which stays below the screens opened from it.
     */
    private fun openProfile(): Activity {
        Flows.loginByEmail()
        Flows.tap(R.id.iv_profile)
        Host.waitUntil { Host.top() is ProfileActivity }
        return Host.top()
    }

    private fun text(id: Int) = (Flows.view(id) as TextView).text.toString()

    /**
     * `.text.toString()` on a null chain gives the text "null", so with no toast the result is
     * that string rather than null.
     */
    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_text)?.text.toString()

    /** Taps the entry of the showing select box whose text is [res]. */
    private fun select(res: Int) {
        // The select box's rows each hold a Button. first() throws when no row's text matches the
        // resource.
        val list = Host.dialog()!!.findViewById<LinearLayout>(R.id.layout_list)
        val text = Host.top().getString(res)
        (0 until list.childCount).map { list.getChildAt(it).findViewById<Button>(R.id.button) }
            .first { it.text == text }.performClick()
        repeat(5) { Host.step() }
    }

    /** Hands [caller] the answer of another app that it started with [request] (the gallery, the camera). */
    private fun result(caller: Activity, request: Intent, code: Int, data: Intent?) {
        // request must describe the intent that the activity started, so that the shadow can pair
        // this answer with that request.
        shadowOf(caller).receiveResult(request, code, data)
        repeat(5) { Host.step() }
    }

    @Test
    fun editProfileUploadsThePickedCroppedPhotoAndTheNewNick() {
        openProfile()
        assertEquals(fan().get("nick").asString, text(R.id.tv_nick))
        val profile = Host.top()

        Flows.tap(R.id.btn_menu_edit)
        Host.waitUntil { Host.top() is ProfileEditActivity }
        val edit = Host.top()
        Flows.type(R.id.ed_nick, "FanRenamed")
        Flows.tap(R.id.iv_edit_photo)
        select(R.string.albums)

        // The gallery answers with a picked picture: a small PNG that the test makes.
        val png = File(edit.cacheDir, "picked.png")
        // A 40×30 red PNG. Its bytes are compared later with the file that the server stored.
        png.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Matches the gallery pick the edit screen started: ACTION_PICK for image content,
        // answered with the file's URI.
        result(edit, Intent(Intent.ACTION_PICK).setType(MediaStore.Images.Media.CONTENT_TYPE), Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))

        // android-crop's screen opens on the picked picture; it answers with the cropped file.
        val crop = Host.top()
        assertEquals(Uri.fromFile(png), crop.intent.data)
        // The crop screen was told where to write its output. Copying the PNG there unchanged
        // means the upload must equal png's bytes.
        val out = crop.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        png.copyTo(File(out.path!!), overwrite = true)
        crop.setResult(Activity.RESULT_OK, Intent().putExtra(MediaStore.EXTRA_OUTPUT, out))
        crop.finish()
        repeat(5) { Host.step() }

        Flows.tap(R.id.btn_save)
        // Waits for both conditions: the edit screen has closed, and the profile shows the saved
        // nick.
        Host.waitUntil { Host.top() === profile && text(R.id.tv_nick) == "FanRenamed" }

        val pic = fan().get("pic").asString
        assertEquals("FanRenamed", fan().get("nick").asString)
        // The server keeps uploads per file space and then per file name; the account's pic names
        // the file in FS_PROFILE.
        assertArrayEquals(png.readBytes(), Host.server.state().files["FS_PROFILE"]!![pic])
        // The profile shows the picture served at the profile FS URL, not its placeholder.
        val iv = profile.findViewById<ImageView>(R.id.iv_profile_detail)
        Host.waitUntil {
            // A loader may show a TransitionDrawable fading from the placeholder; layer 1 is the
            // image being shown.
            val d = iv.drawable.let { if (it is TransitionDrawable) it.getDrawable(1) else it }
            d is BitmapDrawable && shadowOf(d).createdFromResId != R.drawable.profile_default
        }

        // "Delete", then save: the account has no picture.
        Flows.tap(R.id.btn_menu_edit)
        Host.waitUntil { Host.top() is ProfileEditActivity }
        Flows.tap(R.id.iv_edit_photo)
        select(R.string.delete)
        Flows.tap(R.id.btn_save)
        Host.waitUntil { Host.top() === profile }
        // Deleting sets the account's pic to JSON null, not to an empty string.
        assertTrue(fan().get("pic").isJsonNull)
    }

    @Test
    fun theCameraPhotoGoesToTheCropScreenThroughTheFileProvider() {
        openProfile()
        Flows.tap(R.id.btn_menu_edit)
        Host.waitUntil { Host.top() is ProfileEditActivity }
        val edit = Host.top() as ProfileEditActivity
        // CAMERA is granted first, so choosing the camera goes straight to capture without a
        // permission prompt.
        shadowOf(edit.application).grantPermissions(Manifest.permission.CAMERA)
        Flows.tap(R.id.iv_edit_photo)
        select(R.string.camera)

        // The camera writes its picture to the file that it was handed, then answers.
        val shot = edit.mPhoto.tempFile!!
        shot.outputStream().use { Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The camera answers with no data, so the picture can only come from that file.
        result(edit, Intent(MediaStore.ACTION_IMAGE_CAPTURE), Activity.RESULT_OK, null)

        // The screen now on top is the crop screen, opened on the camera's file.
        assertEquals(Uri.fromFile(shot), Host.top().intent.data)
    }

    @Test
    fun tooShortANickGivesTheCodesMessageAndChangesNothing() {
        openProfile()
        Flows.tap(R.id.btn_menu_edit)
        Host.waitUntil { Host.top() is ProfileEditActivity }
        val before = fan().get("nick").asString
        // " A " is 3 characters long but 1 after trimming. The error with minimum 2 shows that the
        // nick is checked after trimming.
        Flows.type(R.id.ed_nick, " A ")
        Flows.tap(R.id.btn_save)

        assertEquals(Host.top().getString(R.string.error_short_nickname, 2), toast())
        assertTrue(Host.top() is ProfileEditActivity)
        // The edit screen stays open and the server's nick is unchanged.
        assertEquals(before, fan().get("nick").asString)
    }

    /**
     * Reads only the rows currently attached to the RecyclerView, in order. Rows without tv_name
     * are skipped.
     */
    private fun rows(): List<String> {
        val list = Flows.view(R.id.list) as RecyclerView
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tv_name)?.text?.toString() }
    }

    private fun tapRow(name: String) {
        val list = Flows.view(R.id.list) as RecyclerView
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tv_name).text == name }.performClick()
        repeat(20) { Host.step() }
    }

    @Test
    fun favouritesShowMineAndTheSearchFindsArtists() {
        openProfile()
        Flows.tap(R.id.btn_menu_favorite)
        Host.waitUntil { Host.top() is FavoriteActivity && rows().isNotEmpty() }
        // The fan's favourites are the server's artists whose code appears in the account's likes,
        // kept in server order.
        val mine = Host.server.state().all("artists").filter { a -> fan().getAsJsonArray("likes").any { it.asString == a.get("code").asString } }
        assertEquals(mine.map { it.get("name").asString }, rows())

        // The search tab searches at once with no word: every artist.
        Flows.tap(R.id.tv_tab2)
        val names = Host.server.state().all("artists").map { it.get("name").asString }
        // Only the attached rows are compared, as a prefix of all the artists in server order.
        assertTrue(rows().isNotEmpty() && rows() == names.take(rows().size))
        Flows.type(R.id.ed_search, "ch")
        Flows.tap(R.id.btn_search)
        // "ch" matches only Chris, so the search ignores case.
        assertEquals(listOf("Chris"), rows())
    }

    @Test
    fun pickerModeHandsThePickedArtistToTheSupportVoteWriter() {
        val main = Flows.loginByEmail() as _BaseActivity
        // Opens the writer directly from the main screen, with two ids.
        SupportVoteWriteAcitvity.open(main, "7d0000000000000000000001", "7e0000000000000000000001")
        Host.waitUntil { Host.top() is SupportVoteWriteAcitvity }
        val writer = Host.top()
        Flows.tap(R.id.layout_artist)
        Host.waitUntil { Host.top() is FavoriteActivity }
        Flows.tap(R.id.tv_tab2)
        Flows.type(R.id.ed_search, "nova")
        Flows.tap(R.id.btn_search)
        tapRow("Nova")

        // Picking an artist closes FavoriteActivity and returns to the same writer instance.
        assertTrue(Host.top() === writer)
        // After the pick, the writer shows btn_dummy and hides btn_item1.
        assertTrue(Flows.shown(R.id.btn_dummy))
        assertFalse(Flows.shown(R.id.btn_item1))
    }

    @Test
    fun historyShowsTheTotalAndTheMovesTheServerRecorded() {
        val state = Host.server.state()
        // Records a change on the fan's vr1 through the server, so the history has a row with this
        // text to find.
        state.change(fan(), "vr1", 7, 1, "Vote 100% kept")
        openProfile()
        Flows.tap(R.id.btn_menu_history_point)
        Host.waitUntil { Host.top() is HistoryActivity }
        Flows.tap(R.id.btn_history_3)
        Host.waitUntil { Host.top() is HistoryDetailActivity }
        Host.waitUntil { (Flows.view(R.id.list) as RecyclerView).childCount > 0 }

        // The expected total sums the values of the server's history rows for seq 2 with type 2
        // and action 0, with thousands separators, as "%,d" gives.
        val mine = state.all("history").filter { it.get("seq").asInt == 2 && it.get("type").asInt == 2 && it.get("action").asInt == 0 }
        assertEquals("%,d".format(mine.sumOf { it.get("value").asLong }), text(R.id.tv_point))
        assertTrue(Host.screen().contains("Vote 100% kept"))
    }

    @Test
    fun theLevelRewardIsPaidOncePerLevelReached() {
        val profile = openProfile()
        Flows.tap(R.id.btn_menu_levelup)
        Host.waitUntil { Host.top() is LevelGuideActivity && (Flows.view(R.id.list) as RecyclerView).childCount > 2 }
        val list = Flows.view(R.id.list) as RecyclerView
        // The fan has reached level 2 (its reward is open) but not level 3.
        val lv2 = { list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.btn_reward) }
        assertEquals(View.VISIBLE, lv2().visibility)
        // Scrolling brings position 3 into the layout, so its holder exists to check.
        list.scrollToPosition(3)
        Host.step()
        assertEquals(View.INVISIBLE, list.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.btn_reward).visibility)
        // Scrolling back rebinds position 2 before its button is used.
        list.scrollToPosition(0)
        Host.step()
        val vr1 = fan().get("vr1").asLong

        lv2().performClick()
        Host.waitUntil { Flows.shown(R.id.btn_ok) }
        assertEquals(Host.top().getString(R.string.msg_level_reward_received, "10"), text(R.id.tv_msg))
        Flows.tap(R.id.btn_ok)
        // One claim adds exactly 10 to vr1 on the server.
        assertEquals(vr1 + 10, fan().get("vr1").asLong)
        // The profile below follows the refreshed account.
        Host.waitUntil { profile.findViewById<TextView>(R.id.tv_vr1).text == "%,d".format(vr1 + 10) }

        lv2().performClick()
        // A second claim for the same level gives error_level_reward and leaves vr1 unchanged.
        Host.waitUntil { toast() == Host.top().getString(R.string.error_level_reward) }
        assertEquals(vr1 + 10, fan().get("vr1").asLong)
    }
}
