/*
 * Runs the whole applet as AppletHost.main starts it, then checks each menu action. It works by
 * finding components through a depth-first walk of the container tree and clicking buttons on the
 * event thread with invokeAndWait. Each dialog the applet opens is caught by this AWT window
 * listener and recorded. The atOpen hook is run, and the dialog is then closed from a queued task,
 * so the click that opened it returns once it has closed. JUnit makes a new instance per test, so
 * choice, closeWith, atOpen and dialogs start fresh each time.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;
import javax.swing.event.HyperlinkEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
* The jobs of shared/JOBS.md, each through MultipleChoiceQuestions as AppletHost starts it,
* with the menu buttons clicked by their action commands. JOptionPane dialogs are modal:
* each one is closed as it opens, by the button named in closeWith, and kept in dialogs.
*/

public class MultipleChoiceQuestionsTest implements AWTEventListener {

	/**
	 * Each question's correct answer in the default question sets, used to tell correct buttons
	 * from wrong ones by their text.
	 */
	private static final List<String> CORRECT = Arrays.asList("Mercury", "Jupiter", "Paris", "Tokyo");
	private static final String TEST_DATA = "target/test-classes";

	private MultipleChoiceQuestions applet;
	private List<JDialog> dialogs = new ArrayList<>();
	/**
	 * choice is selected in every combo box of the next dialog, for the question set chooser;
	 * closeWith is the text of the button that closes it.
	 */
	private String choice, closeWith = "OK";
	/**
	 * Runs while a dialog is open, before it is closed, so a test can read the applet's state as
	 * it stands during that dialog.
	 */
	private Runnable atOpen = () -> { };

	@Before
	public void listen() {
		// Only window events are needed, to see each dialog open.
		Toolkit.getDefaultToolkit().addAWTEventListener(this, AWTEvent.WINDOW_EVENT_MASK);
	}

	@After
	public void close() {
		Toolkit.getDefaultToolkit().removeAWTEventListener(this);
		// Disposing every frame keeps one test's window out of the next test's search of
		// Frame.getFrames.
		for(Frame frame : Frame.getFrames())
			frame.dispose();
	}

	public void eventDispatched(AWTEvent event) {
		// Only the opening of a JDialog matters; other window events and windows are ignored.
		if(event.getID() != WindowEvent.WINDOW_OPENED || !(event.getSource() instanceof JDialog))
			return;
		JDialog dialog = (JDialog)event.getSource();
		dialogs.add(dialog);
		atOpen.run();
		// The task is queued rather than run now, so the dialog is already showing when it runs. A
		// modal dialog keeps pumping events, so the task runs inside that loop, and clicking the
		// button ends the dialog's blocking show.
		SwingUtilities.invokeLater(() -> {
			for(JComboBox box : find(dialog, JComboBox.class))
				box.setSelectedItem(choice);
			for(JButton button : find(dialog, JButton.class))
				if(button.getText().equals(closeWith))
					button.doClick();
		});
	}

	@Test
	public void startShowsTheFirstQuestionOfTheFirstSet() throws Exception {
		start();
		assertEquals("Questions... Q1 of 2", questionTitle());
		List<String> answers = answers();
		// The first question is picked at random from the two planet questions, so the expected
		// answers depend on which one came up.
		if(answers.contains("Mercury"))
			assertEquals(Arrays.asList("Earth", "Mars", "Mercury", "Venus"), sorted(answers));
		else
			assertEquals(Arrays.asList("Earth", "Jupiter", "Neptune", "Saturn"), sorted(answers));
		// The question page may still be loading, so its text is polled for.
		waitForText(QuestionPanel.class, answers.contains("Mercury") ? "closest to the Sun" : "the largest");
		assertEquals(Arrays.asList("Set 1: 0 out of 2", "Set 2: - out of 2"), scores());
		// Label 0 is the "Question Sets Scores" heading, so label 1 is set 1's score, in italics
		// as the current set.
		assertTrue(find(panel(ScorePanel.class), JLabel.class).get(1).getFont().isItalic());
		List<String> commands = new ArrayList<>();
		for(AbstractButton button : find(panel(MenuPanel.class), AbstractButton.class))
			commands.add(button.getActionCommand());
		// The buttons' action commands are their texts, in the menu's order.
		assertEquals(Arrays.asList("QuestionSet", "Submit", "Reveal", "Hint", "Reset", "Refresh", "Help"), commands);
	}

