/*
 * Tests the sound loader against a shadow SoundPool and Robolectric's MediaPlayer shadow. Load
 * should give a pool holding exactly one sample the full size of an existing asset, and a pool
 * holding nothing for a missing one. LoadM should give a player already in the PREPARED state for
 * the known asset and one left IDLE for a missing file. The MediaPlayer shadow only prepares
 * sources it has media info for, so the second test registers that info under the asset's
 * descriptor before calling LoadM.
 */
package com.cyvodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.AssetFileDescriptor;
import android.media.SoundPool;

import java.io.FileDescriptor;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioTest.SamplePool.class)
public class AudioTest {

    /** The host's part: a pool that keeps the length of each sample loaded from a descriptor. */
    @Implements(SoundPool.class)
    public static class SamplePool extends ShadowSoundPool {
        /**
         * One entry per _load call, in call order, holding the length passed for that sample.
         */
        final List<Long> samples = new ArrayList<>();

        @Implementation
        protected int _load(FileDescriptor fd, long offset, long length, int priority) {
            // Returning the new count gives sound ids 1, 2, and so on, so the first load never
            // returns 0.
            samples.add(length);
            return samples.size();
        }
    }

    private final Audio audio = new Audio(RuntimeEnvironment.getApplication());

    @Test
    public void loadGivesAPoolHoldingTheSoundOrNothing() throws Exception {
        // Reading the asset from the classpath gives its full byte count, so the assertion below
        // holds only if Load passes the whole asset's length.
        long size = Audio.class.getResourceAsStream("/assets/beep.wav").readAllBytes().length;
        SamplePool pool = Shadow.extract(audio.Load("beep.wav"));
        assertEquals(List.of(size), pool.samples);
        SamplePool none = Shadow.extract(audio.Load("missing.wav"));
        assertTrue(none.samples.isEmpty());
    }

    @Test
    public void loadMGivesAPreparedPlayerOnlyForTheSound() throws Exception {
        // The shadow matches players to media info by a data-source key, so the descriptor is
        // turned into a string that is equal for the registration here and for the one LoadM
        // makes.
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset@" + offset);
        AssetFileDescriptor afd = audio.am.openFd("beep.wav");
        // MediaInfo(100, 0) is a 100 ms duration with no preparation delay, so preparing completes
        // at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(afd.getFileDescriptor(),
                afd.getStartOffset(), afd.getLength()), new ShadowMediaPlayer.MediaInfo(100, 0));
        ShadowMediaPlayer player = Shadow.extract(audio.LoadM("beep.wav"));
        assertEquals(ShadowMediaPlayer.State.PREPARED, player.getState());
        // A second Audio over the same context must leave the player IDLE when the file cannot be
        // opened.
        ShadowMediaPlayer missing = Shadow.extract(new Audio(audio.con).LoadM("missing.wav"));
        assertEquals(ShadowMediaPlayer.State.IDLE, missing.getState());
    }
}
