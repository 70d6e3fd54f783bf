package ch.quadetia.visualdft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.stream.Stream;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.swing.JButton;
import javax.swing.JSlider;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Play and Stop, through the window's own buttons. The sound-card stand-in (stubs/asound.conf,
 * which Surefire puts in ALSA_CONFIG_PATH) writes what the clip plays to target/audio.raw.
 */
class AudioTest {

    private static final Path PLAYED = Path.of("target", "audio.raw");

    private final VisualDFT window = Gui.call(VisualDFT::new);

    @AfterEach
    void close() {
        window.dispose();
        openClips().forEach(Clip::close);
    }

    @Test
    void playPutsTheSignalAtTheChosenVolumeIntoTheClip() throws Exception {
        Gui.click(Gui.button(window, "Sinus"));
        JSlider volume = Gui.find(Gui.find(window, AudioButtonPanel.class, null), JSlider.class, null);
        Gui.run(() -> volume.setValue(50));
        JButton play = Gui.button(window, "Play");
        assertTrue(play.isEnabled(), "no sound line: is stubs/asound.conf in ALSA_CONFIG_PATH?");
        Files.deleteIfExists(PLAYED);
        Gui.click(play);
        for (int wait = 0; wait < 50 && !(Files.exists(PLAYED) && Files.size(PLAYED) >= 882); wait++) {
            Thread.sleep(100);
        }
        byte[] played = Files.readAllBytes(PLAYED);
        // one period of 441 samples at 44100 Hz: 0.8 sin, 27000 at full volume, here half of it
        for (int k = 0; k < 441; k++) {
            int sample = (played[2 * k] & 0xFF) | (played[2 * k + 1] << 8);
            assertEquals(0.8 * Math.sin(2 * Math.PI * k / 441) * 270 * 50, sample, 1.0, "sample " + k);
        }
    }

    @Test
    void stopEndsThePlayingClip() throws Exception {
        Gui.click(Gui.button(window, "Sinus"));
        Gui.click(Gui.button(window, "Play"));
        // the clip's thread starts it a moment later; the stand-in takes the samples at once, but
        // the clip runs on for its buffer's length
        Clip playing = null;
        for (int wait = 0; wait < 500 && playing == null; wait++) {
            Thread.sleep(10);
            playing = openClips().filter(Clip::isRunning).findFirst().orElse(null);
        }
        assertNotNull(playing, "no clip started");
        Gui.click(Gui.button(window, "Stop"));
        assertFalse(playing.isRunning());
    }

    private static Stream<Clip> openClips() {
        return Arrays.stream(AudioSystem.getMixerInfo())
                .flatMap(info -> Arrays.stream(AudioSystem.getMixer(info).getSourceLines()))
                .filter(Clip.class::isInstance).map(Clip.class::cast);
    }
}
