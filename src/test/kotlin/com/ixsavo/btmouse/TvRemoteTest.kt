package com.ixsavo.btmouse

import android.content.Context
import android.net.wifi.WifiManager
import android.view.View
import android.widget.Button
import android.widget.EditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWifiInfo
import standin.SmartTv
import java.net.InetAddress

/** The TV tab through MainActivity against the TV stand-in on this machine. */
@RunWith(RobolectricTestRunner::class)
class TvRemoteTest {
    private lateinit var tv: SmartTv
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        tv = SmartTv("127.0.0.1", 8060)
        controller = launchMain()
        activity = controller.get()
        activity.findViewById<View>(R.id.tabTv).performClick()
    }

    @After
    fun stop() {
        tv.close()
        controller.destroy()
    }

    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
    }

    @Test
    fun buttonsReachTheTvAsKeypressesAndLaunches() {
        click(R.id.tvUp)
        click(R.id.tvSource)
        click(R.id.tvAppNetflix)
        assertEquals(listOf("keypress/Up", "keypress/Info", "launch/12"), List(3) { tv.received.next() })
    }

    @Test
    fun typedIpIsUsedAndSavedOnTheNextPress() {
        activity.findViewById<EditText>(R.id.etTvIp).setText(" localhost ")
        click(R.id.tvOk)
        assertEquals("keypress/Select", tv.received.next())
        assertEquals("localhost", prefs().getString("tv_ip", null))
    }

    @Test
    fun scanFindsTheTvOnTheWifiSubnet() {
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.1"))
        val wifi = RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE) as WifiManager
        shadowOf(wifi).setConnectionInfo(info)
        val field = activity.findViewById<EditText>(R.id.etTvIp)
        field.setText("")
        prefs().edit().putString("tv_ip", "unset").commit()

        click(R.id.btnScanTv)
        waitFor("the TV to be found") { field.text.toString() == "127.0.0.1" }
        assertEquals("127.0.0.1", prefs().getString("tv_ip", null))
        assertEquals("🔍 Scan", activity.findViewById<Button>(R.id.btnScanTv).text)
        assertEquals("Found ${SmartTv.NAME}! IP updated.", ShadowToast.getTextOfLatestToast())
    }
}