	@Test
	public void questionSetChoiceShowsThatSetAndCancelKeepsTheCurrentOne() throws Exception {
		start();
		choice = "2: Capital cities";
		click("QuestionSet");
		assertTrue(answers().contains("Paris") || answers().contains("Tokyo"));
		assertEquals("Questions... Q1 of 2", questionTitle());
		// Choosing set 2 starts its scoring, turning its "-" into 0.
		assertEquals(Arrays.asList("Set 1: 0 out of 2", "Set 2: 0 out of 2"), scores());
		List<String> before = answers();
		choice = "1: Planets";
		// Cancel is clicked this time, so the answers shown must stay as they were.
		closeWith = "Cancel";
		click("QuestionSet");
		assertEquals(before, answers());
		assertEquals(Arrays.asList("Question Set Selection", "Question Set Selection"), titles());
	}

	@Test
	public void submitScoresOnlyTheCorrectAnswerOnce() throws Exception {
		start();
		// Submit with nothing selected opens "No Answer Selected".
		click("Submit");
		String wrong = wrongAnswer();
		select(wrong);
		// A wrong Submit shows the answer page but opens no dialog and adds nothing to the score.
		click("Submit");
		waitForText(AnswerPanel.class, "Wrong: " + wrong);
		assertEquals("Set 1: 0 out of 2", scores().get(0));
		select(correctAnswer());
		click("Submit");
		assertEquals("Questions... Q2 of 2", questionTitle());
		select(correctAnswer());
		click("Submit");
		click("Submit");
		click("Reveal");
		// Six clicks give six titles, although the wrong Submit opens none, so one later click
		// opens two dialogs.
		assertEquals(Arrays.asList("No Answer Selected", "Correct Answer!", "Correct Answer!", "No Questions Left in Current Set",
				"Thinking of Cheating?", "Already Got The Correct Answer"), titles());
		// Only the two correct submissions count; the repeated Submit and the Reveal add nothing.
		assertEquals("Set 1: 2 out of 2", scores().get(0));
	}

	@Test
	public void revealShowsTheCorrectAnswerAndMovesOnWithoutScoring() throws Exception {
		start();
		String correct = correctAnswer();
		List<Object> seen = new ArrayList<>();
		// Reveal moves on to the next question, so the selection and the answer panel's pane are
		// captured while its dialog is still open.
		atOpen = () -> {
			seen.add(selectedAnswer());
			seen.addAll(find(panel(AnswerPanel.class), JEditorPane.class));
		};
		click("Reveal");
		// Reveal selects the correct answer button.
		assertEquals(correct, seen.get(0));
		// The captured pane is polled, since the panel shows the next question once the dialog
		// closes.
		waitForText((JEditorPane)seen.get(1), "Right: " + correct);
		assertEquals("Questions... Q2 of 2", questionTitle());
		click("Reveal");
		click("Submit");
		assertEquals(Arrays.asList("The answer is on display", "The answer is on display", "No Questions Left in Current Set",
				"Thinking of Cheating?"), titles());
		// Revealed answers never add to the score.
		assertEquals("Set 1: 0 out of 2", scores().get(0));
	}

	@Test
	public void hintRemovesTwoWrongAnswersAndTheSelectionOncePerQuestion() throws Exception {
		start();
		String correct = correctAnswer();
		select(wrongAnswer());
		click("Hint");
		// The hint leaves two answers, the correct one among them, and clears the wrong selection,
		// so the next Submit finds none selected.
		assertEquals(2, answers().size());
		assertTrue(answers().contains(correct));
		click("Submit");
		// A second hint on the same question is refused with a dialog.
		click("Hint");
		assertEquals(Arrays.asList("No Answer Selected", "Only one hint per question!"), titles());
	}

	@Test
	public void resetClearsTheSelectionAndTheAnswerPage() throws Exception {
		start();
		String wrong = wrongAnswer();
		select(wrong);
		click("Submit");
		waitForText(AnswerPanel.class, "Wrong: " + wrong);
		click("Reset");
		assertNull(selectedAnswer());
		// Reset removes the answer page's pane and restores the placeholder label.
		assertTrue(find(panel(AnswerPanel.class), JEditorPane.class).isEmpty());
		assertEquals("Solutions will appear here once you've pressed submit or reveal", labels(AnswerPanel.class).get(0));
	}

