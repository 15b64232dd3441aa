import java.util.Random;
import java.util.Vector;

import javax.swing.ImageIcon;

/**
 * A class capable of representing most simple multiple choice type questions.
 * LIMITATION(s): Currently only handles up to 4 check boxes.
 */

public class QuestionData 
{
  /**
   * The two flags record which constructor built the object, and only the constructors assign
   * them. hasText, hasImages and the getAll... methods read these flags instead of testing the
   * fields for null.
   */
  private boolean checkBoxTextAvailable = false;
  private boolean checkBoxImageAvailable = false;

  // varaibles to keep the text values in
  private String checkBoxText1 = null;
  /**
   * Slot n of each group (text, image, answer file) describes check box n.
   * randomiseAnswerLocations moves all three of a slot together, so the groups stay aligned.
   */
  private String checkBoxText2 = null;
  private String checkBoxText3 = null;
  private String checkBoxText4 = null;
  
  // variables to keep the image values in
  private ImageIcon checkBoxImage1 = null;
  private ImageIcon checkBoxImage2 = null;
  private ImageIcon checkBoxImage3 = null;
  private ImageIcon checkBoxImage4 = null;

  // variables to keep the answer pages in
  private String checkBoxAnswerFile1 = null;
  private String checkBoxAnswerFile2 = null;
  private String checkBoxAnswerFile3 = null;
  private String checkBoxAnswerFile4 = null;

  // variables to keep the checkboxLocation value in
  private int correctCheckBox = 0;

  // keeps the question file location in
  private String questionFile = null;

  /**
  * A constructor to create/populate an object capable of handling a 4 check box
  * type questions with both a text and image to represent each check box.
  * @param qFile 	        The URL of the question page as a relative path to the directory holding
  *                       the applet class file. e.g. QuestionSets/questions01.html
  * @param checkBoxLocation       This integer value represents the position of the correct answer check
  *                       box. e.g. 1
  * @param checkBox1Text  This represents the text displayed beside check box 1. e.g. An apple.
  * @param checkBox2Text      This represents the text displayed beside check box 2. e.g. red.
  * @param checkBox3Text      This represents the text displayed beside check box 3. e.g. ripe
  * @param checkBox4Text      This represents the text displayed beside check box 4. e.g. Yes
  * @param checkBox1Image This represents the image displayed beside check box 1.
  * @param checkBox2Image This represents the image displayed beside check box 2.
  * @param checkBox3Image This represents the image displayed beside check box 3.
  * @param checkBox4Image This represents the image displayed beside check box 4.
  * @param checkBox1AnswerPage This represents the URL location of the correct answer page for check box
  *                           1. e.g. QuestionSets/1A01.html
  * @param checkBox2AnswerPage This represents the URL location of the correct answer page for check box
  *                           2. e.g. QuestionSets/1A02.html
  * @param checkBox3AnswerPage This represents the URL location of the correct answer page for check box
  *                           3. e.g. QuestionSets/1A03.html
  * @param checkBox4AnswerPage This represents the URL location of the correct answer page for check box
  *                           4. e.g. QuestionSets/1A03.html
  */

public QuestionData(String qFile, int checkBoxLocation, ImageIcon checkBox1Image,
                      ImageIcon checkBox2Image, ImageIcon checkBox3Image, ImageIcon checkBox4Image,
                      String checkBox1Text, String checkBox2Text, String checkBox3Text,
                      String checkBox4Text, String checkBox1AnswerPage, String checkBox2AnswerPage,
                      String checkBox3AnswerPage, String checkBox4AnswerPage)
  {
    // keeps the question file location in
    questionFile = qFile;

    // keeps the checkboxLocation value in
    correctCheckBox = checkBoxLocation;
    
    // some logic to say image and text is available
    checkBoxTextAvailable = true;
    // This constructor fills every group, so both text and image getters return the values passed
    // in. The text-only and image-only constructors below leave the unused group null.
    checkBoxImageAvailable = true;

    // varaibles to keep the text values in
    checkBoxText1 = checkBox1Text;
    checkBoxText2 = checkBox2Text;
    checkBoxText3 = checkBox3Text;
    checkBoxText4 = checkBox4Text;
  
    // variables to keep the image values in
    checkBoxImage1 = checkBox1Image;
    checkBoxImage2 = checkBox2Image;
    checkBoxImage3 = checkBox3Image;
    checkBoxImage4 = checkBox4Image;

    // variables to keep the answer pages in
    checkBoxAnswerFile1 = checkBox1AnswerPage;
    checkBoxAnswerFile2 = checkBox2AnswerPage;
    checkBoxAnswerFile3 = checkBox3AnswerPage;
    checkBoxAnswerFile4 = checkBox4AnswerPage;
  }


