/*
 * Checks that after randomise a set of three counts its first question as shown, and that
 * getNextQuestionFromSet then gives each remaining question once until none are left.
 */
import static org.junit.Assert.assertEquals;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/**
* QuestionSet's walk from its first question to its end.
*/

public class QuestionSetTest {

	@Test
	public void walkShowsEachQuestionOnceAndEndsWithNoneLeft() {
		QuestionSet set = new QuestionSet("set");
		for(int i = 0; i < 3; i++)
			set.addQuestionToSet(new QuestionData("q" + i + ".html", 1, "a", "b", "c", "d", "a", "b", "c", "d"));
		set.randomise();
		Set<String> seen = new HashSet<>();
		seen.add(set.getQuestionFromSet(0).getQuestionFileLocation());
		// Reading question 0 leaves 2 of the 3 questions.
		assertEquals(2, set.numberOfQuestionsLeft());
		while(set.numberOfQuestionsLeft() != 0)
			seen.add(set.getNextQuestionFromSet().getQuestionFileLocation());
		assertEquals(3, seen.size());
		// The last question reached has index 2, the third.
		assertEquals(2, set.lastQuestionAccessed());
	}
}
