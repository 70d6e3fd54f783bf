/*
 * Shows six preset buttons in a titled 2-by-3 grid, each loading a waveform into the shared
 * DftRoot. Five presets write the 20 time samples and call dftForward to recompute the
 * coefficients. The sinus preset writes coefficients instead and calls dftInverse to rebuild the
 * samples. Each handler calls redrawall only after its transform, so the repaint shows both sides
 * already in step.
 */
package ch.quadetia.visualdft;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

public class PresetButtonPanel extends JPanel {

    private JButton flatButton;
    private JButton sinusButton;
    private JButton squareButton;
    private JButton sawtoothButton;
    private JButton triangleButton;
    private JButton randomButton;
    private DftRoot DRoot;

    private TitledBorder titleBorder;

    public PresetButtonPanel(DftRoot DR) {

        DRoot = DR;

        titleBorder = BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), " P R E S E T S ");

        // Icons are looked up on the classpath relative to this class's package, in an images
        // folder.
        ImageIcon squareButtonIcon_g = new ImageIcon(PresetButtonPanel.class.getResource("images/square.gif"));
        ImageIcon sinusButtonIcon_g = new ImageIcon(PresetButtonPanel.class.getResource("images/sinus.gif"));
        ImageIcon randomButtonIcon_g = new ImageIcon(PresetButtonPanel.class.getResource("images/random.gif"));
        ImageIcon triangleButtonIcon_g = new ImageIcon(PresetButtonPanel.class.getResource("images/triangle.gif"));
        ImageIcon sawtoothButtonIcon_g = new ImageIcon(PresetButtonPanel.class.getResource("images/sawtooth.gif"));
        ImageIcon flatButtonIcon_g = new ImageIcon(PresetButtonPanel.class.getResource("images/flat.gif"));

        squareButton = new JButton("Square", squareButtonIcon_g);
        squareButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        squareButton.setHorizontalTextPosition(SwingConstants.CENTER);

        sawtoothButton = new JButton("Sawtooth", sawtoothButtonIcon_g);
        sawtoothButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        sawtoothButton.setHorizontalTextPosition(SwingConstants.CENTER);

        randomButton = new JButton("Random", randomButtonIcon_g);
        randomButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        randomButton.setHorizontalTextPosition(SwingConstants.CENTER);

        sinusButton = new JButton("Sinus", sinusButtonIcon_g);
        sinusButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        sinusButton.setHorizontalTextPosition(SwingConstants.CENTER);

        triangleButton = new JButton("Triangle", triangleButtonIcon_g);
        triangleButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        triangleButton.setHorizontalTextPosition(SwingConstants.CENTER);

        flatButton = new JButton("Flat", flatButtonIcon_g);
        flatButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        flatButton.setHorizontalTextPosition(SwingConstants.CENTER);

        flatButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                // Flat: every one of the ANZ_SAMPLES time samples is set to 0.0.
                for (int i = 0; i < DRoot.ANZ_SAMPLES; i++) {
                    DRoot.setAmplTimePoint(i, 0.0);
                }

                DRoot.dftForward();
                DRoot.redrawall();
            }

        }
        );

        sinusButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                // All 11 coefficient pairs are cleared first, so no earlier values carry into the
                // inverse. Then only the sine part of index 1 is set to 0.8; in the basis DftRoot
                // builds, that index completes one period across the 20 samples.
                for (int i = 0; i < (DRoot.ANZ_SAMPLES / 2) + 1; i++) {
                    DRoot.setAmplFreqTupple(i, 0.0, 0.0);
                }

                DRoot.setAmplFreqTupple(1, 0.0, 0.8);
                DRoot.dftInverse();
                DRoot.redrawall();
            }
        }
        );

        squareButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                // The index ranges here and in the sawtooth and triangle presets assume
                // ANZ_SAMPLES is 20. Square: samples 0-4 and 15-19 at -0.7 and samples 5-14 at
                // +0.7, giving one high half-period in the middle.
                for (int i = 0; i < 5; i++) {
                    DRoot.setAmplTimePoint(i, -0.7);
                }
                for (int i = 5; i < 15; i++) {
                    DRoot.setAmplTimePoint(i, +0.7);
                }
                for (int i = 15; i < 20; i++) {
                    DRoot.setAmplTimePoint(i, -0.7);
                }

                DRoot.dftForward();
                DRoot.redrawall();
            }
        }
        );

        sawtoothButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                // Sawtooth: samples rise by 0.075 per step from 0.05 at index 0 to 0.725 at index
                // 9, drop to -0.7 at index 10, then rise again to -0.025 at index 19.
                for (int i = 0; i < 10; i++) {
                    DRoot.setAmplTimePoint(i, 0.05 + i * 0.075);
                }
                for (int i = 10; i < 20; i++) {
                    DRoot.setAmplTimePoint(i, -0.7 + (i - 10) * 0.075);
                }
                DRoot.dftForward();
                DRoot.redrawall();
            }
        }
        );

        triangleButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {

                // Triangle in three ramps: up from 0 to 0.68 at index 4, then down by 0.16 per
                // step from 0.65 at index 5 to -0.79 at index 14, then up by 0.15 from -0.75 to
                // -0.15 at index 19.
                for (int i = 0; i < 5; i++) {
                    DRoot.setAmplTimePoint(i, i * 0.170);
                }
                for (int i = 5; i < 15; i++) {
                    DRoot.setAmplTimePoint(i, 0.65 - (i - 5) * 0.160);
                }
                for (int i = 15; i < 20; i++) {
                    DRoot.setAmplTimePoint(i, -0.75 + (i - 15) * 0.150);
                }

                DRoot.dftForward();
                DRoot.redrawall();

            }
        }
        );

        randomButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                for (int i = 0; i < DRoot.ANZ_SAMPLES; i++) {
                    // Math.random returns values in [0, 1), so each sample lands in [-0.70, 0.70).
                    DRoot.setAmplTimePoint(i, 1.40 * Math.random() - 0.70);
                }

                DRoot.dftForward();
                DRoot.redrawall();
            }
        }
        );


        // Buttons fill the grid row by row in the order added, with 5-pixel gaps: flat, sinus and
        // square on top, and sawtooth, triangle and random below.
        setLayout(new GridLayout(2, 3, 5, 5));
        add(flatButton);
        add(sinusButton);
        add(squareButton);
        add(sawtoothButton);
        add(triangleButton);
        add(randomButton);

        setBorder(titleBorder);

    }
}
