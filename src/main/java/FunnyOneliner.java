/*
 * A J2ME MIDlet that shows a single form holding one item at a time, either a one-liner from a
 * local string table or a JPEG from the jar root, and steps to the next item on each "More.."
 * press. startApp runs the real app only once VservManager.startMainApp is true. Until then it
 * builds an ad config table and calls showAtStart. Exit builds a similar table and calls
 * showAtEnd. Three counters walk displaySequence, imageFileNames and textPart on their own and
 * wrap to zero. constructorMainApp must fill those arrays before startMainApp runs; otherwise the
 * lookup in setFormDisplayPart throws, the exception is printed, and the form stays empty.
 */
import java.util.Hashtable;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;
import javax.microedition.midlet.MIDlet;

public class FunnyOneliner extends MIDlet implements CommandListener {

	// MIDlet resources
	private Display myDisplay;
	private Command exitCommand;   // Command for exiting
	private Command moreCommand;  // Command for Navigating
	private Form myForm;
	/**
	 * Index of the next displaySequence slot to show; startMainApp shows slot 0 and leaves this at
	 * 1.
	 */
	private int counter;
	/**
	 * Separate cursors into imageFileNames and textPart, so each "Image" or "Text" slot takes the
	 * next entry of its own list, whatever came before it.
	 */
	private int imageCounter;
	private int txtCounter;
	boolean readTextFromServer; // Flag for reading text from the server instead of local data.
	private String[] displaySequence,imageFileNames;
	private String[] textPart;
	static Hashtable configHashTable;
	static MIDlet vservMidlet;
	/**
	 * Static guards so the start and end ad flows are each set up once per class load, even if the
	 * MIDP lifecycle calls startApp again after a pause.
	 */
	static boolean isStartInstanceRunning;
	static boolean isEndInstanceRunning;

	public void startMainApp() {
		try {
			myDisplay = Display.getDisplay(this);
			myForm = new Form(" ");
			// Add the Exit command on the form
			exitCommand = new Command("Exit", Command.EXIT, 1);
			// Add the moreCommand command, for loading options on demand
			moreCommand = new Command("More..", Command.SCREEN, 2);
			myForm.setCommandListener(this);
			myForm.addCommand(exitCommand);
			myForm.addCommand(moreCommand);
			// The increment comes after the display, so the first "More.." press shows slot 1
			// rather than repeating slot 0.
			setFormDisplayPart(myForm,counter);
			counter++;
			myDisplay.setCurrent(myForm);
		}catch(Exception e) {
			e.printStackTrace();
		}
	}

	public void pauseMainApp() {
		
	}

