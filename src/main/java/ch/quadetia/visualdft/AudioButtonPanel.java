package ch.quadetia.visualdft;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * This class is used to construct the buttons for the audio output in the right
 * of the main JFrame
 * 
 * 
 */

public class AudioButtonPanel extends JPanel {

    private JButton playButton;

    private JButton stopButton;

    private JTextField textField;

    private JSlider DSlider;

    private DftRoot dftRoot;

    private TitledBorder titleBorder = BorderFactory.createTitledBorder(
            BorderFactory.createEtchedBorder(), " A U D I O ");

    private TitledBorder volumeTitledBorder = BorderFactory.createTitledBorder(
            BorderFactory.createEtchedBorder(), " Volume ");

    private TitledBorder statusTitledBorder = BorderFactory.createTitledBorder(
            BorderFactory.createEtchedBorder(), " Driver Status ");

    public AudioButtonPanel(DftRoot dftRoot) {

        this.dftRoot = dftRoot;

        playButton = new JButton("Play");
        stopButton = new JButton("Stop");

        // DSlider getting values for volume of sound
        DSlider = new JSlider(JSlider.HORIZONTAL, 0, 100, 100);

        DSlider.setMajorTickSpacing(0);
        DSlider.setMinorTickSpacing(0);
        DSlider.setPaintTicks(true);
        DSlider.setPaintLabels(false);
        DSlider.setBorder(volumeTitledBorder);

        textField = new JTextField();
        textField.setEditable(false);
        textField.setBorder(statusTitledBorder);
        textField.setText("Device Driver Working Properly");

        playButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                // The samples are refilled from bins 0..10 before playing. 441 points fill one
                // 882-byte period of AudioOutput's buffer.
                AudioButtonPanel.this.dftRoot.flushAudio(441, 0, DftRoot.ANZ_SAMPLES / 2);
                AudioButtonPanel.this.dftRoot.getAudioOutput().playSound();
            }
        });

        stopButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                AudioButtonPanel.this.dftRoot.getAudioOutput().stopSound();

            }
        });

        DSlider.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                JSlider source = (JSlider) e.getSource();

                // setSample multiplies by this value, so full volume (100) turns a sample of 1.0
                // into 27000.
                AudioButtonPanel.this.dftRoot.getAudioOutput().setVolume(source.getValue());
            }

        });

        // set a new layout on the panel to be able to use rectangular buttons
        setLayout(null);

        add(playButton);
        add(stopButton);
        add(textField);
        add(DSlider);

        // The border is set only below, so the insets read here do not include it yet.
        playButton.setBounds(10 + this.getInsets().left, 20 + this.getInsets().top, 60,
                50);
        stopButton.setBounds(10 + this.getInsets().left, 85 + this.getInsets().top, 60,
                50);
        textField.setBounds(80 + this.getInsets().left, 20 + this.getInsets().top, 190,
                50);
        DSlider.setBounds(80 + this.getInsets().left, 85 + this.getInsets().top, 190, 50);
        this.setBorder(titleBorder);

        // This must come after the buttons are created, because opening the line calls back into
        // enable/disable, which touches them.
        installAudioErrorChannel();

    }// end constructur

    // called through AudioOutput.enableAudio()
    public void enableAudioButtons() {
        playButton.setEnabled(true);
        stopButton.setEnabled(true);
        DSlider.setEnabled(true);
        textField.setText("Device driver working properly");
    }

    // called through AudioOutput.disableAudio()
    public void disableAudioButtons() {
        playButton.setEnabled(false);
        stopButton.setEnabled(false);
        DSlider.setEnabled(false);
        textField.setText("Device driver not working");
    }

    // each AudioOutput instance is equipped with a hook (AudioButtonPanel) to
    // be able to
    // communicate with the panel class
    private void installAudioErrorChannel() {
        // The channel must be set before obtainAndOpenLine, because that method calls enableAudio,
        // which dereferences audioButtonPanel.
        dftRoot.getAudioOutput().setAudioErrorChannel(this);
        // after this installation, do audio init and obtain line
        dftRoot.getAudioOutput().obtainAndOpenLine();
    }
}// end class definition
