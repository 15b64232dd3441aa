import java.awt.BorderLayout;
import java.awt.Dimension;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.text.AbstractDocument;

/**
* This class contains the panel that holds the scrollable pages containing the
* answers to be displayed to the student user.
*/

public class AnswerPanel extends JPanel {

	private String url = "";
	private URL codeBase = null, answerURL = null;
	private JEditorPane answerScreen;
	private JScrollPane scroller;
	private JLabel defaultLabel;
	private JLabel missingPageLabel, missingPageNameLabel;

	/**
	* Constructor method that sets up the answer display panel.
	*/
	
	public AnswerPanel(URL codeBase) {
		answerScreen = new JEditorPane();
		scroller = new JScrollPane(answerScreen);
		defaultLabel = new JLabel("Solutions will appear here once you've pressed submit or reveal", SwingConstants.CENTER);

		setLayout(new BorderLayout());
		setPreferredSize(new Dimension(180,180));
		setBorder(BorderFactory.createTitledBorder("Answers..."));

		this.codeBase = codeBase;
		answerScreen.setEditable(false);

		// Needs answerScreen, scroller and defaultLabel to be built already. The panel starts out
		// showing the default label.
		resetAnswerPanel();
	}
	
	/**
	* Method that displays the answer page at the URL location provided
	*/
	
	public void setAnswerPage(String pageLocation) {
		try {	
			// Clears whichever label is showing before the page or the missing-page labels are
			// added.
			removeAnswerPanelLabel();
			// The location is appended to the codebase text, not resolved against it, so it must
			// be a path relative to the codebase directory.
			url = codeBase + pageLocation;
			answerURL = new URL(url);
			// Opened synchronously, so that a missing page throws into the catch below.
			((AbstractDocument)answerScreen.getDocument()).setAsynchronousLoadPriority(-1);
			answerScreen.setPage(answerURL);
			add(scroller, BorderLayout.CENTER);
		}
		catch (Exception e) {
			try {
				remove(scroller);
			}
			catch (NullPointerException npe) {
			}
			add(missingPageLabel = new JLabel("An answer page appears to be missing. Please contact the Course Lecturer"), BorderLayout.NORTH);
			add(missingPageNameLabel = new JLabel("The missing page is :"+pageLocation), BorderLayout.CENTER);
		}

		setVisible(true);
		answerScreen.setVisible(true);
		validate();
		repaint();
	}

	/**
	* Method to reset the panel ready for use with the next question/answer pair
	*/
	
	public void resetAnswerPanel() {
		try {
			remove(scroller);
		}
		catch (NullPointerException npe) {
			System.out.println("inside reset answer panel got null pointer");
		}
		removeAnswerPanelLabel();
		add(defaultLabel, BorderLayout.CENTER);
	}

	/**
	* Method to remove the label that is being displayed
	*/
	
	public void removeAnswerPanelLabel() {
		try {
			// defaultLabel goes first because it always exists. The missing-page labels stay null
			// until a page fails, and remove throws on null, which the catch absorbs.
			remove(defaultLabel);
			remove(missingPageLabel);
			remove(missingPageNameLabel);
		}
		catch (NullPointerException npe) {
		}
	}
}
