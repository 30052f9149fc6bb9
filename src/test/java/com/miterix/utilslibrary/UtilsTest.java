/*
 * Checks the utility library's helpers one group per test under Robolectric: SharedPreferences
 * storage through SpUtils, MD5 hashing, date and duration formatting, relative time text, string
 * and URL checks, and file copying, sizing and cleanup. Each test reads back only values it
 * produced itself. The exceptions are the relative-time test, which depends on the current clock,
 * and the date checks, which go through the default locale and time zone.
 */
package com.miterix.utilslibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.miterix.utilslibrary.encrypt.MD5Utils;
import com.miterix.utilslibrary.file.FileSizeUtils;
import com.miterix.utilslibrary.file.FileUtils;
import com.miterix.utilslibrary.image.PLUrlFormat;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;
import com.miterix.utilslibrary.time.DateUtils;
import com.miterix.utilslibrary.time.TimeUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void settingsSurviveInSharedPreferences() {
        Application app = RuntimeEnvironment.getApplication();
        // The application is registered with ApplicationUtils before SpUtils is first used, and
        // the test keeps that order.
        ApplicationUtils.init(app);
        SpUtils.getInstance().putString("local_host", "http://127.0.0.1:18765/");
        SpUtils.getInstance().putBoolean("checkIsAgreePrivacyPolicy", true);
        SpUtils.getInstance().putLong("foreground_time", 42L);

        assertEquals("http://127.0.0.1:18765/", SpUtils.getInstance().getString("local_host", null));
        assertTrue(SpUtils.getInstance().getBoolean("checkIsAgreePrivacyPolicy", false));
        assertEquals(42L, SpUtils.getInstance().getLong("foreground_time", 0));
        // Unset keys fall back to the default passed in: 5 here, and null for the string set.
        assertEquals(5, SpUtils.getInstance().getInt("never_set", 5));
        assertNull(SpUtils.getInstance().getStringSet("msgId", null));
    }

    @Test
    public void md5IsTheHexDigestOfUtf8Bytes() {
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", MD5Utils.getCode(""));
        // The expected values are 32-character lowercase hex digests of the UTF-8 bytes.
        assertEquals("5eb63bbbe01eeed093cb22bb8f5acdc3", MD5Utils.getCode("hello world"));
    }

    @Test
    public void datesAreFormattedAndRead() throws Exception {
        assertEquals("01:05", DateUtils.timestampToStringFormat(65_000L, "mm:ss"));
        assertEquals("", DateUtils.timestampToStringFormat(null, "mm:ss"));
        // 65 s is 1 min 5 s, shown as 01:05; 3665 s is 1 h 1 min 5 s, and the hour is not
        // zero-padded.
        assertEquals("01:05", DateUtils.toTimeBySecond(65));
        assertEquals("1:01:05", DateUtils.toTimeBySecond(3665));

        long seconds = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).parse("2000/01/31").getTime() / 1000;
        // The result is whole seconds in the default time zone, matching a slash-format parse of
        // the same day, so the dash-separated date is accepted; 2000/13/40 yields an empty string.
        assertEquals(String.valueOf(seconds), DateUtils.toTimestamp("2000-01-31"));
        assertEquals("", DateUtils.toTimestamp("2000/13/40"));

        assertEquals("摩羯座", DateUtils.getConstellation("1990-01-19"));
        // January 20 is the first day past the Capricorn boundary checked one line up, and both
        // dash and slash separators parse.
        assertEquals("水瓶座", DateUtils.getConstellation("1990/01/20"));
        assertEquals("摩羯座", DateUtils.getConstellation("1990-12-22"));
        assertEquals("", DateUtils.getConstellation("unknown"));

        // Dates one day apart give 24, the first time minus the second in hours; an unparsable
        // side gives 0.
        assertEquals(24, DateUtils.getTimeDifference("2024-01-02 10:00:00", "2024-01-01 10:00:00"));
        assertEquals(0, DateUtils.getTimeDifference("2024-01-02 10:00:00", "not a date"));
        // Gaps of 19,000 ms and 39,000 ms fall on either side of the threshold.
        assertTrue(DateUtils.isCloseEnough(1_000L, 20_000L));
        assertFalse(DateUtils.isCloseEnough(1_000L, 40_000L));
    }

    @Test
    public void friendlyTimeSaysHowLongAgo() {
        long now = System.currentTimeMillis();
        // 10 s ago reads as 刚刚 and 5 minutes ago as 5分钟前; 10 days back falls through to an
        // absolute yyyy-MM-dd HH:mm stamp.
        assertEquals("刚刚", TimeUtils.getFriendlyTimeSpanByNow(now - 10_000L));
        assertEquals("5分钟前", TimeUtils.getFriendlyTimeSpanByNow(now - 5 * 60_000L));
        String old = TimeUtils.getFriendlyTimeSpanByNow(now - 10L * 24 * 3600_000L);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(now - 10L * 24 * 3600_000L), old);
    }

    @Test
    public void textChecks() {
        // The middle four digits of the 11-digit number are masked.
        assertEquals("138****5678", StringUtils.showMobile("13812345678"));
        // The comparison is numeric and strict: 10.5 beats 10, but equal values do not.
        assertTrue(StringUtils.compareNumTo("10.5", "10"));
        assertFalse(StringUtils.compareNumTo("10", "10"));
        assertFalse(StringUtils.isPasswordFormat("12345"));
        assertTrue(StringUtils.isPasswordFormat("123456"));
        assertTrue(RegexUtils.Companion.isEmail("a.b@example.com"));
        assertFalse(RegexUtils.Companion.isEmail("a.b@"));
        // The extension check ignores case and the query string, and only gif URLs get the
        // conversion suffix.
        assertTrue(PLUrlFormat.isGifUrl("http://x/a.GIF?v=1"));
        assertEquals("http://x/a.gif?imageMogr2/format/jpg", PLUrlFormat.getGif2JpgUrl("http://x/a.gif"));
        assertEquals("http://x/a.png", PLUrlFormat.getGif2JpgUrl("http://x/a.png"));
    }

    @Test
    public void filesAreCopiedMeasuredAndDeleted() throws Exception {
        File dir = folder.newFolder("cache");
        File source = new File(dir, "a.txt");
        Files.write(source.toPath(), new byte[1536]);
        File copy = new File(FileUtils.createSDCardDir(new File(dir, "sub").getPath()), "b.txt");

        assertTrue(FileUtils.copyFile(new FileOutputStream(copy), new FileInputStream(source)));
        assertEquals(1536, copy.length());
        // Two files of 1536 bytes each, the source and the copy in sub, total 3072 bytes, which is
        // 3.00KB at 1024 bytes per KB, so the size walk includes subdirectories.
        assertEquals("3.00KB", FileUtils.getFileSize(dir.getPath()));
        assertEquals(3.0, FileSizeUtils.getFileOrFilesSize(dir.getPath(), FileSizeUtils.SIZETYPE_KB), 0.001);
        assertEquals("512B", FileSizeUtils.formatIntFileSize(512));

        // cleanDir removes the contents but keeps the directory itself.
        FileUtils.cleanDir(dir);
        assertTrue(dir.exists());
        assertEquals(0, dir.listFiles().length);
        assertEquals("song", FileUtils.getNameWithoutSuffix("song.mp3"));
    }
}
