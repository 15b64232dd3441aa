import java.util.Iterator;
import java.util.Vector;

/**
 * A class that represents one or more question data sets via a vector. This helps
 * improve object safety through abstraction.
 */

public class Questions
{

  private Vector questionSets = new Vector(2);

  /**
  * Creates an empty collection of question sets.
  */

  public Questions()
  {
  }


  /**
  * Allows the user to add questions sets to the vector of QuestionSets.
  * @param newQuestionSet A QuestionSet object to add to the collection.
  */
 public void addQuestionSet(QuestionSet newQuestionSet)
  {
    questionSets.addElement(newQuestionSet);
  }


  /**
  * Returns the number of QuestionSets in the vector as  Integer.
  */
  public int numberOfQuestionSets()
  {
    return questionSets.size();
  }

  /**
  * Simply gets the question set of interest based on a parameter value.
  * @param questionSetLocation The location of the questionset in the vector
  *                            0 is the first question set, numberOfQuestionSets - 1
  *                            is the last.
  */ 
  public QuestionSet getQuestionSet(int questionSetLocation)
  {
    // Only an in-range index shuffles the set. A larger index returns the last set unshuffled, a
    // negative one makes elementAt throw, and with no sets lastElement throws
    // NoSuchElementException.
    if(questionSetLocation < questionSets.size() )
        {
         QuestionSet questionset = (QuestionSet) questionSets.elementAt(questionSetLocation);
         // Questions are reordered on every lookup, so question positions seen before this call no
         // longer hold.
         questionset.randomise();
         return questionset;
        }
        // the best we can do is do the only we know we are supplied with - no error checking
        // in this application - supply the last question set
        else
        {
      return (QuestionSet) questionSets.lastElement();
        }
  }


  /**
  * Finds where the QuestionSet is in the vector.
  * @param questionSet An object of type QuestionSet
  * @return the index of the question set, or -1 if it is not present.
  */
  public int getQuestionSetLocation(QuestionSet questionSet)
  {
    return questionSets.indexOf(questionSet);
  }

  /**
  * Gets the names of all question sets.
  * @return returns an array of Strings representing the names of the question
  *         sets as viewed by the user.
  */
  public Object[] getQuestionSetNames()
  {
    Object[] names = new Object[numberOfQuestionSets()];
    int counter = 0;

    for (Iterator location = questionSets.iterator(); location.hasNext();)
    {
      QuestionSet questionSet = (QuestionSet)location.next();
      // Names are 1-based and prefixed, e.g. "1: Vegetables of the Garden". getQuestionSet(String)
      // rebuilds the same text to match, so both formats must change together.
      names[counter] = "" + (counter + 1) + ": " + questionSet.getQuestionSetName();
      counter++;
    }

    return names;
  }

  /**
  * Gets the question of interest from the set based on a questionSet name specified.
  * @param questionSetName returns a questionset using the name of the question
  *                        set as a search object.
  */
  public QuestionSet getQuestionSet(String questionSetName)
  {
    // When nothing matches, the first set is returned unshuffled. With no sets, elementAt(0)
    // throws.
    int counter = 1;

    for (Iterator location = questionSets.iterator(); location.hasNext();)
    {
      QuestionSet questionSet = (QuestionSet)location.next();
      // Matching the prefixed name tells apart sets that share a name, by their position.
      String newName = "" + (counter) + ": " + questionSet.getQuestionSetName();
      if ( newName.equals(questionSetName) )
      {
        questionSet.randomise();
        return questionSet;
      }
      counter++;
    }
    // if we dont find one return the zeroth element , its better than an error
    return (QuestionSet) questionSets.elementAt(0);
  }
}
