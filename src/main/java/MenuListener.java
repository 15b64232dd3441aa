import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
* This class listens for user menu selections and performs appropriate actions.
*/

public class MenuListener implements ActionListener {

	private MultipleChoiceQuestions parent;
	
	public MenuListener(MultipleChoiceQuestions parent) {
		this.parent = parent;
	}
	
	/**
	* Method that performs the appropriate actions for each menu selection.
	*/
	
	public void actionPerformed(ActionEvent ae) {
		// Commands must match the menu's action command strings exactly, case included, and an
		// unmatched command does nothing. Help opens a new dialog on each selection.
		if(ae.getActionCommand().equals("QuestionSet"))
			parent.selectQuestionSet();
		else if(ae.getActionCommand().equals("Help"))
			new HelpPanel(parent);
		else if(ae.getActionCommand().equals("Hint"))
			parent.showHint();
		else if(ae.getActionCommand().equals("Reveal"))
			parent.showAnswer();
		else if(ae.getActionCommand().equals("Submit"))
			parent.checkAnswer();
		else if(ae.getActionCommand().equals("Reset"))
			parent.resetAllPanels();
		else if(ae.getActionCommand().equals("Refresh")) {
			parent.validate();
			parent.repaint();
		}
	}
}
