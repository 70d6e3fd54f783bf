package ch.quadetia.visualdft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

/**
 * The start without a sound card. Surefire runs this class alone, with an empty ALSA
 * configuration, so no mixer offers a line for the clip.
 */
class NoSoundCardTest {

    @Test
    void theWindowOpensWithItsAudioDisabled() {
        VisualDFT window = Gui.call(VisualDFT::new);
        assertFalse(Gui.button(window, "Play").isEnabled());
        assertEquals("Device driver not working", Gui.find(window, JTextField.class, null).getText());
        window.dispose();
    }
}
