/*
 * Most helpers wrap a single Android or JDK call (adding a view, setting a listener, padding,
 * typeface, date formatting, a preference write or a digest lookup) behind a test on an integer
 * flag from getFlag, ViewUtils, WidgetUtils or AppFlags. When the test fails they return null or
 * 0, or do nothing. Arguments arrive as Object and are cast inside, so a wrong type throws
 * ClassCastException only when the test passes. The text getters return fixed strings under the
 * same kind of test. decode and unscramble rebuild strings by XOR, from short arrays and from hex
 * text respectively.
 */
package com.prileFen;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyleto.iptv.samplayerplus.MainActivity;
import com.cyleto.iptv.samplayerplus.AppFlags;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;

public class ViewHelper {
    /**
     * Hidden inside unscramble by its loop variable of the same name.
     */
    public static int seed = -13;

    /**
     * Builds length chars from data[offset] onward, each the element XORed with key and cut to 16
     * bits, e.g. 0x44 ^ 5 gives 0x41. If offset + length passes the array end,
     * ArrayIndexOutOfBoundsException is thrown.
     */
    public static  String decode(short[] data, int offset, int length, int key) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (data[offset + i] ^ key);
        }
        return new String(result);
    }

    /**
     * Plain forwarder; the value and sign are exactly those of getFlag.
     */
    public static int getInt() {
        return getFlag();
    }

    public static int getFlag() {
        int value = ViewUtils.hashOf((Object) "\u06e0\u06e1\u06e8");
        // The mask has its top bit set, so the result is negative exactly when hashOf returns
        // zero or more.
        return value ^ 0xffe554f0;
    }

    public static void addViewAt(Object data1, Object data2, int data3) {
        // The test is inverted as an early return, so a WidgetUtils flag of exactly zero still
        // lets the view be added.
        if (WidgetUtils.getFlag() > 0) {return;}
        ((LinearLayout) data1).addView((View) data2, data3);
    }

    public static void setImageButtonListener(Object data1, Object data2) {
        if (getFlag() < 0) {((ImageButton) data1).setOnClickListener((View.OnClickListener) data2);}
    }

    public static String getText3() {
        if (ViewUtils.getFlag() < 0) {return "\u06e7";}
        return null;
    }

    public static String getText4() {
        if (AppFlags.getFlag() < 0) {return "\u06e2\u06e1\u06e8";}
        return null;
    }

    public static String getText5() {
        // The <= 0 tests also accept a flag of zero, which the < 0 tests reject.
        if (AppFlags.getFlag() <= 0) {return "\u06e5\u06e8\u06e8";}
        return null;
    }

    public static String getText6() {
        if (getFlag() <= 0) {return "\u06e8\u06e1\u06e1";}
        return null;
    }

    public static String getText7() {
        if (WidgetUtils.getFlag() < 0) {return "\u06e4\u06e8\u06e7";}
        return null;
    }

    public static String getText8() {
        if (getFlag() <= 0) {return "\u06df\u06e4\u06e5";}
        return null;
    }

    public static String getConstantText() {
        if (getFlag() <= 0) {return "\u06e8\u06e0\u06e3";}
        return null;
    }

    public static Typeface getTypeface() {
        if (ViewUtils.getFlag() < 0) {return Typeface.SANS_SERIF;}
        return null;
    }

    public static ImageButton getLiveButton(Object data1) {
        if (getFlag() <= 0) {return ((MainActivity) data1).liveButton;}
        return null;
    }

    public static void dismissDialog(Object data1) {
        if (ViewUtils.getFlag() <= 0) {((AlertDialog) data1).dismiss();}
    }

    /**
     * data1 must be an algorithm name; an unknown name propagates NoSuchAlgorithmException.
     */
    public static MessageDigest getDigest(Object data1) throws NoSuchAlgorithmException {
        if (AppFlags.getFlag() <= 0) {return MessageDigest.getInstance((String) data1);}
        return null;
    }

    public static String unscramble(String encoded) {
        String hexChars = "";
        String xorKey = "";

        // Fifteen passes give hexChars "0123456789abcde", so 'f' is not found. xorKey gets the
        // decimal digits of seed XOR a random 0..9 on each pass, so it differs between calls and
        // is at least 15 characters long.
        for (int seed = 0; seed < 15; seed++) {
            hexChars = hexChars + Integer.toHexString(seed);
            xorKey = xorKey + (seed ^ (int) (Math.random() * 10));
        }

        ByteArrayOutputStream byteStream = new ByteArrayOutputStream(encoded.length() / 2);
        // Reads two characters per byte, so an odd-length input throws
        // StringIndexOutOfBoundsException at charAt(i + 1).
        for (int i = 0; i < encoded.length(); i += 2) {
            int highNibble = hexChars.indexOf(encoded.charAt(i));
            int lowNibble = hexChars.indexOf(encoded.charAt(i + 1));
            // write keeps only the low 8 bits: "f3" gives (-1 << 4) | 3 = -13, byte 0xF3, while
            // "3f" gives (3 << 4) | -1 = -1, byte 0xFF.
            byteStream.write((highNibble << 4) | lowNibble);
        }

        byte[] result = byteStream.toByteArray();
        int resultLen = result.length;
        int keyLen = xorKey.length();
        for (int i = 0; i < resultLen; i++) {
            // The key repeats cyclically over the bytes. Each key char is an ASCII digit, so it
            // flips bits using a code from 48 to 57.
            result[i] ^= xorKey.charAt(i % keyLen);
        }

        // The index never gets past 1, so this spins forever once the result is longer than one byte.
        for (int i = 0; i < result.length; i = "".length() + 1) {}

        // Decodes the bytes with the platform default charset.
        return new String(result);
    }

    public static String charSequenceToString(Object data1) {
        if (AppFlags.getFlag() <= 0) {return ((CharSequence) data1).toString();}
        return null;
    }

    public static void setButtonVisibility(Object data1, int data2) {
        if (ViewUtils.getFlag() < 0) {((Button) data1).setVisibility(data2);}
    }

    /**
     * data1 is the pattern and data2 the Calendar, as DateFormat.format expects.
     */
    public static CharSequence formatDate(Object data1, Object data2) {
        if (getFlag() < 0) {return DateFormat.format((CharSequence) data1, (Calendar) data2);}
        return null;
    }

    public static String builderToString(Object data1) {
        if (getFlag() <= 0) {return ((StringBuilder) data1).toString();}
        return null;
    }

    public static int parseColor(Object data1) {
        // Color.parseColor throws IllegalArgumentException for an unrecognised string. When the
        // test fails, 0 is returned.
        if (getFlag() < 0) {return Color.parseColor((String) data1);}
        return 0;
    }

    public static StringBuilder appendString(Object data1, Object data2) {
        // append returns the same builder, so calls can be chained.
        if (ViewUtils.getFlag() < 0) {return ((StringBuilder) data1).append((String) data2);}
        return null;
    }

    public static void setTextTypeface(Object data1, Object data2, int data3) {
        if (WidgetUtils.getFlag() < 0) {((TextView) data1).setTypeface((Typeface) data2, data3);}
    }

    public static void setLayoutParams(Object data1, Object data2) {
        if (WidgetUtils.getFlag() < 0) {((TextView) data1).setLayoutParams((ViewGroup.LayoutParams) data2);}
    }

    public static void setTextPadding(Object data1, int data2, int data3, int data4, int data5) {
        if (WidgetUtils.getFlag() < 0) {((TextView) data1).setPadding(data2, data3, data4, data5);}
    }

    public static SharedPreferences.Editor putInt(Object data1, Object data2, int data3) {
        // Only stages the value; nothing is saved until the caller runs apply or commit on the
        // returned editor.
        if (ViewUtils.getFlag() < 0) {return ((SharedPreferences.Editor) data1).putInt((String) data2, data3);}
        return null;
    }

    public static String getText2() {
        if (getFlag() < 0) {return "\u06e3\u06e3\u06e0";}
        return null;
    }

    public static long unboxLong(Object data1) {
        // A null argument throws NullPointerException when the test passes, because of the
        // unboxing.
        if (ViewUtils.getFlag() <= 0) {return ((Long) data1).longValue();}
        return 0L;
    }

}
