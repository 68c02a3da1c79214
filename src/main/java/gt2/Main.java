/*
 * Builds a two-window Swing tool: an input window where two DNA strings and scoring values are
 * typed, and a separate matrix window where the scoring matrix is drawn. A button press reads the
 * fields and asks Sequence for a global (simpleMatch) or local (localMatch) Match. It stores the
 * sequences and result in shared static fields, then calls drawMatch to draw the letters, scores
 * and blue direction stubs cell by cell. The color buttons read those shared fields and trace
 * optimal paths in red back through the direction matrix with the recursive colorSquare, which
 * records visited cells in isColored. Each color button is enabled only by its own create action
 * and disables itself once used.
 */
package gt2;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import one.Match;
import one.Sequence;

/**
 * Serves as the input window and owns drawFrame, the second window that all matrix drawing goes
 * to. Every drawing method recomputes the cell geometry from drawFrame's current size.
 */
public class Main extends JFrame {
    /**
     * Installed look-and-feel list; the constructor applies only entry 2 of it.
     */
    private UIManager.LookAndFeelInfo looks[];
    private JLabel lbl1;
    private JLabel lbl2;
    private JLabel lbl3;
    private JLabel lbl4;
    private JLabel lbl5;
    private JLabel lbl6;
    /**
     * lbl6a labels the final gap field, between the initial gap row and the result rows.
     */
    private JLabel lbl6a;
    private JLabel lbl7;
    private JLabel lbl8;
    private JLabel lbl9;
    private JTextField DNA1Fld;
    private JTextField DNA2Fld;
    private JTextField matchFld;
    private JTextField misFld;
    private JTextField gapFld;
    private JTextField initFld;
    private JTextField finalFld;
    private JButton createMatchButton;
    private JButton colorMatchButton;
    private JButton createLocalButton;
    private JButton colorLocalButton;
    private JFrame drawFrame;
    /**
     * seq1, seq2 and match1 hold the result of the most recent create action of either kind. The
     * handler sets them before enabling a color button, and both color actions read them.
     */
    private static Sequence seq1;
    private static Sequence seq2;
    private static Match match1;
    /**
     * Sized [seq2 length + 1][seq1 length + 1], the same shape as the matrix, and rebuilt by each
     * color action before tracing starts.
     */
    private boolean isColored[][]; //the square has already been colored

