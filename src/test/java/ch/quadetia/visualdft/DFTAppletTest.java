/*
 * Checks that the program's start opens exactly one VisualDFT window holding both views and the
 * three button panels, with the signal view at a fixed spot, and that every press of the applet's
 * button opens one more window. showingWindows picks the shown VisualDFT frames out of all frames,
 * and close disposes them after each test, so every test starts its window count from zero.
 */
package ch.quadetia.visualdft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Point;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The program's start and the applet's button.
 */
class DFTAppletTest {

    @AfterEach
    void close() {
        showingWindows().forEach(Frame::dispose);
    }

    @Test
    void startShowsTheWholeWindow() {
        DFTApplet.main(new String[0]);
        List<VisualDFT> windows = showingWindows();
        assertEquals(1, windows.size());
        for (Class<? extends Component> part : List.of(ATView.class, AFView.class, PresetButtonPanel.class,
                ApproxButtonPanel.class, AudioButtonPanel.class)) {
            assertNotNull(Gui.find(windows.get(0), part, null), part.getSimpleName());
        }
        // the signal view stands where buildUI puts it, not where a layout manager would
        assertEquals(new Point(5, 0),
                Gui.call(() -> Gui.find(windows.get(0), ATView.class, null).getLocation()));
    }

    @Test
    void eachPressOfTheAppletButtonOpensANewWindow() {
        DFTApplet applet = Gui.call(DFTApplet::new);
        Gui.run(applet::init);
        JButton button = Gui.find(applet, JButton.class, null);
        Gui.click(button);
        // One press gives one window, and the second press adds a window instead of reusing the
        // first, so the count goes from 1 to 2.
        assertEquals(1, showingWindows().size());
        Gui.click(button);
        assertEquals(2, showingWindows().size());
    }

    private static List<VisualDFT> showingWindows() {
        return Arrays.stream(Frame.getFrames()).filter(frame -> frame instanceof VisualDFT && frame.isShowing())
                .map(VisualDFT.class::cast).toList();
    }
}
