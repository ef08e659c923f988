// Stand-in for the phone's Bluetooth HID Device service and the host PC on its other end, as a
// Robolectric shadow (Robolectric has none for BluetoothHidDevice). It records what the app asks
// of the service and lets a test play the host: registration and connection changes.
package standin;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHidDevice;
import android.bluetooth.BluetoothHidDeviceAppQosSettings;
import android.bluetooth.BluetoothHidDeviceAppSdpSettings;
import android.bluetooth.BluetoothProfile;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(BluetoothHidDevice.class)
public class ShadowBluetoothHidDevice {
  public BluetoothHidDeviceAppSdpSettings sdp;
  public BluetoothHidDevice.Callback callback;
  private Executor executor;
  public final List<BluetoothDevice> connectRequests = new ArrayList<>();
  /** Each report sent: its id first, then its bytes. */
  public final List<byte[]> reports = new ArrayList<>();
  public boolean unregistered;

  @Implementation
  protected boolean registerApp(BluetoothHidDeviceAppSdpSettings sdp,
      BluetoothHidDeviceAppQosSettings inQos, BluetoothHidDeviceAppQosSettings outQos,
      Executor executor, BluetoothHidDevice.Callback callback) {
    this.sdp = sdp;
    this.executor = executor;
    this.callback = callback;
    return true;
  }

  @Implementation
  protected boolean unregisterApp() {
    unregistered = true;
    return true;
  }

  @Implementation
  protected boolean connect(BluetoothDevice device) {
    connectRequests.add(device);
    return true;
  }

  @Implementation
  protected boolean sendReport(BluetoothDevice device, int id, byte[] data) {
    byte[] report = new byte[data.length + 1];
    report[0] = (byte) id;
    System.arraycopy(data, 0, report, 1, data.length);
    reports.add(report);
    return true;
  }

  /** The service tells the app whether it is registered. */
  public void fireAppStatus(boolean registered) {
    executor.execute(() -> callback.onAppStatusChanged(null, registered));
  }

  /** The host connects (true) or disconnects (false). */
  public void fireConnection(BluetoothDevice host, boolean connected) {
    int state = connected ? BluetoothProfile.STATE_CONNECTED : BluetoothProfile.STATE_DISCONNECTED;
    executor.execute(() -> callback.onConnectionStateChanged(host, state));
  }
}
