/*
 * Computes a real discrete Fourier transform by projecting a sample array onto sampled cosine and
 * sine basis vectors. It then rebuilds samples by summing the resulting coefficient rows as a
 * trigonometric series. Row 0 of every coefficient array holds cosine weights and row 1 holds sine
 * weights, one column per frequency bin.
 */
package ch.quadetia.visualdft;

import java.lang.reflect.Array;

public class DftOps {

    public static void DFT(SVector[][] Matrix, double[] AmplTime, double[][] AmplFreq) {

        // With 20-sample basis vectors this gives 20/2+1 = 11 bins, numbered 0 to 10.
        int VektorLaenge = (Matrix[0][0].GetLength() / 2) + 1;

        //Calc "real" ValueArray
        for (int freq = 0; freq < VektorLaenge; freq++) {
            AmplFreq[0][freq] = SkalarPNorm(AmplTime, Matrix[0][freq]);
        }

        //Calc "imaginary" ValueArray
        for (int freq = 1; freq < (VektorLaenge - 1); freq++) {
            AmplFreq[1][freq] = SkalarPNorm(AmplTime, Matrix[1][freq]);
        }

        // With a basis sampled at pi/10 steps, the sine vectors for bin 0 and bin 10 are all
        // zeros, so their projection would be 0/0; those two bins are set to zero instead.
        AmplFreq[1][0] = 0.0;
        AmplFreq[1][VektorLaenge - 1] = 0.0;

    }

    public static void DFTInv(double Delta, double[] AmplTime, double[][] AmplFreq) {
        
        double Xpos;
        double dummy = 0;

        // Every slot is overwritten; bins 0 to ValueCount/2 are summed, so AmplFreq needs at least
        // ValueCount/2+1 columns.
        int ValueCount = Array.getLength(AmplTime);

        for (int ind_y = 0; ind_y < ValueCount; ind_y++) {
            Xpos = ind_y * Delta;
            AmplTime[ind_y] = FunkAuswertung(Xpos, AmplFreq, 0, ValueCount / 2);
        }
    }

    /**
     * Returns the projection coefficient dot(A,B)/dot(B,B); with 20 samples a cosine vector for
     * bins 1 to 9 has squared sum 10, while bin 0 has 20, which makes its coefficient the sample
     * mean.
     */
    public static double SkalarPNorm(double[] VektorA, SVector VektorB) {

        double erg = 0.0;
        double erg_bis = 0.0;
        double summ_quadrat = 0.0;

        int VektorLaenge = VektorB.GetLength();

        // Iterates over B's length, so VektorA must be at least that long.
        for (int ind = 0; ind < VektorLaenge; ind++) {
            erg_bis = VektorB.Read(ind);
            erg += (VektorA[ind] * erg_bis);
            summ_quadrat += (erg_bis * erg_bis);
        }
        return erg / summ_quadrat;
    }

    /**
     * Sums only bins AddStart to AddStop inclusive, for example 1 and 1 gives just
     * a1*cos(x)+b1*sin(x).
     */
    public static double FunkAuswertung(double Xpos, double[][] FreqColl, int AddStart, int AddStop) {
        double Ypos = 0.0;
        int ind_pos = 0;
        int AnzVektSum = 0;

        AnzVektSum = Array.getLength(FreqColl[0]);

        //Cos Addition
        for (ind_pos = AddStart; ind_pos < (AddStop + 1); ind_pos++) {
            Ypos += (FreqColl[0][ind_pos] * Math.cos(ind_pos * Xpos));
        }

        //Sin Addition
        for (ind_pos = AddStart; ind_pos < (AddStop + 1); ind_pos++) {
            Ypos += (FreqColl[1][ind_pos] * Math.sin(ind_pos * Xpos));
        }

        return Ypos;
    }
}
