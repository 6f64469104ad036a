/*
 * Stand-in for VservManager of the Vserv ad SDK, which is not part of this project. It shows no ad
 * and reads none of the config table: showAtStart goes on into the app at once, and showAtEnd ends
 * the MIDlet, as the SDK does once its start or end ad is done.
 */
import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class VservManager {

	public static boolean startMainApp;
	private MIDlet midlet;

	public VservManager(MIDlet midlet, Hashtable config) {
		this.midlet = midlet;
	}

	public void showAtStart() {
		startMainApp = true;
		((FunnyOneliner) midlet).constructorMainApp();
		((FunnyOneliner) midlet).startMainApp();
	}

	public void showAtEnd() {
		midlet.notifyDestroyed();
	}
}
