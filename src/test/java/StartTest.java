/*
 * Starts the MIDlet on the headless phone and checks that the first form holds only the title
 * text, with Exit and More.. commands on soft keys.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import org.junit.Test;

public class StartTest {

	@Test
	public void startShowsTheTitleWithExitAndMore() throws Exception {
		Form form = Phone.form(Phone.start());
		assertEquals(1, form.size());
		assertEquals("World's Funniest One Liners", ((StringItem) form.get(0)).getText());
		assertNotNull(Phone.softKey("Exit"));
		assertNotNull(Phone.softKey("More.."));
	}
}
