package com.ixsavo.btmouse

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.ixsavo.btmouse.databinding.ActivityMainBinding
import com.ixsavo.btmouse.databinding.LayoutPcKeyboardBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import standin.RemotePCServer
import java.net.InetSocketAddress
import java.net.ServerSocket

/** The Wi-Fi jobs, each through MainActivity against the PC stand-in on this machine. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private var pc: RemotePCServer? = null
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        pc = RemotePCServer("127.0.0.1", 8888)
        controller = launchMain()
        activity = controller.get()
        waitFor("the start-up ping") { activity.btnConnectWifi.text == "Connected ✓" }
    }

    @After
    fun stop() {
        pc?.close()
        if (!activity.isDestroyed) controller.destroy()
    }

    private fun commands() = pc!!.received

    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
    }

    private fun ipField() = activity.findViewById<EditText>(R.id.etLaptopIp)

    @Test
    fun opensOnMouseTabWithSavedIp() {
        assertEquals("127.0.0.1", ipField().text.toString())
        assertTrue(activity.tvStatus.text.contains("WiFi Connected: 127.0.0.1"))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.viewMouse).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.viewTv).visibility)
    }

    @Test
    fun connectSavesIpAndTurnsGreen() {
        ipField().setText("localhost")
        click(R.id.btnConnectWifi)
        assertEquals("localhost", prefs().getString("laptop_ip", null))
        waitFor("a green button") { activity.btnConnectWifi.text == "Connected ✓" }
        assertEquals(Color.parseColor("#10B981"), (activity.btnConnectWifi.background as ColorDrawable).color)
    }

    @Test
    fun connectWithNothingListeningTurnsRed() {
        pc!!.close()
        pc = null
        click(R.id.btnConnectWifi)
        waitFor("a red button") { activity.btnConnectWifi.text == "Connect WiFi" }
        assertEquals(Color.parseColor("#EF4444"), (activity.btnConnectWifi.background as ColorDrawable).color)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Could not reach 127.0.0.1"))
    }

    @Test
    fun connectFallsBackToTcpWhenUdpIsSilent() {
        pc!!.close()
        pc = null
        ServerSocket().use { server ->
            server.reuseAddress = true
            server.bind(InetSocketAddress("127.0.0.1", 8888))
            click(R.id.btnConnectWifi)
            server.accept().use { s ->
                val lines = s.getInputStream().bufferedReader()
                assertEquals("PING", lines.readLine())
                s.getOutputStream().write("PONG\n".toByteArray())
            }
            waitFor("a green button") { activity.btnConnectWifi.text == "Connected ✓" }
            click(R.id.btnLeftClick)
            server.accept().use { s -> assertEquals("C:L", s.getInputStream().bufferedReader().readLine()) }
        }
    }

    @Test
    fun connectWithEmptyFieldOnlyWarns() {
        ipField().setText("  ")
        click(R.id.btnConnectWifi)
        assertEquals("Please enter Laptop IP", ShadowToast.getTextOfLatestToast())
        assertEquals("127.0.0.1", prefs().getString("laptop_ip", null))
    }

    @Test
    fun tabsShowTheirPanelAndHighlightTheTab() {
        click(R.id.tabKeyboard)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.viewKeyboard).visibility)
        for (id in listOf(R.id.viewMouse, R.id.viewShortcuts, R.id.viewTv)) {
            assertEquals(View.GONE, activity.findViewById<View>(id).visibility)
        }
        val primary = ContextCompat.getColor(activity, R.color.primary)
        assertEquals(primary, (activity.findViewById<Button>(R.id.tabKeyboard).background as ColorDrawable).color)
        assertEquals(Color.TRANSPARENT, (activity.findViewById<Button>(R.id.tabMouse).background as ColorDrawable).color)
        click(R.id.tabTv)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.viewTv).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.viewKeyboard).visibility)
    }

    @Test
    fun touchpadMovesClicksAndRightClicks() {
        val pad = activity.findViewById<View>(R.id.touchpadArea)
        touch(pad, MotionEvent.ACTION_DOWN, 100f, 100f)
        touch(pad, MotionEvent.ACTION_MOVE, 110f, 95f)
        assertEquals("M:16:-8", commands().next())
        // A touch that moved is no tap.
        touch(pad, MotionEvent.ACTION_UP, 110f, 95f)
        touch(pad, MotionEvent.ACTION_DOWN, 100f, 100f)
        touch(pad, MotionEvent.ACTION_UP, 100f, 100f)
        assertEquals("C:L", commands().next())
        twoFingerTap(pad)
        assertEquals("C:R", commands().next())
        // Lifting the fingers ends the right click; it adds no left click.
        assertNull(commands().nothingWithin())
    }

    @Test
    fun scrollStripScrollsUpAndDown() {
        val strip = activity.findViewById<View>(R.id.scrollStrip)
        touch(strip, MotionEvent.ACTION_DOWN, 10f, 200f)
        touch(strip, MotionEvent.ACTION_MOVE, 10f, 190f)
        touch(strip, MotionEvent.ACTION_MOVE, 10f, 170f)
        assertEquals("S:1", commands().next())
        touch(strip, MotionEvent.ACTION_MOVE, 10f, 200f)
        assertEquals("S:-1", commands().next())
    }

    @Test
    fun mouseButtonsClick() {
        click(R.id.btnLeftClick)
        click(R.id.btnRightClick)
        click(R.id.btnMiddleClick)
        assertEquals(listOf("C:L", "C:R", "C:M"), List(3) { commands().next() })
    }

    @Test
    fun sendTextSendsAndClearsButEmptySendsNothing() {
        val field = activity.findViewById<EditText>(R.id.etFastText)
        click(R.id.btnSendText)
        assertNull(commands().nothingWithin())
        field.setText("Hello PC")
        click(R.id.btnSendText)
        assertEquals("T:Hello PC", commands().next())
        assertEquals("", field.text.toString())
    }

    @Test
    fun oneShotModifiersGoWithTheNextKeyOnly() {
        click(R.id.k_shift)
        click(R.id.k_ctrl)
        click(R.id.k_a)
        assertEquals("K:A:CTRL+SHIFT", commands().next())
        click(R.id.k_a)
        assertEquals("K:A", commands().next())
    }

    @Test
    fun shortcutsAndMediaKeys() {
        click(R.id.scWinD)
        click(R.id.scLockPC)
        click(R.id.btnVolUp)
        click(R.id.btnMute)
        click(R.id.btnMediaPrev)
        click(R.id.btnMediaNext)
        assertEquals(listOf("SC:win_d", "SC:lock", "MED:vol_up", "MED:mute", "MED:prev", "MED:next"),
            List(6) { commands().next() })
    }

    @Test
    fun bindingsFindEveryView() {
        val main = ActivityMainBinding.inflate(activity.layoutInflater)
        assertEquals(R.id.viewTv, main.viewTv.id)
        val keys = LayoutPcKeyboardBinding.inflate(activity.layoutInflater)
        assertEquals("Esc", keys.kEsc.text.toString())
    }

    @Test
    fun closingStopsTheSender() {
        controller.destroy()
        click(R.id.btnLeftClick)
        assertNull(commands().nothingWithin())
    }
}
