/*
 * Presses More.. 66 times and checks that each press leaves one item on the form, either an image
 * or a text line as the eleven-step pattern says, with text lines counted on from the start.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.StringItem;

import org.junit.Test;

public class MoreTest {

	@Test
	public void moreWalksTheSequenceAndCarriesOnAcrossPasses() throws Exception {
		Form form = Phone.form(Phone.start());
		String[] sequence = {"Text", "Image", "Text", "Image", "Text", "Image", "Text", "Text", "Image", "Text", "Image"};
		// Start showed line 0. Six passes take the 33 lines round once and the 6 pictures round five times.
		int texts = 1;
		for (int press = 1; press <= 6 * sequence.length; press++) {
			Phone.press("More..");
			String at = "press " + press;
			assertEquals(at, 1, form.size());
			// Press 11 reads index 0, so the pattern starts over; press 1 reads index 1, which is
			// an image.
			if (sequence[press % sequence.length].equals("Image")) {
				assertNotNull(at, ((ImageItem) form.get(0)).getImage());
			} else {
				int line = texts++ % 33;
				String text = ((StringItem) form.get(0)).getText();
				assertTrue(at + ": " + text, line == 0 ? text.equals("World's Funniest One Liners") : text.startsWith(line + ". "));
			}
		}
	}
}
