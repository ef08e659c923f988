/*
 * Turns the phone into a remote input panel with a touchpad, mouse buttons, an on-screen keyboard,
 * shortcut and media buttons, and a TV remote. Most input handlers send the same action twice:
 * once through WifiSender as a named command or key label, and once through BluetoothHidManager as
 * mouse reports or HID key usage codes with a modifier bitmask. TV buttons go only to
 * TvRemoteManager. onCreate builds the sender and TV manager, binds the views and listeners, then
 * creates the Bluetooth manager and settles permissions before initBluetooth runs. The
 * touch-tracking fields and the four one-shot modifier flags are shared between listeners, and
 * Bluetooth callbacks are posted back to the UI thread before they touch views.
 */
package com.ixsavo.btmouse

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import kotlin.math.abs

/**
 * The activity acts as its own HidEventListener, so BluetoothHidManager reports connection changes
 * straight back to it. Those callbacks may come from any thread, so each one hops to the UI thread
 * first.
 */
class MainActivity : AppCompatActivity(), BluetoothHidManager.HidEventListener {

    /**
     * Created and started in onCreate and stopped in onDestroy. Every Wi-Fi send from the
     * touchpad, keys and shortcuts goes through this one instance.
     */
    private lateinit var wifiSender: WifiSender
    private lateinit var tvManager: TvRemoteManager
    /**
     * Created after all listeners are bound, but a listener cannot fire before onCreate returns,
     * so no handler reaches it uninitialised.
     */
    private lateinit var btManager: BluetoothHidManager

    // UI elements
    internal lateinit var tvStatus: TextView
    /**
     * Opens the bonded-device picker; onStatusChanged rewrites its label to reflect the Bluetooth
     * connection state.
     */
    private lateinit var btnBluetooth: Button
    private lateinit var etLaptopIp: EditText
    internal lateinit var btnConnectWifi: Button
    private lateinit var tabMouse: Button
    private lateinit var tabKeyboard: Button
    private lateinit var tabShortcuts: Button
    private lateinit var tabTv: Button

    private lateinit var viewMouse: View
    private lateinit var viewKeyboard: View
    private lateinit var viewShortcuts: View
    private lateinit var viewTv: View

    private lateinit var etTvIp: EditText
    private lateinit var btnScanTv: Button

    private lateinit var touchpadArea: View
    private lateinit var scrollStrip: View
    private lateinit var btnLeftClick: Button
    private lateinit var btnRightClick: Button
    private lateinit var btnMiddleClick: Button

    private lateinit var vibrator: Vibrator

    // Modifiers state tracking
    private var isCtrlActive = false
    /**
     * Modifier flags are one-shot. A modifier key toggles its flag, and bindKey reads all four for
     * the next key press and then clears them. Shortcut buttons ignore these flags and send their
     * own fixed modifiers.
     */
    private var isAltActive = false
    private var isShiftActive = false
    private var isWinActive = false

