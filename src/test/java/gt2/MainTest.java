/*
 * Exercises the Swing front end end-to-end by building a Main window on the event thread,
 * collecting its text fields and labels in content-pane order, and finding the separate showing
 * frame titled Matrix. Each test types values into the fields, clicks buttons through doClick,
 * waits for the event queue to drain, and then reads result labels, button states or screen pixels
 * of the Matrix window. The help test opens menu items and reads the message of the dialog that
 * appears. Both windows are disposed after every test so the next setup finds only its own frames.
 */
package gt2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Robot;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Drives the two real windows as a user would; needs a display (Xvfb on a headless machine). */
public class MainTest {
    /**
     * Used to wait for the event queue to go idle, to capture the Matrix window's pixels and to
     * pause while polling for dialogs.
     */
    private Robot robot;
    private Main main;
    private Frame matrix;
    /**
     * Both lists keep content-pane order, so enter and result depend on the fields and labels
     * being added to Main in a fixed sequence.
     */
    private final List<JTextField> fields = new ArrayList<JTextField>();
    private final List<JLabel> labels = new ArrayList<JLabel>();

    @Before
    public void open() throws Exception {
        robot = new Robot();
        // Main is built on the event thread, and invokeAndWait returns only after the field is
        // assigned, so the component scan below sees a constructed window.
        SwingUtilities.invokeAndWait(() -> main = new Main());
        robot.waitForIdle();
        for (Component c : main.getContentPane().getComponents()) {
            if (c instanceof JTextField) {
                fields.add((JTextField) c);
            } else if (c instanceof JLabel) {
                labels.add((JLabel) c);
            }
        }
        // Frames disposed by an earlier test can still be listed, so only a showing frame is
        // taken; if several match, the last one wins.
        for (Frame f : Frame.getFrames()) {
            if ("Matrix".equals(f.getTitle()) && f.isShowing()) {
                matrix = f;
            }
        }
        assertNotNull(matrix);
    }

    @After
    public void close() throws Exception {
        // Disposing both windows hides them, which keeps the isShowing check in the next setup
        // from picking up this test's Matrix frame.
        SwingUtilities.invokeAndWait(() -> {
            main.dispose();
            matrix.dispose();
        });
    }

    /** Fills the DNA fields, then match, mismatch, gap, initial gap and final gap. */
    private void enter(String... values) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            // Fewer values than fields leave the rest untouched; for example, enter(longDna,
            // longDna) keeps the scores 1, -1, -2, -2, -2 typed earlier in that test.
            for (int k = 0; k < values.length; k++) {
                fields.get(k).setText(values[k]);
            }
        });
    }

    private JButton button(String text) {
        for (Component c : main.getContentPane().getComponents()) {
            if (c instanceof JButton && text.equals(((JButton) c).getText())) {
                return (JButton) c;
            }
        }
        throw new AssertionError("no button " + text);
    }

    private void press(AbstractButton b) throws Exception {
        SwingUtilities.invokeAndWait(b::doClick);
        robot.waitForIdle();
    }

    private String result(int line) {
        return labels.get(7 + line).getText();
    }

    private boolean matrixHasRed() {
        BufferedImage shot = robot.createScreenCapture(matrix.getBounds());
        for (int x = 0; x < shot.getWidth(); x++) {
            for (int y = 0; y < shot.getHeight(); y++) {
                // Masking off alpha matches only exact pure red, so shaded or blended red pixels
                // do not count.
                if ((shot.getRGB(x, y) & 0xFFFFFF) == 0xFF0000) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void globalMatchIgnoresCaseAndCountsOptimalMatches() throws Exception {
        enter("accatgg", "actggca", "1", "-1", "-2", "-2", "-2");
        press(button("Global Match"));
        assertEquals("ACCATGG", result(0));
        assertEquals("ACTGGCA", result(1));
        assertEquals("There are 3 optimal matches.", result(2));
        assertTrue(button("Color Global").isEnabled());

        // Fifteen copies make a 105-letter sequence, which is expected to show unchanged and
        // uppercase.
        String longDna = "";
        for (int k = 0; k < 15; k++) {
            longDna += "ACCATGG";
        }
        enter(longDna, longDna);
        press(button("Global Match"));
        assertEquals(longDna, result(0));
        assertEquals(longDna, result(1));
    }

    @Test
    public void semiGlobalMatchLeavesEndGapsFree() throws Exception {
        // Initial and final gap penalties of 0 make the leading and trailing underscores free,
        // unlike the -2 used in the global test.
        enter("accatgg", "actggca", "1", "-1", "-2", "0", "0");
        press(button("Global Match"));
        assertEquals("ACCA_TGG__", result(0));
        assertEquals("___ACTGGCA", result(1));
        assertEquals("There is 1 optimal match.", result(2));
    }

    @Test
    public void colorGlobalDrawsRedPaths() throws Exception {
        press(button("Global Match"));
        assertFalse(matrixHasRed());
        press(button("Color Global"));
        assertTrue(matrixHasRed());
        assertFalse(button("Color Global").isEnabled());
    }

    @Test
    public void localMatchClearsResultsAndColorLocalDrawsRedPaths() throws Exception {
        press(button("Global Match"));
        press(button("Local Match"));
        assertEquals("", result(0));
        assertEquals("", result(1));
        assertEquals("", result(2));
        assertTrue(button("Color Local").isEnabled());
        assertFalse(matrixHasRed());
        press(button("Color Local"));
        assertTrue(matrixHasRed());
        assertFalse(button("Color Local").isEnabled());
    }

    private String helpText(int item) throws Exception {
        // invokeLater is used because the option dialog is modal; invokeAndWait would block until
        // the dialog closed.
        SwingUtilities.invokeLater(main.getJMenuBar().getMenu(1).getItem(item)::doClick);
        // Polls up to 100 times at 50 ms intervals, roughly five seconds, before failing.
        for (int tries = 0; tries < 100; tries++) {
            robot.delay(50);
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    JDialog dialog = (JDialog) w;
                    // Relies on the JOptionPane being the first child of the dialog's content
                    // pane.
                    Object message = ((JOptionPane) dialog.getContentPane().getComponent(0)).getMessage();
                    SwingUtilities.invokeAndWait(dialog::dispose);
                    return (String) message;
                }
            }
        }
        throw new AssertionError("no dialog for help item " + item);
    }

    @Test
    public void helpMenuShowsHowToAndAbout() throws Exception {
        assertTrue(helpText(0).contains("semi-global"));
        assertTrue(helpText(1).contains("DIMACS"));
    }
}
