/*
 * Builds the approximation controls and writes the chosen bin range into the shared DftRoot fields
 * Upper, Under and Solo, which the spectrum and signal views read on every repaint. The slider
 * sets the top of the range, the check box switches between a range starting at bin 0 and a single
 * bin, and each change ends with redrawall.
 */
package ch.quadetia.visualdft;

import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * This class is used to construct a set of buttons on the lower left side of
 * the main JFrame to choose the fourier terms that are necessary for the
 * approximation
 * 
 * 
 */

public class ApproxButtonPanel extends JPanel {
    private DftRoot dftRoot;

    private JSlider dSlider;

    private JCheckBox soloButton;

    private TitledBorder titleBorder = BorderFactory.createTitledBorder(
            BorderFactory.createEtchedBorder(),
            " A P P R O X I M A T I O N ");

    private TitledBorder qualityTitledBorder = BorderFactory.createTitledBorder(
            BorderFactory.createEtchedBorder(),
            " APPROXIMATION QUALITY ");


    public ApproxButtonPanel(DftRoot dftRoot) {
        this.dftRoot = dftRoot;

        // Slider values 0 to ANZ_SAMPLES/2 + 1 match the bin count; the views use Upper-1 as the
        // last bin, so the top value reaches bin ANZ_SAMPLES/2, and 0 highlights no bin in the
        // spectrum view.
        dSlider = new JSlider(JSlider.HORIZONTAL, 0, DftRoot.ANZ_SAMPLES / 2 + 1, 0);
        dSlider.setMajorTickSpacing(10);
        dSlider.setMinorTickSpacing(1);
        dSlider.setPaintTicks(true);
        dSlider.setPaintLabels(false);
        dSlider.setBorder(qualityTitledBorder);

        soloButton = new JCheckBox("Select only one frequency");
        soloButton.setSelected(false);

        // The same border object also frames the slider.
        soloButton.setBorder(qualityTitledBorder);

        dSlider.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                JSlider source = (JSlider) e.getSource();
                int val = source.getValue();
                // Example: value 3 gives bins 0 to 2 in range mode, where Under is 1, and only bin
                // 2 in solo mode, where Under follows Upper.
                ApproxButtonPanel.this.dftRoot.Upper =  val;

                if (ApproxButtonPanel.this.dftRoot.Solo == true) {
                 ApproxButtonPanel.this.dftRoot.Under =  val;
                }
                ApproxButtonPanel.this.dftRoot.redrawall();
            }
        });

        soloButton.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                if (e.getStateChange() == ItemEvent.DESELECTED) {
                 ApproxButtonPanel.this.dftRoot.Solo = false;
                 // Leaving solo mode makes the range start at bin 0 again.
                 ApproxButtonPanel.this.dftRoot.Under = 1;
                } else {
                 ApproxButtonPanel.this.dftRoot.Solo = true;
                 // Entering solo mode collapses the range to the single bin the slider currently
                 // points at.
                 ApproxButtonPanel.this.dftRoot.Under = ApproxButtonPanel.this.dftRoot.Upper;
                }
                
                ApproxButtonPanel.this.dftRoot.redrawall();
            }
        });

        setLayout(new GridLayout(2, 1));
        add(soloButton);
        add(dSlider);
        setBorder(titleBorder);

    }//end constructor
}