	/**
	 * Clears the form, then appends at most one item for the slot. The slot is matched
	 * case-insensitively against "Image" or "text"; any other value, a null, or a null item from
	 * the helpers leaves the form blank. Exceptions such as an out-of-range index are printed, and
	 * the form stays cleared.
	 */
	public void setFormDisplayPart(Form form,int counterPart) {
		try{
			form.deleteAll();
			String currentString = displaySequence[counterPart];
			Item itemToDisplay=null;
			if(currentString !=null && !currentString.equals("") && currentString.equalsIgnoreCase("Image")) {
				itemToDisplay = getImageItem();
			}else if(currentString !=null && !currentString.equals("") && currentString.equalsIgnoreCase("text")) {
				if(readTextFromServer) {
					itemToDisplay = getStringItem();
				}else {
					itemToDisplay = getStringItem();
				}
			}
			if(itemToDisplay != null) {
				form.append(itemToDisplay);
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	public void destroyApp(boolean unconditional) {
	
	}

	// Handle key inputs
	public void commandAction(Command command, Displayable disp){
		if (command == moreCommand) {
			// Wraps before use. With 11 slots, showing index 10 leaves counter at 11, so the next
			// press resets it to 0 and shows the first slot again.
			if(counter >= displaySequence.length){
				counter=0;
			}
			setFormDisplayPart(myForm,counter);
			counter++;
			myForm.setCommandListener(this);
			myDisplay.setCurrent(myForm);
		}else if (command == exitCommand) {
			destroyApp(false);
			vservMidlet = this;
			// A second Exit press while the end flow is running returns here without building
			// another VservManager.
			if(isEndInstanceRunning){
				return;
			}
			isEndInstanceRunning = true;
			configHashTable = new Hashtable();
			configHashTable.put("staticAdOnlyOnFailure","false");
			configHashTable.put("zoneId","YOUR_ZONE_ID");
			configHashTable.put("viewMandatory","true");
			configHashTable.put("staticAdResource","Your_Resource_Name.Extention");
			configHashTable.put("supportedScreens","352x288|300x250|216x162|168x126|120x90");
			configHashTable.put("staticAdPosition","0");
			configHashTable.put("staticAdTemplate","staticAd_end.txt");
			configHashTable.put("showAds","true");
			// Passes the MIDlet through the static vservMidlet field together with a fresh config
			// table; unlike the start table, this one uses the end template.
			VservManager vs=new VservManager(vservMidlet,configHashTable);
			vs.showAtEnd();
			return;
					
		}
	}

	private Item getImageItem(){
		Item item=null;
		try{
			int imageArraySize = imageFileNames.length;
			// Wraps before indexing. With six names, showing "6.jpg" leaves imageCounter at 6, and
			// the next call resets it to 0.
			if(imageCounter == imageArraySize){
				imageCounter =0;
			}
			String imageFileName = imageFileNames[imageCounter];
			// The leading "/" loads the resource from the jar root. If loading throws, the
			// increment below is skipped, so the same file is tried again on the next image slot
			// and null is returned this time.
			Image displayImage = Image.createImage("/"+imageFileName);
			imageCounter ++;
			item =  new ImageItem(null, displayImage, ImageItem.LAYOUT_CENTER, "image");
			return item;
		}catch(Exception e){
			e.printStackTrace();
			return null;
		}
	}

	private Item getStringItem(){
		Item item=null;
		try{
			int txtArraySize = textPart.length;
			if(txtCounter == txtArraySize){
				txtCounter =0;
			}
			String txtToDisplay = textPart[txtCounter];
			txtCounter ++;
			item =  new StringItem("",txtToDisplay);
			return item;
		}catch(Exception e){
			e.printStackTrace();
			return null;
		}
	}

	public void pauseApp() {
		// Pause events are forwarded only once the main app has been started; during the ad phase
		// they are ignored.
		if(!VservManager.startMainApp){
			return;
		}
		pauseMainApp();		
	}

	public void constructorMainApp() {
		// Initialize the counter, imageCounter and txtCounter.
		// Initialize the flag readTextFromServer to false. By default text is read locally.
		// Initialize the string array containing the sequence in which the images/text should be shown.
		// This will contain the following values : "Image"/"Text"
		// Initialize the field imageFileNames containing the names of the image resources at the root of the jar.
		// Initialize the field textPart containing the local text lines.

		counter=0;
		imageCounter=0;
		txtCounter=0;
		readTextFromServer = false;
		// Each cycle has 6 "Text" and 5 "Image" slots. The text and image lists have different
		// lengths from these counts, so the pairing of lines and pictures shifts from one cycle to
		// the next.
		displaySequence = new String[]{"Text","Image","Text","Image","Text","Image","Text","Text","Image","Text","Image"};
		
		imageFileNames = new String[]{"1.jpg","2.jpg","3.jpg","4.jpg","5.jpg","6.jpg"};
		
		// This is the local string from where we read data for text.
		textPart = new String[]{"World's Funniest One Liners",
				"1. Ninety-nine percent of lawyers give the rest a bad name.",
				"2. Borrow money from a pessimist -- they don't expect it back.",
				"3. Time is what keeps things from happening all at once.",
				"4. Lottery: A tax on people who are bad at math.",
				"5. I didn't fight my way to the top of the food chain to be a vegetarian.",
				"6. Never answer an anonymous letter.",
				"7. It's lonely at the top; but you do eat better.",
				"8. I don't suffer from insanity; I enjoy every minute of it.",
				"9. Always go to other people's funerals, or they won't go to yours.",
				"10. Few women admit their age; few men act it.",
				"11. If we aren't supposed to eat animals, why are they made with meat?",
				"12. No one is listening until you make a mistake.",
				"13. Give me ambiguity or give me something else.",
				"14. We have enough youth. How about a fountain of Smart?",
				"15. He who laughs last thinks slowest.",
				"16. Campers: Nature's way of feeding mosquitoes.",
				"17. Always remember that you are unique; just like everyone else.",
				"18. Consciousness: That annoying time between naps.",
				"19. There are three kinds of people: Those who can count and those who can't.",
				"20. Why is abbreviation such a long word?",
				"21. Nuke the Whales.",
				"22. I started out with nothing and I still have most of it.",
				"23. Change is inevitable, except from a vending machine.",
				"24. Out of my mind. Back in five minutes.",
				"25. A clear conscience is usually the sign of a bad memory.",
				"26. As long as there are tests, there will be prayer in public schools.",
				"27. Laugh alone and the world thinks you're an idiot.",
				"28. Sometimes I wake up grumpy; other times I let her sleep.",
				"29. The severity of the itch is inversely proportional to the ability to reach it.",
				"30. You can't have everything; where would you put it?",
				"31. I took an IQ test and the results were negative.",
				"32. Okay, who stopped the payment on my reality check?"};
	}

	protected void startApp() {
		if(VservManager.startMainApp) {
			startMainApp();
		}else{
			// Guards against a repeated startApp call while the start ad flow is already set up;
			// later calls do nothing until startMainApp becomes true.
			if(isStartInstanceRunning){
				return;
			}
			isStartInstanceRunning = true;
			configHashTable = new Hashtable();
			configHashTable.put("staticAdOnlyOnFailure","false");
			configHashTable.put("staticAdTemplate","staticAd_start.txt");
			configHashTable.put("zoneId","YOUR_ZONE_ID");
			configHashTable.put("viewMandatory","true");configHashTable.put("staticAdPosition","0");
			configHashTable.put("staticAdResource","Your_Resource_Name.Extention");
			configHashTable.put("supportedScreens","352x288|300x250|216x162|168x126|120x90");
			configHashTable.put("showAds","true");
			VservManager vs=new VservManager(this,configHashTable);
			vs.showAtStart();
		}
	}	
}