  /**
  * A constructor to create/populate an object capable of handling a 4 check box
  * type questions with a text to represent each checkbox.
  * @param qFile 	        The URL of the question page as a relative path to the directory holding
  *                       the applet class file. e.g. QuestionSets/questions01.html
  * @param checkBoxLocation       This integer value represents the position of the correct answer check
  *                       box. e.g. 1
  * @param checkBox1Text  This represents the text displayed beside check box 1. e.g. An apple.
  * @param checkBox2Text      This represents the text displayed beside check box 2. e.g. red.
  * @param checkBox3Text      This represents the text displayed beside check box 3. e.g. ripe
  * @param checkBox4Text      This represents the text displayed beside check box 4. e.g. Yes
  * @param checkBox1AnswerPage This represents the URL location of the correct answer page for check box
  *                           1. e.g. QuestionSets/1A01.html
  * @param checkBox2AnswerPage This represents the URL location of the correct answer page for check box
  *                           2. e.g. QuestionSets/1A02.html
  * @param checkBox3AnswerPage This represents the URL location of the correct answer page for check box
  *                           3. e.g. QuestionSets/1A03.html
  * @param checkBox4AnswerPage This represents the URL location of the correct answer page for check box
  *                           4. e.g. QuestionSets/1A03.html
  */

public QuestionData(String qFile, int checkBoxLocation, String checkBox1Text, String checkBox2Text,
                    String checkBox3Text, String checkBox4Text, String checkBox1AnswerPage,
                    String checkBox2AnswerPage, String checkBox3AnswerPage, String checkBox4AnswerPage)
  {
    // keeps the question file location in
    questionFile = qFile;

    // keeps the checkboxLocation value in
    correctCheckBox = checkBoxLocation;

    // some logic to say only text is available
    checkBoxTextAvailable = true;
    // Images are left null here, and getCheckBoxImage returns null anyway because this flag is
    // false.
    checkBoxImageAvailable = false;

    // varaibles to keep the text values in
    checkBoxText1 = checkBox1Text;
    checkBoxText2 = checkBox2Text;
    checkBoxText3 = checkBox3Text;
    checkBoxText4 = checkBox4Text;
    
    // variables to keep the answer pages in
    checkBoxAnswerFile1 = checkBox1AnswerPage;
    checkBoxAnswerFile2 = checkBox2AnswerPage;
    checkBoxAnswerFile3 = checkBox3AnswerPage;
    checkBoxAnswerFile4 = checkBox4AnswerPage;
  }


  /**
  * A constructor to create/populate an object capable of handling a 4 check box
  * type questions with an image to represent each checkbox.
  * @param qFile 	        The URL of the question page as a relative path to the directory holding
  *                       the applet class file. e.g. QuestionSets/questions01.html
  * @param checkBoxLocation       This integer value represents the position of the correct answer check
  *                       box. e.g. 1
  * @param checkBox1Image This represents the image displayed beside check box 1.
  * @param checkBox2Image This represents the image displayed beside check box 2.
  * @param checkBox3Image This represents the image displayed beside check box 3.
  * @param checkBox4Image This represents the image displayed beside check box 4.
  * @param checkBox1AnswerPage This represents the URL location of the correct answer page for check box
  *                           1. e.g. QuestionSets/1A01.html
  * @param checkBox2AnswerPage This represents the URL location of the correct answer page for check box
  *                           2. e.g. QuestionSets/1A02.html
  * @param checkBox3AnswerPage This represents the URL location of the correct answer page for check box
  *                           3. e.g. QuestionSets/1A03.html
  * @param checkBox4AnswerPage This represents the URL location of the correct answer page for check box
  *                           4. e.g. QuestionSets/1A03.html
  */

public QuestionData(String qFile, int checkBoxLocation, ImageIcon checkBox1Image,
                      ImageIcon checkBox2Image, ImageIcon checkBox3Image, ImageIcon checkBox4Image,
                      String checkBox1AnswerPage, String checkBox2AnswerPage,
                      String checkBox3AnswerPage, String checkBox4AnswerPage)
  {
    // keeps the question file location in
    questionFile = qFile;

    // keeps the checkboxLocation value in
    correctCheckBox = checkBoxLocation;

    // some logic to say only images are available
    checkBoxTextAvailable = false;
    // The text fields stay null here. getCheckBoxText does not check the flag, so it returns null
    // for every box of an image-only question.
    checkBoxImageAvailable = true;

    // variables to keep the image values in
    checkBoxImage1 = checkBox1Image;
    checkBoxImage2 = checkBox2Image;
    checkBoxImage3 = checkBox3Image;
    checkBoxImage4 = checkBox4Image;

    // variables to keep the answer pages in
    checkBoxAnswerFile1 = checkBox1AnswerPage;
    checkBoxAnswerFile2 = checkBox2AnswerPage;
    checkBoxAnswerFile3 = checkBox3AnswerPage;
    checkBoxAnswerFile4 = checkBox4AnswerPage;
  }


