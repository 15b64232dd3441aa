import java.awt.BorderLayout;
import java.awt.Container;

import javax.swing.JApplet;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
*
* This class contains the method that runs the application.
*/

public class MultipleChoiceQuestions extends JApplet {
	
	private ExternalDocuments questionAccess;
	private QuestionPanel questionPanel;
	private AnswerPanel answerPanel;
	/**
	 * These fields are created at construction, before init runs.
	 */
	private AnswerSelectionPanel answerSelections = new AnswerSelectionPanel();
	private ScorePanel scorePanel;
	private MenuPanel menuPanel = new MenuPanel(this);
	private Container content = getContentPane();
	private Questions questions;
	private QuestionSet questionSet;
	private QuestionData questionData;
	private boolean submittedCorrectAnswer = false, revealedAnswer = false, hinted = false;

	/**
	* This initialises the application required to produce interactive questions 
	* in the appropriate format.
	* It also reads in the named file that holds the locations of the question sets
	* Each question set is then read in and stored in a Questions object.
	*
	*/
	
	public void init() {
		super.init();
		try {
			// startUpFile comes from the applet parameters. Every question set is read before any
			// panel is built.
			questionAccess = new ExternalDocuments(getCodeBase(), getParameter("startUpFile"));
			questionPanel = new QuestionPanel(getCodeBase());
			answerPanel = new AnswerPanel(getCodeBase());
			questions = questionAccess.getQuestions();
		
			// The score panel shuffles every set, so it is built before the first question is taken.
			scorePanel = new ScorePanel(questions);
			// Requires at least one set with at least one question.
			questionSet = questions.getQuestionSet(0);
			questionData = questionSet.getQuestionFromSet(0);
		
			content.setLayout(new BorderLayout());
			content.add(questionPanel,BorderLayout.NORTH);
		
			JPanel eastPanel = new JPanel(new BorderLayout());
			eastPanel.add(answerSelections,BorderLayout.NORTH);
			eastPanel.add(answerPanel,BorderLayout.CENTER);

			content.add(scorePanel,BorderLayout.EAST);
			content.add(eastPanel,BorderLayout.CENTER);
			content.add(menuPanel,BorderLayout.SOUTH);

			// Must follow the panel setup, because it fills questionPanel and answerSelections.
			setCurrentQuestion(questionData);
			scorePanel.initiliseScoring(0);
		}
		catch (SecurityException se) {
			// Only SecurityException is handled here, and its message replaces the question
			// layout.
			content.setLayout(new BorderLayout());
			content.add(new JLabel("You need to set security to minimal for untrusted content!", SwingConstants.CENTER),BorderLayout.NORTH);
			content.add(new JLabel(se.toString()),BorderLayout.CENTER);
		}
	}

	/**
	* Method to display the available question sets read from the startup file
	* and to select the one desired by the user.
	*/

	public void selectQuestionSet() {
		Object[] setNames = questions.getQuestionSetNames();

		// Returns null when the dialog is cancelled, leaving the current set and score unchanged.
		// setNames[0] needs at least one set.
		String choice = (String)JOptionPane.showInputDialog(
															this,
															"Select the question set you want",
															"Question Set Selection",
															JOptionPane.QUESTION_MESSAGE,
															null,
															setNames,
															setNames[0]);

		if (choice != null) {
			questionSet = questions.getQuestionSet(choice);
			questionData = questionSet.getQuestionFromSet(0);
			setCurrentQuestion(questionData);
			scorePanel.initiliseScoring(questions.getQuestionSetLocation(questionSet));
		}
		validate();
		repaint();
	}

	/**
	* Method to remove two of the incorrect answers, only once per question.
	*/

	public void showHint() {
		// hinted is cleared by setCurrentQuestion, so one hint is allowed per question.
		if(!hinted) {
			answerSelections.giveHint(questionData.getWrongAnswerLocations());
			hinted = true;
			validate();
			repaint();
		}
		else
			JOptionPane.showMessageDialog(	this,"You've already been given a hint!","Only one hint per question!",JOptionPane.INFORMATION_MESSAGE);
	}

	/**
	* Method to reveal the correct answer without being scored points for it.
	*/

