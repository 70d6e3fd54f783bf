package ch.quadetia.visualdft;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.geom.GeneralPath;

import org.junit.jupiter.api.Test;

/**
 * The transforms and the partial sum that both views rest on.
 */
class DftRootTest {

    private final DftRoot root = new DftRoot(null);

    @Test
    void forwardThenInverseGivesBackTheSamples() {
        double[] before = EditTest.samples(root);
        root.dftInverse();
        assertArrayEquals(before, EditTest.samples(root), 1e-12);
    }

    @Test
    void noSelectedBinLeavesAnEmptyPath() {
        GeneralPath path = new GeneralPath();
        root.CalcGraph(441, path, 0, 3);
        assertNotNull(path.getCurrentPoint());
        // Under 1 and Upper 0, as ATView hands them on
        root.CalcGraph(441, path, 0, -1);
        assertNull(path.getCurrentPoint());
    }
}
