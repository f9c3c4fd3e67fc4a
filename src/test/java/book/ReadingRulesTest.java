/*
 * Checks how TextWrapper breaks marked text into lines, and that ResourceReader reads an absent
 * chapter as empty. Before each test a new wrapper is set to font size 0. Widths are built from
 * textWidth of sample words, so the expected breaks hold for any device font.
 */
package book;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class ReadingRulesTest {
	TextWrapper wrapper;

	@BeforeClass
	public static void startDevice() throws Exception {
		// Fonts come from the device, so the emulator must be running.
		Phone.start(new String[0]);
	}

	@Before
	public void smallFont() {
		wrapper = new TextWrapper();
		wrapper.setFontSize(0);
	}

	static Vector lines(String[] expected) {
		return new Vector(Arrays.asList(expected));
	}

	@Test
	public void aMarkerStylesEachWrappedLineUntilANewline() {
		// Room for just "Judul " and "Panjang ", so "Sekali " wraps but keeps the marker.
		int width = wrapper.textWidth("Judul ") + wrapper.textWidth("Panjang ");
		assertEquals(lines(new String[] {"#Judul Panjang ", "#Sekali ", "~hijau ", "|biru ", "biasa "}),
				wrapper.wrap("#Judul Panjang Sekali \n~hijau \n|biru \nbiasa ] ", width));
		// A styled text wrapped before leaves no style on the next plain one.
		wrapper.wrap("#Judul ] ", width);
		assertEquals(lines(new String[] {"biasa "}), wrapper.wrap("biasa ] ", width));
	}

	@Test
	public void aWordWiderThanTheWidthGetsALineOfItsOwn() {
		int width = wrapper.textWidth("a ") + wrapper.textWidth("b ");
		assertEquals(lines(new String[] {"a ", "sangatpanjangsekali ", "b "}),
				wrapper.wrap("a sangatpanjangsekali b ] ", width));
	}

	@Test
	public void theWordEndingAtTheLastCharacterIsDropped() {
		assertEquals(lines(new String[] {"satu "}), wrapper.wrap("satu dua ", 1000));
	}

	@Test
	public void aMissingChapterReadsAsEmpty() {
		assertEquals("", new ResourceReader().readChapter(99));
	}
}
