/*
 * Sends text commands for mouse, keyboard and media control to a host over UDP, and also over TCP
 * when useTcp is set. start creates a background looper thread, and every send, connect and close
 * runs as a task posted to it. Each typed send method builds a short prefixed string and passes it
 * to sendRaw, which sends a UDP datagram and then, if enabled, writes a newline-terminated line on
 * a TCP connection opened on demand. ping runs on its own thread, tries UDP and then TCP, sets
 * useTcp from whichever answered, and reports on the main thread. After stop, commands are dropped
 * until start is called again.
 */
package com.ixsavo.btmouse

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket

class WifiSender {
    private var udpSocket: DatagramSocket? = null
    private var tcpSocket: Socket? = null
    private var tcpWriter: OutputStreamWriter? = null
    private var handlerThread: HandlerThread? = null
    private var handler: Handler? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * When isEnabled is false or ipAddress is blank, sendRaw returns before posting anything.
     */
    var isEnabled: Boolean = true
    var ipAddress: String = "10.19.138.203"
    var port: Int = 8888
    var useTcp: Boolean = false

    fun start() {
        // A repeated start reuses the existing worker thread and only reopens the UDP socket if it
        // is null or closed.
        if (handlerThread == null) {
            handlerThread = HandlerThread("WifiSenderWorker").apply { start() }
            handler = Handler(handlerThread!!.looper)
        }
        handler?.post {
            try {
                if (udpSocket == null || udpSocket!!.isClosed) {
                    udpSocket = DatagramSocket()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun stop() {
        handler?.post {
            try {
                udpSocket?.close()
                udpSocket = null
                tcpSocket?.close()
                tcpSocket = null
                tcpWriter = null
            } catch (e: Exception) {
                // ignore
            }
        }
        // The close task is queued before quitSafely, which still runs tasks already queued, so
        // the sockets get closed.
        handlerThread?.quitSafely()
        handlerThread = null
        handler = null
    }

    fun sendRaw(cmd: String) {
        if (!isEnabled || ipAddress.isBlank()) return
        // After stop, handler is null, so commands are dropped here.
        val h = handler ?: return
        h.post {
            // UDP is tried first, so with useTcp set each command goes out on both transports. A
            // UDP failure is swallowed and does not block the TCP write.
            try {
                // UDP path
                if (udpSocket == null) udpSocket = DatagramSocket()
                val data = cmd.toByteArray(Charsets.UTF_8)
                // The address is resolved on every command, so a changed ipAddress takes effect on
                // the next send.
                val addr = InetAddress.getByName(ipAddress.trim())
                udpSocket!!.send(DatagramPacket(data, data.size, addr, port))
            } catch (_: Exception) {
            }
            // TCP path (optional)
            if (useTcp) {
                try {
                    ensureTcpConnected()
                    // The newline ends each command on the stream, for example "M:5:-3\n" for
                    // sendMouse(5, -3).
                    tcpWriter?.write(cmd + "\n")
                    tcpWriter?.flush()
                } catch (_: Exception) {
                    // Closing and dropping the socket and writer makes the next TCP command reconnect.
                    try { tcpSocket?.close() } catch (_: Exception) {}
                    tcpSocket = null
                    tcpWriter = null
                }
            }
        }
    }

    private fun ensureTcpConnected() {
        // A failed connect, with its 1500 ms timeout, throws into sendRaw's catch, which clears
        // the socket and writer.
        if (tcpSocket == null || tcpSocket!!.isClosed || !tcpSocket!!.isConnected) {
            val s = Socket()
            s.connect(InetSocketAddress(ipAddress.trim(), port), 1500)
            tcpSocket = s
            tcpWriter = OutputStreamWriter(s.getOutputStream(), Charsets.UTF_8)
        }
    }

    // Mouse move by dx/dy
    fun sendMouse(dx: Int, dy: Int) {
        sendRaw("M:$dx:$dy")
    }

    fun sendClick(btn: String) {
        sendRaw("C:$btn")
    }

    fun sendScroll(wheel: Int) {
        sendRaw("S:$wheel")
    }

    fun sendText(text: String) {
        sendRaw("T:$text")
    }

    fun sendKey(keyName: String, mod: String = "") {
        // sendKey("ENTER") sends "K:ENTER". A non-empty mod is appended as a third field.
        if (mod.isEmpty()) sendRaw("K:$keyName") else sendRaw("K:$keyName:$mod")
    }

    fun sendShortcut(action: String) {
        sendRaw("SC:$action")
    }

    fun sendMedia(action: String) {
        sendRaw("MED:$action")
    }

    // Probes UDP first, then TCP, for a PONG reply and picks the transport that answered
    fun ping(onResult: (ok: Boolean, msg: String) -> Unit) {
        Thread {
            val ip = ipAddress.trim()
            // Waits up to 1200 ms for a reply of at most 64 bytes. A timeout or any error counts
            // as no answer.
            val udpOk = try {
                DatagramSocket().use { sock ->
                    sock.soTimeout = 1200
                    val data = "PING".toByteArray(Charsets.UTF_8)
                    sock.send(DatagramPacket(data, data.size, InetAddress.getByName(ip), port))
                    val buf = ByteArray(64)
                    val pkt = DatagramPacket(buf, buf.size)
                    sock.receive(pkt)
                    val resp = String(pkt.data, 0, pkt.length, Charsets.UTF_8).trim()
                    resp == "PONG"
                }
            } catch (_: Exception) {
                false
            }
            if (udpOk) {
                useTcp = false
                mainHandler.post { onResult(true, "Connected via UDP ($ip)") }
                return@Thread
            }
            // Uses a 2000 ms connect timeout and a 2000 ms read timeout. The first line, trimmed,
            // must equal PONG.
            val tcpOk = try {
                Socket().use { s ->
                    s.connect(InetSocketAddress(ip, port), 2000)
                    s.soTimeout = 2000
                    val w = OutputStreamWriter(s.getOutputStream(), Charsets.UTF_8)
                    val r = BufferedReader(InputStreamReader(s.getInputStream(), Charsets.UTF_8))
                    w.write("PING\n")
                    w.flush()
                    val resp = r.readLine()
                    resp != null && resp.trim() == "PONG"
                }
            } catch (_: Exception) {
                false
            }
            if (tcpOk) {
                useTcp = true
                mainHandler.post { onResult(true, "Connected via TCP ($ip)") }
                return@Thread
            }
            // When neither transport answers, useTcp is left unchanged.
            mainHandler.post { onResult(false, "Could not reach $ip on port $port") }
        }.start()
    }
}
