package com.prileFen;

import Modder.Hub;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyleto.iptv.samplayerplus.MainActivity;
import com.cyleto.iptv.samplayerplus.AppFlags;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.security.InvalidKeyException;
import java.security.Key;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

/**
 * Same pattern as ViewUtils: Object arguments are cast, a wrong type throws ClassCastException,
 * and a failed gate means no action or a null result.
 */
public class WidgetUtils
{
    public static int key = -75;

    public static void initCipher(Object cipher, int mode, Object key) throws InvalidKeyException {
        // InvalidKeyException can come out only when this gate passes; otherwise init is never
        // called.
        if (getCheckValue() < 0) {
            ((Cipher) cipher).init(mode, (Key) key);
        }
    }

    public static void applyMod(Object context) {
        if (AppFlags.getFlag() < 0) {
            Hub.Mod((Context) context);
        }
    }

    public static Window getWindow(Object dialog) {
        return ViewHelper.getFlag() < 0 ? ((Dialog) dialog).getWindow() : null;
    }

    public static Typeface loadTypeface(Object assets, Object assetPath) {
        return getCheckValue() < 0 ? Typeface.createFromAsset((AssetManager) assets, (String) assetPath) : null;
    }

    public static void setBackground(Object win, Object drawable) {
        if (AppFlags.getFlag() <= 0) {
            ((Window) win).setBackgroundDrawable((Drawable) drawable);
        }
    }

    public static void setClickListener(Object tv, Object listener) {
        if (ViewHelper.getFlag() < 0) {
            ((TextView) tv).setOnClickListener((View.OnClickListener) listener);
        }
    }

    public static void setLayoutParams(Object layout, Object params) {
        if (getCheckValue() <= 0) {
            ((LinearLayout) layout).setLayoutParams((ViewGroup.LayoutParams) params);
        }
    }

    public static void setOrientation(Object layout, int orientation) {
        if (ViewHelper.getFlag() <= 0) {
            ((LinearLayout) layout).setOrientation(orientation);
        }
    }

    public static void setView(Object dialog, Object view) {
        if (getCheckValue() <= 0) {
            ((AlertDialog) dialog).setView((View) view);
        }
    }

    public static void setText(Object tv, Object text) {
        if (ViewUtils.getCheckValue() < 0) {
            ((TextView) tv).setText((CharSequence) text);
        }
    }

    public static void setDismissListener(Object dialog, Object listener) {
        if (ViewUtils.getCheckValue() < 0) {
            ((Dialog) dialog).setOnDismissListener((DialogInterface.OnDismissListener) listener);
        }
    }

    public static String getString(Object resources, int resId) {
        if (ViewUtils.getCheckValue() <= 0) {
            return ((Resources) resources).getString(resId);
        }
        return null;
    }

    public static ImageButton getMoviesButton(Object activity) {
        if (ViewUtils.getCheckValue() <= 0) {
            return ((MainActivity) activity).moviesButton;
        }
        return null;
    }

    public static ImageButton getSettingsButton(Object activity) {
        if (AppFlags.getFlag() < 0) {
            return ((MainActivity) activity).settingsButton;
        }
        return null;
    }

    public static String getLabelA() {
        return ViewHelper.getFlag() <= 0 ? "\u06e0\u06df\u06e5" : null;
    }

    public static String getLabelB() {
        return ViewHelper.getFlag() < 0 ? "\u06e8\u06e0\u06e5" : null;
    }

    public static String getLabelC() {
        return ViewUtils.getCheckValue() < 0 ? "\u06e8\u06e5\u06e7" : null;
    }

    public static String getLabelD() {
        return AppFlags.getFlag() < 0 ? "\u06e7\u06e3\u06e5" : null;
    }

    public static String getLabelE() {
        return ViewHelper.getFlag() <= 0 ? "\u06e2\u06e6" : null;
    }

    public static String getLabelF() {
        return ViewHelper.getFlag() < 0 ? "\u06e7\u06e6\u06e5" : null;
    }

    public static String getLabelG() {
        return ViewHelper.getFlag() <= 0 ? "\u06e8\u06e0\u06e8" : null;
    }

