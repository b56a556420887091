// Stand-in for the Android launcher: the README's start. Launches the program under Robolectric
// against the stand-in server and prints what the top screen shows each time it changes.
package standin.host

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProgramStart {
    @Test
    fun start() {
        println("stand-in server at " + Host.server.url())
        Host.launch()
        var shown = ""
        val end = System.currentTimeMillis() + (System.getProperty("thekking.runSeconds") ?: "5").toLong() * 1000
        while (System.currentTimeMillis() < end) {
            Host.step()
            val screen = Host.screen()
            if (screen != shown) {
                println(screen)
                shown = screen
            }
        }
    }
}
