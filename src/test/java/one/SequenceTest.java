/*
 * Checks the alignment scoring of Sequence directly, without the GUI. One test scans the whole
 * local-alignment matrix for non-negative values, for 'n' directions on zero cells and for a
 * single highest cell. The other checks the score, the tie count and the gapped strings of a
 * simple alignment.
 */
package one;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SequenceTest {

    @Test
    public void localMatchClampsAtZeroAndHasOneHighestCell() {
        Match m = new Sequence("ACCATGG").localMatch(new Sequence("ACTGGCA"), 1, -1, -2);
        int highest = 0, count = 0, row = -1, column = -1;
        // Indices 0 through 7 cover an 8 by 8 matrix, the zero row and column plus one cell per
        // letter of each 7-letter sequence.
        for (int i = 0; i <= 7; i++) {
            for (int j = 0; j <= 7; j++) {
                int value = m.getValMatrix(i, j);
                assertTrue("cell " + i + "," + j + " is " + value, value >= 0);
                if (value == 0) {
                    assertEquals('n', m.getDirMatrix(i, j));
                }
                if (value > highest) {
                    highest = value;
                    // Reset to 0 because the equality check below runs in the same pass and raises
                    // it to 1, so count always tallies cells equal to the current highest.
                    count = 0;
                    row = i;
                    column = j;
                }
                if (value == highest) {
                    count++;
                }
            }
        }
        assertEquals(3, highest);
        assertEquals(1, count);
        assertEquals(5, row);
        assertEquals(7, column);
        assertEquals('d', m.getDirMatrix(row, column));
    }

    @Test
    public void simpleMatchCountsTiedPathsAndPlacesGaps() {
        // Mismatch and all three gap penalties are -1, so gaps cost the same as mismatches and
        // three alignments tie at score 2.
        Match m = new Sequence("GATTACA").simpleMatch(new Sequence("GCATGCA"), 1, -1, -1, -1, -1);
        assertEquals(2, m.getValue());
        assertEquals(3, m.getMatchNum());
        assertEquals("G_ATTACA", m.getFirstSeq());
        assertEquals("GCA_TGCA", m.getSecondSeq());
    }
}