    public Main() {
        super( "Global Alignment - Input" );
        looks = UIManager.getInstalledLookAndFeels();
        try {
            // Any failure here, including an installed list shorter than three entries, is caught
            // and printed, and the default look stays in use.
            UIManager.setLookAndFeel( looks[2].getClassName() ); 
            SwingUtilities.updateComponentTreeUI( this );
        }
        catch ( Exception exception ) {
            exception.printStackTrace();
        }

        JMenu fileMenu = new JMenu( "File" );
        fileMenu.setMnemonic( 'F' );

        JMenu helpMenu = new JMenu( "Help" );
        helpMenu.setMnemonic( 'H' );

        JMenuItem howToItem = new JMenuItem( "How to..." );
        howToItem.setMnemonic( 'H' );
        helpMenu.add( howToItem );
        // Shows fixed usage text only; it reads and changes no state.
        howToItem.addActionListener(
            // anonymous inner class to handle howToItem event
            new ActionListener() { // inner-class definition 
                public void actionPerformed( ActionEvent event ) {
                    JOptionPane.showMessageDialog( Main.this, 
"To use this program you can type or paste a sequence\n" +
"into the DNA Sequence boxes, after setting the values\n" +
"for match, mismatch, gap and initial gap, press the\n" +
"\"Global Match\" or \"Local Match\" button.  The match \n" +
"matrix will appear in the panel on the right.  After a Global\n" +
"Match has been created, one of the optimal alignments will\n" +
"appear in the panel above the bottons as well as the number\n" +
"of alignments that share the same match value with that\n" +
"alignment.  To see the alignments in the matrix, click\n" +
"the \"Color Global\" or \"Color Local\" button and the\n" +
"optimal alignment's paths will be colored on the matrix.\n\n" +

"You can then change any of the setup values, and click\n" +
"the Create Match button to check additional strings or\n" +
"values for alignment.\n\n" +

"To create a semi-global alignment, change the initial\n " +
"and final gap values to '0' and use the \"Global Match\" button.\n\n" +

"Initial and final gap values are ignored (and treated\n" +
"the same as the gap value) in local alignments.\n\n" +
"Case is ignored in all of the alignments." 
                    );
                }
            } // end anonymous inner class
        );

        JMenuItem aboutItem = new JMenuItem( "About" );
        aboutItem.setMnemonic( 'A' );
        helpMenu.add( aboutItem );
        aboutItem.addActionListener(
            // anonymous inner class to handle aboutItem event
            new ActionListener() { // inner-class definition 
                public void actionPerformed( ActionEvent event ) {
                    JOptionPane.showMessageDialog( Main.this, 
"This program was created by Alex Sample\n" +
"as part of the Biomath Connect Institute at DIMACS.\n" +
"It may be freely used for educational purposes.\n" +
"If you find it useful, or would like to suggest changes,\n" +
"I would appreciate if you would drop me a note at\n" +
"author@mail.example or even better let the\n" +
"people who fund this project know that you use\n" +
"it and that they should continue to fund projects\n" +
"like this.  They are The Center for Discrete Mathematics\n" +
"and Theoretical Computer Science (DIMACS),\n" +
"the National Science Foundation (NSF), Rutgers\n" +
"University and the Colorado Institute of Technology"
                    );
                }
            } // end anonymous inner class
        );


        JMenuItem exitItem = new JMenuItem( "Exit" );
        exitItem.setMnemonic( 'X' );
        fileMenu.add( exitItem );
        exitItem.addActionListener(
            new ActionListener() { // anonymous inner class
                // event handler called when menu item is selected
                public void actionPerformed( ActionEvent event ) {
                    // Ends the whole program, so the matrix window closes too.
                    System.exit( 0 );  // exit application
                }
            }  // end anonymous inner class
        ); // end call to addActionListener

        JMenuBar bar = new JMenuBar();  // create menu bar
        setJMenuBar( bar );             // add menu bar to application

        // add menus to menu bar
        bar.add( fileMenu );
        bar.add( helpMenu );

        Container container = getContentPane();
        // Zero rows and one column means each component added below takes its own full-width row,
        // in the order it is added.
        container.setLayout( new GridLayout( 0, 1 ) );

    super.setFont(new Font("Monospaced", Font.PLAIN, 12));
    lbl1 = new JLabel( "DNA string 1:" ); 
    container.add( lbl1 );
    // The default strings and scores let a match be run without typing anything first.
    DNA1Fld= new JTextField( "ACCATGG" );
    container.add( DNA1Fld );

    lbl2 = new JLabel( "DNA string 2:" ); 
    container.add( lbl2 );
    DNA2Fld = new JTextField( "ACTGGCA" );
    container.add( DNA2Fld );
	
    lbl3 = new JLabel( "match" ); 
    container.add( lbl3 );
    matchFld = new JTextField( "1" );
    container.add( matchFld );
	
    lbl4 = new JLabel( "mismatch" ); 
    container.add( lbl4 );
    misFld = new JTextField( "-1" );
    container.add( misFld );
	
    lbl5 = new JLabel( "gap" ); 
    container.add( lbl5 );
    gapFld = new JTextField( "-2" );
    container.add( gapFld );

	lbl6 = new JLabel( "initial gap" ); 
    container.add( lbl6 );
    // The initial and final gap fields are read only by the global match; the local action passes
    // just match, mismatch and gap.
    initFld = new JTextField( "-2" );
    container.add( initFld );

	lbl6a = new JLabel( "final gap" ); 
    container.add( lbl6a );
    finalFld = new JTextField( "-2" );
    container.add( finalFld );

	// lbl7 and lbl8 later show the two gapped strings of one optimal global alignment, and lbl9
	// shows how many alignments share its score.
	lbl7 = new JLabel( "The matched strings (with gaps)" ); 
    container.add( lbl7 );
	
	lbl8 = new JLabel( "will appear here.");
	container.add( lbl8 );
    
	lbl9 = new JLabel( "The number of matches is put here." );
	container.add( lbl9 );
    
    // A single handler serves all four buttons and tells them apart by the action command set on
    // each.
    ButtonHandler handler = new ButtonHandler();
	
    createMatchButton = new JButton( "Global Match" );
    container.add( createMatchButton );
    createMatchButton.addActionListener( handler ); 
	createMatchButton.setActionCommand( "createMatch" );

    colorMatchButton = new JButton( "Color Global" );
    container.add( colorMatchButton );
    colorMatchButton.addActionListener( handler ); 
	colorMatchButton.setActionCommand( "colorMatch" );
	// Stays disabled until a global match exists, so colorMatch never runs before seq1, seq2 and
	// match1 are set.
	colorMatchButton.setEnabled(false);

    createLocalButton = new JButton( "Local Match" );
    container.add( createLocalButton );
    createLocalButton.addActionListener( handler ); 
	createLocalButton.setActionCommand( "createLocal" );

    colorLocalButton = new JButton( "Color Local" );
    container.add( colorLocalButton );
    colorLocalButton.addActionListener( handler ); 
	colorLocalButton.setActionCommand( "colorLocal" );
	colorLocalButton.setEnabled(false);



        // The input window is 275 pixels wide, so a matrix window placed at x = 276 sits just to
        // its right with a 700 by 700 drawing area before insets.
        setSize( 275, 450 ); 
        setVisible( true );
        drawFrame = new JFrame( "Matrix" );
        drawFrame.setBounds(276, 0, 700, 700);
        drawFrame.setVisible( true );
		// Drawing happens later through getGraphics, so this background is what drawFrame.paint
		// restores when drawMatch clears the window.
		drawFrame.getContentPane().setBackground(new Color(239,239,239));

    } // end Main constructor
    
