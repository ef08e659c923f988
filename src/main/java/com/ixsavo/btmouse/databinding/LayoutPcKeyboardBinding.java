/*
 * Gives typed access to the views of R.layout.layout_pc_keyboard, whose root is a LinearLayout
 * holding TextView children. Both inflate methods inflate that layout and pass the root to bind.
 * bind looks up every TextView by its resource id and hands them, with the root, to the private
 * constructor. The resulting instance only holds final references and has no other state. If any
 * id is absent, bind throws instead of returning a partly filled object, so callers can read any
 * public field without a null check.
 */
package com.ixsavo.btmouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsavo.btmouse.R;

/**
 * Instances can only come from inflate or bind, because the constructor is private. Each field is
 * assigned exactly once there and never changes, so a binding stays tied to the one view tree it
 * was built from.
 */
public final class LayoutPcKeyboardBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is typed as LinearLayout because bind casts the inflated root to
     * that class before constructing.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView k0;

    @NonNull
    public final TextView k1;

    @NonNull
    public final TextView k2;

    @NonNull
    public final TextView k3;

    @NonNull
    public final TextView k4;

    @NonNull
    public final TextView k5;

    @NonNull
    public final TextView k6;

    @NonNull
    public final TextView k7;

    @NonNull
    public final TextView k8;

    @NonNull
    public final TextView k9;

    /**
     * Field order follows the string order of the names, which is why kA comes before kAlt and kB
     * before kBksp. That order is repeated in the constructor parameters, the assignments and the
     * bind lookups.
     */
    @NonNull
    public final TextView kA;

    @NonNull
    public final TextView kAlt;

    @NonNull
    public final TextView kB;

    @NonNull
    public final TextView kBksp;

    @NonNull
    public final TextView kC;

    @NonNull
    public final TextView kCaps;

    @NonNull
    public final TextView kCtrl;

    @NonNull
    public final TextView kD;

    @NonNull
    public final TextView kDel;

    @NonNull
    public final TextView kDown;

    @NonNull
    public final TextView kE;

    @NonNull
    public final TextView kEnter;

    @NonNull
    public final TextView kEsc;

    @NonNull
    public final TextView kF;

    /**
     * Under that string order kF1 is followed by kF10, kF11 and kF12 before kF2, not in numeric
     * order. Keep this in mind when matching fields to constructor arguments by position.
     */
    @NonNull
    public final TextView kF1;

    @NonNull
    public final TextView kF10;

    @NonNull
    public final TextView kF11;

    @NonNull
    public final TextView kF12;

    @NonNull
    public final TextView kF2;

    @NonNull
    public final TextView kF3;

    @NonNull
    public final TextView kF4;

    @NonNull
    public final TextView kF5;

    @NonNull
    public final TextView kF6;

    @NonNull
    public final TextView kF7;

    @NonNull
    public final TextView kF8;

    @NonNull
    public final TextView kF9;

    @NonNull
    public final TextView kG;

    @NonNull
    public final TextView kH;

    @NonNull
    public final TextView kI;

    @NonNull
    public final TextView kJ;

    @NonNull
    public final TextView kK;

    @NonNull
    public final TextView kL;

    /**
     * kLeft sits between kL and kM for the same ordering reason; its view comes from R.id.k_left.
     */
    @NonNull
    public final TextView kLeft;

    @NonNull
    public final TextView kM;

    @NonNull
    public final TextView kN;

    @NonNull
    public final TextView kO;

    @NonNull
    public final TextView kP;

    @NonNull
    public final TextView kQ;

    @NonNull
    public final TextView kR;

    @NonNull
    public final TextView kRight;

    @NonNull
    public final TextView kS;

    @NonNull
    public final TextView kShift;

    @NonNull
    public final TextView kSpace;

    @NonNull
    public final TextView kT;

    @NonNull
    public final TextView kTab;

    @NonNull
    public final TextView kU;

    @NonNull
    public final TextView kUp;

    @NonNull
    public final TextView kV;

    @NonNull
    public final TextView kW;

    @NonNull
    public final TextView kWin;

    @NonNull
    public final TextView kX;

    @NonNull
    public final TextView kY;

    @NonNull
    public final TextView kZ;

    /**
     * Every parameter after rootView has the same type, TextView, so the compiler cannot catch two
     * swapped arguments. The argument list in bind must stay in exactly this order, or a field
     * would silently refer to another id's view.
     */
    private LayoutPcKeyboardBinding(@NonNull LinearLayout rootView, @NonNull TextView k0,
            @NonNull TextView k1, @NonNull TextView k2, @NonNull TextView k3,
            @NonNull TextView k4, @NonNull TextView k5, @NonNull TextView k6, @NonNull TextView k7,
            @NonNull TextView k8, @NonNull TextView k9, @NonNull TextView kA,
            @NonNull TextView kAlt, @NonNull TextView kB, @NonNull TextView kBksp,
            @NonNull TextView kC, @NonNull TextView kCaps, @NonNull TextView kCtrl,
            @NonNull TextView kD, @NonNull TextView kDel, @NonNull TextView kDown,
            @NonNull TextView kE, @NonNull TextView kEnter, @NonNull TextView kEsc,
            @NonNull TextView kF, @NonNull TextView kF1, @NonNull TextView kF10,
            @NonNull TextView kF11, @NonNull TextView kF12, @NonNull TextView kF2,
            @NonNull TextView kF3, @NonNull TextView kF4, @NonNull TextView kF5,
            @NonNull TextView kF6, @NonNull TextView kF7, @NonNull TextView kF8,
            @NonNull TextView kF9, @NonNull TextView kG, @NonNull TextView kH,
            @NonNull TextView kI, @NonNull TextView kJ, @NonNull TextView kK,
            @NonNull TextView kL, @NonNull TextView kLeft, @NonNull TextView kM,
            @NonNull TextView kN, @NonNull TextView kO, @NonNull TextView kP,
            @NonNull TextView kQ, @NonNull TextView kR, @NonNull TextView kRight,
            @NonNull TextView kS, @NonNull TextView kShift, @NonNull TextView kSpace,
            @NonNull TextView kT, @NonNull TextView kTab, @NonNull TextView kU,
            @NonNull TextView kUp, @NonNull TextView kV, @NonNull TextView kW,
            @NonNull TextView kWin, @NonNull TextView kX, @NonNull TextView kY,
            @NonNull TextView kZ) {
        // Plain assignments with no copying or checks. The non-null guarantee is enforced earlier,
        // in bind, not here.
        this.rootView = rootView;
        this.k0 = k0;
        this.k1 = k1;
        this.k2 = k2;
        this.k3 = k3;
        this.k4 = k4;
        this.k5 = k5;
        this.k6 = k6;
        this.k7 = k7;
        this.k8 = k8;
        this.k9 = k9;
        this.kA = kA;
        this.kAlt = kAlt;
        this.kB = kB;
        this.kBksp = kBksp;
        this.kC = kC;
        this.kCaps = kCaps;
        this.kCtrl = kCtrl;
        this.kD = kD;
        this.kDel = kDel;
        this.kDown = kDown;
        this.kE = kE;
        this.kEnter = kEnter;
        this.kEsc = kEsc;
        // kF holds the view for R.id.k_f and is separate from kF1 through kF12, which come from
        // R.id.k_f1 and onward.
        this.kF = kF;
        this.kF1 = kF1;
        this.kF10 = kF10;
        this.kF11 = kF11;
        this.kF12 = kF12;
        this.kF2 = kF2;
        this.kF3 = kF3;
        this.kF4 = kF4;
        this.kF5 = kF5;
        this.kF6 = kF6;
        this.kF7 = kF7;
        this.kF8 = kF8;
        this.kF9 = kF9;
        this.kG = kG;
        this.kH = kH;
        this.kI = kI;
        this.kJ = kJ;
        this.kK = kK;
        this.kL = kL;
        this.kLeft = kLeft;
        this.kM = kM;
        this.kN = kN;
        this.kO = kO;
        this.kP = kP;
        this.kQ = kQ;
        this.kR = kR;
        this.kRight = kRight;
        this.kS = kS;
        this.kShift = kShift;
        this.kSpace = kSpace;
        this.kT = kT;
        this.kTab = kTab;
        this.kU = kU;
        this.kUp = kUp;
        this.kV = kV;
        this.kW = kW;
        this.kWin = kWin;
        this.kX = kX;
        this.kY = kY;
        this.kZ = kZ;
    }

    /**
     * Satisfies ViewBinding.getRoot with a narrower return type, so callers get the LinearLayout
     * without casting. This is the view to add to a window or parent.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent. By LayoutInflater's rules, the root element's layout_ attributes are
     * then not turned into LayoutParams. The caller must set params or add the view to a container
     * that supplies defaults.
     */
    @NonNull
    public static LayoutPcKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly. When parent is given, it is also used to build the root's LayoutParams even if it
     * is not attached.
     */
    @NonNull
    public static LayoutPcKeyboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false. LayoutInflater returns the parent rather than the new
        // root when it attaches, and bind must receive the layout's own root to cast it and search
        // its children.
        View root = inflater.inflate(R.layout.layout_pc_keyboard, parent, false);
        if (attachToParent) {
            // Attachment is done after inflation, so the same root reference is used both for
            // addView and for bind.
            parent.addView(root);
        }
        // Lookups happen on the fresh root. A missing id therefore surfaces here as an exception,
        // after the view may already have been added to parent.
        return bind(root);
    }

    /**
     * Also usable on a view tree inflated elsewhere. rootView must be a LinearLayout, or the cast
     * at construction throws ClassCastException. Each id must resolve to a TextView among its
     * descendants, or the method throws. Lookups run in field order and stop at the first failure.
     */
    @NonNull
    public static LayoutPcKeyboardBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Any break leaves this block, skipping the remaining lookups and the return. Control then
        // falls through to the throw below, so the only way to reach the return is for all lookups
        // to succeed.
        missingId: {
            id = R.id.k_0;
            // ViewBindings.findChildViewById returns null when no descendant of rootView has this
            // id. Its generic result is assigned to TextView, so a view with this id of another
            // class would raise ClassCastException here rather than take the null path.
            TextView k0 = ViewBindings.findChildViewById(rootView, id);
            if (k0 == null) {
                // Example: if R.id.k_0 is found but R.id.k_1 is not, id has just been set to
                // R.id.k_1 when this kind of break happens. The thrown message therefore names
                // k_1.
                break missingId;
            }

            id = R.id.k_1;
            TextView k1 = ViewBindings.findChildViewById(rootView, id);
            if (k1 == null) {
                break missingId;
            }

            id = R.id.k_2;
            TextView k2 = ViewBindings.findChildViewById(rootView, id);
            if (k2 == null) {
                break missingId;
            }

            id = R.id.k_3;
            TextView k3 = ViewBindings.findChildViewById(rootView, id);
            if (k3 == null) {
                break missingId;
            }

            id = R.id.k_4;
            TextView k4 = ViewBindings.findChildViewById(rootView, id);
            if (k4 == null) {
                break missingId;
            }

            id = R.id.k_5;
            TextView k5 = ViewBindings.findChildViewById(rootView, id);
            if (k5 == null) {
                break missingId;
            }

            id = R.id.k_6;
            TextView k6 = ViewBindings.findChildViewById(rootView, id);
            if (k6 == null) {
                break missingId;
            }

            id = R.id.k_7;
            TextView k7 = ViewBindings.findChildViewById(rootView, id);
            if (k7 == null) {
                break missingId;
            }

            id = R.id.k_8;
            TextView k8 = ViewBindings.findChildViewById(rootView, id);
            if (k8 == null) {
                break missingId;
            }

            id = R.id.k_9;
            TextView k9 = ViewBindings.findChildViewById(rootView, id);
            if (k9 == null) {
                break missingId;
            }

            // Ids are checked one at a time in the same order as the fields. With several ids
            // missing, only the first in this order is reported.
            id = R.id.k_a;
            TextView kA = ViewBindings.findChildViewById(rootView, id);
            if (kA == null) {
                break missingId;
            }

            id = R.id.k_alt;
            TextView kAlt = ViewBindings.findChildViewById(rootView, id);
            if (kAlt == null) {
                break missingId;
            }

            id = R.id.k_b;
            TextView kB = ViewBindings.findChildViewById(rootView, id);
            if (kB == null) {
                break missingId;
            }

            id = R.id.k_bksp;
            TextView kBksp = ViewBindings.findChildViewById(rootView, id);
            if (kBksp == null) {
                break missingId;
            }

            id = R.id.k_c;
            TextView kC = ViewBindings.findChildViewById(rootView, id);
            if (kC == null) {
                break missingId;
            }

            id = R.id.k_caps;
            TextView kCaps = ViewBindings.findChildViewById(rootView, id);
            if (kCaps == null) {
                break missingId;
            }

            id = R.id.k_ctrl;
            TextView kCtrl = ViewBindings.findChildViewById(rootView, id);
            if (kCtrl == null) {
                break missingId;
            }

            id = R.id.k_d;
            TextView kD = ViewBindings.findChildViewById(rootView, id);
            if (kD == null) {
                break missingId;
            }

            id = R.id.k_del;
            TextView kDel = ViewBindings.findChildViewById(rootView, id);
            if (kDel == null) {
                break missingId;
            }

            id = R.id.k_down;
            TextView kDown = ViewBindings.findChildViewById(rootView, id);
            if (kDown == null) {
                break missingId;
            }

            id = R.id.k_e;
            TextView kE = ViewBindings.findChildViewById(rootView, id);
            if (kE == null) {
                break missingId;
            }

            id = R.id.k_enter;
            TextView kEnter = ViewBindings.findChildViewById(rootView, id);
            if (kEnter == null) {
                break missingId;
            }

            id = R.id.k_esc;
            TextView kEsc = ViewBindings.findChildViewById(rootView, id);
            if (kEsc == null) {
                break missingId;
            }

            id = R.id.k_f;
            TextView kF = ViewBindings.findChildViewById(rootView, id);
            if (kF == null) {
                break missingId;
            }

            // R.id.k_f1 is checked before R.id.k_f10 and R.id.k_f2, following the same string
            // ordering as the fields.
            id = R.id.k_f1;
            TextView kF1 = ViewBindings.findChildViewById(rootView, id);
            if (kF1 == null) {
                break missingId;
            }

            id = R.id.k_f10;
            TextView kF10 = ViewBindings.findChildViewById(rootView, id);
            if (kF10 == null) {
                break missingId;
            }

            id = R.id.k_f11;
            TextView kF11 = ViewBindings.findChildViewById(rootView, id);
            if (kF11 == null) {
                break missingId;
            }

            id = R.id.k_f12;
            TextView kF12 = ViewBindings.findChildViewById(rootView, id);
            if (kF12 == null) {
                break missingId;
            }

            id = R.id.k_f2;
            TextView kF2 = ViewBindings.findChildViewById(rootView, id);
            if (kF2 == null) {
                break missingId;
            }

            id = R.id.k_f3;
            TextView kF3 = ViewBindings.findChildViewById(rootView, id);
            if (kF3 == null) {
                break missingId;
            }

            id = R.id.k_f4;
            TextView kF4 = ViewBindings.findChildViewById(rootView, id);
            if (kF4 == null) {
                break missingId;
            }

            id = R.id.k_f5;
            TextView kF5 = ViewBindings.findChildViewById(rootView, id);
            if (kF5 == null) {
                break missingId;
            }

            id = R.id.k_f6;
            TextView kF6 = ViewBindings.findChildViewById(rootView, id);
            if (kF6 == null) {
                break missingId;
            }

            id = R.id.k_f7;
            TextView kF7 = ViewBindings.findChildViewById(rootView, id);
            if (kF7 == null) {
                break missingId;
            }

            id = R.id.k_f8;
            TextView kF8 = ViewBindings.findChildViewById(rootView, id);
            if (kF8 == null) {
                break missingId;
            }

            id = R.id.k_f9;
            TextView kF9 = ViewBindings.findChildViewById(rootView, id);
            if (kF9 == null) {
                break missingId;
            }

            id = R.id.k_g;
            TextView kG = ViewBindings.findChildViewById(rootView, id);
            if (kG == null) {
                break missingId;
            }

            id = R.id.k_h;
            TextView kH = ViewBindings.findChildViewById(rootView, id);
            if (kH == null) {
                break missingId;
            }

            id = R.id.k_i;
            TextView kI = ViewBindings.findChildViewById(rootView, id);
            if (kI == null) {
                break missingId;
            }

            id = R.id.k_j;
            TextView kJ = ViewBindings.findChildViewById(rootView, id);
            if (kJ == null) {
                break missingId;
            }

            id = R.id.k_k;
            TextView kK = ViewBindings.findChildViewById(rootView, id);
            if (kK == null) {
                break missingId;
            }

            id = R.id.k_l;
            TextView kL = ViewBindings.findChildViewById(rootView, id);
            if (kL == null) {
                break missingId;
            }

            // Each lookup searches from rootView, not from the previous result. The TextViews may
            // therefore sit at any depth under the root, not just as its direct children.
            id = R.id.k_left;
            TextView kLeft = ViewBindings.findChildViewById(rootView, id);
            if (kLeft == null) {
                break missingId;
            }

            id = R.id.k_m;
            TextView kM = ViewBindings.findChildViewById(rootView, id);
            if (kM == null) {
                break missingId;
            }

            id = R.id.k_n;
            TextView kN = ViewBindings.findChildViewById(rootView, id);
            if (kN == null) {
                break missingId;
            }

            id = R.id.k_o;
            TextView kO = ViewBindings.findChildViewById(rootView, id);
            if (kO == null) {
                break missingId;
            }

            id = R.id.k_p;
            TextView kP = ViewBindings.findChildViewById(rootView, id);
            if (kP == null) {
                break missingId;
            }

            id = R.id.k_q;
            TextView kQ = ViewBindings.findChildViewById(rootView, id);
            if (kQ == null) {
                break missingId;
            }

            id = R.id.k_r;
            TextView kR = ViewBindings.findChildViewById(rootView, id);
            if (kR == null) {
                break missingId;
            }

            id = R.id.k_right;
            TextView kRight = ViewBindings.findChildViewById(rootView, id);
            if (kRight == null) {
                break missingId;
            }

            id = R.id.k_s;
            TextView kS = ViewBindings.findChildViewById(rootView, id);
            if (kS == null) {
                break missingId;
            }

            // Each check only asks whether a view exists. Whether it is visible, enabled or holds
            // any text is not examined.
            id = R.id.k_shift;
            TextView kShift = ViewBindings.findChildViewById(rootView, id);
            if (kShift == null) {
                break missingId;
            }

            id = R.id.k_space;
            TextView kSpace = ViewBindings.findChildViewById(rootView, id);
            if (kSpace == null) {
                break missingId;
            }

            id = R.id.k_t;
            TextView kT = ViewBindings.findChildViewById(rootView, id);
            if (kT == null) {
                break missingId;
            }

            id = R.id.k_tab;
            TextView kTab = ViewBindings.findChildViewById(rootView, id);
            if (kTab == null) {
                break missingId;
            }

            id = R.id.k_u;
            TextView kU = ViewBindings.findChildViewById(rootView, id);
            if (kU == null) {
                break missingId;
            }

            id = R.id.k_up;
            TextView kUp = ViewBindings.findChildViewById(rootView, id);
            if (kUp == null) {
                break missingId;
            }

            id = R.id.k_v;
            TextView kV = ViewBindings.findChildViewById(rootView, id);
            if (kV == null) {
                break missingId;
            }

            id = R.id.k_w;
            TextView kW = ViewBindings.findChildViewById(rootView, id);
            if (kW == null) {
                break missingId;
            }

            id = R.id.k_win;
            TextView kWin = ViewBindings.findChildViewById(rootView, id);
            if (kWin == null) {
                break missingId;
            }

            id = R.id.k_x;
            TextView kX = ViewBindings.findChildViewById(rootView, id);
            if (kX == null) {
                break missingId;
            }

            id = R.id.k_y;
            TextView kY = ViewBindings.findChildViewById(rootView, id);
            if (kY == null) {
                break missingId;
            }

            // Last lookup. Once it passes, every local is non-null and construction can no longer
            // fail, apart from the LinearLayout cast.
            id = R.id.k_z;
            TextView kZ = ViewBindings.findChildViewById(rootView, id);
            if (kZ == null) {
                break missingId;
            }

            // The cast needs rootView to be a LinearLayout. The arguments must line up one for one
            // with the constructor's parameter list, including the kF1, kF10, kF11, kF12, kF2
            // order.
            return new LayoutPcKeyboardBinding((LinearLayout) rootView, k0, k1, k2, k3, k4, k5, k6,
                    k7, k8, k9, kA, kAlt, kB, kBksp, kC, kCaps, kCtrl, kD, kDel, kDown, kE, kEnter,
                    kEsc, kF, kF1, kF10, kF11, kF12, kF2, kF3, kF4, kF5, kF6, kF7, kF8, kF9, kG,
                    kH, kI, kJ, kK, kL, kLeft, kM, kN, kO, kP, kQ, kR, kRight, kS, kShift, kSpace,
                    kT, kTab, kU, kUp, kV, kW, kWin, kX, kY, kZ);
        }
        // Reached only through a break. getResourceName gives a string of the form
        // package:type/entry, so the message ends in something like id/k_1. For an id unknown to
        // these resources it throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // The unchecked NullPointerException needs no throws clause or try block at call sites. It
        // makes a layout that lacks a required view fail as soon as binding happens, rather than
        // later when a field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
