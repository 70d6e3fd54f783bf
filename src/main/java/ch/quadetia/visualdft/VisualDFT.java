/*
 * Main window. Its constructor builds one DftRoot and passes it to every view and panel, so they
 * all share the same samples and coefficients. It then places the components at absolute positions
 * and shows the window. restorep repaints both views and is reached through DftRoot.redrawall
 * after each model change.
 */
package ch.quadetia.visualdft;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;

import javax.swing.JFrame;

public class VisualDFT extends JFrame {

    private DftRoot dftRoot;
    private ATView amplTimeView;
    private AFView amplFreqView;
    private PresetButtonPanel presetButtonPanel;
    private ApproxButtonPanel approxButtonPanel;
    private AudioButtonPanel audioButtonPanel;

    public void buildUI(Container contents) {


        setBackground(Color.white);
        
        //objects
        dftRoot = new DftRoot(this);
        // The views and panels are created after dftRoot because each receives it. Its constructor
        // has already run the forward transform without calling redrawall, which matters because
        // the views don't exist yet at that point.
        amplTimeView = new ATView(dftRoot);
        amplFreqView = new AFView(dftRoot);
        presetButtonPanel = new PresetButtonPanel(dftRoot);
        approxButtonPanel = new ApproxButtonPanel(dftRoot);
        audioButtonPanel = new AudioButtonPanel(dftRoot);

        //content panes
        contents.add(presetButtonPanel);
        contents.add(approxButtonPanel);
        contents.add(audioButtonPanel);
        contents.add(amplFreqView);
        contents.add(amplTimeView);
        
        //layout
        contents.setLayout(null);
        // With a null layout, every component must be given explicit bounds, or it is not laid
        // out.
        amplFreqView.setBounds(405, 0, 100, 100);
        amplTimeView.setBounds(5, 0, 100, 100);
        presetButtonPanel.setBounds(0, 290, 300, 150);
        approxButtonPanel.setBounds(310, 290, 190, 150);
        audioButtonPanel.setBounds(510, 290, 290, 150);
        
        contents.setBackground(new Color(0.85f, 0.85f, 0.75f));

        setTitle(" V I S U A L   D F T ");
        setSize(new Dimension(800, 490));
        setVisible(true);
    }

    public VisualDFT() {
        // Building and showing happen in the constructor, so a plain new VisualDFT() opens a
        // visible window.
        buildUI(getContentPane());
    }

    public void restorep() {
        amplTimeView.repaint();
        amplFreqView.repaint();
    }
}
