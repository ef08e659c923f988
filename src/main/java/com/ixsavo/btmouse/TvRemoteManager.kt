package com.ixsavo.btmouse

import android.content.Context
import android.net.wifi.WifiManager
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

/**
 * Drives a smart TV over Roku's External Control Protocol: plain HTTP on port 8060, no pairing.
 * All network work runs off the main thread; a TV that does not answer costs a short timeout.
 */
class TvRemoteManager(private val context: Context) {

    enum class TvCommand(val path: String) {
        POWER("keypress/Power"), MUTE("keypress/VolumeMute"), MENU("keypress/Info"),
        UP("keypress/Up"), DOWN("keypress/Down"), LEFT("keypress/Left"), RIGHT("keypress/Right"),
        OK("keypress/Select"), BACK("keypress/Back"), HOME("keypress/Home"),
        VOL_UP("keypress/VolumeUp"), VOL_DOWN("keypress/VolumeDown"),
        CH_UP("keypress/ChannelUp"), CH_DOWN("keypress/ChannelDown"),
        REWIND("keypress/Rev"), PLAY_PAUSE("keypress/Play"), FAST_FORWARD("keypress/Fwd"),
        APP_YOUTUBE("launch/837"), APP_NETFLIX("launch/12"), APP_PRIME("launch/13")
    }

    private var tvIp = ""
    private var onTvDiscovered: ((ip: String, name: String) -> Unit)? = null
    // One thread keeps commands in the order they were pressed; the scan asks a few at a time.
    private val commandExecutor = Executors.newSingleThreadExecutor()
    private val scanExecutor = Executors.newFixedThreadPool(8)

    fun setTvIp(ip: String) {
        tvIp = ip
    }

    fun getTvIp(): String = tvIp

    fun setOnTvDiscovered(listener: (ip: String, name: String) -> Unit) {
        onTvDiscovered = listener
    }

    fun sendCommand(cmd: TvCommand) {
        val ip = tvIp
        commandExecutor.execute {
            try {
                val conn = open(ip, cmd.path)
                conn.requestMethod = "POST"
                conn.doOutput = true
                conn.outputStream.close()
                conn.responseCode
                conn.disconnect()
            } catch (_: Exception) {
            }
        }
    }

    /** Asks every address of the phone's own Wi-Fi /24 for its device info. */
    fun discoverSmartTvs() {
        val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // The int holds the IPv4 address lowest byte first.
        val own = wifi.connectionInfo?.ipAddress ?: 0
        if (own == 0) return
        val subnet = "${own and 0xFF}.${own shr 8 and 0xFF}.${own shr 16 and 0xFF}."
        for (host in 1..254) {
            val ip = subnet + host
            scanExecutor.execute {
                try {
                    val conn = open(ip, "query/device-info")
                    val info = conn.inputStream.bufferedReader().use { it.readText() }
                    conn.disconnect()
                    val name = listOf("user-device-name", "friendly-device-name", "model-name")
                        .firstNotNullOfOrNull { tag ->
                            Regex("<$tag>([^<]+)</$tag>").find(info)?.groupValues?.get(1)
                        } ?: ip
                    onTvDiscovered?.invoke(ip, name)
                } catch (_: Exception) {
                }
            }
        }
    }

    private fun open(ip: String, path: String): HttpURLConnection {
        val conn = URL("http://$ip:$PORT/$path").openConnection() as HttpURLConnection
        conn.connectTimeout = TIMEOUT_MS
        conn.readTimeout = TIMEOUT_MS
        return conn
    }

    companion object {
        private const val PORT = 8060
        private const val TIMEOUT_MS = 800
    }
}
