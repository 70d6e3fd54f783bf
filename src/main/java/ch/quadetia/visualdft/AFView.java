/*
 * Draws the magnitude of each DFT bin, from 0 up to ANZ_SAMPLES/2, as a bar with a draggable
 * marker, and lets the user reshape the spectrum by dragging a marker. Each paint copies the
 * current magnitudes from the shared DftRoot into rectArray. It then paints bars and markers in a
 * world coordinate system where x is the bin index and y the magnitude from 0 to 1. A press finds
 * a marker through the inverse transform and stores its index plus one in pressOut. Each following
 * drag rescales that bin's complex value to the new height, runs the inverse DFT and asks DftRoot
 * to repaint every view.
 */
package ch.quadetia.visualdft;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * This class visualizes the amplitude versus frequency of the DFT
 * 
 * 
 */

public class AFView extends JPanel {

    private static final int WIDTH = 395;

    private static final int HEIGHT = 280;

    /**
     * Index plus one of the marker grabbed by the last press, so 0 means no marker is held; it is
     * set on press, cleared on release and read by drag.
     */
    int pressOut;

    DftRoot dftRoot;

    // Define horizontal and vertical borders

    private final int RANDX = 40;

    private final int RANDY = 40;

    /**
     * Maps world coordinates (bin index, magnitude) to panel pixels; it is built once in
     * initializeTransformations, before any painting or mouse handling.
     */
    private AffineTransform at = new AffineTransform();

    // inverse of above affine transformation to transform from screen to world
    // coordinates
    AffineTransform atInv;

    private AffineTransform turnedTextTransformation = new AffineTransform();

    /**
     * Scratch point shared by both mouse handlers and overwritten in place with the world position
     * of each event.
     */
    Point2D point = new Point2D.Double(0, 0);

    private Border outerBorder = BorderFactory.createLineBorder(Color.black);

    private TitledBorder titleBorder = BorderFactory.createTitledBorder(
            BorderFactory.createEtchedBorder(),
            " D I S C R E T E   F O U R I E R   T R A N S F O R M ");

    private final Color backColor = new Color(0.75f, 0.8f, 0.90f);

    private final Font thisFont = new Font("Arial", Font.PLAIN, 12);

    /**
     * One marker per bin, 0 to ANZ_SAMPLES/2 inclusive; its y holds the bin magnitude, and the
     * marker also serves as the hit area for presses.
     */
    Rect[] rectArray;

    private Rectangle2D[] barArray;

    /**
     * Chart area in pixels, x 40 to 355 and y 40 to 240, which is exactly where the world
     * transform puts bins 0 to ANZ_SAMPLES/2 and magnitudes 0 to 1.
     */
    private Rectangle chartRect = new Rectangle(RANDX, RANDY, WIDTH - 80,
            HEIGHT - 80);

    private MyChart chart = new MyChart(chartRect, 11, 1, 1, 0, 1, 1, 0,
            0);

    // Define Mouse Actions

    MouseAdapter mouseAdapter = new MouseAdapter() {
        public void mousePressed(MouseEvent e) {
            point.setLocation(e.getX(), e.getY());
            // Screen to world, so the hit test below works in the same units the markers were
            // built in.
            atInv.transform(point, point);
            // Every marker is tested without a break, so if several contain the point the highest
            // index wins; a press that hits none leaves pressOut at 0 from the last release.
            for (int i = 0; i < DftRoot.ANZ_SAMPLES / 2 + 1; i++) {
                if (rectArray[i].contains(point.getX(), point.getY())) {
                    pressOut = i + 1;
                }
            }
        }

        public void mouseReleased(MouseEvent e) {
            pressOut = 0;
        }
    };

