/*
 * Starts the VisualDFT window in one of two ways. As an applet, it shows a single image button
 * that fills its area, and each click opens a new VisualDFT window. As a standalone program, main
 * opens one window and ends the process when that window is closed.
 */
package ch.quadetia.visualdft;

import java.applet.Applet;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;

public class DFTApplet extends Applet implements ActionListener {

    private VisualDFT frame;

    public ImageIcon getImageIcon(String path) {
        // The path is resolved relative to this class's package, so the image must sit in an
        // images folder beside the class.
        java.net.URL imgURL = DFTApplet.class.getResource(path);
        return new ImageIcon(imgURL);
    }

    public void init() {
        setLayout(new GridLayout(1, 1));
        JButton button = new JButton(getImageIcon("images/dftapplet.gif"));
        button.addActionListener(this);
        add(button);
        setVisible(true);
    }

    public void actionPerformed(ActionEvent evt) {
        // Each click builds and shows a fresh window; the field keeps only the newest one.
        frame = new VisualDFT();
    }

    public static void main(String[] args) {
        VisualDFT frame = new VisualDFT();
        // Exiting on close is needed only when standalone, because no applet container owns the
        // process.
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                System.exit(0);
            }
        });
    }
}
