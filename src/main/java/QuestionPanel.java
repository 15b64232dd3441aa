import java.awt.BorderLayout;
import java.awt.Dimension;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.text.AbstractDocument;

/**
 * A class that reads and displays question files associated with other
 * classes. Used with questionWalkThrough application to display the
 * page that has an associated question and associate radio buttons.
 */

public class QuestionPanel extends JPanel 
{

  // The location of the current question
  private String url = "";

  // the codebase of the java applet
  private URL codeBase = null;

  // the full location of the question file
  private URL questionURL = null;

  // a panel to contain the questions text
  private JEditorPane questionScreen = new JEditorPane();

  // the scroll pane that shows the questionScreen in the panel
  private JScrollPane questionScroller = new JScrollPane(questionScreen);

  // a default label object to hold a message instead of the questions formatted text
  private JLabel defaultLabel = new JLabel("Question HTML Pages should appear here",JLabel.CENTER);

  // the label object initiated when a missing page is found
  private JLabel missingPageLabel = null;

  // the label object initiated when a missing page is found
  private JLabel missingPageNameLabel = null;


  /**
  * a simple constructor taking the current codebase location. This method
  * initialises attributes and lays out the panel.
  * @param codeBase The CodeBase locatiom associated to the current java applet.
  */
public QuestionPanel(URL codeBase) 
  {
    this.setLayout(new BorderLayout());
    // set a standard preferred size so the panel will be visible...
    // ...nicer layout managers may fit this better for you
    this.setPreferredSize(new Dimension(150, 150));
    // create a box surrounding the panel
    this.setBorder(BorderFactory.createTitledBorder("Questions..."));
    // set the code base instance variable
    this.codeBase = codeBase;
    // make sure the formatted text cannot be changed by the user
    questionScreen.setEditable(false);
    // set the default screen to the panel that creates a default label
    this.resetQuestionPanel();
    // warp the questionScreen editorPane in a scroll bar and display in layout
    this.add(questionScroller, BorderLayout.CENTER);
    // allow the questionPanel to be visible
    this.setVisible(true);
  }


  /**
  * A method to set the question page display in the Panel.
  * @param newURL The URL of the question page as a relative path to the directory holding
  *               the applet class file. e.g. QuestionSets/questions01.html
  */
  public void setQuestionPage(String newURL)
  {
    // codeBase and newURL are joined by plain string concatenation with no separator added.
    // codeBase must therefore end with "/" and newURL must be relative, e.g.
    // "QuestionSets/questions01.html". A null codeBase puts the text "null" in front, which has no
    // protocol, so new URL throws into the catch below. Any failure to build or load the page ends
    // there.
    try 
    {
      // remove any existing defaultLabel,missingPageLabel or missingPageNameLabel if there are any
      removeQuestionPanelLabel();
      // calculate the new question page url to open
      url = (codeBase + newURL);
      // create the complete url using the new url to open
      questionURL = new URL(url);
      // open the page synchronously, so that a missing page throws into the catch below
      ((AbstractDocument)questionScreen.getDocument()).setAsynchronousLoadPriority(-1);
      // set the editor pane's page content to open the new question page
      questionScreen.setPage(questionURL);
      // put the page back in place of any missing-page labels
      add(questionScroller, BorderLayout.CENTER);
    }
    catch (Exception e) 
    {
      // if this catch is reached, a page is probably missing
      // remove the questionScreen text panel if it is there already
      try { remove(questionScroller); }
      catch(NullPointerException npe)
      { /* this may happen as the question screen may have not been initiated */ }
      // a question page is missing - inform the user and indicate which one
      add(missingPageLabel = new JLabel("A question page appears to be missing. Please contact the Course Lecturer")
               , BorderLayout.NORTH);
      // Both missing-page labels are assigned together here, so they are either both null or both
      // set when removeQuestionPanelLabel runs.
      add(missingPageNameLabel = new JLabel("The missing page is :" +newURL),BorderLayout.CENTER);

    }
    // repaint the panel to show thechanges made
    setVisible(true);
    questionScreen.setVisible(true);
    // validate recomputes the layout after children were added or removed, so the repaint shows
    // the new arrangement.
    this.validate();
    this.repaint();
  }


  /**
  * A method to reset the question panel to contain a default message label which
  * is used to inform the user that a question html page should become to view.
  */
  public void resetQuestionPanel()
  {
         // remove the question screen if present
         try { remove(questionScroller); }
         catch(NullPointerException npe)
         { /* this may happen as the question screen may have not been initiated */ }
         // remove any missing-page labels
         removeQuestionPanelLabel();
         // add the default label
         this.add(defaultLabel,BorderLayout.CENTER);
  }


  /**
  * A method that removes all remaining labels added to this panel.
  */
  public void removeQuestionPanelLabel()
  {
    // missingPageLabel and missingPageNameLabel stay null until the first failed page load.
    // defaultLabel is removed first so it still goes when the later labels were never created.
    try 
    {
      // remove the defaultLabel if it is there
      remove(defaultLabel);
      // remove the missingPageLabel if it is there
      remove(missingPageLabel);
      // remove the missingPageNameLabel if it is there
      remove(missingPageNameLabel);
    }
    catch(NullPointerException npe)
    { /* this may happen if the labels are not already visible */}
  }


  /**
  * a method to set the level of the current question.
  * @param questionNumber A value between the smallest value allowed
  *                      currently (0) and the Integer.MAX_VALUE
  * @param outOfQuestions An integer value representing the total
  *                       number of questions in the set.
  */
  public void setQuestionNumber(int questionNumber, int outOfQuestions)
  {
    // The new titled border replaces the plain "Questions..." one, e.g. 3 and 10 give
    // "Questions... Q3 of 10". The number is shown as passed, with no +1.
    this.setBorder(BorderFactory.createTitledBorder("Questions... Q" + (questionNumber) + " of "+outOfQuestions));
  }
}