    // Define MouseMotion Actions
    MouseMotionListener mouseMotionListener = new MouseMotionListener() {
        public void mouseMoved(MouseEvent e) {
        }

        public void mouseDragged(MouseEvent e) {
            double newamplfreq0 = 0.0d;
            double newamplfreq1 = 0.0d;
            double wheel = 0.0d;
            double mytest = 0.0d;
            if (pressOut > 0) {
                double newy = 0.0d;
                point.setLocation(e.getX(), e.getY());
                atInv.transform(point, point);
                newy = point.getY();
                // Clamp the height to the chart; the lower bound stays above zero so the bin keeps
                // a non-zero magnitude, and its phase survives a drag to the bottom.
                if (newy > 0.975d)
                    newy = 0.975d;
                if (newy < 0.00000001d)
                    newy = 0.00000001d;
                rectArray[pressOut - 1].setYKoord(newy);
                double amplfreq0 = dftRoot.getAmplFreq(0, pressOut - 1);
                double amplfreq1 = dftRoot.getAmplFreq(1, pressOut - 1);
                double hypothenuse = Math.sqrt(amplfreq0 * amplfreq0 + amplfreq1
                        * amplfreq1);
                // keep the phase, scale the magnitude to the new height
                if (hypothenuse != 0) {
                    // Example: a bin at (0.3, 0.4) has magnitude 0.5; dragging to 0.25 gives
                    // (0.15, 0.2), the same angle at half the length.
                    newamplfreq0 = amplfreq0 / hypothenuse * newy;
                    newamplfreq1 = amplfreq1 / hypothenuse * newy;
                    dftRoot.setAmplFreqTupple(pressOut - 1, newamplfreq0,
                            newamplfreq1);
                } else {
                    // A zero bin has no phase to keep, so the new height goes entirely into the
                    // first component.
                    dftRoot.setAmplFreqTupple(pressOut - 1, newy, 0.0d);
                }

                // The spectrum changed, so the time samples are rebuilt from it before all views
                // are redrawn.
                dftRoot.dftInverse();
                dftRoot.redrawall();
            }
        }
    };

    private void initializeTransformations() {
        double width = 0.0d;
        double height = 0.0d;
        // Define world coordinate system in Java2D
        at.translate(RANDX, HEIGHT - RANDY);
        // One bin step spans 315/(ANZ_SAMPLES/2) pixels, so bin ANZ_SAMPLES/2 lands on the chart's
        // right edge at x 355; the negative y scale flips the axis, so magnitude 1 sits 200 pixels
        // above the baseline at y 240.
        width = 315.0 / (DftRoot.ANZ_SAMPLES / 2);
        at.scale(width, -200.0);

        try {
            // The mouse handlers use this inverse to turn pixel positions back into bin and
            // magnitude.
            atInv = at.createInverse();
        } catch (Exception x) {
            System.out.println("No valid inverse Transformation");
        }

        // A quarter turn used by drawBorders to write the vertical axis label.
        turnedTextTransformation.rotate(Math.toRadians(-90.0d));

    }

    public AFView( DftRoot dftRoot) {
        this.dftRoot = dftRoot;

        // ANZ_SAMPLES/2 + 1 entries cover bins 0 through ANZ_SAMPLES/2 inclusive; every loop in
        // this class runs over this range.
        rectArray = new Rect[DftRoot.ANZ_SAMPLES / 2 + 1];
        barArray = new Rectangle2D.Double[DftRoot.ANZ_SAMPLES / 2 + 1];

        titleBorder.setTitleJustification(TitledBorder.LEFT);
        initializeTransformations();

        for (int i = 0; i < DftRoot.ANZ_SAMPLES / 2 + 1; i++) {
            // Each marker is placed at its bin index; updateDots sets its height on every paint.
            rectArray[i] = new Rect(0.02d);
            rectArray[i].setXKoord(i);
        }

        for (int i = 0; i < DftRoot.ANZ_SAMPLES / 2 + 1; i++) {
            barArray[i] = new Rectangle2D.Double(0.0d, 0.0d, 0.0d, 0.0d);
        }

        addMouseListener(mouseAdapter);
        addMouseMotionListener(mouseMotionListener);
    }

    private void paintdots(Graphics2D g2) {
        for (int i = 0; i < DftRoot.ANZ_SAMPLES / 2 + 1; i++) {
            g2.fill(rectArray[i]);
        }
    }