	public void showAnswer() {
		if(!submittedCorrectAnswer) {
			int correctLocation;
			revealedAnswer = true;
			// Locations are 1-based, hence the -1: location 3 picks element 2 of the answer file
			// list.
			correctLocation = questionData.getCorrectAnswerLocation();
			answerPanel.setAnswerPage((String)questionData.getAllAnswerFileLocations().elementAt(correctLocation-1));
			answerSelections.setSelectedButton(correctLocation);
			JOptionPane.showMessageDialog(this,"Click OK for next question", "The answer is on display", JOptionPane.INFORMATION_MESSAGE);
			// Moves on at once. When no questions remain, revealedAnswer stays set, so submit is
			// refused until another question is loaded.
			if(questionSet.numberOfQuestionsLeft() != 0)
				setCurrentQuestion(questionSet.getNextQuestionFromSet());
			else
				JOptionPane.showMessageDialog(this,"Please choose a new question set to try", "No Questions Left in Current Set", JOptionPane.INFORMATION_MESSAGE);
			validate();
			repaint();
		}
		else
			JOptionPane.showMessageDialog(this, "You don't need a hint!", "Already Got The Correct Answer", JOptionPane.INFORMATION_MESSAGE);
	}

	/**
	* Method to check the answer selected by the user.
	*/

	public void checkAnswer() {
		// Submit is refused after a reveal or after a correct answer, so a question scores at most
		// once.
		if(!revealedAnswer) {
			if(!submittedCorrectAnswer) {
				int correctLocation, selectedLocation;
				correctLocation = questionData.getCorrectAnswerLocation();
				selectedLocation = answerSelections.getSelectedAnswer();
				if(selectedLocation == 0)
					JOptionPane.showMessageDialog(this, "You need to select an answer first!", "No Answer Selected", JOptionPane.ERROR_MESSAGE);
				else {
					// The page for the chosen answer is shown whether it is right or wrong. Only a
					// correct choice scores and advances, so a wrong one can be tried again.
					String selectedPage = (String)questionData.getAllAnswerFileLocations().elementAt(selectedLocation-1);
					answerPanel.setAnswerPage(selectedPage);
					if(selectedLocation == correctLocation) {
						submittedCorrectAnswer = true;
						scorePanel.addOneToScore(questions.getQuestionSetLocation(questionSet));
						JOptionPane.showMessageDialog(this,"Well Done, click OK for another", "Correct Answer!", JOptionPane.INFORMATION_MESSAGE);
						if(questionSet.numberOfQuestionsLeft() != 0)
							setCurrentQuestion(questionSet.getNextQuestionFromSet());
						else
							JOptionPane.showMessageDialog(this,"Please choose a new question set to try","No Questions Left in Current Set", JOptionPane.INFORMATION_MESSAGE);
					}
				}
			}
			else
				JOptionPane.showMessageDialog(this,"You already know this is correct!?","Thinking of Cheating?", JOptionPane.INFORMATION_MESSAGE);
		}
		else
			JOptionPane.showMessageDialog(this,"Don't you trust my answer?","Thinking of Cheating?", JOptionPane.INFORMATION_MESSAGE);
		validate();
		repaint();
	}

	/**
	* Method to reset the set selection panel and answer panel
	*/

	public void resetAllPanels() {
		answerSelections.resetSelectors();
		answerPanel.resetAnswerPanel();
		validate();
		repaint();
	}

	/**
	* Method that sets the current question and answer information in the question/answer panel
	* from the info in the QuestionData object provided
	*/

	public void setCurrentQuestion(QuestionData questionData) {
		// If the question has neither images nor text, the selectors keep their previous layout.
		this.questionData = questionData;
		questionPanel.setQuestionPage(questionData.getQuestionFileLocation());
		questionPanel.setQuestionNumber(questionSet.lastQuestionAccessed()+1,questionSet.numberOfQuestionsInSet());
		if(questionData.hasImages() && questionData.hasText())
			answerSelections.setBothSelectors(questionData.getAllCheckBoxesText(), questionData.getAllImageFileLocations());
		else if(questionData.hasImages() && !questionData.hasText())
			answerSelections.setImageOnlySelectors(questionData.getAllImageFileLocations());
	 	else if(!questionData.hasImages() && questionData.hasText())
	 		answerSelections.setTextOnlySelectors(questionData.getAllCheckBoxesText());
		
		answerPanel.resetAnswerPanel();
		// Clears the per-question state so hint, reveal and submit are available again for the new
		// question.
		submittedCorrectAnswer = false;
		revealedAnswer = false;
		hinted = false;
		validate();
		repaint();
	}

/**
* Method that starts the application - called by browser/appletviewer
*/
	
	public void start() {
		super.start();
	}

/**
* Method that stops the application - called by browser/appletviewer
*/
	public void stop() {
		super.stop();
	}
}