  /**
  * creates a vector of 4 elements
  * each elements contain a vector with the:
  *  checkboxtext, checkboximage, checkboxansfile,
  * iscorrect?
  * randomly places them in the vector and sets a
  * class variable (correctCheckBox) to the correct
  * checkboxloaction in the Vector (1-4)
  */

  private Vector randomiseVector(Vector qData) 
  {
   // counter is the 1-based slot the next picked entry lands in, matching the 1-4 numbering used
   // by correctCheckBox.
   int counter = 1;
   // empty reult vector
   Vector result = new Vector();
   Random rgen = new Random(); // random number generator
   // go through the question data vector prior to passing it here
                 while (qData.size() != 0) {
                       // Picking uniformly from the entries still left and removing the pick gives
                       // every ordering the same chance. The loop drains qData, so the caller's
                       // vector ends empty. Element 3 is the "true"/"false" marker. If no entry
                       // carries "true" (the original correctCheckBox was outside 1-4),
                       // correctCheckBox keeps its old value, e.g. 0.
                       int randomElementNumber = rgen.nextInt(qData.size());
                       // is the element we ere about to remove the correct one?
                       if ( ( (Vector) qData.elementAt(randomElementNumber)).elementAt(3).equals("true"))
                         correctCheckBox = counter;
                       // The entry is copied before the removal below. Swapping the two lines
                       // would add the element that shifted into this index instead.
                       result.addElement(qData.elementAt(randomElementNumber)); // use the random nuymber to decide which record to add to sorted vector
                       qData.removeElementAt(randomElementNumber); // now remove the element from original vector
                       counter++; // increment counter voriable
                       // loop around until original vector is sized 0
                 }
        // Example: picks of index 2, 0, 1, 0 from [A,B,C,D] yield [C,A,D,B]. If B was correct,
        // correctCheckBox becomes 4.
        return result;
    }

  /**
  * Randomises the answer locations in the object.
  */
  public void randomiseAnswerLocations()
  {
    // a vector containing each checkbox info (to randomise)
    Vector qData = new Vector(4);

    // variable used to hold the original correct answer location before shuffling
    int originalCorrectLocation = correctCheckBox;
    
    // a vector containing one checkbox info
    Vector checkBoxInfo = null;

    // step one create a vector with verctors in there
    for (int i = 1; i <= 4; i++)
      {
         // create a new vector to hold the data
         checkBoxInfo = new Vector();
         // add the relelvvant check box data to the vector
         checkBoxInfo.addElement(getCheckBoxText(i)); // checkboxtext
         // getCheckBoxImage returns null when the object has no images, so image-free questions
         // carry null through the shuffle and write null back.
         checkBoxInfo.addElement(getCheckBoxImage(i)); // checkbox image
         // Each entry holds text, image, answer file and the correctness marker at indices 0-3.
         // randomiseVector reads the marker by position, so this order must not change.
         checkBoxInfo.addElement(getCheckBoxAnswerFile(i)); // answer file location
         // is this check box the correct answer? Set accordingly.
         if (originalCorrectLocation == i)
           checkBoxInfo.addElement("true");
         else
           checkBoxInfo.addElement("false");
         // add the checkboxInfo vector to the vector which beign randomised (qData)
         qData.addElement(checkBoxInfo);
      }
      // we have a vector of four vectors representing the 4 checkboxes and their info (correct?)
      // lets randomise this vector
      Vector qDataRandomised = randomiseVector(qData); // corect answer determined here too - stored in correctCheckBox class variable 
      // now we simply update the class data values to reflect the changes in the randomised vector
      for (int i = 0; i < qDataRandomised.size(); i++)
        {
             // refresh the checkbox info in the vector
             checkBoxInfo = new Vector();
             // randomised vector contains a vector of 4 vectors in
             // so lets create a vector and get each vector out of the vector
             checkBoxInfo = (Vector) qDataRandomised.elementAt(i);
             // lets get each bit of data out of the vector and update class variables
             // with it
             setCheckBoxText(i+1,(String) checkBoxInfo.elementAt(0));
             // Slot i+1 receives the entry at index i, turning the 0-based vector back into check
             // boxes 1-4. The marker is not copied back because correctCheckBox was already
             // updated during the shuffle.
             setCheckBoxImage(i+1,(ImageIcon) checkBoxInfo.elementAt(1));
             setCheckBoxAnswerFile(i+1,(String) checkBoxInfo.elementAt(2));

        }
      // no need to update correct answer as randomiseVector(qDatA) does this.
  }


