/*
 * Fixed-length vector of doubles with indexed read and write; the length is set at construction,
 * and out-of-range indexes raise ArrayIndexOutOfBoundsException.
 */
package ch.quadetia.visualdft;

public class SVector {

    private int VLength;
    private double[] VArray;

    public SVector(int Length) {
        VLength = Length;
        VArray = new double[Length];

        //Alle Positionen des Vektors werden Initialisiert
        for (int i = 0; i < Length; i++) {
            VArray[i] = 0.0;
        }
    }

    public double Read(int ind) {
        return VArray[ind];
    }

    public void Write(int ind, double value) {
        VArray[ind] = value;
    }

    public int GetLength() {
        return VLength;
    }
}
