import java.applet.AppletContext;
import java.applet.AppletStub;
import java.io.File;
import java.net.URL;

import javax.swing.JFrame;

/**
* A plain stand-in for the applet's host (a browser or appletviewer), which none runs here.
* It gives MultipleChoiceQuestions its code base and its startUpFile parameter, puts it in
* a window and calls init() and start(), and does nothing more.
*/

public class AppletHost implements AppletStub {

	private URL codeBase;
	private String startUpFile;

	public AppletHost(URL codeBase, String startUpFile) {
		this.codeBase = codeBase;
		this.startUpFile = startUpFile;
	}

	/**
	* Starts the applet. args[0], optional, is the code base folder (default: the folder
	* holding the compiled classes); args[1], optional, the start-up file's name.
	*/

	public static void main(String[] args) throws Exception {
		URL codeBase = args.length > 0 ? new File(args[0]).getAbsoluteFile().toURI().toURL()
				: AppletHost.class.getProtectionDomain().getCodeSource().getLocation();
		String startUpFile = args.length > 1 ? args[1] : "startUp.txt";

		MultipleChoiceQuestions applet = new MultipleChoiceQuestions();
		applet.setStub(new AppletHost(codeBase, startUpFile));
		JFrame frame = new JFrame("Multiple Choice Questions");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().add(applet);
		applet.init();
		applet.start();
		frame.setSize(800, 600);
		frame.setVisible(true);
	}

	public URL getCodeBase() {
		return codeBase;
	}

	public String getParameter(String name) {
		return "startUpFile".equals(name) ? startUpFile : null;
	}

	public boolean isActive() {
		return true;
	}

	public URL getDocumentBase() {
		return codeBase;
	}

	public AppletContext getAppletContext() {
		return null;
	}

	public void appletResize(int width, int height) {
	}
}
