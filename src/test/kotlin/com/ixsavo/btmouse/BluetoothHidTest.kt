package com.ixsavo.btmouse

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHidDevice
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import standin.ShadowBluetoothHidDevice
import java.time.Duration

/** The Bluetooth HID jobs through MainActivity, with the HID service and host PC stood in for. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowBluetoothHidDevice::class])
class BluetoothHidTest {
    private lateinit var hid: ShadowBluetoothHidDevice
    private lateinit var laptop: BluetoothDevice
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity

    @Before
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_ADVERTISE
        )
        val adapter = BluetoothAdapter.getDefaultAdapter()
        val proxy = ReflectionHelpers.callConstructor(
            BluetoothHidDevice::class.java,
            ClassParameter.from(Context::class.java, app),
            ClassParameter.from(BluetoothAdapter::class.java, adapter)
        )
        hid = Shadow.extract(proxy)
        laptop = adapter.getRemoteDevice("00:11:22:33:44:55")
        shadowOf(laptop).setName("Laptop")
        shadowOf(adapter).apply {
            setEnabled(true)
            setProfileProxy(BluetoothProfile.HID_DEVICE, proxy)
            setBondedDevices(setOf(laptop))
        }
        controller = launchMain()
        activity = controller.get()
    }

    @After
    fun stop() {
        if (!activity.isDestroyed) controller.destroy()
    }

    private fun connectLaptop() {
        hid.fireConnection(laptop, true)
        shadowOf(Looper.getMainLooper()).idle()
        hid.reports.clear()
    }

    /** Modifiers and key of each key report; every second report is the release. */
    private fun keyPresses() = hid.reports.filterIndexed { i, _ -> i % 2 == 0 }.map { listOf(it[1].toInt(), it[3].toInt()) }

    private fun report(vararg bytes: Int) = bytes.map { it.toByte() }.toByteArray()

    @Test
    fun startRegistersTheHidAppAndCloseUnregistersIt() {
        assertEquals(BluetoothHidDevice.SUBCLASS1_COMBO, hid.sdp.subclass)
        controller.destroy()
        assertTrue(hid.unregistered)
    }

    @Test
    fun pairListsPairedPcsAndConnectsThePickedOne() {
        val button = activity.findViewById<Button>(R.id.btnBluetooth)
        button.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val list = dialog.listView
        assertEquals("Laptop", list.adapter.getItem(0))
        assertEquals("➕ Open Bluetooth Settings (Pair New Laptop)", list.adapter.getItem(1))
        list.performItemClick(null, 0, 0)
        assertEquals(listOf(laptop), hid.connectRequests)

        hid.fireConnection(laptop, true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("BT ✓", button.text)
        assertEquals("🟢 BT: Connected to Laptop", activity.tvStatus.text)
        assertEquals("Connected to Laptop! Mouse & Keyboard Ready.", ShadowToast.getTextOfLatestToast())

        hid.fireConnection(laptop, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Pair BT", button.text)
        assertEquals("Disconnected from Laptop", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun pairWithConnectDeniedAsksForItAgainInsteadOfCrashing() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(laptop).setShouldThrowSecurityExceptions(true)
        activity.findViewById<Button>(R.id.btnBluetooth).performClick()
        assertNull(ShadowDialog.getLatestDialog())
        assertTrue(Manifest.permission.BLUETOOTH_CONNECT in shadowOf(activity).lastRequestedPermission.requestedPermissions)
    }

    @Test
    fun touchpadTapPressesThenReleasesTheLeftButton() {
        connectLaptop()
        val pad = activity.findViewById<View>(R.id.touchpadArea)
        touch(pad, MotionEvent.ACTION_DOWN, 100f, 100f)
        touch(pad, MotionEvent.ACTION_UP, 100f, 100f)
        assertEquals(1, hid.reports.size)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        assertArrayEquals(report(2, 1, 0, 0, 0), hid.reports[0])
        assertArrayEquals(report(2, 0, 0, 0, 0), hid.reports[1])
    }

    @Test
    fun mouseMovesAndScrollsAreClampedSignedBytes() {
        connectLaptop()
        val pad = activity.findViewById<View>(R.id.touchpadArea)
        touch(pad, MotionEvent.ACTION_DOWN, 0f, 500f)
        touch(pad, MotionEvent.ACTION_MOVE, 200f, 490f)
        val strip = activity.findViewById<View>(R.id.scrollStrip)
        touch(strip, MotionEvent.ACTION_DOWN, 10f, 100f)
        touch(strip, MotionEvent.ACTION_MOVE, 10f, 130f)
        assertArrayEquals(report(2, 0, 127, -16, 0), hid.reports[0])
        assertArrayEquals(report(2, 0, 0, 0, -1), hid.reports[1])
    }

    @Test
    fun keyWithCtrlShiftCarriesModifiersThenReleases() {
        connectLaptop()
        for (id in listOf(R.id.k_ctrl, R.id.k_shift, R.id.k_a)) activity.findViewById<View>(id).performClick()
        assertArrayEquals(report(1, 3, 0, 4, 0, 0, 0, 0, 0), hid.reports[0])
        assertArrayEquals(ByteArray(9).also { it[0] = 1 }, hid.reports[1])
    }

    @Test
    fun mediaKeysUseTheirUsagesAndModifiers() {
        connectLaptop()
        for (id in listOf(R.id.btnMute, R.id.btnMediaNext, R.id.scWinD)) activity.findViewById<View>(id).performClick()
        assertEquals(listOf(listOf(0, 127), listOf(5, 79), listOf(8, 7)), keyPresses())
    }

    @Test
    fun sentTextIsTypedAsUsKeysWithShiftForCapitalsAndSymbols() {
        connectLaptop()
        activity.findViewById<EditText>(R.id.etFastText).setText("aZ0 !?é")
        activity.findViewById<View>(R.id.btnSendText).performClick()
        assertEquals(listOf(listOf(0, 4), listOf(2, 29), listOf(0, 39), listOf(0, 44), listOf(2, 30), listOf(2, 56)), keyPresses())
    }

    @Test
    fun withNoHostNothingIsSentOverBluetooth() {
        val pad = activity.findViewById<View>(R.id.touchpadArea)
        touch(pad, MotionEvent.ACTION_DOWN, 100f, 100f)
        touch(pad, MotionEvent.ACTION_UP, 100f, 100f)
        activity.findViewById<View>(R.id.k_a).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        assertTrue(hid.reports.isEmpty())
    }
}