    // create an inner class for button event handling
	private class ButtonHandler implements ActionListener {
		public void actionPerformed( ActionEvent event )
      {  
         String whatHappened = event.getActionCommand();

         if( whatHappened.equals("createMatch") ) {
			// Upper-casing both strings is what makes base comparison ignore case.
			Sequence newSeq1 = new Sequence(DNA1Fld.getText().toUpperCase());
			Sequence newSeq2 = new Sequence(DNA2Fld.getText().toUpperCase());
			// Integer.valueOf throws NumberFormatException on an empty or non-numeric field; the
			// exception escapes the handler before anything is stored, so the color buttons keep
			// their state and the previous match.
			Match newMatch = newSeq1.simpleMatch(newSeq2, 
									  Integer.valueOf(matchFld.getText()),
									  Integer.valueOf(misFld.getText()),
									  Integer.valueOf(gapFld.getText()),
									  Integer.valueOf(initFld.getText()),
									  Integer.valueOf(finalFld.getText())
									  );
			// The new match is computed before any field or button changes, so enabling and
			// storing happen only after every field has parsed.
			colorMatchButton.setEnabled(true);
			seq1 = newSeq1;
			seq2 = newSeq2;
			match1 = newMatch;
			
			// getFirstSeq and getSecondSeq supply the aligned strings, with gaps, for display.
			lbl7.setText(match1.getFirstSeq());
			lbl8.setText(match1.getSecondSeq());
			// Chooses singular or plural wording, so a count of 1 reads "There is 1 optimal
			// match."
			if (match1.getMatchNum() == 1) {
				lbl9.setText("There is " + match1.getMatchNum() + " optimal match.");
			} else {
				lbl9.setText("There are " + match1.getMatchNum() + " optimal matches.");
			}
			drawMatch(seq1, seq2, match1, whatHappened);
         } else if ( whatHappened.equals("colorMatch") ) {
			// Passes the shared fields, so the trace follows whichever match was created last.
			colorMatch(seq1, seq2, match1);
         } else if ( whatHappened.equals("createLocal") ) {
			Sequence newSeq1 = new Sequence(DNA1Fld.getText().toUpperCase());
			Sequence newSeq2 = new Sequence(DNA2Fld.getText().toUpperCase());
			// Initial and final gaps are not passed here, so those two fields have no effect on a
			// local match.
			Match newMatch = newSeq1.localMatch(newSeq2, 
									  Integer.valueOf(matchFld.getText()),
									  Integer.valueOf(misFld.getText()),
									  Integer.valueOf(gapFld.getText())
									  );
			colorLocalButton.setEnabled(true);
			seq1 = newSeq1;
			seq2 = newSeq2;
			match1 = newMatch;
			// The local action produces no alignment strings here, so the global text is cleared
			// and left empty.
			lbl7.setText("");
			lbl8.setText("");
			lbl9.setText("");
			drawMatch(seq1, seq2, match1, whatHappened);
         } else if ( whatHappened.equals("colorLocal") ) {
			colorLocal();
         }
      }
	}

