import javax.swing.JButton;
import javax.swing.JPanel;

/**
* This class holds the menu buttons that the user selects actions with.
*/

public class MenuPanel extends JPanel {

	/**
	* Constructor method that creates one button for each menu selection, each heard
	* by a MenuListener on the parent. A button's text is its action command.
	*/
	
	public MenuPanel(MultipleChoiceQuestions parent) {
		String[] commands = {"QuestionSet", "Submit", "Reveal", "Hint", "Reset", "Refresh", "Help"};
		MenuListener listener = new MenuListener(parent);

		for(int i = 0; i < commands.length; i++) {
			JButton button = new JButton(commands[i]);
			button.addActionListener(listener);
			add(button);
		}
	}
}