    private void paintBars(Graphics2D g2) {
        // filling rect barArray with controlpoints
        g2.setColor(Color.blue);
        g2.setStroke(new BasicStroke(0.01f));
        for (int i = 0; i < DftRoot.ANZ_SAMPLES / 2 + 1; i++) {
            // Each bar is 0.1 bin wide, centred on its index, and rises from 0 to the marker's
            // current magnitude.
            barArray[i].setRect(i - 0.05, /* X */
            0.0d, /* Y */
            0.1d, /* width */
            rectArray[i].getYKoord()); /* height */
            g2.fill(barArray[i]);

        }
        // painting barArray with controlpoints

        // again another color for portion under control
        g2.setColor(Color.orange);

        // Repaints the selected bins Under-1 through Upper-1 in orange over the blue bars; for
        // example, Under 1 and Upper 3 highlight bins 0, 1 and 2, while Under 0 gives no
        // highlight.
        if (dftRoot.Upper > -1 & dftRoot.Under > 0)
            for (int i = dftRoot.Under - 1; i < dftRoot.Upper; i++) {
                barArray[i].setRect(i - 0.05, /* X */
                0.0d, /* Y */
                0.1d, /* width */
                rectArray[i].getYKoord()); /* height */
                g2.fill(barArray[i]);
            }
    }

    private void updateDots() {
        double ar = 0;
        double ai = 0;
        for (int i = 0; i < DftRoot.ANZ_SAMPLES / 2 + 1; i++) {
            ar = dftRoot.getAmplFreq(0, i);
            ai = dftRoot.getAmplFreq(1, i);
            // Magnitude of the complex bin value, read again on every paint so the bars follow
            // changes made in the signal view.
            rectArray[i].setYKoord(Math.sqrt(ar * ar + ai * ai));
        }
    }

    private void drawBorders(Graphics2D g2) {

        // Save old Transform problems occur with g2.drawString if all the above
        // is used
        AffineTransform oldTransform = g2.getTransform();
        // paint a beautiful border
        outerBorder.paintBorder(this, g2, 0, 0, WIDTH, HEIGHT);
        titleBorder.paintBorder(this, g2, 0, 0, WIDTH, HEIGHT);
        // Under this rotation the point (-90, 13) lands on screen at (13, 90), and the text reads
        // upward along the left border.
        g2.transform(turnedTextTransformation);
        g2.setFont(thisFont);
        g2.drawString("Amplitude", -90, 13);
        // Restore the saved transform before the horizontal label, otherwise that label would be
        // rotated as well.
        g2.setTransform(oldTransform);
        g2.drawString("Frequency", 305, 268);
        // Clips later drawing to x 30 to 365 and y 40 to 250, so bars and markers cannot spill
        // over the border; nothing resets this clip before paintComponent ends.
        g2.clipRect(RANDY - 10, RANDX, 335, HEIGHT - RANDY - 30);

    }

    /**
     * Order matters: background, chart and grid are drawn in pixel space, then drawBorders sets
     * the clip, and only then is the world transform applied for bars and markers.
     */
    public void paintComponent(Graphics g) {
        Graphics2D g2 = (Graphics2D) g;
        //set size to normal values
        this.setSize(WIDTH,HEIGHT);
        // Save old transform
        AffineTransform oldTransform = g2.getTransform();
        // Draw area of wave form
        g2.setColor(backColor);
        g2.fillRect(0, 0, WIDTH, HEIGHT);
        // fill frame window to see inner
        // coordinate system

        // paint actual chart area
        g2.setColor(Color.white);
        g2.fill(chartRect);

        // paint grid in chart area
        chart.drawGrid(g2);

        drawBorders(g2);

        // Use an AffineTransform to easily switch between two different
        // coordinate systems

        // now a efficient antialiasing
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        // Now the new world transformation
        g2.transform(at);

        // Heights must be refreshed before paintBars, which copies them into the bar shapes.
        updateDots();
        paintBars(g2);
        g2.setColor(Color.darkGray);
        g2.setStroke(new BasicStroke(2));
        // Markers are drawn last so they sit on top of the bars.
        paintdots(g2);
        // Back to old one
        g2.setTransform(oldTransform);

    }// end paint

}// end class definitio
