import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.DeviceFactory;
import org.microemu.device.impl.SoftButton;
import org.microemu.device.j2se.J2SEButton;
import org.microemu.device.j2se.J2SEInputMethod;

/**
 * MicroEmulator's headless phone running FunnyOneliner, with its soft keys pressed as a user
 * presses them.
 */
class Phone {

	static FunnyOneliner start() throws Exception {
		Headless.main(new String[] {"--appclassloader", "system", "FunnyOneliner"});
		settle();
		return (FunnyOneliner) MIDletBridge.getCurrentMIDlet();
	}

	static Form form(FunnyOneliner midlet) {
		return (Form) Display.getDisplay(midlet).getCurrent();
	}

	/** The soft key that shows the command labelled so, or null. */
	static SoftButton softKey(String label) {
		for (Object button : DeviceFactory.getDevice().getSoftButtons()) {
			SoftButton softKey = (SoftButton) button;
			if (softKey.getCommand() != null && softKey.getCommand().getLabel().equals(label)) {
				return softKey;
			}
		}
		return null;
	}

	static void press(String label) throws InterruptedException {
		J2SEInputMethod input = (J2SEInputMethod) DeviceFactory.getDevice().getInputMethod();
		J2SEButton key = (J2SEButton) softKey(label);
		input.buttonPressed(key, '\0');
		input.buttonReleased(key, '\0');
		settle();
	}

	/**
	 * Waits till the emulator's event thread has done what the MIDlet asked of it, such as showing
	 * a form and putting its commands on the soft keys.
	 */
	private static void settle() throws InterruptedException {
		CountDownLatch handled = new CountDownLatch(1);
		Display.getDisplay(MIDletBridge.getCurrentMIDlet()).callSerially(handled::countDown);
		handled.await(5, TimeUnit.SECONDS);
	}
}
