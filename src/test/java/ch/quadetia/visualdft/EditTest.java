/*
 * Works one VisualDFT window through its views and panels with Gui, then reads the result back
 * from the DftRoot that the signal view holds. After each edit, assertSpectrumMatchesSamples
 * computes every bin again from the 20 samples and checks it against the stored coefficients. A
 * view must be painted before it is dragged, so that its handles stand where the data puts them.
 * Each test gets a new window, and close disposes it afterwards.
 */
package ch.quadetia.visualdft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.function.IntToDoubleFunction;

import javax.swing.JCheckBox;
import javax.swing.JSlider;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The editing jobs of one VisualDFT window, worked through its views and panels. In the SIGNAL
 * view sample i sits at x = 40 + 315*i/19, y = 140 - 100*value; in the DISCRETE FOURIER
 * TRANSFORM view bin k sits at x = 40 + 31.5*k, y = 240 - 200*magnitude.
 */
class EditTest {

    private final VisualDFT window = Gui.call(VisualDFT::new);
    private final ATView signal = Gui.find(window, ATView.class, null);
    private final AFView spectrum = Gui.find(window, AFView.class, null);
    private final DftRoot root = signal.dftRoot;

    @AfterEach
    void close() {
        window.dispose();
    }

    @Test
    void draggingASampleSetsItAndRecomputesTheSpectrum() {
        // sample 5 starts at -0.4
        Gui.paint(signal);
        // x = 123 hits sample 5 (40 + 315*5/19 ≈ 122.9), and y = 180 is its value -0.4; dropping
        // it at y = 90 gives (140 - 90)/100 = 0.5.
        Gui.drag(signal, 123, 180, 90);
        assertEquals(0.5, root.getAmplTimePoint(5), 1e-9);
        assertSpectrumMatchesSamples();
    }

    @Test
    void draggingABinSetsItsMagnitudeKeepsItsPhaseAndRewritesTheSamples() {
        double cos = root.getAmplFreq(0, 3);
        double sin = root.getAmplFreq(1, 3);
        double magnitude = magnitude(3);
        double[] before = samples(root);
        Gui.paint(spectrum);
        // x = 135 hits bin 3 (40 + 31.5*3 = 134.5); dropping it at y = 120 sets its magnitude to
        // (240 - 120)/200 = 0.6.
        Gui.drag(spectrum, 135, (int) Math.round(240 - 200 * magnitude), 120);
        // Scaling the cosine and the sine by the same factor 0.6/magnitude changes the size of the
        // bin but keeps its phase.
        double newCos = 0.6 * cos / magnitude;
        double newSin = 0.6 * sin / magnitude;
        assertEquals(newCos, root.getAmplFreq(0, 3), 1e-9);
        assertEquals(newSin, root.getAmplFreq(1, 3), 1e-9);
        for (int i = 0; i < 20; i++) {
            // Only bin 3 changed, so each sample moves by that bin's change in cosine and sine
            // times cos and sin of 3*i*2pi/20.
            double x = 3 * i * Math.PI / 10;
            assertEquals(before[i] + (newCos - cos) * Math.cos(x) + (newSin - sin) * Math.sin(x),
                    root.getAmplTimePoint(i), 1e-9, "sample " + i);
        }
    }

    @Test
    void eachPresetSetsItsSignalAndRecomputesTheOtherDomain() {
        String[] presets = {"Flat", "Sinus", "Square", "Sawtooth", "Triangle"};
        IntToDoubleFunction[] signals = {
            i -> 0.0,
            i -> 0.8 * Math.sin(i * Math.PI / 10),
            i -> i < 5 || i >= 15 ? -0.7 : 0.7,
            i -> i < 10 ? 0.05 + i * 0.075 : -0.7 + (i - 10) * 0.075,
            i -> i < 5 ? i * 0.17 : i < 15 ? 0.65 - (i - 5) * 0.16 : -0.75 + (i - 15) * 0.15};
        for (int p = 0; p < presets.length; p++) {
            Gui.click(Gui.button(window, presets[p]));
            for (int i = 0; i < 20; i++) {
                assertEquals(signals[p].applyAsDouble(i), root.getAmplTimePoint(i), 1e-9, presets[p] + " sample " + i);
            }
            assertSpectrumMatchesSamples();
        }
        double[] triangle = samples(root);
        Gui.click(Gui.button(window, "Random"));
        assertFalse(Arrays.equals(triangle, samples(root)));
        // Random draws each sample from -0.7 up to, but not including, 0.7.
        assertTrue(Arrays.stream(samples(root)).allMatch(value -> value >= -0.7 && value < 0.7));
        assertSpectrumMatchesSamples();
    }

