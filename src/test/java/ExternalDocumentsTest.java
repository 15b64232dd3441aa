import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

/**
* ExternalDocuments' reading of the start-up file and of the three answer-line forms.
*/

public class ExternalDocumentsTest {

	private static Questions read(String startUpFile) throws Exception {
		return new ExternalDocuments(new File("target/test-classes").toURI().toURL(), startUpFile).getQuestions();
	}

	@Test
	public void answerLinesGiveTextImagesOrBothAndTheFirstIsCorrect() throws Exception {
		Questions forms = read("forms.txt");
		assertArrayEquals(new Object[] {"1: Images", "2: Both"}, forms.getQuestionSetNames());

		// image¬page, with .gif, .jpg and .jpeg images
		QuestionData images = forms.getQuestionSet(0).getQuestionFromSet(0);
		assertTrue(images.hasImages());
		assertFalse(images.hasText());
		assertEquals("pages/q.html", images.getQuestionFileLocation());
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

		// text¬page
		QuestionData text = read("missing.txt").getQuestionSet(0).getQuestionFromSet(0);
		assertTrue(text.hasText());
		assertFalse(text.hasImages());
		assertEquals("Alpha", text.getCheckBoxText(text.getCorrectAnswerLocation()));
	}
}
