import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StreamTokenizer;
import java.net.URL;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ImageIcon;

/**
* This class contains the methods required to read in and interpret the question sets
* contained in the external documents.
*/

public class ExternalDocuments {

	private URL codeBase = null;
	private Questions questions;

	/**
	* Constructor method for the ExternalDocuments class.
	* It takes a URL document codebase and the name of the file containing
	* the information about the individual question sets.
	*/

	public ExternalDocuments (URL codeBase, String setFileNames) {

		// All question sets are read here in the constructor. A set file that fails partway still
		// adds a set holding whatever questions were parsed before the failure.
		questions = new Questions();
		this.codeBase = codeBase;

		// Read in the questionset locations
		Vector newQuestionSets = readQuestionSetsIn(setFileNames);

		// For each set read in the questions and answers
		for(int i = 0; i < newQuestionSets.size(); i++) {
			// Each entry holds the set name, then its file name. Any further pairs on the same
			// line are not used.
			Vector setRead = (Vector)newQuestionSets.elementAt(i);
			QuestionSet currentQS = readQuestionSetData((String)setRead.elementAt(0), (String)setRead.elementAt(1));
			questions.addQuestionSet(currentQS);
		}
	}

	/**
	* Method that reads in a file containing information about the individual
	* question sets. The information is read in in pairs and stored in a Vector.
	* The names of the question sets and their location are stored together as
	* a folder containing the question sets are read in turn.
	*/
	
	private Vector readQuestionSetsIn(String fileName) {
		Vector setInfo = new Vector(0);
		String questionSetData = "";
		String setName = null, setFileName = null;

		try {
			URL qsFile = null;

			try {
				qsFile = new URL(codeBase, fileName);
			}
			catch(IOException e) {
				System.err.println("There has been a problem with the file: " + fileName); 
				System.err.println("There has been an error creating the document codebase of the file!");
				e.printStackTrace();
			}

			DataInputStream input = new DataInputStream(qsFile.openStream());
			InputStreamReader ir = new InputStreamReader(input);
			BufferedReader br = new BufferedReader(ir);
			StreamTokenizer st = new StreamTokenizer(br);

			// Every character from space up is a word character, and control characters are
			// whitespace. Space is made a word character again after the whitespace range claims
			// it, so a whole line, spaces included, comes back as one word token.
			st.resetSyntax();
			st.wordChars(32, 255);
			st.whitespaceChars(0, 32);
			st.wordChars(32, 32);
			st.eolIsSignificant(true);

			while (st.nextToken() != StreamTokenizer.TT_EOF) {

				Vector questionSetInformation = new Vector();

				switch (st.ttype) {

					// There is no break, so the word falls through and the line is split at once.
					// The end-of-line token that follows finds the data empty and adds nothing.
					case StreamTokenizer.TT_WORD:
						questionSetData = st.sval;
	
					case StreamTokenizer.TT_EOL:
	
						// Fields are separated by the ¬ character in name¬file pairs. A line with
						// an odd number of fields makes the second nextToken throw
						// NoSuchElementException.
						StringTokenizer fields = new StringTokenizer(questionSetData, "\u00AC");
					
						while (fields.hasMoreTokens()) {
							setName = fields.nextToken();
							setFileName = fields.nextToken();
							questionSetInformation.addElement(setName);
							questionSetInformation.addElement(setFileName);
						}
						if(!questionSetInformation.isEmpty())
							setInfo.addElement(questionSetInformation);
						questionSetData = "";
						setName = null;
						setFileName = null;
					break;
				}
			}
			br.close();
		}
		catch(IOException e) {
			System.err.println("There has been a problem with the file: " + fileName); 
			e.printStackTrace();
		}
		return setInfo;
	}

	/**
	* This method reads in the text files containing the actual questions themselves.
	* The data is read in on a line by line basis. The first line is the question text
	* the subsequent lines are the checkbox data.
	*/
	
