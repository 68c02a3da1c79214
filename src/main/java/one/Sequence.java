package one;

/**
 * A DNA sequence in an array of MAX_LENGTH chars, or of the string's length when that is longer;
 * only the first length entries count.
 */
public class Sequence
{
    final int MAX_LENGTH = 100;

    int length;      // the length of the DNA sequence
    String descriptor;   // description of the DNA sequence
    char sequence[];   // the actual sequence of nucleotides

//**********************
    public Sequence()
    {
        sequence = new char[MAX_LENGTH];
        descriptor = "no name yet";
        length = 0;
    }

//**********************
    public Sequence(String dnaString)
    {
        descriptor = "String one";
        sequence = new char[Math.max(MAX_LENGTH, dnaString.length())];
        length = dnaString.length();
        for (int i=0; i < length; i++)
        {
            sequence[i] = dnaString.charAt(i);
        };
    }

//**********************
    public String getDescr()
    {
       return descriptor;
    }

//**********************
    public String getSeq()
    {
       String retSeq = "";
       
       for ( int i=0; i < length; i++ )
       {
          retSeq = retSeq + sequence[i];
       }
       return retSeq;
    }

//**********************
    public int getLength()
    {
       return length;
    }

//**********************
    public char getBase(int place)
    {
       return sequence[place];
    }

//**********************
    public Match simpleMatch(Sequence seq, int matchValue, int misValue,
			  int gapValue, int initGapValue, int finalGapValue)
    {
       int [][] vMatrix = new int[seq.getLength()+1][length+1];
       char [][] pMatrix = new char[seq.getLength()+1][length+1];
      
      // matrix initialization
      //*******************************************************************
       vMatrix[0][0] = 0;  // v[0][0] = 0 (zero)
       pMatrix[0][0] = 'n';

       // Leading gaps cost initGapValue each, so with -2 the edge reads 0, -2, -4, -6.
       for (int i = 1; i <= seq.getLength(); i++)   //V[i][0] = gi
       {
          vMatrix[i][0] = vMatrix[i-1][0] + initGapValue;
          pMatrix[i][0] = 'v';
       }

       for (int j = 1; j <= length; j++) // V[0][j] = gj
       {
          vMatrix[0][j] = vMatrix[0][j-1] + initGapValue;
          pMatrix[0][j] = 'h';
       }

      //computing the maximum value for each cell
      //*******************************************************************

       for (int i = 1; i <= seq.getLength(); i++)
       {
	  for (int j = 1; j <= length; j++)
	  {
             int fromAbove, fromLeft, fromDiag;

             // Gaps in the last column or row are trailing gaps and use finalGapValue instead;
             // with finalGapValue 0, overhanging ends are free.
             if ( j != length )
                fromAbove = vMatrix[i-1][j] + gapValue;
             else 
                fromAbove = vMatrix[i-1][j] + finalGapValue;

             if ( i != seq.getLength() )
                fromLeft = vMatrix[i][j-1] + gapValue;
             else 
                fromLeft = vMatrix[i][j-1] + finalGapValue;

	     if (sequence[j-1] == seq.sequence[i-1])
		fromDiag = vMatrix[i-1][j-1] + matchValue;
	     else
		fromDiag = vMatrix[i-1][j-1] + misValue;

	     // Ties favour above, then diagonal, then left. The traceback relies on this, since each
	     // tie letter has one fixed move below.
	     if (fromAbove >= fromLeft && fromAbove >= fromDiag)  
		//fromAbove is maximal; ties with the other directions
		//are recorded in the direction letter.
	     {
		vMatrix[i][j] = fromAbove;
 		if (fromAbove == fromLeft && fromAbove == fromDiag)
		   pMatrix[i][j] = 'c';   //c = above, left and diagonal tie
		else if (fromAbove == fromLeft)
		   pMatrix[i][j] = 'b';   //b = above and left tie
		else if (fromAbove == fromDiag)
                   pMatrix[i][j] = 'e';   //e = above and diagonal tie
                else
		   pMatrix[i][j] = 'v';   //v = vertical (from above)
	     }
	     else if (fromDiag >= fromLeft)
             {
		vMatrix[i][j] = fromDiag;
 		if (fromDiag == fromLeft)
		   pMatrix[i][j] = 'f';   //f = diagonal and left tie
                else
		   pMatrix[i][j] = 'd';   //d = diag
	     }
	     else
	     {
		vMatrix[i][j] = fromLeft;
		pMatrix[i][j] = 'h';   //h = horizontal (from left)
	     }
          }
       }

      //computing the lineup
      //*******************************************************************
       int j = length;      //x length
       int i = seq.getLength();   //y length
       
       String tempTop = "";
       String tempLeft = "";
       int matchLength = 0;
       String top = "";
       String left = "";
       int waysCount;

       // Counted before the walk, from the same direction letters. Only the 'n' corner ends a
       // path, and each tie letter adds the paths of every direction it names.
       waysCount = countPaths(pMatrix,i,j);

       // The walk runs from the bottom-right cell back to the corner, so both strings come out
       // reversed.
       while ( pMatrix[i][j] != 'n' )
       {
          switch ( pMatrix[i][j] )
          {
             case 'b': case 'v': //linking seq's base with _
                i--;
                matchLength++;
                tempTop = tempTop + '_';
                tempLeft = tempLeft + seq.sequence[i];
                break;
             case 'd': case 'e': case 'f': case 'c': //linking seq[i] with seq[j]
                i--;
                j--;
                matchLength++;
                tempTop = tempTop + sequence[j];
                tempLeft = tempLeft + seq.sequence[i];
                break;
             case 'h': //linking this sequence's base with _
                j--;
                matchLength++;
                tempTop = tempTop + sequence[j];
                tempLeft = tempLeft + '_';
          }
       }

       // Reverses the collected strings so the alignment reads left to right. top holds this
       // sequence, left holds seq, and '_' marks a gap.
       for ( int k = matchLength - 1; k >= 0; k-- )
       {
          top = top + tempTop.charAt(k);
          left = left + tempLeft.charAt(k);
       }

       Match thisMatch = new Match((vMatrix[seq.getLength()][length]),
				  top, left, vMatrix, pMatrix, waysCount);

       return thisMatch;
    } //end simpleMatch

//**********************
    public Match localMatch(Sequence seq, int matchValue, int misValue,
			  int gapValue)
    {
       int [][] vMatrix = new int[seq.getLength()+1][length+1];
       char [][] pMatrix = new char[seq.getLength()+1][length+1];
      
      // matrix initialization
      //*******************************************************************
       vMatrix[0][0] = 0;  // v[0][0] = 0 (zero)
       pMatrix[0][0] = 'n';

       for (int i = 1; i <= seq.getLength(); i++)   //V[i][0] = 0
       {
          vMatrix[i][0] = 0;
          pMatrix[i][0] = 'n';
       }

       for (int j = 1; j <= length; j++) // V[0][j] = 0
       {
          vMatrix[0][j] = 0;
          pMatrix[0][j] = 'n';
       }

      //computing the maximum value for each cell
      //*******************************************************************

       for (int i = 1; i <= seq.getLength(); i++)
       {
	  for (int j = 1; j <= length; j++)
	  {
             int fromAbove, fromLeft, fromDiag;

             fromAbove = vMatrix[i-1][j] + gapValue;
  
             fromLeft = vMatrix[i][j-1] + gapValue;

	     if (sequence[j-1] == seq.sequence[i-1])
		fromDiag = vMatrix[i-1][j-1] + matchValue;
	     else
		fromDiag = vMatrix[i-1][j-1] + misValue;

	     if (fromAbove >= fromLeft && fromAbove >= fromDiag)  
		//fromAbove is maximal; ties with the other directions
		//are recorded in the direction letter, and a value
		//that is not positive is clamped to 0 with 'n'.
	     {
		vMatrix[i][j] = ( fromAbove > 0 ) ? fromAbove : 0;
 		if (fromAbove == fromLeft && fromAbove == fromDiag)
		   pMatrix[i][j] = ( fromAbove > 0 ) ? 'c' : 'n';   //c = above, left and diagonal tie
		else if (fromAbove == fromLeft)
		   pMatrix[i][j] = ( fromAbove > 0 ) ? 'b' : 'n';   //b = above and left tie
		else if (fromAbove == fromDiag)
                   pMatrix[i][j] = ( fromAbove > 0 ) ? 'e' : 'n';   //e = above and diagonal tie
                else
		   pMatrix[i][j] = ( fromAbove > 0 ) ? 'v' : 'n';   //v = vertical (from above)
	     }
	     else if (fromDiag >= fromLeft)
	     {
		vMatrix[i][j] = ( fromDiag > 0 ) ? fromDiag : 0;
		if (fromDiag == fromLeft)
                   pMatrix[i][j] = ( fromDiag > 0 ) ? 'f' : 'n';   //f = diagonal and left tie
                else
                   pMatrix[i][j] = ( fromDiag > 0 ) ? 'd' : 'n';   //d = diag
             }
	     else
	     {
		vMatrix[i][j] = ( fromLeft > 0 ) ? fromLeft : 0;
		pMatrix[i][j] = ( fromLeft > 0 ) ? 'h' : 'n';   //h = horizontal (from left)
	     }
          }
       }

       // Returns the bottom-right cell rather than the best cell in the table. The strings are the
       // two sequences as given, and the path count is 0.
       Match thisMatch = new Match((vMatrix[seq.getLength()][length]),
				  getSeq(), seq.getSeq(), vMatrix, pMatrix, 0);

       return thisMatch;
    } //end localMatch

//***************************************
    public void putDescr(String descr)
    {
       descriptor = descr;
    }

//***************************************
    public void putLength(int len)
    {
       length = len;
    }

//***************************************
    public void putBase(char base, int place)
    {
       sequence[place] = base;     // sets the base at [place] to base
    }

  //counting the ways we can output matches
   public int countPaths(char [][]matrix, int i, int j)
   {
      int paths;

      switch (matrix[i][j]){
         case 'b': paths = countPaths(matrix, i-1, j)
                           + countPaths(matrix, i, j-1);
                   break;
         case 'c': paths = countPaths(matrix, i-1, j)
                           + countPaths(matrix, i, j-1)
                           + countPaths(matrix, i-1, j-1);
                   break;
         case 'd': paths = countPaths(matrix, i-1, j-1);
                   break;
         case 'e': paths = countPaths(matrix, i-1, j)
                           + countPaths(matrix, i-1, j-1);
                   break;
         case 'f': paths = countPaths(matrix, i, j-1)
                           + countPaths(matrix, i-1, j-1);
                   break;
         case 'h': paths = countPaths(matrix, i, j-1);
                   break;
         case 'v': paths = countPaths(matrix, i-1, j);
                   break;
         case 'n': paths = 1;
                   break;
         default:  paths = 0;
      }

      return paths;
   }
}
