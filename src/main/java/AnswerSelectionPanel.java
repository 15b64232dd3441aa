import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.Random;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;

/**
* This class holds the panel that contains the answer selection area for the
* student user.
*/

public class AnswerSelectionPanel extends JPanel {

	private ButtonGroup buttonGroup = new ButtonGroup();
	private JRadioButton buttonOne, buttonTwo, buttonThree, buttonFour;
	private JLabel buttonIconLabelOne, buttonIconLabelTwo, buttonIconLabelThree, buttonIconLabelFour;
	private Vector defaultCheckBoxText = new Vector(4);

	/**
	* Constructor method that creates the selection panel
	*/
	
	public AnswerSelectionPanel() {
		super();
		// With buttons and image labels, the eight components form a 2x4 grid with the buttons
		// above their images. With buttons alone the grid is 2x2.
		setLayout(new GridLayout(2,4));
		setPreferredSize(new Dimension(180,180));
		setBorder(BorderFactory.createTitledBorder("Please select an answer"));
		// These letters are used as button text when a question has images only.
		defaultCheckBoxText.addElement("A");
		defaultCheckBoxText.addElement("B");
		defaultCheckBoxText.addElement("C");
		defaultCheckBoxText.addElement("D");
	}

	/**
	* Method to display only the text selectors on the panel
	*/
	
	public void setTextOnlySelectors(Vector textInfo) {
		removeButtons();
		// textInfo must hold at least four Strings, one per button, in position order 1 to 4.
		buttonOne = new JRadioButton((String)textInfo.elementAt(0),false);
		buttonTwo = new JRadioButton((String)textInfo.elementAt(1),false);
		buttonThree = new JRadioButton((String)textInfo.elementAt(2),false);
		buttonFour = new JRadioButton((String)textInfo.elementAt(3),false);

		add(buttonOne);
		add(buttonTwo);
		add(buttonThree);
		add(buttonFour);
		buttonGroup.add(buttonOne);
		buttonGroup.add(buttonTwo);
		buttonGroup.add(buttonThree);
		buttonGroup.add(buttonFour);

		// Image labels from a previous question are dropped so a text-only layout shows no stale
		// pictures.
		removeLabels();
		validate();
		repaint();
	}

	/**
	* Method to display both text and image checkboxes
	*/
	
	public void setBothSelectors(Vector textInfo, Vector imageInfo) {
		// Buttons are added before the labels so they take the first grid row.
		setTextOnlySelectors(textInfo);
		setImagePlusSelectors(imageInfo);
		validate();
		repaint();
	}

	/**
	* Method to just display the images on the checkboxes
	*/
	
	public void setImageOnlySelectors(Vector imageInfo) {
		removeButtons();
		removeLabels();
		// Letter buttons are added first so each image lands below its letter in the second row.
		setTextOnlySelectors(defaultCheckBoxText);
		buttonIconLabelOne = new JLabel((ImageIcon)imageInfo.elementAt(0), SwingConstants.LEFT);
		buttonIconLabelTwo = new JLabel((ImageIcon)imageInfo.elementAt(1), SwingConstants.LEFT);
		buttonIconLabelThree = new JLabel((ImageIcon)imageInfo.elementAt(2), SwingConstants.LEFT);
		buttonIconLabelFour = new JLabel((ImageIcon)imageInfo.elementAt(3), SwingConstants.LEFT);
		buttonIconLabelOne.setOpaque(true);
		buttonIconLabelTwo.setOpaque(true);
		buttonIconLabelThree.setOpaque(true);
		buttonIconLabelFour.setOpaque(true);
		add(buttonIconLabelOne);
		add(buttonIconLabelTwo);
		add(buttonIconLabelThree);
		add(buttonIconLabelFour);

		validate();
		repaint();
	}

	/**
	* Method to display both text and images
	*/
	
	public void setImagePlusSelectors(Vector imageInfo) {
		removeLabels();
		// imageInfo must hold at least four ImageIcons.
		buttonIconLabelOne = new JLabel((ImageIcon)imageInfo.elementAt(0), SwingConstants.LEFT);
		buttonIconLabelTwo = new JLabel((ImageIcon)imageInfo.elementAt(1), SwingConstants.LEFT);
		buttonIconLabelThree = new JLabel((ImageIcon)imageInfo.elementAt(2), SwingConstants.LEFT);
		buttonIconLabelFour = new JLabel((ImageIcon)imageInfo.elementAt(3), SwingConstants.LEFT);
		buttonIconLabelOne.setOpaque(true);
		buttonIconLabelTwo.setOpaque(true);
		buttonIconLabelThree.setOpaque(true);
		buttonIconLabelFour.setOpaque(true);
		add(buttonIconLabelOne);
		add(buttonIconLabelTwo);
		add(buttonIconLabelThree);
		add(buttonIconLabelFour);

		validate();
		repaint();
	}

