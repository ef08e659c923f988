/*
 * Inflates or wraps the main screen's layout and resolves its required child views once, keeping
 * them as final fields so callers reach each widget without repeated lookups. Control runs from
 * either inflate overload through bind, and bind is also the entry point when the view tree
 * already exists. bind looks up every id in a fixed order inside one labeled block and calls the
 * private constructor only when all lookups succeed. It throws on the first absent id, naming it,
 * so a binding object never holds a null view. Instances share no state beyond the view references
 * passed in.
 */
package com.ixsavo.btmouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsavo.btmouse.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot. bind sets it to the same view it searched,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and set once by the constructor. The NonNull marks hold
   * because bind builds an instance only after each lookup returned a view.
   */
  @NonNull
  public final Button btnBluetooth;

  @NonNull
  public final Button btnConnectWifi;

  @NonNull
  public final Button btnLeftClick;

  @NonNull
  public final Button btnMediaNext;

  @NonNull
  public final Button btnMediaPlay;

  @NonNull
  public final Button btnMediaPrev;

  @NonNull
  public final Button btnMiddleClick;

  @NonNull
  public final Button btnMute;

  @NonNull
  public final Button btnRightClick;

  @NonNull
  public final Button btnScanTv;

  @NonNull
  public final Button btnSendText;

  @NonNull
  public final Button btnVolDown;

  @NonNull
  public final Button btnVolUp;

  /**
   * These three fields are EditText rather than Button. Callers can read and set their text, and
   * bind looks them up with that type.
   */
  @NonNull
  public final EditText etFastText;

  @NonNull
  public final EditText etLaptopIp;

  @NonNull
  public final EditText etTvIp;

  /**
   * The sc-prefixed fields are plain Buttons like the btn-prefixed ones; only the field type
   * matters to bind.
   */
  @NonNull
  public final Button scAltTab;

  @NonNull
  public final Button scCloseTab;

  @NonNull
  public final Button scCopy;

  @NonNull
  public final Button scLockPC;

  @NonNull
  public final Button scPaste;

  @NonNull
  public final Button scSelectAll;

  @NonNull
  public final Button scUndo;

  @NonNull
  public final Button scWinD;

  @NonNull
  public final Button scWinE;

  /**
   * A FrameLayout rather than a Button, so code that uses it handles touch or child views itself
   * instead of click events alone.
   */
  @NonNull
  public final FrameLayout scrollStrip;

  /**
   * Bind looks these buttons up in the same pass as every other field. A missing one fails the
   * whole bind, even though the fields are grouped by prefix.
   */
  @NonNull
  public final Button tabKeyboard;

  @NonNull
  public final Button tabMouse;

  @NonNull
  public final Button tabShortcuts;

  @NonNull
  public final Button tabTv;

  /**
   * Like scrollStrip, this is a FrameLayout container rather than a clickable widget.
   */
  @NonNull
  public final FrameLayout touchpadArea;

  /**
   * Most tv-prefixed fields are Buttons. tvStatus further down is the only TextView among them, so
   * the prefix does not tell the type.
   */
  @NonNull
  public final Button tvAppNetflix;

  @NonNull
  public final Button tvAppPrime;

  @NonNull
  public final Button tvAppYouTube;

  @NonNull
  public final Button tvBack;

  @NonNull
  public final Button tvChDown;

  @NonNull
  public final Button tvChUp;

  @NonNull
  public final Button tvDown;

  @NonNull
  public final Button tvForward;

  @NonNull
  public final Button tvHome;

  @NonNull
  public final Button tvLeft;

  @NonNull
  public final Button tvMenu;

  @NonNull
  public final Button tvMute;

  @NonNull
  public final Button tvOk;

  @NonNull
  public final Button tvPlayPause;

  @NonNull
  public final Button tvPower;

  @NonNull
  public final Button tvRewind;

  @NonNull
  public final Button tvRight;

  @NonNull
  public final Button tvSource;

  /**
   * A TextView, not a Button, even though it shares the tv prefix with the buttons around it. The
   * lookup in bind assigns it as a TextView.
   */
  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final Button tvUp;

  @NonNull
  public final Button tvVolDown;

  @NonNull
  public final Button tvVolUp;

  /**
   * The four view-prefixed fields are containers: three ScrollViews and one LinearLayout. They are
   * held as containers so callers can change them as whole sections.
   */
  @NonNull
  public final ScrollView viewKeyboard;

  @NonNull
  public final LinearLayout viewMouse;

  @NonNull
  public final ScrollView viewShortcuts;

  @NonNull
  public final ScrollView viewTv;

  /**
   * Private, so bind is the only way to get an instance. Its parameter order must match the
   * argument list in bind exactly, because every view parameter is typed Button except a few.
   * Swapping two Button arguments would still compile and silently bind the wrong widgets.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull Button btnBluetooth,
      @NonNull Button btnConnectWifi, @NonNull Button btnLeftClick, @NonNull Button btnMediaNext,
      @NonNull Button btnMediaPlay, @NonNull Button btnMediaPrev, @NonNull Button btnMiddleClick,
      @NonNull Button btnMute, @NonNull Button btnRightClick, @NonNull Button btnScanTv,
      @NonNull Button btnSendText, @NonNull Button btnVolDown, @NonNull Button btnVolUp,
      @NonNull EditText etFastText, @NonNull EditText etLaptopIp, @NonNull EditText etTvIp,
      @NonNull Button scAltTab, @NonNull Button scCloseTab, @NonNull Button scCopy,
      @NonNull Button scLockPC, @NonNull Button scPaste, @NonNull Button scSelectAll,
      @NonNull Button scUndo, @NonNull Button scWinD, @NonNull Button scWinE,
      @NonNull FrameLayout scrollStrip, @NonNull Button tabKeyboard, @NonNull Button tabMouse,
      @NonNull Button tabShortcuts, @NonNull Button tabTv, @NonNull FrameLayout touchpadArea,
      @NonNull Button tvAppNetflix, @NonNull Button tvAppPrime, @NonNull Button tvAppYouTube,
      @NonNull Button tvBack, @NonNull Button tvChDown, @NonNull Button tvChUp,
      @NonNull Button tvDown, @NonNull Button tvForward, @NonNull Button tvHome,
      @NonNull Button tvLeft, @NonNull Button tvMenu, @NonNull Button tvMute, @NonNull Button tvOk,
      @NonNull Button tvPlayPause, @NonNull Button tvPower, @NonNull Button tvRewind,
      @NonNull Button tvRight, @NonNull Button tvSource, @NonNull TextView tvStatus,
      @NonNull Button tvUp, @NonNull Button tvVolDown, @NonNull Button tvVolUp,
      @NonNull ScrollView viewKeyboard, @NonNull LinearLayout viewMouse,
      @NonNull ScrollView viewShortcuts, @NonNull ScrollView viewTv) {
    // Plain field assignments with no checks. Non-null values depend entirely on bind having
    // returned early on any missing view.
    this.rootView = rootView;
    this.btnBluetooth = btnBluetooth;
    this.btnConnectWifi = btnConnectWifi;
    this.btnLeftClick = btnLeftClick;
    this.btnMediaNext = btnMediaNext;
    this.btnMediaPlay = btnMediaPlay;
    this.btnMediaPrev = btnMediaPrev;
    this.btnMiddleClick = btnMiddleClick;
    this.btnMute = btnMute;
    this.btnRightClick = btnRightClick;
    this.btnScanTv = btnScanTv;
    this.btnSendText = btnSendText;
    this.btnVolDown = btnVolDown;
    this.btnVolUp = btnVolUp;
    this.etFastText = etFastText;
    this.etLaptopIp = etLaptopIp;
    this.etTvIp = etTvIp;
    this.scAltTab = scAltTab;
    this.scCloseTab = scCloseTab;
    this.scCopy = scCopy;
    this.scLockPC = scLockPC;
    this.scPaste = scPaste;
    this.scSelectAll = scSelectAll;
    this.scUndo = scUndo;
    this.scWinD = scWinD;
    this.scWinE = scWinE;
    this.scrollStrip = scrollStrip;
    this.tabKeyboard = tabKeyboard;
    this.tabMouse = tabMouse;
    this.tabShortcuts = tabShortcuts;
    this.tabTv = tabTv;
    this.touchpadArea = touchpadArea;
    this.tvAppNetflix = tvAppNetflix;
    this.tvAppPrime = tvAppPrime;
    this.tvAppYouTube = tvAppYouTube;
    this.tvBack = tvBack;
    this.tvChDown = tvChDown;
    this.tvChUp = tvChUp;
    this.tvDown = tvDown;
    this.tvForward = tvForward;
    this.tvHome = tvHome;
    this.tvLeft = tvLeft;
    this.tvMenu = tvMenu;
    this.tvMute = tvMute;
    this.tvOk = tvOk;
    this.tvPlayPause = tvPlayPause;
    this.tvPower = tvPower;
    this.tvRewind = tvRewind;
    this.tvRight = tvRight;
    this.tvSource = tvSource;
    this.tvStatus = tvStatus;
    this.tvUp = tvUp;
    this.tvVolDown = tvVolDown;
    this.tvVolUp = tvVolUp;
    this.viewKeyboard = viewKeyboard;
    this.viewMouse = viewMouse;
    this.viewShortcuts = viewShortcuts;
    this.viewTv = viewTv;
  }

  /**
   * Returns the exact view passed to bind, typed as LinearLayout instead of the View the
   * ViewBinding interface declares. Callers get the narrower type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach. With a null parent, the inflater has no
   * parent to build layout params for the root, so the root's own layout params from the layout
   * file are not applied until some container adds it.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then hands the new tree to bind. A layout
   * that lacks any required id fails here with the exception bind throws, after the views were
   * already inflated and possibly added to parent.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot so the inflater returns the layout's own root rather
    // than parent. bind needs that root, and parent is still used to build matching layout params.
    // Attaching, when requested, is done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly. With attachToParent false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required id under rootView in a fixed order and builds the binding only if every
   * one is found. For example, if btnBluetooth is found but btnConnectWifi is not, the block exits
   * while id still holds R.id.btnConnectWifi, and the exception names that id. Later ids are never
   * checked. The method allocates nothing else and keeps no reference except in the returned
   * object.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that after a break it always holds the id that failed. The
    // code after the block relies on this to report the right name.
    int id;
    // A labeled block used as an early exit. Any failed lookup breaks out to the error path below,
    // while full success returns from inside the block, so code after the block runs only on
    // failure.
    missingId: {
      // Each step has the same shape: record the id, look it up, and break on null. The generic
      // return of findChildViewById takes its type from the local variable, so a view of an
      // unexpected class under this id throws ClassCastException at the assignment rather than
      // returning null.
      id = R.id.btnBluetooth;
      Button btnBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (btnBluetooth == null) {
        break missingId;
      }

      id = R.id.btnConnectWifi;
      Button btnConnectWifi = ViewBindings.findChildViewById(rootView, id);
      if (btnConnectWifi == null) {
        break missingId;
      }

      id = R.id.btnLeftClick;
      Button btnLeftClick = ViewBindings.findChildViewById(rootView, id);
      if (btnLeftClick == null) {
        break missingId;
      }

      id = R.id.btnMediaNext;
      Button btnMediaNext = ViewBindings.findChildViewById(rootView, id);
      if (btnMediaNext == null) {
        break missingId;
      }

      id = R.id.btnMediaPlay;
      Button btnMediaPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnMediaPlay == null) {
        break missingId;
      }

      id = R.id.btnMediaPrev;
      Button btnMediaPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnMediaPrev == null) {
        break missingId;
      }

      id = R.id.btnMiddleClick;
      Button btnMiddleClick = ViewBindings.findChildViewById(rootView, id);
      if (btnMiddleClick == null) {
        break missingId;
      }

      id = R.id.btnMute;
      Button btnMute = ViewBindings.findChildViewById(rootView, id);
      if (btnMute == null) {
        break missingId;
      }

      id = R.id.btnRightClick;
      Button btnRightClick = ViewBindings.findChildViewById(rootView, id);
      if (btnRightClick == null) {
        break missingId;
      }

      id = R.id.btnScanTv;
      Button btnScanTv = ViewBindings.findChildViewById(rootView, id);
      if (btnScanTv == null) {
        break missingId;
      }

      id = R.id.btnSendText;
      Button btnSendText = ViewBindings.findChildViewById(rootView, id);
      if (btnSendText == null) {
        break missingId;
      }

      id = R.id.btnVolDown;
      Button btnVolDown = ViewBindings.findChildViewById(rootView, id);
      if (btnVolDown == null) {
        break missingId;
      }

      id = R.id.btnVolUp;
      Button btnVolUp = ViewBindings.findChildViewById(rootView, id);
      if (btnVolUp == null) {
        break missingId;
      }

      // Typed EditText here, so the id must belong to an EditText or a subclass of it, not just
      // any view.
      id = R.id.etFastText;
      EditText etFastText = ViewBindings.findChildViewById(rootView, id);
      if (etFastText == null) {
        break missingId;
      }

      id = R.id.etLaptopIp;
      EditText etLaptopIp = ViewBindings.findChildViewById(rootView, id);
      if (etLaptopIp == null) {
        break missingId;
      }

      id = R.id.etTvIp;
      EditText etTvIp = ViewBindings.findChildViewById(rootView, id);
      if (etTvIp == null) {
        break missingId;
      }

      id = R.id.scAltTab;
      Button scAltTab = ViewBindings.findChildViewById(rootView, id);
      if (scAltTab == null) {
        break missingId;
      }

      id = R.id.scCloseTab;
      Button scCloseTab = ViewBindings.findChildViewById(rootView, id);
      if (scCloseTab == null) {
        break missingId;
      }

      id = R.id.scCopy;
      Button scCopy = ViewBindings.findChildViewById(rootView, id);
      if (scCopy == null) {
        break missingId;
      }

      id = R.id.scLockPC;
      Button scLockPC = ViewBindings.findChildViewById(rootView, id);
      if (scLockPC == null) {
        break missingId;
      }

      id = R.id.scPaste;
      Button scPaste = ViewBindings.findChildViewById(rootView, id);
      if (scPaste == null) {
        break missingId;
      }

      id = R.id.scSelectAll;
      Button scSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (scSelectAll == null) {
        break missingId;
      }

      id = R.id.scUndo;
      Button scUndo = ViewBindings.findChildViewById(rootView, id);
      if (scUndo == null) {
        break missingId;
      }

      id = R.id.scWinD;
      Button scWinD = ViewBindings.findChildViewById(rootView, id);
      if (scWinD == null) {
        break missingId;
      }

      id = R.id.scWinE;
      Button scWinE = ViewBindings.findChildViewById(rootView, id);
      if (scWinE == null) {
        break missingId;
      }

      // Typed FrameLayout. A view with this id of another class would throw a cast exception here
      // instead of reaching the missing-id path.
      id = R.id.scrollStrip;
      FrameLayout scrollStrip = ViewBindings.findChildViewById(rootView, id);
      if (scrollStrip == null) {
        break missingId;
      }

      id = R.id.tabKeyboard;
      Button tabKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (tabKeyboard == null) {
        break missingId;
      }

      id = R.id.tabMouse;
      Button tabMouse = ViewBindings.findChildViewById(rootView, id);
      if (tabMouse == null) {
        break missingId;
      }

      id = R.id.tabShortcuts;
      Button tabShortcuts = ViewBindings.findChildViewById(rootView, id);
      if (tabShortcuts == null) {
        break missingId;
      }

      id = R.id.tabTv;
      Button tabTv = ViewBindings.findChildViewById(rootView, id);
      if (tabTv == null) {
        break missingId;
      }

      // Same FrameLayout requirement as scrollStrip. Its position in the order decides which error
      // a layout missing several ids reports.
      id = R.id.touchpadArea;
      FrameLayout touchpadArea = ViewBindings.findChildViewById(rootView, id);
      if (touchpadArea == null) {
        break missingId;
      }

      id = R.id.tvAppNetflix;
      Button tvAppNetflix = ViewBindings.findChildViewById(rootView, id);
      if (tvAppNetflix == null) {
        break missingId;
      }

      id = R.id.tvAppPrime;
      Button tvAppPrime = ViewBindings.findChildViewById(rootView, id);
      if (tvAppPrime == null) {
        break missingId;
      }

      id = R.id.tvAppYouTube;
      Button tvAppYouTube = ViewBindings.findChildViewById(rootView, id);
      if (tvAppYouTube == null) {
        break missingId;
      }

      id = R.id.tvBack;
      Button tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvChDown;
      Button tvChDown = ViewBindings.findChildViewById(rootView, id);
      if (tvChDown == null) {
        break missingId;
      }

      id = R.id.tvChUp;
      Button tvChUp = ViewBindings.findChildViewById(rootView, id);
      if (tvChUp == null) {
        break missingId;
      }

      id = R.id.tvDown;
      Button tvDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDown == null) {
        break missingId;
      }

      id = R.id.tvForward;
      Button tvForward = ViewBindings.findChildViewById(rootView, id);
      if (tvForward == null) {
        break missingId;
      }

      id = R.id.tvHome;
      Button tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      Button tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvMenu;
      Button tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id.tvMute;
      Button tvMute = ViewBindings.findChildViewById(rootView, id);
      if (tvMute == null) {
        break missingId;
      }

      id = R.id.tvOk;
      Button tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvPlayPause;
      Button tvPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayPause == null) {
        break missingId;
      }

      id = R.id.tvPower;
      Button tvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPower == null) {
        break missingId;
      }

      id = R.id.tvRewind;
      Button tvRewind = ViewBindings.findChildViewById(rootView, id);
      if (tvRewind == null) {
        break missingId;
      }

      id = R.id.tvRight;
      Button tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvSource;
      Button tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      // The one TextView lookup among the tv-prefixed ids. A Button also extends TextView, so a
      // Button with this id would still be accepted here.
      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvUp;
      Button tvUp = ViewBindings.findChildViewById(rootView, id);
      if (tvUp == null) {
        break missingId;
      }

      id = R.id.tvVolDown;
      Button tvVolDown = ViewBindings.findChildViewById(rootView, id);
      if (tvVolDown == null) {
        break missingId;
      }

      id = R.id.tvVolUp;
      Button tvVolUp = ViewBindings.findChildViewById(rootView, id);
      if (tvVolUp == null) {
        break missingId;
      }

      // Container lookups come last in the order. A layout missing both a button and a container
      // therefore reports the button's id.
      id = R.id.viewKeyboard;
      ScrollView viewKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (viewKeyboard == null) {
        break missingId;
      }

      id = R.id.viewMouse;
      LinearLayout viewMouse = ViewBindings.findChildViewById(rootView, id);
      if (viewMouse == null) {
        break missingId;
      }

      id = R.id.viewShortcuts;
      ScrollView viewShortcuts = ViewBindings.findChildViewById(rootView, id);
      if (viewShortcuts == null) {
        break missingId;
      }

      id = R.id.viewTv;
      ScrollView viewTv = ViewBindings.findChildViewById(rootView, id);
      if (viewTv == null) {
        break missingId;
      }

      // Reached only when every local above is non-null. The cast requires rootView itself to be a
      // LinearLayout; any other root type throws ClassCastException here, after all child lookups
      // have already succeeded.
      return new ActivityMainBinding((LinearLayout) rootView, btnBluetooth, btnConnectWifi,
          btnLeftClick, btnMediaNext, btnMediaPlay, btnMediaPrev, btnMiddleClick, btnMute,
          btnRightClick, btnScanTv, btnSendText, btnVolDown, btnVolUp, etFastText, etLaptopIp,
          etTvIp, scAltTab, scCloseTab, scCopy, scLockPC, scPaste, scSelectAll, scUndo, scWinD,
          scWinE, scrollStrip, tabKeyboard, tabMouse, tabShortcuts, tabTv, touchpadArea, tvAppNetflix,
          tvAppPrime, tvAppYouTube, tvBack, tvChDown, tvChUp, tvDown, tvForward, tvHome, tvLeft,
          tvMenu, tvMute, tvOk, tvPlayPause, tvPower, tvRewind, tvRight, tvSource, tvStatus, tvUp,
          tvVolDown, tvVolUp, viewKeyboard, viewMouse, viewShortcuts, viewTv);
    }
    // Turns the numeric id into its full resource name so the message shows a readable name
    // instead of a number. getResourceName throws Resources.NotFoundException instead if the id is
    // not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resolved name appended. Callers of bind and both
    // inflate overloads get this exception, not a null binding, for any missing required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