	@Test
	public void refreshLaysOutTheApplet() throws Exception {
		start();
		// invalidate marks the applet as needing layout, so isValid turns true only if Refresh
		// lays it out again.
		applet.invalidate();
		assertFalse(applet.isValid());
		click("Refresh");
		assertTrue(applet.isValid());
	}

	@Test
	public void helpShowsTheHelpPageFollowsItsLinksOrSaysItIsMissing() throws Exception {
		start();
		List<JEditorPane> panes = new ArrayList<>();
		// Captures the help dialog's editor pane at the moment it opens.
		atOpen = () -> panes.addAll(find(dialogs.get(0), JEditorPane.class));
		click("Help");
		assertEquals("Multiple Choice Questions Help", dialogs.get(0).getTitle());
		JEditorPane pane = panes.get(0);
		waitForText(pane, "The buttons");
		URL link = new URL(applet.getCodeBase(), "QuestionSets/planets1.html");
		// Activating a link in the help pane must load the linked question page into the same
		// pane.
		SwingUtilities.invokeAndWait(() -> pane.fireHyperlinkUpdate(new HyperlinkEvent(pane, HyperlinkEvent.EventType.ACTIVATED, link)));
		waitForText(pane, "closest to the Sun");

		close();
		// Restarts with a new window; dialogs keeps the help dialog, so the next one is at index
		// 1.
		listen();
		start(TEST_DATA, "forms.txt");
		// With the test data folder as code base, Help opens the error dialog instead of the help
		// page.
		click("Help");
		assertEquals("Sorry there has been an error", dialogs.get(1).getTitle());
	}

	@Test
	public void answerFormsShowLetterButtonsImagesAndTexts() throws Exception {
		start(TEST_DATA, "forms.txt");
		// Image-only answers label their buttons A to D and show four icons.
		assertEquals(Arrays.asList("A", "B", "C", "D"), answers());
		assertEquals(4, images());
		click("Hint");
		assertEquals(2, answers().size());
		// The hint removes two answers together with their images.
		assertEquals(2, images());
		choice = "2: Both";
		click("QuestionSet");
		assertEquals(Arrays.asList("Alpha", "Beta", "Delta", "Gamma"), sorted(answers()));
		assertEquals(4, images());
	}

	@Test
	public void missingPagesAreNamedInTheirPanelsAndLaterPagesShowAgain() throws Exception {
		start(TEST_DATA, "missing.txt");
		// A question page that cannot be found is replaced by a label naming it.
		assertEquals("The missing page is :pages/none.html", ((JLabel)center(QuestionPanel.class)).getText());
		choice = "2: Images";
		click("QuestionSet");
		waitForText(QuestionPanel.class, "Page q");
		assertTrue(center(QuestionPanel.class) instanceof JScrollPane);
		choice = "1: Missing";
		click("QuestionSet");
		// Returning to set 1 must show the missing-page label again, after set 2's page was shown.
		assertEquals("The missing page is :pages/none.html", ((JLabel)center(QuestionPanel.class)).getText());

		select("Gamma");
		click("Submit");
		waitForText(AnswerPanel.class, "Page c");
		select("Beta");
		click("Submit");
		// A missing answer page replaces the earlier page's pane with a label.
		assertEquals("The missing page is :pages/gone.html", ((JLabel)center(AnswerPanel.class)).getText());
		assertTrue(find(panel(AnswerPanel.class), JEditorPane.class).isEmpty());
		select("Delta");
		click("Submit");
		waitForText(AnswerPanel.class, "Page d");
		// A found answer page after a missing one must be shown in a scroll pane again.
		assertTrue(center(AnswerPanel.class) instanceof JScrollPane);
	}

	@Test
	public void eachQuestionOfTheFirstSetComesOnce() throws Exception {
		// The question order is random, so the check is repeated to catch a question coming twice.
		for(int i = 0; i < 10; i++) {
			start();
			Set<String> seen = new HashSet<>();
			seen.add(correctAnswer());
			select(correctAnswer());
			click("Submit");
			seen.add(correctAnswer());
			// Each question has a different correct answer, so two distinct answers mean two
			// distinct questions.
			assertEquals(2, seen.size());
			// start opens a new window each time, and this one is disposed so the next round finds
			// only its own.
			SwingUtilities.getWindowAncestor(applet).dispose();
		}
	}

