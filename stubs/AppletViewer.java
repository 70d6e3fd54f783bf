// Applet-host stand-in: JDK 17 has no appletviewer and no registry serves one. It does the
// host's part for DFTApplet and no more: puts a new DFTApplet into a window, calls init() and
// start(), and shows it. It is not part of the jar; from the project root, after the build:
//   java -cp target/classes stubs/AppletViewer.java

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import ch.quadetia.visualdft.DFTApplet;

public class AppletViewer {

    public static void main(String[] args) {
        final DFTApplet applet = new DFTApplet();
        Frame frame = new Frame("DFTApplet");
        frame.add(applet);
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                applet.stop();
                applet.destroy();
                System.exit(0);
            }
        });
        applet.init();
        applet.start();
        frame.setSize(200, 100);
        frame.setVisible(true);
    }
}
