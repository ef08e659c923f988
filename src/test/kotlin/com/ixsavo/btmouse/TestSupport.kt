package com.ixsavo.btmouse

import android.content.Context
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.concurrent.BlockingQueue
import java.util.concurrent.TimeUnit

/** Points both saved addresses at this machine, then starts MainActivity as the launcher does. */
fun launchMain(): ActivityController<MainActivity> {
    prefs().edit().putString("laptop_ip", "127.0.0.1").putString("tv_ip", "127.0.0.1").commit()
    return Robolectric.buildActivity(MainActivity::class.java).setup()
}

fun prefs() = RuntimeEnvironment.getApplication()
    .getSharedPreferences("remote_pc_prefs", Context.MODE_PRIVATE)

/** Runs the main looper until the condition holds, for up to five seconds. */
fun waitFor(what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(20)
    }
    assertTrue("timed out waiting for $what", condition())
}

fun BlockingQueue<String>.next(): String? = poll(3, TimeUnit.SECONDS)

fun BlockingQueue<String>.nothingWithin(): String? = poll(400, TimeUnit.MILLISECONDS)

fun touch(view: View, action: Int, x: Float, y: Float) {
    view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
}

fun twoFingerTap(view: View) {
    val props = Array(2) { MotionEvent.PointerProperties().apply { id = it } }
    val coords = Array(2) { MotionEvent.PointerCoords().apply { x = 50f + 40f * it; y = 50f } }
    touch(view, MotionEvent.ACTION_DOWN, 50f, 50f)
    for (action in listOf(MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP)) {
        val second = action or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT)
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, second, 2, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
    }
    touch(view, MotionEvent.ACTION_UP, 50f, 50f)
}
