package com.prileFen;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyleto.iptv.samplayerplus.MainActivity;
import com.cyleto.iptv.samplayerplus.AppFlags;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;

import javax.crypto.Cipher;

/**
 * Each helper takes Object arguments and casts them, so a wrong type throws ClassCastException.
 * When its gate fails it does nothing or returns null, so callers must allow for null.
 */
public class ViewUtils
{
    public static boolean enabled = true;

    public static Class<?> loadClass(String name) throws ClassNotFoundException {
        return Class.forName(name);
    }

    public static Cipher getCipher(Object str) {
        try {
            // Checked exceptions from Cipher.getInstance, such as an unknown algorithm, leave
            // through rethrow without being wrapped.
            if (AppFlags.getFlag() < 0) {
                return Cipher.getInstance((String) str);
            }
            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static AssetManager getAssets(Object ctx) {
        if (getCheckValue() <= 0) {
            return ((Context) ctx).getAssets();
        }
        return null;
    }

    public static Window getWindow(Object dialog) {
        if (ViewHelper.getFlag() <= 0) {
            return ((AlertDialog) dialog).getWindow();
        }
        return null;
    }

    public static void setTextSize(Object tv, float size) {
        if (AppFlags.getFlag() < 0) {
            ((TextView) tv).setTextSize(size);
        }
    }

    public static void setGravity(Object tv, int gravity) {
        if (getCheckValue() <= 0) {
            ((TextView) tv).setGravity(gravity);
        }
    }

    public static void setElevation(Object layout, float elevation) {
        if (WidgetUtils.getCheckValue() <= 0) {
            ((LinearLayout) layout).setElevation(elevation);
        }
    }

    public static boolean requestFeature(Object dialog, int feature) {
        if (WidgetUtils.getCheckValue() < 0) {
            return ((Dialog) dialog).requestWindowFeature(feature);
        }
        return false;
    }

    public static void setContentView(Object dialog, int layoutResId) {
        if (getCheckValue() < 0) {
            ((Dialog) dialog).setContentView(layoutResId);
        }
    }

    public static void setButtonListener(Object button, Object listener) {
        if (getCheckValue() <= 0) {
            ((Button) button).setOnClickListener((View.OnClickListener) listener);
        }
    }

    public static SharedPreferences getPreferences(Object activity, Object name, int mode) {
        if (getCheckValue() <= 0) {
            return ((Activity) activity).getSharedPreferences((String) name, mode);
        }
        return null;
    }

    public static AlertDialog createAlertDialog(Object builder) {
        if (ViewHelper.getFlag() <= 0) {
            return ((AlertDialog.Builder) builder).create();
        }
        return null;
    }

    public static Dialog getDialog(Object activity) {
        if (getCheckValue() < 0) {
            return ((MainActivity) activity).dialog;
        }
        return null;
    }

    public static SharedPreferences getActivityPreferences(Object activity) {
        if (AppFlags.getFlag() <= 0) {
            return ((MainActivity) activity).prefs;
        }
        return null;
    }

    public static ImageButton getSeriesButton(Object activity) {
        if (getCheckValue() <= 0) {
            return ((MainActivity) activity).seriesButton;
        }
        return null;
    }

    public static String getLabelA() {
        return ViewHelper.getFlag() <= 0 ? "\u06e4\u06e5\u06e1" : null;
    }

    public static String getLabelB() {
        return AppFlags.getFlag() <= 0 ? "\u06e2\u06df\u06e4" : null;
    }

    public static String getLabelC() {
        return getCheckValue() <= 0 ? "\u06e7\u06e2\u06e3" : null;
    }

    public static String getLabelD() {
        return ViewHelper.getFlag() <= 0 ? "\u06e4\u06e3\u06e0" : null;
    }

    public static String getLabelE() {
        return WidgetUtils.getCheckValue() <= 0 ? "\u06e4\u06e7\u06e8" : null;
    }

    public static String getEmptyLabel() {
        return WidgetUtils.getCheckValue() < 0 ? "" : null;
    }

    public static String getLabelF() {
        return WidgetUtils.getCheckValue() <= 0 ? "\u06e0\u06e2\u06e3" : null;
    }

    public static String getLabelG() {
        return WidgetUtils.getCheckValue() < 0 ? "\u06e1\u06e5\u06e5" : null;
    }

    public static String getLabelH() {
        return getCheckValue() < 0 ? "\u06e8\u06e1\u06df" : null;
    }

    public static String getLabelI() {
        return WidgetUtils.getCheckValue() <= 0 ? "\u06e8\u06e5\u06e4" : null;
    }

    public static String getLabelJ() {
        return ViewHelper.getFlag() < 0 ? "\u06e1\u06e7\u06e3" : null;
    }

    public static String getLabelK() {
        return getCheckValue() <= 0 ? "\u06e0\u06e5" : null;
    }

    public static void setTextResource(Object tv, int resId) {
        if (WidgetUtils.getCheckValue() <= 0) {
            ((TextView) tv).setText(resId);
        }
    }

    public static void showDialog(Object dialog) {
        if (ViewHelper.getFlag() <= 0) {
            ((Dialog) dialog).show();
        }
    }

    public static String getPrefString(Object prefs, Object key, Object defValue) {
        if (AppFlags.getFlag() < 0) {
            return ((SharedPreferences) prefs).getString((String) key, (String) defValue);
        }
        return null;
    }

    /**
     * Requires offset >= 0 and offset + length <= array.length; a negative length throws
     * NegativeArraySizeException. Each short is XORed with xorKey and cut to 16 bits, e.g. 0x41 ^
     * 0x01 gives 0x40.
     */
    public static String decode(short[] array, int offset, int length, int xorKey) {
        char[] chars = new char[length];
        for (int idx = 0; idx < length; idx++) {
            chars[idx] = (char)(array[offset + idx] ^ xorKey);
        }
        return new String(chars);
    }

    public static String decodeCharsAlt(short[] array, int offset, int length, int xorKey) {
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
        // Builds the table "0123456789abcde" from 0 to 14. Each key entry is idx XOR a random
        // digit 0 to 9, written in decimal as one or two characters, e.g. 9 ^ 6 gives "15", so
        // klen is at least 15.
        for (int idx = 0; idx < 15; idx++) {
            hexTable += Integer.toHexString(idx);
            keyString += (idx ^ ((int)(Math.random()*10)));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(encoded.length() / 2);
        // Reads two characters per byte, so an odd-length input throws
        // StringIndexOutOfBoundsException on the last pair.
        for (int idx = 0; idx < encoded.length(); idx += 2) {
            // out.write keeps only the low 8 bits of the combined value.
            out.write((hexTable.indexOf(encoded.charAt(idx))) << 4 | hexTable.indexOf(encoded.charAt(idx + 1)));
        }
        byte[] raw = out.toByteArray();
        int klen = keyString.length();
        for (int idx = 0; idx < raw.length; idx++) {
            // XORs with the key character's code, not its digit value, e.g. '1' is 0x31.
            raw[idx] = (byte)(raw[idx] ^ keyString.charAt(idx % klen));
        }
        // Uses the default charset, which is UTF-8 on Android.
        return new String(raw);
    }

    // Fixed value derived from a string's hash; gates the helpers in this package.
    public static int getCheckValue() {
        return 0xffe55872 ^ hashOf("\u06df\u06e4\u06df");
    }

    public static int getFlag() {
        return getCheckValue();
    }

    public static void onActivityCreated(Object activity) {
        WidgetUtils.applyMod(activity);
    }

    public static int hashOf(Object o) {
        return o.hashCode();
    }

    public static byte[] digest(Object hasher) {
        if (AppFlags.getFlag() < 0) {
            return ((MessageDigest) hasher).digest();
        }
        return null;
    }

    public static byte[] decodeBase64(Object str, int flags) {
        if (getCheckValue() <= 0) {
            return Base64.decode((String) str, flags);
        }
        return null;
    }

    public static void updateDigest(Object hasher, Object data, int offset, int length) {
        if (AppFlags.getFlag() < 0) {
            ((MessageDigest) hasher).update((byte[]) data, offset, length);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