  /**
  * Inform if the object has images to display.
  * @return true if images to display.
  */
  public boolean hasImages()
  {
    return checkBoxImageAvailable;
  }

  /**
  * Inform if the object has text to display.
  * @return true if text to display.
  */
  public boolean hasText()
  {
    return checkBoxTextAvailable;
  }


  /**
  * Get the correct answer location.
  * @return A value between 1-4 representing the correct answer.
  *         Returns 0 if there is no correct answer.
  */
  public int getCorrectAnswerLocation()
  {
    // Before any shuffle this is the checkBoxLocation passed in. After randomiseAnswerLocations it
    // is the slot now holding the originally correct entry.
    return correctCheckBox;
  }


  /**
  * Get the wrong answer locations.
  * @return A vector of 3 integers each representing the location of an
  *         incorrect answer.
  */
  public Vector getWrongAnswerLocations()
  {
    // the vector to hold the integers in
    Vector wrongAnswers = new Vector(3);
    // we should only have four checkboxes to get locations for
    for (int i = 1; i <= 4; i++)
    {
      // Example: with correctCheckBox 2 the result is [1, 3, 4]. If correctCheckBox is 0 or
      // outside 1-4, all four numbers are returned.
      if (i != correctCheckBox)
       wrongAnswers.addElement(new Integer(i));
    }
    return wrongAnswers;
  }


  /**
  * Get the question file location.
  * <BR><I>Example:</I>QuestionSet/questions01.html
  * @return A string representing the URL of the question page, as a relative
  *         path to the directory holding the applet class files.
  */
  public String getQuestionFileLocation()
  {
    return questionFile;
  }


  /**
  * Get the answer file locations as a vector of strings.
  * @return A vector of 4 strings representing the relative paths (relative
  *         to the java applet class files of the answer files associated
  *         to each check box. The vector index 0-3 matches the check box
  *         locations 1-4. e.g. if the correct answer is represented in
  *         check box 2 then index 1 (element 1) in the vector will contain
  *         the correct answer html page.
  */
  public Vector getAllAnswerFileLocations()
  {
    // create a new vector with index 0-3
    Vector answerFileLiocations = new Vector(4);
    // store the string for check box file locations
    answerFileLiocations.addElement(checkBoxAnswerFile1);
    answerFileLiocations.addElement(checkBoxAnswerFile2);
    answerFileLiocations.addElement(checkBoxAnswerFile3);
    answerFileLiocations.addElement(checkBoxAnswerFile4);

    // Always four elements, element n-1 for check box n, whichever constructor was used, unlike
    // the image and text lists below.
    return answerFileLiocations;
  }


  /**
  * Obtains the check box images.  The method should be used in conjunction
  * with <code>hasImages()</code> to determine if textual or graphical answers
  * were added.
  <BR><I>Example:</I>(boolean b = data.hasImages(); data.getAllImageFileLocations();)
  * @return if the object has images to display, a vector of 4 images associated
  * to each check box. The vector index 0-3 matches the check box locations 1-4;
  * otherwise an empty vector.
  */
  public Vector getAllImageFileLocations()
  {
    // create a new vector with index 0-3
    Vector imageFileLiocations = new Vector(4);

    // check if images have been used - if not simply supply no images
    if ( checkBoxImageAvailable)
    {
      // store the images for each check box
      imageFileLiocations.addElement(checkBoxImage1);
      imageFileLiocations.addElement(checkBoxImage2);
      imageFileLiocations.addElement(checkBoxImage3);
      imageFileLiocations.addElement(checkBoxImage4);
    }

    // Without images the vector is empty (size 0), not four nulls, so callers must check
    // hasImages() before indexing into it.
    return imageFileLiocations;
  }

  /**
  * Obtains the checkbox text arranged in a vector.  The method should be used in conjuction
  * with <code>hasText()</code> to determine if textual or graphical answers
  * were added.
  <BR><I>Example:</I>(boolean b = data.hasText(); data.getAllCheckBoxesText();)
  * @return if the object has text to display, a vector of 4 strings representing
  * the answer text. The vector index 0-3 matches the check box locations 1-4;
  * otherwise an empty vector.
  */
  public Vector getAllCheckBoxesText()
  {
    // create a new vector with index 0-3
    Vector checkBoxesText = new Vector(4);

    // check if text has been used - if not simply supply no text
    if ( checkBoxTextAvailable )
    {
      // store the strings for check box text to the vector
      checkBoxesText.addElement(checkBoxText1);
      checkBoxesText.addElement(checkBoxText2);
      checkBoxesText.addElement(checkBoxText3);
      checkBoxesText.addElement(checkBoxText4);
    }
    // Empty when the object was built with images only.
    return checkBoxesText;
  }