	/**
	 * Colors every local path ending at the highest score: it finds the largest value among cells
	 * with i and j of at least 1, then starts a recursive trace from each cell holding it.
	 */
	public void colorLocal() {
		// Disabling first means the trace can be drawn once per local match; the next Local Match
		// press enables it again.
		colorLocalButton.setEnabled(false);

			int addOne = 1;
			int addTwo = 2;
			int width = drawFrame.getWidth() - drawFrame.getInsets().left
				- drawFrame.getInsets().right;
			int height = drawFrame.getHeight() - drawFrame.getInsets().top
				- drawFrame.getInsets().bottom;
			// Two extra columns hold the header letters and the matrix's column 0. For example, a
			// usable width of 684 with a seq1 of length 7 gives 684 / 9 = 76 pixels per cell,
			// matching what drawMatch used if the frame has not been resized.
			int cellWidth = width / (seq1.getLength() + addTwo);
			int cellHeight = height / (seq2.getLength() + addTwo);
			int leftEdge = drawFrame.getInsets().left;
			int topEdge = drawFrame.getInsets().top;
            
			// Traces from different maxima share this array, so a cell already drawn by one trace
			// is not drawn or recursed into again by a later one.
			isColored = new boolean[seq2.getLength() + addOne][seq1.getLength() +
				addOne];
			for (int i = 0; i <= seq2.getLength(); i++) {
				for (int j = 0; j <= seq1.getLength(); j++) {
					isColored[i][j] = false;
				}
			}
                        // largest starts at 0, so when no cell is positive, every cell whose value
                        // is exactly 0 becomes a start cell.
                        int largest = 0;
                        for (int i = 1; i <= seq2.getLength(); i++) {
                            for (int j = 1; j <= seq1.getLength(); j++) {
                                if (match1.getValMatrix(i,j) > largest) {
                                    largest = match1.getValMatrix(i,j);
                                }
                            }
                        }

			// Row and column 0 are skipped both here and in the search above, so local traces
			// never start on the border.
			for (int i = 1; i <= seq2.getLength(); i++) {
				for (int j = 1; j <= seq1.getLength(); j++) {
                                    if (match1.getValMatrix(i,j) == largest) {
					colorSquare(i, j, cellWidth, cellHeight, leftEdge, topEdge);
                                    }
				}
			}


	}


	/**
	 * Traces every optimal global path, starting from the bottom-right cell, where both sequences
	 * are fully used, and following direction codes back toward the top-left.
	 */
	public void colorMatch(
	    Sequence seq1,
	    Sequence seq2,
	    Match match1) {
		// Disabled once used; the next Global Match press re-enables it.
		colorMatchButton.setEnabled(false);

			int addOne = 1;
			int addTwo = 2;
			int width = drawFrame.getWidth() - drawFrame.getInsets().left
				- drawFrame.getInsets().right;
			int height = drawFrame.getHeight() - drawFrame.getInsets().top
				- drawFrame.getInsets().bottom;
			int cellWidth = width / (seq1.getLength() + addTwo);
			int cellHeight = height / (seq2.getLength() + addTwo);
			int leftEdge = drawFrame.getInsets().left;
			int topEdge = drawFrame.getInsets().top;
            
			isColored = new boolean[seq2.getLength() + addOne][seq1.getLength() +
				addOne];
			for (int i = 0; i <= seq2.getLength(); i++) {
				for (int j = 0; j <= seq1.getLength(); j++) {
					isColored[i][j] = false;
				}
			}

			// Row index comes from seq2 and column index from seq1, matching the [i][j] layout of
			// the matrix.
			colorSquare(seq2.getLength(), seq1.getLength(), cellWidth,
				cellHeight, leftEdge, topEdge);
	}

