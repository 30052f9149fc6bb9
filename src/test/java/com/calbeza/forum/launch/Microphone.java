/*
 * Shadows MediaRecorder so that a permitted recording leaves a playable AMR-NB file, and gives
 * MediaPlayer durations read back from such files. start notes the elapsed time only when
 * RECORD_AUDIO is granted; stop turns the elapsed milliseconds into one silent frame byte per 20
 * ms after the header; decode walks the frames back into a duration. install must run before a
 * MediaPlayer source is prepared, or decode is never asked.
 */
package com.calbeza.forum.launch;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.SystemClock;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

/**
 * The device's microphone, in the start (Robolectric's MediaRecorder writes nothing): a recording started while the
 * microphone permission is held is written, when it stops, to its output file as AMR-NB (the format the app asks
 * for) of silence, a 20 ms frame for each 20 ms that it lasted; without the permission nothing is written. The
 * device's decoder reads AMR-NB for MediaPlayer (a file, or an address that it fetches): its length is its frames'.
 */
@Implements(MediaRecorder.class)
public class Microphone extends ShadowMediaRecorder {
    private static final byte[] AMR = "#!AMR\n".getBytes(StandardCharsets.US_ASCII);
    /** The bytes that follow a frame's header byte, by frame type (15: no data). */
    private static final int[] FRAME = {12, 13, 15, 17, 19, 20, 26, 31, 5, 0, 0, 0, 0, 0, 0, 0};
    /**
     * Elapsed realtime at a permitted start, or -1 when no recording that may write a file is
     * running.
     */
    private long started = -1;

    @Implementation
    @Override
    protected void start() {
        super.start();
        boolean allowed = RuntimeEnvironment.getApplication().checkSelfPermission(Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED;
        started = allowed ? SystemClock.elapsedRealtime() : -1;
    }

    @Implementation
    @Override
    protected void stop() {
        if (started >= 0 && getState() == STATE_RECORDING && getOutputPath() != null) {
            // The int cast binds before the division: 1000 ms of recording gives 50 frame bytes, a
            // 56-byte file with the 6-byte header.
            byte[] amr = Arrays.copyOf(AMR, AMR.length + (int) (SystemClock.elapsedRealtime() - started) / 20);
            Arrays.fill(amr, AMR.length, amr.length, (byte) 0x7C); // frames of type 15, no data: silence
            try {
                Files.write(Paths.get(getOutputPath()), amr);
            } catch (IOException e) {
                throw new IllegalStateException("stop failed: " + e);
            }
        }
        // Reset before super.stop so that a repeated stop writes nothing.
        started = -1;
        super.stop();
    }

    /** The decoder: Robolectric's MediaPlayer asks it for a source that nothing registered. */
    static void install() {
        ShadowMediaPlayer.setMediaInfoProvider(Microphone::decode);
    }

    /** The length of an AMR-NB file or address, counted from its frames; null when it is no such file. */
    private static ShadowMediaPlayer.MediaInfo decode(DataSource source) {
        try {
            // The source's path or address is read by reflection from the private field of
            // DataSource.
            Field f = DataSource.class.getDeclaredField("dataSource");
            f.setAccessible(true);
            String where = (String) f.get(source);
            try (DataInputStream in = new DataInputStream(where.matches("\\w+://.*") ? new URL(where).openStream() : new FileInputStream(where))) {
                byte[] head = new byte[AMR.length];
                in.readFully(head);
                if (!Arrays.equals(head, AMR)) return null;
                int frames = 0;
                // Each frame is a header byte whose bits 3 to 6 give the type, followed by that
                // type's byte count; the 0x7C bytes that stop writes give type 15 and no further
                // bytes, so each one counts as one frame.
                for (int b; (b = in.read()) >= 0; frames++) in.readFully(new byte[FRAME[(b >> 3) & 15]]);
                return new ShadowMediaPlayer.MediaInfo(frames * 20, 0);
            }
        } catch (Exception e) {
            return null; // unreadable, or cut short
        }
    }
}
