/*
 * Plots the time-domain signal as one draggable dot per sample across one period starting at time
 * 0, with two curves that DftRoot builds from ranges of bins. A press picks a dot through the
 * inverse transform and stores its index plus one in pressOut. Each following drag writes the new
 * value into DftRoot, runs the forward DFT and asks DftRoot to repaint every view. Each paint
 * draws the selected-range curve in orange, then the full curve over bins 0 to ANZ_SAMPLES/2 in
 * blue, then the dots read back from DftRoot.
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
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * This class visualizes the amplitude versus time
 * 
 * 
 */

public class ATView extends JPanel {

    private static final int WIDTH = 395;

    private static final int HEIGHT = 280;

    private static final int PREC = 441;

    /**
     * Index plus one of the held dot, and 0 while none is held.
     */
    int pressOut;

    // Define horizontal and vertical borders

    private static final int RANDX = 40;

    private static final int RANDY = 40;

    private AffineTransform at = new AffineTransform();

    // inverse of above affine transformation to transform from screen to world
    // coordinates
    AffineTransform atInv;

    private AffineTransform turnedTextTransformation = new AffineTransform();

    Point2D point = new Point2D.Double(0, 0);

    private static final Border outerBorder = BorderFactory
            .createLineBorder(Color.black);

    /**
     * Static, so this border and the justification the constructor sets on it are shared by every
     * ATView.
     */
    private static final TitledBorder titleBorder = BorderFactory
            .createTitledBorder(BorderFactory.createEtchedBorder(),
                    " S I G N A L ");

    private static final Color BACKCOLOR = new Color(0.75f, 0.85f, 0.95f);

    private static final Font STDFONT = new Font("Arial", Font.PLAIN, 12);

    Dot[] dotArray;

    /**
     * Chart area x 40 to 355 and y 40 to 240, onto which the world transform maps time 0 to
     * 2π(1-1/N) and amplitude -1 to 1.
     */
    private Rectangle chartRect = new Rectangle(RANDX, RANDY, WIDTH - 80,
            HEIGHT - 80);

    private MyChart chart = new MyChart(chartRect, 1, 0, 1, -1, 1, 1, 0, 0);

    private GeneralPath graphShape = new GeneralPath();

    private GeneralPath graphShape2 = new GeneralPath();

    DftRoot dftRoot;

    // Define Mouse Actions

