/*
 * Axis-aligned rectangle centred on its stored coordinates, fourteen radii wide and two radii
 * high; setting either coordinate recomputes its frame.
 */
package ch.quadetia.visualdft;

import java.awt.geom.Rectangle2D;

public class Rect extends Rectangle2D.Double {

    private double xKoord = 0.0;
    private double yKoord = 0.0;
    private double radius = 0.0;

    private double frameWidth = 0.0;
    private double frameHeigth = 0.0;

    public Rect(double radius) {
        super(0.0, 0.0, 0.0, 0.0);

        this.radius = radius;

        frameWidth = 14.0 * radius;
        frameHeigth = 2.0 * radius;

        // Called after the sizes are set, so the initial rectangle is already centred on the
        // origin.
        setXYFrame(0.0, 0.0);
    }

    //Sets xKoord and calls setXYFrame()
    public void setXKoord(double xKoord) {
        this.xKoord = xKoord;
        setXYFrame(this.xKoord, this.yKoord);
    }

    //Sets yKoord and calls setXYFrame()
    public void setYKoord(double yKoord) {
        this.yKoord = yKoord;
        setXYFrame(this.xKoord, this.yKoord);
    }

    //Calculates the new rectangle according to the new coordinates
    private void setXYFrame(double x, double y) {
        // Subtracting half the width, 7 radii, and half the height centres the frame; for example,
        // radius 2 at (50, 10) gives (36, 8) with size 28 by 4.
        setFrame(x - 7.0 * radius, y - radius, frameWidth, frameHeigth);
    }

    public double getXKoord() {
        return xKoord;
    }

    public double getYKoord() {
        return yKoord;
    }
}
