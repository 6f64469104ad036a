import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;
import javax.microedition.midlet.MIDlet;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.launcher.Launcher;

public class ExitTest {

	@Test
	public void exitEndsTheMidletOnce() throws Exception {
		FunnyOneliner midlet = Phone.start();
		Form form = Phone.form(midlet);
		Command exit = Phone.softKey("Exit").getCommand();
		Phone.press("Exit");
		// The MIDlet has ended, and the emulator is back at its launcher.
		MIDlet launcher = MIDletBridge.getCurrentMIDlet();
		assertTrue(launcher instanceof Launcher);
		// A second Exit, once the end flow has begun, returns without ending anything again.
		midlet.commandAction(exit, form);
		assertSame(launcher, MIDletBridge.getCurrentMIDlet());
	}
}