    // Touchpad sensitivity
    private val sensitivity = 1.6f
    /**
     * Last finger position already turned into sent movement. It advances only when a move is
     * actually sent, so movement below the threshold builds up until it crosses it.
     */
    private var lastX = 0f
    private var lastY = 0f
    private var touchDownTime = 0L
    private var hasMoved = false
    private var lastScrollY = 0f

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity is started. If every requested permission is granted, Bluetooth is initialised. Any
     * denial leaves Bluetooth uninitialised while Wi-Fi mode keeps working. An empty result map is
     * treated as nothing to refuse.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
        if (permissions.isNotEmpty()) {
            val allGranted = permissions.all { it.value }
            if (allGranted) {
                initBluetooth()
            } else {
                Toast.makeText(this, "Bluetooth permissions optional for WiFi mode", Toast.LENGTH_SHORT).show()
            }
        } else {
            initBluetooth()
        }
    }

    /**
     * Order matters here. Views must be inflated before initViews looks them up, and the sender
     * and TV manager must exist before the setup methods hand them saved IPs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Looked up once here; hapticFeedback uses it on every tap and swallows any failure.
        vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        
        // The sender has to exist before initViews, which sets its ipAddress. start() runs
        // before any listener can send.
        wifiSender = WifiSender()
        wifiSender.start()

        tvManager = TvRemoteManager(this)

        initViews()
        setupTabs()
        setupTouchpad()
        setupMouseButtons()
        setupKeyboardKeys()
        setupShortcuts()
        setupTvRemote()

        // BT Manager Setup
        btManager = BluetoothHidManager(this, this)
        // Either initialises Bluetooth at once, when nothing is missing, or defers that to the
        // permission launcher's callback.
        checkPermissionsAndInit()

        // Test Wi-Fi connection on startup
        wifiSender.ping { connected, _ ->
            if (connected) {
                // Posted to the UI thread because the ping callback touches views. Only success
                // changes the UI; a failed startup ping leaves the default status showing.
                runOnUiThread {
                    btnConnectWifi.text = "Connected ✓"
                    btnConnectWifi.setBackgroundColor(Color.parseColor("#10B981"))
                    tvStatus.text = "🟢 WiFi Connected: ${wifiSender.ipAddress}"
                    tvStatus.setTextColor(Color.parseColor("#10B981"))
                }
            }
        }
    }

    /**
     * Besides looking up views, this loads the last saved laptop IP into both the text field and
     * the sender, and wires the Wi-Fi connect and Bluetooth buttons.
     */
    private fun initViews() {
        tvStatus = findViewById(R.id.tvStatus)
        btnBluetooth = findViewById(R.id.btnBluetooth)
        etLaptopIp = findViewById(R.id.etLaptopIp)
        btnConnectWifi = findViewById(R.id.btnConnectWifi)

        tabMouse = findViewById(R.id.tabMouse)
        tabKeyboard = findViewById(R.id.tabKeyboard)
        tabShortcuts = findViewById(R.id.tabShortcuts)
        tabTv = findViewById(R.id.tabTv)

        viewMouse = findViewById(R.id.viewMouse)
        viewKeyboard = findViewById(R.id.viewKeyboard)
        viewShortcuts = findViewById(R.id.viewShortcuts)
        viewTv = findViewById(R.id.viewTv)

        etTvIp = findViewById(R.id.etTvIp)
        btnScanTv = findViewById(R.id.btnScanTv)

        touchpadArea = findViewById(R.id.touchpadArea)
        scrollStrip = findViewById(R.id.scrollStrip)
        btnLeftClick = findViewById(R.id.btnLeftClick)
        btnRightClick = findViewById(R.id.btnRightClick)
        btnMiddleClick = findViewById(R.id.btnMiddleClick)

        // Load saved IP
        val prefs = getSharedPreferences("remote_pc_prefs", Context.MODE_PRIVATE)
        // The fallback is repeated after the elvis operator because getString is typed as nullable
        // even when a default is given.
        val savedIp = prefs.getString("laptop_ip", "172.16.0.2") ?: "172.16.0.2"
        etLaptopIp.setText(savedIp)
        wifiSender.ipAddress = savedIp

        // A connect attempt saves the IP before testing it, so an unreachable address is still
        // remembered for the next launch.
        btnConnectWifi.setOnClickListener {
            val ip = etLaptopIp.text.toString().trim()
            if (ip.isEmpty()) {
                Toast.makeText(this, "Please enter Laptop IP", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // apply() writes asynchronously, so the click handler does not wait on disk.
            prefs.edit().putString("laptop_ip", ip).apply()
            wifiSender.ipAddress = ip
            btnConnectWifi.text = "Testing..."
            // The label shows a testing state until the ping answers. Success paints the button
            // green; failure restores the label, paints the button red and shows an amber warning
            // in the status line.
            wifiSender.ping { connected, _ ->
                if (connected) {
                    btnConnectWifi.text = "Connected ✓"
                    btnConnectWifi.setBackgroundColor(Color.parseColor("#10B981"))
                    tvStatus.text = "🟢 WiFi Connected ($ip)"
                    tvStatus.setTextColor(Color.parseColor("#10B981"))
                    Toast.makeText(this, "Connected to Laptop ($ip) over WiFi!", Toast.LENGTH_SHORT).show()
                } else {
                    btnConnectWifi.text = "Connect WiFi"
                    btnConnectWifi.setBackgroundColor(Color.parseColor("#EF4444"))
                    tvStatus.text = "⚠️ Make sure RemotePCServer.exe is running on PC"
                    tvStatus.setTextColor(Color.parseColor("#F59E0B"))
                    Toast.makeText(this, "Could not reach $ip. Please run RemotePCServer.exe on laptop.", Toast.LENGTH_LONG).show()
                }
            }
        }

        // Bluetooth connect listener: shows selection dialog
        btnBluetooth.setOnClickListener {
            showPairedDevicesDialog()
        }
    }

    /**
     * Builds a list of only the permissions not yet held. On API 31 and up that means the three
     * Bluetooth runtime permissions; below that, fine location. An empty list skips the dialog and
     * initialises at once.
     */
    private fun checkPermissionsAndInit() {
        val perms = mutableListOf<String>()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                perms.add(Manifest.permission.BLUETOOTH_CONNECT)
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                perms.add(Manifest.permission.BLUETOOTH_SCAN)
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_ADVERTISE) != PackageManager.PERMISSION_GRANTED) {
                perms.add(Manifest.permission.BLUETOOTH_ADVERTISE)
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                perms.add(Manifest.permission.ACCESS_FINE_LOCATION)
            }
        }

        // The launcher's callback, not this method, decides whether initBluetooth runs when
        // anything was missing.
        if (perms.isNotEmpty()) {
            permissionLauncher.launch(perms.toTypedArray())
        } else {
            initBluetooth()
        }
    }

    /**
     * Reached either directly or from the permission callback.
     */
    private fun initBluetooth() {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        // A device with no Bluetooth adapter stays usable over Wi-Fi; the manager is never
        // initialised in that case.
        if (adapter == null) {
            tvStatus.text = "Bluetooth unavailable (Using WiFi Mode)"
            return
        }
        // The enable request is fired without waiting for the user's answer, and init runs right
        // after whether or not the radio comes on.
        if (!adapter.isEnabled) {
            val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            startActivity(enableBtIntent)
        }
        btManager.init()
    }

    private fun setupTabs() {
        tabMouse.setOnClickListener { switchTab(0) }
        tabKeyboard.setOnClickListener { switchTab(1) }
        tabShortcuts.setOnClickListener { switchTab(2) }
        tabTv.setOnClickListener { switchTab(3) }
    }

    /**
     * Index 0 to 3 maps to mouse, keyboard, shortcuts and TV. Exactly one panel is shown and its
     * tab is highlighted; an index outside that range hides every panel and unhighlights every
     * tab.
     */
    private fun switchTab(index: Int) {
        val primary = ContextCompat.getColor(this, R.color.primary)
        val secondaryText = ContextCompat.getColor(this, R.color.text_secondary)

        viewMouse.visibility = if (index == 0) View.VISIBLE else View.GONE
        viewKeyboard.visibility = if (index == 1) View.VISIBLE else View.GONE
        viewShortcuts.visibility = if (index == 2) View.VISIBLE else View.GONE
        viewTv.visibility = if (index == 3) View.VISIBLE else View.GONE

        // Update styling
        tabMouse.setBackgroundColor(if (index == 0) primary else Color.TRANSPARENT)
        // The selected tab gets the primary colour with white text; the others become transparent
        // with secondary-coloured text.
        tabMouse.setTextColor(if (index == 0) Color.WHITE else secondaryText)

        tabKeyboard.setBackgroundColor(if (index == 1) primary else Color.TRANSPARENT)
        tabKeyboard.setTextColor(if (index == 1) Color.WHITE else secondaryText)

        tabShortcuts.setBackgroundColor(if (index == 2) primary else Color.TRANSPARENT)
        tabShortcuts.setTextColor(if (index == 2) Color.WHITE else secondaryText)

        tabTv.setBackgroundColor(if (index == 3) primary else Color.TRANSPARENT)
        tabTv.setTextColor(if (index == 3) Color.WHITE else secondaryText)
    }

    /**
     * The touchpad turns finger motion into relative moves, a quick one-finger tap into a left
     * click and a second finger into a right click. The scroll strip turns vertical drags into
     * wheel steps. Every event is sent over both Wi-Fi and Bluetooth.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchpad() {
        // Returning true for the handled actions keeps the move and up events of the gesture
        // coming to this view.
        touchpadArea.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                // Starts a new gesture: records the origin and time, and clears hasMoved so the
                // lift can count as a tap.
                MotionEvent.ACTION_DOWN -> {
                    lastX = event.x
                    lastY = event.y
                    touchDownTime = System.currentTimeMillis()
                    hasMoved = false
                }
                // Movement is measured from the last sent position, not from the previous event,
                // and scaled by sensitivity.
                MotionEvent.ACTION_MOVE -> {
                    val dx = (event.x - lastX) * sensitivity
                    val dy = (event.y - lastY) * sensitivity

                    // Scaled motion must exceed 1 in either axis. For example, a 0.5 px drift
                    // gives 0.8 and sends nothing; a second 0.5 px makes a 1 px offset, which
                    // scales to 1.6 and sends 1.
                    if (abs(dx) > 1.0f || abs(dy) > 1.0f) {
                        hasMoved = true
                        // toInt truncates toward zero. A 3 px drag scales to 4.8 and sends 4; the
                        // 0.8 remainder is dropped when lastX resets below.
                        val deltaX = dx.toInt()
                        val deltaY = dy.toInt()
                        
                        // Send movement via WiFi and BT
                        wifiSender.sendMouse(deltaX, deltaY)
                        btManager.sendMouse(deltaX, deltaY, 0, false, false, false)

                        // The baseline moves only after a send, which is what lets small offsets
                        // accumulate.
                        lastX = event.x
                        lastY = event.y
                    }
                }
                // Duration is measured from ACTION_DOWN with wall-clock millis.
                MotionEvent.ACTION_UP -> {
                    val duration = System.currentTimeMillis() - touchDownTime
                    // A tap is a one-finger touch that never crossed the move threshold and lifted
                    // within 220 ms. Any sent movement, or a second finger, cancels the click even
                    // if the finger returns to where it started.
                    if (!hasMoved && duration < 220) {
                        // Tap to click
                        hapticFeedback(25)
                        // Wi-Fi gets a single click command, while Bluetooth needs a pressed
                        // report now and a released report later.
                        wifiSender.sendClick("L")
                        btManager.sendMouse(0, 0, 0, true, false, false)
                        
                        // Send Up click after tiny delay
                        touchpadArea.postDelayed({
                            // The 50 ms delay gives the host a visible press before the release
                            // report with all buttons cleared.
                            btManager.sendMouse(0, 0, 0, false, false, false)
                        }, 50)
                    }
                }
                // actionMasked is needed here because the raw action of a second-finger press
                // carries the pointer index in its upper bits.
                MotionEvent.ACTION_POINTER_DOWN -> {
                    // Only the moment the second finger lands triggers a right click; a third
                    // finger does nothing.
                    if (event.pointerCount == 2) {
                        // Two finger tap for Right Click; the final lift must not add a left click.
                        hasMoved = true
                        hapticFeedback(35)
                        wifiSender.sendClick("R")
                        btManager.sendMouse(0, 0, 0, false, true, false)
                        touchpadArea.postDelayed({
                            btManager.sendMouse(0, 0, 0, false, false, false)
                        }, 50)
                    }
                }
                else -> return@setOnTouchListener false
            }
            // Reached for every handled action to claim the event; any other action, such as
            // cancel or a pointer lift, returns false.
            true
        }

        // Scroll strip setup
        scrollStrip.setOnTouchListener { _, event ->
            when (event.action) {
                // Claims the gesture and sets the scroll baseline.
                MotionEvent.ACTION_DOWN -> {
                    lastScrollY = event.y
                    true
                }
                // Uses the raw action, which for one finger equals the masked one.
                MotionEvent.ACTION_MOVE -> {
                    val dy = event.y - lastScrollY
                    // Each move event sends at most one wheel step once the finger has travelled
                    // more than 12 px, and then resets the baseline. A fast 30 px jump in one
                    // event still sends only one step.
                    if (abs(dy) > 12f) {
                        // Dragging down gives a positive dy and sends wheel -1; dragging up sends
                        // +1.
                        val wheel = if (dy > 0) -1 else 1
                        wifiSender.sendScroll(wheel)
                        btManager.sendMouse(0, 0, wheel, false, false, false)
                        lastScrollY = event.y
                    }
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Each button does a Wi-Fi click plus a Bluetooth press, then a release 50 ms later with all
     * buttons cleared. The left, right and middle flags are the fourth, fifth and sixth sendMouse
     * arguments.
     */
    private fun setupMouseButtons() {
        btnLeftClick.setOnClickListener {
            hapticFeedback(30)
            wifiSender.sendClick("L")
            btManager.sendMouse(0, 0, 0, true, false, false)
            // postDelayed on the button runs the release on the UI thread.
            btnLeftClick.postDelayed({
                btManager.sendMouse(0, 0, 0, false, false, false)
            }, 50)
        }

        btnRightClick.setOnClickListener {
            hapticFeedback(30)
            wifiSender.sendClick("R")
            btManager.sendMouse(0, 0, 0, false, true, false)
            btnRightClick.postDelayed({
                btManager.sendMouse(0, 0, 0, false, false, false)
            }, 50)
        }

        btnMiddleClick.setOnClickListener {
            hapticFeedback(30)
            wifiSender.sendClick("M")
            btManager.sendMouse(0, 0, 0, false, false, true)
            btnMiddleClick.postDelayed({
                btManager.sendMouse(0, 0, 0, false, false, false)
            }, 50)
        }
    }

    /**
     * Wires the bulk-text sender, binds each on-screen key to its HID usage code and Wi-Fi label,
     * and sets up the four modifier toggles.
     */
    private fun setupKeyboardKeys() {
        val etFastText = findViewById<EditText>(R.id.etFastText)
        val btnSendText = findViewById<Button>(R.id.btnSendText)

        // Text goes out as a whole string on both transports, and the field is cleared after
        // sending.
        btnSendText.setOnClickListener {
            val text = etFastText.text.toString()
            // An empty field sends nothing and gives no haptic feedback.
            if (text.isNotEmpty()) {
                hapticFeedback(20)
                wifiSender.sendText(text)
                btManager.sendString(text)
                etFastText.text.clear()
            }
        }

        // Map Fn keys (HID usage codes)
        bindKey(R.id.k_esc, 41, "ESC")
        // Each row pairs a view id with the byte Bluetooth sends and the label Wi-Fi sends, so
        // changing a key means changing both.
        bindKey(R.id.k_f1, 58, "F1")
        bindKey(R.id.k_f2, 59, "F2")
        bindKey(R.id.k_f3, 60, "F3")
        bindKey(R.id.k_f4, 61, "F4")
        bindKey(R.id.k_f5, 62, "F5")
        bindKey(R.id.k_f6, 63, "F6")
        bindKey(R.id.k_f7, 64, "F7")
        bindKey(R.id.k_f8, 65, "F8")
        bindKey(R.id.k_f9, 66, "F9")
        bindKey(R.id.k_f10, 67, "F10")
        bindKey(R.id.k_f11, 68, "F11")
        bindKey(R.id.k_f12, 69, "F12")

        // Number Row
        bindKey(R.id.k_1, 30, "1")
        bindKey(R.id.k_2, 31, "2")
        bindKey(R.id.k_3, 32, "3")
        bindKey(R.id.k_4, 33, "4")
        bindKey(R.id.k_5, 34, "5")
        bindKey(R.id.k_6, 35, "6")
        bindKey(R.id.k_7, 36, "7")
        bindKey(R.id.k_8, 37, "8")
        bindKey(R.id.k_9, 38, "9")
        bindKey(R.id.k_0, 39, "0")
        bindKey(R.id.k_bksp, 42, "BKSP")

        // QWERTY Row
        bindKey(R.id.k_tab, 43, "TAB")
        bindKey(R.id.k_q, 20, "Q")
        bindKey(R.id.k_w, 26, "W")
        bindKey(R.id.k_e, 8, "E")
        bindKey(R.id.k_r, 21, "R")
        bindKey(R.id.k_t, 23, "T")
        bindKey(R.id.k_y, 28, "Y")
        bindKey(R.id.k_u, 24, "U")
        bindKey(R.id.k_i, 12, "I")
        bindKey(R.id.k_o, 18, "O")
        bindKey(R.id.k_p, 19, "P")

        // ASDF Row
        bindKey(R.id.k_caps, 57, "CAPS")
        bindKey(R.id.k_a, 4, "A")
        bindKey(R.id.k_s, 22, "S")
        bindKey(R.id.k_d, 7, "D")
        bindKey(R.id.k_f, 9, "F")
        bindKey(R.id.k_g, 10, "G")
        bindKey(R.id.k_h, 11, "H")
        bindKey(R.id.k_j, 13, "J")
        bindKey(R.id.k_k, 14, "K")
        bindKey(R.id.k_l, 15, "L")
        bindKey(R.id.k_enter, 40, "ENTER")

        // ZXCV Row
        bindKey(R.id.k_z, 29, "Z")
        bindKey(R.id.k_x, 27, "X")
        bindKey(R.id.k_c, 6, "C")
        bindKey(R.id.k_v, 25, "V")
        bindKey(R.id.k_b, 5, "B")
        bindKey(R.id.k_n, 17, "N")
        bindKey(R.id.k_m, 16, "M")
        bindKey(R.id.k_up, 82, "UP")
        bindKey(R.id.k_del, 76, "DEL")

        // Space Row
        bindKey(R.id.k_space, 44, "SPACE")
        bindKey(R.id.k_left, 80, "LEFT")
        bindKey(R.id.k_down, 81, "DOWN")
        bindKey(R.id.k_right, 79, "RIGHT")


        // Modifiers listeners
        val kCtrl = findViewById<TextView>(R.id.k_ctrl)
        // These views are found with a non-null type, so each modifier id must exist in the
        // layout; bindKey tolerates missing ids.
        val kAlt = findViewById<TextView>(R.id.k_alt)
        val kShift = findViewById<TextView>(R.id.k_shift)
        val kWin = findViewById<TextView>(R.id.k_win)

        // Toggling only changes the flag and its highlight; nothing is sent until a normal key is
        // pressed.
        kCtrl.setOnClickListener {
            isCtrlActive = !isCtrlActive
            updateModifierVisual(kCtrl, isCtrlActive)
        }
        kAlt.setOnClickListener {
            isAltActive = !isAltActive
            updateModifierVisual(kAlt, isAltActive)
        }
        kShift.setOnClickListener {
            isShiftActive = !isShiftActive
            updateModifierVisual(kShift, isShiftActive)
        }
        kWin.setOnClickListener {
            isWinActive = !isWinActive
            updateModifierVisual(kWin, isWinActive)
        }
    }

    // Helper to register key touch listeners
    private fun bindKey(id: Int, keyCode: Byte, label: String) {
        // A key missing from the layout makes findViewById return null, and the binding is
        // skipped.
        val btn = findViewById<TextView>(id) ?: return
        btn.setOnClickListener {
            hapticFeedback(15)
            
            // Both modifier forms are taken before the flags are cleared below, so both transports
            // see the same set for this key.
            val btMods = getActiveModifiers()
            val wifiMods = getModString()

            // Send BT HID
            btManager.sendKeyPress(keyCode, btMods)

            // Send Wi-Fi key
            wifiSender.sendKey(label, wifiMods)

            // Clear modifiers after a key press
            if (isShiftActive) {
                // Each modifier is reset only if it was active. Each reset repaints the key and
                // calls updateModifierVisual, which adds another short vibration for each modifier
                // cleared.
                isShiftActive = false
                updateModifierVisual(findViewById(R.id.k_shift), false)
            }
            if (isCtrlActive) {
                isCtrlActive = false
                updateModifierVisual(findViewById(R.id.k_ctrl), false)
            }
            if (isAltActive) {
                isAltActive = false
                updateModifierVisual(findViewById(R.id.k_alt), false)
            }
            if (isWinActive) {
                isWinActive = false
                updateModifierVisual(findViewById(R.id.k_win), false)
            }
        }
    }

    // HID modifier bits: Ctrl 1, Shift 2, Alt 4, Win 8
    private fun getActiveModifiers(): Byte {
        // Builds the HID modifier byte by OR-ing bits. For example, Ctrl plus Shift gives 1 or 2 =
        // 3, and all four give 15.
        var mods: Int = 0
        if (isCtrlActive) mods = mods or 1
        if (isShiftActive) mods = mods or 2
        if (isAltActive) mods = mods or 4
        if (isWinActive) mods = mods or 8
        return mods.toByte()
    }

    /**
     * Produces the Wi-Fi form in a fixed order of Ctrl, Alt, Shift, Win joined by plus signs, so
     * Shift plus Ctrl becomes CTRL+SHIFT whatever order they were toggled in.
     */
    private fun getModString(): String {
        val modsList = mutableListOf<String>()
        if (isCtrlActive) modsList.add("CTRL")
        if (isAltActive) modsList.add("ALT")
        if (isShiftActive) modsList.add("SHIFT")
        if (isWinActive) modsList.add("WIN")
        return modsList.joinToString("+")
    }

    /**
     * Vibrates even when called to clear a modifier after a key press.
     */
    private fun updateModifierVisual(tv: TextView, active: Boolean) {
        hapticFeedback(20)
        // Active keys get a flat primary colour. Inactive keys get the bg_key drawable back,
        // because setting a background colour replaced it.
        if (active) {
            // Active style
            tv.setBackgroundColor(ContextCompat.getColor(this, R.color.primary))
            tv.setTextColor(Color.WHITE)
        } else {
            // Inactive style
            tv.setBackgroundResource(R.drawable.bg_key)
            // Text stays white in both states; only the background shows the toggle.
            tv.setTextColor(Color.WHITE)
        }
    }

    /**
     * Each shortcut sends a named action over Wi-Fi and one Bluetooth key press with a fixed
     * modifier byte, ignoring the sticky modifier flags.
     */
    private fun setupShortcuts() {
        // Win + D
        findViewById<Button>(R.id.scWinD).setOnClickListener {
            // The Bluetooth form pairs a key usage with a modifier byte. Here 8 is the Win bit
            // from getActiveModifiers.
            hapticFeedback(25)
            wifiSender.sendShortcut("win_d")
            btManager.sendKeyPress(7, 8)
        }

        // Alt + Tab
        findViewById<Button>(R.id.scAltTab).setOnClickListener {
            // Modifier 4 is the Alt bit, so each press sends one Alt+Tab and switches only to the
            // previous window.
            hapticFeedback(25)
            wifiSender.sendShortcut("alt_tab")
            btManager.sendKeyPress(43, 4)
        }

        // Win + E
        findViewById<Button>(R.id.scWinE).setOnClickListener {
            hapticFeedback(25)
            wifiSender.sendShortcut("win_e")
            btManager.sendKeyPress(8, 8)
        }

        // Ctrl + C (Copy)
        findViewById<Button>(R.id.scCopy).setOnClickListener {
            hapticFeedback(25)
            wifiSender.sendShortcut("copy")
            btManager.sendKeyPress(6, 1)
        }

        // Ctrl + V (Paste)
        findViewById<Button>(R.id.scPaste).setOnClickListener {
            hapticFeedback(25)
            wifiSender.sendShortcut("paste")
            btManager.sendKeyPress(25, 1)
        }

        // Ctrl + Z (Undo)
        findViewById<Button>(R.id.scUndo).setOnClickListener {
            hapticFeedback(25)
            wifiSender.sendShortcut("undo")
            btManager.sendKeyPress(29, 1)
        }

        // Ctrl + A (Select All)
        findViewById<Button>(R.id.scSelectAll).setOnClickListener {
            hapticFeedback(25)
            wifiSender.sendShortcut("select_all")
            btManager.sendKeyPress(4, 1)
        }

        // Ctrl + W (Close Tab)
        findViewById<Button>(R.id.scCloseTab).setOnClickListener {
            hapticFeedback(25)
            wifiSender.sendShortcut("close_tab")
            btManager.sendKeyPress(26, 1)
        }

        // Win + L (Lock PC)
        findViewById<Button>(R.id.scLockPC).setOnClickListener {
            hapticFeedback(25)
            wifiSender.sendShortcut("lock")
            btManager.sendKeyPress(15, 8)
        }

        // Media Quick Actions (BT: Ctrl + Alt + Up / Down)
        findViewById<Button>(R.id.btnVolUp).setOnClickListener {
            // Modifier 5 is Ctrl (1) plus Alt (4). The key codes reuse the arrow keys bound above:
            // 82 up, 81 down, 80 left and 79 right.
            hapticFeedback(20)
            wifiSender.sendMedia("vol_up")
            btManager.sendKeyPress(82, 5)
        }

        findViewById<Button>(R.id.btnVolDown).setOnClickListener {
            hapticFeedback(20)
            wifiSender.sendMedia("vol_down")
            btManager.sendKeyPress(81, 5)
        }

        // Bluetooth sends the same code as the space key here, with no modifier argument.
        findViewById<Button>(R.id.btnMediaPlay).setOnClickListener {
            hapticFeedback(20)
            wifiSender.sendMedia("play")
            btManager.sendKeyPress(44)
        }

        // BT: Keyboard Mute, and Ctrl + Alt + Left / Right for previous / next
        findViewById<Button>(R.id.btnMute).setOnClickListener {
            // Bluetooth gets a bare key press with no modifier argument.
            hapticFeedback(20)
            wifiSender.sendMedia("mute")
            btManager.sendKeyPress(127)
        }

        findViewById<Button>(R.id.btnMediaPrev).setOnClickListener {
            hapticFeedback(20)
            wifiSender.sendMedia("prev")
            btManager.sendKeyPress(80, 5)
        }

        findViewById<Button>(R.id.btnMediaNext).setOnClickListener {
            hapticFeedback(20)
            wifiSender.sendMedia("next")
            btManager.sendKeyPress(79, 5)
        }
    }

    /**
     * Loads the saved TV IP into the field and the manager, wires scanning and discovery, and
     * binds each remote button to a TvRemoteManager command.
     */
    private fun setupTvRemote() {
        val prefs = getSharedPreferences("remote_pc_prefs", Context.MODE_PRIVATE)
        // The fallback is repeated because getString returns a nullable type.
        val savedTvIp = prefs.getString("tv_ip", "10.19.138.175") ?: "10.19.138.175"
        etTvIp.setText(savedTvIp)
        tvManager.setTvIp(savedTvIp)

        // Scan button
        btnScanTv.setOnClickListener {
            // The button label changes back only when a TV is found; this listener never resets
            // it.
            hapticFeedback(25)
            Toast.makeText(this, "Scanning Smart TVs on WiFi...", Toast.LENGTH_SHORT).show()
            btnScanTv.text = "Scanning..."
            tvManager.discoverSmartTvs()
        }

        // Discovery listener
        tvManager.setOnTvDiscovered { ip, name ->
            runOnUiThread {
                // Posted to the UI thread before touching views. A found TV replaces the field,
                // the manager's target and the saved preference together.
                btnScanTv.text = "🔍 Scan"
                etTvIp.setText(ip)
                tvManager.setTvIp(ip)
                prefs.edit().putString("tv_ip", ip).apply()
                Toast.makeText(this, "Found $name! IP updated.", Toast.LENGTH_SHORT).show()
            }
        }

        // Bind Buttons
        fun bindTv(id: Int, cmd: TvRemoteManager.TvCommand) {
            // The ?. lets a button missing from the layout be skipped instead of throwing.
            findViewById<Button>(id)?.setOnClickListener {
                hapticFeedback(20)
                val manualIp = etTvIp.text.toString().trim()
                // An IP typed by hand takes effect on the next TV button press. It is pushed to
                // the manager and saved only when it is non-empty and differs, so a cleared field
                // keeps the previous target.
                if (manualIp.isNotEmpty() && manualIp != tvManager.getTvIp()) {
                    tvManager.setTvIp(manualIp)
                    prefs.edit().putString("tv_ip", manualIp).apply()
                }
                // The command goes to whatever IP the manager holds after the sync above.
                tvManager.sendCommand(cmd)
            }
        }

        // Several ids can map to one command, as tvSource and tvMenu both do.
        bindTv(R.id.tvPower, TvRemoteManager.TvCommand.POWER)
        bindTv(R.id.tvMute, TvRemoteManager.TvCommand.MUTE)
        bindTv(R.id.tvSource, TvRemoteManager.TvCommand.MENU) // Source button sends MENU
        
        bindTv(R.id.tvUp, TvRemoteManager.TvCommand.UP)
        bindTv(R.id.tvDown, TvRemoteManager.TvCommand.DOWN)
        bindTv(R.id.tvLeft, TvRemoteManager.TvCommand.LEFT)
        bindTv(R.id.tvRight, TvRemoteManager.TvCommand.RIGHT)
        bindTv(R.id.tvOk, TvRemoteManager.TvCommand.OK)

        bindTv(R.id.tvBack, TvRemoteManager.TvCommand.BACK)
        bindTv(R.id.tvHome, TvRemoteManager.TvCommand.HOME)
        bindTv(R.id.tvMenu, TvRemoteManager.TvCommand.MENU)

        bindTv(R.id.tvVolUp, TvRemoteManager.TvCommand.VOL_UP)
        bindTv(R.id.tvVolDown, TvRemoteManager.TvCommand.VOL_DOWN)
        bindTv(R.id.tvChUp, TvRemoteManager.TvCommand.CH_UP)
        bindTv(R.id.tvChDown, TvRemoteManager.TvCommand.CH_DOWN)

        bindTv(R.id.tvRewind, TvRemoteManager.TvCommand.REWIND)
        bindTv(R.id.tvPlayPause, TvRemoteManager.TvCommand.PLAY_PAUSE)
        bindTv(R.id.tvForward, TvRemoteManager.TvCommand.FAST_FORWARD)

        bindTv(R.id.tvAppYouTube, TvRemoteManager.TvCommand.APP_YOUTUBE)
        bindTv(R.id.tvAppNetflix, TvRemoteManager.TvCommand.APP_NETFLIX)
        bindTv(R.id.tvAppPrime, TvRemoteManager.TvCommand.APP_PRIME)
    }

    @SuppressLint("MissingPermission")
    private fun showPairedDevicesDialog() {
        // With no adapter, the button silently does nothing.
        val adapter = BluetoothAdapter.getDefaultAdapter() ?: return
        // From API 31, reading bonded devices without CONNECT throws, so ask for it again instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            // Re-running the permission flow lets a granted result initialise Bluetooth; the
            // dialog itself is not reopened, so the user has to tap again.
            checkPermissionsAndInit()
            return
        }
        // Copied to a list so the dialog's item index can be used to look up the device.
        val devices = adapter.bondedDevices.toList()

        val names = mutableListOf<String>()
        for (d in devices) {
            // A bonded device with no readable name is listed by its hardware address.
            names.add(d.name ?: d.address)
        }
        // The extra entry always sits last, at index devices.size. With two bonded devices, items
        // 0 and 1 connect and item 2 opens the system Bluetooth settings.
        names.add("➕ Open Bluetooth Settings (Pair New Laptop)")

        AlertDialog.Builder(this)
            .setTitle("Select Laptop / PC to Connect")
            .setItems(names.toTypedArray()) { _, which ->
                if (which == devices.size) {
                    // Pairing happens in system settings; the new device shows up the next time
                    // this dialog opens.
                    startActivity(Intent(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS))
                } else {
                    // The status goes amber as in progress; onStatusChanged replaces it once the
                    // manager reports a connection.
                    val target = devices[which]
                    tvStatus.text = "BT Connecting to ${target.name}..."
                    tvStatus.setTextColor(Color.parseColor("#F59E0B"))
                    btManager.connect(target)
                }
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    /**
     * Gives a one-shot vibration at the default amplitude for the given number of milliseconds.
     */
    private fun hapticFeedback(ms: Long) {
        // Any failure to vibrate is swallowed so haptics can never interrupt input handling.
        try {
            vibrator.vibrate(VibrationEffect.createOneShot(ms, VibrationEffect.DEFAULT_AMPLITUDE))
        } catch (e: Exception) {}
    }

    // Bluetooth events listener
    override fun onStatusChanged(statusText: String, isConnected: Boolean) {
        // A lost connection only resets the button label and leaves the status line as it was.
        runOnUiThread {
            if (isConnected) {
                tvStatus.text = "🟢 BT: $statusText"
                tvStatus.setTextColor(Color.parseColor("#22C55E"))
                btnBluetooth.text = "BT ✓"
            } else {
                btnBluetooth.text = "Pair BT"
            }
        }
    }

    /**
     * Uses the device name, which may read as null in the toast when the device has none.
     */
    override fun onDeviceConnected(device: BluetoothDevice) {
        runOnUiThread {
            Toast.makeText(this, "Connected to ${device.name}! Mouse & Keyboard Ready.", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Announced only as a toast; the button label is reset separately through onStatusChanged.
     */
    override fun onDeviceDisconnected(device: BluetoothDevice) {
        runOnUiThread {
            Toast.makeText(this, "Disconnected from ${device.name}", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Releases both transports when the activity goes away; the TV manager gets no matching
     * cleanup here.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Stops the sender started in onCreate; listeners cannot fire after destruction, so
        // nothing sends afterwards.
        wifiSender.stop()
        btManager.destroy()
    }
}
