/*
 * Holds one finished alignment: its score, the two aligned strings, the score and direction grids
 * behind them, and a path count; the constructor sets them once and the getters only read them.
 */
package one;

public class Match
{
   int value;
   String seq1, seq2;
   int [][] valMatrix;
   /**
    * Each cell holds a direction letter, with 'n' marking where a traceback stops.
    */
   char [][] dirMatrix;
   int numOfMatches;

//**********************
   public Match()
   {
      // This form leaves both grids null and the count at 0.
      value = 0;
      seq1 = "";
      seq2 = "";
   }
//**********************
   public Match (int inValue, String inSeq1, 
                String inSeq2, int [][] vMatrix,
                char [][] dMatrix, int ways)
   {
      value = inValue;
      seq1 = inSeq1;
      seq2 = inSeq2;
      valMatrix = vMatrix;
      dirMatrix = dMatrix;
      numOfMatches = ways;
   }

//**********************
  public int getMatchNum()
  {
     return numOfMatches;
  }
//**********************
   public int getValue()
   {
      return value;
   }
//**********************
   public String getFirstSeq()
   {
      return seq1;
   }
//**********************
   public String getSecondSeq()
   {
      return seq2;
   }
//**********************
   public int getValMatrix( int i, int j)
   {
      // Indexed row then column; row 0 and column 0 hold boundary values.
      return valMatrix[i][j];
   }
//**********************
   public char getDirMatrix( int i, int j)
   {
      return dirMatrix[i][j];
   }
}
