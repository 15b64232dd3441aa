/*
 * Checks the text and font of ScorePanel's score labels as sets are started and scored, with two
 * sets of 2 and 3 questions.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JLabel;

import org.junit.Test;

/**
* ScorePanel's labels: not started, started, scored, started again.
*/

public class ScorePanelTest {

	/**
	 * Collects, recursively, the labels starting "Set ", which skips the heading and any other
	 * labels.
	 */
	private static List<JLabel> scores(Container container) {
		List<JLabel> labels = new ArrayList<>();
		for(Component component : container.getComponents()) {
			if(component instanceof JLabel && ((JLabel)component).getText().startsWith("Set "))
				labels.add((JLabel)component);
			if(component instanceof Container)
				labels.addAll(scores((Container)component));
		}
		return labels;
	}

	private static List<String> texts(ScorePanel panel) {
		List<String> texts = new ArrayList<>();
		for(JLabel label : scores(panel))
			texts.add(label.getText());
		return texts;
	}

	@Test
	public void labelsShowEachSetsScoreAndMarkTheCurrentSet() {
		Questions questions = new Questions();
		for(int size = 2; size <= 3; size++) {
			QuestionSet set = new QuestionSet("set " + size);
			for(int i = 0; i < size; i++)
				set.addQuestionToSet(new QuestionData("q.html", 1, "a", "b", "c", "d", "a", "b", "c", "d"));
			questions.addQuestionSet(set);
		}
		ScorePanel panel = new ScorePanel(questions);
		// Sets whose scoring has not started show "-" for their score.
		assertEquals(Arrays.asList("Set 1: - out of 2", "Set 2: - out of 3"), texts(panel));

		// Starting set index 1 shows its score and marks it in italics as the current set.
		panel.initiliseScoring(1);
		panel.addOneToScore(1);
		assertEquals(Arrays.asList("Set 1: - out of 2", "Set 2: 1 out of 3"), texts(panel));
		assertTrue(scores(panel).get(1).getFont().isItalic());

		panel.initiliseScoring(0);
		// Starting set 0 sets it to 0, keeps set 2's score of 1 and takes the italics off it.
		assertEquals(Arrays.asList("Set 1: 0 out of 2", "Set 2: 1 out of 3"), texts(panel));
		assertFalse(scores(panel).get(1).getFont().isItalic());

		panel.initiliseScoring(1);
		// Starting a set again resets its score, so set 2 goes from 1 back to 0.
		assertEquals(Arrays.asList("Set 1: 0 out of 2", "Set 2: 0 out of 3"), texts(panel));
	}
}