	/**
	 * Draws red stubs in cell (i, j) for each predecessor its direction code names, then recurses
	 * into each predecessor not yet colored, so all tied optimal paths through the cell get drawn.
	 * Recursion stops at a cell whose code matches no case, and the depth grows with the path
	 * length, at most len1 + len2 calls deep.
	 */
	public void colorSquare(int i, int j, int cellWidth, int cellHeight,
			int leftEdge, int topEdge) {

            // The (j + 1) and (i + 1) offsets skip the header row and column, matching drawMatch,
            // which shifts its origin by one cell before drawing the matrix.
            int uLx = leftEdge + (j + 1) * cellWidth;  //upper Left x point
            int uLy = topEdge + (i + 1) * cellHeight;  //upper Left y point
		   Graphics2D gr2d = (Graphics2D) drawFrame.getGraphics();
			gr2d.setColor(Color.RED);
			gr2d.setStroke(new BasicStroke(5));
                        // Marking the cell before recursing keeps a cell reached by several
                        // merging paths from being traced more than once.
                        isColored[i][j] = true;

			// Each code names the neighbours a score came from: d is the diagonal (i-1, j-1), v is
			// above (i-1, j), h is left (i, j-1), and b, e, f and c combine them. The diagonal
			// stub runs from the upper-left corner, the vertical one at 0.7 of the width and the
			// horizontal one at 0.7 of the height, each pointing toward its predecessor.
			switch (match1.getDirMatrix(i,j)) {
				case 'f':  //f means horizontal and diagonal paths come from here
					gr2d.drawLine(uLx, uLy,    //upper diagonal
						(int) (uLx + 0.4 * cellWidth),
						(int) (uLy + 0.4 * cellHeight));
					gr2d.drawLine(uLx,  
									(int) (uLy + .7 * cellHeight),
									(int) (uLx + .4 * cellWidth),
									(int) (uLy + .7 * cellHeight));

					if (! isColored[i][j-1])
						colorSquare(i, j-1, 
							cellWidth, cellHeight, leftEdge, topEdge);
					if (! isColored[i-1][j-1])
						colorSquare(i-1, j-1, 
							cellWidth, cellHeight, leftEdge, topEdge);
					break;
				case 'e':  //e means vertical and diagonal paths come from here
					gr2d.drawLine(
						(int) (uLx + 0.7 * cellWidth),    
						uLy,
						(int) (uLx + 0.7 * cellWidth),    
						(int) (uLy + 0.4 * cellHeight));
					gr2d.drawLine(
						uLx, uLy,
						(int) (uLx + 0.4 * cellWidth),
						(int) (uLy + 0.4 * cellHeight));

					if (! isColored[i-1][j])
						colorSquare(i-1,j, 
							cellWidth, cellHeight, leftEdge, topEdge);
					if (! isColored[i-1][j-1])
						colorSquare(i-1, j-1, 
							cellWidth, cellHeight, leftEdge, topEdge);
					
					break;
				case 'd':  //d means that only the diagonal comes from here
					gr2d.drawLine(uLx, uLy,    //upper diagonal
									(int) (uLx + 0.4 * cellWidth),
									(int) (uLy + 0.4 * cellHeight));

					if (! isColored[i-1][j-1])
						colorSquare(i-1, j-1,
							cellWidth, cellHeight, leftEdge, topEdge);
					break;
				case 'c':  //c means all 3 paths come from this cell
					gr2d.drawLine(				//vert
						(int) (uLx + 0.7 * cellWidth),          
						uLy,
						(int) (uLx + 0.7 * cellWidth),
						(int) (uLy + 0.4 * cellHeight));
					gr2d.drawLine(				//horiz
						uLx,  
						(int) (uLy + .7 * cellHeight),
						(int) (uLx + .4 * cellWidth),
						(int) (uLy + .7 * cellHeight));
					gr2d.drawLine(				//diagonal
						uLx, uLy,
						(int) (uLx + 0.4 * cellWidth),
						(int) (uLy + 0.4 * cellHeight));

					if (! isColored[i-1][j])
						colorSquare(i-1, j, 
							cellWidth, cellHeight, leftEdge, topEdge);
					if (! isColored[i][j-1])
						colorSquare(i, j-1, 
							cellWidth, cellHeight, leftEdge, topEdge);
					if (! isColored[i-1][j-1])
						colorSquare(i-1, j-1, 
							cellWidth, cellHeight, leftEdge, topEdge);
					break;
				case 'v':  //v means only vertical path comes from here
					gr2d.drawLine(					//vert
						(int) (uLx + 0.7 * cellWidth),    
						uLy,
						(int) (uLx + 0.7 * cellWidth),
						(int) (uLy + 0.4 * cellHeight));

					if (! isColored[i-1][j])
						colorSquare(i-1, j, 
							cellWidth, cellHeight, leftEdge, topEdge);
					break;
				case 'h':  //h means only horizontal path comes from here
					gr2d.drawLine(					//horiz
						uLx, 
						(int) (uLy + 0.7 * cellHeight),    
						(int) (uLx + 0.4 * cellWidth),
						(int) (uLy + 0.7 * cellHeight));

					if (! isColored[i][j-1])
						colorSquare(i, j-1, 
							cellWidth, cellHeight, leftEdge, topEdge);
					break;
				case 'b': //b means both vertical and horizontal paths come from here
                    gr2d.drawLine(				     //vert
						(int) (uLx + 0.7 * cellWidth),          
						uLy,
						(int) (uLx + 0.7 * cellWidth),
						(int) (uLy + 0.4 * cellHeight));
					gr2d.drawLine(					//horiz
						uLx, 
						(int) (uLy + 0.7 * cellHeight),   
						(int) (uLx + 0.4 * cellWidth),
						(int) (uLy + 0.7 * cellHeight));

					if (! isColored[i-1][j])
						colorSquare(i-1, j, 
							cellWidth, cellHeight, leftEdge, topEdge);
					if (! isColored[i][j-1])
						colorSquare(i, j-1, 
							cellWidth, cellHeight, leftEdge, topEdge);
					break;
			}		
			// Each recursive call takes its own Graphics and releases it here, after its children
			// have finished drawing.
			gr2d.dispose();
	}

