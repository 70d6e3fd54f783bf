/*
 * Draws a labelled grid with major and minor lines and two axes into a rectangle, mapping integer
 * value ranges onto its pixel width and height. The public drawGrid sets the font and takes its
 * render context, then runs the private drawGrid once for the x axis and once for the y axis. Each
 * pass advances one major step at a time and calls drawMinorLines to fill the interval just
 * passed. The axes are drawn last so they sit over the grid. The setters only store new spacing,
 * bounds or colours, which show on the next drawGrid call.
 */
package ch.quadetia.visualdft;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.font.FontRenderContext;
import java.awt.geom.Line2D;
import java.awt.geom.RectangularShape;

public class MyChart {

    private double majorSX, majorSY;
    private double minorSX, minorSY;
    
    private double width, height;
    private int maxX, maxY, minX, minY;
    
    /**
     * Bottom-left corner of the chart in screen pixels; screen y grows downward, so upward steps
     * are subtracted from origin[1].
     */
    private int origin[] = new int[2];

    private Color majorColor = new Color(215, 215, 215);
    private Color minorColor = new Color(235, 235, 235);
    private Color axesColor = Color.black;
    
    private Font font = new Font("Arial", Font.PLAIN, 10);
    private FontRenderContext frc;
    
    /**
     * Reused for every minor line; its double coordinates keep fractional minor steps from being
     * rounded to whole pixels.
     */
    private Line2D.Double l = new Line2D.Double();

    public MyChart(Rectangle rect, int maxX, int minX, int maxY, int minY, int majXdiv, int majYdiv, int minXdiv, int minYdiv) {

        this.maxX = maxX;
        this.minX = minX;
        
        this.maxY = maxY;
        this.minY = minY;
        
        majorSX = majXdiv;
        majorSY = majYdiv;
        
        // Stored as one more than the requested number of minor lines per major interval, since
        // drawMinorLines draws minorSX - 1 of them.
        minorSX = minXdiv + 1;
        minorSY = minYdiv + 1;
        
        width = rect.width;
        height = rect.height;
        
        origin[0] = rect.x;
        origin[1] = rect.y + rect.height;
        
    }

    public void drawGrid(Graphics2D g2) {
        
        g2.setFont(font);
        // frc must be set before the passes below, because every label is measured with it.
        frc = g2.getFontRenderContext();
        
        // x pass: with width 400, range 0..20 and a major step of 5, labels 0, 5, 10, 15 and 20
        // fall every 100 pixels, and each vertical line spans the full height; the y pass mirrors
        // this with full-width horizontal lines and ticks pointing left.
        drawGrid(g2, (int) (width * majorSX / (maxX - minX)), (int) majorSX, minX, 0, 0, 0, 0, (int) height, (int) minorSX, 0, 0, 5);
        drawGrid(g2, 0, 0, 0, (int) width, (int) (height * majorSY / (maxY - minY)), (int) majorSY, minY, 0, 0, (int) minorSY, 5, 0);
        drawAxes(g2);
        
    }