	/**
	* Method to remove the labels from the panel, used to tidy up the image selectors
	*/
	
	private void removeLabels() {
		try {
			// remove throws on a null component, and the catch lets this run before any labels
			// exist. Fields after the first null are then left in place.
			remove(buttonIconLabelOne);
			remove(buttonIconLabelTwo);
			remove(buttonIconLabelThree);
			remove(buttonIconLabelFour);
		}
		catch (NullPointerException npe) {
		}
		validate();
		repaint();
	}

	/**
	* Method to remove the buttons from the panel ready to replace them with a different configuration
	*/
	
	private void removeButtons() {
		try {
			remove(buttonOne);
			remove(buttonTwo);
			remove(buttonThree);
			remove(buttonFour);
		}
		catch (NullPointerException npe) {
		}
		validate();
		repaint();
	}
	
	/**
	* Method to reset the selectors to their un-selected state
	*/
	
	public void resetSelectors() {
		buttonGroup.clearSelection();
	}

	/**
	* Method to retrive the checkbox location of the selected answer
	*/
	
	public int getSelectedAnswer() {
		// Returns the 1-based position of the chosen button, or 0 when none is chosen, which
		// callers treat as no answer. A set...Selectors call must have created the buttons first.
		if (buttonOne.isSelected())
			return 1;
		else if (buttonTwo.isSelected())
			return 2;
		else if (buttonThree.isSelected())
			return 3;
		else if (buttonFour.isSelected())
			return 4;
		else 
			return 0;
	}

	/**
	* Method to set the provided check box to selected, ie. to unpack the correct answer
	*/
	
	public void setSelectedButton(int location) {
		// Positions outside 1 to 4 are ignored.
		if(location == 1)
			buttonOne.setSelected(true);
		else if(location == 2)
			buttonTwo.setSelected(true);
		else if(location == 3)
			buttonThree.setSelected(true);
		else if(location == 4)
			buttonFour.setSelected(true);
	}

	/**
	* Method to remove a single button and its label from the panel.
	*/
	
	private void removeButtonAndLabel(int location) {
		// The button is removed before its label. On a text-only question the label is null, so
		// the button is already gone when the catch absorbs the null.
		try {
			if (location == 1) {
				remove(buttonOne);
				remove(buttonIconLabelOne);
			}
			else if (location == 2) {
				remove(buttonTwo);
				remove(buttonIconLabelTwo);
			}
			else if (location == 3) {
				remove(buttonThree);
				remove(buttonIconLabelThree);
			}
			else if (location == 4) {
				remove(buttonFour);
				remove(buttonIconLabelFour);
			}
		}
		catch (NullPointerException npe) {
		}
		validate();
		repaint();
	}

	/**
	* Method to remove two of the incorrect selections as a hint
	*/
	
	public void giveHint(Vector wrongPositions) {
		int avoidLookingForEverever = 0;
		int randomOne = 0, randomTwo = 0;
		int removeOne = 0, removeTwo = 0;
		Random random = new Random();
		
		while (randomOne == randomTwo || avoidLookingForEverever > 50) {
			// nextInt(3) yields 0, 1 or 2, so only the first three entries of wrongPositions are
			// candidates and it must hold at least three. The draw repeats while the two indices
			// are equal.
			randomOne = random.nextInt(3);
			randomTwo = random.nextInt(3);
			avoidLookingForEverever++;
		}

		if (avoidLookingForEverever < 50) {
			// Entries are 1-based button positions, unboxed from Integer.
			removeOne = (Integer)wrongPositions.elementAt(randomOne);
			removeButtonAndLabel(removeOne);
			removeTwo = (Integer)wrongPositions.elementAt(randomTwo);
			removeButtonAndLabel(removeTwo);
		}
		else {
			removeOne = (Integer)wrongPositions.elementAt(0);
			removeButtonAndLabel(removeOne);
			removeTwo = (Integer)wrongPositions.elementAt(1);
			removeButtonAndLabel(removeTwo);
		}
		resetSelectors();
		validate();
		repaint();
	}
}