	private QuestionSet readQuestionSetData(String name, String fileName) {
		// Initialise variables
		QuestionSet qs = new QuestionSet(name);
		String questionData = "";
		String questionText = null;
		String[] answerLocationText = new String[4];
		String[] answerLocationPic = new String[4];
		String[] answerLocationFile = new String[4];
		String textOrImage = null;
		boolean hasAnswerImages = false, hasAnswerText = false;

		try {
			URL questionFile = null;
			try {
				questionFile = new URL(codeBase, fileName);
			}
			catch(IOException e) {
				System.err.println("There has been a problem with the file: "+fileName); 
				System.err.println("There has been an error creating the document codebase of the file!");
				e.printStackTrace();
			}

			DataInputStream input = new DataInputStream(questionFile.openStream());
			InputStreamReader ir = new InputStreamReader(input);
			BufferedReader br = new BufferedReader(ir);
			StreamTokenizer st = new StreamTokenizer(br);

			st.resetSyntax();
			st.wordChars(32, 255);
			st.whitespaceChars(0, 30);
			st.wordChars(32, 32);
			st.eolIsSignificant(true);

			// Counts word tokens within the current five-line block: 0 is the question text, and 1
			// to 4 are the answer lines.
			int lineNumber = 0;

			while (st.nextToken() != StreamTokenizer.TT_EOF) {
				switch (st.ttype) {
					case StreamTokenizer.TT_WORD:
						questionData = st.sval;

						if(lineNumber == 0)
							questionText = questionData;

						if(lineNumber >= 1 && lineNumber <= 4) {
							StringTokenizer fields = new StringTokenizer(questionData,"\u00AC");
							
							while(fields.hasMoreTokens()) {
								// Three fields set both flags. With two fields, the first is taken
								// as an image when its extension matches, otherwise as checkbox
								// text, and the second is the answer page.
								if(fields.countTokens() == 3) {
									answerLocationText[lineNumber - 1] = fields.nextToken();
									answerLocationPic[lineNumber - 1] = fields.nextToken();
									answerLocationFile[lineNumber - 1] = fields.nextToken();

									hasAnswerImages = true;
									hasAnswerText = true;
								}
								else if(fields.countTokens() == 2) {
									textOrImage = fields.nextToken();

									if(isImageFile(textOrImage)) {
										answerLocationPic[lineNumber - 1] = textOrImage;
										hasAnswerImages = true;
									}
									else {
										answerLocationText[lineNumber - 1] = textOrImage;
										hasAnswerText =true;
									}
									answerLocationFile[lineNumber - 1] = fields.nextToken();
								}
							}
						}
						lineNumber++;
					// Word tokens fall through to this break. End-of-line tokens only end the
					// switch, so blank lines do not advance the count.
					case StreamTokenizer.TT_EOL:
					break;

				}
				// After the fifth line one question is built, using the constructor chosen by the
				// flags gathered over its answer lines. With neither flag set, no question is
				// added. The count, flags, texts and images then restart for the next block.
				if(lineNumber == 5) {
						if(hasAnswerText && hasAnswerImages)
							qs.addQuestionToSet(new QuestionData(questionText, 1, getImage(answerLocationPic[0]), getImage(answerLocationPic[1]), getImage(answerLocationPic[2]), getImage(answerLocationPic[3]), answerLocationText[0], answerLocationText[1], answerLocationText[2], answerLocationText[3], answerLocationFile[0], answerLocationFile[1], answerLocationFile[2], answerLocationFile[3]));
						else if(hasAnswerImages && !hasAnswerText)
							qs.addQuestionToSet(new QuestionData(questionText, 1, getImage(answerLocationPic[0]), getImage(answerLocationPic[1]), getImage(answerLocationPic[2]), getImage(answerLocationPic[3]), answerLocationFile[0],answerLocationFile[1], answerLocationFile[2],answerLocationFile[3]));
						else if(!hasAnswerImages && hasAnswerText)
							qs.addQuestionToSet(new QuestionData(questionText, 1, answerLocationText[0], answerLocationText[1], answerLocationText[2], answerLocationText[3], answerLocationFile[0],answerLocationFile[1], answerLocationFile[2],answerLocationFile[3]));

						hasAnswerText = hasAnswerImages = false;
						answerLocationText = new String[4];
						answerLocationPic = new String[4];
						lineNumber = 0;
				}
				questionData = "";
			}
			br.close();
		}
		catch(IOException e) {
			System.err.println("Can't read in the questionset file: " + fileName);
			e.printStackTrace();
		}

		return qs;
	}

	/**
	* Method that is used to return a boolean telling the program if what was read in is
	* likely to be an image or not. It uses the file name's extension as a guide.
	*/
	
	private boolean isImageFile (String checkString) {
		// The extension test is case-sensitive, so a name ending .GIF counts as text.
		if(checkString.endsWith(".gif") || checkString.endsWith(".jpg") || checkString.endsWith(".jpeg")) {
			return true;
		}
		else
			return false;
	}

	/**
	* Method that converts a string containing the location of an image to that image
	* stored as an ImageIcon file for use with CheckBox images.
	*/
	
	private ImageIcon getImage(String location) {
			URL imageURL = null;
		try {
			// location is resolved against the codebase. If that fails, imageURL stays null and the
			// answer has no image, as a text-only line in a question with image lines.
			imageURL = new URL(codeBase, location);
		}
		catch (IOException e) {
			System.err.println("There has been a problem with the file: " + location); 
			System.err.println("There has been an error creating the document codebase of the file!");
			e.printStackTrace();
		}
		return imageURL == null ? null : new ImageIcon(imageURL);
	}

	/**
	* Method to return the complete set of questions read in
	*/

	public Questions getQuestions() {
		return questions;
	}
}
