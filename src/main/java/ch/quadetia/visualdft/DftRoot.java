/*
 * Holds the 20 time samples and their 11 cosine/sine coefficient pairs, and brings one side back
 * in step with the other by calling DftOps after a change. The constructor builds the basis matrix
 * before the first dftForward, because that transform reads it. Callers change one side with the
 * setters, call dftForward or dftInverse, then call redrawall to have the window repaint.
 * CalcGraph and flushAudio both pass the coefficients and the two given bounds to
 * DftOps.FunkAuswertung, one to build a curve and one to fill an audio buffer.
 */
package ch.quadetia.visualdft;

import java.awt.geom.GeneralPath;

public class DftRoot {

    private VisualDFT visualDFT;
    private AudioOutput audioOutput = new AudioOutput();

    final static int ANZ_SAMPLES = 20;
    /**
     * One sample step in radians: 20 steps of pi/10 make one full period of 2*pi.
     */
    final static double DELTA = Math.PI / 10.0;

    int Under = 1;
    int Upper = 0;

    boolean Solo = false;

    private double[] amplTimeArray = {-0.5, -0.4, -0.2, 0.7, 0.3, -0.4, 0.0, -0.4, -0.1, -0.2, 0.3, -0.7, 0.4, -0.1, -0.3, 0.7, 0.3, 0.5, -0.6, -0.7};
    private double[][] amplFreqArray = new double[2][(ANZ_SAMPLES / 2) + 1];
    private SVector[][] stVeMatrix;

    public DftRoot(VisualDFT visualDFT) {
        this.visualDFT = visualDFT;
        createStVeMatrix();
        dftForward();
    }

    /**
     * Column i holds cos and sin of i*j*DELTA for j = 0..19, so column 1 spans one period over the
     * 20 samples, and column 10 gives cos values alternating 1, -1 with sines all 0.
     */
    private void createStVeMatrix() {
        stVeMatrix = new SVector[2][(ANZ_SAMPLES / 2) + 1];

        //Cos-Werte werden berechnet und in Zeile 0 der Matrix geschrieben
        for (int i = 0; i < (ANZ_SAMPLES / 2) + 1; i++) {
            SVector vect = new SVector(ANZ_SAMPLES);

            for (int j = 0; j < ANZ_SAMPLES; j++) {
                vect.Write(j, Math.cos(i * j * DELTA));
            }
            stVeMatrix[0][i] = vect;
        }

        //Sin-Werte werden berechnet und in Zeile 1 der Matrix geschrieben
        for (int i = 0; i < (ANZ_SAMPLES / 2) + 1; i++) {
            SVector vect = new SVector(ANZ_SAMPLES);
            for (int j = 0; j < ANZ_SAMPLES; j++) {
                vect.Write(j, Math.sin(i * j * DELTA));
            }
            stVeMatrix[1][i] = vect;
        }
    }

    public void CalcGraph(int AnzPunkte, GeneralPath Graphb, int UnSchr, int OberSchr) {
        int ind_point;
        double Ypos;
        
        // span of (ANZ_SAMPLES - 1) sample steps
        double Delta = (ANZ_SAMPLES - 1) * DELTA / AnzPunkte;
        
        // The path is cleared before the check, so an OberSchr of -1 leaves an empty curve rather
        // than the old one.
        Graphb.reset();
        
        if (OberSchr == -1) {
            return;
        }
        
        // AnzPunkte + 1 points are joined from x = 0 to x = 19*DELTA, the last sample's position;
        // with AnzPunkte 190 the step is pi/100.
        Ypos = DftOps.FunkAuswertung(0.0, amplFreqArray, UnSchr, OberSchr);
        Graphb.moveTo(0, (float) Ypos);
        
        for (ind_point = 1; ind_point < (AnzPunkte + 1); ind_point++) {
            Ypos = DftOps.FunkAuswertung(ind_point * Delta, amplFreqArray, UnSchr, OberSchr);
            Graphb.lineTo((float) Delta * ind_point, (float) Ypos);
        }
    }

    public void dftForward() {
        
        DftOps.DFT(stVeMatrix, amplTimeArray, amplFreqArray);
    }

    public void dftInverse() {
        DftOps.DFTInv(DELTA, amplTimeArray, amplFreqArray);
    }

    public void setAmplTimePoint(int index, double amplitude) {
        amplTimeArray[index] = amplitude;
    }

    public double getAmplTimePoint(int index) {
        return amplTimeArray[index];
    }

    public void setAmplFreqTupple(int index, double cos, double sin) {
        amplFreqArray[0][index] = cos;
        amplFreqArray[1][index] = sin;
    }

    public double getAmplFreq(int i, int j) {
        return amplFreqArray[i][j];
    }

    public AudioOutput getAudioOutput() {
        return audioOutput;
    }

    public void flushAudio(int BufSize, int UnSchr, int OberSchr) {
        int sample;
        
        // Spreads BufSize samples over one period without repeating the end point: BufSize 4 gives
        // positions 0, pi/2, pi and 3*pi/2.
        double Delta = (2 * Math.PI) / BufSize;
        
        for (sample = 0; sample < BufSize; sample++) {
            audioOutput.setSample(DftOps.FunkAuswertung(sample * Delta, amplFreqArray, UnSchr, OberSchr), sample);
        }
    }

    public void redrawall() {
        visualDFT.restorep();
    }

}