    MouseAdapter mouseAdapter = new MouseAdapter() {
        public void mousePressed(MouseEvent e) {
            point.setLocation(e.getX(), e.getY());
            atInv.transform(point, point);
            // No break, so where dots overlap the highest index wins.
            for (int i = 0; i < DftRoot.ANZ_SAMPLES; i++) {
                if (dotArray[i].contains(point.getX(), point.getY())) {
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
            if (pressOut > 0) {
                double newy = 0.0d;
                point.setLocation(e.getX(), e.getY());
                atInv.transform(point, point);
                newy = point.getY();
                // The drag is held to ±0.95, just inside the ±1 band the chart shows.
                if (newy > 0.95d)
                    newy = 0.95d;
                if (newy < -0.95d)
                    newy = -0.95d;
                dotArray[pressOut - 1].setYKoord(newy);
                // The sample changed, so the spectrum is recomputed from the samples before all
                // views are redrawn, the opposite direction to a drag in AFView.
                dftRoot.setAmplTimePoint(pressOut - 1, newy);
                dftRoot.dftForward();
                dftRoot.redrawall();
               
            }
        }
    };

    private void initializeTransformations() {
        double width = 0.0d;
        double height = 0.0d;
        // Define world coordinate system in Java2D
        at.translate(RANDX, HEIGHT / 2);
        // The last sample sits at 2π(N-1)/N = 2π(1-1/N), so this scale puts it exactly 315 pixels
        // right of the left border, at x 355; height 100 with the flip maps amplitude 1 to y 40
        // and -1 to y 240 around the centre line at 140.
        width = 315.0 / (2 * Math.PI * (1.0 - 1.0 / DftRoot.ANZ_SAMPLES));
        height = 100.0;
        at.scale(width, -height);

        try {
            atInv = at.createInverse();
        } catch (Exception e) {
            System.out.println("No inverse transformation");
        }

        turnedTextTransformation.rotate(Math.toRadians(-90.0d));

    }

    public ATView(DftRoot dftRoot) {
        this.dftRoot = dftRoot;

        dotArray = new Dot[DftRoot.ANZ_SAMPLES];
        titleBorder.setTitleJustification(TitledBorder.LEFT);
        initializeTransformations();

        for (int i = 0; i < DftRoot.ANZ_SAMPLES; i++) {
            dotArray[i] = new Dot(0.04d);
            // Sample i sits at time i·2π/N, so the N dots cover one period without repeating the
            // point at 2π.
            dotArray[i].setXKoord(i * (2 * Math.PI / DftRoot.ANZ_SAMPLES));
        }
        addMouseListener(mouseAdapter);
        addMouseMotionListener(mouseMotionListener);
    }

    private void paintdots(Graphics2D g2) {
        for (int i = 0; i < DftRoot.ANZ_SAMPLES; i++) {
            g2.fill(dotArray[i]);
        }
    }

    private void updateDots() {
        for (int i = 0; i < DftRoot.ANZ_SAMPLES; i++) {
            dotArray[i].setYKoord(dftRoot.getAmplTimePoint(i));
        }
    }

    private void drawBorders(Graphics2D g2) {

        // Save old Transform problems occur with g2.drawString if all the above
        // is used
        AffineTransform oldTransform = g2.getTransform();
        // paint a beautiful border
        outerBorder.paintBorder(this, g2, 0, 0, WIDTH, HEIGHT);
        titleBorder.paintBorder(this, g2, 0, 0, WIDTH, HEIGHT);
        g2.transform(turnedTextTransformation);
        g2.setFont(STDFONT);
        g2.drawString("Amplitude", -90, 13);
        g2.setTransform(oldTransform);
        g2.drawString("Time", 335, 268);
        // Clips the rest of this paint to x 30 to 365 and y 40 to 240.
        g2.clipRect(RANDY - 10, RANDX, 335, 200);

    }

    public void paintComponent(Graphics g) {
        Graphics2D g2 = (Graphics2D) g;
        //set size to normal values
        this.setSize(WIDTH,HEIGHT);
        
        // Save old transform
        AffineTransform oldTransform = g2.getTransform();
        // Draw area of wave form
        g2.setColor(BACKCOLOR);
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

        dftRoot.CalcGraph(PREC, graphShape2, dftRoot.Under - 1,
                dftRoot.Upper - 1);
        // The path itself is moved into pixel coordinates while g2 is still untransformed, so the
        // stroke widths below stay in pixels and are not stretched by the world scale.
        graphShape2.transform(at);
        // now a efficient antialiasing
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        // The orange curve covers bins Under-1 to Upper-1, the same range AFView highlights.
        g2.setColor(Color.orange);
        g2.setStroke(new BasicStroke(1.25f));
        g2.draw(graphShape2);

        // The blue curve spans every bin from 0 to ANZ_SAMPLES/2 and is drawn after the orange
        // one, so it lies on top.
        dftRoot.CalcGraph(PREC, graphShape, 0, DftRoot.ANZ_SAMPLES / 2);
        graphShape.transform(at);
        g2.setColor(Color.blue);
        g2.setStroke(new BasicStroke(1.5f));
        g2.draw(graphShape);
        // Now the new world transformation
        g2.transform(at);
        // Draw all dots
        g2.setColor(Color.black);
        g2.setStroke(new BasicStroke(2));
        // Dot heights come from DftRoot on each paint, so edits made in the spectrum view show up
        // here.
        updateDots();
        paintdots(g2);
        // Back to old one
        g2.setTransform(oldTransform);

    }// end paint

}// end class definitio
