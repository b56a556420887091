/*
 * Exercises three shared view pieces inside a launched intro activity: the message box shown when
 * the version check fails, the CustomLoading dialog, and ArtistMemberAdapter bound in a
 * RecyclerView. Each test launches through Host and waits with Host.waitUntil or Host.step before
 * asserting. The version test puts the server's version entry back in finally.
 */
package com.briderix.thekking

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briderix.thekking._frame.artist.ArtistActivity
import com.briderix.thekking._frame.artist.adapter.ArtistMemberAdapter
import com.briderix.thekking.common.activity._BaseActivity
import com.briderix.thekking.common.custom.CustomLoading
import com.briderix.thekking.defined.MODEL
import com.briderix.thekking.network.model.ArtistMember
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.host.Host

/** The common view layer: the program's dialogs and list adapters, as its screens use them. */
@RunWith(RobolectricTestRunner::class)
class ViewsTest {

    @Test
    fun failedVersionCheckShowsTheMessageBoxWhoseButtonClosesTheApp() {
        val db = Host.server.state().db
        // Version data the server can't read: it answers with an error
        val version = db.remove("version")
        // The key keeps its name but holds a plain string in place of the object; remove returned
        // the original so that finally can put it back.
        db.addProperty("version", "unreadable")
        try {
            val intro = Host.launch()
            Host.waitUntil { Host.dialog() != null }

            assertEquals(intro.getString(R.string.error_server_connection), (Flows.view(R.id.tv_msg) as TextView).text.toString())
            Flows.tap(R.id.btn_ok)
            assertNull(Host.dialog())
            // The OK button both dismisses the box and finishes the intro activity.
            assertTrue(intro.isFinishing)
        } finally {
            db.add("version", version)
        }
    }

    @Test
    fun loadingDialogShowsAndHides() {
        val intro = Host.launch()
        Host.waitUntil { Flows.shown(R.id.ed_email) }

        CustomLoading.show(intro, 0)
        Host.waitUntil { Host.dialog() != null }
        CustomLoading.hide(intro)
        Host.waitUntil { Host.dialog() == null }
    }

    @Test
    fun memberListBindsItsItemsAndATapOpensThatArtist() {
        val intro = Host.launch() as _BaseActivity
        // The adapter runs outside its own screen: a bare list becomes the intro's content, and
        // one Host.step lets it lay out both rows.
        val list = RecyclerView(intro).apply { layoutManager = LinearLayoutManager(intro) }
        val adapter = ArtistMemberAdapter(intro)
        adapter.add(ArtistMember("One", "code-1", "one.png"))
        adapter.add(ArtistMember("Two", "code-2", "two.png"))
        list.adapter = adapter
        intro.setContentView(list)
        Host.step()

        assertEquals(2, list.childCount)
        list.getChildAt(1).performClick()
        // Robolectric records started intents rather than running them, so the intent from tapping
        // the second row can be read and carries that row's code.
        val started = shadowOf(intro).nextStartedActivity
        assertEquals(ArtistActivity::class.java.name, started.component!!.className)
        assertEquals("code-2", started.getStringExtra(MODEL.CODE))
    }
}
