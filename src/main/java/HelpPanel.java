/*
 * Loads help.html from the owning applet's codebase into a read-only editor pane, scrolls it in a
 * modal 540x300 dialog, and follows activated links inside that same pane. If building the URL or
 * loading the page throws, an error dialog is shown instead.
 */
import java.awt.Dimension;
import java.io.IOException;
import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
* This class contains the panel for the help pages
*/

public class HelpPanel {

	private JEditorPane editorPane;
	private MultipleChoiceQuestions parent;
	private String pageName, url;
	private URL helpURL;
	
	/**
	*	Constructor method for the help panel
	*/
	
	public HelpPanel(MultipleChoiceQuestions parent) {
		editorPane = new JEditorPane();
		pageName = "help.html";
		url = "";
		helpURL = null;
		this.parent = parent;
		editorPane.setEditable(false);

		try {	
			// The codebase's text is joined directly to the page name to make the help URL.
			url = this.parent.getCodeBase() + pageName;
			helpURL = new URL(url);
			editorPane.setPage(helpURL);
			editorPane.addHyperlinkListener(
			  new HyperlinkListener() {
				public void hyperlinkUpdate(HyperlinkEvent ev) {
					if(ev.getEventType().equals(HyperlinkEvent.EventType.ACTIVATED)) {
						try {
							// If a link fails to load, the IOException is ignored and the current
							// page stays.
							editorPane.setPage(ev.getURL());
						}
						catch(IOException ioe) {
						}
					}
				}
			});
			
			JScrollPane msgPane = new JScrollPane(editorPane);
			msgPane.setPreferredSize(new Dimension(540,300));
			// The dialog is modal, so the constructor returns only after the user closes it.
			JOptionPane.showMessageDialog(this.parent,msgPane,"Multiple Choice Questions Help", JOptionPane.PLAIN_MESSAGE);
		}
		catch (Exception e) {
			JOptionPane.showMessageDialog(this.parent,"The help page can't be found - sorry!","Sorry there has been an error",JOptionPane.ERROR_MESSAGE);
		}
	}	
}
