/*
 * Checks that ExternalDocuments, reading a start-up file from the compiled test resources folder,
 * builds question sets from each answer-line form. The forms are text¬page, image¬page and
 * text¬image¬page, and the first answer line of a question becomes the correct answer. Each case
 * goes through the Questions that getQuestions returns. Positions are found through
 * getCorrectAnswerLocation, or compared as a set, so the test does not depend on where answers
 * land.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/**
* ExternalDocuments' reading of the start-up file and of the three answer-line forms.
*/

public class ExternalDocumentsTest {

	/**
	 * Uses target/test-classes as the base URL, so the start-up file and the pages and images it
	 * names are resolved against the folder the test resources are copied to.
	 */
	private static Questions read(String startUpFile) throws Exception {
		return new ExternalDocuments(new File("target/test-classes").toURI().toURL(), startUpFile).getQuestions();
	}

	@Test
	public void answerLinesGiveTextImagesOrBothAndTheFirstIsCorrect() throws Exception {
		Questions forms = read("forms.txt");
		// Set names come back numbered from 1 in file order, as "1: Images".
		assertArrayEquals(new Object[] {"1: Images", "2: Both", "3: Mixed"}, forms.getQuestionSetNames());

		// image¬page, with .gif, .jpg and .jpeg images
		QuestionData images = forms.getQuestionSet(0).getQuestionFromSet(0);
		assertTrue(images.hasImages());
		assertFalse(images.hasText());
		assertEquals("pages/q.html", images.getQuestionFileLocation());
		// The correct answer's box is looked up rather than assumed, and its image and answer page
		// must be those of the first answer line.
		int correct = images.getCorrectAnswerLocation();
		assertTrue(images.getCheckBoxImage(correct).getDescription().endsWith("/images/a.gif"));
		assertEquals("pages/a.html", images.getCheckBoxAnswerFile(correct));

		// text¬image¬page
		QuestionData both = forms.getQuestionSet(1).getQuestionFromSet(0);
		assertTrue(both.hasImages() && both.hasText());
		correct = both.getCorrectAnswerLocation();
		assertEquals("Alpha", both.getCheckBoxText(correct));
		assertTrue(both.getCheckBoxImage(correct).getDescription().endsWith("/images/a.gif"));
		assertEquals("pages/a.html", both.getCheckBoxAnswerFile(correct));

		// text¬page and image¬page lines in one question, after a text¬image¬page question
		QuestionSet mixedSet = forms.getQuestionSet(2);
		QuestionData mixed = mixedSet.getQuestionFromSet(0);
		// The set holds two questions and the test does not rely on their order, so it takes
		// whichever one has the mixed page.
		if(!mixed.getQuestionFileLocation().equals("pages/mixed.html"))
			mixed = mixedSet.getQuestionFromSet(1);
		Set<String> answers = new HashSet<>();
		// Boxes are numbered 1 to 4. Each answer becomes "page text image", with null where its
		// form has no text or no image. The greedy replaceAll keeps only what follows the last
		// slash, so ".../images/b.jpg" becomes "b.jpg". A set is used because the answers' order
		// may be shuffled.
		for(int i = 1; i <= 4; i++)
			answers.add(mixed.getCheckBoxAnswerFile(i) + " " + mixed.getCheckBoxText(i) + " "
					+ (mixed.getCheckBoxImage(i) == null ? null : mixed.getCheckBoxImage(i).getDescription().replaceAll(".*/", "")));
		assertEquals(new HashSet<>(Arrays.asList("pages/a.html Alpha null", "pages/b.html null b.jpg", "pages/c.html Gamma null",
				"pages/d.html null d.gif")), answers);

		// text¬page
		QuestionData text = read("missing.txt").getQuestionSet(0).getQuestionFromSet(0);
		assertTrue(text.hasText());
		assertFalse(text.hasImages());
		assertEquals("Alpha", text.getCheckBoxText(text.getCorrectAnswerLocation()));
	}
}