    @Test
    void theQualitySliderSelectsBinsAndSoloNarrowsThemToTheLast() {
        JSlider quality = Gui.find(Gui.find(window, ApproxButtonPanel.class, null), JSlider.class, null);
        JCheckBox solo = Gui.find(window, JCheckBox.class, null);
        // Quality 4 selects bins 0 to 3; solo keeps only the last of them, and with quality 6 that
        // is bin 5.
        Gui.run(() -> quality.setValue(4));
        assertSelected(0, 3);
        Gui.click(solo);
        assertSelected(3, 3);
        Gui.run(() -> quality.setValue(6));
        assertSelected(5, 5);
        Gui.click(solo);
        assertSelected(0, 5);
    }

    @Test
    void dragsPastTheChartAreClamped() {
        Gui.paint(signal);
        // y = 0 would give 1.4 and y = 279 would give -1.39, so the sample stops at 0.95 and
        // -0.95.
        Gui.drag(signal, 40, 190, 0);
        assertEquals(0.95, root.getAmplTimePoint(0), 1e-12);
        Gui.drag(signal, 40, 45, 279);
        assertEquals(-0.95, root.getAmplTimePoint(0), 1e-12);

        Gui.paint(spectrum);
        // x = 103 hits bin 2 (40 + 31.5*2); y = 0 would give 1.2 and stops at 0.975, and a height
        // below zero stops at 0.00000001 rather than 0.
        Gui.drag(spectrum, 103, (int) Math.round(240 - 200 * magnitude(2)), 0);
        assertEquals(0.975, magnitude(2), 1e-12);
        Gui.drag(spectrum, 103, 45, 279);
        assertEquals(0.00000001, magnitude(2), 1e-15);
    }

    @Test
    void aBinAtZeroTakesTheDraggedHeightAsItsCosine() {
        Gui.click(Gui.button(window, "Flat"));
        Gui.paint(spectrum);
        // Flat leaves every bin at zero with no phase to keep, so the new height 0.5 goes into the
        // cosine and the sine stays 0.
        Gui.drag(spectrum, 103, 240, 140);
        assertEquals(0.5, root.getAmplFreq(0, 2), 1e-12);
        assertEquals(0.0, root.getAmplFreq(1, 2));
    }

    private double magnitude(int bin) {
        return Math.hypot(root.getAmplFreq(0, bin), root.getAmplFreq(1, bin));
    }

    /**
     * Bins first..last are the ones the SIGNAL view draws in orange.
     */
    private void assertSelected(int first, int last) {
        // Under and Upper hold one more than the first and last selected bin.
        assertEquals(first, root.Under - 1, "first selected bin");
        assertEquals(last, root.Upper - 1, "last selected bin");
    }

    /**
     * Bin k of the N = 20 samples x_i: (c/N) sum x_i cos(k*i*2pi/N) and likewise with sin, c = 1
     * for bins 0 and 10 and 2 for the others.
     */
    private void assertSpectrumMatchesSamples() {
        for (int k = 0; k <= 10; k++) {
            double cos = 0.0;
            double sin = 0.0;
            for (int i = 0; i < 20; i++) {
                cos += root.getAmplTimePoint(i) * Math.cos(k * i * Math.PI / 10);
                sin += root.getAmplTimePoint(i) * Math.sin(k * i * Math.PI / 10);
            }
            // Example: bin 0 takes c = 1, so its cosine is the plain mean of the 20 samples and
            // its sine is 0.
            double scale = (k == 0 || k == 10 ? 1.0 : 2.0) / 20;
            assertEquals(scale * cos, root.getAmplFreq(0, k), 1e-9, "cosine of bin " + k);
            assertEquals(scale * sin, root.getAmplFreq(1, k), 1e-9, "sine of bin " + k);
        }
    }

    /**
     * DftRootTest also uses this to compare the samples before and after its transforms.
     */
    static double[] samples(DftRoot root) {
        double[] samples = new double[20];
        for (int i = 0; i < 20; i++) {
            samples[i] = root.getAmplTimePoint(i);
        }
        return samples;
    }
}