    public static String getLabelH() {
        return getCheckValue() <= 0 ? "\u06e2\u06e4" : null;
    }

    public static byte[] doFinal(Object cipher, Object data)
            throws BadPaddingException, IllegalBlockSizeException {
        // This gate is separate from the one in initCipher. A cipher that reaches doFinal without
        // init having run makes Cipher throw IllegalStateException.
        if (ViewHelper.getFlag() < 0) {
            return ((Cipher) cipher).doFinal((byte[]) data);
        }
        return null;
    }

    public static void showDialog(Object dialog) {
        if (ViewUtils.getCheckValue() <= 0) {
            ((AlertDialog) dialog).show();
        }
    }

    // Fixed value derived from a string's hash; gates the helpers in this package.
    public static int getCheckValue() {
        // The constant and string differ from ViewUtils.getCheckValue, but the result is just as
        // fixed across calls and runs. The < 0 and <= 0 gates split only at 0.
        return 0xffe545ff ^ ViewUtils.hashOf("\u06e4\u06e3\u06e1");
    }

    public static int getFlag() {
        return getCheckValue();
    }

    public static int getInt2() {
        return getCheckValue();
    }

    /**
     * Shows the current date-time in MainActivity's title, in the title's own pattern, and
     * refreshes it each second until the activity is destroyed.
     */
    public static void actualTime(Object activity) {
        final MainActivity main = (MainActivity) activity;
        main.titleText.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (main.isDestroyed()) {
                    return;
                }
                SimpleDateFormat dateFormat = new SimpleDateFormat(ViewHelper.decode(MainActivity.getShortKeys(), 42, 10, 3045));
                main.titleText.setText(dateFormat.format(new Date()));
                main.titleText.postDelayed(this, 1000);
            }
        }, 1000);
    }

    public static SharedPreferences.Editor editPrefs(Object prefs) {
        if (getCheckValue() <= 0) {
            return ((SharedPreferences) prefs).edit();
        }
        return null;
    }

    public static Calendar getCalendar(Object locale) {
        if (AppFlags.getFlag() < 0) {
            return Calendar.getInstance((Locale) locale);
        }
        return null;
    }

    public static Date getTime(Object calendar) {
        if (ViewUtils.getCheckValue() <= 0) {
            return ((Calendar) calendar).getTime();
        }
        return null;
    }

    /**
     * Needs offset + length <= array.length. Each short XOR xorKey keeps the low 16 bits, e.g.
     * 0x0141 ^ 0x0100 gives 0x0041.
     */
    public static String decode(short[] array, int offset, int length, int xorKey) {
        char[] chars = new char[length];
        for (int idx = 0; idx < length; idx++) {
            chars[idx] = (char)(array[offset + idx] ^ xorKey);
        }
        return new String(chars);
    }

    // Hex-decodes the input and XORs it with a randomly generated key.
    public static String decodeString(String encoded) {
        String hexTable = "";
        String keyString = "";
        // The table holds only "0" to "e". Each key entry is idx XOR a random digit 0 to 9 in
        // decimal, so the same input can decode differently on each call.
        for (int idx = 0; idx < 15; idx++) {
            hexTable += Integer.toHexString(idx);
            keyString += (idx ^ ((int)(Math.random()*10)));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(encoded.length() / 2);
        // An odd-length input throws StringIndexOutOfBoundsException when idx + 1 passes the end.
        for (int idx = 0; idx < encoded.length(); idx += 2) {
            // Only the low 8 bits of the combined value are written.
            out.write((hexTable.indexOf(encoded.charAt(idx))) << 4 | hexTable.indexOf(encoded.charAt(idx + 1)));
        }
        byte[] raw = out.toByteArray();
        int klen = keyString.length();
        for (int idx = 0; idx < raw.length; idx++) {
            // XORs with the key character's code, e.g. '7' is 0x37, not 7.
            raw[idx] = (byte)(raw[idx] ^ keyString.charAt(idx % klen));
        }
        // Uses the default charset, which is UTF-8 on Android.
        return new String(raw);
    }
}