  /**
  * Obtains the checkbox image which should match an image added earlier on to the
  * object. 
  * @param checkBoxNumber The location of the check box. A value between 1-4 which
  *                       should match the initial value entered on the object creation.
  * @return The image to the checkbox object that was loaded into the object on
  *         population.
  */
  public ImageIcon getCheckBoxImage(int checkBoxNumber)
  {
    // Null is returned for a number outside 1-4, and for every number when the object has no
    // images.
    if (checkBoxImageAvailable)
    {
    if (checkBoxNumber == 1)
      return checkBoxImage1;
      else if (checkBoxNumber == 2)
        return checkBoxImage2;
        else if (checkBoxNumber == 3)
          return checkBoxImage3;
          else if (checkBoxNumber == 4)
            return checkBoxImage4;
    }
    return null;
  }

  /**
  * Obtains the checkbox text which should match text added earlier on to the
  * object. 
  * @param checkBoxNumber The location of the check box. A value between 1-4 which
  *                       should match the initial value entered on the object creation.
  * @return The text to the checkbox object that was loaded into the object on
  *         population.
  */
  public String getCheckBoxText(int checkBoxNumber)
  {
    // Returned without checking checkBoxTextAvailable, so an image-only object gives null from its
    // unset fields.
    if (checkBoxNumber == 1)
      return checkBoxText1;
    else if (checkBoxNumber == 2)
      return checkBoxText2;
    else if (checkBoxNumber == 3)
      return checkBoxText3;
    else if (checkBoxNumber == 4)
      return checkBoxText4;

    // Numbers outside 1-4 give null.
    return null;
  }


  /**
  * Obtains the checkbox answer file location which should match the location
  * added earlier on to the object. 
  * @param checkBoxNumber The location of the check box. A value between 1-4 which
  *                       should match the initial value entered on the object creation.
  * @return The relative path (relative to the java applet class files) of the check
  *         boxes associated answer file as a string.
  */
  public String getCheckBoxAnswerFile(int checkBoxNumber)
  {
    // Every constructor sets the answer files, so 1-4 returns what was passed in or moved here by
    // a shuffle.
    if (checkBoxNumber == 1)
      return checkBoxAnswerFile1;
    else if (checkBoxNumber == 2)
      return checkBoxAnswerFile2;
    else if (checkBoxNumber == 3)
      return checkBoxAnswerFile3;
    else if (checkBoxNumber == 4)
      return checkBoxAnswerFile4;

    // Numbers outside 1-4 give null.
    return null;
  }

  /**
  * Creating a setTo method for each get() probably is a far easier means of storing
  * the data locally, however this will do for now.
  */

  private void setCheckBoxText(int checkBoxNumber, String text)
  {
    // Used only by randomiseAnswerLocations to write shuffled values back. Numbers outside 1-4 are
    // ignored without any error.
    if (checkBoxNumber == 1)
      checkBoxText1 = text;
    else if (checkBoxNumber == 2)
      checkBoxText2 = text;
    else if (checkBoxNumber == 3)
      checkBoxText3 = text;
    else if (checkBoxNumber == 4)
      checkBoxText4 = text;
  }

  private void setCheckBoxImage(int checkBoxNumber, ImageIcon image)
  {
    // The image flag is not checked here, so shuffling a text-only question stores nulls, leaving
    // those fields null as before.
    if (checkBoxNumber == 1)
      checkBoxImage1 = image;
    else if (checkBoxNumber == 2)
      checkBoxImage2 = image;
    else if (checkBoxNumber == 3)
      checkBoxImage3 = image;
    else if (checkBoxNumber == 4)
      checkBoxImage4 = image;
  }

  private void setCheckBoxAnswerFile(int checkBoxNumber, String text)
  {
    // Numbers outside 1-4 are ignored, as in the other setters.
    if (checkBoxNumber == 1)
      checkBoxAnswerFile1 = text;
    else if (checkBoxNumber == 2)
      checkBoxAnswerFile2 = text;
    else if (checkBoxNumber == 3)
      checkBoxAnswerFile3 = text;
    else if (checkBoxNumber == 4)
      checkBoxAnswerFile4 = text;
  }
}
