import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

// A nice simple class that allows you to set a title
// use this class as a template for building scoring systems


public class ScorePanel extends JPanel 
{

  // A array representing the scores and is maximum number of questions in the sets
  private int[] scoresArray;
  private int[] numQuestionsArray;


  // A panel used to contain the labels and scroll bars
  private JPanel labelPanel;

  // A scroll bar to cover the overspilling labels the user hasn't visited yet
  // IMPROVEMENT! - use a multi labelled scrollbar - one per question set in the panel
  private JScrollPane scrollPane;

  /**
  *  Creates a Jpanel suitable for displaying scores based around what is parsed to
  *  the constructor. A set of questions with unique names to help the user in the
  *  tracking of what logically needs sorting.
  *  @param parseQuestions a set of questions, wrapped in the Questions object.
  */
  public ScorePanel(Questions parseQuestions)
  {
    // supply a nice title to represent the aspect of the tracking
    this.setLayout(new BorderLayout());
    // set the preferred size in code
    this.setPreferredSize(new Dimension(160,110));
    // add titled border to our score panel
    this.setBorder(BorderFactory.createTitledBorder("Score Tracker"));
    // get the number of question sets parsed
    int numberOfScores = parseQuestions.numberOfQuestionSets();
    // create an array representing scores for the number of question sets parsed
    this.scoresArray = new int[numberOfScores];
    // Question counts are read once here, so questions added to a set later do not change the "out
    // of" figure.
    this.numQuestionsArray = new int[numberOfScores];

    // initialise the score array scores to -1;
    for(int i = 0; i < numberOfScores; i++)
    {
      // -1 marks a set the user has not started. displayLabels shows "-" for it and
      // initiliseScoring tests for it.
      scoresArray[i] = -1;
      // getQuestionSet(int) shuffles each set as a side effect, so building this panel reorders
      // every set's questions.
      numQuestionsArray[i] = (parseQuestions.getQuestionSet(i)).numberOfQuestionsInSet();
    }

    // create a JLabel relevent to the titled border - add it to the top of this layout
    // IMPROVEMENT! align in the centre
    this.add(new JLabel("Question Sets Scores"), BorderLayout.NORTH);
    // add the label panel to a scroll pane and display
    displayLabels(0);
  }


  /**
  *  A little method that helps the creator of the class update thegui with
  *  labels referring to scores so far.
  *  @param pageBound the page the user is on - used to ensure the correct score
  *                   is displayed.
  */
  public void displayLabels(int pageBound)
  {
    // create the labels and frame to divide them up with and wrap in scroll pane
    labelPanel = new JPanel(new FlowLayout());
    // set a standard preffered size
    labelPanel.setPreferredSize(new Dimension(140,90));

    // add labels for each score in the array to the labelPanel
    for (int i=0; i<scoresArray.length; i++)
    {
                    // are we on a page that contains a quoted score?
                    if (scoresArray[i] != -1)
                    {
                      // if we are, are we on the page we are actually at
                      if (pageBound == i)
                      {
                       // yep professer, create bold italic label to depict we are actually here
                       JLabel boldItalicLabel = new JLabel("Set "+(i+1)+ ": " +scoresArray[i]+ " out of " + numQuestionsArray[i]);
                       // set the font for the text
                       boldItalicLabel.setFont(new Font("SansSerif", Font.BOLD|Font.ITALIC, 15));
                       // add the label to the panel
                       labelPanel.add(boldItalicLabel);
                      }
                      else
                      {
                       // normal label - this is not the page we are on
                       labelPanel.add(new JLabel("Set "+(i+1)+ ": " +scoresArray[i]+ " out of " + numQuestionsArray[i]));
                      }
                    }
                      else
                      // we have not visited this page set yet - mark incomplete
                      labelPanel.add(new JLabel("Set "+(i+1)+ ": " +"- out of "+ numQuestionsArray[i]),BorderLayout.SOUTH);
    }
                // replace the previous scroll pane, if any
                try
                       {
                        // attempt to remove the scroll pane if we can
                        this.remove(scrollPane);
                       }
                       catch (NullPointerException npe)
                       // if we can't don't worry - mut be the first time through - this panel wannabe in the centre region
                       // IMPROVEMENT use one label per scroll bar where each scroll bar represents a question set
                       { }
                // wrap the labelPanel in a scroll bar and add to this panel
                scrollPane = new JScrollPane(labelPanel);
                // Labels read e.g. "Set 2: 3 out of 5", or "Set 2: - out of 5" before the set is
                // started. A new panel and scroll pane are built on each call. The previous pane
                // is removed above so CENTER holds only the newest one; scrollPane is null on the
                // first call.
                this.add(scrollPane,BorderLayout.CENTER);
                // validate and repaint the scorePanel
                this.setVisible(true);
                scrollPane.setVisible(true);
                // validate lays out the replaced scroll pane before the repaint.
                this.validate();
                this.repaint();
  }

  /**
  * A method used to add a score at the location.
  * @param location the location in the array of scores to add to
  */
  public void addOneToScore(int location)
  {
      // There is no upper bound, so the score can exceed numQuestionsArray[location]. A location
      // outside the array throws ArrayIndexOutOfBoundsException. Redrawing with this location
      // highlights the set.
      scoresArray[location]++;
      this.displayLabels(location);
  }


  /**
  * A method used to reinitiliase scores defore the question page use.
  * @param location the location in the array of scores to reinitiliase before
  *                 the new end score is calculated.
  */
  public void initiliseScoring(int location)
  {
    // Both branches leave the score at 0 and redraw with this set highlighted: from -1 the
    // increment gives 0, otherwise the score is reset directly.
    if (scoresArray[location] == -1 )
        this.addOneToScore(location);
    else
    {
        scoresArray[location] = 0;
        this.displayLabels(location);
    }
  }

}
