import java.util.Random;
import java.util.Vector;

/**
 * An abstraction of a set of <CODE>QuestionData</CODE>s to ensure object safety in the application.
 */

public class QuestionSet 
{

  // the name of the questionSet represented, for example "Vegetables of the Garden"
  private String questionSetName = null;

  // the collection of questuions set represented by the class
  private Vector questions = new Vector(5);

  // the number of questions present for a questionSet
  private int numberOfQuestionsAvailable = 0;

  // the index of the last question data object to be returned to the user
  private int lastQuestionAccessed = 0;

  /**
  * Creates a question set specified by the name param.
  * @param name A string representing the name of the questionSet, for example "Vegetables of the Garden".
  */

  public QuestionSet(String name)
  {
    questionSetName = name;
  }


  /**
  * Allows the user to add questions to the set of questions.
  * @param newQuestion A QuestionData object representing a question in the set.
  */
  public void addQuestionToSet(QuestionData newQuestion)
  {
    // Only this method grows the counter and the vector, and it grows them together, so
    // numberOfQuestionsAvailable equals questions.size(). randomise keeps the count.
    numberOfQuestionsAvailable++;
    questions.addElement(newQuestion);
  }


  /**
  * Simply gets the next question in the set, if the end of the question set is reached then
  * the last question is returned.
  */
  public QuestionData getNextQuestionFromSet()
  {
   // lastQuestionAccessed starts at 0 and is incremented before the lookup, so the first call
   // returns index 1. Index 0 is reached only through getQuestionFromSet(0). Example with 5
   // questions: calls return indices 1, 2, 3, 4, then 4 again with lastQuestionAccessed kept at 4.
   QuestionData data;
   // if there are still questions left then incremant accessor and take next from set
   if (lastQuestionAccessed < questions.size() - 1)
       {
         lastQuestionAccessed++;
         data = (QuestionData) questions.elementAt(lastQuestionAccessed);
        }
        else
        // there are no questions left so just keep returning the last one
        {
           lastQuestionAccessed = numberOfQuestionsAvailable - 1;
           // An empty set also ends here, since size() - 1 is -1, and lastElement throws
           // NoSuchElementException.
           data = (QuestionData) questions.lastElement();
        }
        // Every return reshuffles the answers, so repeated returns of the last question show a new
        // answer order each time.
        data.randomiseAnswerLocations();
   return data;
  }


  /**
  * Simply gets the question of interest from the set based on a parameter value.
  * @param questionLocation The location of the question in the questionSet.
  */
  public QuestionData getQuestionFromSet(int questionLocation)
  {
   // lastQuestionAccessed is changed before the lookup. An index outside 0..size-1 makes elementAt
   // throw ArrayIndexOutOfBoundsException after that change.
   lastQuestionAccessed = questionLocation;
   QuestionData data = (QuestionData) questions.elementAt(questionLocation);
   data.randomiseAnswerLocations();
   return data;
  }


  /**
  * Returns the name of the <BR>QuestionSet</BR> as a <CODE>String</CODE>
  * @return <CODE>A string representing the name of the questionSet, for example "Vegetables of the Garden"</CODE>.
  */
  public String getQuestionSetName()
  {
    return questionSetName;
  }


  /**
  * Returns the number of questions in the <BR>QuestionSet</BR> as an <CODE>integer</CODE>
  * @return <CODE>An integer representing the total number of questions in the set</CODE>.
  */
  public int numberOfQuestionsInSet()
  {
    return numberOfQuestionsAvailable;
  }


  /**
  * Returns the number of questions left in the <BR>QuestionSet</BR> as an <CODE>integer</CODE>
  * @return <CODE>An integer representing the total number of questions left in the set</CODE>.
  */
  public int numberOfQuestionsLeft()
  {
    // Example: 5 questions with lastQuestionAccessed 2 gives 5 - 2 - 1 = 2 left.
    return (numberOfQuestionsAvailable - lastQuestionAccessed -1);
  }

   /**
  * Returns the current question being accessed in the <BR>QuestionSet</BR> as an <CODE>integer</CODE>
  * @return <CODE>An integer representing the current question number being supplied</CODE>.
  */
  public int lastQuestionAccessed()
  {
    return lastQuestionAccessed;
  }


  /**
  * Supplies a randomised vector of <CODE>QuestionData</CODE> objects
  * where the vector length must be greater than zero, else an empty vector will be
  * supplied.
  */
  private Vector randomiseQuestionLocations(Vector questions)
  {
    // create a vector object to return, once randomised
    Vector randomisedQuestions = new Vector();
    // create the random object for generating the psuedo random numbers
    Random random = new Random();

       // go through the count of questions parsed to the randomise method
             while (questions.size() != 0) 
         {
             // get a rondom nubmer between 0 and the max mount of elements in current vector
             int randomElementNumber = random.nextInt(questions.size());
             // ADD THE RANDOM QUESTION TO THE RANDOMISED VECTOR
             randomisedQuestions.addElement(questions.elementAt(randomElementNumber));
             // REMOVE THE RANDOM QUESTION FROM THE ORIGINAL COPY
             questions.removeElementAt(randomElementNumber);
             // CYCLE THROUGH THE LOOP AGAGIN UNTIL ORIGINAL VECTOR HAS 0 LENGTH
         }

    // Each pick is uniform over the entries left, so every order is equally likely. The loop
    // drains the vector it was given, and randomise discards that emptied vector by replacing the
    // field with this result.
    return randomisedQuestions;

  }



  /**
  * Randomises the set of questions associated to this object.
  */
  public void randomise()
  {
    questions = randomiseQuestionLocations(questions);
  }
}
