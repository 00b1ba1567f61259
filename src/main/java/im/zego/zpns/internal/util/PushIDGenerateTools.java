/*
 * Builds a Base64 push ID for a push token by packing a fixed header, the push channel, the length
 * fields and the UTF-8 bytes of the country, version and token into one byte array. getPushID does
 * the work and uses toHH and toHH2 to write the length fields. It also hands the finished ID to
 * ZIMImpl.setPushID through reflection when that class is present, then returns the same string.
 */
package im.zego.zpns.internal.util;

import android.os.Build;
import android.util.Base64;

import im.zego.zpns.enums.ZPNsConstants;

import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * @hide
 */
public class PushIDGenerateTools {

    /**
     * Keeps only the low 8 bits, so a value of 300 (0x012C) becomes the single byte 0x2C.
     */
    public static byte[] toHH(short i)
    {
        byte[] byteArray = new byte[1];
        byteArray[0] = (byte)(i & 0xFF);
        return byteArray;
    }

    /**
     * Writes the low 16 bits in big-endian order, so 300 becomes {0x01, 0x2C}.
     */
    public static byte[] toHH2(short i)
    {
        byte[] byteArray = new byte[2];

        byteArray[1] = (byte)(i & 0xFF);
        byteArray[0] = (byte) ((i >> 8) & 0xFF);

        return byteArray;
    }

    public static String getPushID(String pushToken, boolean isProduct, ZPNsConstants.PushSource pushSource, String appVersion) {
        // A null or empty token yields an empty string and skips the call to ZIMImpl. appVersion
        // must be non-null, because its length is read below.
        if (pushToken == null || pushToken.length() <= 0) {
            return "";
        }
        //消息头
        byte kPushPrefix1 = (byte) 0xaf;
        byte kPushPrefix2 = (byte) 0x00;
        //客户端类型
        byte kPushA = (byte) 0x1;
        //生产/测试
        byte kPushMode = (byte) (isProduct ? 0x01 : 0x02);

        byte pushChannel = 0;

        // A push source not listed here leaves the channel byte at 0.
        if (pushSource == ZPNsConstants.PushSource.HUAWEI) {
            pushChannel = 0x01;
        } else if (pushSource == ZPNsConstants.PushSource.XIAOMI) {
            pushChannel = 0x02;
        } else if (pushSource == ZPNsConstants.PushSource.VIVO) {
            pushChannel = 0x03;
        } else if (pushSource == ZPNsConstants.PushSource.OPPO) {
            pushChannel = 0x04;
        } else if (pushSource == ZPNsConstants.PushSource.FCM) {
            pushChannel = 0x06;
        }

        // The length fields count chars, while the content appended later is UTF-8 bytes; the two
        // agree for ASCII text.
        int systemVersionLength = appVersion.length();
        String countryName = Locale.getDefault().getCountry();
        int countryNameLength = countryName.length();

        List<Byte> bytes = new ArrayList<>();

        bytes.add(kPushPrefix1);
        bytes.add(kPushPrefix2);
        bytes.add(kPushA);
        bytes.add(kPushMode);
        bytes.add(pushChannel);
        // The country and version lengths take one byte each, and the token length takes two. The
        // byte order is header, mode, channel, lengths, then country, version and token.
        byte[] bs = toHH((short) countryNameLength);
        for (byte item : bs) {
            bytes.add(item);
        }
        bs = toHH((short) systemVersionLength);
        for (byte item : bs) {
            bytes.add(item);
        }

        bs = toHH2((short) pushToken.length());
        for (byte item : bs) {
            bytes.add(item);
        }

        byte[] countBytes;
        byte[] versionBytes;
        byte[] tokenBytes;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            countBytes = countryName.getBytes(StandardCharsets.UTF_8);
            versionBytes = appVersion.getBytes(StandardCharsets.UTF_8);
            tokenBytes = pushToken.getBytes(StandardCharsets.UTF_8);

        } else {
            countBytes = countryName.getBytes(Charset.forName("UTF-8"));
            versionBytes = appVersion.getBytes(Charset.forName("UTF-8"));
            tokenBytes = pushToken.getBytes(Charset.forName("UTF-8"));
        }
        for (byte value : countBytes) {
            bytes.add(value);
        }
        for (byte value : versionBytes) {
            bytes.add(value);
        }
        for (byte value : tokenBytes) {
            bytes.add(value);
        }

        byte[] pushIDBytes = new byte[bytes.size()];
        for (int i = 0; i < bytes.size(); i++) {
            pushIDBytes[i] = bytes.get(i);
        }
        // If the ZIM class or method cannot be found or called, the stack trace is printed and the
        // ID is still returned.
        try {
            Class<?> zimClass = Class.forName("im.zego.zim.internal.ZIMImpl");
            Method zimMethod = zimClass.getMethod("setPushID", String.class);
            zimMethod.invoke(zimClass, Base64.encodeToString(pushIDBytes, Base64.NO_WRAP));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Base64.encodeToString(pushIDBytes, Base64.NO_WRAP);
    }
}