    /**
     * In each call only one of the X and Y parameter groups is non-zero, so sums such as
     * valueStepX + valueStepY pick out the active axis and the other group adds nothing.
     */
    private void drawGrid(Graphics2D g2, int pixelStepX, int valueStepX, int valueStartX, int lineDx, int pixelStepY, int valueStepY, int valueStartY, int lineDy, int minorDivisionsX, int minorDivisionsY, int axisTickDx, int axisTickDy) {

        // The first label is the axis's lower bound: minX for x (valueStartY 0), or minY for y
        // (valueStartX 0).
        int value = valueStartX + valueStartY;
        g2.setColor(axesColor);

        RectangularShape valueBounds = font.getStringBounds(Integer.toString(value), frc);

        // x labels are centred under their line, 15 pixels below the axis; y labels end 10 pixels
        // left of the axis, level with their line.
        if (pixelStepX != 0) {
            g2.drawString(Integer.toString(value), (int) (origin[0] - valueBounds.getWidth() / 2), origin[1] + 15);
        } else {
            g2.drawString(Integer.toString(value), (int) (origin[0] - valueBounds.getWidth() - 10), origin[1] + 2); 
        }
        
        int currentPixelX = origin[0] + pixelStepX;
        int currentPixelY = origin[1] - pixelStepY;
        
        // The <= keeps the last line when the range divides evenly, as in the 400-pixel example,
        // which lands exactly on the right edge.
        while (currentPixelX <= (int) (origin[0] + width) && currentPixelY >= (int) (origin[1] - height)) { // While we are inside the bounds
            
            value += valueStepX + valueStepY;
            
            g2.setColor(minorColor);
            // Minor lines start from the previous major position, filling the interval just
            // stepped over before the major line is drawn at its end.
            drawMinorLines(g2, currentPixelX - pixelStepX, pixelStepX, valueStepX, lineDx, currentPixelY + pixelStepY, pixelStepY, valueStepY, lineDy);
            
            g2.setColor(majorColor);
            g2.drawLine(currentPixelX, currentPixelY, currentPixelX + lineDx, currentPixelY - lineDy);
            
            g2.setColor(axesColor);
            g2.drawLine(currentPixelX, currentPixelY, currentPixelX - axisTickDx, currentPixelY + axisTickDy);

            valueBounds = font.getStringBounds(Integer.toString(value), frc);

            if (pixelStepX != 0) {
                g2.drawString(Integer.toString(value), (int) (currentPixelX - valueBounds.getWidth() / 2), origin[1] + 15);
            } else {
                g2.drawString(Integer.toString(value), (int) (origin[0] - valueBounds.getWidth() - 10), currentPixelY + 2);
            }
            
            currentPixelX += pixelStepX;
            currentPixelY -= pixelStepY;
            
        }

    }

    private void drawMinorLines(Graphics2D g2, int currentPixelX, int pixelStepX, int valueStepX, int lineDx, int currentPixelY, int pixelStepY, int valueStepY, int lineDy) {
        
        // On the inactive axis the value step is 0, which gives a minor step of 0 there. Example:
        // step 5, minorSX 5, range 20 and width 400 give 20 pixels, so minor lines fall at 20, 40,
        // 60 and 80 past the major line.
        double minorPixelStepX = width * (valueStepX / minorSX) / (maxX - minX);
        double minorPixelStepY = height * (valueStepY / minorSY) / (maxY - minY);
        
        // i and j advance together, and the loop stops at the smaller of minorSX and minorSY, so
        // each call draws that smaller count minus one lines.
        for (int i = 1, j = 1; i < minorSX && j < minorSY; i++, j++) {
            l.setLine(currentPixelX + i * minorPixelStepX, currentPixelY - j * minorPixelStepY, currentPixelX + i * minorPixelStepX + lineDx, currentPixelY - j * minorPixelStepY - lineDy);
            g2.draw(l);
        }
        
    }

    private void drawAxes(Graphics g) {
        g.setColor(axesColor);
        // Both axes reach 5 pixels past the origin, the same length as the tick marks.
        g.drawLine(origin[0] - 5, origin[1], (int) (origin[0] + width), origin[1]);
        g.drawLine(origin[0], origin[1] + 5, origin[0], (int) (origin[1] - height));
    }

    /**
     * Stores the minor count as given, while the constructor adds one, so pass one more than the
     * number of minor lines wanted.
     */
    public void setXSpacing(int majX, int minX) {
        majorSX = majX;
        minorSX = minX;
    }

    public void setYSpacing(int majY, int minY) {
        majorSY = majY;
        minorSY = minY;
    }

    public void setNewBoundsX(int maxX, int minX) {
        this.maxX = maxX;
        this.minX = minX;
    }

    public void setNewBoundsY(int maxY, int minY) {
        this.maxY = maxY;
        this.minY = minY;
    }

    public void setColors(Color major, Color minor, Color axes) {
        this.majorColor = major;
        this.minorColor = minor;
        this.axesColor = axes;
    }
}