	public void paint( Graphics g ) {
		super.paint( g );
	}

	/**
	 * Draws both sequences as headers and every matrix cell with its score and blue path marks,
	 * cleaning the frame first by painting it.
	 */
	public void drawMatch(
		Sequence s1, 
		Sequence s2, 
		Match m,
		String whichType) {
		
		// The two matrix-size helpers give (length + 1) cells per matrix axis and (length + 2)
		// cells per window axis, the extra cell being the header letters.
		int addOne = 1;
		int addTwo = 2;
		Graphics2D gr2d = (Graphics2D) drawFrame.getGraphics();
		// Painting the frame over its own graphics wipes any previous matrix and red trace before
		// the new one is drawn.
		drawFrame.paint(gr2d);
		int width = drawFrame.getWidth() - drawFrame.getInsets().left
         - drawFrame.getInsets().right;

		int height = drawFrame.getHeight() - drawFrame.getInsets().top
         - drawFrame.getInsets().bottom;

		// For example, a usable 684 by 684 area with strings of length 7 and 5 gives cells of 76
		// by 97 pixels.
		int cellWidth = width / (s1.getLength() + addTwo);
		int cellHeight = height / (s2.getLength() + addTwo);


		int leftEdge = drawFrame.getInsets().left;
		int topEdge = drawFrame.getInsets().top;
		
		int pointSize;
		// Global matrices get a smaller font than local ones: with cells of 76 by 97, the smaller
		// side 76 gives 76 / 2.5 = 30 points for global and 76 / 2.0 = 38 for local.
		if (whichType == "createMatch") {
			if ( cellHeight < cellWidth )
				pointSize = (int) (cellHeight / 2.5);
			else
				pointSize = (int) (cellWidth / 2.5);
		}
		else {
			if ( cellHeight < cellWidth )
				pointSize = (int) (cellHeight / 2.0);
			else
				pointSize = (int) (cellWidth / 2.0);
		}


			gr2d.setFont(
				new Font( "SansSerif", Font.PLAIN, pointSize ));	

			gr2d.setPaint(Color.BLACK);
            // Letter k of s1 goes in window column k + 2, above matrix column k + 1, leaving
            // matrix column 0 without a letter for the leading-gap scores.
            for (int i = 2; i < s1.getLength() + addTwo; i++) {
                //draw top side strings
                gr2d.drawRect((int) (leftEdge + i * cellWidth + cellWidth * 0.4),
                   (int) (topEdge + cellHeight * 0.4),
                    (int) (cellWidth * 0.6),   
                    (int) (cellHeight * 0.6));   
                gr2d.drawString(
                    "" + s1.getBase(i-addTwo),
                    (int) (leftEdge + i * cellWidth + cellWidth * 0.5),
                    (int) (topEdge + cellHeight * 0.9));
            }

            //now draw left side strings
            for (int j = 2; j < s2.getLength() + addTwo; j++) {
                // Same layout down the left side: letter k of s2 sits beside matrix row k + 1.
                gr2d.drawRect((int) (leftEdge + cellWidth * 0.4),
                   (int) (topEdge + j * cellHeight + cellHeight * 0.4),
                    (int) (cellWidth * 0.6),   
                    (int) (cellHeight * 0.6));
                gr2d.drawString(
                	"" + s2.getBase(j-addTwo),
                  (int) (leftEdge + cellWidth * 0.5),
                  (int) (topEdge + j * cellHeight + cellHeight * 0.9));
            }
            //now draw matrix itself

			topEdge += cellHeight;
			// Moves the origin one cell right and down, so matrix cell (0, 0) lands just inside
			// the header letters.
			leftEdge += cellWidth;
			
            gr2d.setColor(Color.BLUE);            
			// Rows run over s2 and columns over s1, matching the [i][j] indexing of getValMatrix
			// and getDirMatrix.
			for (int i = 0; i < s2.getLength() + addOne; i++) {
				for (int j = 0; j < s1.getLength() + addOne; j++) {
                                    int uLx = leftEdge + j * cellWidth;  //upper Left x point
                                    int uLy = topEdge + i * cellHeight;  //upper Left y point
                                    // The box fills the lower-right 60% of the cell, leaving the
                                    // upper-left strip for the blue direction stubs.
                                    gr2d.drawRect((int) (uLx + cellWidth * 0.4),
                                        (int) (uLy + cellHeight * 0.4),
                                        (int) (cellWidth * 0.6),   
                                        (int) (cellHeight * 0.6));   
                                        gr2d.drawString(
                                        "" + m.getValMatrix(i,j),
                                            (int) (uLx + cellWidth * 0.45),
                                            (int) (uLy + cellHeight * 0.9));


                                    // cases fall through to draw every path leaving the cell
                                    switch (m.getDirMatrix(i,j)) {
                                        // Fall-through groups the codes: b draws horizontal then
                                        // vertical, c draws horizontal, vertical and diagonal, e
                                        // draws vertical and diagonal, and f draws diagonal and
                                        // horizontal. A code matching no case, such as that of a
                                        // cell with no predecessor, draws only the score.
                                        case 'b': //both horiz and vert come from here
                                            gr2d.drawLine( uLx,					//horiz
                                                (int) (uLy + 0.7 * cellHeight),    
                                                (int) (uLx + 0.4 * cellWidth),
                                                (int) (uLy + 0.7 * cellHeight));
                                        case 'v':  //only vertical path comes from here
                                            gr2d.drawLine(					//vert
                                                (int) (uLx + 0.7 * cellWidth),          
                                                uLy,
                                                (int) (uLx + 0.7 * cellWidth),
                                                (int) (uLy + 0.4 * cellHeight));
                                            break;
                                        case 'c':  //all three paths converge here
                                            gr2d.drawLine( uLx,					//horiz
                                                (int) (uLy + 0.7 * cellHeight),    
                                                (int) (uLx + 0.4 * cellWidth),
                                                (int) (uLy + 0.7 * cellHeight));
                                        case 'e':  //vertical and diagonal paths come from here
                                            gr2d.drawLine(					//vert
                                                (int) (uLx + 0.7 * cellWidth),
                                                uLy,
                                                (int) (uLx + 0.7 * cellWidth),
                                                (int) (uLy + 0.4 * cellHeight));
                                        case 'd':  //diagonal only path comes from here
                                            gr2d.drawLine(uLx, uLy,    //upper diagonal
                                                (int) (uLx + 0.4 * cellWidth),
                                                (int) (uLy + 0.4 * cellHeight));
                                            break;
                                        case 'f':  //horizontal and diagonal paths come from here
                                            gr2d.drawLine(uLx, uLy,    //upper diagonal
                                                (int) (uLx + 0.4 * cellWidth),
                                                (int) (uLy + 0.4 * cellHeight));
                                        case 'h':  //only horizontal path comes from here
                                            gr2d.drawLine( uLx, // upper horiz
                                                (int) (uLy + 0.7 * cellHeight),    
                                                (int) (uLx + 0.4 * cellWidth),
                                                (int) (uLy + 0.7 * cellHeight));
                                            break;
                                    }
				}
			}
			// Releases the Graphics obtained at the start; the next drawing call fetches a fresh
			// one.
			gr2d.dispose();
	}

    

    public static void main( String args[] ) {

      // The constructor builds and shows both windows, so nothing else is needed to start the
      // program.
      Main application = new Main();
      // Closing the input window ends the program; the matrix window keeps the JFrame default of
      // just hiding.
      application.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );

   } //end main
}
