/*
 * Checks that randomiseAnswerLocations moves each answer's text, image and answer page together,
 * and that the correct location follows the correct answer. It also checks that the shuffle
 * changes the order.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import javax.swing.ImageIcon;

import org.junit.Test;

/**
* QuestionData's shuffle of its answers.
*/

public class QuestionDataTest {

	private static ImageIcon icon(String description) {
		ImageIcon icon = new ImageIcon();
		icon.setDescription(description);
		return icon;
	}

	@Test
	public void shuffleKeepsEachAnswerTogetherAndFollowsTheCorrectOne() {
		// The correct answer is 2, which holds "b". Each answer's icon description equals its
		// text, and its page is its text plus ".html", so the checks below can detect a mismatch.
		QuestionData data = new QuestionData("q.html", 2, icon("a"), icon("b"), icon("c"), icon("d"),
				"a", "b", "c", "d", "a.html", "b.html", "c.html", "d.html");
		Set<String> orders = new HashSet<>();
		for(int i = 0; i < 50; i++) {
			data.randomiseAnswerLocations();
			for(int box = 1; box <= 4; box++) {
				assertEquals(data.getCheckBoxText(box), data.getCheckBoxImage(box).getDescription());
				assertEquals(data.getCheckBoxText(box) + ".html", data.getCheckBoxAnswerFile(box));
			}
			int correct = data.getCorrectAnswerLocation();
			assertEquals("b", data.getCheckBoxText(correct));
			// The three wrong locations are exactly the boxes other than the correct one.
			assertEquals(3, data.getWrongAnswerLocations().size());
			assertFalse(data.getWrongAnswerLocations().contains(correct));
			orders.add(data.getAllCheckBoxesText().toString());
		}
		// Fails only if all 50 shuffles give the same order.
		assertTrue(orders.size() > 1);
	}
}