	/**
	 * Takes the applet from the showing frame, since disposed frames stay listed in
	 * Frame.getFrames. The empty invokeAndWait waits until the event thread has handled everything
	 * queued so far.
	 */
	private void start(String... args) throws Exception {
		AppletHost.main(args);
		for(Frame frame : Frame.getFrames())
			if(frame.isShowing())
				applet = find(frame, MultipleChoiceQuestions.class).get(0);
		SwingUtilities.invokeAndWait(() -> { });
	}

	/**
	 * invokeAndWait returns only after the action and any dialog it opened have finished.
	 */
	private void click(String command) throws Exception {
		for(AbstractButton button : find(panel(MenuPanel.class), AbstractButton.class))
			if(button.getActionCommand().equals(command))
				SwingUtilities.invokeAndWait(button::doClick);
	}

	private void select(String answer) throws Exception {
		for(JRadioButton button : find(panel(AnswerSelectionPanel.class), JRadioButton.class))
			if(button.getText().equals(answer))
				SwingUtilities.invokeAndWait(button::doClick);
	}

	/**
	 * Returns the first match of the depth-first search.
	 */
	private Container panel(Class<? extends Container> type) {
		return find(applet, type).get(0);
	}

	private String questionTitle() {
		return ((TitledBorder)((JComponent)panel(QuestionPanel.class)).getBorder()).getTitle();
	}

	/**
	 * QuestionPanel and AnswerPanel place their page, or the label naming a missing one, in the
	 * center of a BorderLayout.
	 */
	private Component center(Class<? extends Container> type) {
		return ((BorderLayout)panel(type).getLayout()).getLayoutComponent(BorderLayout.CENTER);
	}

	private List<String> answers() {
		List<String> answers = new ArrayList<>();
		for(JRadioButton button : find(panel(AnswerSelectionPanel.class), JRadioButton.class))
			answers.add(button.getText());
		return answers;
	}

	private String selectedAnswer() {
		for(JRadioButton button : find(panel(AnswerSelectionPanel.class), JRadioButton.class))
			if(button.isSelected())
				return button.getText();
		return null;
	}

	/**
	 * Returns null when no answer is in CORRECT, as with the test data's answers.
	 */
	private String correctAnswer() {
		for(String answer : answers())
			if(CORRECT.contains(answer))
				return answer;
		return null;
	}

	private String wrongAnswer() {
		for(String answer : answers())
			if(!CORRECT.contains(answer))
				return answer;
		return null;
	}

	/**
	 * Counts labels with an icon, which is how answer images are shown.
	 */
	private int images() {
		int images = 0;
		for(JLabel label : find(panel(AnswerSelectionPanel.class), JLabel.class))
			if(label.getIcon() != null)
				images++;
		return images;
	}

	private List<String> labels(Class<? extends Container> type) {
		List<String> labels = new ArrayList<>();
		for(JLabel label : find(panel(type), JLabel.class))
			labels.add(label.getText());
		return labels;
	}

	private List<String> scores() {
		List<String> scores = labels(ScorePanel.class);
		// Removing the heading leaves only the per-set score labels.
		scores.remove("Question Sets Scores");
		return scores;
	}

	private List<String> titles() {
		List<String> titles = new ArrayList<>();
		for(JDialog dialog : dialogs)
			titles.add(dialog.getTitle());
		return titles;
	}

	private void waitForText(Class<? extends Container> type, String part) throws Exception {
		waitForText(find(panel(type), JEditorPane.class).get(0), part);
	}

	/**
	 * Polls up to 100 times, 50 ms apart, so about 5 seconds, and then asserts.
	 */
	private static void waitForText(JEditorPane pane, String part) throws Exception {
		for(int i = 0; i < 100 && !pane.getDocument().getText(0, pane.getDocument().getLength()).contains(part); i++)
			Thread.sleep(50);
		assertTrue(pane.getDocument().getText(0, pane.getDocument().getLength()).contains(part));
	}

	private static List<String> sorted(List<String> list) {
		List<String> sorted = new ArrayList<>(list);
		sorted.sort(null);
		return sorted;
	}

	/**
	 * Depth-first and recursive, so components nested at any depth are found, in the order they
	 * were added.
	 */
	private static <T> List<T> find(Container container, Class<T> type) {
		List<T> found = new ArrayList<>();
		for(Component component : container.getComponents()) {
			if(type.isInstance(component))
				found.add(type.cast(component));
			if(component instanceof Container)
				found.addAll(find((Container)component, type));
		}
		return found;
	}
}
